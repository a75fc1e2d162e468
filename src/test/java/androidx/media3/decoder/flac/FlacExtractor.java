package androidx.media3.decoder.flac;

/** Test data: the FLAC extractor, built with its flags. */
public class FlacExtractor implements extractor.Extractor {
    public FlacExtractor(int flags) {
    }
}
