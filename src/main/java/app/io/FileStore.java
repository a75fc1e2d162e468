/*
 * Passes two files and a string unchanged to FileBase and adds nothing.
 */
package app.io;

import app.storage.FileBase;

import java.io.File;

public final class FileStore extends FileBase {
    public FileStore(File file, File file2, String str) {
        super(file, file2, str);
    }
}
