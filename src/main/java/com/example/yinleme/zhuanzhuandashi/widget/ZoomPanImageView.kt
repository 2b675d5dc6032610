/*
 * Scales and shifts the view itself through scaleX, scaleY and the translations, not through an
 * image matrix. The pinch callback and onTouchEvent share zoom and the last touch point. Each
 * event goes to the detector first, may then pan, and then records its raw position.
 */
package com.example.yinleme.zhuanzhuandashi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/**
 * An ImageView that zooms by pinch (up to 5x) and, while zoomed, pans by drag. The listener hears
 * when it goes into zoom and when it comes back to its own size.
 */
class ZoomPanImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    interface OnZoomListener {
        fun onZoomChange(isZoom: Boolean)
    }

    private var listener: OnZoomListener? = null
    private var zoom = 1f
    private var lastX = 0f
    private var lastY = 0f
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val wasZoom = zoom > 1f
            // The scale multiplies and is clamped: at 4x, a factor of 1.5 would give 6 and stops
            // at 5, and shrinking stops at the view's own size.
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, 5f)
            scaleX = zoom
            scaleY = zoom
            if (zoom == 1f) {
                translationX = 0f
                translationY = 0f
            }
            // Fires only when crossing 1x: going from 1 to 1.2 reports true, 1.2 to 2 reports
            // nothing, and coming back to 1 reports false.
            if (wasZoom != zoom > 1f) listener?.onZoomChange(zoom > 1f)
            return true
        }
    })

    fun setOnZoomListener(listener: OnZoomListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_MOVE && zoom > 1f && !detector.isInProgress && event.pointerCount == 1) {
            // Raw screen coordinates keep the deltas steady while the view itself moves. lastX is
            // set on every event, including down, so the first move counts from touch-down.
            translationX += event.rawX - lastX
            translationY += event.rawY - lastY
        }
        lastX = event.rawX
        lastY = event.rawY
        return true
    }
}
