/*
 * Turns an SdcardTimeContent into a flat list of settings rows and binds each row according to its
 * runtime class. convertObjectToList lays out the rows in order: time rows, then an optional
 * placeholder header, then weekday rows. The lambdas passed to BaseAdapter map each element to a
 * view type and a layout, and bindView sends each row to one binder per type. Tapping a START or
 * END row's title opens a TimeSelectDialog, writes the chosen time back into the entity and calls
 * clickListener. Checkbox rows keep the entity's isChecked in step with the CheckBox, so the
 * entities hold the edited state across rebinds.
 */
package com.hm.hmsettingmodule.adapter

import com.lxj.xpopup.XPopup
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.bean.sdcardaddtime.SdcardTimeContent
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemCheckoutEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigPlaceholderEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.textview.AutoWrapTextView
import com.hm.toolconfig.utils.IconResourceMapper
import com.hm.utils.HmLogUtils
import com.torrelia.care.viewer.dialog.TimeSelectDialog

/**
 * These tags only need to be distinct values, because getItemType and getLayoutId must agree on
 * them. Any other item class or view type throws IllegalArgumentException.
 */
private const val TAG_ITEM = 0
private const val TAG_PLACEHOLDER = 1
private const val TAG_CHECKOUT_ITEM = 2

class SdcardAddTimeAdapter(private val context: Context, private val clickListener: () -> Unit) :
    BaseAdapter<Any>(
        getItemType = { item ->
            when (item) {
                is ConfigItemEntity -> TAG_ITEM
                is ConfigPlaceholderEntity -> TAG_PLACEHOLDER
                is ConfigItemCheckoutEntity -> TAG_CHECKOUT_ITEM
                else -> throw IllegalArgumentException("Invalid item type")
            }
        },
        getLayoutId = { viewType ->
            when (viewType) {
                TAG_ITEM -> R.layout.item_config_entity
                TAG_PLACEHOLDER -> R.layout.item_config_placeholder
                TAG_CHECKOUT_ITEM -> R.layout.item_config_checkout
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }
    ) {

    // The order of rows is fixed. For example, two time entries, a placeholder and seven week
    // entries give ten rows, with the header at index 2. Null lists and a null placeholder are
    // skipped. Any item that is not SdcardTimeContent passes through as a one-element list.
    override fun convertObjectToList(item: Any): List<Any> {
        return if (item is SdcardTimeContent) {
            val list = mutableListOf<Any>()
            item.timeList?.let { list.addAll(it) }
            item.placeholderEntity?.let { list.add(it) } // Add placeholder if not null

            item.weekList?.let { list.addAll(it) }
            list
        } else {
            listOf(item)
        }
    }

    // Each branch matches one of the classes accepted by getItemType, so the layout inflated for a
    // row always fits its binder.
    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is ConfigItemEntity -> {
                bindConfigItemEntity(view, item, position)

            }

            is ConfigPlaceholderEntity -> {
                bindConfigPlaceholderEntity(view, item, position)

            }

            is ConfigItemCheckoutEntity -> {
                bindConfigItemCheckoutEntity(view, item, position)
            }

            else -> {
                //normally, we won't reach here
                throw IllegalArgumentException("Invalid item type")
            }
        }

    }

    private fun bindConfigItemCheckoutEntity(view: View, item: ConfigItemCheckoutEntity, position: Int) {
        HmLogUtils.d("bindConfigItemCheckoutEntity")
        val messageFilterCl: ConstraintLayout = view.findViewById(R.id.message_filter_cl)
        val messageFilterTitleTv: TextView = view.findViewById(R.id.message_filter_title_tv)
        val messageFilterIvCheckbox: CheckBox = view.findViewById(R.id.message_filter_iv_checkbox)
        messageFilterTitleTv.text = item.configTitle
        val controlsBg = (IconResourceMapper.getControlsBg(item.orderType, messageFilterCl, context))
        messageFilterCl.background = ContextCompat.getDrawable(context, controlsBg)
        // The listener is set before isChecked is assigned, so a recycled view drops the previous
        // item's listener first. Otherwise that old listener would fire on the assignment and
        // write this item's state into the old entity. The new listener's own callback just writes
        // back the same value.
        messageFilterIvCheckbox.setOnCheckedChangeListener { _, isChecked -> item.isChecked = isChecked }
        messageFilterIvCheckbox.isChecked = item.isChecked
        HmLogUtils.d ("messageFilterIvCheckbox.isChecked ${messageFilterIvCheckbox.isChecked}")
        // Tapping the title flips the entity first and then pushes the value to the CheckBox. The
        // CheckBox listener then fires with the same value, so the two stay equal.
        messageFilterTitleTv.setOnClickListener {
            item.isChecked = !item.isChecked
            messageFilterIvCheckbox.isChecked = item.isChecked
        }

    }

    private fun bindConfigPlaceholderEntity(view: View, item: ConfigPlaceholderEntity, position: Int) {
        val sdTimeRecordModeTitleTv: TextView = view.findViewById(R.id.sd_time_record_mode_title_tv)
        sdTimeRecordModeTitleTv.text = item.title
    }


    private fun bindConfigItemEntity(view: View, configItemEntity: ConfigItemEntity, position: Int) {
        val firstItemCl: ConstraintLayout = view.findViewById(R.id.first_item_cl)
        val recordingModeNameTv: AutoWrapTextView = view.findViewById(R.id.recording_mode_name_tv)
        val recordingModeValueTv: AutoWrapTextView = view.findViewById(R.id.recording_mode_value_tv)
        val recordingModeEntryIv: ImageView = view.findViewById(R.id.recording_mode_entry_iv)
        recordingModeNameTv.setText(configItemEntity.configTitle)
        recordingModeValueTv.setText(configItemEntity.configName)
        val controlsBg = configItemEntity.orderType?.let { orderType ->
                IconResourceMapper.getControlsBg(
                    orderType,
                    firstItemCl,
                    context
                )
            }

        firstItemCl.background = controlsBg?.let { bgResId ->
            ContextCompat.getDrawable(context, bgResId)
        }
        // Only the name view handles clicks, and only START and END rows respond. Any other
        // configType ignores the tap.
        recordingModeNameTv.setOnClickListener {
            when (configItemEntity.configType) {
                ConfigType.START -> {
                    XPopup.Builder(context)
                        .asCustom(
                            TimeSelectDialog(context, object : TimeSelectDialog.OnClickConfirmListener {
                                // The chosen time is kept in configItemEntity.configName, so
                                // rebinding the row shows it, and clickListener is told.
                                override fun onClickConfirm(hour: Int, minute: Int) {
                                    // Minutes are padded to two digits but hours are not. For
                                    // example, hour 7 and minute 5 give "7:05", and hour 14 and
                                    // minute 30 give "14:30". The value view is updated directly
                                    // because the list is not refreshed here.
                                    configItemEntity.configName = "$hour:${minute.toString().padStart(2, '0')}"
                                    recordingModeValueTv.setText(configItemEntity.configName)
                                    clickListener()
                                }
                            })
                        )
                        .show()
                }

                // This branch works like START. Both branches write the same configName field, so
                // which bound a row edits depends only on its configType.
                ConfigType.END -> {
                    XPopup.Builder(context)
                        .asCustom(
                            TimeSelectDialog(context, object : TimeSelectDialog.OnClickConfirmListener {
                                override fun onClickConfirm(hour: Int, minute: Int) {
                                    configItemEntity.configName = "$hour:${minute.toString().padStart(2, '0')}"
                                    recordingModeValueTv.setText(configItemEntity.configName)
                                    clickListener()
                                }
                            })
                        )
                        .show()
                }

                else -> {
                }
            }
        }
    }
}
