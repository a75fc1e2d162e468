// Stand-in for a shrunk logging helper: u gives a lazy message's text.
package t3;

public final class d_2 {
    public static String u(i6.a_2 message) {
        return String.valueOf(message.get());
    }
}
