/*
 * Nullable value holder for an icon URL, main title and subtitle.
 */
package com.evlevio.smarthome.viewer.api.net.bean

data class InfoList(
    val icourl: String?,
    val maintitle: String?,
    val subtitle: String?
)
