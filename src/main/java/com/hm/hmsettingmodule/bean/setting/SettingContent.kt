/*
 * Carries one row of the parameter-settings list. Every field is nullable and defaults to null, so
 * a caller can fill only the pieces one layout needs. The camera, card-item and set-item layouts
 * each get three fields: raw data, a UI wrapper for whole-layout handling and a device capability
 * model. A button entity covers multi-button clicks. No field records which layout a row uses, so
 * the matching constant is kept alongside the row.
 */
package com.hm.hmsettingmodule.bean.setting

import com.hm.hmsettingmodule.bean.SettingButtonEntity
import com.hm.hmsettingmodule.bean.setting.data.CameraEntity
import com.hm.hmsettingmodule.bean.setting.data.CardItemEntity
import com.hm.hmsettingmodule.bean.setting.data.SetItemEntity
import com.hm.hmsettingmodule.bean.setting.load.UICameraEntity
import com.hm.hmsettingmodule.bean.setting.load.UICardItemEntity
import com.hm.hmsettingmodule.bean.setting.load.UISetItemEntity
import com.hm.hmsettingmodule.bean.setting.thing.CameraCapability
import com.hm.hmsettingmodule.bean.setting.thing.CardItemCapabilityModel
import com.hm.hmsettingmodule.bean.setting.thing.SetItemCapabilityModel
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity

/**
 * 参数设置，recyclerview的内容实体类
 * */
class SettingContent(
    val cameraEntity: CameraEntity? = null,
    //布局二
    val configItemEntity: ConfigItemEntity? = null,
    //布局一点集合
    val cardItemEntity: List<CardItemEntity>? = null,
    //布局三
    val setItemEntity: List<SetItemEntity>? = null,
    //提供布局一整体处理的实体类
    val uiCardItemEntity: UICardItemEntity?=null,
    //提供布局三整体处理的实体类
    val uiSetItemEntity: UISetItemEntity?=null,
    //提供camera整体处理的实体类
    val uiCameraEntity: UICameraEntity?=null,
    //设备能力集-CardItem
    val cardItemCapabilityModel: CardItemCapabilityModel? = null,
    //设备能力集-SetItem
    val setItemCapabilityModel: SetItemCapabilityModel? = null,
    //设备能力集-Camera
    val cameraCapability: CameraCapability? = null,
    //多按钮点击响应事件
    val buttonEntity: SettingButtonEntity? = null
) {
    /**
     * The tags 0x00 to 0x05 number six layouts. SET_CARD_ITEM and SET_CARD_ITEM2 are two separate
     * card layouts, and SET_ITEM covers rows with a cover or a right-side icon. SET_ALBUM has no
     * dedicated field in this class.
     */
    companion object {
        //参数设置界面：摄像头界面
        const val SET_CAMERA = 0x00
        //参数设置界面：常用设置集合：卡片点一
        const val SET_CARD_ITEM = 0x01
        //参数设置界面：常用设置集合：卡片点二
        const val SET_CARD_ITEM2 = 0x02
        //参数设置界面：有封面或者到右侧图标布局
        const val SET_ITEM = 0x03
        //参数设置界面：按钮布局
        const val SET_BUTTON = 0x04
        // 参数设置界面：专辑
        const val SET_ALBUM = 0x05

    }
}
