// Stand-in for emoji2's span factory of the emoji processor.
package capture;

public class SpanFactory {
}
