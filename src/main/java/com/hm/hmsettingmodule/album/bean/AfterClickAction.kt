/*
 * Serializable click result pairing an optional body with a type code that defaults to -1; equals
 * and hashCode both use body and type.
 */
package com.hm.hmsettingmodule.album.bean

import java.io.Serializable

data class AfterClickAction(
    val body: Body?,
    val type: Int = -1
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is AfterClickAction)
            return false
        if (body != other.body)
            return false
        if (type != other.type)
            return false
        return true
    }

    override fun hashCode(): Int {
        // A null body hashes as 0, so two actions with null bodies and the same type give the same
        // hash, which keeps hashCode consistent with equals.
        return (body?.hashCode() ?: 0) * 31 + type.hashCode()
    }

    override fun toString(): String {
        // Only the type is printed; the body is left out.
        return "Action(type:${type})"
    }
}
