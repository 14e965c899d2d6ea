/*
 * Bottom sheet that lists TryAgainItem entries vertically. Tapping one dismisses the sheet and
 * passes that item's iconKey to resultListener as the reason. The close button only dismisses and
 * never calls the listener. The list may be null and is handed to the adapter unchanged.
 */
package com.hm.toolconfig.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.toolconfig.R
import com.hm.toolconfig.databinding.BottomPopTryAginBinding
import com.lxj.xpopup.core.BottomPopupView

class HmBottomTryAgain(
    context: Context,
    private val resultListener: (reason: Int) -> Unit,
    private val list: List<TryAgainItem>? = null
) : BottomPopupView(context) {
    private lateinit var mBinding: BottomPopTryAginBinding
    private lateinit var adapter: BottomTryAgainAdapter
    override fun getImplLayoutId(): Int {
        return R.layout.bottom_pop_try_agin
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = BottomPopTryAginBinding.bind(popupImplView)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val context = context
        //create
        adapter = BottomTryAgainAdapter(context)
        //bind
        mBinding.bottomPopRecyclerView.adapter = adapter
        //layoutManager
        mBinding.bottomPopRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setItems(list)
        // The click's second argument is ignored; only the item's iconKey reaches the caller,
        // after dismiss.
        adapter.setOnItemClickListener { item,_->
            dismiss()
            resultListener.invoke(item.iconKey)
        }
        mBinding.bottomPopClose.setOnClickListener {dismiss()}
    }
}
