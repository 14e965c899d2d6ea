/*
 * Holds a mutable pop_type and pop_value pair that Java serialization can write.
 */
package com.hm.hmsettingmodule.album.bean

import java.io.Serializable

/**
 * Omitted arguments default to -1 and "".
 */
data class RuleConf(
    var pop_type:Int = -1,
    var pop_value:String = "",
) : Serializable
