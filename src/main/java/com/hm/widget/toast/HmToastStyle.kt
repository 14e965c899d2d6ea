package com.hm.widget.toast

/**
 * Toast type list.
 */
enum class HmToastStyle {
    SUCCESS, ERROR, WARNING, INFO, DELETE, NO_INTERNET, NULL;


    /**
     * parse enum HmToastStyle to string display value.
     * replaces the first '_' with a blank.
     */
    fun getName(): String =
        if (name.contains("_")) {
            // Only the first underscore becomes a space: NO_INTERNET shows as "NO INTERNET".
            name.replaceFirst("_", " ")
        } else {
            name
        }
}
