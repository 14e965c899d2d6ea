/*
 * Saves bitmaps as JPEG and video files into the device's shared media, such as DCIM, Movies or
 * Download/Care, and picks per Android version between MediaStore inserts (Q and up) and direct
 * files plus a media scan (below Q). saveBitmapToAlbum and saveImgFileToAlbum send images to
 * saveBitmapToMediaStore or saveBitmapToLegacyFile. saveVideoToAlbum sends videos to
 * saveVideoToMediaStore or copyVideoToMovies. copyVideoToMovies feeds into getVideoUri, which from
 * Q goes through insetVideo and copyPrivateToDownload and otherwise falls back to a FileProvider
 * URI. The methods keep no state of their own, and new file names come from
 * System.currentTimeMillis.
 */
package com.hm.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Objects;

public class SaveUtils {

    // Copies the file into the MediaStore entry and removes the source, only on Q+ with a Q+ target SDK.
    private static void copyFileToUri(Context context, ContentResolver contentResolver, File file, Uri uri) throws IOException {
        // targetSdkVersion stays 0 below Q, so the second check fails there even without the SDK
        // test.
        int targetSdkVersion = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && targetSdkVersion >= Build.VERSION_CODES.Q) {
            // An exception from opening or copying propagates before the delete, so the source
            // file survives a failed copy.
            try (OutputStream uriOutputStream = contentResolver.openOutputStream(uri)) {
                Files.copy(file.toPath(), uriOutputStream);
            }
            file.delete();
        }
    }

    /**
     * Copies a private file into a new MediaStore row under Download/Care and returns the row's
     * content URI as a string. On any failure it returns orgFilePath unchanged, which getVideoUri
     * uses to tell that no copy was made.
     */
    public static String copyPrivateToDownload(Context context, String orgFilePath, String displayName) {
        ZJLog.e("SaveUtils", "copyPrivateToDownload orgFilePath:" + orgFilePath + ",displayName:" + displayName);
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/*");
        contentValues.put(MediaStore.MediaColumns.TITLE, displayName);

        Uri externalUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/Care");
            externalUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        } else {
            // Below Q there is no Downloads collection or RELATIVE_PATH column, so the row names
            // its file in Download/Care by path.
            File downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Care" + File.separator + displayName);
            // The Care folder must exist before the row points at a file inside it; the result of
            // mkdirs is not checked.
            downloadFile.getParentFile().mkdirs();
            contentValues.put(MediaStore.MediaColumns.DATA, downloadFile.getAbsolutePath());
            externalUri = MediaStore.Files.getContentUri("external");
        }
        ContentResolver resolver = context.getContentResolver();
        // insert may return null; then no output stream is opened and the method falls through to
        // returning orgFilePath.
        Uri insertUri = resolver.insert(externalUri, contentValues);

        FileInputStream fileInputStream = null;
        OutputStream outputStream = null;
        try {
            // A missing orgFilePath throws here, and the catch returns orgFilePath, even though a
            // row may already have been inserted above.
            fileInputStream = new FileInputStream(new File(orgFilePath));
            if (insertUri != null) {
                outputStream = resolver.openOutputStream(insertUri);
            }
            if (outputStream != null) {
                // The copy works in 4096-byte chunks; for example, a 10,000-byte file takes two
                // full writes and one of 1,808 bytes.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = fileInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                // The finally block still runs after this return, so both streams are closed
                // before the caller gets the URI string.
                return insertUri.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e("SaveUtils", "copyPrivateToDownload error: " + e.toString());
            return orgFilePath;
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when insertUri or the opened output stream was null.
        ZJLog.e("SaveUtils", "copyPrivateToDownload return: " + orgFilePath);
        return orgFilePath;
    }


    /**
     * Writes the bitmap as a JPEG into a new Images row built by getImageContentValues, which
     * marks the row pending. After compression it clears is_pending so the image becomes visible,
     * and it deletes the row if anything throws. It returns true once the update runs, whatever
     * compress itself returned.
     */
    private static boolean saveBitmapToMediaStore(final Context context, final Bitmap bitmap) {
        Uri uri;
        // Uses the external images collection when shared storage is mounted, and the internal one
        // otherwise.
        boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (mounted) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        ContentValues values = getImageContentValues(context);
        Uri saveUri = context.getContentResolver().insert(uri, values);
        if (saveUri == null) {
            return false;
        }
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(saveUri);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            int quality = 50;
            bitmap.compress(compressFormat, quality, os);
            // Clearing the reused values leaves only is_pending in the update, so the other
            // columns are not written again.
            values.clear();
            values.put("is_pending", 0);
            context.getContentResolver().update(saveUri, values, null, null);
            return true;
        } catch (Exception e) {
            // Drop the pending entry when writing failed
            context.getContentResolver().delete(saveUri, null, null);
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Below Q, writes the bitmap straight to DCIM/<package>/<millis>.jpg and then asks the media
     * scanner to index it. It returns the result of compress, or false if an IOException occurred.
     */
    private static boolean saveBitmapToLegacyFile(final Context context, final Bitmap bitmap) {
        File publicRootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File publicFile = new File(publicRootDir, context.getPackageName() + File.separator + System.currentTimeMillis() + ".jpg");
        boolean result = false;
        OutputStream bufferedOutputStream = null;
        try {
            if (!publicFile.exists()) {
                // createNewFile fails unless the parent directories exist, so they are made first.
                publicFile.getParentFile().mkdirs();
                publicFile.createNewFile();
            }
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(publicFile));
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bufferedOutputStream);
            // The bitmap is recycled on this path, so callers must not use it afterwards; the
            // MediaStore path leaves it untouched.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The scan is requested whether or not the write succeeded.
        MediaScannerConnection.scanFile(context, new String[]{publicFile.getAbsolutePath()},
                new String[]{"image/*"}, (path, uri) -> {
                    Objects.toString(uri);
                });
        return result;
    }

    /**
     * From Q, inserts a Videos row with metadata from the source file, copies the bytes through
     * copyFileToUri, clears is_pending and broadcasts a scan. It returns the row URI, or null on
     * any exception.
     */
    private static Uri saveVideoToMediaStore(final Context context, final String srcFilePath) {
        try {
            ContentResolver resolver = context.getContentResolver();
            File file = new File(srcFilePath);
            long currentTimeMillis = System.currentTimeMillis();
            // Metadata, including SIZE, is read before the copy, because copyFileToUri deletes the
            // source file afterwards.
            ContentValues contentValues = getVideoContentValues(context, file, currentTimeMillis);
            Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                copyFileToUri(context, resolver, file, insertUri);
            } catch (IOException | RuntimeException e) {
                if (insertUri != null) {
                    resolver.delete(insertUri, null, null);
                }
                // Rethrowing after the row is deleted hands the error to the outer catch, which
                // returns null.
                throw e;
            }
            contentValues.clear();
            contentValues.put("is_pending", 0);
            context.getContentResolver().update(insertUri, contentValues, null, null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));
            return insertUri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Below Q, copies the file byte for byte into the public Movies folder under its own name,
     * replacing any file of that name. It then requests a scan and registers the copy through
     * getVideoUri to get a URI.
     */
    private static Uri copyVideoToMovies(final Context context, final String srcFilePath) {
        File srcFile = new File(srcFilePath);
        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!moviesDir.exists()) {
            moviesDir.mkdirs();
        }
        File outFile = new File(moviesDir, srcFile.getName());
        try (FileInputStream fis = new FileInputStream(srcFile);
             BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outFile))) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            MediaScannerConnection.scanFile(context, new String[]{outFile.getAbsolutePath()}, new String[]{"video/*"}, (path, uri) -> {
            });
            // getVideoUri runs right after the scan request without waiting for its callback, and
            // inserts its own Videos row that points at the copied path.
            return getVideoUri(context, outFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the row for a new JPEG in DCIM/<package>, named by the current time in milliseconds,
     * with is_pending set to 1 so the file stays hidden until saveBitmapToMediaStore clears it.
     * relative_path and is_pending only exist from Q, and saveBitmapToMediaStore is only reached
     * there.
     */
    public static ContentValues getImageContentValues(Context context) {
        ContentValues values = new ContentValues();
        values.put("_display_name", System.currentTimeMillis() + ".jpg");
        values.put("mime_type", "image/*");
        values.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        values.put("is_pending", 1);
        // The timestamps come from separate clock reads, so they may differ slightly.
        values.put("datetaken", System.currentTimeMillis());
        values.put("date_modified", System.currentTimeMillis());
        values.put("date_added", System.currentTimeMillis());
        return values;
    }

    /**
     * Describes a video file for a Videos row. RELATIVE_PATH exists only from Q, so only there is
     * it added, placing the file in DCIM/<package>. SIZE is the file length at call time, which is
     * 0 if the file is missing.
     */
    public static ContentValues getVideoContentValues(Context context, File videoFile, long timestamp) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp);
        values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp);
        values.put(MediaStore.MediaColumns.SIZE, videoFile.length());
        return values;
    }

    /**
     * Returns a URI for an existing video file. Below Q it inserts a Videos row that points at the
     * path; from Q it copies the file into Download/Care through insetVideo. A missing result
     * falls back to a FileProvider URI under the authority <package>.fileprovider, and any
     * exception gives null.
     */
    public static Uri getVideoUri(Context context, String videoPath) {
        File videoFile;
        Uri uri;
        try {
            videoFile = new File(videoPath);
            if (!videoFile.exists() || !videoFile.isFile()) {
                return null;
            }
            ContentValues values = new ContentValues();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/*");
                uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                String result = insetVideo(context, videoPath);
                // insetVideo signals failure by returning null or the input path, so both become
                // null and lead to the fallback.
                uri = result == null || result.equals(videoPath) ? null : Uri.parse(result);
            }
            ZJLog.e("SaveUtils", "uri: " + uri);
            // This fallback is reached when the pre-Q insert yields no URI or, from Q on, when the
            // copy returns the original path.
            if (uri == null) {
                // FileProvider throws IllegalArgumentException for a file outside its configured
                // paths, and the catch below turns that into null.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", videoFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            uri = null;
        }
        return uri;
    }

    /**
     * Builds a timestamped display name from the file name and copies the file into Download/Care.
     * It returns the new content URI string, null when context is null or the file is missing, or
     * the path itself on failure.
     */
    public static String insetVideo(Context context, String path) {
        ZJLog.e("SaveUtils", "insetVideo context:" + context + ",filePath:" + path);
        if (context == null || !new File(path).exists()) {
            ZJLog.e("SaveUtils", "context == null or filePath not exists");
            return null;
        }
        try {
            String[] strings = path.split(File.separator);
            String displayName = strings[strings.length - 1];
            if (!TextUtils.isEmpty(displayName)) {
                String[] split = displayName.split("_");
                // A name made only of underscores, such as "__", splits into an empty array, so it
                // is kept unchanged.
                if (split.length > 0) {
                    // Keeps the text before the first underscore and appends the time:
                    // "clip_01.mp4" becomes "clip_<millis>.mp4", and "clip.mp4" loses its
                    // extension here and also becomes "clip_<millis>.mp4".
                    displayName = split[0].replace(".mp4", "") + "_" + System.currentTimeMillis() + ".mp4";
                }
            }
            return copyPrivateToDownload(context, path, displayName);
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e("SaveUtils", "insetVideo error: " + e.toString());
        }
        ZJLog.e("SaveUtils", "insetVideo return: " + path);
        return path;
    }


    /**
     * A null bitmap gives false; otherwise the direct-file path is used below Q and the MediaStore
     * path from Q.
     */
    public static boolean saveBitmapToAlbum(final Context context,
                                            final Bitmap bitmap) {
        if (null == bitmap) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToLegacyFile(context, bitmap);
        } else {
            return saveBitmapToMediaStore(context, bitmap);
        }
    }


    public static boolean saveImgFileToAlbum(final Context context,
                                             final String imgFilePath) {
        try {
            // decodeFile gives null for a missing or undecodable file, which saveBitmapToAlbum
            // reports as false.
            Bitmap bitmap = BitmapFactory.decodeFile(imgFilePath);
            return saveBitmapToAlbum(context, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static Uri saveVideoToAlbum(final Context context,
                                       final String filePath) {
        File file = new File(filePath);
        // A missing path, a directory or an empty file is rejected with null before a copy method
        // is chosen by Android version.
        if (!file.exists() || !file.isFile() || file.length() <= 0) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return copyVideoToMovies(context, filePath);
        } else {
            return saveVideoToMediaStore(context, filePath);
        }
    }
}
