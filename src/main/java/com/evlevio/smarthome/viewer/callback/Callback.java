package com.evlevio.smarthome.viewer.callback;

/**
 * Callback handed to the player for the count of missing frames; the renderer holds it.
 */
public interface Callback {
}
