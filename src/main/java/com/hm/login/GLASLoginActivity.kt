/*
 * Login home screen that ties a keyboard helper to its root and login views for its lifetime, with
 * an argument of 20, and hides the soft keyboard on touches that reach the activity.
 */
package com.hm.login

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.hm.base.BaseActivity
import com.hm.login.databinding.ActivityLoginHomeBinding
import com.hm.login.viewmodel.LoginViewModel
import utlis.KeyboardHelper

class GLASLoginActivity : BaseActivity<LoginViewModel,ActivityLoginHomeBinding>() {

    private lateinit var keyBoarHelper : KeyboardHelper


    override fun initView(savedInstanceState: Bundle?) {
        keyBoarHelper = KeyboardHelper()
        keyBoarHelper.controlKeyboardLayout(mViewBind.root,mViewBind.loginHomeLogin,20)
    }

    override fun onDestroy() {
        super.onDestroy()
        // keyBoarHelper is lateinit, so initView must have run before this point or this line
        // throws.
        keyBoarHelper.stopListening(mViewBind.root)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only touches that no child view consumes arrive here, and they hide the keyboard from
        // the focused view's window.
        if (this.currentFocus != null) {
            val inputMethodManager =
                this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
        }
        return super.onTouchEvent(event)
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.root
    }
}
