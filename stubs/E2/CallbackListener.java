// Stand-in for a listener told of each event with its sink and payload.
package E2;

public interface CallbackListener {
    void onEvent(EventSink sink, EventPayload payload, boolean flag);
}
