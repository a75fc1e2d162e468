// Stand-in for Flutter's generated plugin registrant: registers no plugin, since no plugin's entry class is part of this code.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
