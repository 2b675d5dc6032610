package com.example.yinleme.zhuanzhuandashi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/** The ruler-styled seek bar of the compression screen. */
class RulerSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs)
