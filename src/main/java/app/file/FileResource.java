/*
 * Glide resource that holds one File as given, reports its resource class from the file's runtime
 * class, gives a fixed size of 1 and does nothing when recycled.
 */
package app.file;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import w0.y_2;

public class FileResource implements Resource<File> {
    public  final File file;

    public FileResource(File file) {
        y_2.a(file,"Argument must not be null");
        this.file = file;
    }

    @SuppressWarnings("unchecked")
    public Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }
    public final File get() {
        return this.file ;
    }

    public final int getSize() {
        // The size is the constant 1, whatever the file's length on disk.
        return 1;
    }

    public void recycle() {

    }
}
