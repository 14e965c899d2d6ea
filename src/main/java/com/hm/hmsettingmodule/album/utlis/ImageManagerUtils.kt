/*
 * Copies images and downloads into shared public storage and registers them with the media
 * library. moveToPublicGallery runs the full chain: it creates a same-named file under Pictures,
 * copies the bytes through file channels, then inserts a MediaStore row pointing at the new path.
 * moveFilesFromDownloadToDicom moves each plain file from Download into DCIM/hm by copying and
 * then deleting it. moveTo asks the media scanner to index one existing file. All locations are
 * absolute paths in the public directories.
 */
package com.hm.hmsettingmodule.album.utlis

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.hm.base.BaseApp
import com.hm.utils.HmLogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object ImageManagerUtils {

    // 在公共存储的 Pictures 目录下创建文件
    @Throws(IOException::class)
    private fun createFileInPublicDirectory(context: Context, fileName: String): File {
        // This is the shared Pictures folder, which stays after the app is removed. If a file of
        // that name exists, createNewFile leaves it and the copy overwrites it.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName)
        // mkdirs creates any missing parent folders and its result is ignored, so a failure
        // surfaces as an IOException from createNewFile.
        file.parentFile?.mkdirs()
        file.createNewFile()
        return file
    }

    // 复制文件
    @Throws(IOException::class)
    private fun copyFile(sourceFile: File, destFile: File) {
        // transferFrom copies from position 0 up to the source size in one call, and use closes
        // both channels even when the copy throws.
        FileInputStream(sourceFile).channel.use { inStream ->
            FileOutputStream(destFile).channel.use { outStream ->
                outStream.transferFrom(inStream, 0, inStream.size())
            }
        }
    }

    // 将图像添加到图库
    private fun insertImageToGallery(context: Context, filePath: String?): Uri? {
        // Only the taken time, the jpeg type and the file path are stored, so every file is
        // labelled image/jpeg whatever its real format.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.DATA, filePath)
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * 输出公共图片目录与下载目录的路径
     */
    fun createExternalStoragePublicPicture() {
        // Nothing is created here; the method only logs the public Pictures and Download paths.
        val picPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val videoPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        HmLogUtils.d("album", "picPath:${picPath}")
        HmLogUtils.d("album", "videoPath:${videoPath}")
    }

    /**
     * 将图片路径写入媒体库
     */
    fun insertImage(context: Context, title: String, imagePath: String): Uri? {
        HmLogUtils.d("album", "imagePath:${imagePath}")
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, title)
        values.put(MediaStore.Images.Media.DESCRIPTION, "")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // As in insertImageToGallery, the row points to the file by its path; the title is stored
        // and the description is left empty.
        values.put(MediaStore.Images.Media.DATA, imagePath)
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    // 将下载文件夹下的文件移动到dcim中
    fun moveFilesFromDownloadToDicom() {
        // 获取内部存储下的Download文件夹
        val downloadDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        // 获取内部存储下的DCIM文件夹
        val dcimDir =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + "/hm")
        // 确保目标文件夹存在
        if (!dcimDir.exists()) {
            // mkdir makes only the last folder, so DCIM must already exist. Its result is not
            // checked, and if it fails, each copy below throws IOException and is skipped.
            dcimDir.mkdir()
        }
        // 列出Download文件夹中的所有文件
        val files = downloadDir.listFiles()
        // listFiles returns null when Download cannot be listed, and in that case nothing is
        // moved.
        if (files != null) {
            for (file in files) {
                // 确保文件是一个普通文件（不是文件夹）
                if (file.isFile) {
                    try {
                        // A file with the same name already in DCIM/hm is overwritten.
                        FileInputStream(file).use { inputChannel ->
                            FileOutputStream(File(dcimDir, file.name)).use { outputChannel ->
                                val buffer = ByteArray(1024)
                                var length: Int
                                // read returns -1 at end of file, so the loop writes chunks of up
                                // to 1024 bytes until the source is exhausted.
                                while (inputChannel.read(buffer).also { length = it } > 0) {
                                    outputChannel.write(buffer, 0, length)
                                }
                            }
                        }
                        // Deletion runs only after both streams have closed without error. On
                        // IOException the source stays in Download and the loop moves on to the
                        // next file.
                        file.delete() // 删除Download中的文件
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // 通知媒体库扫描该文件
    fun moveTo(filePath: String) {
        // Nothing is moved: an existing file is only handed to the media scanner, a missing path
        // is ignored, and the callback just logs the scanned path and Uri.
        val file = File(filePath)
        if (file.exists()) {
            MediaScannerConnection.scanFile(
                BaseApp.app,
                arrayOf(file.absolutePath),
                null
            ) { path, uri ->
                HmLogUtils.d("moveTo", "Uri:$uri")
                HmLogUtils.d("moveTo", "path:$path")
            }
        }
    }

    fun moveToPublicGallery(context: Context?, filePath: String?): Uri? {
        // context must not be null, because the !! throws NullPointerException, which the
        // IOException handler below does not catch.
        val sourceFile = File(filePath)
        return try {
            val destFile = createFileInPublicDirectory(context!!, sourceFile.name)
            copyFile(sourceFile, destFile)
            // The result is the new MediaStore row, or null if the insert fails; an IOException
            // while creating or copying also returns null.
            insertImageToGallery(context, destFile.absolutePath)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }
}
