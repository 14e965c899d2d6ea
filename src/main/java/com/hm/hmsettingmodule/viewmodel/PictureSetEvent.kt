/*
 * Defines the two events a picture settings page reacts to: an upgrade state string, or
 * LeftTvRight data to render.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.toolconfig.bean.lefttvrightitem.LeftTvRight

/**
 * Sealed, so a when over these events can match both subclasses without an else branch.
 */
sealed class PictureSetEvent {

    /**展示升级页面，需要传入状态*/
    class UpgradePictureState( val state: String):PictureSetEvent()
    /**展示主页面，需要传入数据*/
    class ShowPictureView( val pictureData: LeftTvRight): PictureSetEvent()
}
