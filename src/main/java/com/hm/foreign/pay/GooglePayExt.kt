/*
 * Helpers that turn Google Play billing data into display values. They join order IDs into a list
 * and map currency codes to symbols through the bundled currency_symbols.json. They also convert
 * micro-unit prices into decimal strings and turn ProductDetails into a GooglePlayInfo holding the
 * key, symbol and price.
 */
package com.hm.foreign.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.hm.base.BaseApp
import com.hm.base.utils.FileUtils
import com.hm.foreign.pay.modle.CurrencySymbolsList
import com.hm.foreign.pay.modle.GooglePlayInfo
import com.hm.utils.HmLogUtils

/**
 * 获取全部发起支付的订单号
 */
fun getAllGoogleOrderIds(purchases: List<Purchase?>?): String {
    val stringBuilder = StringBuilder()
    // Each entry's orderId is followed by ";", so orders A and B give "A;B;". A null or empty list
    // gives an empty string.
    purchases?.forEach {
        stringBuilder.append(it?.orderId)
        stringBuilder.append(";")
    }
    return stringBuilder.toString()
}

/**
 * 将货币代码转为货币符号
 */
fun getCurrencySymbols(symbolsCode: String?): String? {
    // Returns the input code when the list is empty, no entry matches or reading fails. If several
    // entries share a code, the last one wins.
    var currencySymbols: String? = symbolsCode
    try {
        val symbolsList = getCurrencySymbolsList().symbolsList
        if (symbolsList.isNullOrEmpty()) {
            return symbolsCode
        }
        symbolsList.forEach {
            if (symbolsCode == it.code) {
                currencySymbols = it.currencySymbols
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        HmLogUtils.d("PayUtils", "getCurrencySymbols e:$e")
    }
    return currencySymbols
}

/**
 * 获取全部货币信息列表
 */
fun getCurrencySymbolsList(): CurrencySymbolsList {
    val currencySymbolsList = CurrencySymbolsList()
    try {
        // The file is read and parsed on every call; any exception returns an empty
        // CurrencySymbolsList.
        val json = FileUtils.getJson(BaseApp.app, "currency_symbols.json")
        return Gson().fromJson(json, CurrencySymbolsList::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        HmLogUtils.d("PayUtils", "getCurrencySymbolsList e:$e")
    }
    return currencySymbolsList
}

/**
 * 将微单位价格转为价格字符串
 */
fun getPrice(priceAmountMicros: Long?): String {
    // Prices arrive in micros, millionths of the currency unit: 1990000 gives 1.99 and then
    // "1.99", while null gives "0.0".
    val resultPrice = (priceAmountMicros ?: 0).toDouble() / 1000000
    HmLogUtils.d("PayUtils", "getCurrencySymbols resultPrice:$resultPrice")
    return resultPrice.toString()
}

/**
 * 从skd中获取到的ProductDetails信息来获取最终货币及其价格
 */
fun queryPriceAndSymbolByProductDetail(detail: ProductDetails): GooglePlayInfo {
    //一次性消费内购项
    var priceAmountMicros: Long? = detail.oneTimePurchaseOfferDetails?.priceAmountMicros
    var priceCurrencyCode = detail.oneTimePurchaseOfferDetails?.priceCurrencyCode
    //获取当前商品的ID
    val productId = detail.productId

    //订阅项
    if (detail.productType == BillingClient.ProductType.SUBS) {
        // For subscriptions, the one-time values are overwritten by the last pricing phase of the
        // last offer in the list.
        detail.subscriptionOfferDetails?.forEach { offerDetails ->
            offerDetails.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                priceCurrencyCode = pricingPhase.priceCurrencyCode
                priceAmountMicros = pricingPhase.priceAmountMicros
            }
        }
    }
    val googlePlayInfo = GooglePlayInfo()
    //商品ID
    googlePlayInfo.google_key = productId
    //当前货币符号
    googlePlayInfo.currency_symbol = getCurrencySymbols(priceCurrencyCode)?:""
    //当前显示金额
    googlePlayInfo.price = getPrice(priceAmountMicros)
    return googlePlayInfo
}
