// Stand-in for a video player error event: its message.
package videoevents;

public final class VideoErrorEvent {
    public final String message;

    public VideoErrorEvent(String message) {
        this.message = message;
    }
}
