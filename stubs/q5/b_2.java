// Stand-in for Flutter's FlutterEngine: c is its Dart executor, whose field E is the messenger.
package q5;

import androidx.fragment.app.J_2;

public final class b_2 {
    public final Executor c = new Executor();

    /** The Dart executor: E carries the method-channel messages to and from the Dart side. */
    public static final class Executor {
        public final J_2 E = new J_2();
    }
}
