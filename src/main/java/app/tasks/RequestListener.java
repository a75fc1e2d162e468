package app.tasks;

/** A listener whose request the monitor tracked; it is named when the request is done. */
public interface RequestListener {
}
