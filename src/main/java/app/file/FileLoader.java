/*
 * Glide decoder that wraps the File model itself in a FileResource, ignoring width, height and
 * options.
 */
package app.file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(File model, int width, int height, Options options) {
        return  new FileResource(model);
    }

    @Override
    public boolean handles(File model, Options options) {
        // Returns true for any File, so this decoder accepts every File model it is offered.
        return true;
    }
}
