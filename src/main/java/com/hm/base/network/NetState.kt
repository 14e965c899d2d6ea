package com.hm.base.network

/**
 * Network state: whether the network is usable.
 */
data class NetState(val isSuccess: Boolean = true)
