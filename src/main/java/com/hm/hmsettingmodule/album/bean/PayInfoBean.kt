/*
 * Parcelable holder for one purchasable package's display, price and purchase fields, with every
 * field defaulted so an empty instance can be built. Equality and hashing depend only on
 * google_key, number and poid, so entries that differ in price or name still count as equal.
 */
package com.hm.hmsettingmodule.album.bean

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class PayInfoBean(
    var currency_symbol: String = "",
    var default: Int = 0,
    var deviceBuyCount: Int = 0,
    var freepkg: Int = 0,
    var google_key: String = "",
    var ios_key: String = "",
    var name: String = "",
    var number: Int = 0,
    var packageid: String = "",
    var order_type_id: Int = 0,
    var pay: List<String>? = null,
    var poid: String = "",
    var price: String = "",
    var relpkg: Relpkg? = null,
    var showRelName: String = "",
    var showServiceCycle: Int = 0,
    var showType: Int = 0,
    var show_price: String = "",
    var subscription: Int = 0,
    var tag: TagX? = null,
    var unit: String = "",
    var updatetime: String = "",
    var userBuyCount: Int = 0,
    var serviceCycleName: String = "",
    var imageUrl: String = "",
    var campOderNumber: String = "0",//默认为0
    var countdownTime: String = "",
    var canTrialBuy: Int = 0
) : Parcelable {

    /**
     * Only google_key, number and poid are compared. Because they are var, changing them while an
     * instance sits in a hashed set or map breaks its lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayInfoBean) {
            return false
        }
        if (google_key != other.google_key) return false
        if (number != other.number) return false
        if (poid != other.poid) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same three fields as equals with multiplier 31, keeping equal objects' hashes
        // equal.
        return (google_key.hashCode() * 31 + number) * 31 + poid.hashCode()

    }

    override fun toString(): String {
        // Prints only a chosen subset of fields. Pay options, relpkg and key fields are left out.
        return "campOderNumber:$campOderNumber,countdownTime:$countdownTime,name:$name,packageid:$packageid,tag:$tag,showRelName:$showRelName,showType:$showType,poid:$poid,deviceBuyCount:$deviceBuyCount,price:$price,order_type_id:$order_type_id"
    }


}
