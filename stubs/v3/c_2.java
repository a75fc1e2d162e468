// Stand-in for Play services' shrunk feature list of the SMS retriever: a is the user consent feature.
package v3;

public final class c_2 {
    public static final h3.c_2 a = new h3.c_2();
}
