package com.evlevio.smarthome.viewer.callback;

/**
 * Marker of the long-lived listeners that NativeInternal keeps in its listener lists.
 */
public interface IBaseListener {
}
