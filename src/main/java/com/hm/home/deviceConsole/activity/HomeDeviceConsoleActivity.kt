/*
 * Declares an activity typed on HomeDeviceConsoleViewModel and its generated view binding;
 * initView is empty, so this class adds no setup of its own.
 */
package com.hm.home.deviceConsole.activity

import android.os.Bundle

import com.hm.base.BaseActivity
import com.hm.home.databinding.ActivityHomeDeviceConsoleBinding
import com.hm.home.deviceConsole.viewmodel.HomeDeviceConsoleViewModel

class HomeDeviceConsoleActivity : BaseActivity<HomeDeviceConsoleViewModel, ActivityHomeDeviceConsoleBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
    }

}
