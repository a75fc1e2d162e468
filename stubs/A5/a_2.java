// Stand-in for a shrunk CameraX holder: keeps the object it is given (A), e.g. the JPEG metadata quirk.
package A5;

public class a_2 {
    public final Object A;

    public a_2(int kind, Object a) {
        this.A = a;
    }
}
