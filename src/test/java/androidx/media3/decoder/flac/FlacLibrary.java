package androidx.media3.decoder.flac;

/** Test data: a FLAC library whose availability the test sets. */
public class FlacLibrary {
    public static boolean available;

    public static boolean isAvailable() {
        return available;
    }
}
