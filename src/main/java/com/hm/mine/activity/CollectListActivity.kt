/*
 * Shows the data-collection entries for one category, chosen by the "pageId" extra, under a title
 * taken from the "title" extra. initView picks one of three fixed CollectItemData lists and binds
 * it through a BaseQuickAdapter. The adapter's convert switches on each item's id to fill a count,
 * an action text and an optional jump link. The query-period icon and text both open
 * ChooseTimePop, and currWheelPos is the state carried between the dialog's callback and its next
 * opening.
 */
package com.hm.mine.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.UserCommonData
import com.hm.mine.R
import com.hm.mine.databinding.ActivityCollectInfoBinding
import com.hm.resourcesmodule.R as ResR
import com.hm.saas.constant.ModuleTypeEnum
import com.lxj.xpopup.XPopup

/**
 * 用户子类权限收集列表
 */
class CollectListActivity : BaseActivity<BaseViewModel, ActivityCollectInfoBinding>() {

    /**
     * Index of the last period picked in ChooseTimePop. It starts at 0 to match the "7" text set
     * in initView and is passed in so that reopening the dialog preselects the previous choice.
     * Only the dialog callback updates it.
     */
    private var currWheelPos: Int = 0

    private var pageTitle: String = ""
    /**
     * Defaults to 1 and is overwritten from the intent in initView; 1 selects collectItemUserList,
     * 2 selects collectItemDeviceServiceList, and any other value selects collectItemLocationList.
     */
    private var pageId: Int = 1
    /**
     * The ids 1 and 3 here, 4 and 5 below, and 7 in the location list are the keys that convert's
     * when block branches on; an item with any other id falls into its else branch. The strings
     * are read from BaseApp.app when the activity instance is constructed.
     */
    private val collectItemUserList = arrayListOf<CollectItemData>().apply {
        add(
            CollectItemData(
                1,
                BaseApp.app.getString(ResR.string.collect_personal_info),
                BaseApp.app.getString(ResR.string.collect_personal_info_use),
                BaseApp.app.getString(ResR.string.collect_personal_info_scene)
            )
        )
        add(
            CollectItemData(
                3,
                BaseApp.app.getString(ResR.string.collect_account),
                BaseApp.app.getString(ResR.string.collect_account_use),
                BaseApp.app.getString(ResR.string.collect_account_scene)
            )
        )
    }
    private val collectItemDeviceServiceList = arrayListOf<CollectItemData>().apply {
        add(
            CollectItemData(
                4,
                BaseApp.app.getString(ResR.string.collect_device_info),
                BaseApp.app.getString(ResR.string.collect_device_info_use),
                BaseApp.app.getString(ResR.string.collect_device_info_scene)
            )
        )
        add(
            CollectItemData(
                5,
                BaseApp.app.getString(ResR.string.collect_event_info),
                BaseApp.app.getString(ResR.string.collect_event_info_use),
                BaseApp.app.getString(ResR.string.collect_event_info_scene)
            )
        )
    }
    private val collectItemLocationList = arrayListOf<CollectItemData>().apply {
        add(
            CollectItemData(
                7,
                BaseApp.app.getString(ResR.string.collect_location),
                BaseApp.app.getString(ResR.string.collect_location_use),
                BaseApp.app.getString(ResR.string.collect_location_scene)
            )
        )
    }

    override fun useTranStatusBar(): View = mViewBind.titleBar

