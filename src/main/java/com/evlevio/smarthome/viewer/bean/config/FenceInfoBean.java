package com.evlevio.smarthome.viewer.bean.config;

/**
 * One electronic fence.
 */
public class FenceInfoBean {
}
