// Stand-in for Flutter's generated plugin registrant: registers no plugin, since no plugin's entry class is part of this code.
package io.flutter.plugins;

import q5.b_2;

public final class GeneratedPluginRegistrant {
    public static void registerWith(b_2 flutterEngine) {
    }
}
