/*
 * Round-trips an ImageTitleBean through Java object serialization in memory, writing it to a byte
 * array and reading it back. The two assertEquals calls compare the nested objects with equals, so
 * they pass only if AfterClickAction and RuleConf compare by value.
 */
package com.hm.hmsettingmodule.album.bean

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** An ad bean, as a serializable extra carries it, comes back with its click action and rule. */
class ImageTitleBeanTest {

    @Test
    fun anAdWithAClickActionAndRuleIsSerializedAndReadBack() {
        val ad = ImageTitleBean().apply {
            after_click_action = AfterClickAction(Body(pkg_id = 7, link = "https://example.com/offer"), 2)
            rule_conf = RuleConf(1, "daily")
        }
        // use closes the ObjectOutputStream, which flushes its buffered bytes before toByteArray
        // reads them.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(ad) } }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as ImageTitleBean
        assertEquals(ad.after_click_action, read.after_click_action)
        assertEquals(ad.rule_conf, read.rule_conf)
    }
}
