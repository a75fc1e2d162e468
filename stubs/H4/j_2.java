// Stand-in for the maps plugin's map controller: its ground overlays (j) and the overlay tap handler (q, null until set).
package H4;

public class j_2 {
    public G5.k j;
    public G5.k q;
}
