/*
 * Defines one shared string constant used as the event-name key.
 */
package com.evlevio.smarthome.viewer.api.analysis

object AnalysisConst {
    const val EVENT_KEY = "event_name";
}
