// Stand-in for the maps GroundOverlayOptions: the option values the setters store.
package E3;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class l {
    public c_2 z;
    public LatLng A;
    public float B;
    public float C;
    public LatLngBounds D;
    public float E;
    public float F;
    public boolean G;
    public float H;
    public float I;
    public float J;
    public boolean K;
}
