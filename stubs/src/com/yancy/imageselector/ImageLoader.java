// Stand-in for ImageSelector's image loader interface (the library is not served): the app's way to show a picture.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
