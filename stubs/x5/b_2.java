// Stand-in for Flutter's ActivityPluginBinding: the activity a plugin is attached to (nothing of it is read).
package x5;

public interface b_2 {
}
