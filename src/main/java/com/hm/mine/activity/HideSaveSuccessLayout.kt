/*
 * Hides the save-success layout with GONE, so it also takes no layout space.
 */
package com.hm.mine.activity

import android.view.View

internal fun LiveVideoActivityV2.hideSaveSuccessLayout() {
  mViewBind.saveSuccessLayout.visibility = View.GONE
}
