// Stand-in for Flutter's ActivityPluginBinding: the activity a plugin is attached to (nothing of it is read).
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityPluginBinding {
}
