/*
 * Holds a cloud service name, its language and an order ID, comparing and hashing by poid alone.
 */
package com.evlevio.smarthome.viewer.function.queryCloudPackage

import androidx.annotation.Keep

@Keep
class CloudServiceNameBean {

    var cloudServiceName = ""
    var language = ""
    /**
     * 订单ID
     */
    var poid = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CloudServiceNameBean

        // Beans sharing a poid are equal whatever their name or language, so a HashSet keeps only
        // one.
        if (poid != other.poid) return false

        return true
    }

    override fun hashCode(): Int {
        return poid.hashCode()
    }

    override fun toString(): String {
        return "CloudServiceNameBean(cloudServiceName='$cloudServiceName', language='$language', poid='$poid')"
    }
}
