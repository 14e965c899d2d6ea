/*
 * Groups four domain names as mutable strings, each defaulting to empty.
 */
package com.hm.saas.bean

data class DomainHostInfo(var saasDomain: String = "", var webDomain: String = "", var logDomain: String = "", var alexaDomain: String = "")
