/*
 * Displays the detection area and relays edits to it. The edit button opens the editing route with
 * the device id, the screen width as the area height, and the point list received from the caller.
 * When the editor returns OK, its point list is handed straight back as this activity's own result
 * and the activity closes. Any other result leaves this screen open.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.databinding.ActivityDetectAreaBinding

class DetectAreaActivity : BaseActivity<BaseViewModel, ActivityDetectAreaBinding>() {

    private var deviceId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        // This may be null when the caller sent no points; it is forwarded as is.
        val detectPoints = intent.getParcelableArrayListExtra<Parcelable>("detectPoints")
        mViewBind.editDetectAreaBtn.setOnClickListener {
            val intent = JumpManager.instance.build(this, "/setting/detect_area_video_activity")
                .withString("deviceId", deviceId)
                .withInt("areaViewHeight", ZJUtil.getScreenWidth(BaseApp.app))
                .putParcelableArrayListExtra("detectPoints", detectPoints)
            intent.go(this, saveDetectArea)
        }
    }

    override fun useTranStatusBar(): View {
        return mViewBind.detectAreaTitleBar
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val saveDetectArea =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // If the editor returns OK without points, an empty list is passed back instead of
                // null.
                val detectPoints = result.data?.getParcelableArrayListExtra<Parcelable>("detectPoints") ?: arrayListOf()
                val mIntent = Intent()
                mIntent.putParcelableArrayListExtra("detectPoints", detectPoints)
                setResult(RESULT_OK, mIntent)
                finish()
            }
        }
}
