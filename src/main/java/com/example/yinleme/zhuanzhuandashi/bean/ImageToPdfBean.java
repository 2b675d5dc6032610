/*
 * Holds the location of one picked image as a string for a PDF list.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

/** An image picked for a PDF. */
public class ImageToPdfBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
