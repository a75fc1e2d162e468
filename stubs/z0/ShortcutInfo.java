// Stand-in for androidx.core's shrunk ShortcutInfoCompat: a home-screen shortcut's description.
package z0;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutInfo {
    public Context context;
    public String id;
    public Intent[] intents;
    public CharSequence shortLabel;
    public CharSequence longLabel;
    public IconCompat icon;
    public int rank;
}
