// Stand-in for the maps service's projection proxy: a binder proxy over the remote delegate.
package D3;

import android.os.IBinder;

public class b_2 extends u3.a_2 {
    public b_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
