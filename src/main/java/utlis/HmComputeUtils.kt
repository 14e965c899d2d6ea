/*
 * Integer helpers for storage sizes and usage percentages.
 */
package utlis

object HmComputeUtils {

    //比较device值是否大于res值
    fun byteCompare(resByte: Int, deviceByte: Int): Boolean {
        // The comparison is strict, so equal values return false.
        return deviceByte > resByte
    }

    //MB 转化成GB
    fun mbToGb(mb: Int, useDecimal: Boolean = false): Int {
        val MB = if (useDecimal) 1000 else 1024
        // Integer division truncates: 2047 MB gives 1, or 2 with useDecimal.
        return mb / MB
    }


    //百分比计算
    fun percentage(totalSize: Int, remainSize: Int): String {
        var percentageIndex = 0
        if (totalSize > 0) {
            // Computes the used share, truncated: total 300 and remain 100 give 66. A total of 0
            // or less gives 0, and a remain larger than total gives a negative result.
            percentageIndex = (((totalSize - remainSize).toFloat() / totalSize) * 100).toInt()
        }

        return "$percentageIndex%"
    }

    //百分比计算
    fun percentageInt(totalSize: Int, remainSize: Int): Int {
        var percentageIndex = 0
        if (totalSize > 0) {
            percentageIndex = (((totalSize - remainSize).toFloat() / totalSize) * 100).toInt()
        }
        return percentageIndex
    }

}
