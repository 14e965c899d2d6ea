/*
 * Pairs a device id with a media file record; equality and hashing use only the device id.
 */
package com.hm.bean;

import com.evlevio.smarthome.viewer.bean.config.MediaFileBean;

import java.util.Objects;

public class DownloadMergeBean {
    public int camId;//设备id
    public MediaFileBean saveMediaFilePath;//文件详情

    public DownloadMergeBean(int camId, MediaFileBean saveMediaFilePath) {
        this.camId = camId;
        this.saveMediaFilePath = saveMediaFilePath;
    }

    /**
     * Two beans with the same camId are equal even when saveMediaFilePath differs. A HashSet of
     * these beans therefore keeps just one bean per device.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadMergeBean)) return false;
        DownloadMergeBean that = (DownloadMergeBean) o;
        return this.camId == that.camId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(camId);
    }

    @Override
    public String toString() {
        return "DownloadMergeBean{" +
                "camId=" + camId +
                ", saveMediaFilePath=" + saveMediaFilePath +
                '}';
    }
}
