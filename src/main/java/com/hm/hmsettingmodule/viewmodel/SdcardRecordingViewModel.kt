/*
 * Holds one nullable LiveData of any type, exposed as mutable under sdcardRecording, and runs
 * loadData once when constructed.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hm.base.viewmodel.BaseViewModel

class SdcardRecordingViewModel : BaseViewModel() {

    private val _sdcardRecording = MutableLiveData<Any?>()
    val sdcardRecording: MutableLiveData<Any?> = _sdcardRecording

    init {
        loadData()
    }

    private fun loadData() {

    }
}
