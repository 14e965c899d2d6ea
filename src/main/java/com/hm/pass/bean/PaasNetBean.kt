/*
 * Converts strings to and from Base64 over their UTF-8 bytes.
 */
package com.hm.pass.bean

import android.util.Base64
import com.hm.utils.HmLogUtils
import kotlin.text.Charsets

fun encodeToBase64(input: String): String {
    HmLogUtils.i("encodeToBase64", "input = $input")
    // DEFAULT wraps long output and ends it with a newline, and decoding accepts that form.
    return Base64.encodeToString(input.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
}


fun decodeFromBase64(encoded: String): String {
    return String(Base64.decode(encoded, Base64.DEFAULT), Charsets.UTF_8)
}
