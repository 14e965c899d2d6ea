/*
 * Binds one AIAlbumVideoBean into a home album row. It sizes the video cover, two thumbnails, the
 * third "more" tile and a split line from the screen width, then writes the duration and date and
 * loads each image through GlideImageManager. Clicks on the cover or the tiles go to an
 * AlbumHomeItemListener as AlbumJumpType codes. The listener is read only when a click happens, so
 * addOnClickListener may be called before or after bindView. Every bindView call resets visibility
 * and replaces the click handlers for the new model, so a recycled holder does not report the
 * previous item.
 */
package com.hm.hmsettingmodule.album.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.util.DateUtil
import com.evlevio.smarthome.viewer.util.ScaleUtils
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.album.callback.AlbumHomeItemListener
import com.hm.hmsettingmodule.album.callback.AlbumJumpType
import com.hm.hmsettingmodule.databinding.ItemAiAlbumLayoutBinding
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils

class AlbumHomeViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * When this is null, clicks are dropped silently.
     */
    private var mOnItemListener: AlbumHomeItemListener? = null
    private val mBinding: ItemAiAlbumLayoutBinding = ItemAiAlbumLayoutBinding.bind(itemView)

    /**
     * The day text must contain at least one "-", otherwise arr[1] throws. For example, "03-15"
     * gives dayView "03/" and monthView "15" followed by the month suffix string.
     */
    private fun parseDay(
        day: String,
        dayView: TextView,
        monthView: TextView
    ) {
        val arr = day.split("-")
        dayView.text = "${arr[0]}/"
        monthView.text = "${arr[1]}${itemView.context.getString(R.string.album_month_suffix)}"
    }


    /**
     * Replaces any earlier listener. Passing null stops click reporting.
     */
    fun addOnClickListener(listener: AlbumHomeItemListener?) {
        this.mOnItemListener = listener
    }

    /*
    @Param model 数据模型类
     */
    fun bindView(model: AIAlbumVideoBean) {
        val app = BaseApp.app
        // Available width is the screen width minus 120dp. For example, on a 1080px screen where
        // dip2px maps 1dp to 3px, scaWidth = 1080 - 360 = 720.
        val scaWidth = ScaleUtils.getScreenWidthInPx(app) - ScaleUtils.dip2px(app, 120f)
        val videoWidth = scaWidth
        // 16:9 height with integer division, which truncates. With 720 this gives 405.
        val videoHeight = videoWidth * 9 / 16
        // The two thumbnails split what remains after a 46dp gap. With 720 this gives (720 - 138)
        // / 2 = 291 wide and 291 * 9 / 16 = 163 high.
        val picWidth = (scaWidth - ScaleUtils.dip2px(app, 46f)) / 2
        val picHeight = picWidth * 9 / 16
        // moreWidth is only written to the log and never applied to a view.
        val moreWidth = ScaleUtils.dip2px(app, 30f)
        mBinding.iaPicOneIv.layoutParams =
            mBinding.iaPicOneIv.layoutParams.apply {
                width = picWidth
                height = picHeight
            }
        mBinding.iaPicTwoIv.layoutParams =
            mBinding.iaPicTwoIv.layoutParams.apply {
                width = picWidth
                height = picHeight
            }
        // The more tile gets only the thumbnail height; its width stays as the layout defines it.
        mBinding.iaPicMoreIv.layoutParams =
            mBinding.iaPicMoreIv.layoutParams.apply {
                height = picHeight
            }
        val lineLp = mBinding.iaSplitLineV.layoutParams
        // Without a video cover, the split line spans the thumbnail row minus 7dp (163 - 21 = 142
        // in the example). With a cover, it spans the video plus the thumbnail row plus 7dp (405 +
        // 163 + 21 = 589).
        val splitHeight = if (TextUtils.isEmpty(model.videoPicUrl)) {
            picHeight - ScaleUtils.dip2px(app, 7f)
        } else {
            // The video image is sized only in this branch because its container is hidden when
            // there is no cover URL.
            mBinding.aiAlbumVideoImg.layoutParams =
                mBinding.aiAlbumVideoImg.layoutParams.apply {
                    width = videoWidth
                    height = videoHeight
                }

            videoHeight + picHeight + ScaleUtils.dip2px(
                app, 7f
            )
        }

        lineLp.height = splitHeight
        mBinding.iaSplitLineV.layoutParams = lineLp
        HmLogUtils.d(
            "AlbumHomeViewHolder",
            "scaWidth:${ScaleUtils.getScreenWidthInPx(app)}"
        )



        HmLogUtils.d(
            "AlbumHomeViewHolder",
            "videoWidth:$videoWidth,videoHeight:$videoHeight,picWidth:$picWidth,picHeight:$picHeight,splitHeight:$splitHeight,moreWidth:$moreWidth"
        )
        // The root and every shown thumbnail are tagged with the video file id.
        mBinding.root.tag = model.videoFileId
        //更新时长信息
        mBinding.aiAlbumVideoTimeTxt.text = DateUtil.parseTimeMS(model.videoDuration)
        // Converts the date from the short format to the month-day format. A null result makes the
        // !! below throw.
        var day = DateUtil.dateString2dateString(
            model.date, DateUtil.DATE_FORMAT_SHORT,
            DateUtil.DATE_FORMAT_MM_DD
        )
        HmLogUtils.d("AlbumViewHolder", "day:$day")
        //更新日期信息
        val mDayView = mBinding.iaDayTv
        val mMonthView = mBinding.iaMonthTv
        parseDay(day!!, mDayView, mMonthView)

        //1.图片视频数据显示
        if (TextUtils.isEmpty(model.videoPicUrl)) {
            mBinding.iaVideoCl.visibility = View.GONE
        } else {
            mBinding.iaVideoCl.visibility = View.VISIBLE
            GlideImageManager.getInstance()
                .loadImageUrl(
                    app,
                    model.videoPicUrl,
                    mBinding.aiAlbumVideoImg,
                    ContextCompat.getDrawable(app, R.mipmap.ic_album_video_placeholder)
                )
        }
        //2.三张小图显示
        if (model.picList?.size ?: 0 == 0) {
            mBinding.iaPicCl.visibility = View.GONE
        } else {
            mBinding.iaPicCl.visibility = View.VISIBLE
        }
        // Each of the three slots is shown only when the list is long enough and that entry has a
        // non-empty URL. Otherwise it is made INVISIBLE, which keeps its space, unlike GONE. For
        // example, a two-item list shows slots one and two and hides the more tile.
        if ((model.picList?.size ?: 0) > 0) {
            HmLogUtils.d("AlbumViewHolder", "oneImg:${model.picList?.get(0)?.picDownloadUrl}")
            if (!TextUtils.isEmpty(model.picList?.get(0)?.picDownloadUrl)) {
                mBinding.iaPicOneIv.visibility = View.VISIBLE
                mBinding.iaPicOneIv.tag = model.videoFileId
                GlideImageManager.getInstance()
                    .loadImageUrl(
                        app,
                        model.picList?.get(0)?.picDownloadUrl,
                        mBinding.iaPicOneIv,
                        ContextCompat.getDrawable(
                            app,
                            R.mipmap.ic_album_cover_placeholder
                        )
                    )
            } else {
                HmLogUtils.d("AlbumViewHolder", "oneImg:======")
                mBinding.iaPicOneIv.visibility = View.INVISIBLE
            }
        } else {
            HmLogUtils.d("AlbumViewHolder", "oneImg:======")
            mBinding.iaPicOneIv.visibility = View.INVISIBLE
        }



        if ((model.picList?.size ?: 0) > 1) {
            HmLogUtils.d("AlbumViewHolder", "twoImg:${model.picList?.get(1)?.picDownloadUrl}")
            if (!TextUtils.isEmpty(model.picList?.get(1)?.picDownloadUrl)) {
                mBinding.iaPicTwoIv.tag = model.videoFileId
                mBinding.iaPicTwoIv.visibility = View.VISIBLE
                GlideImageManager.getInstance()
                    .loadImageUrl(
                        app,
                        model.picList?.get(1)?.picDownloadUrl,
                        mBinding.iaPicTwoIv,
                        ContextCompat.getDrawable(
                            app,
                            R.mipmap.ic_album_cover_placeholder
                        )
                    )
            } else {
                HmLogUtils.d("AlbumViewHolder", "twoImg:====")
                mBinding.iaPicTwoIv.visibility = View.INVISIBLE
            }
        } else {
            HmLogUtils.d("AlbumViewHolder", "twoImg:====")
            mBinding.iaPicTwoIv.visibility = View.INVISIBLE
        }


        //3.更多显示
        if ((model.picList?.size ?: 0) > 2) {
            HmLogUtils.d("AlbumViewHolder", "more:${model.picList?.get(2)?.picDownloadUrl}")
            if (!TextUtils.isEmpty(model.picList?.get(2)?.picDownloadUrl)) {
                mBinding.iaPicMoreIv.visibility = View.VISIBLE
                mBinding.iaPicMoreIv.tag = model.videoFileId
                // This slot loads with the view's own context, while the other slots use the
                // application context.
                GlideImageManager.getInstance()
                    .loadImageUrl(
                        mBinding.iaPicMoreIv.context,
                        model.picList?.get(2)?.picDownloadUrl,
                        mBinding.iaPicMoreIv, ContextCompat.getDrawable(
                            app,
                            R.mipmap.ic_album_cover_placeholder
                        )
                    )
            } else {
                HmLogUtils.d("AlbumViewHolder", "more:====")
                mBinding.iaPicMoreIv.visibility = View.INVISIBLE
            }
        } else {
            HmLogUtils.d("AlbumViewHolder", "more:====")
            mBinding.iaPicMoreIv.visibility = View.INVISIBLE
        }

        // The handlers capture the model of this bind, so a recycled holder reports the item
        // currently bound.
        mBinding.aiAlbumVideoImg.setOnClickListener {

            mOnItemListener?.onClick(
                AlbumJumpType.VIDEO,
                model,
                null
            )
        }
        mBinding.iaPicOneIv.setOnClickListener {
            // getOrNull avoids an index error. When the list lacks this entry, an empty
            // AIAlbumPicBean is passed instead of null.
            val item = model.picList?.getOrNull(0) ?: AIAlbumPicBean()
            mOnItemListener?.onClick(
                AlbumJumpType.PIC,
                model,
                item
            )
        }
        mBinding.iaPicTwoIv.setOnClickListener {

            val item = model.picList?.getOrNull(1) ?: AIAlbumPicBean()
            mOnItemListener?.onClick(
                AlbumJumpType.PIC,
                model, item
            )
        }
        // Reports MORE with the video bean and no picture.
        mBinding.iaPicMoreIv.setOnClickListener {

            mOnItemListener?.onClick(
                AlbumJumpType.MORE,
                model, null
            )
        }
    }


}
