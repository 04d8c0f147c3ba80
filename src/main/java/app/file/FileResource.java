package app.file;

import java.io.File;

import t1.w_2;

import w0.y_2;

/**
 * Holds one File and returns that same instance from get().
 */
public class FileResource implements w_2<File> {
    public  final File file;

    public FileResource(File file) {
        y_2.a(file,"Argument must not be null");
        this.file = file;
    }

    @SuppressWarnings("unchecked")
    public Class<File> c() {
        return (Class<File>) this.file.getClass();
    }
    public final File get() {
        return this.file ;
    }

    /**
     * Always 1, whatever the file's size.
     */
    public final int b() {
        return 1;
    }

    public void a() {

    }
}
