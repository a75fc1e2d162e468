// Stand-in for a shrunk text view helper built over its TextView (nothing of it is used here).
package X0;

import android.widget.TextView;

public class g_2 {
    public g_2(TextView view) {
    }
}
