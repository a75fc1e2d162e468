// Stand-in for Play services' shrunk TaskApiCall.Builder: b method key, c auto-resolve missing features, d the remote call, e the features.
package N3;

import R0.s_2;

public final class f_2 {
    public int b;
    public boolean c;
    public s_2 d;
    public h3.c_2[] e;

    /** The built call; the stand-in client runs only its remote call, the device having every feature. */
    public s_2 a() {
        return d;
    }
}
