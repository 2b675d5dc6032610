/*
 * One shared instance maps lower-case file extensions to MIME types; the map is filled once in the
 * constructor, and lookups go through MyUtils.getFileType.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

/** Tells the MIME type of a file from the extension of its name. */
public class FilesImageManager {
    private static final FilesImageManager instance = new FilesImageManager();
    private final Map<String, String> types = new HashMap<>();

    /**
     * Keys are lower case because getFileType lower-cases the extension.
     */
    private FilesImageManager() {
        types.put("gif", "image/gif");
        types.put("png", "image/png");
        types.put("jpg", "image/jpeg");
        types.put("jpeg", "image/jpeg");
        types.put("webp", "image/webp");
        types.put("bmp", "image/bmp");
        types.put("mp4", "video/mp4");
        types.put("pdf", "application/pdf");
        types.put("txt", "text/plain");
        types.put("zip", "application/zip");
    }

    public static FilesImageManager getInstance() {
        return instance;
    }

    /** The MIME type for fileName (a name or a path), any type for an unknown extension. */
    public String getType(String fileName) {
        // "/a/B.JPG" gives "jpg" and so "image/jpeg"; a name with no dot gives "", which has no
        // entry.
        String type = types.get(MyUtils.getFileType(fileName));
        return type == null ? "*/*" : type;
    }
}
