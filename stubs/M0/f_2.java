// Stand-in for the shrunk filter type that getFilter gives (only ever null here).
package M0;

public class f_2 {
}
