/*
 * Image display data: size, shown file name and download URL.
 */
package com.hm.pass.bean

data class ShowJpgInfo(
    /**
     * 文件大小(H5数据不适用)
     */
    var fileSize: Int = 0,
    /**
     * 显示的文件名称(H5数据不适用)
     */
    var aucFileName: String = "",
    /**
     * 下载链接
     */
    var aucDownUrl: String = ""
)
