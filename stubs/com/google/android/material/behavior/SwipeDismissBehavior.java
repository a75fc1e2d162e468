// Stand-in for material's SwipeDismissBehavior: the swipe direction (d) and whether a view may be swiped away (r).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** 0: towards the end, 1: towards the start, 2: either way. */
    public int d = 2;

    /** Any view may be swiped away unless a subclass says otherwise. */
    public boolean r(View view) {
        return true;
    }
}
