/*
 * Declares an empty BaseViewModel subclass with no state or methods of its own.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.base.viewmodel.BaseViewModel

class DeviceSetViewModel : BaseViewModel() {
}
