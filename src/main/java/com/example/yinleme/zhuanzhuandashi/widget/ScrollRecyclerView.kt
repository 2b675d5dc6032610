/*
 * Gates the RecyclerView's own touch handling behind one flag that setScrollEnabled flips. While
 * the flag is false, the list neither intercepts nor consumes touches, so they stay with its
 * children.
 */
package com.example.yinleme.zhuanzhuandashi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView whose paging by touch can be switched off, as while a page's image is zoomed. */
class ScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var canScroll = true

    fun setScrollEnabled(enabled: Boolean) {
        canScroll = enabled
    }

    /**
     * The && short-circuits, so while disabled super is never called and the list starts no drag
     * from this gesture.
     */
    override fun onInterceptTouchEvent(e: MotionEvent) = canScroll && super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent) = canScroll && super.onTouchEvent(e)
}
