/*
 * Shows a bottom popup listing time-zone entries from TimeDstUtils, grouped under letter headers,
 * with a search box and a letter side bar. onCreate builds the sorted map and hands it to
 * TimeZoneAdapter. Typing re-filters the list through filterList, and touching a side-bar letter
 * scrolls to that letter. Picking a row dismisses the popup and passes the adapter's three values
 * to resultCountryName. filterList and the side-bar listener use adapter and counselorRv, so they
 * can only run after onCreate has set both.
 */
package com.hm.toolconfig.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dlong.rep.dlsidebar.DLSideBar
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.HMTimeZoneModel
import com.hm.toolconfig.bean.TimeDstUtils
import com.hm.toolconfig.inputbox.FrameInputBox
import com.lxj.xpopup.core.BottomPopupView

class HmCountryTimeZone(
    context: Context,
    private val selectCount: String,
    private val resultCountryName: (String, String, String) -> Unit,
) :
    BottomPopupView(context) {
    private lateinit var adapter: TimeZoneAdapter
    private lateinit var counselorRv: RecyclerView
    private var searchQuery: String = ""
    /**
     * Full sorted map, header entries included, that every filter pass starts from.
     */
    private lateinit var sortTimeZoneDic: LinkedHashMap<String, HMTimeZoneModel>

    override fun getImplLayoutId(): Int = R.layout.hm_country_time_zone

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        val mConstraintLayoutRoot = findViewById<ConstraintLayout>(R.id.hmCounselorCenterPopRoot)
        val mImageClose = findViewById<ImageView>(R.id.hmCounselorCenterPopClose)
        val mFrameInputBox = findViewById<FrameInputBox>(R.id.hmCounselorCenterPopInput)
        val mSBCity = findViewById<DLSideBar>(R.id.hmCounselorCenterPopSortList)
        counselorRv = findViewById(R.id.hmCounselorRv)
        counselorRv.layoutManager = LinearLayoutManager(context)
        val timezoneDicM = LinkedHashMap<String, HMTimeZoneModel>()
        // Each entry is keyed by its name up to the first comma, so "A, B" becomes "A". Entries
        // sharing that prefix overwrite each other, and the last one read is kept.
        TimeDstUtils().readJsonArray(context).forEach {
            timezoneDicM[it.name.substringBefore(",")] = it
        }
        mImageClose.setOnClickListener {
            dismiss()
        }
        // Must be assigned before the text listener below can call filterList, which reads it.
        sortTimeZoneDic = sortTimeZoneDic(timezoneDicM)
        adapter = TimeZoneAdapter(sortTimeZoneDic, context,selectCount) { name, tempCode,countryCallingCode ->
            dismiss()
            resultCountryName.invoke(name, tempCode,countryCallingCode)
        }
        counselorRv.adapter = adapter
        mFrameInputBox.setOnTextChangedListener(object : FrameInputBox.OnTextChangedListener {
            override fun onTextChanged(isNotEmpty: Boolean, length: Int) {
                val editText = mFrameInputBox.getEditText()
                // Clearing the box resets the list to the full map.
                if (isNotEmpty) {
                    filterList(editText)
                } else {
                    filterList("")
                }
            }
        })
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any touch on the background hides the keyboard. Returning false leaves the event
        // unconsumed, and performClick on ACTION_UP satisfies the accessibility lint suppressed
        // above.
        mConstraintLayoutRoot.setOnTouchListener { v, event ->
            inputMethodManager.hideSoftInputFromWindow(
                mConstraintLayoutRoot.windowToken,
                0
            )
            if (event.action == MotionEvent.ACTION_UP) {
                mConstraintLayoutRoot.performClick()
            }
            false
        }
        counselorRv.setOnTouchListener { v, event ->
            inputMethodManager.hideSoftInputFromWindow(
                mConstraintLayoutRoot.windowToken,
                0
            )
            // False lets the RecyclerView still scroll after the keyboard is hidden.
            false
        }
        mSBCity.setOnTouchingLetterChangedListener(mSBTouchListener)
    }

    /**
     * Keeps entries whose name contains the query, case-sensitively. Header entries are named by
     * their letter, so a header survives only when the query is a substring of it, e.g. query "A"
     * keeps header "A". The result is passed to the adapter, which then highlights and scrolls to
     * the first position it matches by name; -1 means no match.
     */
    fun filterList(query: String) {
        searchQuery = query
        val filteredData = if (query.isEmpty()) {
            sortTimeZoneDic
        } else {
            LinkedHashMap<String,HMTimeZoneModel>().apply {
                sortTimeZoneDic.forEach(){
                    if (it.value.name.contains(query)){
                        put(it.key,it.value)
                    }
                }
            }.toMap(LinkedHashMap())
        }
        adapter.updateData(filteredData, query)
        if (filteredData.isNotEmpty()){
            val firstMatchingPosition = adapter.findFirstPositionByName(query)
            if (firstMatchingPosition != -1) {
                counselorRv.scrollToPosition(firstMatchingPosition)
                adapter.setSelectedPosition(firstMatchingPosition)
            }
        }
    }
    /**
     * Orders entries by the key's first character, then by pinyin within that character. It then
     * inserts a header before each new leading character. For keys "Bx", "Ay", "Az" the result is
     * "A", then "Ay" and "Az" in pinyin order, then "B", "Bx".
     */
    private fun sortTimeZoneDic(timezoneDicM:Map<String, HMTimeZoneModel>): LinkedHashMap<String, HMTimeZoneModel> {
        val  sortEntries = timezoneDicM.entries.sortedWith(
            compareBy<Map.Entry<String, HMTimeZoneModel>>{
                it.key.first()
            }
                .thenBy { it.value.pinyin }
        )
        val sortedDic  = LinkedHashMap<String, HMTimeZoneModel>()
        var currentFirstCharOfKey: Char? = null
        for (entry in sortEntries){
            val key = entry.key
            val value = entry.value
            val firstCharOfKey = key.first()
            // Insert a header entry whenever the leading letter changes
            if (currentFirstCharOfKey == null || firstCharOfKey != currentFirstCharOfKey){
                // A header is a model with only its name set to the letter, keyed by that letter
                // string.
                val item  = HMTimeZoneModel(name = "$firstCharOfKey")
                sortedDic[firstCharOfKey.toString()] = item
                currentFirstCharOfKey = firstCharOfKey
            }
            sortedDic[key] = value
        }
        return sortedDic
    }

    private val mSBTouchListener = object : DLSideBar.OnTouchingLetterChangedListener {
        override fun onTouchingLetterChanged(str: String) {
            val firstMatchingPosition = adapter.findFirstPositionByChar(str)
            if (firstMatchingPosition != -1) {
                val layoutManager = counselorRv.layoutManager as LinearLayoutManager
                // Offset 0 puts the letter's first row at the top of the list. scrollToPosition in
                // filterList only brings the row into view.
                layoutManager.scrollToPositionWithOffset(firstMatchingPosition, 0)
                adapter.setSelectedPosition(firstMatchingPosition)
            }
        }
    }
}
