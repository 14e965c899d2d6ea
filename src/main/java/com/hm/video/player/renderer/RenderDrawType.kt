/*
 * Three render draw types, each with a fixed integer code from 0 to 2.
 */
package com.hm.video.player.renderer

enum class RenderDrawType (val type: Int){
    USE_OES(0),
    USE_420P(1),
    USE_420SP(2)
}
