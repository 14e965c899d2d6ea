/*
 * Carries one package entry, with prices, purchase counts, payment options, an info list and a
 * tag, as an immutable value passed between Android components through a Parcel.
 */
package com.hm.hmsettingmodule.album.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Relpkg(
    val currency_symbol: String,
    val default: Int,
    val deviceBuyCount: Int,
    val freepkg: Int,
    val google_key: String,
    val infolist: List<Infolist>,
    val ios_key: String,
    val name: String,
    val number: Int,
    val packageid: Int,
    val pay: List<String>,
    val poid: String,
    val price: String,
    val showRelName: String,
    val showServiceCycle: Int,
    val show_price: String,
    val subscription: Int,
    val tag: TagX,
    val unit: String,
    val userBuyCount: Int
):Parcelable
