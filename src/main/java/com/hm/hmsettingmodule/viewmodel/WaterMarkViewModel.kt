/*
 * Loads watermark content once, synchronously in init, from NetworkService and exposes it as
 * LiveData. Assigning value needs the main thread, so this ViewModel must be created there.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.NetworkService
import com.hm.hmsettingmodule.bean.watermaek.data.WaterMarkContent

class WaterMarkViewModel(): BaseViewModel() {

    private val _contentTypeData = MutableLiveData<WaterMarkContent>()
    val contentTypeData: MutableLiveData<WaterMarkContent> = _contentTypeData

    init {
        loadData()
    }

    private fun loadData(){
        _contentTypeData.value = NetworkService.getWaterNetWorkInfo()
    }
}
