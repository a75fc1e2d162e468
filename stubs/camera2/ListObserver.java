// Stand-in for the history list observer: told of the list after each change.
package camera2;

import java.util.List;

public interface ListObserver {
    void update(List list);
}