    /**
     * On confirm the callback stores the new index and rewrites queryTimeTv with the picked wheel
     * text. For example, choosing index 2 sets currWheelPos to 2 and formats collect_query_days
     * with the third wheel string. The adapter data is not reloaded.
     */
    private fun showQueryTimeDialog() {
        XPopup.Builder(this@CollectListActivity).asCustom(
            ChooseTimePop(this@CollectListActivity, currWheelPos) { item, pos ->
                currWheelPos = pos
                mViewBind.queryTimeTv.text = getString(ResR.string.collect_query_days, item)
            }
        ).show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        pageTitle = intent.getStringExtra("title") ?: ""
        pageId = intent.getIntExtra("pageId", 1)
        mViewBind.titleBar.setTitle(pageTitle)
        // Pairs with currWheelPos = 0, the first wheel entry, so the text and the preselected
        // wheel position agree before any choice is made.
        mViewBind.queryTimeTv.text = getString(ResR.string.collect_query_days, "7")
        // Any pageId other than 1 or 2, including 0 or 5, lands on the location list.
        val list = when (pageId) {
            1 -> collectItemUserList
            2 -> collectItemDeviceServiceList
            else -> collectItemLocationList
        }
        // The adapter holds the same list instance chosen above, so list.size inside convert
        // equals the adapter's item count.
        val adapter = object : BaseQuickAdapter<CollectItemData, BaseViewHolder>(R.layout.collect_item, list) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: CollectItemData) {
                // Only the row at the last adapter position gets the extra bottom margin from
                // ResR.dimen.collect_list_last_bottom_margin.
                if (holder.bindingAdapterPosition == list.size - 1) {
                    val margin = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams)
                    margin.bottomMargin =
                        BaseApp.app.resources.getDimension(ResR.dimen.collect_list_last_bottom_margin)
                            .toInt()
                    holder.itemView.layoutParams =
                        margin
                }
                holder.setText(R.id.info_title, item.title)
                holder.setText(R.id.intendedUseDesc, item.intendedUse)
                holder.setText(R.id.usageScenarioDesc, item.usageScenario)
                val queryCountTv = holder.getView<TextView>(R.id.collectStatusDesc)
                val actionTv = holder.getView<TextView>(R.id.infoContentDesc)
                // Views are recycled, so every bind first restores the defaults that the branches
                // below change: black text, no underline, visible action, a no-op click and a
                // visible divider. Without this, a holder reused from the id 7 row would stay
                // hidden, and one reused from the id 1 row would keep its jump link.
                actionTv.setTextColor(Color.BLACK)
                actionTv.paintFlags = 0
                actionTv.visibility = View.VISIBLE
                actionTv.setOnClickListener {

                }
                val lineTv = holder.getView<TextView>(R.id.infoContentTitle)
                lineTv.visibility = View.VISIBLE
                when (item.id) {
                    1 -> {
                        queryCountTv.text = getString(
                            ResR.string.collect_count, 1
                        )
                        actionTv.text = getString(ResR.string.collect_personal_info)
                        actionTv.setTextColor(BaseApp.app.resources.getColor(ResR.color.accent))
                        actionTv.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        actionTv.setOnClickListener {
                            go(
                                JumpManager.instance.build("/mine/mine_set_activity")
                            )
                        }
                    }

                    3 -> {
                        // Takes the account from the user's inner IoT entries of COMMON type by
                        // parsing each entry's buss JSON into UserCommonData. The loop never
                        // breaks, so with several matching entries the last non-null result wins.
                        // An entry that parses to null leaves the previous value in place.
                        val sdk = HmSdk.sdkInstance
                        val interGroup = sdk.newGroupManager()
                        val innerIotData = interGroup.getUserInnerIotList()
                        var firstAccount = ""
                        for (item in innerIotData) {
                            if (item.iotType == ModuleTypeEnum.COMMON.type) {
                                val accountBuss = item.buss
                                val account = Gson().fromJson(
                                    accountBuss,
                                    UserCommonData::class.java
                                )
                                if (account != null) {
                                    firstAccount = account.getFirstAccount()
                                }
                            }
                        }
                        // The count is fixed at 1 whether or not an account was found.
                        queryCountTv.text = getString(ResR.string.collect_count, 1)
                        // An empty firstAccount shows the ResR.string.watermark_none text instead.
                        actionTv.text =
                            if (firstAccount.isEmpty()) getString(ResR.string.watermark_none) else firstAccount
                    }

                    4 -> {
                        val sdk = HmSdk.sdkInstance
                        val interGroup = sdk.newGroupManager()
                        // The count is the size of the SDK group manager's device list, read again
                        // on each bind.
                        queryCountTv.text = getString(
                            ResR.string.collect_count, interGroup.getDeviceList().size
                        )
                        actionTv.text = getString(ResR.string.collect_view_devices)
                        actionTv.setTextColor(BaseApp.app.resources.getColor(ResR.color.accent))
                        actionTv.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        // Opens /app/main_activity with mainIndex 0; the id 5 row uses the same
                        // route with mainIndex 1.
                        actionTv.setOnClickListener {
                            go(
                                JumpManager.instance.build("/app/main_activity")
                                    .withInt("mainIndex", 0)
                            )
                        }

                    }

                    5 -> {
                        // This row shows the collect_count_on_use text instead of a number.
                        queryCountTv.text = getString(ResR.string.collect_count_on_use)
                        actionTv.text = getString(ResR.string.tab_message)
                        actionTv.setTextColor(
                            BaseApp.app.resources.getColor(ResR.color.accent)
                        )
                        actionTv.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        actionTv.setOnClickListener {
                            go(
                                JumpManager.instance.build("/app/main_activity")
                                    .withInt("mainIndex", 1)
                            )
                        }
                    }

                    7 -> {
                        val sdk = HmSdk.sdkInstance
                        val interGroup = sdk.newGroupManager()
                        queryCountTv.text = getString(
                            ResR.string.collect_count, interGroup.getDeviceList().size
                        )
                        // The location row has no action, so both the action text and the divider
                        // view are hidden; the reset at the top of convert makes them visible
                        // again when the holder is reused for another row.
                        actionTv.visibility = View.GONE
                        lineTv.visibility = View.GONE

                    }

                    else -> {
                        // Fallback for ids that no branch handles: a zero count and the
                        // watermark_none text, with no link.
                        queryCountTv.text = getString(ResR.string.collect_count, 0)
                        actionTv.text = getString(ResR.string.watermark_none)
                    }
                }

            }
        }
        mViewBind.userInfoCollectRv.layoutManager = LinearLayoutManager(this)
        mViewBind.userInfoCollectRv.adapter = adapter

        // One listener is shared, so tapping either the icon or the text opens the same dialog.
        val clickListener = View.OnClickListener {
            showQueryTimeDialog()
        }
        mViewBind.queryTimeIv.setOnClickListener(clickListener)
        mViewBind.queryTimeTv.setOnClickListener(clickListener)
    }

}
