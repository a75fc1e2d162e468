package app.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Tracks the futures of requests still in flight; each finished request removes its own. */
public final class RequestMonitor {
    /**
     * Each single call is atomic, but iterating the list needs a lock held on it.
     */
    public final List<Object> requests = Collections.synchronizedList(new ArrayList<>());
}
