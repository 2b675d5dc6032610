/*
 * Maps an image's pixel size to where fit-center shows it and keeps the user's frame, in view
 * coordinates, inside that area. getCropRect converts the frame back to image pixels. setImageSize
 * and onSizeChanged both go through placeImage, which waits until both sizes are known and resets
 * the frame each time. A touch down picks a corner or the whole frame, each move applies the
 * change since the last event, and up releases.
 */
package com.example.yinleme.zhuanzhuandashi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.example.yinleme.zhuanzhuandashi.R
import kotlin.math.hypot
import kotlin.math.roundToInt

/**
 * The crop frame over an image shown fit-center in a view of the same bounds. A drag inside the
 * frame moves it, a drag at a corner resizes it; it stays inside the image. At first it covers
 * the whole image.
 */
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var imageWidth = 0
    private var imageHeight = 0
    /** Where the image shows in this view. */
    private val image = RectF()
    /**
     * The crop frame in view pixels, always within image.
     */
    private val frame = RectF()
    /**
     * 24 dp: the radius for grabbing a corner and the base for the smallest frame side.
     */
    private val touchSize = 24 * resources.displayMetrics.density
    /** The corner being dragged (0 top left, 1 top right, 2 bottom left, 3 bottom right), 4 for the whole frame, -1 for none. */
    private var dragging = -1
    private var lastX = 0f
    private var lastY = 0f
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.blue)
        strokeWidth = 2 * resources.displayMetrics.density
    }

    /** The image's size in its own pixels. */
    fun setImageSize(width: Int, height: Int) {
        imageWidth = width
        imageHeight = height
        placeImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        placeImage()
    }

    private fun placeImage() {
        // Skipped until both the image size and the laid-out view size are known.
        if (imageWidth <= 0 || imageHeight <= 0 || width == 0) return
        // Fit-center: a 540x300 image in a 1080x1200 view scales by min(2, 4) = 2 and shows as
        // 1080x600 from top 300.
        val scale = minOf(width / imageWidth.toFloat(), height / imageHeight.toFloat())
        val left = (width - imageWidth * scale) / 2
        val top = (height - imageHeight * scale) / 2
        image.set(left, top, left + imageWidth * scale, top + imageHeight * scale)
        // Any new placement resets the crop to the whole image.
        frame.set(image)
        invalidate()
    }

    /** The frame in the image's own pixels. */
    fun getCropRect(): Rect {
        if (image.isEmpty) return Rect()
        // View pixels per image pixel; with a scale of 2, a frame from view x 540 to 1080 gives
        // image x 270 to 540.
        val scale = image.width() / imageWidth
        // Rounding can pass the image edge, so right and bottom are capped at the image's size.
        return Rect(((frame.left - image.left) / scale).roundToInt(), ((frame.top - image.top) / scale).roundToInt(),
            ((frame.right - image.left) / scale).roundToInt().coerceAtMost(imageWidth),
            ((frame.bottom - image.top) / scale).roundToInt().coerceAtMost(imageHeight))
    }

    /** The stroke lies inside the frame, so that it shows on the image's edges too. */
    override fun onDraw(canvas: Canvas) {
        val half = paint.strokeWidth / 2
        canvas.drawRect(frame.left + half, frame.top + half, frame.right - half, frame.bottom - half, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val corners = listOf(frame.left to frame.top, frame.right to frame.top, frame.left to frame.bottom, frame.right to frame.bottom)
                // The first corner within touchSize wins, in the order of the dragging numbers;
                // none gives -1.
                dragging = corners.indexOfFirst { hypot(it.first - event.x, it.second - event.y) < touchSize }
                // A touch inside the frame but away from the corners moves the whole frame.
                if (dragging < 0 && frame.contains(event.x, event.y)) dragging = 4
            }
            MotionEvent.ACTION_MOVE -> if (dragging >= 0) {
                drag(event.x - lastX, event.y - lastY)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = -1
        }
        // Stored on every event, down included, so the first move measures from the touch point.
        lastX = event.x
        lastY = event.y
        // Returning true keeps the gesture coming here only while something is grabbed; a touch
        // outside the frame is left to other views.
        return dragging >= 0
    }

    private fun drag(dx: Float, dy: Float) {
        if (dragging == 4) {
            // Each delta is clamped to the room that is left, so the frame stops at the image
            // edge: with 10 px left on the right, a drag of 30 moves it 10.
            frame.offset(dx.coerceIn(image.left - frame.left, image.right - frame.right),
                dy.coerceIn(image.top - frame.top, image.bottom - frame.bottom))
            return
        }
        // A resize keeps each side at least touchSize long, or the image's smaller side when that
        // is smaller.
        val min = minOf(touchSize, image.width(), image.height())
        // Even corners (0, 2) move the left edge and odd ones the right; corners 0 and 1 move the
        // top. Each edge stays between the image edge and the opposite edge minus min.
        if (dragging % 2 == 0) frame.left = (frame.left + dx).coerceIn(image.left, frame.right - min)
        else frame.right = (frame.right + dx).coerceIn(frame.left + min, image.right)
        if (dragging < 2) frame.top = (frame.top + dy).coerceIn(image.top, frame.bottom - min)
        else frame.bottom = (frame.bottom + dy).coerceIn(frame.top + min, image.bottom)
    }
}
