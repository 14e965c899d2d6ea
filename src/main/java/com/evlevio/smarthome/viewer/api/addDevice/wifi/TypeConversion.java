package com.evlevio.smarthome.viewer.api.addDevice.wifi;

/** Byte data as text. */
public class TypeConversion {
    /** The first len bytes as upper-case hex, two digits each, e.g. {0x0A, 0xFF} gives "0AFF". */
    public static String bytes2HexString(byte[] bytes, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len && i < bytes.length; i++) {
            sb.append(String.format("%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }
}
