/*
 * Enumerates the eleven setting categories a SetItemEntity can be tagged with.
 */
package com.hm.hmsettingmodule.bean.setting.data

enum class SetType {
    Graphics,
    Audio,
    Privacy,
    PTZ,
    Alarm,
    Share,
    SmartServices,
    Light,
    Storage,
    Battery,
    FLOW

}
