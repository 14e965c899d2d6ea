/*
 * Adds three video routes to jumpMap in load: live video, playback, and a test playback route that
 * maps to PlayBackActivityV2 rather than PlayBackVideoActivity. An entry with the same key is
 * overwritten, and jumpServiceMap is not touched.
 */
package com.hm.mine

import androidx.appcompat.app.AppCompatActivity
import com.hm.base.jump.IJumpModule
import com.hm.mine.activity.LiveVideoActivityV2
import com.hm.mine.activity.PlayBackActivityV2
import com.hm.mine.activity.PlayBackVideoActivity
import service.ThirdLoginService

class VideoJumpModule : IJumpModule {
    override fun load(
        jumpMap: MutableMap<String, Class<out AppCompatActivity>>,
        jumpServiceMap: MutableMap<String, ThirdLoginService>
    ) {
        jumpMap["/video/live_video_activityV2"] = LiveVideoActivityV2::class.java
        //回放
        jumpMap["/video/play_back_activity"] = PlayBackVideoActivity::class.java
        jumpMap["/video/test_play_back_activity"] = PlayBackActivityV2::class.java
    }
}
