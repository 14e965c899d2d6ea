package com.evlevio.smarthome.viewer.bean;

import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleWriteListener;

import java.util.Arrays;

/**
 * One message queued for the BLE write characteristic. The write thread takes it apart with
 * getMsg, a chunk a call, until getMsg returns null; a chunk fills one ATT write at the MTU of 128
 * that BleManager asks for (128 less the 3-byte ATT header). The thread marks the message written
 * when the device confirms it and then tells the listener.
 */
public class BleWriteDate {
    private static final int CHUNK_SIZE = 128 - 3;

    private final byte[] msg;
    private final OnBleWriteListener listener;
    private final boolean ack;
    private int offset;
    private boolean writeSuccess;

    public BleWriteDate(byte[] msg, OnBleWriteListener listener, boolean ack) {
        this.msg = msg;
        this.listener = listener;
        this.ack = ack;
    }

    /**
     * The next chunk of the message, or null once every byte has been handed out.
     */
    public byte[] getMsg() {
        if (msg == null || offset >= msg.length) {
            return null;
        }
        int end = Math.min(offset + CHUNK_SIZE, msg.length);
        byte[] chunk = Arrays.copyOfRange(msg, offset, end);
        offset = end;
        return chunk;
    }

    public OnBleWriteListener getListener() {
        return listener;
    }

    public boolean isWriteSuccess() {
        return writeSuccess;
    }

    public void setWriteSuccess(boolean writeSuccess) {
        this.writeSuccess = writeSuccess;
    }
}
