/*
 * Copies text to the clipboard and shares local media files through the system share chooser.
 * shareMedia picks sharePicture or shareVideo by file suffix, and shareDownloadItems picks one by
 * a type code. Both share builders create an ACTION_SEND intent, attach a content Uri when the
 * file exists, add a subject and open a chooser from the given activity. Pictures are first
 * inserted into the MediaStore image collection, with a FileProvider Uri as fallback; videos go
 * straight to a FileProvider Uri. The chooser still opens when the file is missing, with no stream
 * attached.
 */
package com.hm.toolconfig.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hm.base.BaseApp;
import com.hm.resourcesmodule.R;
import com.hm.toolconfig.utils.ex.DownloadItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public abstract class ShareUtils {

    private static String logTag = "d";
    /**
     * The clip carries the fixed label "Label" and replaces whatever primary clip the clipboard
     * held.
     */
    public static void copyToClipboard(String content){
        ClipData clipData = ClipData.newPlainText("Label", content);
        ClipboardManager clipboardManager = (ClipboardManager) BaseApp.app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static void shareMedia(Activity activity,String mediaUrl){
        // The suffix checks are case-sensitive, so ".MP4" or ".JPG" matches neither branch, and
        // any other suffix shares nothing.
        if (mediaUrl.endsWith(".mp4")){
            ShareUtils.shareVideo(activity,mediaUrl);
        }else if (mediaUrl.endsWith(".jpg") || mediaUrl.endsWith(".jpeg")|| mediaUrl.endsWith(".png")|| mediaUrl.endsWith(".bmp")|| mediaUrl.endsWith(".gif")){
            ShareUtils.sharePicture(activity,mediaUrl);
        }
    }

    // type 1: video, type 2: picture
    public static void shareDownloadItems(Activity activity,List downloadItems, int type){
        if (type == 1){
            // Every null or empty case returns quietly, and only the first item's path is shared.
            if (downloadItems == null || downloadItems.isEmpty() || downloadItems.get(0) ==null || TextUtils.isEmpty(((DownloadItem)downloadItems.get(0)).getPath()) ){
                return;
            }
            ShareUtils.shareVideo(activity,((DownloadItem)downloadItems.get(0)).getPath());
        }else {
            // A type other than 1 or 2 lands here and returns without sharing.
            if (downloadItems == null || downloadItems.isEmpty() || type != 2){
                return;
            }
            // Both branches pass the first item's path, so a list of several pictures still shares
            // one picture.
            if (downloadItems.size() > 1){
                ShareUtils.sharePicture(activity,((DownloadItem)downloadItems.get(0)).getPath());
            }else {
                ShareUtils.sharePicture(activity,((DownloadItem)downloadItems.get(0)).getPath());
            }
        }
    }

    public static void sharePicture(Activity activity, String pic) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (pic!=null) {
            try {
                ZJLog.d(logTag, "sharePicture pic:"+pic);
                File file = new File(pic);
                if (file.exists() && file.isFile()) {
                    Uri uri = null;
                    try {
                        // insertImage copies the file into the MediaStore image collection and
                        // returns the new entry's content URI as a string, which is then parsed.
                        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(),file.getAbsolutePath(),file.getName(),null);
                        uri = Uri.parse(url);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ZJLog.e(logTag, "sharePicture// e:"+e.toString());
                        // Reached only when the MediaStore insert throws FileNotFoundException;
                        // getUriForFile needs a provider declared with the authority
                        // "<package>.fileprovider" and throws if none matches.
                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        ZJLog.e(logTag, "sharePicture.. uri:"+uri.toString());
                    }

                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    ZJLog.d(logTag, "sharePicture// uri:"+uri.toString());
                } else {
                    ZJLog.d(logTag, "sharePicture cant find pic:");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ZJLog.e(logTag, "sharePicture.. e:"+e.toString());
            }
        } else {
            // A null path gives a text-only intent with no stream.
            shareIntent.setType("text/plain");
        }

        //设置分享列表的标题，并且每次都显示分享列表
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, BaseApp.app.getResources().getString(R.string.share_subject));
        // Starts the chooser in a new task.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(shareIntent, BaseApp.app.getResources().getString(R.string.share_chooser_title)));
    }

    /**
     * Unlike sharePicture, this method skips MediaStore and always uses the FileProvider Uri for
     * an existing file.
     */
    public static void shareVideo(Activity activity, String videoPath) {
        ZJLog.i(logTag, "shareVideo activity:"+activity.getLocalClassName()+",videoPath:"+videoPath+",SDK Version:"+Build.VERSION.SDK_INT);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (videoPath!=null) {
            try {
                File file = new File(videoPath);
                if (file.exists() && file.isFile()) {
                    Uri u = FileProvider.getUriForFile(activity, activity.getPackageName()+".fileprovider", file);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, u);
                }else{
                    // A missing file leaves the intent with no type and no stream, yet the chooser
                    // is still launched below.
                    ZJLog.e(logTag, "shareVideo cant find video:"+videoPath);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else {
            shareIntent.setType("text/plain");
        }

        //设置分享列表的标题，并且每次都显示分享列表
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, BaseApp.app.getResources().getString(R.string.share_subject));
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(shareIntent, BaseApp.app.getResources().getString(R.string.share_chooser_title)));
    }
}
