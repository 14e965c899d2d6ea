/*
 * Wraps a mutable list of currency symbol entries, which starts empty.
 */
package com.hm.foreign.pay.modle

data class CurrencySymbolsList(var symbolsList:MutableList<CurrencySymbolsBean> = ArrayList())
