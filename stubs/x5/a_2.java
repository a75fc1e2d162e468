// Stand-in for Flutter's ActivityAware plugin interface: told when the plugin gains or loses its activity.
package x5;

public interface a_2 {
    void onAttachedToActivity(b_2 binding);

    void onDetachedFromActivity();

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(b_2 binding);
}
