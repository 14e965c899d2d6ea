/*
 * Shows a share friend's nickname and account, lets the user keep a local remark for that friend,
 * and removes the friend from a share group. initView reads the friend item and group id from the
 * intent and loads the remark from the default MMKV store, keyed by "userRemark" plus the friend's
 * user id. showSetRemarkPop and setRemarkText read and write that same key. Removal is confirmed
 * in a dialog and then passed to the SDK group manager with groupId and userId. On success the
 * stored remark is cleared and the screen closes.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareFriendListItemData
import com.hm.hmsettingmodule.databinding.ActivityDeviceShareFriendInfomationBinding
import com.hm.hmsettingmodule.viewmodel.DeviceShareViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.HmNickNameCenterPop
import com.hm.toolconfig.pop.OnOneButtonPopupResultListener
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.widget.toast.HmToast
import com.tencent.mmkv.MMKV
import com.lxj.xpopup.XPopup
import utlis.RegularUtils

class DeviceShareFriendInformationActivity :
    BaseActivity<DeviceShareViewModel, ActivityDeviceShareFriendInfomationBinding>() {
    /**
     * Read from the "friendItem" parcelable extra. When it is absent, the nickname and account
     * rows are not filled in and userId stays empty.
     */
    private var friendItem: DeviceShareFriendListItemData? = null
    /**
     * Group the friend is removed from. It is an empty string when the "groupId" extra is missing.
     */
    private var groupId = ""
    /**
     * Copied from the friend item in initView. showSetRemarkPop builds its MMKV key from this
     * field, while the other methods read friendItem directly. Both give the same key once
     * initView has run with a friend item.
     */
    private var userId = ""
    override fun initView(savedInstanceState: Bundle?) {
        friendItem = intent.getParcelableExtra("friendItem")
        groupId = intent.getStringExtra("groupId").orEmpty()
        // Remarks are kept per friend under "userRemark" + userId. The R.string.share_remark_none text is the
        // default that means no remark is saved.
        val remarkStr = MMKV.defaultMMKV().getString("userRemark${friendItem?.friend?.userId}", getString(R.string.share_remark_none))
        friendItem?.let {
            mViewBind.nickNameTv.text = BaseApp.app.getString(R.string.share_friend_nickname, it.friend.nickName)
            mViewBind.accountTv.text = BaseApp.app.getString(R.string.share_friend_account, it.friend.getFirstAccount())
            userId = it.friend.userId
        }
        // A stored value that differs from the R.string.share_remark_none default is a real remark. Otherwise the
        // default text is shown in the no-remark style.
        if (!remarkStr.equals(getString(R.string.share_remark_none))) {
            setRemarkText(true, remarkStr)
        } else {
            setRemarkText(false, remarkStr)
        }
        mViewBind.deviceShareFriendItem.setOnClickListener {

        }
        mViewBind.deviceShareFriendRemark.setOnClickListener {
            showSetRemarkPop()
        }
        mViewBind.deviceShareFriendBtn.setOnClickListener {

            // Removal waits for confirmation. Cancel closes the dialog and leaves the friend and
            // the stored remark unchanged.
            XPopup.Builder(this)
                .asCustom(
                    HmCenterPop(
                        this, CenterPopConfig(
                            BaseApp.app.getString(R.string.share_friend_delete_confirm),
                            BaseApp.app.getString(R.string.share_friend_delete_content),
                            BaseApp.app.getString(R.string.cancel),
                            BaseApp.app.getString(R.string.confirm),
                            resultListener = object : OnPopupResultListener {
                                override fun onCancel() {}

                                override fun onConfirm() {
                                    // The loading indicator stays up until one of the removeUser
                                    // callbacks below dismisses it.
                                    showLoading()
                                    HmSdk.sdkInstance.newGroupManager()
                                            .removeUser(groupId, userId,
                                    object : IResultCallback {
                                        override fun onSuccess() {
                                            // The remark is cleared only after the group removal
                                            // succeeds, so a failed removal keeps the remark.
                                            MMKV.defaultMMKV().removeValueForKey("userRemark${friendItem?.friend?.userId}")
                                            dismissLoading()
                                            HmToast.createLoginToast(
                                                this@DeviceShareFriendInformationActivity,
                                                getString(R.string.settings_friend_removed)
                                            )
                                            finish()
                                        }

                                        // On failure the screen stays open, and the user sees a
                                        // generic toast without the errorCode.
                                        override fun onError(errorCode: Int) {
                                            dismissLoading()
                                            HmToast.createLoginToast(
                                                this@DeviceShareFriendInformationActivity,
                                                getString(R.string.share_friend_delete_failed)
                                            )
                                        }

                                    })

                                }
                            })
                    )
                ).show()

        }
    }

    /**
     * Opens a remark editor prefilled with the stored remark. The builder turns off dismissal on
     * outside touch and on back press, so neither one closes it.
     */
    private fun showSetRemarkPop() {
        // The hint is R.string.share_remark_none when nothing is stored for this friend, and R.string.share_remark_edit_hint once a
        // remark exists.
        val hintStr = getString(if (MMKV.defaultMMKV().getString("userRemark$userId", getString(R.string.share_remark_none)).equals(getString(R.string.share_remark_none))) {
            R.string.share_remark_none
        } else {
            R.string.share_remark_edit_hint
        })
        // The confirm string becomes the popup's right-hand button label.
        val contentStr = getString(R.string.confirm)
        // The default here is an empty string, unlike the other reads. With no stored remark the
        // edit box starts empty and only the hint shows the placeholder.
        val remarkStr = MMKV.defaultMMKV().getString("userRemark$userId", "")
        val centerConfig = CenterPopConfig(
            etHint = hintStr, rightText = contentStr, etText = remarkStr,
            resultOneListener = object : OnOneButtonPopupResultListener {
                // Only the emptiness check and the hint comparison use the trimmed text. For
                // example, input "  Bob " trims to "Bob", which passes, so setRemarkText stores
                // and shows "  Bob " with its spaces.
                override fun onConfirm(etText: String?) {
                    // Blank input, or input equal to the R.string.share_remark_edit_hint text, is not saved. The row
                    // reverts to the stored remark (or the default) and a toast is shown.
                    if (etText?.trim()?.toString().isNullOrEmpty() || etText?.trim()?.toString().equals(getString(R.string.share_remark_edit_hint))) {
                        // If a remark was stored, setRemarkText(false, remark) shows it again
                        // without rewriting it. If none was stored, the default text comes back
                        // and its key is removed.
                        val savedRemark = MMKV.defaultMMKV().getString("userRemark$userId", getString(R.string.share_remark_none))
                        setRemarkText(false, savedRemark)
                        // This toast is shown even when no remark was stored before the edit.
                        HmToast.createToast(getString(R.string.share_remark_deleted))
                    } else {
                        setRemarkText(true, etText)
                    }
                }
            })
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(HmNickNameCenterPop(this@DeviceShareFriendInformationActivity, centerConfig, 3, RegularUtils.maxNameLength(30))).show()
    }

    override fun useTranStatusBar(): View? = mViewBind.deviceShareFriendTitle

    // Saves or clears the friend's remark and updates how the remark row looks.
    fun setRemarkText(isRemark: Boolean, etText: String? = null) {
        // True stores etText as passed, without trimming, and shows it in the primary text color
        // with the edit icon.
        if (isRemark) {
            MMKV.defaultMMKV().putString("userRemark${friendItem?.friend?.userId}", etText)
            mViewBind.deviceShareFriendRemark.setTextColor(getColor(R.color.text_primary))
            mViewBind.deviceShareFriendRemark.text = etText
            mViewBind.deviceShareFriendRemark.setIcon(getDrawable(R.drawable.ic_remark_edit), 8, 8, 8)
        } else {
            // Only the R.string.share_remark_none default reaches the MMKV `removeValueForKey` call. Any other text here is a
            // restored remark, shown with the icon but not written again.
            if (etText.equals(getString(R.string.share_remark_none))) {
                MMKV.defaultMMKV().removeValueForKey("userRemark${friendItem?.friend?.userId}")
                // This branch shows the placeholder in the accent color and makes no setIcon call.
                mViewBind.deviceShareFriendRemark.setTextColor(getColor(R.color.accent))
                mViewBind.deviceShareFriendRemark.text = etText
            } else {
                mViewBind.deviceShareFriendRemark.setTextColor(getColor(R.color.text_primary))
                mViewBind.deviceShareFriendRemark.text = etText
                mViewBind.deviceShareFriendRemark.setIcon(getDrawable(R.drawable.ic_remark_edit), 8, 8, 8)
            }
        }
    }
}
