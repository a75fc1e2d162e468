// Stand-in for Media3's Log: error messages to android.util.Log.
package medialog;

import android.util.Log;

public final class MediaLog {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
