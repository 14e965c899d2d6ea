package com.evlevio.smarthome.viewer.glide;

/** A listener handed along with a cloud or record image model (HMCloudImageModel.loadCallback). */
public interface ILoadCallback {
}
