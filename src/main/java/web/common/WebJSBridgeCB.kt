package web.common

import com.hm.pass.bean.DetectPoint

import java.util.ArrayList

/**
 * @desc: 需要JS跳回到APP时使用
 */
interface WebJSBridgeCB {
    //跳转到区域设置
    fun jumpToAreaSetting(functionId: String, did: String, aiIotType: Int, pointList: ArrayList<DetectPoint>, jsonInfo: String)
}
