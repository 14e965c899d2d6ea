package com.evlevio.smarthome.viewer.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * NativeInternal and the device lists map the presence the native reports through
 * DeviceStatusEnum.valueOfInt: each known value gives its status back, any other reads as offline.
 */
public class DeviceStatusEnumTest {
    @Test
    public void valueOfIntMapsKnownValuesAndReadsUnknownOnesAsOffline() {
        for (DeviceStatusEnum status : DeviceStatusEnum.values()) {
            assertEquals(status, DeviceStatusEnum.valueOfInt(status.intValue()));
        }
        assertEquals(DeviceStatusEnum.OFFLINE, DeviceStatusEnum.valueOfInt(99));
        assertEquals(DeviceStatusEnum.OFFLINE, DeviceStatusEnum.valueOfInt(-1));
    }
}
