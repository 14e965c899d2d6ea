/*
 * Edits an album timer period made of a start time, an end time and a set of repeat days, shown as
 * three rows in a RecyclerView. The values arrive as intent extras: times as decimal strings of
 * seconds in the day, repeat days as a weekday bitmask string. Tapping the repeat row opens
 * AlarmDateActivity through the result launcher, and a 9104 result updates the mask. Tapping a
 * time row opens a time picker, checks that end stays after start, writes the value into the
 * device's album buss JSON, and changes the row only once the SDK reports success. Back press
 * returns all three values with result code 8008.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.AlbumBusModelInfo
import com.hm.bean.TimerPolicy
import com.hm.resourcesmodule.R
import com.hm.hmsettingmodule.album.adapter.SettingActionAdapter
import com.hm.hmsettingmodule.album.bean.ActionBusType
import com.hm.hmsettingmodule.album.bean.ActionType
import com.hm.hmsettingmodule.album.bean.BgType
import com.hm.hmsettingmodule.album.bean.ItemOnClickListener
import com.hm.hmsettingmodule.album.bean.SettingActionInfo
import com.hm.hmsettingmodule.databinding.ActivityAiAlbumSettingLayoutBinding
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import com.torrelia.care.viewer.dialog.TimeSelectDialog

class AlbumTimeSettingActivity : BaseActivity<BaseViewModel, ActivityAiAlbumSettingLayoutBinding>() {
  private var mAlbumAdapter: SettingActionAdapter? = null
  private var vActionRv: RecyclerView? = null
  private var mDeviceId = ""
  private var mTimerType = -1
  /**
   * Seconds since midnight as a decimal string; the defaults 0 and 86399 (23:59:59) span the whole
   * day.
   */
  var mStartTime = "0"
  var mEndTime = "86399"
  /**
   * Weekday bitmask as a string; 127 has all seven day bits set.
   */
  private var mWeekFlag = "127"
  /**
   * Sent as "from_where" so AlarmDateActivity knows which page opened it.
   */
  val PAGE_ALBUM_WEEK = 10000
  /**
   * Backs the adapter, so list index equals adapter position; refreshUi relies on this for
   * notifyItemChanged.
   */
  var aiAlbumServiceList: MutableList<SettingActionInfo> = ArrayList<SettingActionInfo>()
  /**
   * Registered as a field initializer so it exists before the activity is started, which
   * registerForActivityResult requires.
   */
  private val launcher: ActivityResultLauncher<Intent> =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
      if (result.resultCode == 9104) {
        val data = result.data
        if (data != null) {
          // Falls back to 127 when the picker returns no extra.
          val weekFlag = data.getIntExtra("weekFlag", 127)
          // The new mask is only kept locally and returned on back; it is not written to the
          // device here.
          this.mWeekFlag = weekFlag.toString()
          refreshUi(ActionBusType.WEEK_DAY, weekFlag)
        }
      }
    }

  override fun initView(savedInstanceState: Bundle?) {
    this.initView()
  }

  private fun initView() {
    this.mDeviceId = this.intent.getStringExtra("deviceId") ?: ""
    this.mStartTime = this.intent.getStringExtra("startTime") ?: "0"
    this.mEndTime = this.intent.getStringExtra("endTime") ?: "86399"
    this.mWeekFlag = this.intent.getStringExtra("weekFlag") ?: "127"
    this.vActionRv = findViewById<RecyclerView>(com.hm.hmsettingmodule.R.id.aiAlbumSettingRv)
    this.mAlbumAdapter =
      SettingActionAdapter().apply {
        addOnItemClick(object : ItemOnClickListener {
          override fun onItemOnClick(info: SettingActionInfo) {
            if (info.id == ActionBusType.WEEK_DAY) {
              val intent: Intent = Intent(this@AlbumTimeSettingActivity, AlarmDateActivity::class.java)
              // A stored "0" opens the picker with all days (127) selected; other values are
              // parsed as decimal.
              val intValue =
                if (info.value != "0") Integer.parseInt(info.value) else 127
              HmLogUtils.i("dhl", "weekFlag " + intValue)
              intent.putExtra("weekFlag", intValue)
              intent.putExtra("from_where", PAGE_ALBUM_WEEK)
              intent.putExtra("deviceId", mDeviceId)
              launcher.launch(intent)
            } else {
              showTimeSelectDialog(info.id)
            }
          }
        })
      }
    val layoutManager = LinearLayoutManager(this)
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
    vActionRv?.setLayoutManager(layoutManager)
    vActionRv?.setAdapter(mAlbumAdapter)
    // Builds the three rows once from the extras; the time extras must be decimal integers for
    // toInt.
    this.parseActionData(mStartTime.toInt(), mEndTime.toInt())
  }

  /**
   * Hands the current values back as strings; the caller reads them from the 8008 result.
   */
  private fun goBack() {
    val intent = Intent()
    intent.putExtra("startTime", this.mStartTime)
    intent.putExtra("endTime", this.mEndTime)
    intent.putExtra("weekFlag", this.mWeekFlag)
    setResult(8008, intent)
    finish()
  }

  /**
   * Appends the rows in fixed order start, end, repeat; later updates find rows by id, not
   * position.
   */
  private fun parseActionData(startTime: Int, endTime: Int) {
    val info1 =
      SettingActionInfo().apply {
        this.titleStyle = 1
        this.uiType = ActionType.IA_NO_NEXT
        this.bgType =
          BgType.SINGLE
        this.title = getString(R.string.period_start_time)
        this.id = ActionBusType.START_TIME
        this.tips = parseTime(startTime)
      }

    aiAlbumServiceList.add(info1)
    val info2 =
      SettingActionInfo().apply {
        this.titleStyle = 1
        this.uiType = ActionType.IA_NO_NEXT
        this.bgType =
          BgType.SINGLE
        this.title = getString(R.string.period_end_time)
        this.id = ActionBusType.END_TIME
        this.tips = parseTime(endTime)
      }

    aiAlbumServiceList.add(info2)
    val info3 =
      SettingActionInfo().apply {
        this.titleStyle = 1
        this.uiType = ActionType.IA_NO_NEXT
        this.bgType =
          BgType.SINGLE
        this.title = getString(R.string.period_repeat)
        this.id = ActionBusType.WEEK_DAY
        this.tips = parseWeek(mWeekFlag)
        // The raw mask is kept in value so the click handler can pass the current selection to the
        // picker.
        this.value = mWeekFlag
      }

    aiAlbumServiceList.add(info3)
    HmLogUtils.i("dhl", "aiAlbumServiceList = ${aiAlbumServiceList.joinToString()}")
    mAlbumAdapter?.setNewInstance(aiAlbumServiceList)
  }

  // time is given in seconds of the day
  private fun parseTime(time: Int): String {
    // Seconds are dropped: 45000 gives hour 12 and min 750 - 720 = 30, so "12:30"; 86399 gives
    // "23:59".
    val hour = time / 3600
    val min = time / 60 - hour * 60
    return "%02d:%02d".format(hour, min)
  }

  private fun parseWeek(day: String): String {
    // The mask must be a decimal integer string; toInt throws otherwise.
    val days: Int = day.toInt()
    val tipTxt: String = getString(R.string.everyday)
    val mon: String = getString(R.string.monday)
    val tue: String = getString(R.string.tuesday)
    val wed: String = getString(R.string.wednesday)
    val thu: String = getString(R.string.thursday)
    val fri: String = getString(R.string.friday)
    val sat: String = getString(R.string.saturday)
    val sun: String = getString(R.string.sunday)
    // Bit 1 is Monday, through bit 64 for Sunday. 127 (every day) and 0 both show the generic
    // text.
    if (days == 127 || days == 0) {
      return tipTxt
    }
    // Names are appended Monday first, each followed by a comma.
    val weekTxtBuild: StringBuffer = StringBuffer()
    if ((days and 1) > 0) {
      weekTxtBuild.append(mon)
      weekTxtBuild.append(",")
    }
    if ((days and 2) > 0) {
      weekTxtBuild.append(tue)
      weekTxtBuild.append(",")
    }
    if ((days and 4) > 0) {
      weekTxtBuild.append(wed)
      weekTxtBuild.append(",")
    }
    if ((days and 8) > 0) {
      weekTxtBuild.append(thu)
      weekTxtBuild.append(",")
    }
    if ((days and 16) > 0) {
      weekTxtBuild.append(fri)
      weekTxtBuild.append(",")
    }
    if ((days and 32) > 0) {
      weekTxtBuild.append(sat)
      weekTxtBuild.append(",")
    }
    if ((days and 64) > 0) {
      weekTxtBuild.append(sun)
      weekTxtBuild.append(",")
    }
    // Drops the trailing comma, e.g. mask 5 gives "Mon,Wed" in the localized day names.
    if (weekTxtBuild.isBlank() != true) {
      return weekTxtBuild.substring(0, weekTxtBuild.length - 1)
    }
    // Reached when no tested bit is set, e.g. mask 128, which falls back to the every-day text.
    return tipTxt
  }

  /**
   * For time rows the value is seconds of the day; for the repeat row it is the weekday mask.
   * Every row whose id matches is relabelled and redrawn.
   */
  private fun refreshUi(type: Int, time: Int) {
    var i: Int = 0
    var count: Int = aiAlbumServiceList.size
    while (i < count) {
      if (aiAlbumServiceList.get(i).id == type) {
        var onTime: String = if (type == ActionBusType.WEEK_DAY) {
          parseWeek(time.toString())
        } else {
          parseTime(time)
        }
        aiAlbumServiceList.get(i).tips = onTime
        if (type == ActionBusType.WEEK_DAY) {
          // Only the repeat row keeps its raw value, so the next tap reopens the picker with the
          // current days.
          aiAlbumServiceList.get(i).value = time.toString()
        }
        mAlbumAdapter?.notifyItemChanged(i)
      }
      i++
    }
  }

  internal fun setBussInfo(
    type: Int,
    time: Int
  ) {
    // Shows loading at once; each callback path below dismisses it.
    this.showLoading()
    // Used as-is, holding only the device id, when the device has no stored buss JSON.
    var model: AlbumBusModelInfo? = AlbumBusModelInfo().setDid(this.mDeviceId)
    val iotInfo =
      HmSdk.sdkInstance.newIoTInstance().getInnerIotInfo(this.mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
    val buss = iotInfo?.buss
    // A non-empty buss string replaces the model with its deserialized form, so other stored
    // fields are kept in the JSON sent back.
    if (TextUtils.isEmpty(buss) == false) {
      model =
        iotInfo?.buss?.let {
          JsonSerializer.deSerialize(
            it,
            AlbumBusModelInfo::class.java
          )
        }
    }
    // Only the first TimerPolicys entry is edited; any type other than START_TIME writes EndTime.
    if (type == ActionBusType.START_TIME) {
      (model?.PhotoProperties
        ?.TimerPolicys?.get(0) as TimerPolicy).StartTime = time.toString()
    } else {
      (model?.PhotoProperties
        ?.TimerPolicys?.get(0) as TimerPolicy).EndTime = time.toString()
    }
    // The whole model is serialized again and sent as the new buss string.
    val newBuss = Gson().toJson(model)
    HmSdk.sdkInstance.newIoTInstance().setInIoTBuss(this.mDeviceId,
      AIIoTTypeEnum.AIIOT_TYPE_ALBUM,
      iotInfo!!.ioTId,
      newBuss,
      object : IResultCallback {
        // Fields and row label stay unchanged, so the screen still shows the last value the device
        // accepted.
        override fun onError(errorCode: Int) {
          val netErrorTxt = this@AlbumTimeSettingActivity.getString(R.string.save_failed)
          HmToast.createToast(netErrorTxt)
          this@AlbumTimeSettingActivity.dismissLoading()
        }

        override fun onSuccess() {
          // The row label and stored value change only after the device accepts the new value.
          if (type == ActionBusType.START_TIME) {
            this@AlbumTimeSettingActivity.mStartTime = time.toString()
          } else if (type == ActionBusType.END_TIME) {
            this@AlbumTimeSettingActivity.mEndTime = time.toString()
          }
          this@AlbumTimeSettingActivity.refreshUi(type, time)
          this@AlbumTimeSettingActivity.dismissLoading()
        }
      })
  }

  /**
   * The dialog reports hour and minute; confirm converts them to seconds and either rejects or
   * saves.
   */
  private fun showTimeSelectDialog(type: Int) {
    XPopup.Builder(this).asCustom(TimeSelectDialog(this, object : TimeSelectDialog.OnClickConfirmListener {
      override fun onClickConfirm(
        hour: Int,
        minute: Int
      ) {
        // For example, 08:15 gives 8 * 3600 + 15 * 60 = 29700 seconds.
        val time = hour * 60 * 60 + minute * 60
        HmLogUtils.d("AlbumTimeSetting", "hour:${hour},minute:${minute},time:${time}")
        // The edited bound is compared with the other stored bound, so start 29700 with end 29700
        // is refused because equal also fails.
        val start = if (type == ActionBusType.START_TIME) time.toString() else mStartTime
        val end = if (type == ActionBusType.END_TIME) time.toString() else mEndTime
        if (Integer.parseInt(end) <= Integer.parseInt(start)) {
          val tips = this@AlbumTimeSettingActivity.getString(R.string.end_time_must_be_later)
          HmToast.createToast(tips)
          return
        }
        // mStartTime and mEndTime change only in setBussInfo's success callback, not here.
        this@AlbumTimeSettingActivity.setBussInfo(type, time)
      }
    }, CenterPopConfig(
      if (type == ActionBusType.START_TIME)  {
        BaseApp.app.getString(R.string.period_start_time)
      } else {
        BaseApp.app.getString(R.string.period_end_time)
      }
    ))
    ).show()
  }


  override fun onBackPressed() {
    // Replaces the default back handling so the caller always gets the 8008 result with current
    // values.
    this.goBack()
  }
}
