package com.example.yinleme.zhuanzhuandashi.base

/** The presenter a screen creates in createPresenter(); these screens keep their logic themselves. */
open class BasePresent
