/*
 * Supplies the main screen's three ViewPager2 pages (home, message, mine) and each tab's title and
 * icon. The fragments are built once, when the adapter is constructed, and kept in one list. Both
 * createFragment and getFragment index that list, so the pager and callers see the same instances.
 * Positions 0, 1 and 2 index fragments, titles, icons and selectedIcons in that same order.
 */
package com.hm.toolconfig.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hm.base.BaseFragment
import com.hm.base.constant.AppConstants
import com.hm.home.fragment.HomeFragment
import com.hm.message.fragment.MessageFragment
import com.hm.mine.fragment.AlagaProMineFragment
import com.hm.mine.fragment.GlasMineFragment
import com.hm.mine.fragment.MineFragment
import com.hm.resourcesmodule.R
import com.hm.saas.constant.AppUIMode

/**
 * 主页面ViewPage2的适配器
 */
class MainPageAdapter(activity: FragmentActivity, isLogin: Boolean) :
    FragmentStateAdapter(activity) {
    /**
     * After the activity is recreated its FragmentManager has already restored the pages, under
     * the tag "f" + position that FragmentStateAdapter gives them, and the pager shows those; each
     * page takes the restored fragment and builds a new one only when none was restored.
     */
    val messageFragment = activity.supportFragmentManager.findFragmentByTag("f1") as? MessageFragment ?: MessageFragment()
    /**
     * The UI mode picks the mine page: GLASCAM_EYE gives GlasMineFragment, ALAGA_PRO or
     * AUSHA_TRAILCAM give AlagaProMineFragment, and any other mode gives MineFragment; a restored
     * "f2" fragment of any BaseFragment type is used instead of this choice.
     */
    val mineFragment = activity.supportFragmentManager.findFragmentByTag("f2") as? BaseFragment<*, *> ?: when (AppConstants.getUIMode()) {
        AppUIMode.GLASCAM_EYE -> GlasMineFragment()
        AppUIMode.ALAGA_PRO, AppUIMode.AUSHA_TRAILCAM -> AlagaProMineFragment()
        else -> MineFragment()
    }

    /**
     * List order sets the positions and must match the "f0", "f1", "f2" tags, or a restored
     * fragment would land on the wrong page.
     */
    private val fragments: List<BaseFragment<*, *>> = listOf(
        activity.supportFragmentManager.findFragmentByTag("f0") as? HomeFragment ?: HomeFragment(isLogin), messageFragment, mineFragment)


    private val titles = listOf(
        R.string.tab_home,
        R.string.tab_message,
        R.string.tab_mine
    )
    val icons = listOf(
        R.mipmap.ic_tab_home,
        R.mipmap.ic_tab_message,
        R.mipmap.ic_tab_mine
    )
    val selectedIcons = listOf(
        R.mipmap.ic_tab_home_selected,
        R.mipmap.ic_tab_message_selected,
        R.mipmap.ic_tab_mine_selected
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun getTabTitle(position: Int, context: Context): String {
        return context.getString(titles[position])
    }

    fun getTabIcon(position: Int): Int {
        return icons[position]
    }
}
