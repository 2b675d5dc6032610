/*
 * Static helpers for paths, sizes and system services: the GIF save folder, readable sizes, file
 * names and extensions, a free file name in a folder, FileProvider URIs and gallery scans.
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Locale;

public class MyUtils {
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension, or 0 if there is none; screens give
        // their status bar spacer this height.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The folder the app writes its GIFs into, made if missing; it ends with "/". */
    public static String getSaveImagePath() {
        // The folder lies under the app's own external pictures folder.
        File dir = new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "GIF");
        dir.mkdirs();
        // The trailing slash lets callers append a file name, as GifUtils.save does.
        return dir.getAbsolutePath() + "/";
    }

    /** A size in bytes as text: "512B", "1.50KB", "2.00MB", "1.00GB". */
    public static String FormetFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // The thresholds are powers of 1024, so 1536 bytes gives "1.50KB"; Locale.US keeps the
            // point as the decimal mark.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    /** A content URI for file from the app's FileProvider. */
    public static Uri getUriForFile(Context context, File file) {
        // The authority must match the provider declared for this package.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** The last part of a path: "/a/b.gif" gives "b.gif". */
    public static String getUrlFileName(String path) {
        // A path with no slash comes back whole, since lastIndexOf gives -1.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension of a path's file name in lower case, "" when it has none. */
    public static String getFileType(String path) {
        String name = getUrlFileName(path);
        // Only the file name is searched, so a dot in a folder name is never taken as an
        // extension.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** name if dir holds no such file, else the first of name1.ext, name2.ext ... that is free. */
    public static String checkName(String name, String dir) {
        if (!new File(dir, name).exists()) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot);
        // If "cat.gif" is taken this gives "cat1.gif", then "cat2.gif"; a name with no dot such as
        // "cat" gives "cat1".
        int number = 1;
        while (new File(dir, base + number + ext).exists()) {
            number++;
        }
        return base + number + ext;
    }

    /** Asks the media scanner to index the file at path, so the gallery shows it. */
    public static void updateGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static long getFileSize(File file) {
        return file.length();
    }
}
