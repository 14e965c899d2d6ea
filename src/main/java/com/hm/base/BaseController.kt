/*
 * Declares a contract where each controller supplies a layout id and loads templates.
 */
package com.hm.base

abstract class BaseController {
    /**
     * 获取控件的布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 加载模板
     */
   abstract fun loadTemplate(type: String)


}
