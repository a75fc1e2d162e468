// Stand-in for the pigeon reply handler of a sent message.
package replies;

public final class ReplyHandler {
    public ReplyHandler(int kind, Object callback) {
    }
}
