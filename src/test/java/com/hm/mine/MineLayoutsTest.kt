/*
 * Inflates each binding of the Mine module's layouts with the application's LayoutInflater, so a
 * broken layout or a missing bound view makes inflate throw and fails the single test.
 */
package com.hm.mine

import android.view.LayoutInflater
import com.hm.mine.databinding.*
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Mine tab, account settings, delete-account, help, about and collection screens (I1-I6)
 *  inflate from src/main/res and bind every view. */
@RunWith(RobolectricTestRunner::class)
class MineLayoutsTest {

    @Test
    fun mineScreensBindTheirViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        FragmentMineBinding.inflate(inflater)
        FragmentGlasMineBinding.inflate(inflater)
        FragmentAlagaProMineBinding.inflate(inflater)
        MineHalfItemBinding.inflate(inflater)
        ActivityMineSetBinding.inflate(inflater)
        MineBasicInformationItemBinding.inflate(inflater)
        MineSetButtonRvItemBinding.inflate(inflater)
        MineSetPrivacyRvItemBinding.inflate(inflater)
        ActivityMineSetCancelAccountBinding.inflate(inflater)
        ActivityMineSetAboutBinding.inflate(inflater)
        ActivityUserInfoCollectBinding.inflate(inflater)
        UserInfoCollectItemBinding.inflate(inflater)
        ActivityCollectInfoBinding.inflate(inflater)
        CollectItemBinding.inflate(inflater)
        AddWatchPtzPointDialogLayoutBinding.inflate(inflater)
        ActivityHelpBinding.inflate(inflater)
        // HelperAdapter binds each help row (R.layout.help_whole_item) through MineWholeItemBinding.
        val help = HelpWholeItemBinding.inflate(inflater)
        // assertSame shows that MineWholeItemBinding.bind finds its valueTv inside the help row
        // layout. That means the layout carries every id the other binding needs.
        assertSame(help.valueTv, MineWholeItemBinding.bind(help.root).valueTv)
        // The layout behind MineWholeItemBinding is also inflated on its own.
        MineWholeItemBinding.inflate(inflater)
    }
}
