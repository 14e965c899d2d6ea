package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.j_2

import com.hm.hmsettingmodule.NetworkService
import com.hm.hmsettingmodule.bean.setting.data.BottomPopContent

/**
 * Plain class, not a BaseViewModel; its content value is set once during construction.
 */
class BottomPopViewModel {
    private val _contentTypeData = j_2<BottomPopContent>()
    val contentTypeData: j_2<BottomPopContent> get() = _contentTypeData

    init {
        loadData()
    }

    private fun loadData() {

        val bottomContent: BottomPopContent = NetworkService.getBottomPopNetWorkInfo()
        contentTypeData.value = bottomContent

    }

}
