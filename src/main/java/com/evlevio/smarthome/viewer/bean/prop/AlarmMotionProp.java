/*
 * Keeps alarm detection sections (Motion, Human, Face, EBike, Fence) as raw Gson JsonObjects. The
 * first time a setter edits a section, that section is deserialized into a typed bean and cached.
 * Later edits change only the cached bean, not the raw JsonObject, so getMotion and the like keep
 * returning the original text. getProp rebuilds the full JSON object, using a cached bean where
 * one exists and the raw text otherwise. For Motion, Human and Face, the trace or plain bean class
 * is chosen by whether the section's JSON text contains "Trace". The raw section must be set
 * before its field setters are called; otherwise those setters do nothing.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.google.gson.JsonObject;

public class AlarmMotionProp {

    /**
     * Raw section JSON. A null section reads as "" through its getter and is left out of getProp.
     */
    private JsonObject Motion;
    private JsonObject Human;
    private JsonObject Face;
    private JsonObject EBike;
    private JsonObject Fence;

    /**
     * Cached beans, created lazily from the raw JSON. Once one is non-null, getProp emits it
     * instead of the raw text, so every pending edit lives only here.
     */
    private MotionNBean motionNBean;
    private MotionTraceBean motionTraceBean;
    private HumanNBean humanNBean;
    private HumanTraceBean humanTraceBean;
    private FaceNBean faceNBean;
    private FaceTraceBean faceTraceBean;
    private EBikeNBean eBikeNBean;
    private FenceProp fenceBean;

    /**
     * Last result of each "Trace" check. When a section becomes null, the earlier result is kept
     * rather than reset.
     */
    private boolean isMotionTrace = false;
    private boolean isHumanTrace = false;
    private boolean isFaceTrace = false;

    /**
     * Returns "" instead of null, so callers can test isEmpty without a null check.
     */
    public String getMotion() {
        if (Motion != null) {
            return Motion.toString();
        } else {
            return "";
        }
    }

    public void setMotion(JsonObject motion) {
        Motion = motion;
    }

    /**
     * This is a substring test over the whole JSON text, so the section only has to contain the
     * text "Trace" somewhere. For example, {"Status":"1","Trace":"0"} gives true even though the
     * trace value is "0".
     */
    public boolean isMotionTrace() {
        if (!getMotion().isEmpty()) {
            isMotionTrace = getMotion().contains("Trace");
        }
        return isMotionTrace;
    }

    public String getHuman() {
        if (Human != null) {
            return Human.toString();
        } else {
            return "";
        }
    }

    public void setHuman(JsonObject human) {
        Human = human;
    }

    public boolean isHumanTrace() {
        if (!getHuman().isEmpty()) {
            isHumanTrace = getHuman().contains("Trace");
        }
        return isHumanTrace;
    }

    public String getFace() {
        if (Face != null) {
            return Face.toString();
        } else {
            return "";
        }
    }

    public void setFace(JsonObject face) {
        Face = face;
    }

    public boolean isFaceTrace() {
        if (!getFace().isEmpty()) {
            isFaceTrace = getFace().contains("Trace");
        }
        return isFaceTrace;
    }

    public String getEBike() {
        if (EBike != null) {
            return EBike.toString();
        } else {
            return "";
        }
    }

    /**
     * A bean is deserialized only if none is cached yet. A later call with different JSON replaces
     * the raw EBike field, but the first bean stays cached and getProp keeps emitting it.
     */
    public void setEBike(JsonObject EBike) {
        this.EBike = EBike;
        if (EBike != null && eBikeNBean == null) {
            eBikeNBean = JsonSerializer.deSerialize(EBike.toString(), EBikeNBean.class);
        }
    }

    public String getFence() {
        if (Fence != null) {
            return Fence.toString();
        } else {
            return "";
        }
    }

    /**
     * Reuses the bean built by setFence when there is one. Otherwise it deserializes the current
     * Fence text once and caches the result.
     */
    public FenceProp getFenceBean() {
        if (getFence() != null) {
            if (fenceBean == null) {
                fenceBean = JsonSerializer.deSerialize(getFence(), FenceProp.class);
            }
        }
        return fenceBean;
    }

    /**
     * Unlike setEBike, this rebuilds the cached bean on every non-null call. A null call clears
     * the raw field but leaves the previous bean cached.
     */
    public void setFence(JsonObject fence) {
        Fence = fence;
        if (fence != null) {
            fenceBean = JsonSerializer.deSerialize(fence.toString(), FenceProp.class);
        }
    }

    ///////移动侦测
    public void setMotionActiveTime(int activeTime) {
        // Does nothing when Motion is null. Otherwise it picks the trace or plain bean from the
        // current "Trace" check, builds that bean from the raw JSON only if it is not cached, and
        // edits the cached copy. The raw Motion object is left untouched.
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonSerializer.deSerialize(getMotion(), MotionTraceBean.class);
                }
                motionTraceBean.setActiveTime(activeTime);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonSerializer.deSerialize(getMotion(), MotionNBean.class);
                }
                motionNBean.setActiveTime(activeTime);
            }
        }
    }

    /**
     * Follows the same lazy trace or plain bean path as setMotionActiveTime.
     */
    public void setMotionInterval(int interval) {
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonSerializer.deSerialize(getMotion(), MotionTraceBean.class);
                }
                motionTraceBean.setInterval(interval);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonSerializer.deSerialize(getMotion(), MotionNBean.class);
                }
                motionNBean.setInterval(interval);
            }
        }
    }

    /**
     * Follows the same lazy bean path. The value is passed through without a range check.
     */
    public void setMotionSensitive(int sensitive) {
        if (Motion != null) {
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonSerializer.deSerialize(getMotion(), MotionTraceBean.class);
                }
                motionTraceBean.setSensitive(sensitive);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonSerializer.deSerialize(getMotion(), MotionNBean.class);
                }
                motionNBean.setSensitive(sensitive);
            }
        }
    }

    /**
     * The Boolean is unboxed, so it must be non-null. true is stored as "1" and false as "0" in
     * whichever bean the "Trace" check selects.
     */
    public void setMotionStatus(Boolean status) {
        if (Motion != null) {
            String isStatus = "0";
            if (status) {
                isStatus = "1";
            }
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonSerializer.deSerialize(getMotion(), MotionTraceBean.class);
                }
                motionTraceBean.setStatus(isStatus);
            } else {
                if (motionNBean == null) {
                    motionNBean = JsonSerializer.deSerialize(getMotion(), MotionNBean.class);
                }
                motionNBean.setStatus(isStatus);
            }
        }
    }

    /**
     * Acts only when the Motion JSON already contains "Trace". For a plain section such as
     * {"Status":"1"}, the call changes nothing, so it cannot add a trace setting.
     */
    public void setMotionTrace(Boolean trace) {
        if (Motion != null) {
            String isTrace = "0";
            if (trace) {
                isTrace = "1";
            }
            if (isMotionTrace()) {
                if (motionTraceBean == null) {
                    motionTraceBean = JsonSerializer.deSerialize(getMotion(), MotionTraceBean.class);
                }
                motionTraceBean.setTrace(isTrace);
            }
        }
    }

    ///////人形侦测
    public void setHumanActiveTime(int activeTime) {
        // Mirrors setMotionActiveTime for the Human section, using humanTraceBean or humanNBean.
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonSerializer.deSerialize(getHuman(), HumanTraceBean.class);
                }
                humanTraceBean.setActiveTime(activeTime);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonSerializer.deSerialize(getHuman(), HumanNBean.class);
                }
                humanNBean.setActiveTime(activeTime);
            }
        }
    }

    /**
     * Follows the same lazy Human bean path as setHumanActiveTime.
     */
    public void setHumanInterval(int interval) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonSerializer.deSerialize(getHuman(), HumanTraceBean.class);
                }
                humanTraceBean.setInterval(interval);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonSerializer.deSerialize(getHuman(), HumanNBean.class);
                }
                humanNBean.setInterval(interval);
            }
        }
    }

    /**
     * Follows the same lazy Human bean path. Sensitivity is stored without a range check.
     */
    public void setHumanSensitive(int sensitive) {
        if (Human != null) {
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonSerializer.deSerialize(getHuman(), HumanTraceBean.class);
                }
                humanTraceBean.setSensitive(sensitive);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonSerializer.deSerialize(getHuman(), HumanNBean.class);
                }
                humanNBean.setSensitive(sensitive);
            }
        }
    }

    /**
     * The Boolean must be non-null because it is unboxed. It is stored as "1" or "0".
     */
    public void setHumanStatus(Boolean status) {
        if (Human != null) {
            String isStatus = "0";
            if (status) {
                isStatus = "1";
            }
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonSerializer.deSerialize(getHuman(), HumanTraceBean.class);
                }
                humanTraceBean.setStatus(isStatus);
            } else {
                if (humanNBean == null) {
                    humanNBean = JsonSerializer.deSerialize(getHuman(), HumanNBean.class);
                }
                humanNBean.setStatus(isStatus);
            }
        }
    }

    /**
     * Like setMotionTrace, this has an effect only when the Human JSON already contains "Trace".
     */
    public void setHumanTrace(Boolean trace) {
        if (Human != null) {
            String isTrace = "0";
            if (trace) {
                isTrace = "1";
            }
            if (isHumanTrace()) {
                if (humanTraceBean == null) {
                    humanTraceBean = JsonSerializer.deSerialize(getHuman(), HumanTraceBean.class);
                }
                humanTraceBean.setTrace(isTrace);
            }
        }
    }

    ///////人脸侦测
    public void setFaceActiveTime(int activeTime) {
        // Does nothing when Face is null. The trace branch builds faceTraceBean once from the raw
        // Face text and edits it; the other branch works on faceNBean.
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceTraceBean.setActiveTime(activeTime);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceNBean.setActiveTime(activeTime);
            }
        }
    }

    /**
     * Follows the same lazy Face bean path as setFaceActiveTime.
     */
    public void setFaceInterval(int interval) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceTraceBean.setInterval(interval);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceNBean.setInterval(interval);
            }
        }
    }

    /**
     * Follows the same lazy Face bean path. Sensitivity is stored without a range check.
     */
    public void setFaceSensitive(int sensitive) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceTraceBean.setSensitive(sensitive);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceNBean.setSensitive(sensitive);
            }
        }
    }

    /**
     * The int flag is passed through unchanged to whichever Face bean the "Trace" check selects.
     */
    public void setFaceDiscernFlag(int discernFlag) {
        if (Face != null) {
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceTraceBean.setDiscernFlag(discernFlag);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceNBean.setDiscernFlag(discernFlag);
            }
        }
    }

    /**
     * The Boolean must be non-null because it is unboxed. It is stored as "1" or "0".
     */
    public void setFaceStatus(Boolean status) {
        if (Face != null) {
            String isStatus = "0";
            if (status) {
                isStatus = "1";
            }
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceTraceBean.setStatus(isStatus);
            } else {
                if (faceNBean == null) {
                    faceNBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceNBean.setStatus(isStatus);
            }
        }
    }

    /**
     * Has an effect only when the Face JSON already contains "Trace"; for a plain Face section the
     * call does nothing.
     */
    public void setmFaceTrace(Boolean trace) {
        if (Face != null) {
            String isTrace = "0";
            if (trace) {
                isTrace = "1";
            }
            if (isFaceTrace()) {
                if (faceTraceBean == null) {
                    faceTraceBean = JsonSerializer.deSerialize(getFace(), FaceTraceBean.class);
                }
                faceTraceBean.setTrace(isTrace);
            }
        }
    }

    /**
     * Returns a new bean built from the raw Face text, not the cached faceNBean. Edits made
     * through setters are therefore missing from it, and edits made to it never reach getProp.
     */
    public FaceNBean getFaceNBean() {
        if (Face != null && !TextUtils.isEmpty(Face.toString())) {
            return JsonSerializer.deSerialize(Face.toString(), FaceNBean.class);
        } else {
            return new FaceNBean();
        }
    }

    public FaceTraceBean getFaceTraceBean() {
        if (Face != null && !TextUtils.isEmpty(Face.toString())) {
            return JsonSerializer.deSerialize(Face.toString(), FaceTraceBean.class);
        } else {
            return new FaceTraceBean();
        }
    }

    /**
     * Like getFaceNBean, this builds a new copy from the raw Motion text each time.
     */
    public MotionNBean getMotionNBean() {
        if (Motion != null && !TextUtils.isEmpty(Motion.toString())) {
            return JsonSerializer.deSerialize(Motion.toString(), MotionNBean.class);
        } else {
            return new MotionNBean();
        }
    }

    /**
     * Returns a new copy from the raw text and ignores any cached motionTraceBean.
     */
    public MotionTraceBean getMotionTraceBean() {
        if (Motion != null && !TextUtils.isEmpty(Motion.toString())) {
            return JsonSerializer.deSerialize(Motion.toString(), MotionTraceBean.class);
        } else {
            return new MotionTraceBean();
        }
    }

    /**
     * Returns a new copy from the raw Human text, separate from any cached humanNBean.
     */
    public HumanNBean getHumanNBean() {
        if (Human != null && !TextUtils.isEmpty(Human.toString())) {
            return JsonSerializer.deSerialize(Human.toString(), HumanNBean.class);
        } else {
            return new HumanNBean();
        }
    }

    /**
     * Returns a new copy and ignores any cached humanTraceBean.
     */
    public HumanTraceBean getHumanTraceBean() {
        if (Human != null && !TextUtils.isEmpty(Human.toString())) {
            return JsonSerializer.deSerialize(Human.toString(), HumanTraceBean.class);
        } else {
            return new HumanTraceBean();
        }
    }

    /**
     * Unlike the Face, Motion and Human getters, this returns the cached bean, creating it from
     * the current EBike text if needed. Edits to the returned object therefore do show up in
     * getProp.
     */
    public EBikeNBean geteBikeNBean() {
        if (getEBike() != null && eBikeNBean == null) {
            eBikeNBean = JsonSerializer.deSerialize(getEBike(), EBikeNBean.class);
        }
        return eBikeNBean;
    }

    /**
     * Builds the JSON object text by string concatenation. Each section starts from its raw text,
     * is replaced by the serialized cached bean when one exists, and is skipped when empty. With
     * only Human set, the result is {"Human":{...}}; with nothing set, it is {}.
     */
    public String getProp() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        String motion = getMotion();
        // Only the bean that matches the current trace check is used. A cached bean of the other
        // kind is ignored.
        if (isMotionTrace()) {
            if (motionTraceBean != null) {
                motion = JsonSerializer.serialize(motionTraceBean);
            }
        } else {
            if (motionNBean != null) {
                motion = JsonSerializer.serialize(motionNBean);
            }
        }
        if (!TextUtils.isEmpty(motion)) {
            sb.append("\"Motion\":");
            sb.append(motion);
        }

        String human = getHuman();
        if (isHumanTrace()) {
            if (humanTraceBean != null) {
                human = JsonSerializer.serialize(humanTraceBean);
            }
        } else {
            if (humanNBean != null) {
                human = JsonSerializer.serialize(humanNBean);
            }
        }
        if (!TextUtils.isEmpty(human)) {
            // A length above 1 means something already follows the opening "{", so a comma is
            // needed before this key.
            sb.append(sb.length() > 1 ? ",\"Human\":" : "\"Human\":");
            sb.append(human);
        }

        String face = getFace();
        if (isFaceTrace()) {
            if (faceTraceBean != null) {
                face = JsonSerializer.serialize(faceTraceBean);
            }
        } else {
            if (faceNBean != null) {
                face = JsonSerializer.serialize(faceNBean);
            }
        }
        if (!TextUtils.isEmpty(face)) {
            sb.append(sb.length() > 1 ? ",\"Face\":" : "\"Face\":");
            sb.append(face);
        }

        // EBike and Fence have no trace variant, so any cached bean takes the place of the raw
        // text.
        String eBike = getEBike();
        if (eBikeNBean != null) {
            eBike = JsonSerializer.serialize(eBikeNBean);
        }
        if (!TextUtils.isEmpty(eBike)) {
            sb.append(sb.length() > 1 ? ",\"EBike\":" : "\"EBike\":");
            sb.append(eBike);
        }

        String fence = getFence();
        if (fenceBean != null) {
            fence = JsonSerializer.serialize(fenceBean);
        }
        if (!TextUtils.isEmpty(fence)) {
            sb.append(sb.length() > 1 ? ",\"Fence\":" : "\"Fence\":");
            sb.append(fence);
        }
        sb.append("}");
        return String.valueOf(sb);
    }

    /**
     * Dumps the raw sections, the cached beans and the last trace flags, which shows which edits
     * are still pending and not reflected in the raw JSON.
     */
    @Override
    public String toString() {
        return "AlarmMotionProp{" +
                "Motion=" + Motion +
                ", Human=" + Human +
                ", Face=" + Face +
                ", EBike=" + EBike +
                ", Fence=" + Fence +
                ", motionNBean=" + motionNBean +
                ", motionTraceBean=" + motionTraceBean +
                ", humanNBean=" + humanNBean +
                ", humanTraceBean=" + humanTraceBean +
                ", faceNBean=" + faceNBean +
                ", faceTraceBean=" + faceTraceBean +
                ", eBikeNBean=" + eBikeNBean +
                ", fenceBean=" + fenceBean +
                ", isMotionTrace=" + isMotionTrace +
                ", isHumanTrace=" + isHumanTrace +
                ", isFaceTrace=" + isFaceTrace +
                '}';
    }
}
