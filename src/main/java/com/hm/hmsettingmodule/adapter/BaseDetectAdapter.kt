/*
 * Builds a multi-type RecyclerView adapter for a detection-settings list, where each DetectItem's
 * itemType picks one of five row layouts. convert sends each row to a private bind helper. Each
 * helper binds a ViewBinding onto the recycled itemView, fills text, visibility and sensitivity
 * state from the item, and attaches listeners. Those listeners pass the binding, the item and the
 * live adapter position to hooks. onArrowItemClick and onRVSubItemClick are abstract, so a
 * subclass must implement them; the other hooks do nothing by default, and the intercept hook
 * returns false. Subclasses can call the protected sensitivity helpers to redraw a bar after
 * changing its value.
 */
package com.hm.hmsettingmodule.adapter

import android.view.View
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.hm.hmsettingmodule.bean.detect.ARROW_ITEM
import com.hm.hmsettingmodule.bean.detect.PROGRESS_BAR_FIVE_ITEM
import com.hm.hmsettingmodule.bean.detect.PROGRESS_BAR_ITEM
import com.hm.hmsettingmodule.bean.detect.RV_ITEM
import com.hm.hmsettingmodule.bean.detect.SWITCH_ITEM
import com.hm.hmsettingmodule.bean.detect.DetectItem
import com.hm.hmsettingmodule.bean.detect.DetectServiceItem
import com.hm.hmsettingmodule.databinding.DetectCheckBoxItemBinding
import com.hm.hmsettingmodule.databinding.DetectSensitivityItemBinding
import com.hm.resourcesmodule.R
import com.hm.toolconfig.databinding.DetectSensitivityFiveItemBinding
import com.hm.toolconfig.databinding.HmLeftTitleRvItemBinding
import com.hm.toolconfig.databinding.HmLeftTvRightSwitchItemBinding
import com.hm.toolconfig.databinding.HmLeftTvRightTvIconItemBinding

/**
 * The passed list becomes the adapter's data, and each element's itemType must be one of the five
 * constants registered in init to get a matching layout.
 */
