// Stand-in for androidx ExifInterface: Exif read from a JPEG stream by the framework's ExifInterface.
package Y0;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class g_2 extends ExifInterface {
    public g_2(InputStream in) throws IOException {
        super(in);
    }
}
