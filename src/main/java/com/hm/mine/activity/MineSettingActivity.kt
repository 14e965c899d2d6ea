/*
 * Builds the settings screen. It asks the view model to load data, sets up a single-column list of
 * basic-information items, and then listens for view-model events that fill or update that list.
 * Item clicks come back through the adapter's callback: EXIT confirms and performs logout, and
 * NAME saves a new nickname. The adapter field is shared between the list setup and the event
 * handler, so initView sets up the list before it starts observing events.
 */
package com.hm.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.base.AppManager
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.jumpToLoginPage
import com.hm.mine.adapter.MineBasicInformationAdapter
import com.hm.mine.adapter.OnMineSetClick
import com.hm.mine.data.MineType
import com.hm.mine.databinding.ActivityMineSetBinding
import com.hm.mine.model.MineEvent
import com.hm.mine.model.MineSettingViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.widget.toast.HmToast
import com.tencent.mmkv.MMKV

class MineSettingActivity : BaseActivity<MineSettingViewModel, ActivityMineSetBinding>() {

    /**
     * Assigned in initRecyclerViews and read by the event handler, so the handler must not run
     * before the adapter is created.
     */
    private lateinit var mineBasicInformationAdapter: MineBasicInformationAdapter

    private fun initRecyclerViews() {
        mViewBind.mineSetBasicInformationRv.apply {
            mineBasicInformationAdapter = MineBasicInformationAdapter(this@MineSettingActivity)
            // A span count of 1 makes the grid behave as a vertical single-column list.
            layoutManager = GridLayoutManager(context, 1).apply {
                // Every item takes a single column
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    // The when has only an else branch, so every view type spans the one column.
                    override fun getSpanSize(position: Int): Int =
                        when (mineBasicInformationAdapter.getItemViewType(position)) {
                            else -> 1
                        }
                })
            }
            adapter = mineBasicInformationAdapter.apply {
                onMineSetClick = object : OnMineSetClick {
                    // Only EXIT and NAME are handled; any other MineType click does nothing here.
                    override fun clickLogout(type: MineType, resultString: String?) {
                        when (type) {
                            MineType.EXIT -> {
                                com.lxj.xpopup.XPopup.Builder(this@MineSettingActivity)
                                    .asCustom(
                                        HmCenterPop(
                                            this@MineSettingActivity, CenterPopConfig(
                                                content = BaseApp.app.resources.getString(R.string.logout_pop_content),
                                                leftText = BaseApp.app.resources.getString(R.string.cancel),
                                                rightText = BaseApp.app.resources.getString(R.string.confirm),
                                                resultListener = object : OnPopupResultListener {
                                                    override fun onConfirm() {
                                                        // The loading indicator is dismissed in both result
                                                        // branches, so it never stays up after the logout
                                                        // callback runs.
                                                        showLoading()
                                                        mViewModel.logout { isSuccess, _ ->
                                                            if (isSuccess) {
                                                                // On a successful logout the "auditAccount" flag in
                                                                // default MMKV storage is reset to false before
                                                                // leaving.
                                                                MMKV.defaultMMKV().putBoolean("auditAccount", false)
                                                                dismissLoading()
                                                                jumpToLoginPage()
                                                                // canonicalName may be null, in which case the
                                                                // clearStack call is skipped and finish still closes
                                                                // this screen.
                                                                MineSettingActivity::class.java.canonicalName?.let {
                                                                    AppManager.instance.clearStack(it, true)
                                                                }
                                                                finish()
                                                            } else {
                                                                dismissLoading()
                                                                HmToast.createToast(getString(R.string.logout_failed))
                                                            }
                                                        }
                                                    }

                                                    // Cancelling keeps the user logged in and does
                                                    // nothing else.
                                                    override fun onCancel() {

                                                    }

                                                }
                                            )
                                        )
                                    ).show()
                            }

                            MineType.NAME -> {
                                // A null result string skips saving, so no request is sent.
                                resultString?.let {
                                    mViewModel.setUserName(it) { code ->
                                        if (code == 200) {
                                            HmToast.createToast(getString(R.string.nickname_saved))
                                        } else {
                                            HmToast.createToast(getString(R.string.nickname_save_failed))
                                        }
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        mViewModel.handleEvent {
            when (it) {
                is MineEvent.ShowMineContent -> {
                    // Replaces the adapter's items with the list built from the received setting
                    // content.
                    mineBasicInformationAdapter.setItems(it.settingContent.getMineList())

                }

                is MineEvent.OnMineConfigUpdate -> {
                    when (it.type) {
                        MineType.NAME -> {
                            // Only NAME updates are passed to the adapter; other config types are
                            // ignored.
                            mineBasicInformationAdapter.upgradeBasicInfoItem(it.type, it.value)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.loadData()
        initRecyclerViews()
        observeViewModel()
    }

    /**
     * Hands the title bar view to the base class through the useTranStatusBar override.
     */
    override fun useTranStatusBar(): View {
        return mViewBind.mineSetTitleBar
    }
}
