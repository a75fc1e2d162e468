// Stand-in for the maps VisibleRegion: the bounds of the visible map, parcelled as four doubles.
package E3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Keeps and parcels only the bounds, unlike the maps VisibleRegion, which also holds four corner
 * points.
 */
public class F_2 implements Parcelable {
    public static final Creator<F_2> CREATOR = new Creator<F_2>() {
        @Override
        public F_2 createFromParcel(Parcel in) {
            return new F_2(new LatLngBounds(new LatLng(in.readDouble(), in.readDouble()),
                    new LatLng(in.readDouble(), in.readDouble())));
        }

        @Override
        public F_2[] newArray(int size) {
            return new F_2[size];
        }
    };

    public final LatLngBounds a;

    public F_2(LatLngBounds bounds) {
        this.a = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(a.southwest.latitude);
        out.writeDouble(a.southwest.longitude);
        out.writeDouble(a.northeast.latitude);
        out.writeDouble(a.northeast.longitude);
    }
}
