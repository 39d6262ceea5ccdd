package com.sollevia.fastlib.image;

import android.content.Context;

import com.sollevia.fastlib.utils.ImageUtils;

import java.io.File;
import java.io.IOException;

/**
 * Makes an upload-sized JPEG copy of a photo (at most 1080 x 1920 px and about 500 KB).
 */
public class ImageCompressor {

    public ImageCompressor(Context context) {
    }

    /**
     * Writes the copy into outDir as "compress_&lt;time&gt;.jpg" and returns it.
     */
    public File compress(File source, String outDir) throws IOException {
        File out = new File(outDir, "compress_" + System.currentTimeMillis() + ".jpg");
        ImageUtils.compress(source.getAbsolutePath(), out.getAbsolutePath(), 1080, 1920, 500);
        return out;
    }
}
