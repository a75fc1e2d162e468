// Stand-in for a video player event sent to Dart.
package videoevents;

public class VideoEvent {
}
