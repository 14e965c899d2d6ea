package com.evlevio.smarthome.viewer.bean.prop;

/**
 * The e-bike detection section of the motion prop.
 */
public class EBikeNBean extends MotionNBean {
}
