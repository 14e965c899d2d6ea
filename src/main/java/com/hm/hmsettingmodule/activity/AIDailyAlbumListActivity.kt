/*
 * initView reads the device id, day and album type from the intent, puts the video cell at the
 * head of the adapter and loads page 1. Each pull-up raises mPageNo and calls loadPictures again,
 * which appends the returned page to the same adapter. Pull-to-refresh is off, so the list only
 * grows. Taps on a cell go to AlbumUtils.jumpMediaDetail with that cell's download URL.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.evlevio.smarthome.viewer.callback.IGetAlbumPicListCallback
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.album.adapter.DailyAIAlbumAdapter
import com.hm.hmsettingmodule.album.callback.AlbumHomeItemListener
import com.hm.hmsettingmodule.album.utlis.AlbumUtils
import com.hm.hmsettingmodule.databinding.ActivityDailyAlbumLayoutBinding

/**
 * One day of the album (/setting/album_details_activity, opened from AIAlbumActivity's day row):
 * the day's video first, then that day's pictures, a page at a time as the list is pulled up.
 */
class AIDailyAlbumListActivity : BaseActivity<BaseViewModel, ActivityDailyAlbumLayoutBinding>() {
    private val mAdapter = DailyAIAlbumAdapter()
    private var mDeviceId = ""
    private var mDay = ""
    private var mAlbumType = 0
    private var mPageNo = 1
    /**
     * 21 fills seven rows of the three-column grid.
     */
    private val mPageSize = 21

    override fun initView(savedInstanceState: Bundle?) {
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mDay = intent.getStringExtra("day_time") ?: ""
        mAlbumType = intent.getIntExtra("album_type", 0)
        mViewBind.albumTitle.setTitle(mDay)
        mViewBind.albumTitle.setOnBackButtonClickListener { finish() }
        // The video cell shows videoDownloadUrl as its picture and plays picDownloadUrl.
        mAdapter.addHeaderData(AIAlbumPicBean(intent.getStringExtra("album_video_fileId") ?: "", mDay,
            intent.getStringExtra("album_video_url") ?: "").apply {
            uiType = 1
            videoDownloadUrl = intent.getStringExtra("image_url") ?: ""
        })
        mAdapter.addItemOnClickListener(object : AlbumHomeItemListener {
            override fun onClick(type: Int, videoInfo: AIAlbumVideoBean?, picInfo: AIAlbumPicBean?) {
                // Video taps pass the video's download URL and other taps pass the picture's; a
                // null bean gives an empty path.
                val path = if (type == 1) videoInfo?.videoDownloadUrl ?: "" else picInfo?.picDownloadUrl ?: ""
                AlbumUtils.jumpMediaDetail(this@AIDailyAlbumListActivity, type, 2, path)
            }

            override fun onSelect(info: AIAlbumPicBean, isSelected: Boolean) {
            }
        })
        mViewBind.dayAlbumListRv.layoutManager = GridLayoutManager(this, 3)
        mViewBind.dayAlbumListRv.adapter = mAdapter
        mViewBind.dailyAlbumSmartRefreshLayout.setEnableRefresh(false)
        mViewBind.dailyAlbumSmartRefreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request; onError takes it back, so the next pull
            // asks for the same page again.
            mPageNo += 1
            loadPictures()
        }
        loadPictures()
    }

    private fun loadPictures() {
        HmSdk.getSdkInstance().newAlbumManager().getAIBumDetailPictureList(
            mDeviceId, mDay, mAlbumType, 1, mPageNo, mPageSize,
            object : IGetAlbumPicListCallback {
                override fun getAlbumPicList(list: List<AIAlbumPicBean>) {
                    // A short page is the last one: the no-more row (uiType 3) closes the list.
                    val page = list.toMutableList()
                    // An empty page also counts as short: 0 is below 21, so the no-more row still
                    // closes the list.
                    if (list.size < mPageSize) {
                        mViewBind.dailyAlbumSmartRefreshLayout.setEnableLoadMore(false)
                        page.add(AIAlbumPicBean().apply { uiType = 3 })
                    }
                    mAdapter.addDataList(page)
                    // Called on success and error alike, so the load-more footer stops spinning.
                    mViewBind.dailyAlbumSmartRefreshLayout.finishLoadMore()
                }

                override fun onError(errorCode: Int) {
                    // The guard keeps the page at 1 or above, so a failed first load is retried as
                    // page 1.
                    if (mPageNo > 1) mPageNo -= 1
                    mViewBind.dailyAlbumSmartRefreshLayout.finishLoadMore()
                }
            })
    }
}
