// Stand-in for the Flutter plugin binding handed to a plugin holder.
package plugin;

public final class PluginBinding {
}
