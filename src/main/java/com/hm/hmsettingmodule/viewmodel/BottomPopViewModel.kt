/*
 * A plain holder, not a ViewModel, that fetches bottom popup content from NetworkService when it
 * is constructed and exposes it as LiveData.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hm.hmsettingmodule.NetworkService
import com.hm.hmsettingmodule.bean.setting.data.BottomPopContent

class BottomPopViewModel {
    private val _contentTypeData = MutableLiveData<BottomPopContent>()
    val contentTypeData: MutableLiveData<BottomPopContent> get() = _contentTypeData

    init {
        loadData()
    }

    private fun loadData() {

        val bottomContent: BottomPopContent = NetworkService.getBottomPopNetWorkInfo()
        // This uses setValue, so construction must happen on the main thread.
        contentTypeData.value = bottomContent

    }

}
