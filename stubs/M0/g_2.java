// Stand-in for a shrunk helper built over its owner (nothing of it is used here).
package M0;

public class g_2 {
    public g_2(Object owner) {
    }
}
