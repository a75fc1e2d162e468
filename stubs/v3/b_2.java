// Stand-in for Play services' shrunk SMS retriever client: runs the calls it is given.
package v3;

import android.content.Context;

import R0.s_2;

public final class b_2 {
    public final Context context;

    public b_2(Context context, e3.a_2 api, i3.b_2 options, i3.e_2 settings) {
        this.context = context;
    }

    /** Runs a call (method 0 read, 1 write). */
    public void c(int method, s_2 call) {
        call.run();
    }
}
