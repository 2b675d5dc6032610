/*
 * Gson writes a list of these as JSON under saveFileList and reads it back by field name, so
 * renaming a field drops the stored values. GifUtils.save fills one bean for each GIF it writes,
 * and MainActivity lists them.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

/** One GIF the app has written, as kept in the saveFileList preference. */
public class SaveFilesBean {
    private String name;
    private String path;
    /** The file size as text. */
    private String daxiao;
    /** Width x height. */
    private String size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDaxiao() {
        return daxiao;
    }

    public void setDaxiao(String daxiao) {
        this.daxiao = daxiao;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
