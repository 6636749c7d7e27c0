// Stand-in for JMessage's image content (not served): made from a bitmap, which is also saved as a
// PNG in the temp folder (the app's cache folder on a device) so the UI can show it from a path.
package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import cn.jpush.im.android.api.enums.ContentType;

public class ImageContent extends MessageContent {
    public abstract static class CreateImageContentCallback {
        public abstract void gotResult(int responseCode, String responseMessage, ImageContent content);
    }

    private String thumbnailPath;

    private ImageContent(Bitmap bitmap) {
        try {
            File file = File.createTempFile("jmessage_image", ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            thumbnailPath = file.getAbsolutePath();
        } catch (IOException ignored) {
        }
    }

    /** Answers on the main thread: code 0 with the content, or code 1 and no content for a null bitmap. */
    public static void createImageContentAsync(final Bitmap bitmap, final CreateImageContentCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bitmap == null) callback.gotResult(1, "bitmap is null", null);
            else callback.gotResult(0, "Success", new ImageContent(bitmap));
        });
    }

    /** The saved PNG, or null when it could not be written. */
    public String getLocalThumbnailPath() { return thumbnailPath; }

    @Override public ContentType getContentType() { return ContentType.image; }
}
