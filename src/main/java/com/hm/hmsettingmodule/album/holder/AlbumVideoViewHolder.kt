/*
 * Shows one video entry of the AI album grid. bindView tags the root with the file id, loads a
 * thumbnail through GlideImageManager and wires the taps. In edit mode, a tap on the image or on
 * the checkbox toggles the selection and reports it through onSelect. Otherwise, a tap on the
 * image wraps the file in an AIAlbumVideoBean and calls onClick with 1. Taps are reported only to
 * the listener set through addOnClickListener, so events before that call are dropped.
 */
package com.hm.hmsettingmodule.album.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.util.ScaleUtils
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.album.callback.AlbumHomeItemListener
import com.hm.hmsettingmodule.databinding.ItemAiAlbumVideoLayoutBinding
import com.hm.resourcesmodule.R

class AlbumVideoViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mBinding = ItemAiAlbumVideoLayoutBinding.bind(itemView)
    private var mPicWidth = (ScaleUtils.getScreenWidthInPx(BaseApp.app) - ScaleUtils.dip2px(
        BaseApp.app,
        106f
    )) / 9
    private var mOnItemListener: AlbumHomeItemListener? = null
    fun addOnClickListener(onItemClickListener: AlbumHomeItemListener?) {
        mOnItemListener = onItemClickListener
    }

    fun bindView(model: AIAlbumPicBean, isEdit: Boolean) {
        // Tagging the root with the file id links the reused view to the model it currently shows.
        mBinding.root.tag = model.fileId
        ZJLog.d("AlbumPicHolder", "fileId:${model.fileId},picUrl:${model.picDownloadUrl}")
        val picUrl = model.videoDownloadUrl;
        GlideImageManager.getInstance().loadImageUrl(
            BaseApp.app,
            picUrl,
            mBinding.aiAlbumVideoImg,
            ContextCompat.getDrawable(BaseApp.app, R.mipmap.ic_album_video_placeholder)
        )
        // Holders are reused, so the checkbox is cleared on every bind, and any earlier selection
        // is not restored from the model.
        mBinding.alEditCheckbox.isSelected = false
        if (isEdit) {
            mBinding.alEditCheckbox.visibility = View.VISIBLE
        } else {
            mBinding.alEditCheckbox.visibility = View.GONE
        }
        // Both click listeners are replaced on each bind, so the closures always capture the
        // current model and isEdit value.
        mBinding.aiAlbumVideoImg.setOnClickListener {
            if (isEdit) {
                // In edit mode a tap on the image acts the same as a tap on the checkbox: flip the
                // state, then report the new value.
                mBinding.alEditCheckbox.isSelected = !mBinding.alEditCheckbox.isSelected
                mOnItemListener?.onSelect(
                    model,
                    mBinding.alEditCheckbox.isSelected
                )
            } else {
                // In view mode the picture bean is converted into a video bean before it is handed
                // to the listener.
                val bean = AIAlbumVideoBean()
                bean.videoFileId = model.fileId
                bean.videoDownloadUrl = model.picDownloadUrl;
                mOnItemListener?.onClick(
                    1,
                    bean,
                    model
                )
            }
        }
        mBinding.alEditCheckbox.setOnClickListener {
            mBinding.alEditCheckbox.isSelected = !mBinding.alEditCheckbox.isSelected
            mOnItemListener?.onSelect(
                model,
                mBinding.alEditCheckbox.isSelected
            )
        }
    }


}
