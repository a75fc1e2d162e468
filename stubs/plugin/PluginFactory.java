// Stand-in for the Flutter platform-view factory kept by the plugin holder.
package plugin;

public interface PluginFactory {
}
