/*
 * Carries one device time policy between screens and turns its timing fields into an
 * AlarmTimeDuration. The Parcel constructor and writeToParcel must handle the fields in the same
 * order, because a Parcel holds only the values in sequence and no field names. CREATOR calls the
 * Parcel constructor to rebuild a policy on the receiving side. Callers change the outputs by
 * replacing the list through setOutputList, and change the event ids by editing the live list that
 * getEventIdList returns.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.hm.bean.AlarmTimeDuration;

import java.util.ArrayList;
import java.util.List;

/**
 * A time policy of a device: the seconds of the day it starts and ends, the days of the week it
 * runs on (a bit each, 127 every day), whether it loops and is on, its JSON properties and the
 * outputs it drives, and the day a one-off policy runs on. Screens hand it on in intents, so it
 * is Parcelable.
 */
public class TimePolicyBean implements Parcelable {
    protected int ioTType;
    protected int policyId;
    protected String policyName;
    protected int startTime;
    protected int endTime;
    protected int weekFlag;
    protected int loopType;
    protected boolean openFlag;
    protected String prop;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with a new list, and
     * setOutputList keeps whatever list reference the caller passes in.
     */
    protected List<OutputBean> outputList = new ArrayList<>();
    /**
     * The class has no setter for this list, so callers add ids to the list that getEventIdList
     * returns, and the Parcel constructor fills this same list.
     */
    protected List<Integer> eventIdList = new ArrayList<>();
    protected String day;

    public TimePolicyBean() {
    }

    /**
     * Reads the values in the order writeToParcel writes them. A field added to one method must go
     * in the same place in the other, or every later field reads a shifted value.
     */
    protected TimePolicyBean(Parcel in) {
        ioTType = in.readInt();
        policyId = in.readInt();
        policyName = in.readString();
        startTime = in.readInt();
        endTime = in.readInt();
        weekFlag = in.readInt();
        loopType = in.readInt();
        // openFlag is written as a single byte, 1 or 0, and any nonzero byte reads back as true.
        openFlag = in.readByte() != 0;
        prop = in.readString();
        // Matches writeTypedList: it builds a new OutputBean list through OutputBean's CREATOR.
        outputList = in.createTypedArrayList(OutputBean.CREATOR);
        // readList appends to the existing list from the field initializer, which runs before this
        // constructor body, so the list is never null here.
        in.readList(eventIdList, Integer.class.getClassLoader());
        day = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ioTType);
        dest.writeInt(policyId);
        dest.writeString(policyName);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeInt(weekFlag);
        dest.writeInt(loopType);
        dest.writeByte((byte) (openFlag ? 1 : 0));
        dest.writeString(prop);
        dest.writeTypedList(outputList);
        dest.writeList(eventIdList);
        dest.writeString(day);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimePolicyBean> CREATOR = new Creator<TimePolicyBean>() {
        @Override
        public TimePolicyBean createFromParcel(Parcel in) {
            return new TimePolicyBean(in);
        }

        @Override
        public TimePolicyBean[] newArray(int size) {
            return new TimePolicyBean[size];
        }
    };

    public int getIoTType() {
        return ioTType;
    }

    public void setIoTType(int ioTType) {
        this.ioTType = ioTType;
    }

    public int getPolicyId() {
        return policyId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getWeekFlag() {
        return weekFlag;
    }

    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }

    public int getLoopType() {
        return loopType;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public List<OutputBean> getOutputList() {
        return outputList;
    }

    public void setOutputList(List<OutputBean> outputList) {
        this.outputList = outputList;
    }

    public List<Integer> getEventIdList() {
        return eventIdList;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * The start, end, days and on/off of this policy as the screens edit them.
     */
    public AlarmTimeDuration getAlarmTimeDuration() {
        // Converts openFlag to 1 or 0 for the fourth argument. For example, start 3600, end 7200,
        // weekFlag 127 and on give AlarmTimeDuration(3600, 7200, 127, 1).
        return new AlarmTimeDuration(startTime, endTime, weekFlag, openFlag ? 1 : 0);
    }
}
