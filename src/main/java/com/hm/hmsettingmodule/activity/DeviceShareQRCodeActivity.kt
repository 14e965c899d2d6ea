/*
 * Shows a QR code for joining a shared device group, saves it to the cache as "share.png" and
 * hands that file to the system share flow. initView reads groupId, fills in the texts, makes the
 * refresh link clickable and requests the first code with a loading indicator. generateQRCode gets
 * the bitmap from ShareManager, displays it and saves it, and saveBitmapSuccess records whether
 * that save worked. The share button shares the saved file at once when the flag is set; otherwise
 * it regenerates first and shares only after a successful save.
 */
package com.hm.hmsettingmodule.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.utils.FileUtils
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.databinding.ActivityDeviceShareScanBinding
import com.hm.resourcesmodule.R
import com.hm.saas.callback.GetShareQRBitmapListener
import com.hm.toolconfig.utils.ShareUtils
import com.hm.widget.toast.HmToast
import share.ShareManager
import java.io.File

/**
 * 展示device 二维码页面,供分享者扫描添加
 * */
class DeviceShareQRCodeActivity : BaseActivity<BaseViewModel, ActivityDeviceShareScanBinding>() {
    /**
     * The same name is passed to saveImageToCache and getImgPath, so the shared file is the one
     * last saved.
     */
    private val shareFileName = "share.png"
    /**
     * Set by each successful bitmap callback to that save's result. onError leaves it unchanged,
     * so a file saved earlier can still be shared.
     */
    private var saveBitmapSuccess = false
    private var groupId = ""
    override fun initView(savedInstanceState: Bundle?) {
        groupId = intent.getStringExtra("groupId").orEmpty()
        mViewBind.qrCodeTv.text = Html.fromHtml(BaseApp.app.getString(R.string.share_qr_valid_minutes, 30))
        mViewBind.shareTitleTv.text = BaseApp.app.getString(R.string.share_qr_title,BaseApp.app.getString(R.string.app_name))
        val prefixText = BaseApp.app.getString(R.string.share_qr_scan_prefix)
        val refreshText = BaseApp.app.getString(R.string.share_qr_expiry_suffix)
        val span: SpannableStringBuilder = SpannableStringBuilder(prefixText)
        // The span covers only refreshText. For example, if prefixText has 5 chars and
        // refreshText has 4, the clickable range is [5, 9).
        val startIndex = span.length
        span.append(refreshText)
        val endIndex = span.length
        span.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = Color.TRANSPARENT
                    ds.color = BaseApp.app.getColor(R.color.accent)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // Refreshing shows no loading indicator and does not start a share afterwards.
                    generateQRCode(false)
                }
            }, startIndex, endIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mViewBind.qrCodeRefreshTv.text = span
        mViewBind.qrCodeRefreshTv.movementMethod = LinkMovementMethod.getInstance()
        // 0x000000 has zero alpha, so a tapped link shows no highlight.
        mViewBind.qrCodeRefreshTv.highlightColor = 0x000000

        mViewBind.shareBtn.setOnClickListener {
            if (saveBitmapSuccess) {
                startShare()
            } else {
                // The Runnable runs only if the new bitmap was saved. After a save failure or
                // onError nothing is shared until the next tap.
                generateQRCode(true, Runnable {
                    startShare()
                })
            }
        }
        generateQRCode(true)
    }

    override fun useTranStatusBar(): View? = mViewBind.titleBar

    private fun generateQRCode(showLoading: Boolean = false, saveSuccess: Runnable? = null) {
        if (showLoading) showLoading()
        ShareManager.createDeviceShareQR(
            groupId,
            object : GetShareQRBitmapListener {
                override fun getShareQRBitmap(qrBitmap: Bitmap) {
                    saveBitmapSuccess =
                        FileUtils.saveImageToCache(shareFileName, qrBitmap)
                    // dismissLoading runs even when the refresh link started this request without
                    // a loading indicator. The bitmap is shown even if saving it failed.
                    dismissLoading()
                    mViewBind.qrCodeIv.setImageBitmap(qrBitmap)
                    if (saveBitmapSuccess) {
                        saveSuccess?.run()
                    }
                }

                override fun onError(errCode: Int) {
                    dismissLoading()
                    HmToast.createToast(getString(R.string.share_qr_load_failed))
                }
            })
    }

    private fun startShare() {
        val path: String? = FileUtils.getImgPath(shareFileName)
        val file = File(path)
        // Only an existing, non-empty file is shared; otherwise the tap does nothing.
        if (file.exists() && file.length() > 0) {
            ShareUtils.shareMedia(this, path)
        }
    }

}
