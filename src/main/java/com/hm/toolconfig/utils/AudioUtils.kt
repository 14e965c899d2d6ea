/*
 * Lists MP3 and WAV files from MediaStore within a size range and skips names that contain symbol,
 * unassigned or control characters. Each file is copied into app-internal storage, and the list
 * entries point at that local copy. Entries carry a position tag that is recomputed from the final
 * list. The same object also plays one audio source at a time. playAudioFromUrl and stopAudio
 * share the mediaPlayer field, which each of them clears once its player is released.
 */
package com.hm.toolconfig.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.bean.leftselected.LeftSelectedListEntity
import com.hm.toolconfig.bean.leftselected.SoundFormatType
import java.io.File
import java.io.FileOutputStream

object AudioUtils {

    /**
     * This holds the single active player, or null when nothing is loaded.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * 检查字符串是否包含表情符号或特殊字符
     */
    private fun containsEmojiOrSpecialChars(input: String): Boolean {
        // 使用 Unicode 范围定义特殊字符集
        val regex = Regex("[\\p{So}\\p{Cn}\\p{Cc}]+") // \p{So} 表情符号, \p{Cn} 特殊字符, \p{Cc} 控制字符
        // One match anywhere rejects the name; for example, "song♪.mp3" fails because ♪ is in
        // \p{So}.
        return regex.containsMatchIn(input)
    }

    /**
     * 将音频文件复制到 APP 内部存储
     */
    private fun copyAudioToAppData(context: Context, uri: Uri, fileName: String, size: Long): File? {
        return try {
            // parseId takes the trailing id of the content URI, so ".../media/42" maps to
            // filesDir/audio/42.
            val audioDir = File(context.filesDir, "audio/${ContentUris.parseId(uri)}")
            if (!audioDir.exists()) audioDir.mkdirs()

            // The file keeps its display name in a folder of its own media id, so files with the
            // same name stay apart. A copy that already has the listed size is not copied again.
            val destinationFile = File(audioDir, fileName)
            // length() is 0 for a file that does not exist yet, and the query only returns files
            // of at least minSizeKB, so a missing file never matches.
            if (destinationFile.length() == size) return destinationFile

            // FileOutputStream overwrites a partial or stale copy whose size differs.
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(destinationFile).use { output ->
                    input.copyTo(output)
                }
            }

            destinationFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取设备中的 .mp3 和 .wav 文件
     */
    fun getLocalAudioFiles(
        context: Context,
        minSizeKB: Int = 1,          // 文件最小大小（KB）
        maxSizeMB: Int = 100,        // 文件最大大小（MB）
        selectedName: String? = null // 当前选中的文件名，用于设置选中状态
    ): List<LeftSelectedListEntity> {
        val fileList = mutableListOf<LeftSelectedListEntity>()
        val contentResolver: ContentResolver = context.contentResolver
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.MIME_TYPE
        )

        // Both size bounds are inclusive, and the four placeholders are filled in order from
        // selectionArgs.
        val selection = "${MediaStore.Audio.Media.SIZE} >= ? AND ${MediaStore.Audio.Media.SIZE} <= ? " +
                "AND (${MediaStore.Audio.Media.MIME_TYPE} = ? OR ${MediaStore.Audio.Media.MIME_TYPE} = ?)"
        // With the defaults, the range is 1024 to 104857600 bytes. A maxSizeMB of 2048 or more
        // overflows Int in this product.
        val selectionArgs = arrayOf(
            (minSizeKB * 1024).toString(),
            (maxSizeMB * 1024 * 1024).toString(),
            "audio/mpeg",       // MP3
            "audio/x-wav"       // WAV
        )

        // The newest files come first.
        val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"

        val cursor: Cursor? = contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )

        cursor?.use {
            // This counts the rows from the query, before any are skipped.
            val count = it.count
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            val durationColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val mimeTypeColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)

            var index = 0 // 用来记录遍历的顺序
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val name = it.getString(nameColumn)

                // Skipped rows do not advance index.
                if (containsEmojiOrSpecialChars(name)) continue

                val size = it.getLong(sizeColumn)
                val duration = it.getLong(durationColumn)
                val mimeType = it.getString(mimeTypeColumn)

                val contentUri = ContentUris.withAppendedId(collection, id)

                val formatType = SoundFormatType.fromMimeType(mimeType)
                // 复制到 APP 内部存储
                val localFile = copyAudioToAppData(context, contentUri, name, size) ?: continue
                val localPath = localFile.absolutePath ?: continue

                // This tag is provisional, because skipped rows break it. With three rows and the
                // middle one skipped, the second entry would get center here. The loop below
                // corrects it to last.
                val orderType = when {
                    count == 1 -> OrderType.alone
                    index == 0 -> OrderType.first
                    index == count - 1 -> OrderType.last
                    else -> OrderType.center
                }

                // The match is by display name, so every file with that name is marked selected.
                val isSelected = name == selectedName
                val selectedIndex = 0

                val audioFile = LeftSelectedListEntity(name,
                    isSelected,
                    selectedIndex,
                    orderType,
                    null,
                    localPath,
                    formatType.value,
                    null,
                    null)

                fileList.add(audioFile)

                index++
            }
        }

        // 遍历结束后，按实际加入的文件重新计算 orderType
        fileList.forEachIndexed { idx, entity ->
            entity.orderType = when {
                // The tags follow the list as built: one entry is alone; otherwise the first entry
                // is first, the final entry is last and the rest are center.
                fileList.size == 1 -> OrderType.alone
                idx == 0 -> OrderType.first
                idx == fileList.size - 1 -> OrderType.last
                else -> OrderType.center
            }
        }

        return fileList
    }

    /**
     * 根据路径播放音频文件
     * @param audioUrl 音频的URL路径
     */
    fun playAudioFromUrl(audioUrl: String) {
        // Any existing player, whether playing, preparing or paused, is stopped and released
        // before the new one is created.
        if (mediaPlayer != null) {
            // stopAudio releases the old player and clears the field before the new one exists.
            stopAudio()
        }
        // 创建新的MediaPlayer实例
        val player = MediaPlayer()

        // setDataSource throws on a path or URL it cannot open, which lands in the catch block.
        try {
            // 设置数据源为音频URL
            player.setDataSource(audioUrl)

            // 异步加载音频文件
            player.setOnPreparedListener { player.start() }

            // 在播放结束时自动释放资源
            player.setOnCompletionListener {
                // When playback ends, the player frees itself and clears the shared field.
                player.release()
                mediaPlayer = null
            }

            // 处理播放错误
            player.setOnErrorListener { mediaPlayer, _, _ ->
                mediaPlayer.release()
                // this.mediaPlayer is the object's field; the lambda parameter with the same name
                // is the failing player.
                this.mediaPlayer = null
                // Returning true marks the error as handled, so the completion listener does not
                // also run.
                true
            }

            // This returns at once; playback starts later in the prepared listener.
            player.prepareAsync()

        } catch (e: Exception) {
            // 处理异常，例如文件无法打开或网络问题
            player.release()
            mediaPlayer = null
            e.printStackTrace()
            return
        }
        // The player is stored only when setup did not throw.
        mediaPlayer = player
    }

    /**
     * 停止当前播放的音频
     */
    fun stopAudio() {
        mediaPlayer?.apply {
            // isPlaying is false while the player is paused or preparing, so stop is skipped then,
            // but release still runs.
            if (isPlaying) {
                stop()
            }
            release()
        }
        mediaPlayer = null
    }
}
