/*
 * Lists the row kinds that a PrivacyData entry stores in its type.
 */
package com.hm.mine.data

enum class MineType {
    AVATAR,
    NAME,
    USER,
    PRIVACY,
    PROTOCOL,
    INFORMATION,
    TRIPARTITE,
    EXIT,
    LOGOUT
}
