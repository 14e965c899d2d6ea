package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.I4GNoticeType;

/**
 * Notice about a device's 4G data package (on4GPackageNotice).
 */
public interface I4GPackageNoticeListener {
    void on4GPackageNotice(String deviceId, String phone, I4GNoticeType noticeType);
}
