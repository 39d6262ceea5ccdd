package com.sollevia.fastlib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap sizing, compressing and saving.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * Width and height of the image at path, {0, 0} when it cannot be decoded.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * Decodes src scaled down by powers of two to fit maxWidth x maxHeight, then writes it to dst
     * (PNG when dst ends in ".png", else JPEG with the quality lowered in steps of 10 until the
     * file is at most maxKb kilobytes or the quality reaches 10).
     */
    public static void compress(String src, String dst, int maxWidth, int maxHeight, int maxKb) throws IOException {
        int[] size = getImageSize(src);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (size[0] / options.inSampleSize > maxWidth || size[1] / options.inSampleSize > maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) throw new IOException("cannot decode " + src);
        boolean png = dst.endsWith(".png");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
        while (!png && out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        try (FileOutputStream fos = new FileOutputStream(dst)) {
            out.writeTo(fos);
        }
    }

    /**
     * Writes bitmap to file as JPEG at full quality.
     */
    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }
    }
}
