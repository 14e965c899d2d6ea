/*
 * Groups file helpers around one cache folder: getCachePath picks the app's external files
 * directory for a given type, or internal storage plus /Care when that is unavailable, and the
 * image and folder helpers build their paths on it with the fixed type "Care". Cached images are
 * written as PNG and checked by name, gallery saves go through MediaStore as JPEG, and the delete
 * helpers walk File trees, printing exceptions instead of throwing. The image helpers reach the
 * Context through ApplicationProxy.getApplication(), so it must be ready before they run.
 */
package com.hm.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

object FileUtils {

    private val TAG: String? = FileUtils::class.simpleName;

    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED; a read-only mount counts
     * as not available.
     */
    fun checkSDCard(): Boolean {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
    }

    public fun getCachePath(context: Context, url: String): String {
        var cachePath: String? = null
        // getExternalFilesDir returns the app-specific external folder for this type, or null when
        // shared storage is not available; the fallback ignores url and always uses the internal
        // Care folder.
        val files = context.getExternalFilesDir(url)
        if (files != null) {
            cachePath = files.absolutePath
        } else {
            cachePath = getConfigPath(context)
        }
        return cachePath
    }

    fun getConfigPath(context: Context): String {
        return context.filesDir.absolutePath + "/Care"
    }

    public fun getImgPath(fileName: String): String {
        // Only builds the path string; it neither creates the folder nor checks that the file
        // exists, which hasImageFile and saveImageToCache do.
        val path = getCachePath(ApplicationProxy.getApplication(), "Care")
        return File(path).absolutePath + "/" + fileName
    }

