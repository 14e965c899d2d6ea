/*
 * Lets the user edit a device's list of feeding periods, received in the "detectPeriods" extra and
 * returned whole in the same extra when the screen finishes. Adding or tapping an entry opens the
 * add-period route. Its result is only stored by the launcher callback and is applied in onResume,
 * which inserts or replaces an entry and then calls checkUIPage to refresh the adapter and switch
 * between the empty and non-empty layouts. The list holds at most four entries.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withInt
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.databinding.ActivityCustomTimeBinding
import com.hm.pass.utils.FeedTimeDuration
import com.hm.resourcesmodule.R
import com.yanzhenjie.recyclerview.SwipeMenuBridge

// 投喂周期页面
class FishCustomPeriodListActivity:
    BaseCustomPeriodListActivity<BaseViewModel, FeedTimeDuration>() {

    /**
     * Working copy of the periods. Deletes, edits and adds change only this list, and the list is
     * handed back to the caller in finish.
     */
    private val diyDetectPeriods = arrayListOf<FeedTimeDuration>()
    private var addCustomPeriodData: Intent? = null


    /**
     * The callback only keeps the returned intent. onResume applies it, so the list and UI are
     * updated in one place after the add-period screen closes.
     */
    private val addCustomPeriod: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let { it ->
                addCustomPeriodData = it
            }
        }

    /**
     * This runs on every exit, back button included, and always reports RESULT_OK with the current
     * list. The caller is left to detect whether anything changed.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("detectPeriods", diyDetectPeriods)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // If the extra is missing, the list starts empty and the empty-state layout is shown.
        val detectPeriods = intent.getParcelableArrayListExtra<FeedTimeDuration>("detectPeriods")
        detectPeriods?.let {
            diyDetectPeriods.addAll(it)
        }

        mViewBind.addCustomTimeBtn.setText(R.string.add_custom_period)
        mViewBind.setTimePeriodTips.gravity = Gravity.CENTER
        mViewBind.titleBar.setTitle(BaseApp.app.getString(R.string.feeding_time))
        mViewBind.setTimePeriodTips.setText(R.string.feeding_period_tips)

        val addTimePeriodClickListener = View.OnClickListener {
            // A position of -1 marks a new period with no delete button. onResume reads it back to
            // append rather than replace.
            val customPeriodIntent = JumpManager.instance.build("/setting/add_period_activity_no_end")
                .withString("deviceId", deviceId)
                .withBoolean("showDeleteBtn", false)
                .withInt("timeDurationPosition", -1)
            customPeriodIntent.go(this, addCustomPeriod)
        }
        mViewBind.addCustomView.setOnClickListener(addTimePeriodClickListener)
        mViewBind.hasDataAddTimeBtn.setOnClickListener(addTimePeriodClickListener)
    }

    override fun initAdapter(): BaseCustomPeriodListAdapter<FeedTimeDuration> {
        mAdapter = FishCustomPeriodListAdapter().apply {
            setOnItemClickListener { _, _, pos ->
                val selectTime: FeedTimeDuration = data[pos]
                // Sends the tapped item and its position so the returned period can overwrite the
                // same slot.
                val customPeriodIntent = JumpManager.instance.build("/setting/add_period_activity_no_end")
                    .withString("deviceId", deviceId)
                    .withBoolean("showDeleteBtn", true)
                    .withParcelable("timeDuration", selectTime)
                    .withInt("timeDurationPosition", pos)
                customPeriodIntent.go(this@FishCustomPeriodListActivity, addCustomPeriod)
            }
        }
        return mAdapter
    }

    override fun onDeleteItemClick(menuBridge: SwipeMenuBridge, position: Int) {
        // Removes the entry from the working list only. Nothing is sent until the caller receives
        // the list from finish.
        diyDetectPeriods.removeAt(position)
        checkUIPage()
    }

    override fun onResume() {
        super.onResume()
        addCustomPeriodData?.let {
            val selectTime: FeedTimeDuration? = it.getParcelableExtra("timeDuration")
            // When the returned intent has no position extra, -1 is used and the entry is treated
            // as new.
            val changePos: Int = it.getIntExtra("timeDurationPosition", -1)
            if(selectTime != null){
                if(changePos > -1){
                    diyDetectPeriods[changePos] = selectTime
                }else{
                    // Adds beyond four are dropped without notice. For example, with four entries
                    // already present, a new period is ignored.
                    if(diyDetectPeriods.size < 4){
                        diyDetectPeriods.add(selectTime)
                    }
                }
            }
            // Cleared so a later resume does not apply the same result again.
            addCustomPeriodData = null
        }
        // This also runs on the first resume, which draws the initial state from the intent data.
        checkUIPage()
    }

    private fun checkUIPage(){
        // With no periods, only the large add view is shown.
        if(diyDetectPeriods.isEmpty()){
            mViewBind.addCustomTimeGroup.visibility = View.VISIBLE
            mViewBind.hasDataAddCustomTimeGroup.visibility = View.GONE
            mAdapter.setNewInstance(diyDetectPeriods)
            mAdapter.notifyDataSetChanged()
        }else{
            mViewBind.addCustomTimeGroup.visibility = View.GONE
            // The secondary add button is hidden once the cap is reached. A size of 3 shows it,
            // and a size of 4 hides it.
            mViewBind.hasDataAddCustomTimeGroup.visibility = if(diyDetectPeriods.size >= 4) View.GONE else View.VISIBLE
            mAdapter.setNewInstance(diyDetectPeriods)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }
}
