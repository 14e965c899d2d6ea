/*
 * Describes one camera of a device: its lenses and streams as lists, its current zoom, lens, IR
 * mode and other settings, and a set of ability values, some stored as booleans and others as
 * ints. Two helpers interpret those values: supportAntiFlickerAbility turns the anti-flicker int
 * into a yes or no, and isZoomLens checks a lens against the stored zoom lens id. Apart from those
 * two methods, the class stores what its setters are given, with no checks between fields.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import java.util.List;

/**
 * One camera of a device and its abilities.
 */
public class CameraBean {
    private int camid;
    private boolean isSupportPtz;
    private int support3dpositon;
    private double curZoom;
    /**
     * isZoomLens compares this value against LensBean.getLensId; like every int field here, it
     * starts at 0.
     */
    private int zoomLensId;
    /**
     * Holds a lens id, just as zoomLensId does, but isZoomLens doesn't read it, so the current
     * lens and the zoom lens are tracked separately.
     */
    private int curLensId;
    /**
     * Null until set; nothing here ties its length to streamCount, so read both from the same
     * source when they must agree.
     */
    private List<StreamBean> streamerList;
    private List<LensBean> lensList;
    private int streamCount;
    private int humanRegionAbility;
    private boolean isCameraOpenFlag;
    /**
     * An enum reference, so it stays null until set, unlike the int and boolean fields beside it.
     */
    private IRModeEnum curIRWorkMode;
    private boolean isSupportOSD;
    private boolean isSupportWDR;
    private int curScanFrequency;
    /**
     * Stored as an int, not a boolean, and this class gives it no meaning, so callers decide which
     * values count as support; the same holds for mirrorAbility.
     */
    private int inversionAbility;
    private int curInversionType;
    private int mirrorAbility;
    private boolean isSupportPrivacyMaskAbility;
    /**
     * Kept as a raw JSON string; this class neither parses nor checks it.
     */
    private String privacyJson;
    private int antiFlickerAbility;

    public int getCamid() {
        return camid;
    }

    public void setCamid(int camid) {
        this.camid = camid;
    }

    public boolean isSupportPtz() {
        return isSupportPtz;
    }

    public void setSupportPtz(boolean isSupportPtz) {
        this.isSupportPtz = isSupportPtz;
    }

    public int getSupport3dpositon() {
        return support3dpositon;
    }

    public void setSupport3dpositon(int support3dpositon) {
        this.support3dpositon = support3dpositon;
    }

    public double getCurZoom() {
        return curZoom;
    }

    public void setCurZoom(double curZoom) {
        this.curZoom = curZoom;
    }

    public int getZoomLensId() {
        return zoomLensId;
    }

    public void setZoomLensId(int zoomLensId) {
        this.zoomLensId = zoomLensId;
    }

    public int getCurLensId() {
        return curLensId;
    }

    public void setCurLensId(int curLensId) {
        this.curLensId = curLensId;
    }

    public List<StreamBean> getStreamerList() {
        return streamerList;
    }

    public void setStreamerList(List<StreamBean> streamerList) {
        this.streamerList = streamerList;
    }

    public List<LensBean> getLensList() {
        return lensList;
    }

    public void setLensList(List<LensBean> lensList) {
        this.lensList = lensList;
    }

    public int getStreamCount() {
        return streamCount;
    }

    public void setStreamCount(int streamCount) {
        this.streamCount = streamCount;
    }

    public int getHumanRegionAbility() {
        return humanRegionAbility;
    }

    public void setHumanRegionAbility(int humanRegionAbility) {
        this.humanRegionAbility = humanRegionAbility;
    }

    public boolean isCameraOpenFlag() {
        return isCameraOpenFlag;
    }

    public void setCameraOpenFlag(boolean isCameraOpenFlag) {
        this.isCameraOpenFlag = isCameraOpenFlag;
    }

    public IRModeEnum getCurIRWorkMode() {
        return curIRWorkMode;
    }

    public void setCurIRWorkMode(IRModeEnum curIRWorkMode) {
        this.curIRWorkMode = curIRWorkMode;
    }

    public boolean isSupportOSD() {
        return isSupportOSD;
    }

    public void setSupportOSD(boolean isSupportOSD) {
        this.isSupportOSD = isSupportOSD;
    }

    public boolean isSupportWDR() {
        return isSupportWDR;
    }

    public void setSupportWDR(boolean isSupportWDR) {
        this.isSupportWDR = isSupportWDR;
    }

    public int getCurScanFrequency() {
        return curScanFrequency;
    }

    public void setCurScanFrequency(int curScanFrequency) {
        this.curScanFrequency = curScanFrequency;
    }

    public int getInversionAbility() {
        return inversionAbility;
    }

    public void setInversionAbility(int inversionAbility) {
        this.inversionAbility = inversionAbility;
    }

    public int getCurInversionType() {
        return curInversionType;
    }

    public void setCurInversionType(int curInversionType) {
        this.curInversionType = curInversionType;
    }

    public int getMirrorAbility() {
        return mirrorAbility;
    }

    public void setMirrorAbility(int mirrorAbility) {
        this.mirrorAbility = mirrorAbility;
    }

    public boolean isSupportPrivacyMaskAbility() {
        return isSupportPrivacyMaskAbility;
    }

    public void setSupportPrivacyMaskAbility(boolean isSupportPrivacyMaskAbility) {
        this.isSupportPrivacyMaskAbility = isSupportPrivacyMaskAbility;
    }

    public String getPrivacyJson() {
        return privacyJson;
    }

    public void setPrivacyJson(String privacyJson) {
        this.privacyJson = privacyJson;
    }

    public int getAntiFlickerAbility() {
        return antiFlickerAbility;
    }

    public void setAntiFlickerAbility(int antiFlickerAbility) {
        this.antiFlickerAbility = antiFlickerAbility;
    }

    /**
     * True only when the ability value equals exactly 1: 0 gives false, and so does 2, so a caller
     * that needs other values must read getAntiFlickerAbility itself.
     */
    public boolean supportAntiFlickerAbility() {
        return antiFlickerAbility == 1;
    }

    /**
     * A null lens gives false; otherwise only the lens id is compared, so lens type and focal
     * lengths play no part, and while zoomLensId is still at its default 0, a lens with id 0
     * matches.
     */
    public boolean isZoomLens(LensBean lens) {
        return lens != null && lens.getLensId() == zoomLensId;
    }
}