abstract class BaseDetectAdapter(data: MutableList<DetectItem>) :
    BaseMultiItemQuickAdapter<DetectItem, BaseViewHolder>(data) {

    /**
     * Each bind helper calls bind() for one binding class on the layout registered here for that
     * type. If a type were paired with a different layout, bind() would throw because the views it
     * expects are missing.
     */
    init {
        addItemType(SWITCH_ITEM, com.hm.toolconfig.R.layout.hm_left_tv_right_switch_item)
        addItemType(ARROW_ITEM, com.hm.toolconfig.R.layout.hm_left_tv_right_tv_icon_item)
        addItemType(RV_ITEM, com.hm.toolconfig.R.layout.hm_left_title_rv_item)
        addItemType(PROGRESS_BAR_ITEM, com.hm.hmsettingmodule.R.layout.detect_sensitivity_item)
        addItemType(PROGRESS_BAR_FIVE_ITEM, com.hm.toolconfig.R.layout.detect_sensitivity_five_item)
    }

    override fun convert(holder: BaseViewHolder, item: DetectItem) {
        // There is no else branch, so an item whose itemType is none of the five constants is left
        // unbound.
        when (item.itemType) {
            SWITCH_ITEM -> bindSwitchItem(holder, item)
            ARROW_ITEM -> bindArrowItem(holder, item)
            RV_ITEM -> bindRVItem(holder, item)
            PROGRESS_BAR_ITEM -> bindBarItem(holder, item)
            PROGRESS_BAR_FIVE_ITEM -> bindFiveBarItem(holder, item)
        }
    }

    private fun bindArrowItem(holder: BaseViewHolder, item: DetectItem) {
        val arrowItemBinding = HmLeftTvRightTvIconItemBinding.bind(holder.itemView)
        arrowItemBinding.iconLeftTopTv.text = item.title
        // Both branches set visibility because holders are recycled: a row with a description
        // reused for one without must have its second line hidden again.
        if (item.desc.isEmpty()) {
            arrowItemBinding.iconLeftBottomTv.visibility = View.GONE
        } else {
            arrowItemBinding.iconLeftBottomTv.visibility = View.VISIBLE
            arrowItemBinding.iconLeftBottomTv.text = item.desc
        }
        arrowItemBinding.iconRightTv.text = item.value
        // The position is read when the click happens, not when the row is bound, so it follows
        // later inserts and removals rather than a stale index.
        arrowItemBinding.root.setOnClickListener {
            onArrowItemClick(arrowItemBinding, item, holder.bindingAdapterPosition)
        }
    }

    /**
     * Subclasses must handle arrow-row taps; the binding is passed so they can update the row in
     * place.
     */
    abstract fun onArrowItemClick(itemBinding:HmLeftTvRightTvIconItemBinding,item: DetectItem, position:Int)

    private fun bindBarItem(
        holder: BaseViewHolder,
        item: DetectItem
    ) {
        val barItemBinding = DetectSensitivityItemBinding.bind(holder.itemView)
        barItemBinding.titleTv.text = item.title
        bindSensitivity(barItemBinding, item.sensitivity)
        // Only the stop-tracking callback does anything, so a drag produces a single hook call on
        // release, carrying the bar's final progress.
        barItemBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val currentProgress = barItemBinding.seekBar.progress
                onBarItemStopTrackingTouch(
                    currentProgress,
                    barItemBinding,
                    item,
                    holder.bindingAdapterPosition
                )
            }
        })
    }

    /**
     * With this default the thumb stays wherever the user released it; a subclass that snaps to
     * fixed levels must set progress and redraw itself.
     */
    open fun onBarItemStopTrackingTouch(progress:Int,itemBinding:DetectSensitivityItemBinding,item: DetectItem, position:Int){

    }
    /**
     * Works the same way as bindBarItem, but uses the five-level layout and bindFiveSensitivity.
     */
    private fun bindFiveBarItem(
        holder: BaseViewHolder,
        item: DetectItem
    ) {
        val barItemBinding = DetectSensitivityFiveItemBinding.bind(holder.itemView)
        barItemBinding.titleTv.text = item.title
        bindFiveSensitivity(barItemBinding, item.sensitivity)
        barItemBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val currentProgress = barItemBinding.seekBar.progress
                onFiveBarItemStopTrackingTouch(
                    currentProgress,
                    barItemBinding,
                    item,
                    holder.bindingAdapterPosition
                )
            }
        })
    }

    /**
     * The default does nothing on release, so the five-level bar is not snapped or saved unless a
     * subclass overrides this.
     */
    open fun onFiveBarItemStopTrackingTouch(progress:Int,itemBinding:DetectSensitivityFiveItemBinding,item: DetectItem, position:Int){

    }

    private fun bindRVItem(
        holder: BaseViewHolder,
        item: DetectItem
    ) {
        val rvItemBinding = HmLeftTitleRvItemBinding.bind(holder.itemView)
        rvItemBinding.titleTv.text = item.title
        // A new layout manager and a new nested adapter are created on every bind, so the nested
        // list always shows the item's current subService.
        rvItemBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // toMutableList copies the list but not its elements, so toggling openFlag on a sub item
        // changes the same DetectServiceItem held in the outer item's subService.
        val rvAdapter: BaseQuickAdapter<DetectServiceItem, BaseViewHolder> =
            object : BaseQuickAdapter<DetectServiceItem, BaseViewHolder>(
                com.hm.hmsettingmodule.R.layout.detect_check_box_item,
                item.subService?.toMutableList()
            ) {
                // holder and item here shadow the outer parameters; they refer to the nested row
                // and its DetectServiceItem.
                override fun convert(holder: BaseViewHolder, item: DetectServiceItem) {
                    val itemBinding = DetectCheckBoxItemBinding.bind(holder.itemView)
                    itemBinding.detectIv.setImageResource(item.iconRes)
                    itemBinding.detectTv.text = item.title
                    // The check icon is drawn from openFlag at bind time; after a tap,
                    // onRVSubItemClick must redraw it through the passed binding.
                    val checkRes = if (item.openFlag) {
                        R.drawable.ic_switch_checked
                    } else {
                        R.drawable.ic_switch_unchecked
                    }
                    itemBinding.checkBoxIv.setImageResource(checkRes)
                    itemBinding.root.setOnClickListener {
                        // subPosition is the index within the nested list, not the row's position
                        // in this adapter.
                        onRVSubItemClick(itemBinding, item, holder.bindingAdapterPosition)
                    }
                }
            }
        rvItemBinding.recyclerView.adapter = rvAdapter
    }

    abstract fun onRVSubItemClick(subBinding:DetectCheckBoxItemBinding, subItem:DetectServiceItem, subPosition:Int)

    private fun bindSwitchItem(holder: BaseViewHolder, item: DetectItem) {
        val itemBinding = HmLeftTvRightSwitchItemBinding.bind(holder.itemView)
        itemBinding.switchLeftTopTv.text = item.title
        if (item.desc.isEmpty()){
            itemBinding.leftBottomTv.visibility = View.GONE
        }else{
            itemBinding.leftBottomTv.text = item.desc
            itemBinding.leftBottomTv.visibility = View.VISIBLE
        }
        // The displayed switch is set from openFlag; it is not written back to the item when
        // toggled.
        itemBinding.switchRightSwich.isChecked = item.openFlag

        //通过遮罩点击切换开关，切换前可由 onInterceptSwitchChecked 拦截
        itemBinding.switchMask.setOnClickListener {
            // The intercept hook sees the state before the toggle. For example, if the switch
            // shows on and the hook returns false, the switch is set off and
            // onSwitchItemCheckedChanged receives false.
            val interceptStatus = onInterceptSwitchChecked(itemBinding.switchRightSwich.isChecked, itemBinding, item, holder.bindingAdapterPosition)
            if (!interceptStatus) {
                val isChecked = !itemBinding.switchRightSwich.isChecked
                itemBinding.switchRightSwich.isChecked = isChecked
                onSwitchItemCheckedChanged(isChecked,itemBinding,item,holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * Returning true cancels the toggle: the switch keeps its state and onSwitchItemCheckedChanged
     * is not called.
     */
    open fun onInterceptSwitchChecked(isChecked:Boolean,itemBinding:HmLeftTvRightSwitchItemBinding,item: DetectItem, position:Int):Boolean{
        return false
    }

    open fun onSwitchItemCheckedChanged(isChecked:Boolean,itemBinding:HmLeftTvRightSwitchItemBinding,item: DetectItem, position:Int){

    }

    /**
     * Maps the five levels to progress 0, 25, 50, 75 and 100, one icon each, and lights that many
     * points from the left. For example, HIGH gives progress 75 with points 1 to 4 on. A value
     * that matches none of the five changes nothing, so the views keep what they last showed.
     */
    protected fun bindFiveSensitivity(
        mBinding: DetectSensitivityFiveItemBinding,
        sensitivityInt: Int
    ) {
        val sensitivity = SensitivityFiveRange.valueOfInt(sensitivityInt)
        if (sensitivity == SensitivityFiveRange.LOWEST) {
            mBinding.seekBar.progress = 0
            mBinding.sensitivityIv.setImageResource(R.mipmap.ic_sensitivity_0)
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point4.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point5.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
        } else if (sensitivity == SensitivityFiveRange.LOW) {
            mBinding.seekBar.progress = 25
            mBinding.sensitivityIv.setImageResource(R.mipmap.ic_sensitivity_25)
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point4.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point5.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
        } else if (sensitivity == SensitivityFiveRange.MIDDLE) {
            mBinding.seekBar.progress = 50
            mBinding.sensitivityIv.setImageResource(R.mipmap.ic_sensitivity_50)
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point4.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point5.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
        } else if (sensitivity == SensitivityFiveRange.HIGH) {
            mBinding.seekBar.progress = 75
            mBinding.sensitivityIv.setImageResource(R.mipmap.ic_sensitivity_75)
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point4.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point5.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
        } else if (sensitivity == SensitivityFiveRange.HIGHEST) {
            mBinding.seekBar.progress = 100
            mBinding.sensitivityIv.setImageResource(R.mipmap.ic_sensitivity_100)
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point4.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point5.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
        }
    }

    /**
     * Three-level form: LOW, MIDDLE and HIGH map to progress 0, 50 and 100 with one, two or three
     * points on. Any other result, such as UNKNOWN, leaves the views untouched.
     */
    protected fun bindSensitivity(mBinding: DetectSensitivityItemBinding, sensitivityInt: Int) {
        val sensitivity = Sensitivity.valueOfInt(sensitivityInt)
        if (sensitivity == Sensitivity.LOW) {
            mBinding.seekBar.progress = 0
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
        } else if (sensitivity == Sensitivity.MIDDLE) {
            mBinding.seekBar.progress = 50
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
        } else if (sensitivity == Sensitivity.HIGH) {
            mBinding.seekBar.progress = 100
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
        }
    }

}
