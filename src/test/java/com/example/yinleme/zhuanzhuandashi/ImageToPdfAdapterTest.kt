/*
 * Binds an ImageToPdfAdapter over eleven beans and checks the numbering and the add tile in the
 * last slot. It also checks the EventBus events from the delete and add buttons, the item click
 * callback, and that deleting moves the add tile up.
 */
package com.example.yinleme.zhuanzhuandashi

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.adapter.ImageToPdfAdapter
import com.example.yinleme.zhuanzhuandashi.bean.ImageToPdfBean
import com.example.yinleme.zhuanzhuandashi.event.ImageToPadEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ImageToPdfAdapterTest : AppTest() {
    val events = ArrayList<String>()

    /**
     * Each event is stored as its type followed by its position, so a delete at 9 reads del9 and
     * the add tile's -1 reads add-1.
     */
    @Subscribe
    fun onEvent(event: ImageToPadEvent) {
        events.add(event.type + event.position)
    }

    @Test
    fun numbersTheImagesAndEndsWithTheAddTile() {
        // Eleven entries point to no file. Positions 0 to 9 are images numbered 01 to 10, and
        // position 10 renders as the add tile.
        val list = MutableList(11) { ImageToPdfBean().apply { url = "/none/$it.jpg" } }
        val adapter = ImageToPdfAdapter(app, list)
        val clicked = ArrayList<ImageToPdfBean>()
        adapter.setItemClickListener { clicked.add(it) }
        val parent = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        val holders = listOf(0, 9, 10).map { adapter.createViewHolder(parent, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) } }
        val views = holders.map { holder -> listOf(R.id.item_imagetopdf_pos, R.id.item_imagetopdf_del).map { holder.itemView.findViewById<View>(it) } }
        assertEquals(listOf(ImageToPdfAdapter.TYPE_IMAGE, ImageToPdfAdapter.TYPE_IMAGE, ImageToPdfAdapter.TYPE_ADD),
            listOf(0, 9, 10).map { adapter.getItemViewType(it) })
        assertEquals(listOf("01", "10"), views.take(2).map { (it[0] as TextView).text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), views.map { it[0].visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), views.map { it[1].visibility })

        EventBus.getDefault().register(this)
        // Unregistering in finally keeps this test object off the shared default bus even when a
        // click throws.
        try {
            views[1][1].performClick()
            holders[2].itemView.performClick()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals(listOf("del9", "add-1"), events)
        holders[0].itemView.performClick()
        assertSame(list[0], clicked.single())

        // Removing one entry leaves ten, and the add tile moves from slot 10 to slot 9.
        adapter.delete(9)
        assertEquals(10, adapter.itemCount)
        assertEquals(ImageToPdfAdapter.TYPE_ADD, adapter.getItemViewType(9))
    }
}
