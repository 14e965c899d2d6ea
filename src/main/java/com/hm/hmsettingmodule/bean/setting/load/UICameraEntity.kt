package com.hm.hmsettingmodule.bean.setting.load

/**
 * 相机设备实体类
 */
class UICameraEntity
