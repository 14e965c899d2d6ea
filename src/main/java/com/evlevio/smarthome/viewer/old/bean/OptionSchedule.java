package com.evlevio.smarthome.viewer.old.bean;

/**
 * A schedule of an option.
 */
public class OptionSchedule {
}
