// Stand-in for androidx.core's shrunk ShortcutManagerCompat: publishes shortcuts through the real ShortcutManagerCompat.
package z0;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutPublisher {
    /** Replaces the app's dynamic shortcuts with the given list. */
    public static void setDynamicShortcuts(Context context, List<ShortcutInfo> shortcuts) {
        List<ShortcutInfoCompat> infos = new ArrayList<>();
        for (ShortcutInfo s : shortcuts) {
            infos.add(new ShortcutInfoCompat.Builder(s.context, s.id)
                    .setIntents(s.intents)
                    .setShortLabel(s.shortLabel)
                    .setLongLabel(s.longLabel)
                    .setIcon(s.icon)
                    .setRank(s.rank)
                    .build());
        }
        ShortcutManagerCompat.setDynamicShortcuts(context, infos);
    }
}
