/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.hm.addequipment.viewmodel

import com.hm.base.viewmodel.BaseViewModel

class ScanQRCodeViewModel : BaseViewModel()
