/*
 * Decodes an image file in two passes: the first reads only its size, and the second decodes the
 * pixels at a power-of-two sample size.
 */
package com.zennomex.pt.shipmaster.jpim;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {
    /** The picture at path, scaled down by powers of two to fit width x height; null without a path. */
    public static Bitmap getBitmapFromFile(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles sample while either side, halved once more, still reaches the target. For a
        // 4000x3000 file and a 1000x1000 target, sample goes to 2, then 4, and stops because 500
        // and 375 fall short, so the decoded image is about 1000x750. Width and height must be
        // positive.
        while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
