/*
 * A titled bottom sheet that shows BottomPopConfig.content in a single-column grid through
 * BottomListAdapter. The adapter's callbacks are wrapped before they reach clickListener. A
 * default item tap dismisses the sheet, then forwards the item. A night-mode tap forwards with a
 * lambda that dismisses this sheet, so the receiver decides when it closes. The close button
 * dismisses and reports onCancel to the config.
 */
package com.hm.toolconfig.pop

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.BottomItemBean
import com.hm.toolconfig.bean.BottomPopConfig
import com.hm.toolconfig.bean.EyesModeEntity
import com.hm.toolconfig.databinding.HmBottomListBinding
import com.hm.toolconfig.pop.adapter.BottomListAdapter
import com.hm.toolconfig.pop.adapter.OnPopBottomListener
import com.hm.utils.HmLogUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * 列表
 */
class HmBottomRvList(
    context: Context,
    private val bottomPopConfig: BottomPopConfig? = null,
    private val clickListener: OnPopBottomListener
) : BottomPopupView(context) {

    /**
     * Set from the config's itemListType in onCreate, or 0 when the config is null.
     */
    private var itemType: Int = 0
    private lateinit var mListBinding: HmBottomListBinding
    private lateinit var adapter: BottomListAdapter
    override fun getImplLayoutId(): Int {
        return R.layout.hm_bottom_list
    }

    override fun onCreate() {
        super.onCreate()
        mListBinding = HmBottomListBinding.bind(popupImplView)
        // Read before setupRecyclerView runs.
        itemType = bottomPopConfig?.itemListType ?: 0
        setupRecyclerView()
        mListBinding.hmBottomListTitle.text = bottomPopConfig?.title ?: ""
        mListBinding.hmBottomListClose.setOnClickListener {
            dismiss()
            bottomPopConfig?.resultListener?.onCancel()
        }
    }


    private fun setupRecyclerView() {
        val context = context

        // create adapter
        adapter = BottomListAdapter(context, object : OnPopBottomListener {
            override fun onListItemDefaultClick(bottomItemBean: BottomItemBean) {
                dismiss()
                clickListener.onListItemDefaultClick(bottomItemBean)

            }

            // The adapter's own dismiss lambda and the position are not passed on. The receiver
            // gets a lambda that closes this sheet instead.
            override fun onListItemNightClick(eyesModeEntity: EyesModeEntity, dismiss: () -> Unit, position: Int?) {

                clickListener.onListItemNightClick(eyesModeEntity, {dismissPop()})
            }

        }
        )

        //bind
        mListBinding.hmBottomList.layoutManager = GridLayoutManager(context, 1).apply {
            // Every position takes span 1 out of a span count of 1, so each item fills a whole
            // row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = adapter.getItemViewType(position)
                    return 1
                }
            }
        }
        mListBinding.hmBottomList.adapter = adapter
        // A null config or null content becomes an empty list, so the adapter always gets a
        // non-null list.
        val content = bottomPopConfig?.content ?: emptyList()

        adapter.setItems(content)
        // Logs the raw config content, which prints null when the config or its content is null.
        HmLogUtils.d("DHL", "setupRecyclerView: content == ${bottomPopConfig?.content?.joinToString()}")
    }

    private fun dismissPop(){
        this.dismiss()
    }

}
