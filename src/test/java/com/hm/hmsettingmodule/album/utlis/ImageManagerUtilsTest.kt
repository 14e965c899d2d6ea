/*
 * Checks that moveToPublicGallery puts a copy of a private file, with the same bytes, into the
 * public Pictures directory. A stub ContentProvider is registered under the media authority, the
 * authority MediaStore uses, so any insert the utility makes gets back a row Uri. The test then
 * reads the file back from the Pictures directory that Environment reports.
 */
package com.hm.hmsettingmodule.album.utlis

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import com.hm.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ImageManagerUtilsTest {

    /** A media store that registers any row it is given. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every insert appends id 1 to the given Uri, so a caller that needs the new row's Uri
         * always gets a non-null one.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 1)
        /**
         * Queries and type lookups return null, and delete and update report zero changed rows.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A saved album picture moved to the public gallery lands in the shared Pictures folder. */
    @Test
    fun movedPictureIsCopiedIntoThePublicPicturesFolder() {
        // The provider is registered before the move, so every media-store call the utility makes
        // reaches it.
        Robolectric.setupContentProvider(Media::class.java, "media")
        val app = BaseApp.getApp()
        val source = File(app.filesDir, "shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        ImageManagerUtils.moveToPublicGallery(app, source.absolutePath)
        val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shot.jpg")
        // takeIf turns a missing copy into null, so a copy that never happened fails the
        // comparison rather than throwing from readBytes.
        assertEquals(listOf<Byte>(1, 2, 3), copy.takeIf { it.exists() }?.readBytes()?.toList())
    }
}
