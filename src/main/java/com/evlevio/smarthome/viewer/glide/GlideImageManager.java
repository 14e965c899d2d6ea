/*
 * Loads device images into ImageViews through Glide, with separate methods for cloud event images,
 * record event images, face images (plain, with caller options, or circle-cropped), preset images
 * and plain URLs. Each device method fills a model object with a device id plus an image time,
 * name or file id and passes it to Glide.load. Glide then turns the model into data using the
 * loader registered for that model class in ZJGlideModule. Most methods first return early for a
 * destroyed Activity, because Glide refuses to start a load for one. Every device method except
 * the face overload given non-null options uses DiskCacheStrategy.ALL and the caller's resource id
 * as placeholder.
 */
package com.evlevio.smarthome.viewer.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;
import com.evlevio.smarthome.viewer.glide.preset.HMPresetImageModel;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

/**
 * Holds no state of its own, so one shared instance serves every caller.
 */
public class GlideImageManager {
    private static GlideImageManager instance;

    private GlideImageManager() {

    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static GlideImageManager getInstance() {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new GlideImageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Checks the Activity type before casting, so an application or service context goes straight
     * to Glide.with, which then ties the load to the application's lifetime.
     */
    public void requestCloudEventImage(Context context, String deviceId, String imageTime,
                                                     ImageView imageView, int defaultResId) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        // Image name and pic file id are set to empty strings; only this overload sets the pic
        // file id.
        hmCloudImageModel.setImageName("");
        hmCloudImageModel.setImageTime(imageTime);
        hmCloudImageModel.setPicFileId("");
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(hmCloudImageModel)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId);
        // into on an ImageView first clears any earlier request made for that view, so a reused
        // view ends up showing only the latest image.
        requestBuilder.into(imageView);
    }

