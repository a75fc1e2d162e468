/*
 * Defines how to build an Intent from a Parcelable input and how to turn a returned Intent and int
 * back into a result.
 */
package app.activityresult;

import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.A_2;
import androidx.fragment.app.J_2;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(A_2 context, Parcelable input);

    /**
     * Returns null unless a subclass overrides it.
     */
    public J_2 getSynchronousResult(A_2 context, Parcelable input) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int i);
}
