/*
 * Member-less class; its instances carry no data and define no operations.
 */
package com.hm.hmsettingmodule.bean.setting.load

class HandleUICardItemEntity {
}
