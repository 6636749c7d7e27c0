/*
 * Loads one file from the app's assets into a String through a single static helper that takes a
 * Context and a file name.
 */
package com.zennomex.pt.shipmaster.bean;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {
    // Reads the whole asset file into a string; on read errors returns what was read so far.
    public static String getJson(Context context, String fileName){
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        AssetManager assetManager = context.getAssets();
        // Try-with-resources closes both streams even when open or read throws; a missing file
        // makes open throw, so the result is an empty string.
        try (InputStream inputStream = assetManager.open(fileName);
             BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = bufferedInputStream.read(buffer)) != -1) {
                // Writes only len bytes, since the last read can fill the buffer partly.
                outputStream.write(buffer,0,len);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Decodes the bytes with the platform default charset.
        return outputStream.toString();
    }
}
