package com.hm.hmsettingmodule.bean.nighteyes.data

import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.EyesModeEntity

class HandleEyesModeEntity(override val dataInfo: EyesModeEntity?) : BaseData<EyesModeEntity>() {
    val context = BaseApp.app
    /**
     * Builds the mode cards for nightMode. Exactly one card is checked when curIRWorkMode is among
     * the modes offered; otherwise none is.
     */
    fun handleEyesModeEntity(
        curIRWorkMode: IRModeEnum,
        nightMode: Int
    ): List<EyesModeEntity> {
        // Night mode 3 offers only IR and full color, with no AUTO card.
        if (nightMode == 3) {
            val ir = IRModeEnum.IR
            val colorMode = IRModeEnum.FULLCOLOR
            // The image and isChecked come from the same comparison, so the selected icon and the
            // check state always match.
            return listOf(
                EyesModeEntity(
                    img = if (ir == curIRWorkMode) R.drawable.p2 else R.drawable.o2,
                    title = BaseApp.app.getString(R.string.j3),
                    desc = BaseApp.app.getString(R.string.l8),
                    isChecked = ir == curIRWorkMode,
                    irMode = ir
                ),
                EyesModeEntity(
                    img = if (colorMode == curIRWorkMode) R.drawable.Q0 else R.drawable.P0,
                    title = BaseApp.app.getString(R.string.q8),
                    desc = BaseApp.app.getString(R.string.m8),
                    isChecked = colorMode == curIRWorkMode,
                    irMode = colorMode
                )
            )
        }
        // Night mode 1 offers AUTO alone.
        if (nightMode == 1) {
            val auto = IRModeEnum.AUTO
            return listOf(
                EyesModeEntity(
                    img = if (auto == curIRWorkMode) R.drawable.M0 else R.drawable.L0,
                    title = BaseApp.app.getString(R.string.j8),
                    desc = BaseApp.app.getString(R.string.k8),
                    isChecked = auto == curIRWorkMode,
                    irMode = auto
                )
            )
        }
        // Any other value, such as 0 or an unknown code, gets all three modes in the order AUTO,
        // IR, full color.
        val auto = IRModeEnum.AUTO
        val ir = IRModeEnum.IR
        val colorMode = IRModeEnum.FULLCOLOR
        return listOf(
            EyesModeEntity(
                img = if (auto == curIRWorkMode) R.drawable.M0 else R.drawable.L0,
                title = BaseApp.app.getString(R.string.j8),
                desc = BaseApp.app.getString(R.string.k8),
                isChecked = auto == curIRWorkMode,
                irMode = auto
            ),
            EyesModeEntity(
                img = if (ir == curIRWorkMode) R.drawable.p2 else R.drawable.o2,
                title = BaseApp.app.getString(R.string.j3),
                desc = BaseApp.app.getString(R.string.l8),
                isChecked = ir == curIRWorkMode,
                irMode = ir
            ),
            EyesModeEntity(
                img = if (colorMode == curIRWorkMode) R.drawable.Q0 else R.drawable.P0,
                title = BaseApp.app.getString(R.string.q8),
                desc = BaseApp.app.getString(R.string.m8),
                isChecked = colorMode == curIRWorkMode,
                irMode = colorMode
            )
        )
    }
}
