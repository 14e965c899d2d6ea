package com.hm.home.bean.thing

/**
 * 能力描述
 */
class ContentTypeCapability {


}
