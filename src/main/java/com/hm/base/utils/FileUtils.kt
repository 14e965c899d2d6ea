/*
 * Static storage helpers that resolve app directories, read asset text, copy, delete and save
 * files, and keep a Wi-Fi credential list in MMKV. Most path helpers go through getCachePath,
 * which prefers the app-specific external files directory and falls back to the internal "Care"
 * config path when that directory is unavailable. Image and video helpers write either into the
 * "Care" cache or into shared MediaStore collections, then broadcast a media-scan intent. Wi-Fi
 * entries are "name|password" strings in a string set under the key "wifiList", written by
 * saveWifiSp and parsed by getLastWifi and getWifiMap. Methods without a Context argument take the
 * application from BaseApp.
 */
package com.hm.base.utils

import android.app.Application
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
import com.google.gson.Gson
import com.hm.base.BaseApp
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object FileUtils {
    private const val TAG = "FileUtils"

    /**
     * Internal storage path that needs no mounted media; used as the fallback by the cache and
     * video path helpers. Both overloads produce the same string.
     */
    fun getConfigPath(context: Application):String {
        return context.filesDir.absolutePath + "/Care"
    }

    fun getConfigPath(context: Context):String {
        return context.filesDir.absolutePath + "/Care"
    }

    /**
     * 创建目录
     *
     * @param path 子目录
     */
    fun createCacheFile(path: String): File {
        // Because the path comes from getCachePath, the result is the internal config path rather
        // than a subdirectory when external storage is unavailable. The mkdirs result is not
        // checked, so the returned File may not exist.
        val creatDir = File(getCachePath(BaseApp.getInstance(), path))
        if (!creatDir.exists()) {
            creatDir.mkdirs()
        }
        return creatDir
    }

    fun createCacheFile(context: Application, path: String): File {
        val creatDir = File(getCachePath(context, path))
        if (!creatDir.exists()) {
            creatDir.mkdirs()
        }
        return creatDir
    }

    fun getCachePath(context: Context, url: String?): String {
        // A null subdirectory is passed on as an empty string here, whereas the Application
        // overload passes null straight through.
        val file = context.getExternalFilesDir(url ?: "")
        // getExternalFilesDir returns null when shared storage is unavailable; the fallback
        // ignores url, so url "Care" and url "Logs" both resolve to filesDir + "/Care".
        return file?.absolutePath ?: getConfigPath(context)
    }

    fun getCachePath(context: Application, url: String?): String {
        val file = context.getExternalFilesDir(url)
        return file?.absolutePath ?: getConfigPath(context)
    }

    /**
     * 读取assets目录下的文件内容
     */
    fun getJson(fileName: String): String {
        // The cast makes this call resolve to the Context overload.
        return getJson(BaseApp.getInstance() as Context, fileName)
    }

    fun getJson(context: Context, fileName: String): String {
        //将json数据变成字符串
        val stringBuilder = StringBuffer()
        //获取assets资源管理器
        val assetManager = context.assets
        // Opening happens outside the try, so a missing asset throws to the caller instead of
        // yielding an empty string.
        val inputStream = assetManager.open(fileName)
        var bf: BufferedReader? = null
        try {
            bf = BufferedReader(InputStreamReader(
                inputStream, StandardCharsets.UTF_8
            ))
            var line: Int
            while (true) {
                // Reads one UTF-8 decoded char per call; read returns -1 at end of stream.
                line = bf.read()
                if (line <= -1) {
                    break
                }
                stringBuilder.append(line.toChar())
            }
        } catch (e: Exception) {
            // Errors after opening are swallowed and the text read so far is returned.
            e.printStackTrace()
        } finally {
            // Closing the reader also closes the wrapped asset stream.
            bf?.close()
        }
        return stringBuilder.toString()
    }

    /**
     * The declared IOException comes from assets.open, which is outside the try.
     */
    @Throws(IOException::class)
    fun getJson(context: Application, fileName: String): String {
        //将json数据变成字符串
        val stringBuilder = StringBuffer()
        //获取assets资源管理器
        val assetManager = context.assets
        val inputStream = assetManager.open(fileName)
        var bf: BufferedReader? = null
        try {
            bf = BufferedReader(InputStreamReader(
                inputStream, StandardCharsets.UTF_8
            ))
            var line: Int
            while (true) {
                line = bf.read()
                if (line <= -1) {
                    break
                }
                stringBuilder.append(line.toChar())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bf?.close()
        }
        return stringBuilder.toString()
    }

    /**
     * 检查sdcard状态
     */
    fun checkSDCard(): Boolean {
        // Only a read-write mount counts; a read-only mount returns false.
        val flag = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == flag
    }

    fun getVideoCachePath(context: Context): String? {
        // 若成功返回路径(/storage/sdcard0/Android/data/packageName/files/DIRECTORY_... 可能为空)
        val file: File? = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        // Falls back to the internal config path when the Movies directory is unavailable.
        return file?.absolutePath ?: getConfigPath(context)
    }
    fun getVideoCachePath(context: Application): String? {
        // 若成功返回路径(/storage/sdcard0/Android/data/packageName/files/DIRECTORY_... 可能为空)
        val file: File? = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        return file?.absolutePath ?: getConfigPath(context)
    }

    @Throws(IOException::class)
    fun copyFile(input: File, output: File) {
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        // output is treated as a directory, and the copy is always named splash.jpg inside it,
        // overwriting any existing file of that name.
        val newFile = File(output, "splash.jpg")
        try {
            fis = FileInputStream(input)
            fos = FileOutputStream(newFile)
            val br = BufferedReader(InputStreamReader(fis))
            val buffer = ByteArray(2048)
            var len: Int
            // Copies in 2048-byte chunks until read reports -1.
            while (fis.read(buffer).also { len = it } > -1) {
                fos.write(buffer, 0, len)
            }
            fis.close()
            fos.close()
        } catch (e: Exception) {
            // Failures inside the copy are only logged, so callers get no exception from them.
            ZJLog.i("copyFile", "失败$e")
        } finally {
            fis?.close()
            fos?.close()
        }
    }

    /**
     * Create folder for download.
     */
    fun createDownloadDirs(pathName: String?): File {
        // mkdirs also creates missing parents; the log line then shows whether the directory
        // exists afterwards.
        val dirs = File(pathName)
        if (!dirs.exists()) {
            dirs.mkdirs()
        }
        ZJLog.d("FileUtil", "createDownloadDirs exists = " + dirs.exists())
        return dirs
    }

    fun createFile(context: Context, pathName: String?): File {
        var pathName: String? = pathName
        // A null name is mapped to an empty string before it is used as the child path.
        if (pathName == null) {
            pathName = ""
        }
        // Resolves to the external files directory's "Care" subfolder, or to filesDir/Care when
        // external storage is unavailable; pathName becomes a folder beneath it.
        val mainPath: String = getCachePath(context,"Care")
        val fPath = File(mainPath, pathName)
        if (!fPath.exists()) {
            fPath.mkdirs()
        }
        ZJLog.d("FileUtil", "createFile path exists = " + fPath.exists())
        return fPath
    }

    fun deleteAllFiles(file: File) {
        try {
            if (!file.exists()) {
                return
            }
            // listFiles returns null when file is not a directory or cannot be read, in which case
            // nothing is removed.
            val files = file.listFiles()
            if (files == null || files.isEmpty()) {
                return
            }
            // File.delete succeeds only on files and empty directories, so non-empty
            // subdirectories survive this pass and are handed to deleteFiles below.
            for (fs in files) {
                fs.delete()
            }
            for (fs in files) {
                if (fs.isDirectory) {
                    deleteFiles(fs.absoluteFile)
                }
            }
            // The root is removed last and only succeeds if it is empty by then.
            file.delete()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun deleteDir(file: File) {
        try {
            if (!file.exists()) {
                return
            }

            //选择删除文件
            if (file.isFile) {
                file.delete()
                return
            }
            val files = file.listFiles()
            // An empty directory returns here and is left in place.
            if (files == null || files.isEmpty()) {
                return
            }
            for (fs in files) {
                fs.delete()
            }
            // Subdirectories left by the first pass are cleared recursively before the parent
            // itself is deleted.
            for (fs in files) {
                if (fs.isDirectory) {
                    deleteDir(fs.absoluteFile)
                }
            }
            file.delete()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun deleteFile(fileName: String?) {
        try {
            val file = File(fileName)
            // delete returns false when the file is absent; the result is logged at error level
            // either way.
            val result = file.delete()
            Log.e("FileUtil", "deletefile: result:$result")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun deleteFiles(file: File) {
        try {
            // Only direct children are deleted; the directory removal at the end succeeds only if
            // every child went.
            val files = file.listFiles() ?: return
            if (files.isEmpty()) {
                return
            }
            for (fs in files) {
                fs.delete()
            }
            file.delete()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun getImgPath(fileName: String): String {
        val imgPath = getCachePath(BaseApp.getApp(), "Care")
        val path = File(imgPath)
        // Builds the path only, without creating or checking anything; "a.png" gives <external
        // files>/Care/a.png.
        return path.absolutePath + "/" + fileName
    }

    fun getLastWifi(): Pair<String, String>? {
        val mpv: MMKV = MMKV.defaultMMKV()
        val list = mpv.decodeStringSet("wifiList", setOf<String>()).orEmpty()
        // Takes the last element in the decoded set's iteration order; an empty set returns null.
        val lastWifi = list.lastOrNull() ?: return null

        // Splitting on every bar keeps just the first two parts: "Home|ab|cd" yields ("Home",
        // "ab"), and an entry without a bar yields null.
        val parts = lastWifi.split("|")
        return if(parts.size >= 2) {
            parts[0] to parts[1]
        }else null
    }

    fun getLocalFile(context: Context, fileName: String):String {
        val stringBuilder = StringBuilder()
        try {
            val inputStream = context.assets.open("DTS_timezone_zh_CN.json")
            // readLine strips line terminators, so the lines are joined with no separator; use
            // closes the reader even on failure.
            BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                var line = bufferedReader.readLine()
                while(line != null) {
                    stringBuilder.append(line)
                    line = bufferedReader.readLine()
                }
            }
        }catch (e: Exception) {
            // Errors are only logged, and an empty or partial string is returned.
            ZJLog.d(TAG,"error:${e.message}")
        }

        return stringBuilder.toString()
    }

    fun getWifiMap(): Map<String, String> {
        val mpv: MMKV = MMKV.defaultMMKV()
        return mpv.decodeStringSet("wifiList", setOf<String>()).orEmpty()
            .mapNotNull {
                val parts = it.split("|")
                // Entries without a bar or with a blank name are dropped; if two entries share a
                // name, toMap keeps the later one.
                if(parts.size >= 2 && !parts[0].isBlank()) parts[0] to parts[1] else null
            }.toMap()
    }

    fun hasImageFile(fileName: String): Boolean {
        val imgPath = getCachePath(BaseApp.getApp(), "Care")
        val path = File(imgPath)
        // mkdir creates only the last path segment, so a missing parent makes this return false.
        if (!path.exists() && !path.mkdir()) {
            return false
        }
        val file = File(path, fileName)
        // A zero-length file counts as absent.
        return file.exists() && file.isFile && file.length() > 0
    }

    fun saveImageToCache(fileName: String, bitmap: Bitmap): Boolean {
        val imgPath = getCachePath(BaseApp.getApp(), "Care")
        val path = File(imgPath)
        if (!path.exists() && !path.mkdir()) {
            return false
        }
        val file = File(path, fileName)
        // An existing file is deleted before writing so the new bitmap fully replaces it.
        if (file.exists() && file.isFile) {
            file.delete()
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            val isSuccess: Boolean = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            val uri = Uri.fromFile(file)
            BaseApp.getApp()
                .sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri
                    )
                )
            fos.flush()
            fos.close()
            // Returns the compress result; false is also returned after any exception below.
            return isSuccess
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            if (fos != null) {
                fos.flush()
                fos.close()
            }
        }
        return false
    }

    fun saveImageToGallery(bitmap: Bitmap, fileName: String): Uri? {
        val resolver = BaseApp.getApp().contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from Android Q; on older versions the provider chooses the
            // location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
            }
        }

        // insert returns null on failure, in which case nothing is written and null is returned.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        // If openOutputStream returns null, no bytes are written but the inserted uri is still
        // returned.
        uri?.let { imageUri ->
            resolver.openOutputStream(imageUri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                data = imageUri
            }
            BaseApp.getApp().sendBroadcast(intent)
        }

        return uri
    }

    @Throws(IOException::class)
    fun saveVideoToGallery(
        sourceUri: Uri,
        displayName: String
    ): Uri? {
        // Copies the source bytes unchanged; the entry is labelled video/mp4 whatever the source
        // format. IOExceptions from the streams propagate to the caller.
        val context: Context = BaseApp.getApp()
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, "$displayName.mp4")
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
        }

        val targetUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        // If the source stream cannot be opened, the new MediaStore entry is left without content
        // but its uri is still returned.
        targetUri?.let { uri ->
            resolver.openInputStream(sourceUri)?.use { inputStream ->
                resolver.openOutputStream(uri)?.use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            // 通知图库更新
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                data = uri
            }
            context.sendBroadcast(intent)
        }
        return targetUri
    }

    fun saveWifiSp(name: String, pwd: String) {
        val mpv: MMKV = MMKV.defaultMMKV()
        // Copied to a mutable list so a matching entry can be removed while iterating.
        val set = mpv.decodeStringSet("wifiList", mutableSetOf<String>()).orEmpty().toMutableList()
        val iterator = set.iterator()
        while(iterator.hasNext()) {
            val item = iterator.next()
            val wifiName = item.split("|").getOrNull(0)
            // Only the first entry with the same name is removed, then the new entry is appended:
            // ["A|1","B|2"] saved with ("A","3") becomes ["B|2","A|3"].
            if(wifiName == name) {
                iterator.remove()
                break
            }
        }

        set.add("$name|$pwd")

        // Written back as a set under the same key the readers use.
        mpv.encode("wifiList",set.toSet())
    }

    fun saveJsonToFile(fileName: String, json: String): Boolean {
        // Serialising a String with Gson yields a quoted, escaped JSON string literal, so {"a":1}
        // is stored as "{\"a\":1}".
        val jsonString = Gson().toJson(json)
        val filePath = getConfigPath(BaseApp.getApp()) + "/${fileName}"
        var fw: FileWriter? = null
        try {
            val file = File(filePath)
            if (!file.exists()) {
                // createNewFile throws if the Care directory is missing; the catch below turns
                // that into a false result.
                file.createNewFile()
            }
            // FileWriter truncates any existing content before writing.
            fw = FileWriter(file)
            fw.write(jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                fw?.flush()
                fw?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }
        try {
            fw?.flush()
            fw?.close()
        } catch (e: Exception) {

            e.printStackTrace()
        }
        // True once the write finished without an exception; errors while closing do not change
        // the result.
        return true
    }
}
