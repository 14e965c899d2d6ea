/*
 * Edits up to four custom PIR detection periods. They arrive as "detectPeriods" and go back under
 * the same key on finish, with openFlag set to 1 on each entry. Adding and editing both open the
 * add-period route through addCustomPeriod. The returned intent is held and applied in onResume: a
 * timeDurationPosition above -1 replaces that entry, and -1 appends. checkUIPage then toggles the
 * empty-state and list add buttons and rebinds the adapter to diyDetectPeriods, which
 * swipe-deletes also change directly.
 */
package com.hm.hmsettingmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withInt
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.AlarmTimeDuration
import com.hm.hmsettingmodule.databinding.ActivityCustomTimeBinding
import com.yanzhenjie.recyclerview.SwipeMenuBridge

class PIRCustomPeriodListActivity : BaseCustomPeriodListActivity<BaseViewModel, AlarmTimeDuration>() {

    private val diyDetectPeriods: ArrayList<AlarmTimeDuration> = arrayListOf()
    /**
     * Holds a returned intent until onResume applies it. It is cleared afterwards so a later
     * resume does not apply it again.
     */
    private var addCustomPeriodData: Intent? = null

    //添加自定义时间段
    private val addCustomPeriod = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->
        if (data.data != null) {
            addCustomPeriodData = data.data
        }
    }

    private fun checkUIPage() {
        if (diyDetectPeriods.isEmpty()) {
            mViewBind.addCustomTimeGroup.visibility = View.VISIBLE
            mViewBind.hasDataAddCustomTimeGroup.visibility = View.GONE
            mAdapter.setNewInstance(diyDetectPeriods)
            mAdapter.notifyDataSetChanged()
        } else {
            mViewBind.addCustomTimeGroup.visibility = View.GONE

            // With three periods the list add button still shows; adding a fourth hides it, which
            // matches the limit of four in onResume.
            if (diyDetectPeriods.size >= 4) {
                mViewBind.hasDataAddCustomTimeGroup.visibility = View.GONE
            } else {
                mViewBind.hasDataAddCustomTimeGroup.visibility = View.VISIBLE
            }
            mAdapter.setNewInstance(diyDetectPeriods)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initAdapter(): BaseCustomPeriodListAdapter<AlarmTimeDuration> {
        mAdapter = PIRCustomPeriodListAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            //这里修改自定义检测时间
            val timeDuration = mAdapter.data[position]
            // Passing the position lets the returned period replace this entry instead of being
            // appended.
            val intent = JumpManager.getInstance().build("/setting/add_period_activity")
                .withString("deviceId", deviceId)
                .withBoolean("showDeleteBtn", true)
                .withParcelable("timeDuration", timeDuration)
                .withInt("timeDurationPosition", position)
            intent.go(this, addCustomPeriod)
        }
        return mAdapter
    }

    override fun onDeleteItemClick(menuBridge: SwipeMenuBridge, position: Int) {
        // Removes by adapter position, which works because checkUIPage keeps the adapter bound to
        // this same list in the same order.
        diyDetectPeriods.removeAt(position)
        checkUIPage()
    }

    /**
     * Overriding finish means every way of closing returns the list, with RESULT_OK and openFlag
     * set to 1 on each entry.
     */
    override fun finish() {
        val data = Intent()
        diyDetectPeriods.forEach {
            it.openFlag = 1
        }
        data.putExtra("detectPeriods", diyDetectPeriods)
        setResult(Activity.RESULT_OK, data)
        super.finish()
    }

    override fun useTranStatusBar(): View = mViewBind.titleBar

    override fun onResume() {
        super.onResume()
        if (addCustomPeriodData != null) {
            val timeDuration = addCustomPeriodData?.getParcelableExtra<AlarmTimeDuration>("timeDuration")
            val timeDurationPosition = addCustomPeriodData?.getIntExtra("timeDurationPosition", -1)
            if (timeDuration != null) {
                // The non-null assertion holds because getIntExtra falls back to -1 whenever the
                // held intent exists.
                if (timeDurationPosition!! > -1) {
                    diyDetectPeriods[timeDurationPosition] = timeDuration
                } else {
                    // A new period is dropped silently once four exist. For example, a fifth add
                    // with position -1 leaves the list at four.
                    if (diyDetectPeriods.size < 4) {
                        diyDetectPeriods.add(timeDuration)
                    }
                }
            }
            addCustomPeriodData = null
        }
        //页面切换
        checkUIPage()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // If the extra is missing, the list starts empty and the empty-state add view is shown.
        diyDetectPeriods.addAll(intent.getParcelableArrayListExtra("detectPeriods") ?: listOf())
        //添加时间
        val addCustomTimeClick = View.OnClickListener {
            val intent = JumpManager.getInstance().build("/setting/add_period_activity")
                .withString("deviceId", deviceId)
                .withBoolean("showDeleteBtn", false)
                .withInt("timeDurationPosition", -1)
            intent.go(this@PIRCustomPeriodListActivity, addCustomPeriod)
        }
        mViewBind.addCustomView.setOnClickListener(addCustomTimeClick)
        mViewBind.hasDataAddTimeBtn.setOnClickListener(addCustomTimeClick)
    }
}
