// Stand-in for Play services' shrunk Api.ApiOptions.NoOptions: w is its one instance.
package i3;

public final class b_2 {
    public static final b_2 w = new b_2();
}
