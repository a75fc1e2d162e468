// Stand-in for the shrunk fragment special-effects operation: c(effect) completes one of its pending effects.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public class d0_2 {
    public final Set<f_2> pending = new HashSet<>();

    public void c(f_2 effect) {
        pending.remove(effect);
    }
}
