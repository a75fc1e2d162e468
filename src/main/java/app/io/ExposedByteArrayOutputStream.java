/*
 * ByteArrayOutputStream that hands out its internal buffer itself, not a copy. Only the first
 * size() bytes hold written data.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    /**
     * A write that grows the stream replaces buf, so an array returned earlier stops reflecting
     * later writes.
     */
    public byte[] getBuffer() {
        return this.buf;
    }

    public byte[] getBufferChecked() {
        byte[] buf = this.buf;
        Intrinsics.checkNotNullExpressionValue(buf, "buf");
        return buf;
    }

    public ExposedByteArrayOutputStream() {
    }

    public ExposedByteArrayOutputStream(int i) {
        super(i);
    }
}
