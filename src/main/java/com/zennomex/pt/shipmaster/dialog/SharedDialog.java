/*
 * Loads the invitation picture from the URL into the dialog, and on confirm loads it again as a
 * Bitmap and writes it as a JPEG into the public Pictures folder. After writing, it broadcasts the
 * file so the gallery can pick it up, shows a toast, and closes.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zennomex.pt.shipmaster.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the invitation picture and saves it to the phone's pictures (the gallery is told of the file).
 */
public class SharedDialog extends Dialog {
    private final Context context;
    private final String url;

    public SharedDialog(Context context, int themeResId, String xieyi, String url) {
        super(context, themeResId);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared_dialog);
        // The first load is for display only; the save path fetches the image again as a Bitmap.
        Glide.with(context).load(url).into((ImageView) findViewById(R.id.iv_pic));
        findViewById(R.id.tv_jujue).setOnClickListener(v -> dismiss());
        // Nothing is written until Glide delivers the Bitmap, so a load that never completes saves
        // nothing and leaves the dialog open.
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The current time in milliseconds makes each name unique, so every save adds a
                // new file instead of overwriting one.
                File file = new File(dir, "invite_" + System.currentTimeMillis() + ".jpg");
                // Creating the folder before the stream opens matters, since FileOutputStream
                // fails if the folder is missing.
                dir.mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Quality 90 on the 0 to 100 JPEG scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    // A write failure only shows a toast, and the broadcast is skipped.
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                }
                // Closes after both success and failure.
                dismiss();
            }
        }));
    }
}
