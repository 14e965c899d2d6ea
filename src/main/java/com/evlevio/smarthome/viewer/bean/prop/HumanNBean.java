package com.evlevio.smarthome.viewer.bean.prop;

/**
 * The human detection section of the motion prop.
 */
public class HumanNBean extends MotionNBean {
}
