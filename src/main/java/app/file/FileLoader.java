package app.file;

import java.io.File;

import q1.h_2;
import q1.i_2;

import t1.w_2;

/**
 * Loads a File model as a resource that wraps the same File.
 */
public class FileLoader implements i_2<File, File> {

    @Override
    public w_2<File> a(File model, int width, int height, h_2 options) {
        return  new FileResource(model);
    }

    @Override
    public boolean a(File model, h_2 options) {
        return true;
    }
}
