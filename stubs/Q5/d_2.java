// Stand-in for a shrunk log entry: the message text (a) and the attached throwable (b).
package Q5;

public class d_2 {
    public String a;
    public Throwable b;
}
