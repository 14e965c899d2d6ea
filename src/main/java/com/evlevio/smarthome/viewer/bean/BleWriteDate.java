package com.evlevio.smarthome.viewer.bean;

/**
 * One write to the BLE characteristic: the bytes, whether the device must acknowledge it, the
 * listener told of the result, and whether the write went through.
 */
public class BleWriteDate {
    private byte[] msg;
    private Object listener;
    private boolean ack;
    private boolean writeSuccess;

    public byte[] getMsg() {
        return msg;
    }

    public void setMsg(byte[] msg) {
        this.msg = msg;
    }

    public Object getListener() {
        return listener;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public boolean isAck() {
        return ack;
    }

    public void setAck(boolean ack) {
        this.ack = ack;
    }

    public boolean isWriteSuccess() {
        return writeSuccess;
    }

    public void setWriteSuccess(boolean writeSuccess) {
        this.writeSuccess = writeSuccess;
    }

    public BleWriteDate(byte[] msg, Object listener, boolean ack) {
        this.msg = msg;
        this.listener = listener;
        this.ack = ack;
    }
}
