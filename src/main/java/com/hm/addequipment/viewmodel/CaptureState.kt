package com.hm.addequipment.viewmodel

/**
 * Capture screen state with one integer id, zero by default.
 */
data class CaptureState(val id: Int = 0)
