/*
 * Binds LoginViewModel to the LoginHomeOcloginBinding layout; initView sets no listeners, state or
 * text.
 */
package com.hm.login.fragment

import android.os.Bundle
import com.hm.base.BaseFragment
import com.hm.login.databinding.LoginHomeOcloginBinding
import com.hm.login.viewmodel.LoginViewModel

class LoginHomeOcFragment : BaseFragment<LoginViewModel, LoginHomeOcloginBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
    }
}
