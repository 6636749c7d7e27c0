// Stand-in for ImageSelector's settings (the library is not served): who asks, single or multiple choice and how many.
package com.yancy.imageselector;

import android.app.Activity;

public class ImageConfig {
    final Activity activity;
    final ImageLoader loader;
    final boolean multiSelect;
    final int maxSize;
    final String filePath;
    final boolean showCamera;

    private ImageConfig(Builder b) {
        activity = b.activity;
        loader = b.loader;
        multiSelect = b.multiSelect;
        maxSize = b.maxSize;
        filePath = b.filePath;
        showCamera = b.showCamera;
    }

    public static class Builder {
        private final Activity activity;
        private final ImageLoader loader;
        private boolean multiSelect;
        private int maxSize = 9;
        private String filePath;
        private boolean showCamera;

        public Builder(Activity activity, ImageLoader loader) {
            this.activity = activity;
            this.loader = loader;
        }

        public Builder mutiSelect() {
            multiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** Where camera shots would be kept; the platform picker used here takes no camera shots of its own. */
        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
