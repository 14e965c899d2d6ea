/*
 * Registers a fake media provider that returns two audio rows with the same name but different
 * ids, and gives each id's content URI its own 2048-byte stream filled with that id. It then
 * checks that getLocalAudioFiles yields files whose first byte matches the row each came from, in
 * the provider's order.
 */
package com.hm.toolconfig.utils

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.hm.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class AudioUtilsTest {

    /** Two 2 KB songs, newest first, both named ring.mp3. */
    class TwoSongsOfOneName : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns ids 2 then 1 with the same remaining values, so only the id tells
         * the rows apart; column names come from the caller's projection.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { listOf(2L, 1L).forEach { addRow(arrayOf(it, "ring.mp3", 2048L, 1000L, "audio/mpeg")) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Each of two songs that share a file name is listed with its own sound, not the other's. */
    @Test
    fun twoSongsOfOneNameEachKeepTheirOwnSound() {
        // The provider is installed under the authority media, so MediaStore queries for audio
        // reach it.
        Robolectric.setupContentProvider(TwoSongsOfOneName::class.java, "media")
        // Each id's content URI serves bytes equal to that id, so a file's first byte shows which
        // song it was read from.
        listOf(1L, 2L).forEach { id ->
            shadowOf(BaseApp.getApp().contentResolver).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
            ) { ByteArrayInputStream(ByteArray(2048) { id.toByte() }) }
        }
        val list = AudioUtils.getLocalAudioFiles(BaseApp.getApp())
        // Expecting [2, 1] means the list keeps the cursor's order and the second ring.mp3 did not
        // take the first one's bytes under the shared name.
        assertEquals(listOf(2, 1), list.map { File(it.path!!).readBytes()[0].toInt() })
    }
}
