package com.hm.toolconfig.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator

object AnimationUtils {

    /**
     * 生成旋转动画
     * @param target 目标 View
     * @param duration 动画持续时间（毫秒）
     * @param repeatCount 动画重复次数（-1 表示无限循环）
     * @return Animator 对象
     */
    fun createRotationAnimator(
        target: View,
        duration: Long = 1000,
        repeatCount: Int = ObjectAnimator.INFINITE
    ): ObjectAnimator {
        // The linear interpolator keeps repeated turns at a constant speed, with no easing at each
        // 360° boundary.
        return ObjectAnimator.ofFloat(target, "rotation", 0f, 360f).apply {
            this.duration = duration
            this.repeatCount = repeatCount
            interpolator = LinearInterpolator()
        }
    }

    /**
     * 生成缩放动画
     * @param target 目标 View
     * @param duration 动画持续时间（毫秒）
     * @param scaleX 起始 X 缩放
     * @param scaleY 起始 Y 缩放
     * @param toScaleX 目标 X 缩放
     * @param toScaleY 目标 Y 缩放
     * @return Animator 对象
     */
    fun createScaleAnimator(
        target: View,
        duration: Long = 300,
        scaleX: Float = 1f,
        scaleY: Float = 1f,
        toScaleX: Float = 1.5f,
        toScaleY: Float = 1.5f
    ): ObjectAnimator {
        // This always repeats forever, so the caller must cancel it. Both scaleX and scaleY are animated.
        return ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat("scaleX", scaleX, toScaleX),
            PropertyValuesHolder.ofFloat("scaleY", scaleY, toScaleY)
        ).apply {
            this.duration = duration
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    /**
     * 生成平移动画
     * @param target 目标 View
     * @param duration 动画持续时间（毫秒）
     * @param fromX 起始 X 位置
     * @param fromY 起始 Y 位置
     * @param toX 目标 X 位置
     * @param toY 目标 Y 位置
     * @return Animator 对象
     */
    fun createTranslationAnimator(
        target: View,
        duration: Long = 500,
        fromX: Float = 0f,
        fromY: Float = 0f,
        toX: Float = 100f,
        toY: Float = 100f
    ): ObjectAnimator {
        // The view jumps to the start offset as soon as this is called, not when the animator
        // starts.
        target.translationX = fromX
        target.translationY = fromY

        // No repeat count is set, so this runs once.
        return ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat("translationX", fromX, toX),
            PropertyValuesHolder.ofFloat("translationY", fromY, toY)
        ).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
        }
    }
}
