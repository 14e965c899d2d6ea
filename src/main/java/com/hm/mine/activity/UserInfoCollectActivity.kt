/*
 * Shows three fixed collection categories in a list and opens CollectListActivity for the one
 * tapped. The list is built once per activity instance from string resources read through
 * BaseApp.app. initView hands it to an adapter that fills each row's title and description. The
 * click handler reads the same list by adapter position and passes the entry's title and id as the
 * "title" and "pageId" extras.
 */
package com.hm.mine.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.mine.R
import com.hm.mine.databinding.ActivityUserInfoCollectBinding

class UserInfoCollectActivity:BaseActivity<BaseViewModel, ActivityUserInfoCollectBinding>() {
    /**
     * The ids 1 to 3 are what CollectListActivity receives as "pageId", so the order and ids here
     * decide which page each row opens.
     */
    private val userInfoCollectList = mutableListOf<UserInfoCollectData>(
        UserInfoCollectData(1, BaseApp.app.getString(com.hm.resourcesmodule.R.string.collect_item_first_title), BaseApp.app.getString(com.hm.resourcesmodule.R.string.collect_item_first_desc)),
        UserInfoCollectData(2, BaseApp.app.getString(com.hm.resourcesmodule.R.string.collect_item_second_title), BaseApp.app.getString(com.hm.resourcesmodule.R.string.collect_item_second_desc)),
        UserInfoCollectData(3, BaseApp.app.getString(com.hm.resourcesmodule.R.string.collect_item_third_title), BaseApp.app.getString(com.hm.resourcesmodule.R.string.collect_item_third_desc)),
    )

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setTitle(BaseApp.app.resources.getString(com.hm.resourcesmodule.R.string.user_info_collect_page_title))
        val adapter = object : BaseQuickAdapter<UserInfoCollectData, BaseViewHolder>(R.layout.user_info_collect_item, userInfoCollectList) {
            override fun convert(holder: BaseViewHolder, item: UserInfoCollectData) {
                holder.setText(R.id.item_title, item.title)
                holder.setText(R.id.item_desc, item.desc)
            }
        }
        mViewBind.userInfoCollectRv.layoutManager = LinearLayoutManager(this)
        mViewBind.userInfoCollectRv.adapter = adapter
        adapter.setOnItemClickListener { _, _, pos ->
            val info = userInfoCollectList[pos]
            val intent = Intent(this@UserInfoCollectActivity, CollectListActivity::class.java)
            intent.putExtra("title", info.title)
            intent.putExtra("pageId", info.id)
            startActivity(intent)
        }
    }

}
