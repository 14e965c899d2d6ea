/*
 * Flattens a SettingContent into one mixed list of setting rows and binds each row by its class.
 * Each row gets a view type, a layout and a bind method. Card items with cardIv 1, 5, 6 or 7 use
 * the detect-card layout; other card items use the plain card layout. Row clicks open screens
 * through JumpManager or CommonWebActivity, passing the adapter's deviceId and, for sharing,
 * groupId. The button row reports the user's pop-up choice through the result callback. The camera
 * row's helper view is kept in settingBindViewMap under key 0, so the update methods only reach it
 * after that row has been bound.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.hm.base.constant.IntentCode
import com.hm.base.BaseAdapter
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.SettingButtonEntity
import com.hm.hmsettingmodule.bean.setting.SettingContent
import com.hm.hmsettingmodule.bean.setting.data.CameraAbilityType
import com.hm.hmsettingmodule.bean.setting.data.CameraEntity
import com.hm.hmsettingmodule.bean.setting.data.CardItemEntity
import com.hm.hmsettingmodule.bean.setting.data.SetItemEntity
import com.hm.hmsettingmodule.bean.setting.data.SetType
import com.hm.hmsettingmodule.bindview.SettingCameraView
import com.hm.resourcesmodule.R.color
import com.hm.resourcesmodule.R.dimen
import com.hm.resourcesmodule.R.mipmap
import com.hm.resourcesmodule.R.string
import com.hm.toolconfig.R as ToolConfigR
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.button.HmButton
import com.hm.toolconfig.pop.HmPop
import com.hm.toolconfig.textview.AutoWrapTextView
import com.hm.toolconfig.utils.IconResourceMapper
import com.bumptech.glide.load.MultiTransformation
import web.CommonWebActivity

/**
 * The result callback gets true when the confirm pop-up is confirmed and false when it is
 * cancelled. The getItemType lambda throws for any item class it does not list, so every item must
 * be one of those five classes.
 */
