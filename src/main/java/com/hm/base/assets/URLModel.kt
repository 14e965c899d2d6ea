package com.hm.base.assets

/**
 * Server domains and web page paths, read from assets/appurl.json by WebConstants.
 */
data class URLModel(
    val foreignGODomain: String = "",
    val foreignGODomainTest: String = "",
    val domesticGODomain: String = "",
    val domesticGODomainTest: String = "",
    val foreignWebDomain: String = "",
    val foreignWebDomainTest: String = "",
    val domesticWebDomain: String = "",
    val domesticWebDomainTest: String = "",
    val webAddress: WebAddress = WebAddress()
)
