/*
 * Adds nothing to BaseViewModel, so it can be created directly.
 */
package com.hm.base.viewmodel

class HmEventViewModel : BaseViewModel()
