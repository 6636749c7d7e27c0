// Stand-in for ImageSelector (not served): the platform's image picker, answering the config's activity with the chosen files' paths.
package com.yancy.imageselector;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ImageSelector {
    private static final String EXTRA_RESULT = "select_result";
    static final int REQUEST_CODE = 1002;

    /**
     * Starts the picker. The config's activity then gets onActivityResult(REQUEST_CODE, RESULT_OK, data) with the
     * paths as the string list extra "select_result" (at most the config's maximum, one without mutiSelect()).
     */
    @SuppressWarnings("deprecation")
    public static void open(ImageConfig config) {
        Picker picker = new Picker();
        picker.config = config;
        config.activity.getFragmentManager().beginTransaction().add(picker, "image_selector").commitAllowingStateLoss();
    }

    /** A headless fragment that runs the platform picker and hands its answer to the activity. */
    @SuppressWarnings("deprecation")
    public static class Picker extends Fragment {
        ImageConfig config;

        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);
            if (config == null) { // recreated after a process death: nobody waits for it
                remove();
                return;
            }
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (config.multiSelect && config.maxSize > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity activity = getActivity();
            remove();
            Intent answer = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                int max = config.multiSelect ? config.maxSize : 1;
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                else if (data.getData() != null) uris.add(data.getData());
                ArrayList<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    // The platform picker has no limit, so picks beyond the maximum are silently
                    // dropped here. The library's own grid stops the user from choosing more than
                    // the maximum.
                    if (paths.size() == max) break;
                    String path = path(activity, uri);
                    if (path != null) paths.add(path);
                }
                answer = new Intent().putStringArrayListExtra(EXTRA_RESULT, paths);
            }
            try {
                Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(activity, REQUEST_CODE, answer != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private void remove() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** A file path for a picked picture: a file: uri's own path, or a copy of a content: uri in the cache folder. */
    static String path(Activity activity, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = activity.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(activity.getCacheDir(), "image_selector");
        dir.mkdirs();
        // A content: pick becomes a new copy in the cache folder, and this stub never deletes it,
        // so the path is not the picture's own file as the library gives.
        File file = new File(dir, System.nanoTime() + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
