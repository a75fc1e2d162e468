// Stand-in for Guava's ImmutableList.Builder.
package lists;

import java.util.ArrayList;
import java.util.List;

public final class ListBuilder {
    /**
     * Nulls added here are kept; Guava's builder rejects them.
     */
    public final List<Object> items = new ArrayList<>();

    public FrozenList build() {
        return FrozenList.copyOf(items);
    }
}
