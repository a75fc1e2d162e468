// Stand-in for the maps plugin's ground overlay options sink: the setters a ground overlay's options take.
package G5;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface p_2 {
    void setAnchor(float x, float y);

    void setImage(E3.c_2 image);

    void setTransparency(float transparency);

    void setZIndex(float zIndex);

    void setClickable(boolean clickable);

    void setVisible(boolean visible);

    void setPosition(LatLng position, Float width, Float height);

    void setPositionFromBounds(LatLngBounds bounds);

    void setBearing(float bearing);
}