    /**
     * 保存图片到相册（兼容Android 10+ Scoped Storage）
     */
    fun saveImageToGallery(bitmap: Bitmap, fileName: String): Uri? {
        val contentResolver = ApplicationProxy.getApplication().contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // On Android 10 and later the row is placed under Pictures; on older versions
            // MediaStore chooses the location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }

        // insert returns null on failure, in which case nothing is written, no broadcast is sent
        // and null is returned.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            // openOutputStream may return null, which skips the write; the Boolean from compress
            // does not change the returned Uri.
            contentResolver.openOutputStream(it)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = uri // 关键：将保存后的 Uri 设置给 data
            ApplicationProxy.getApplication().sendBroadcast(intent)
        }
        return uri
    }

    /**
     * Check image file exists in cache
     */
    public fun hasImageFile(fileName: String): Boolean {
        val path = getCachePath(ApplicationProxy.getApplication(), "Care")

        var cacheFile = File(path)
        if (!cacheFile.exists()) {
            // mkdir creates only the last folder, which is enough here because getExternalFilesDir
            // creates its own folder and the fallback's parent, filesDir, already exists.
            if (!cacheFile.mkdir()) {
                return false
            }
        }
        cacheFile = File(cacheFile, fileName)
        // A zero-length file counts as missing, so an empty file left by a failed write is not
        // treated as cached.
        return cacheFile.exists() && cacheFile.isFile && cacheFile.length() > 0
    }

    /**
     * save image to cache
     */
    public fun saveImageToCache(fileName: String, bitmap: Bitmap): Boolean {
        val path = getCachePath(ApplicationProxy.getApplication(), "Care")

        var cacheFile = File(path)
        if (!cacheFile.exists()) {
            if (!cacheFile.mkdir()) {
                return false
            }
        }
        cacheFile = File(cacheFile, fileName)
        // The old file is removed first so the new PNG fully replaces it.
        if (cacheFile.exists() && cacheFile.isFile) {
            cacheFile.delete()
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(cacheFile)
            // Returns compress's own result; PNG is lossless, so the quality value 100 has no
            // effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // fos is still null when opening the stream threw, so flush and close are skipped in
            // that case.
            fos?.flush()
            fos?.close()
        }
        return false
    }

    /**
     * 在缓存目录下创建文件夹
     */
    fun createFile(context: Context, url: String?): File {
        val path = url ?: ""
        val filePath = getCachePath(
            context,
            "Care"
        )

        // A null url becomes an empty child name, which resolves to the Care folder itself; mkdirs
        // creates all missing levels, so "a/b" makes both folders.
        var file = File(filePath, path)
        if(!file.exists()) file.mkdirs()

        ZJLog.d("FileUtil", "createFile path exists = ${file.exists()}")

        return file

    }

    /**
     * Java文件操作 复制文件
     * @param input
     * @param output
     */
    fun copyFile(input: File, output: File) {
        // output is treated as a directory; the copy always lands in output/splash.jpg,
        // overwriting any file of that name.
        val target = File(output, "splash.jpg")
        var intStrem: FileInputStream? = null
        var outStrem: FileOutputStream? = null
        try {
            intStrem = FileInputStream(input)
            outStrem = FileOutputStream(target)

            BufferedReader(InputStreamReader(intStrem))
            val buffer = ByteArray(1024 * 2)
            // read returns -1 at end of stream, so the loop copies 2 KB chunks until then, writing
            // only the len bytes actually read each time.
            var len: Int = intStrem.read(buffer)

            while (len > -1) {
                outStrem.write(buffer, 0, len)
                len = intStrem.read(buffer)
            }

        } catch (e: Exception) {
            ZJLog.i("copyFile", "失败$e")
        } finally {
            intStrem?.close()
            outStrem?.close()
        }
    }

    /**
     * 删除目录方法
     *
     * @param file
     */
    fun deleteDir(file: File) {
        try {
            if (file.exists()) {
                if (file.isFile) {
                    file.delete();
                    return;
                }
                val files: Array<File>? = file.listFiles()
                if (files != null) {
                    // An empty directory is deleted here; an unlistable one returns and is kept.
                    if (files.size == 0) {
                        file.delete();
                        return;
                    }
                } else {
                    return;
                }
                // File.delete fails on non-empty directories, so this first pass removes files and
                // empty folders, and the second pass recurses into the remaining subfolders before
                // this folder is deleted.
                for (f in files) {
                    f.delete();
                }
                for (subFile in files) {
                    if (subFile.isDirectory) {
                        deleteDir(subFile.absoluteFile);
                    }
                }
                file.delete();
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 只能删除文件目录，不能删除文件。
     * 删除目录文件方法
     */
    fun deleteFiles(file: File) {
        try {
            val files: Array<File>? = file.listFiles()
            if (files != null) {
                if (files.size == 0) {
                    return;
                }
            } else {
                return;
            }

            // Only direct children are deleted: a non-empty subfolder survives, and then the final
            // delete of file fails as well; an empty or unlistable folder is left untouched.
            for (f in files) {
                f.delete();
            }

            file.delete();
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 删除整个文件夹，先删除下面的目录，再删除最外层的file
     */

    fun deleteAllFiles(file: File) {
        try {
            if (file.exists()) {
                val files: Array<File>? = file.listFiles()
                if (files != null) {
                    // Unlike deleteDir, an empty directory returns here without being deleted
                    // itself.
                    if (files.size == 0) {
                        return;
                    }
                } else {
                    return;
                }
                // Same two passes as deleteDir: files and empty folders go first, then remaining
                // subfolders are cleared recursively before file itself is removed.
                for (f in files) {
                    f.delete();
                }
                for (subFile in files) {
                    if (subFile.isDirectory) {
                        // Clears every level below file.
                        deleteAllFiles(subFile.absoluteFile);
                    }
                }
                file.delete();
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun deleteFile(fileName: String?) {
        try {
            // A null name makes !! throw, which the catch prints; otherwise the Boolean delete
            // result is logged at error level.
            var result = File(fileName!!).delete()
            Log.e("FileUtil", "deletefile: result:$result")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getLocalFile(context: Context, fileName: String): String {
        val jsonString = StringBuilder()
        try {
            val json = context.assets.open(fileName)
            val bufferedReader = BufferedReader(InputStreamReader(json))
            // useLines strips line breaks and closes the reader, so a multi-line asset comes back
            // as one joined string, e.g. lines "{" and "}" give "{}".
            bufferedReader.useLines { lines -> lines.forEach { jsonString.append(it) } }

        } catch (e: Exception) {
            // On failure the text read so far is returned, which is empty when the asset could not
            // be opened.
            ZJLog.d(TAG, "error:" + e.message)
        }
        return jsonString.toString()
    }

}
