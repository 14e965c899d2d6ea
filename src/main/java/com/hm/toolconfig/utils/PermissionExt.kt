/*
 * Shows an explanatory dialog before asking the system for runtime permissions, then reports the
 * outcome through a BasePermissionCB. Every overload, whether it takes one string, a list or a
 * Fragment, reduces to the Activity-and-array version. That version reports onAllGrant at once if
 * the permissions are already granted. Otherwise it shows a confirm dialog, using a
 * CommonAlertDialogFragment below API 29 and an XPopup HmCenterPop from API 29 on. Confirming the
 * dialog calls baseRequestPermission, which runs the XXPermissions request, and cancelling it
 * calls onCancel.
 */
package com.hm.toolconfig.utils

import com.lxj.xpopup.XPopup
import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.CommonAlertDialogFragment
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener

object PermissionExt {

    /**
     * Callers reach the system request only through the dialog's confirm button, so the rationale
     * text is always shown first unless the permissions are already granted.
     */
    fun requestPermission(
        activity: Activity,
        title: String,
        content: String,
        permissions: Array<String>,
        callback: BasePermissionCB?
    ) {
        if (XXPermissions.isGranted(activity, arrayOf(permissions))) {
            callback?.onAllGrant()
            return
        }
        // API levels below 29 get a fragment dialog, while newer levels get the sized XPopup
        // dialog further down.
        if (Build.VERSION.SDK_INT < 29) {
            val config = CenterPopConfig(
                title = title,
                content = content,
                rightText = BaseApp.app.resources.getString(R.string.base_allow),
                resultListener = object : OnPopupResultListener {
                    override fun onCancel() {
                        callback?.onCancel()
                    }

                    override fun onConfirm() {
                        baseRequestPermission(activity, permissions, callback)
                    }
                }
            )
            // For an Activity that is not an AppCompatActivity, no dialog is shown and the
            // callback is never invoked.
            if (activity is AppCompatActivity) {
                CommonAlertDialogFragment.newInstance(config)
                    .show(activity.supportFragmentManager, "CommonAlertDialog")
            }
            return
        }
        // Building a popup on a destroyed activity would fail, so the method stops quietly and the
        // callback gets no call.
        if (activity.isDestroyed) {
            return
        }
        // The dialog is capped to the screen size minus a margin read in pixels, and toInt
        // truncates the result. For example, a width of 1080 with a margin of 96.5 gives 983.
        val w = ScreenUtils.getScreenWidth() - BaseApp.app.resources.getDimension(R.dimen.permission_pop_horizontal_margin)
        val h =
            ScreenUtils.getScreenHeight() - BaseApp.app.resources.getDimension(R.dimen.permission_pop_vertical_margin)
        // Touching outside the dialog and pressing back are both disabled, so the dialog closes
        // only through a button, which fires either onCancel or onConfirm.
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                HmCenterPop(
                    activity,
                    CenterPopConfig(
                        title = title,
                        content = content,
                        rightText = BaseApp.app.resources.getString(R.string.base_allow),
                        rightColor = BaseApp.app.getColor(R.color.pop_title_translucent),
                        maxWidth = w.toInt(),
                        maxHeight = h.toInt(),
                        resultListener = object : OnPopupResultListener {
                            override fun onCancel() {
                                callback?.onCancel()
                            }

                            override fun onConfirm() {
                                baseRequestPermission(activity, permissions, callback)
                            }
                        }
                    )
                )
            )
            .show()
        return
    }

    fun requestPermission(
        activity: Activity,
        title: String,
        content: String,
        permission: String,
        callback: BasePermissionCB?
    ) {
        requestPermission(activity, title, content, arrayOf(permission), callback)
    }

    fun requestPermission(
        activity: Activity,
        title: String,
        content: String,
        permissions: List<String>,
        callback: BasePermissionCB?
    ) {
        requestPermission(activity, title, content, permissions.toTypedArray(), callback)
    }

    fun requestPermission(
        fragment: Fragment,
        title: String,
        content: String,
        permissions: Array<String>,
        callback: BasePermissionCB?
    ) {
        // A fragment that is detached has no activity, and then the callback is never invoked.
        fragment.activity?.let {
            requestPermission(it, title, content, permissions, callback)
        }
    }

    fun requestPermission(
        fragment: Fragment,
        title: String,
        content: String,
        permission: String,
        callback: BasePermissionCB?
    ) {
        requestPermission(fragment, title, content, arrayOf(permission), callback)
    }

    fun requestPermission(
        fragment: Fragment,
        title: String,
        content: String,
        permissions: List<String>,
        callback: BasePermissionCB?
    ) {
        requestPermission(fragment, title, content, permissions.toTypedArray(), callback)
    }

    fun baseRequestPermission(
        activity: Activity,
        permissions: Array<String>,
        callback: BasePermissionCB?
    ) {
        XXPermissions.with(activity).permission(arrayOf(permissions))
            .request(object : OnPermissionCallback {
                override fun onDenied(deniedPermissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(deniedPermissions, doNotAskAgain)
                    // With doNotAskAgain set, the settings page is opened, and onDenied is still
                    // reported afterwards.
                    if (doNotAskAgain) {
                        //真的拒绝了。申请失败。前往权限设置页手动授权吧。
                        XXPermissions.startPermissionActivity(activity, deniedPermissions);
                    }
                    // The second argument is true only when every requested permission was denied.
                    // For example, with 2 requested and 2 denied it is true, and with 2 requested
                    // and 1 denied it is false.
                    callback?.onDenied(deniedPermissions, permissions.size == deniedPermissions.size, doNotAskAgain)
                }

                // This parameter shadows the outer permissions array. A partial grant sends
                // nothing to the callback.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        callback?.onAllGrant()
                    }
                }
            })
    }
}
