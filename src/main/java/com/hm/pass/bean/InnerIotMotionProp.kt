/*
 * Turns integer ability codes into yes/no checks: each single ability counts only when exactly 1,
 * while TraceAbility encodes both traces, 1 for motion, 2 for human, 3 for both.
 */
package com.hm.pass.bean

data class InnerIotMotionProp(
    var MotionAbility: Int = 0,
    var TraceAbility: Int = 0,
    var HumanAbility: Int = 0,
    var FaceAbility: Int = 0,
    var DetectAreaAbility: Int = 0,
) {
    fun supportDetectArea(): Boolean {
        return DetectAreaAbility == 1
    }

    fun supportFace(): Boolean {
        return FaceAbility == 1
    }

    fun supportHuman(): Boolean {
        return HumanAbility == 1
    }

    fun supportHumanTrace(): Boolean {
        // A TraceAbility of 0 or above 3 fails both trace checks.
        return TraceAbility == 2 || TraceAbility == 3
    }

    fun supportMotion(): Boolean {
        return MotionAbility == 1
    }

    fun supportMotionTrace(): Boolean {
        return TraceAbility == 1 || TraceAbility == 3
    }
}
