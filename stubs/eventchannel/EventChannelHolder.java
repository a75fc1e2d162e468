// Stand-in for the video player's event channel holder: the sink events go to.
package eventchannel;

import eventsink.EventSink;

public final class EventChannelHolder {
    public EventSink sink;
}
