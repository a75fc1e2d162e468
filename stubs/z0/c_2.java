// Stand-in for androidx.core's shrunk ShortcutManagerCompat: publishes shortcuts through the real ShortcutManagerCompat.
package z0;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    /** Replaces the app's dynamic shortcuts with the given list. */
    public static void H(Context context, List<a_2> shortcuts) {
        List<ShortcutInfoCompat> infos = new ArrayList<>();
        for (a_2 s : shortcuts) {
            infos.add(new ShortcutInfoCompat.Builder(s.a, s.b)
                    .setIntents(s.c)
                    .setShortLabel(s.d)
                    .setLongLabel(s.e)
                    .setIcon(s.f)
                    .setRank(s.g)
                    .build());
        }
        ShortcutManagerCompat.setDynamicShortcuts(context, infos);
    }
}
