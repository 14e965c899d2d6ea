/*
 * A placeholder row entity that carries only a title string.
 */
package com.hm.toolconfig.bean.configentityitem.data

class ConfigPlaceholderEntity(val title:String) {

}
