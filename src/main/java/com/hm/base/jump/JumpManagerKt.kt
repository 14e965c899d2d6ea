/*
 * Provides Intent extension helpers for starting routed screens. The with* functions put extras
 * and return the same Intent for chaining. The go overloads start the Intent from a context, for a
 * result, or through an ActivityResultLauncher. The two login helpers choose a route from
 * AppConstants.getUIMode() and start it from BaseApp.app.
 */
@file:JvmName("JumpManagerKt")

package com.hm.base.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.hm.base.BaseApp
import com.hm.base.constant.AppConstants
import com.hm.saas.constant.AppUIMode

fun Intent.go() {
    // The Intent starts from BaseApp.app, so the new-task flag is added unless that object is an
    // Activity.
    go(BaseApp.app)
}

/** The form 30 callers use: go(JumpManager.instance.build(path)...). */
@JvmName("goIntent")
fun go(intent: Intent) = intent.go()

fun Intent.go(context: Context) {
    // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
    // because there is no current task to place it in.
    if (context !is Activity) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(this)
}

fun Intent.go(context: Context, requestCode: Int) {
    // Only an Activity passes the requestCode back to its onActivityResult; for any other context
    // the code is dropped and a plain new-task start is made instead.
    when (context) {
        is Activity -> {
            context.startActivityForResult(this, requestCode)
        }
        else -> {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }
}

fun Intent.go(activityResultLauncher: ActivityResultLauncher<Intent>) {
    // The launcher starts from the screen that registered it, so no new-task flag: with one the
    // result would come back cancelled at once.
    activityResultLauncher.launch(this)
}

fun Intent.go(context: Context, activityResultLauncher: ActivityResultLauncher<Intent>) {
    // The context only decides whether the flag is added; the start itself always goes through the
    // launcher.
    if (context !is Activity) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    activityResultLauncher.launch(this)
}

fun Intent.withString(key: String, value: String): Intent {
    // Intent.putExtra returns the Intent itself, which is what lets every with* helper be chained.
    return putExtra(key, value)
}

fun Intent.withBoolean(key: String, value: Boolean): Intent {
    return putExtra(key, value)
}

fun Intent.withShort(key: String, value: Short): Intent {
    return putExtra(key, value)
}

fun Intent.withInt(key: String, value: Int): Intent {
    return putExtra(key, value)
}

fun Intent.withLong(key: String, value: Long): Intent {
    return putExtra(key, value)
}

fun Intent.withFloat(key: String, value: Float): Intent {
    return putExtra(key, value)
}

fun Intent.withDouble(key: String, value: Double): Intent {
    return putExtra(key, value)
}

fun <T : Parcelable> Intent.withModeList(key: String, list: List<T>): Intent {
    // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only that
    // type.
    return putParcelableArrayListExtra(key, ArrayList(list))
}

fun Intent.withParcelable(key: String, value: Parcelable): Intent {
    return putExtra(key, value)
}

fun jumpToLoginInputPWDPage(account: String) {
    // GLASCAM_EYE uses its own login route and every other mode falls to the default route; in
    // both cases the account is passed as the "account" extra.
    when (AppConstants.getUIMode()) {
        AppUIMode.GLASCAM_EYE -> {
            JumpManager.instance.build("/login/glas_login_lg_activity")
                .withString("account", account).go()
        }
        else -> {
            JumpManager.instance.build("/login/login_lg_activity")
                .withString("account", account).go()
        }
    }
}

fun jumpToLoginPage() {
    // This uses the same mode split as above, and both routes must have been registered through
    // loadClass, or build throws IllegalArgumentException.
    when (AppConstants.getUIMode()) {
        AppUIMode.GLASCAM_EYE -> {
            JumpManager.instance.build("/login/login_activity").go()
        }
        else -> {
            JumpManager.instance.build("/login/login_v2_activity").go()
        }
    }
}
