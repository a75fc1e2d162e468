// Stand-in for androidx.core's shrunk ShortcutInfoCompat: a home-screen shortcut's description.
package z0;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

public final class a_2 {
    public Context a;
    public String b;
    public Intent[] c;
    public CharSequence d;
    public CharSequence e;
    public IconCompat f;
    public int g;
}
