// Stand-in for Aurora IMUI's image loader hook (not served): the app loads avatars and pictures itself.
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadImage(ImageView imageView, String string);
}
