/*
 * Loads audio settings content from NetworkService once, in the constructor, and publishes it
 * through contentTypeData.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.NetworkService
import com.hm.hmsettingmodule.bean.audioset.data.AudioSetContent

class AudioSetViewModel : BaseViewModel() {

    private val _contentTypeData = MutableLiveData<AudioSetContent>()
    val contentTypeData: MutableLiveData<AudioSetContent> get() = _contentTypeData

    init {
        loadData()
    }

    private fun loadData() {

        val bottomContent: AudioSetContent = NetworkService.getAudioSetNetworkInfo()
        // LiveData's setValue must run on the main thread, so this ViewModel has to be created
        // there.
        contentTypeData.value = bottomContent

    }
}
