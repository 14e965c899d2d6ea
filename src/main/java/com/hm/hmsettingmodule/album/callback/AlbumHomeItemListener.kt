package com.hm.hmsettingmodule.album.callback

import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean

/**
 * The type passed to onClick is one of the AlbumJumpType constants; the numbers documented below
 * match those constants exactly.
 */
interface AlbumHomeItemListener {
    /**
     * 点击事件监听
     *
     * @param type 0 未知
     *             1 播放视频详情
     *             2 跳转到图片详情页面
     *             3 跳转到当前日期更多页面
     * @param videoInfo 视频文件信息 type =1,3的需要
     * @param picInfo 图片信息 type =2的需要
     */
    fun onClick(type: Int, videoInfo: AIAlbumVideoBean?, picInfo: AIAlbumPicBean?)

    /**
     * 编辑模式下选择监听
     *
     * @param info 图片信息
     * @param isSelected true 选中
     *                   false 取消
     */
    fun onSelect(info: AIAlbumPicBean, isSelected: Boolean)
}
