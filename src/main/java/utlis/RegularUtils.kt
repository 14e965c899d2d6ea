/*
 * Checks device and user names with Unicode classes, so letters and digits from any script pass.
 */
package utlis

import kotlin.text.Regex

object RegularUtils {

    //名称最大长度，原样返回传入值
    fun maxNameLength(maxLength: Int): Int {
        return maxLength
    }

    //设备名-支持汉字、英文字母、数字、空格、下划线组成
    fun isDeviceNameValid(deviceName: String): Boolean {
        // \s also admits tabs and newlines, and the + makes an empty name fail.
        val regex = "^[\\p{L}\\p{N}\\s_]+$".toRegex()
        return regex.matches(deviceName)
    }

    //用户名-支持字母、数字、下划线、@、.组成
    fun isUserNameValid(username: String): Boolean {
        val regex = "^[\\p{L}\\p{N}_@.]+$".toRegex()
        return regex.matches(username)
    }

}
