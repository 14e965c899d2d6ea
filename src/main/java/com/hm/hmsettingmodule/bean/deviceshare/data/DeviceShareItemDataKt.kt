@file:JvmName("DeviceShareItemDataKt")

package com.hm.hmsettingmodule.bean.deviceshare.data

/**
 * Sharing type: QR code
 */
const val QRCODE_SHARE = 0

/**
 * Sharing type: Share with other accounts
 */
const val ACCOUNT_SHARE = 1
