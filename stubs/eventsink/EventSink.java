// Stand-in for Flutter's EventChannel.EventSink: events and errors sent to Dart.
package eventsink;

public interface EventSink {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
