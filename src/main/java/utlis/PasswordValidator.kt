/*
 * Validates a password in two passes. A regex first limits it to ASCII letters, digits and the
 * listed symbols. A scan then records which of letters, digits and symbols appear, and at least
 * two of the three kinds are required.
 */
package utlis

import android.text.TextUtils

import kotlin.text.Regex

object PasswordValidator {
    // 定义正则表达式，包含大小写字母、数字、汉语全角符号、英文半角符号
    private val ALLOWED_CHARS_REGEX = Regex("^[a-zA-Z0-9！!@.#_-]+$")

    private val SPECIAL_CHARS = setOf('！', '!', '@', '#','.', '-', '_')

    fun isValidPassword(password: String): Boolean {
        // Empty input is rejected before the regex runs.
        if (TextUtils.isEmpty(password)) return false

        // 检查是否包含非法字符
        if (!ALLOWED_CHARS_REGEX.matches(password)) {
            return false
        }

        var hasLetter = false
        var hasNumber = false
        var hasSpecial = false

        // Examples: "abc123" passes with letters and digits, "ab!" passes with letters and a
        // symbol, and "abcdef" fails with one kind.
        for (char in password) {
            when {
                Character.isLetter(char) -> hasLetter = true
                Character.isDigit(char) -> hasNumber = true
                char in SPECIAL_CHARS -> hasSpecial = true
                else -> return false // 包含非法字符
            }
        }

        // 检查是否满足两种以上组合
        return (hasLetter && hasNumber) || (hasLetter && hasSpecial) || (hasNumber && hasSpecial)
    }
}