    /**
     * Same load as the overload above, plus a Glide listener that reports success or failure to
     * the callback.
     */
    public void requestCloudEventImage(Context context, String deviceId, String imageTime,
                                                     ImageView imageView, int defaultResId, IGlideImageLoadCallback callback) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName("");
        hmCloudImageModel.setImageTime(imageTime);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId);
        Glide.with(context)
                .load(hmCloudImageModel)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onFailed();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Called with the loaded drawable before Glide puts it on imageView.
                        callback.onSuccess(resource);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * @param context 上下文
     * @param deviceId 设备id
     * @param imageTime 图片时间
     * @param imageView imageView
     * @param defaultResId resId
     * @param callback callback
     */
    public void requestCloudEventImage(Context context, String deviceId, String imageTime,
                                       ImageView imageView, int defaultResId, ILoadCallback callback) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName("");
        hmCloudImageModel.setImageTime(imageTime);
        // The callback travels inside the model, not as a Glide listener; this request itself
        // registers no listener.
        hmCloudImageModel.setLoadCallback(callback);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId);
        Glide.with(context)
                .load(hmCloudImageModel)
                .apply(options)
                .into(imageView);
    }

    /**
     * Glide.with(view) ties the load to the lifecycle of the view's Fragment or Activity; a null
     * view returns without loading.
     */
    public void requestCloudEventImage(View view, String deviceId, String imageTime,
                                       ImageView imageView, int defaultResId) {
        if (view == null) {
            return;
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName("");
        hmCloudImageModel.setImageTime(imageTime);
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(view)
                .load(hmCloudImageModel)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId);
        requestBuilder.into(imageView);
    }

    /**
     * Record images are identified by device id and image name rather than by time.
     */
    public void requestRecordEventImage(Context context, String deviceId, String imageName,
                                             final ImageView imageView, int defaultResId) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMRecordImageModel hmRecordImageModel = new HMRecordImageModel();
        hmRecordImageModel.setDeviceId(deviceId);
        hmRecordImageModel.setImageName(imageName);
        RequestOptions options = new RequestOptions().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(defaultResId);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(hmRecordImageModel)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId);
        requestBuilder.into(imageView);
    }

    public void requestRecordEventImage(Context context, String deviceId, String imageName,
                                        final ImageView imageView, int defaultResId, ILoadCallback callback) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMRecordImageModel hmRecordImageModel = new HMRecordImageModel();
        hmRecordImageModel.setDeviceId(deviceId);
        hmRecordImageModel.setImageName(imageName);
        // As in the cloud overload, the callback is stored on the model, and the request carries
        // no Glide listener.
        hmRecordImageModel.setLoadCallback(callback);
        RequestOptions options = new RequestOptions().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(defaultResId);
        Glide.with(context)
                .load(hmRecordImageModel)
                .apply(options)
                .into(imageView);
    }

    public void requestCloudFaceImage(Context context, String deviceId, String faceFileId,
                                      final ImageView imageView, int defaultResId) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMFaceImageModel hmFaceImageModel = new HMFaceImageModel();
        hmFaceImageModel.setDeviceId(deviceId);
        hmFaceImageModel.setFaceFileId(faceFileId);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId)
                .fitCenter();

        Glide.with(context)
                .load(hmFaceImageModel)
                .apply(options)
                .into(imageView);
    }

    public void requestCloudFaceImage(Context context, String deviceId, String faceFileId,
                                      final ImageView imageView, RequestOptions options, int defaultResId) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMFaceImageModel hmFaceImageModel = new HMFaceImageModel();
        hmFaceImageModel.setDeviceId(deviceId);
        hmFaceImageModel.setFaceFileId(faceFileId);
        // Caller options replace the defaults entirely, so placeholder and fitCenter apply only if
        // they are in them; null falls back to the same options as the plain face overload.
        RequestOptions requestOptions = options;
        if (requestOptions == null) {
            requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(defaultResId)
                    .fitCenter();
        }
        Glide.with(context)
                .load(hmFaceImageModel)
                .apply(requestOptions)
                .into(imageView);
    }

    public void requestCloudFaceImageCircle(Context context, String deviceId, String faceFileId,
                                            final ImageView imageView, int defaultResId) {
        if (((Activity) context).isDestroyed()) {
            return;
        }
        HMFaceImageModel hmFaceImageModel = new HMFaceImageModel();
        hmFaceImageModel.setDeviceId(deviceId);
        hmFaceImageModel.setFaceFileId(faceFileId);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId)
                .transform(new CircleCrop());
        Glide.with(context)
                .load(hmFaceImageModel)
                .apply(options)
                .into(imageView);
    }

    public void requestPresetImage(Context context, String deviceId, String presetImageName, final ImageView imageView, int defaultResId) {
        if (context instanceof Activity && ((Activity)context).isDestroyed()) {
            return;
        }
        // The preset model takes its device id and image name through its constructor instead of
        // setters.
        HMPresetImageModel hmPresetImageModel = new HMPresetImageModel(deviceId, presetImageName);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(hmPresetImageModel)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId);
        requestBuilder.into(imageView);
    }

    public void requestPresetImageWithCorner(Context context, String deviceId, String presetImageName, final ImageView imageView, int defaultResId, final IGlideImageLoadCallback callback) {
        if (context instanceof Activity && ((Activity)context).isDestroyed()) {
            return;
        }
        HMPresetImageModel hmPresetImageModel = new HMPresetImageModel(deviceId, presetImageName);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(hmPresetImageModel)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultResId);
        // A CustomTarget lets this code set the drawable itself and report to the callback; its
        // no-argument constructor loads at the image's original size rather than the view's size.
        requestBuilder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
                if (callback != null) {
                    callback.onSuccess(resource);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Glide may reuse the old drawable after clearing, so the view swaps it for the
                // placeholder at once.
                imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // No error drawable is set on the request, so the caller's default resource is
                // shown on failure instead.
                imageView.setImageResource(defaultResId);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    public void loadImageUrl(Context context, String url, ImageView imageView, Drawable placeDrawable) {
        // A null or empty URL starts no load and leaves the view as it was.
        if (!TextUtils.isEmpty(url)) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).load(url)
                    .error(R.mipmap.sdk_image_load_error);
            if (placeDrawable != null) {
                // Without a placeholder drawable, the request uses none; a failed load still shows
                // the error mipmap.
                requestBuilder.placeholder(placeDrawable);
            }
            requestBuilder.into(imageView);
        }
    }
}
