/*
 * Turns the current IR work mode and a night mode code into the list of night vision options to
 * display. The night mode code chooses which options appear and in what order. Each option is
 * marked checked, and gets its selected icon, only when its IR mode equals the current one. Titles
 * and details are read from string resources through BaseApp.app.
 */
package com.hm.hmsettingmodule.bean.nighteyes.data

import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.EyesModeEntity

class HandleEyesModeEntity(override val dataInfo: EyesModeEntity?) : BaseData<EyesModeEntity>() {
    val context = BaseApp.app
    /**
     * Builds the option list for a night mode code. If curIRWorkMode is not one of the offered
     * modes, no entry comes back checked. For example, AUTO with nightMode 3 gives two unchecked
     * entries.
     */
    fun handleEyesModeEntity(
        curIRWorkMode: IRModeEnum,
        nightMode: Int
    ): List<EyesModeEntity> {
        // Code 3 offers only infrared and full color, in that order, with no automatic option.
        if (nightMode == 3) {
            val ir = IRModeEnum.IR
            val colorMode = IRModeEnum.FULLCOLOR
            return listOf(
                EyesModeEntity(
                    img = if (ir == curIRWorkMode) R.drawable.ic_eyes_mode_ir_selected else R.drawable.ic_eyes_mode_ir,
                    title = BaseApp.app.getString(R.string.night_effect_ir),
                    desc = BaseApp.app.getString(R.string.night_mode_ir_detail),
                    isChecked = ir == curIRWorkMode,
                    irMode = ir
                ),
                EyesModeEntity(
                    img = if (colorMode == curIRWorkMode) R.drawable.ic_eyes_mode_color_selected else R.drawable.ic_eyes_mode_color,
                    title = BaseApp.app.getString(R.string.night_effect_color),
                    desc = BaseApp.app.getString(R.string.night_mode_color_detail),
                    isChecked = colorMode == curIRWorkMode,
                    irMode = colorMode
                )
            )
        }
        // Code 1 offers the automatic option alone.
        if (nightMode == 1) {
            val auto = IRModeEnum.AUTO
            return listOf(
                EyesModeEntity(
                    img = if (auto == curIRWorkMode) R.drawable.ic_eyes_mode_auto_selected else R.drawable.ic_eyes_mode_auto,
                    title = BaseApp.app.getString(R.string.night_mode_auto),
                    desc = BaseApp.app.getString(R.string.night_mode_auto_detail),
                    isChecked = auto == curIRWorkMode,
                    irMode = auto
                )
            )
        }
        // Any other code, such as 0 or 2, offers all three options: auto, infrared, full color.
        // For example, with curIRWorkMode IR the middle entry is the only one checked and the only
        // one with the selected icon.
        val auto = IRModeEnum.AUTO
        val ir = IRModeEnum.IR
        val colorMode = IRModeEnum.FULLCOLOR
        return listOf(
            EyesModeEntity(
                img = if (auto == curIRWorkMode) R.drawable.ic_eyes_mode_auto_selected else R.drawable.ic_eyes_mode_auto,
                title = BaseApp.app.getString(R.string.night_mode_auto),
                desc = BaseApp.app.getString(R.string.night_mode_auto_detail),
                isChecked = auto == curIRWorkMode,
                irMode = auto
            ),
            EyesModeEntity(
                img = if (ir == curIRWorkMode) R.drawable.ic_eyes_mode_ir_selected else R.drawable.ic_eyes_mode_ir,
                title = BaseApp.app.getString(R.string.night_effect_ir),
                desc = BaseApp.app.getString(R.string.night_mode_ir_detail),
                isChecked = ir == curIRWorkMode,
                irMode = ir
            ),
            EyesModeEntity(
                img = if (colorMode == curIRWorkMode) R.drawable.ic_eyes_mode_color_selected else R.drawable.ic_eyes_mode_color,
                title = BaseApp.app.getString(R.string.night_effect_color),
                desc = BaseApp.app.getString(R.string.night_mode_color_detail),
                isChecked = colorMode == curIRWorkMode,
                irMode = colorMode
            )
        )
    }
}
