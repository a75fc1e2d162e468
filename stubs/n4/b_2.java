// Stand-in for the material swipe-dismiss accessibility action: dismisses the view, true when done.
package n4;

import android.view.View;

public interface b_2 {
    boolean dismissView(View view);
}
