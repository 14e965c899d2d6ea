/*
 * Member-less class used as the type argument of HandleUISetItemEntity.
 */
package com.hm.hmsettingmodule.bean.setting.load

class UISetItemEntity
