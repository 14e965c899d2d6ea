/*
 * Bundles alarm service settings; the three integer flags are read-only once built, while the
 * schedule and node lists stay mutable and start empty.
 */
package com.hm.pass.bean

import com.evlevio.smarthome.viewer.old.bean.OptionSchedule

data class InnerDACOption(
    /**
     * 报警服务状态 (0：无报警服务  1：硬解平台服务)
     */
    val useFlag: Int = 0,
    /**
     * 报警平台类型
     */
    val dacType: Int = 0,
    /**
     * 开启或关闭报警  (0：关闭，1：开启，2：获取指定配置详情)
     */
    val optType: Int = 0,
    /**
     * 服务器返回的配置详情
     */
    var optionScheduleList: MutableList<OptionSchedule> = mutableListOf(),
    /**
     * 绑定接口
     */
    var nodeList: MutableList<String> = mutableListOf()
)
