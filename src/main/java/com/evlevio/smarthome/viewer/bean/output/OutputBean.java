/*
 * Pairs an IoT type and id with a string param, and can turn that param into any target class on
 * demand through JsonSerializer. The object is sent across Android Parcels: writeToParcel writes
 * int, long, string, and the Parcel constructor must read them back in that same order. Equality
 * and hashing look only at IoTType. So two beans with different ids or params count as equal, and
 * a hash-based collection keeps at most one bean per type.
 */
package com.evlevio.smarthome.viewer.bean.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.util.JsonSerializer;

public class OutputBean implements Parcelable, Cloneable {

    private int IoTType;
    private long IoTId;
    private String param;

    public OutputBean(int ioTType, long ioTId, String param) {
        IoTType = ioTType;
        IoTId = ioTId;
        this.param = param;
    }

    public OutputBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. If the two orders differ,
     * each field gets the wrong bytes.
     */
    protected OutputBean(Parcel in) {
        IoTType = in.readInt();
        IoTId = in.readLong();
        param = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild OutputBean instances from a Parcel.
     */
    public static final Creator<OutputBean> CREATOR = new Creator<OutputBean>() {
        @Override
        public OutputBean createFromParcel(Parcel in) {
            return new OutputBean(in);
        }

        @Override
        public OutputBean[] newArray(int size) {
            return new OutputBean[size];
        }
    };

    public long getIoTId() {
        return IoTId;
    }

    public int getIoTType() {
        return IoTType;
    }

    public String getParam() {
        return param;
    }

    /**
     * Deserializes the param text anew on each call. Changes made to the returned object are not
     * written back to param unless the caller serializes it and calls setParam.
     */
    public <T> T getParamObj(Class<T> cls) {
        return JsonSerializer.deSerialize(param, cls);
    }

    public void setIoTId(long ioTId) {
        IoTId = ioTId;
    }

    public void setIoTType(int ioTType) {
        IoTType = ioTType;
    }

    public void setParam(String param) {
        this.param = param;
    }


    @Override
    public String toString() {
        return "OutputBean{" +
                "IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", param='" + param + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int, long, string order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(IoTType);
        dest.writeLong(IoTId);
        dest.writeString(param);
    }

    /**
     * Object.clone copies the three fields one to one, so the clone shares the same param String
     * reference.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Compares IoTType only. IoTId and param are ignored, so beans with type 3 and ids 1 and 2 are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OutputBean that = (OutputBean) o;
        return IoTType == that.IoTType;
    }

    /**
     * Returns the type itself, which stays consistent with equals because it uses the same single
     * field.
     */
    @Override
    public int hashCode() {
        return IoTType;
    }
}
