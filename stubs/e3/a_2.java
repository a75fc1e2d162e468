// Stand-in for Play services' shrunk Api descriptor of the SMS retriever: k is its one instance.
package e3;

public final class a_2 {
    public static final a_2 k = new a_2();
}
