/*
 * Sums and empties the app's internal and external cache directories by recursive walks. Clearing
 * removes what is inside them but keeps the two directories themselves.
 */
package com.zennomex.pt.shipmaster.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its cache folders' size, and clearing them.
 */
public class CacheUtil {
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir is null when external storage is unavailable, and folderSize counts
        // that as 0 bytes.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Uses binary units with two decimals: 1023 gives 1023B, 1536 gives 1.50KB, 3145728 gives
        // 3.00MB. MB is the largest unit, however big the total.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // listFiles is null for a plain file, which ends the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first because File.delete fails on a non-empty directory; failed deletes
            // are not reported.
            deleteContents(child);
            child.delete();
        }
    }
}
