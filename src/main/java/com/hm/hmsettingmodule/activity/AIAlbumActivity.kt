/*
 * Shows one device's AI album: it pages album entries from the SDK into a vertical list, with a
 * horizontal tab list for album types and a calendar that sets the start date. The lifecycle entry
 * sets up views first, then event handling, then loading, and the interactive listeners are
 * attached only once the combo-time check returns a non-blank value. mPageNo, mAlbumType and
 * mFromDate are shared state: tab clicks and date picks reset the page to 1 and reload, load-more
 * increments it, and the SDK callback reads mPageNo to choose between replacing and appending. A
 * short page gets a footer entry with uiType 3 and ends paging, while GetExpirePackage events
 * switch between the album views and the not-activated guide.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback
import com.evlevio.smarthome.viewer.ui.persiancalendar.view.dialog.CalendarDialog
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarDateChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarMonthChangedListener
import com.evlevio.smarthome.viewer.util.DateUtil
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.album.adapter.AIAlbumAdapter
import com.hm.hmsettingmodule.album.adapter.AIAlbumTypeAdapter
import com.hm.hmsettingmodule.album.bean.AlbumEvent
import com.hm.hmsettingmodule.album.bean.AlbumTabInfo
import com.hm.hmsettingmodule.album.bean.PayInfoBean
import com.hm.hmsettingmodule.album.callback.AlbumHomeItemListener
import com.hm.hmsettingmodule.album.callback.IAlbumTypeItemListener
import com.hm.hmsettingmodule.album.utlis.AlbumUtils
import com.hm.hmsettingmodule.databinding.ActivityAiAlbumLayoutBinding
import com.hm.hmsettingmodule.viewmodel.AlbumViewModel
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils

import web.CommonWebActivity

class AIAlbumActivity : BaseActivity<AlbumViewModel, ActivityAiAlbumLayoutBinding>() {

    private val Tag: String = AIAlbumActivity::class.simpleName ?: ""
    private var mAlbumAdapter: AIAlbumAdapter? = null
    private var mAlbumTypeAdapter: AIAlbumTypeAdapter? = null
    private var vCalendarDialog: CalendarDialog? = null
    private var mDeviceId: String = ""//设备ID
    private var mDeviceName: String = ""
    private var mPageNo = 1
    /**
     * Each request asks for this many entries; a response with fewer is treated as the last page.
     */
    private var mPageSize = 7
    private var mIsForeground = true

    /**
     * Starts at 0 but initView sets it to 1 before any request, so the first load always uses type
     * 1.
     */
    private var mAlbumType = 0//相册类型
    private var payInfo: PayInfoBean? = null
    private var mIsOwner:Boolean = false
    private var mFromDate: String = ""
    private var mSubscriptionType: String = "-1"
    /**
     * Adapters must exist before events arrive, because AlbumTabSuccess feeds mAlbumTypeAdapter
     * and list results feed mAlbumAdapter.
     */
    override  fun initView(savedInstanceState: Bundle?){
        initView()
        initObserver()
        initAlAlbumData()
    }

    override fun useTranStatusBar(): View {
        return mViewBind.settingAlarmTitleBar
    }

    fun initView(){
        mAlbumType = 1
        mAlbumAdapter = AIAlbumAdapter()
        mAlbumAdapter!!.addItemOnClickListener(object : AlbumHomeItemListener{
            override fun onClick(
                type: Int,
                videoInfo: AIAlbumVideoBean?,
                picInfo: AIAlbumPicBean?
            ) {
                // Types 0 and 3 open the daily list with the entry's date, device, album type and
                // video fields; if videoInfo is null those extras are put as null.
                if (type == 0 || type == 3){
                    //天视频
                    val intent = Intent(this@AIAlbumActivity,AIDailyAlbumListActivity::class.java)
                    intent.putExtra("day_time",videoInfo?.date)
                    intent.putExtra("deviceId",mDeviceId)
                    intent.putExtra("album_type",mAlbumType)
                    intent.putExtra("album_video_fileId",videoInfo?.videoFileId)
                    intent.putExtra("album_video_url",videoInfo?.videoDownloadUrl)
                    intent.putExtra("image_url",videoInfo?.videoPicUrl)
                    startActivity(intent)
                    return
                }
                // Type 1 plays the video download URL and every other type uses the picture URL,
                // falling back to an empty string when the bean or URL is null.
                var playUrl = ""
                if (type == 1){
                    playUrl = videoInfo?.videoDownloadUrl?:""
                }else{
                    playUrl = picInfo?.picDownloadUrl?:""
                }
                AlbumUtils.jumpMediaDetail(this@AIAlbumActivity,type,2,playUrl)
            }

            override fun onSelect(info: AIAlbumPicBean, isSelected: Boolean) {
            }
        })
        val aiAlbumListLayoutManager = LinearLayoutManager(this)
        aiAlbumListLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mViewBind.aiAlbumListRv.layoutManager = aiAlbumListLayoutManager
        mViewBind.aiAlbumListRv.adapter = mAlbumAdapter

        mAlbumTypeAdapter = AIAlbumTypeAdapter()

        val aiTypeListLayoutManager = LinearLayoutManager(this)
        aiTypeListLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mViewBind.aiAlbumTagRv.layoutManager = aiTypeListLayoutManager
        mViewBind.aiAlbumTagRv.adapter = mAlbumTypeAdapter

        // Only load-more is enabled; reloads come from tab clicks and calendar picks instead of
        // pull-to-refresh.
        mViewBind.albumSmartRefreshLayout.setEnableRefresh(false)
        mViewBind.albumSmartRefreshLayout.setEnableLoadMore(true)
    }

    private fun getAlbumList(deviceId:String, fromDate:String, pageNo:Int, albumType:Int){
        // A first-page request undoes the setEnableLoadMore(false) that was set when an earlier page came back
        // short.
        if (pageNo == 1) {
            mViewBind.albumSmartRefreshLayout.setEnableLoadMore(true)
        }
        HmLogUtils.d(
            Tag,
            "getAlbumList==request:deviceId" + deviceId
                    + ",pageNo:" + pageNo + ",albumType:" + albumType +",fromDate:" + fromDate
        )

        HmSdk.getSdkInstance().newAlbumManager().getAIBumPicList(
            deviceId, fromDate, albumType, 3, 1, pageNo, mPageSize,
            object : IGetAlbumVideoListCallback {
                // Copied to a mutable list so a footer entry can be appended.
                override fun getAlbumVideoList(results: List<AIAlbumVideoBean>) { val list = results.toMutableList()
                    HmLogUtils.i(Tag,"getAlbumVideoList==listsize:" + list.size)
                    if (list.size > 0) {
                        mViewBind.aiAlbumNoDataCl.visibility = View.GONE
                        mViewBind.albumSmartRefreshLayout.visibility = View.VISIBLE

                        // With mPageSize 7, a page of 4 entries gets a fifth footer entry with
                        // uiType 3 and load-more is switched off, so the list ends with a marker
                        // and no further page is requested.
                        if (list.size < mPageSize) {
                            mViewBind.albumSmartRefreshLayout.setEnableLoadMore(false)
                            val bean = AIAlbumVideoBean()
                            bean.uiType = 3
                            list.add(bean)
                        }

                        // Uses the field mPageNo rather than the pageNo argument; every caller in
                        // this class passes mPageNo, so they match.
                        if (mPageNo == 1) {
                            mAlbumAdapter?.setData(list)
                        } else {
                             mAlbumAdapter?.addData(list)

                        }

                    } else {
                        // An empty first page shows the no-data layout in place of the list; an
                        // empty later page appends only the footer and ends paging.
                        if (mPageNo == 1) {
                            mViewBind.aiAlbumNoDataCl.visibility = View.VISIBLE
                            mViewBind.albumSmartRefreshLayout.visibility = View.GONE
                        } else {
                            mViewBind.albumSmartRefreshLayout.setEnableLoadMore(false)
                            val bean = AIAlbumVideoBean()
                            bean.uiType = 3
                            list.add(bean)
                            mAlbumAdapter?.addData(list)
                        }
                    }
                    // Called on every success path so the load-more indicator always stops.
                    mViewBind.albumSmartRefreshLayout.finishLoadMore()
                    dismissLoading()
                }

                // On page 1 both the list and the no-data layout are hidden; on a later page the
                // counter is rolled back, so a failure while loading page 3 sets mPageNo to 2 and
                // the next load-more asks for page 3 again.
                override fun onError(errorCode: Int) {
                    if (mPageNo == 1) {
                        mViewBind.aiAlbumNoDataCl.visibility = View.GONE
                        mViewBind.albumSmartRefreshLayout.visibility = View.GONE
                    } else {
                        mPageNo -= 1
                    }
                    mViewBind.albumSmartRefreshLayout.finishLoadMore()
                    HmLogUtils.d(Tag, "getAlbumList==errorCode:$errorCode")
                    dismissLoading()
                }
            }
        )
    }

    /**
     * 隐藏相册相关View，显示未开通引导
     */
    private fun hideView(){
        mViewBind.aiAlbumNoDataCl.visibility = View.GONE
        mViewBind.aiAlbumDeviceInfoCl.visibility =View.GONE
        mViewBind.aiAlbumListTitleCl.visibility = View.GONE
        mViewBind.aiAlbumTagRv.visibility = View.GONE
        mViewBind.aiAlbumListRv.visibility = View.GONE
        mViewBind.refreshBottomTv.visibility = View.GONE
        mViewBind.itemAiAlbumNotActivate.itemAiAlbumNotActivate.visibility = View.VISIBLE
        // Opens the cloud storage web page for this device.
        mViewBind.itemAiAlbumNotActivate.emptyBtn.setOnClickListener {
            CommonWebActivity.goToWeb(null,WebConstants.getCloudStorageUrl(mDeviceId))
        }
    }

    /**读取设备信息并加载相册数据*/
    private fun initAlAlbumData(){
        // Default start date used until a date is picked in the calendar.
        mFromDate = DateUtil.getDay()
        mDeviceId = intent.getStringExtra("deviceId")?:""
        mIsOwner = intent.getBooleanExtra("owner", false)
        intent.getBooleanExtra("intent_app_isForeground", true)
        mDeviceName = HmSdk.getSdkInstance().newGroupManager().getGroupDeviceName(mDeviceId)?:""
        // Falls back to the default name when the group manager returns null or an empty name.
        mViewBind.aiAlbumDeviceNameTxt.text = if(TextUtils.isEmpty(mDeviceName)) getString(R.string.ai_album_device_default) else mDeviceName
        // A non-blank combo time requests packages, loads the first page and attaches the
        // listeners; a blank one only logs, leaving load-more, tab clicks and the settings and
        // calendar icons without handlers.
        mViewModel.getComboTime(mDeviceId){
            if (it.isNotBlank() ){
                mViewModel.requestAlbumPackages(mDeviceId)
                if (mIsForeground)
                    getAlbumList(mDeviceId,mFromDate,mPageNo,mAlbumType)
                else showLoading()
                initListener()
            }else{
                HmLogUtils.i(TAG,"album not Activate")
            }

        }
    }

    private fun initListener() {
        // The page is incremented before the request; onError decrements it again if the request
        // fails.
        mViewBind.albumSmartRefreshLayout.setOnLoadMoreListener {
            ZJLog.d(
                Tag,
                "OnLoadMore"
            )
            mPageNo += 1
            getAlbumList(mDeviceId, mFromDate, mPageNo, mAlbumType)
        }
        mViewBind.aiAlbumSetImg.setOnClickListener {
            go(JumpManager.getInstance().build("/setting/album_set_activity").withString("deviceId", mDeviceId))
        }
        mAlbumTypeAdapter?.addOnClickListener(object : IAlbumTypeItemListener{
            override fun onClick(type: Int, info: AlbumTabInfo) {
                //刷新相册类型ui
                mAlbumTypeAdapter?.refreshData(type)
                mAlbumType = type
                mPageNo = 1
                val status = AlbumUtils.getAlbumStatus(info.packageInfo)
                // Such a tab hides both the list and the no-data layout and makes no request, so
                // the previous type's entries are no longer visible.
                if (info.albumInfo.OpenFlag != "1" && status == 2) {
                    // 过期
                    mViewBind.aiAlbumNoDataCl.visibility = View.GONE
                    mViewBind.albumSmartRefreshLayout.visibility = View.GONE
                    return
                }
                mViewBind.aiAlbumNoDataCl.visibility = View.GONE
                mViewBind.albumSmartRefreshLayout.visibility = View.VISIBLE
                getAlbumList(mDeviceId, mFromDate, mPageNo, mAlbumType)
            }
        })
        mViewBind.aiAlbumEditImg.setOnClickListener {
            showCalendar()
        }
    }

    private fun initObserver(){
        // Only AlbumTabSuccess and GetExpirePackage change the screen; every other event is
        // ignored.
        mViewModel.handleEvent{
            when(it){
                is AlbumEvent.GoodInfoSuccess->{
                }

                is AlbumEvent.OnResume -> {
                }
                is AlbumEvent.PayGoodInfoSuccess ->{
                }
                is AlbumEvent.PayGoodInfoFail ->{
                }
                is AlbumEvent.AlbumTabSuccess->{
                    it.albumTabList.forEach{
                        HmLogUtils.i("AlbumActivity","AlbumTypeSuccess:albumType:"+it.albumInfo.AlbumType+",openFlag:"+it.albumInfo.OpenFlag)
                    }
                    // Replaces the whole tab list with the received tabs.
                    mAlbumTypeAdapter?.setData(it.albumTabList)
                }
                is AlbumEvent.GetExpirePackage->{
                    HmLogUtils.i("dhl","GetExpirePackage:comboTime:${it.comboTime}")
                    // A non-blank comboTime is shown as the service expiry date; a blank one
                    // switches the screen to the not-activated guide.
                    if (it.comboTime.isNotBlank()){
                        showView(it.comboTime)
                    }else{
                        hideView()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**展示日历*/
    private fun showCalendar(){
        // The dialog is built once and reused, while its listeners are reassigned on every show,
        // replacing the previous ones.
        if (vCalendarDialog == null) {
            vCalendarDialog = CalendarDialog(this)
        }

        vCalendarDialog?.dateChangedListener = (object : OnCalendarDateChangedListener {
            override fun onCurrDateChanged(dateStartTime: String) {
                // The picked start time becomes the request's fromDate and loading restarts at
                // page 1 for the current album type.
                mFromDate = dateStartTime
                mPageNo = 1
                getAlbumList(mDeviceId, mFromDate, mPageNo, mAlbumType)
            }
        })
        vCalendarDialog?.monthChangedListener = (object : OnCalendarMonthChangedListener {
            override fun onCurMonthChanged(year: Int, month: Int) {
                HmLogUtils.d("onCurMonthChanged", "year:$year,month:$month")
                var tempMonth: String = month.toString()
                if (month < 10) {
                    tempMonth = "0$month"
                }
                val tempDay = DateUtil.getMonthMaxDay(year, month - 1)
            }
        })
        vCalendarDialog?.show()
    }

    /**
     * 显示相册相关View及服务到期时间
     * */
    private fun showView(dueDate:String){
        mViewBind.aiAlbumDeviceInfoCl.visibility = View.VISIBLE
        mViewBind.aiAlbumListTitleCl.visibility = View.VISIBLE
        mViewBind.aiAlbumTagRv.visibility = View.VISIBLE
        mViewBind.aiAlbumListRv.visibility = View.VISIBLE
        // The settings icon is visible only when the "owner" intent extra was true.
        mViewBind.aiAlbumSetImg.visibility = if (mIsOwner) View.VISIBLE else View.GONE
        mViewBind.itemAiAlbumNotActivate.itemAiAlbumNotActivate.visibility = View.GONE

        mViewBind.aiAlbumServiceStatusTxt.text = getString(R.string.ai_album_service_active)
        mViewBind.aiAlbumServiceStatusTxt.setTextColor(ContextCompat.getColor(this, R.color.accent))
        mViewBind.aiAlbumServiceStatusTxt.background = ContextCompat.getDrawable(this, R.drawable.bg_ai_album_service_status)
        // Fills the expiry-date string resource with the comboTime received from the
        // GetExpirePackage event.
        mViewBind.aiAlbumServiceTimeTxt.text = String.format(getString(R.string.ai_album_service_expire),dueDate)


    }
}
