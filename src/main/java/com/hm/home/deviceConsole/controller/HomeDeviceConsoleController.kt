/*
 * A BaseController subclass that returns layout id 0 and ignores every template type.
 */
package com.hm.home.deviceConsole.controller

import com.hm.base.BaseController

class HomeDeviceConsoleController : BaseController() {

    override fun getLayoutId(): Int {
       return 0
    }

    override fun loadTemplate(type: String) {
    }
}
