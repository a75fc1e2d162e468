// Stand-in for the maps ground overlay click listener: whether a click on the overlay is handled.
package C3;

public interface d_2 {
    boolean onGroundOverlayClick(E3.o_2 overlay);
}
