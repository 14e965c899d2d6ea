/*
 * An empty BaseViewModel subclass used as HomeDeviceConsoleActivity's view model type.
 */
package com.hm.home.deviceConsole.viewmodel

import com.hm.base.viewmodel.BaseViewModel

class HomeDeviceConsoleViewModel : BaseViewModel() {

}
