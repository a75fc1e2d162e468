// Stand-in for the data an event carries.
package E2;

public class EventPayload {
}
