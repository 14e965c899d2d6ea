/*
 * A no-op RockerView.ShakeListener base, so subclasses override only what they need; canShake
 * defaults to true.
 */
package com.hm.toolconfig.rocker

open class SimpleShakeListener : RockerView.ShakeListener {
    override fun onShakeStart() {

    }

    open fun canShake(): Boolean = true

    override fun onShakeFinish() {

    }

    override fun onShakeDirection(direction: RockerView.Direction) {

    }

}
