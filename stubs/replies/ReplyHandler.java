// Stand-in for the pigeon reply handler of a sent message (its reply goes to the callback).
package replies;

public final class ReplyHandler {
    public ReplyHandler(int kind, Object callback) {
    }
}
