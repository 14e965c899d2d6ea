/*
 * A parcelable row for one sound entry. It holds the name, size text, position tag and checked
 * flag, plus the file id, URL, byte size and file name.
 */
package com.hm.hmsettingmodule.bean.sound.data

import android.os.Parcelable
import com.hm.toolconfig.bean.OrderType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SoundLoadData(
    var soundName:String,
    val soundSize:String,
    var orderType: OrderType,
    var isChecked: Boolean = false,
    // 铃声文件id
    val fileId:String = "",
    // 铃声文件下载链接
    val fileUrl:String = "",
    // 文件原始大小
    val originalSize:Int = 0,
    val fileName:String = "",
) :
    Parcelable
