// Stand-in for the session host: its channel state holder.
package session;

public final class SessionHost {
    public final State channelState = new State();

    public static final class State {
        public Object value;
    }
}
