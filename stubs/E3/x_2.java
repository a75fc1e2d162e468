// Stand-in for the maps RuntimeRemoteException: a RemoteException rethrown unchecked.
package E3;

import android.os.RemoteException;

public class x_2 extends RuntimeException {
    public x_2(RemoteException cause) {
        super(cause);
    }
}
