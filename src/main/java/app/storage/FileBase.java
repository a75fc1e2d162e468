package app.storage;

import java.io.File;

/**
 * A failed file operation on file (and other, if any), with the reason; kotlin.io's
 * FileSystemException does the work.
 */
public class FileBase extends kotlin.io.FileSystemException {
    public FileBase(File file, File other, String reason) {
        super(file, other, reason);
    }
}
