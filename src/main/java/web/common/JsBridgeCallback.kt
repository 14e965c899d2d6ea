/*
 * Lists the native actions that bridge calls can reach; each takes the page's functionId so that a
 * reply can be routed back, and CommonJsBridge implements them all.
 */
package web.common

interface JsBridgeCallback {
    fun getUserLoginInfo(functionId: String, jsonInfo: String) //获取用户登录信息
    fun buyBackMain(functionId: String, jsonInfo: String) //购买成功后返回首页
    fun obtainAppStorePrice(functionId: String, jsonInfo: String) //获取app商店价格
    fun buyCloudServiceByOrderNo(functionId: String, jsonInfo: String) //订单号购买商品
    fun buyCloudServiceByMoney(functionId: String, jsonInfo: String) //金额购买商品
    fun startAlexaUrl(functionId: String, url: String) //Alexa应用跳转
    fun jumpToAreaSetting(functionId: String, jsonInfo: String) // 宠物类跳转区域设置
}
