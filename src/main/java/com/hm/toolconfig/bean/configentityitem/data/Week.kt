package com.hm.toolconfig.bean.configentityitem.data

/**
 * Declared Monday first, so ordinal 0 is MONDAY and 6 is SUNDAY. Reordering changes anything
 * relying on ordinal.
 */
enum class Week  {
    MONDAY,/*星期一*/
    TUESDAY,/*星期二*/
    WEDNESDAY,/*星期三*/
    THURSDAY,/*星期四*/
    FRIDAY,/*星期五*/
    SATURDAY,/*星期六*/
    SUNDAY, /*星期天*/;
}
