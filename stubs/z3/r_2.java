// Stand-in for the play services parcel reader: a reads a nullable parcelable.
package z3;

import android.os.Parcel;
import android.os.Parcelable;

public final class r_2 {
    public static Object a(Parcel in, Parcelable.Creator<?> creator) {
        return in.readTypedObject(creator);
    }
}
