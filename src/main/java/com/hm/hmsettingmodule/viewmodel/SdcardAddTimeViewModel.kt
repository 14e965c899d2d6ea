/*
 * Declares a view model with no members beyond those it gets from BaseViewModel.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.base.viewmodel.BaseViewModel

class SdcardAddTimeViewModel : BaseViewModel()
