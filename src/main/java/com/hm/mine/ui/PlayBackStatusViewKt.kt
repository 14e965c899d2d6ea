/*
 * Int codes accepted by PlayBackStatusView.changeUI; -1 hides the view.
 */
@file:JvmName("PlayBackStatusViewKt")

package com.hm.mine.ui

const val STATUS_GONE = -1
const val STATUS_NO_BUY_CLOUD = 0
const val STATUS_NO_SD_CARD = 1
const val STATUS_DEVICE_OFFLINE = 2
const val STATUS_DEVICE_AWAKING = 3
