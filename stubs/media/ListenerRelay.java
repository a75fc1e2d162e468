// Stand-in for the relay that tells a listener of images on the wrapping reader instead of the inner one.
package media;

import cameraimpl.ImageReaderProxy;
import cameraimpl.OnImageAvailableListener;

public final class ListenerRelay implements OnImageAvailableListener {
    private final ImageReaderProxy reader;
    private final OnImageAvailableListener listener;

    public ListenerRelay(int kind, ImageReaderProxy reader, OnImageAvailableListener listener) {
        this.reader = reader;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy inner) {
        listener.onImageAvailable(reader);
    }
}
