// Stand-in for Play services' shrunk GoogleApi.Settings: c is the default settings.
package i3;

public final class e_2 {
    public static final e_2 c = new e_2();
}
