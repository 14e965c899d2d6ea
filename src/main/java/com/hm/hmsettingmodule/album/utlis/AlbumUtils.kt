/*
 * Maps a charge package to an album status and opens a media file for viewing. Videos go to any
 * app that handles an ACTION_VIEW intent for mp4. Other media go to the in-app image detail route
 * with the raw path and its path type.
 */
package com.hm.hmsettingmodule.album.utlis

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.hm.base.BaseApp
import com.hm.base.constant.AppConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import java.io.File

object AlbumUtils {
    fun getAlbumStatus(packageInfo: ChargePackageBean?): Int {
        // A missing package becomes -2, which falls through to CLOSE.
        val leftDay = if (packageInfo != null) {
            packageInfo.leftDay
        } else {
            -2L
        }
        // For example, -1 days left gives OPEN, 15 gives DELAY, and 0, 31 or the -2 of a missing
        // package give CLOSE.
        return if (leftDay.toInt() == -1) {
            AlbumStatus.OPEN
        } else if (leftDay in 1..30) {
            AlbumStatus.DELAY
        } else {
            AlbumStatus.CLOSE
        }

    }

    fun jumpMediaDetail(activity: Activity, mediaType: Int, pathType: Int, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The read and write grants let the receiving app open a content URI from the
        // FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Local files are shared through the authority APPLICATION_ID plus ".fileprovider"; cloud
        // paths are parsed as URIs. The resulting URI is used only for videos.
        val uri = if (pathType == PathType.LOCAL) {
            val file = File(path)
            FileProvider.getUriForFile(
                BaseApp.app,
                AppConstants.appInfoModel.android.foreign.APPLICATION_ID + ".fileprovider",
                file
            );
        } else {
            Uri.parse(path)
        }
        if (mediaType == 1) {
            intent.setDataAndType(uri, "video/mp4")
            activity.startActivity(intent)
        } else {
            // Images skip the URI and pass the original path, with path_type telling the detail
            // screen whether it is local or cloud.
            val jumpBean = JumpManager.instance.build("/setting/hm_image_detail_activity")
                .withString("image_url", path)
                .withInt("path_type", pathType)
            jumpBean.go()
        }
    }
}
