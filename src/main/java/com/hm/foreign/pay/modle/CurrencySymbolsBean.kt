/*
 * Holds one currency's area, code and symbol, each defaulting to empty text.
 */
package com.hm.foreign.pay.modle

data class CurrencySymbolsBean(var area:String="",var code:String="",var currencySymbols:String="")