class SettingAdapter(
    private val context: Context,
    private val deviceId: String,
    private val groupId: String,
    private val result: (Boolean) -> Unit
) : BaseAdapter<Any>(
    getItemType = { item ->
        when (item) {
            is ConfigItemEntity    -> SettingContent.SET_ALBUM
            is CameraEntity -> SettingContent.SET_CAMERA
            // 1/5/6/7 为检测类卡片
            is CardItemEntity  -> if ( item.cardIv  == 1
                || item.cardIv == 5
                || item.cardIv == 6
                || item.cardIv == 7
            ) {
                // Example: a CardItemEntity with cardIv 5 gets SET_CARD_ITEM2, while cardIv 2 or 3
                // falls through to SET_CARD_ITEM.
                SettingContent.SET_CARD_ITEM2
            } else {
                SettingContent.SET_CARD_ITEM
            }

            is SetItemEntity   -> SettingContent.SET_ITEM
            is SettingButtonEntity  -> SettingContent.SET_BUTTON

            else -> throw IllegalArgumentException("Invalid item type")
        }
    },
    getLayoutId = {
        when (it) {
            // Each view type maps to exactly one layout, and each bind method looks up view ids
            // that exist only in its matching layout.
            SettingContent.SET_CAMERA -> R.layout.item_setting_camera //SettingCameraView
            SettingContent.SET_CARD_ITEM -> R.layout.item_setting_card //Ui-CardView
            SettingContent.SET_CARD_ITEM2 -> R.layout.item_setting_detect_card
            SettingContent.SET_ITEM -> ToolConfigR.layout.item_config_set
            SettingContent.SET_BUTTON -> ToolConfigR.layout.item_config_button
            SettingContent.SET_ALBUM -> R.layout.item_setting_album
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
) {
    // Only the camera branch of bindView writes to this map, always under key 0. Each rebind
    // replaces the entry with the newest SettingCameraView.
    private val settingBindViewMap = mutableMapOf<Int,Any>()

    // The branch order and the cardIv test must stay in step with getItemType. Otherwise a card
    // would be bound against the other card layout, whose ids differ, and findViewById would
    // return null.
    override fun bindView(view: View, item: Any, position: Int) {
        if (item is SetItemEntity) {
            bindSetItemView(view, item, position)
            return
        }
        if (item is ConfigItemEntity){
            bindAlbumView(view, item, position)
            return
        }
        if (item is CardItemEntity){
            if (item.cardIv  == 1
                || item.cardIv == 5
                || item.cardIv == 6
                || item.cardIv == 7
            ){
                bindCardItem2View(view, item, position)
                return
            }else {
                bindCardItemView(view, item, position)
                return
            }
        }
        if (item is SettingButtonEntity){
            bindUISetItemView(view, item, position)
            return
        }
        if (item is CameraEntity){
            // A new SettingCameraView wraps the item on every bind, and it replaces the helper
            // stored by the previous bind.
            val cameraView = SettingCameraView(context,item)
            cameraView.bindCameraView(view)
            // Key 0 is the entityId that updateCameraAbility and updateCameraName must be given.
            settingBindViewMap.put(0, cameraView)
        }
    }

    /**
     * 相册
     * */
    private fun bindAlbumView(view: View, data: ConfigItemEntity, position: Int) {
        val tvTitle =  view.findViewById<TextView>(R.id.tv_title)
        val tvSettingManager =  view.findViewById<TextView>(R.id.tv_setting_manager)
        val ivAlbum =  view.findViewById<ImageView>(R.id.iv_album)
        val clAlbum =  view.findViewById<ConstraintLayout>(R.id.cl_album)

        tvTitle.text = data.configTitle

        tvSettingManager.text = data.configName

        // The image is always the launcher mipmap, cropped to a circle, whatever the item's data.
        val circularBorder = MultiTransformation(CircleCrop())
        Glide.with(context)
            .load(mipmap.ic_launcher)
            .transform(circularBorder)
            .into(ivAlbum)

        // The item's own deviceId is sent here, not the adapter's, and deviceShare is passed under
        // the key "owner".
        clAlbum.setOnClickListener {
            JumpManager.instance
                .build("/setting/time_album_activity")
                .withString("deviceId", data.deviceId)
                .withBoolean("owner", data.deviceShare)
                .go()
        }
    }

    /**
     * 卡片项绑定视图
     * @param view 待绑定视图
     * @param data 待绑定数据
     * @param position 数据所在集合位置
     * */
    private fun bindCardItemView(view: View, data: CardItemEntity, position: Int) {
        val cl = view.findViewById<ConstraintLayout>(R.id.cl_light)
        val tvMessageName = view.findViewById<TextView>(R.id.tv_card_name)
        val tvMessageDesc = view.findViewById<AutoWrapTextView>(R.id.tv_message_desc)
        val ivMessageCategory = view.findViewById<ImageView>(R.id.iv_card_category)

        tvMessageName.text = data.cardTitle
        // Rows are reused, so the first bind stores the layout's original start margin in a tag.
        // Every later bind restores that margin, which keeps the notification card's wider margin
        // from leaking into a reused row. Example: the first bind stores 16 px; a cardIv 3 bind
        // sets the dimen value; a later cardIv 2 bind puts 16 px back.
        val defaultParams = cl.layoutParams as? ViewGroup.MarginLayoutParams
        if (defaultParams != null) {
            if (cl.getTag(R.id.cl_light) == null) cl.setTag(R.id.cl_light, defaultParams.marginStart)
            defaultParams.marginStart = cl.getTag(R.id.cl_light) as Int
            cl.layoutParams = defaultParams
        }
        // 2 为电量卡片，3 为通知卡片
        if (data.cardIv == 2) {
            // The battery level is shown as a percentage, so batteryPower 80 displays as "80%".
            tvMessageDesc.setText("${data.batteryPower}%")
        }else if (data.cardIv == 3) {
            val layoutParams = cl.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.marginStart = cl.context.resources.getDimensionPixelSize(dimen.setting_card_margin_start)
                cl.layoutParams = layoutParams
            }
            tvMessageDesc.setText(data.cardState)
        }else {
            tvMessageDesc.setText(data.cardState)
        }
        // The category icon is chosen from cardIv alone.
        ivMessageCategory.setImageResource(IconResourceMapper.getSettingIconResId(data.cardIv))

        // Only cardIv 3 and 4 lead anywhere; a click on any other plain card does nothing.
        cl.setOnClickListener {
            when (data.cardIv) {
                // This is the only card route that is started with the context and
                // IntentCode.notifyFlag as a request code.
                3 -> {
                    // 1008 为通知设置的请求码
                    JumpManager.instance
                        .build("/setting/notify_set_activity")
                        .withString("deviceId", deviceId)
                        .go(context, IntentCode.notifyFlag)
                }
                4 -> {
                    JumpManager.instance
                        .build("/setting/light_set_activity")
                        .withString("deviceId", deviceId)
                        .go()
                }
            }
        }
    }

    /**
     * 检测类卡片项绑定视图
     * */
    private fun bindCardItem2View(view: View, data: CardItemEntity, position: Int) {
        val tvMessageName = view.findViewById<TextView>(R.id.tv_message_name)
        val ivMessageCategory = view.findViewById<ImageView>(R.id.iv_message_category)

        // There are five fixed icon slots, so at most five detect types are shown.
        val ivMessageTypeArray =
            arrayOf(
                view.findViewById<ImageView>(R.id.iv_message_type1),
                view.findViewById<ImageView>(R.id.iv_message_type2),
                view.findViewById<ImageView>(R.id.iv_message_type3),
                view.findViewById<ImageView>(R.id.iv_message_type4),
                view.findViewById<ImageView>(R.id.iv_message_type5)
            )

        val ivMorePattern = view.findViewById<TextView>(R.id.iv_more_pattern)

        tvMessageName.text = data.cardTitle
        val ivMessageTypes = ivMessageTypeArray.toList()

        ivMessageCategory.setImageResource(IconResourceMapper.getSettingIconResId(data.cardIv))

        // 检测列表为空时隐藏所有类型图标
        if (data.detectList?.isEmpty() == true) {
            // An empty list hides every slot.
            ivMessageTypes.forEach { it.visibility = View.GONE }
        } else {
            // A null list gives a count of 0, so the loop below hides all five slots. Example:
            // three entries show slots 0 to 2 and hide slots 3 and 4; eight entries show only the
            // first five.
            val availableCount = data.detectList?.size ?: 0
            ivMessageTypes.forEachIndexed { index, imageView ->
                if (index < availableCount) {
                    // This line runs only when availableCount is above zero, which requires
                    // detectList to be non-null.
                    val ivType = data.detectList!![index]
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(IconResourceMapper.getImageResource(ivType.typeId))
                } else {
                    imageView.visibility = View.GONE
                }
            }
        }

        // The "more" label is hidden on every bind, even when the list has more than five entries.
        ivMorePattern.visibility = View.GONE


        // The click listener sits on the whole row. Each of cardIv 1, 5, 6 and 7 opens its own
        // detection screen.
        view.setOnClickListener {
            when (data.cardIv) {
                1 -> {
                    JumpManager.instance
                        .build("/setting/basic_detect_activity")
                        .withString("deviceId", deviceId)
                        .go()
                }
                5 -> {
                    JumpManager.instance
                        .build("/setting/fish_detect")
                        .withString("deviceId", deviceId)
                        .go()
                }
                6 -> {
                    JumpManager.instance
                        .build("/setting/detect_list_setting")
                        .withString("deviceId", deviceId)
                        .go()
                }
                7 -> {
                    JumpManager.instance
                        .build("/setting/pir_detect")
                        .withString("deviceId", deviceId)
                        .go()
                }
            }
        }
    }

    /**
     *   设置项绑定
     * */
    private fun bindSetItemView(view: View, item: SetItemEntity, position: Int) {
        val setItemIV = view.findViewById<ImageView>(ToolConfigR.id.setting_item_iv)
        val settingItemName = view.findViewById<TextView>(ToolConfigR.id.setting_item_name)
        val settingItemArrow = view.findViewById<AutoWrapTextView>(ToolConfigR.id.setting_item_arrow)
        val settingItemNext = view.findViewById<ImageView>(ToolConfigR.id.setting_item_next_iv)
        val settingItemCl = view.findViewById<ConstraintLayout>(ToolConfigR.id.setting_item_cl)

        // getControlsBg returns a drawable resource id chosen from orderType. It is applied as the
        // row background before the text is set.
        val backgroundColor =
            IconResourceMapper.getControlsBg(item.orderType, settingItemCl, context)
        settingItemCl.background =
            ContextCompat.getDrawable(context, backgroundColor)

        settingItemName.text = item.setTitle
        // The subtitle is hidden when it is empty, so no blank text is left on the row.
        if (item.subTitle.isNotEmpty()) {
            settingItemArrow.visibility = View.VISIBLE
            settingItemArrow.setText(item.subTitle)
        } else {
            settingItemArrow.visibility = View.GONE
        }
        setItemIV.setImageResource(IconResourceMapper.getSettingIvResId(item.setItemIv))

        settingItemCl.setOnClickListener {
            // Share is the only route that also passes groupId. SmartServices and FLOW open web
            // pages built from deviceId instead of native screens. Any other SetType ignores the
            // click.
            when (item.setType) {
                SetType.Share -> {
                    JumpManager.instance
                        .build("/setting/device_share_activity")
                        .withString("groupId", groupId)
                        .withString("deviceId", deviceId)
                        .go()
                }

                SetType.PTZ -> {
                    JumpManager.instance
                        .build("/setting/camera_set_activity")
                        .withString("deviceId", deviceId)
                        .go()
                }

                SetType.Storage -> {
                    JumpManager.instance
                        .build("/setting/device_save_activity")
                        .withString("deviceId", deviceId)
                        .go()

                }

                SetType.Light -> {
                    JumpManager.instance
                        .build("/setting/light_set_activity")
                        .withString("deviceId", deviceId)
                        .go()
                }

                SetType.Battery -> {
                    JumpManager.instance
                        .build("/setting/device_battery_activity")
                        .withString("deviceId", deviceId)
                        .go()
                }

                SetType.Audio -> {
                    JumpManager.instance
                        .build("/setting/audio_set_activity")
                        .withString("deviceId", deviceId)
                        .go()
                }

                SetType.Graphics -> {
                    JumpManager.instance
                        .build("/setting/picture_set_activity")
                        .withString("deviceId", deviceId)
                        .go()
                }

                SetType.SmartServices -> {
                    CommonWebActivity.goToWeb(url = WebConstants.getSmartServiceUrl(deviceId))
                }

                SetType.FLOW -> {
                    CommonWebActivity.goToWeb(url = WebConstants.getFlowManagerUrl(deviceId))
                }

                else -> {}
            }

        }
    }

    /**
     *   按钮项绑定，点击后弹出确认弹窗
     * */
    private fun bindUISetItemView(view: View, data: SettingButtonEntity, position: Int) {
        // The button label comes from the entity's textView field.
        val hbtnSetButton = view.findViewById<HmButton>(ToolConfigR.id.hbtn_set_button)
        hbtnSetButton.setButtonText(data.textView)
        hbtnSetButton.setOnClickListener {
            // Nothing is decided here; the adapter only forwards the user's choice through result,
            // with false on cancel and true on confirm.
            HmPop.homeDeviceStatePop(
                context = context,
                radius= 30F,
                titleColor = ContextCompat.getColor(context, color.pop_text),
                contentColor = ContextCompat.getColor(context, color.pop_text),
                cancelColor = ContextCompat.getColor(context, color.pop_text),
                confirmColor = ContextCompat.getColor(context, color.pop_confirm),
                title = context.getString(string.device_pop_title),
                content = context.getString(string.device_pop_content),
                cancel = context.getString(string.cancel),
                confirm = context.getString(string.confirm),
                onCancel = { result(false) },
                onConfirm = { result(true) })

        }

    }

    // A SettingContent becomes a single list in a fixed order: camera, config item, cards, then
    // the remaining fields. Null fields are skipped. Example: a camera, three cards, two set items
    // and a button give [camera, card, card, card, set, set, button]. Any other object becomes a
    // one-item list.
    override fun convertObjectToList(item: Any): List<Any> {
        return if (item is SettingContent) {
            val list = mutableListOf<Any>()
            item.cameraEntity?.let { list += it}
            item.configItemEntity?.let { list += it}
            item.cardItemEntity?.let { list.addAll(it) }
            item.uiCameraEntity?.let { list += it}
            item.setItemEntity?.let { list.addAll(it) }
            item.setItemCapabilityModel?.let { list += it }
            item.cardItemCapabilityModel?.let { list += it }
            item.cameraCapability?.let { list += it }
            item.uiCardItemEntity?.let { list += it }
            item.uiSetItemEntity?.let { list += it }
            item.buttonEntity?.let { list += it }
            list
        } else {
            listOf(item)
        }
    }

    // Nothing happens if no camera row has been bound yet. Any entityId other than 0 finds
    // nothing, because only key 0 is ever written.
    fun updateCameraAbility(cameraAbilityList: List<CameraAbilityType>, entityId:Int){
        val cameraView = settingBindViewMap[entityId]
        if (cameraView!=null && cameraView is SettingCameraView){
            cameraView.updateCameraAbility(cameraAbilityList)
        }
    }

    fun updateCameraName(deviceName:String, entityId:Int){
        val cameraView = settingBindViewMap[entityId]
        if (cameraView!=null && cameraView is SettingCameraView){
            cameraView.updateCameraStatus(deviceName)
        }
        // The whole list is refreshed even when no camera view was found. That refresh rebinds the
        // camera row and replaces the stored helper.
        notifyDataSetChanged()

    }

    fun updateCardItemEntity(cardItemEntity: CardItemEntity) {
        // The match is made on cardIv, and only the first card with that value is replaced. Only
        // that row is refreshed, and an update with no match is ignored.
        val index = item.indexOfFirst { it is CardItemEntity && it.cardIv == cardItemEntity.cardIv }
        if (index != -1) {
            item[index] = cardItemEntity
            notifyItemChanged(index)
        }
    }

}
