/*
 * Serializable data whose Int fields default to -1 when omitted; only is_user_no_pay can be
 * reassigned.
 */
package com.hm.hmsettingmodule.album.bean

import java.io.Serializable

data class Body(
    val pkg_id: Int = -1,

    val group_code : String = "",

    val link: String = "",

    val int_ext: Int = -1,

    var is_user_no_pay: Int = -1,
) : Serializable
