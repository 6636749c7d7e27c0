// Stand-in for ImageSelector's settings (the library is not served): who asks, single or multiple choice and how many.
package com.yancy.imageselector;

import android.app.Activity;

public class ImageConfig {
    final Activity activity;
    final boolean multiSelect;
    final int maxSize;

    private ImageConfig(Builder b) {
        activity = b.activity;
        multiSelect = b.multiSelect;
        maxSize = b.maxSize;
    }

    public static class Builder {
        private final Activity activity;
        private boolean multiSelect;
        private int maxSize = 9;

        /** The loader is not used: the platform picker shows the pictures itself. */
        public Builder(Activity activity, ImageLoader loader) {
            this.activity = activity;
        }

        public Builder mutiSelect() {
            multiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** Ignored: where camera shots would be kept; the platform picker used here takes no camera shots of its own. */
        public Builder filePath(String filePath) {
            return this;
        }

        /** Ignored: the platform picker decides by itself whether it offers a camera. */
        public Builder showCamera() {
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
