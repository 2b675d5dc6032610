/*
 * Pairs a file with its path and a selection flag that a list can toggle; the file and the path
 * are set separately.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

import java.io.File;

/** A file of a folder listing, with whether the user has selected it. */
public class FolderFileBean {
    private File file;
    private String path;
    private boolean isSelect;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
