/*
 * Screen bound to DeviceSetViewModel and its date layout; initView sets up nothing yet, so the
 * screen only shows that layout.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import com.hm.base.BaseActivity
import com.hm.hmsettingmodule.databinding.ActivityDeivceDateBinding
import com.hm.hmsettingmodule.viewmodel.DeviceSetViewModel

class DeviceDateActivity:BaseActivity<DeviceSetViewModel,ActivityDeivceDateBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

    }
}
