/*
 * One mine screen variant, built on FragmentGlasMineBinding. It gives its RecyclerView to
 * BaseMineFragment for the list and its taps. A tap on the settings icon opens the settings page,
 * and a long press on the user label copies user info. The nickname is set again on every resume.
 */
package com.hm.mine.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.hm.base.viewmodel.BaseViewModel
import com.hm.mine.databinding.FragmentGlasMineBinding

class GlasMineFragment : BaseMineFragment<BaseViewModel, FragmentGlasMineBinding>() {

    override fun getMineRV(): RecyclerView = mViewBind.mineRV

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mViewBind.mineSetIv.setOnClickListener {
            jumpToMineSetting()
        }

        mViewBind.mineUser.setOnClickListener {
        }
        mViewBind.mineUser.setOnLongClickListener {
            copyUserInfo()
            // Returning false leaves the long press unconsumed, so the view still runs its own
            // long-press handling.
            false
        }
    }

    override fun onResume() {
        super.onResume()

        mViewBind.mineUser.text = nickName
    }


}
