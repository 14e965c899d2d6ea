/*
 * Shows one album picture in a grid cell whose size comes from setViewLayoutParams. In normal
 * mode, a tap on the image reports a PIC click. In edit mode, a tap on the image or the checkbox
 * flips the selection and reports it through onSelect. setViewLayoutParams must be called before
 * bindView, because the stored size is applied only at bind time.
 */
package com.hm.hmsettingmodule.album.holder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.album.callback.AlbumHomeItemListener
import com.hm.hmsettingmodule.album.callback.AlbumJumpType
import com.hm.hmsettingmodule.databinding.ItemAiAlbumPicLayoutBinding
import com.hm.resourcesmodule.R

/*
相册图片详情View的展示
 */
class AlbumPicViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both add methods write this one field, so whichever is called last receives both click and
     * select events.
     */
    private var mOnItemListener: AlbumHomeItemListener? = null
    /**
     * Until setViewLayoutParams runs, the image is bound at these 10 by 10 pixel defaults.
     */
    private var mWidth: Int = 10
    private var mHeight: Int = 10
    private val mBinding: ItemAiAlbumPicLayoutBinding = ItemAiAlbumPicLayoutBinding.bind(itemView)


    fun addOnClickListener(listener: AlbumHomeItemListener?) {
        this.mOnItemListener = listener
    }

    fun addOnSelectListener(listener: AlbumHomeItemListener?) {
        this.mOnItemListener = listener
    }

    /**
     * @param width holder item的宽度
     * @param height holder item的高度
     */
    fun setViewLayoutParams(
        width: Int,
        height: Int
    ) {
        mWidth = width
        mHeight = height
    }


    fun bindView(
        model: AIAlbumPicBean,
        isEdit: Boolean
    ) {
        ZJLog.d("AlbumPicHolder====", "fileId:${model.fileId}")
        mBinding.root.tag = model.fileId
        mBinding.aiAlbumPicImg.layoutParams = mBinding.aiAlbumPicImg.layoutParams.apply {
            width = mWidth
            height = mHeight
        }

        ZJLog.d("AlbumPicHolder", "picUrl:${model.picDownloadUrl}")
        val app = BaseApp.app
        GlideImageManager.getInstance()
            .loadImageUrl(app, model.picDownloadUrl, mBinding.aiAlbumPicImg,
                ContextCompat.getDrawable(
                    app,
                    R.mipmap.ic_album_cover_placeholder
                ))
        // Selection is cleared on every bind, so any selected state kept elsewhere is not shown
        // again after recycling.
        mBinding.alEditCheckbox.isSelected = false
        //编辑模式显示隐藏
        if (isEdit) {
            mBinding.alEditCheckbox.visibility = View.VISIBLE
        } else {
            mBinding.alEditCheckbox.visibility = View.GONE
        }


        mBinding.aiAlbumPicImg.setOnClickListener {

            if (isEdit) {
                // Flips the selection first, then reports the new state, so the listener sees the
                // value now displayed.
                mBinding.alEditCheckbox.isSelected = !mBinding.alEditCheckbox.isSelected
                mOnItemListener?.onSelect(model, mBinding.alEditCheckbox.isSelected)
            } else {
                mOnItemListener?.onClick(AlbumJumpType.PIC, null, model)
            }
        }
        mBinding.alEditCheckbox.setOnClickListener {
            mBinding.alEditCheckbox.isSelected = !mBinding.alEditCheckbox.isSelected
            mOnItemListener?.onSelect(model, mBinding.alEditCheckbox.isSelected)
        }
    }


}
