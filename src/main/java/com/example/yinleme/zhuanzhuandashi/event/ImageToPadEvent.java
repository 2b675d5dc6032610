/*
 * An immutable message: type tells the receiver whether to delete the row at position or to add
 * one.
 */
package com.example.yinleme.zhuanzhuandashi.event;

/** Posted on EventBus by ImageToPdfAdapter: "del" with the row's position, or "add" with -1. */
public class ImageToPadEvent {
    public final String type;
    public final int position;

    public ImageToPadEvent(String type, int position) {
        this.type = type;
        this.position = position;
    }
}
