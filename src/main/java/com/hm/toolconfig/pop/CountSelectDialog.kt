/*
 * Bottom dialog that lets the user pick a count on a wheel and reports the chosen value on
 * confirm. The wheel entries come from the caller's list, or, when that list is empty, from
 * numbers 1 to maxLength built in the init block. onCreate binds the entries to the wheel,
 * preselects mSelectIndex, and passes index times multiple of the selected entry to the listener.
 */
package com.hm.toolconfig.pop

import android.content.Context

import com.contrarywind.view.WheelView
import com.hm.resourcesmodule.R.string
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.dialog.HmWheelDataInfo
import com.hm.toolconfig.button.HmButton
import com.hm.toolconfig.utils.init

import wheel.ListWheelAdapter

/**
 * 计数选择弹窗
 */
class CountSelectDialog(
    context: Context, private var title: String,
    private val mListener: OnClickConfirmListener,
    private val mSelectIndex: Int = 0, private val maxLength: Int = 60,
    private var tag: Int = string.interval_minutes,
    private var list: MutableList<HmWheelDataInfo> = mutableListOf()
) : NormalBottomDialog(context) {

    companion object {
        val TIME_SECOND_TYPE = 1 //计时单位秒数
    }

    /**
     * Uses the caller's entry list; maxLength keeps its default of 60, and tag is fixed to the
     * interval minutes string.
     */
    constructor(
        content: Context, title: String, selectIndex: Int,
        list: MutableList<HmWheelDataInfo>,
        listener: OnClickConfirmListener
    ) : this(
        content, title, listener, selectIndex,
        tag = string.interval_minutes, list = list
    )


    var SHOW_TYPE = 0
    private lateinit var countWheelView: WheelView
    private val countList: MutableList<HmWheelDataInfo> = mutableListOf()

    init {
        // With an empty list and maxLength 60, this builds 60 entries with index 1 to 60, and each
        // one carries tag as its label resource.
        if (list.size == 0) {
            for (position in 1..maxLength) {
                countList.add(HmWheelDataInfo(position, tagRid = tag))
            }
        } else {
            countList.addAll(list)
        }
    }

    private fun initData() {
        for (position in 1..maxLength) {
            countList.add(HmWheelDataInfo(position, tagRid = tag))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.hm_count_select_dialog
    }

    override fun onCreate() {
        super.onCreate()
        dialogTitle.text = title
        val mConfigButton = findViewById<HmButton>(R.id.confirmBtn)
        mConfigButton.setButtonBackground(true)
        mConfigButton.setOnClickListener {
            // This runs only on tap, after countWheelView is assigned below. An entry with index 5
            // and multiple 60 reports 300.
            val mHmWheelDataInfo = countList[countWheelView.currentItem]
            val result =
                mHmWheelDataInfo.index.times(mHmWheelDataInfo.multiple)
            mListener.onClickConfirm(result)
            dismiss()
        }
        countWheelView = findViewById(R.id.countWheelView)

        countWheelView.init()

        countWheelView.adapter = ListWheelAdapter(countList)
        // mSelectIndex is a position in countList, not a value, so with the generated list 0
        // selects the entry 1.
        countWheelView.currentItem = mSelectIndex

    }


    interface OnClickConfirmListener {
        fun onClickConfirm(count: Int)
    }
}
