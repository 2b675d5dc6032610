/*
 * Integer halving drops an odd pixel: space 10 gives 5 px per side and 10 between tiles, while
 * space 7 gives 3 per side and 6 between tiles; grid edges get only the half.
 */
package com.example.yinleme.zhuanzhuandashi.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves space px between the tiles of a grid: half of it on each side of every tile. */
class RecycleGridDivider(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space / 2, space / 2, space / 2, space / 2)
    }
}
