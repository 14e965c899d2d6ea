/*
 * Empty class with no members, fields or behaviour in this code.
 */
package com.hm.home.bean.thing

class ContentTypeCapabilityModel {
}
