/*
 * Holds a camera configuration read from JSON through json2Obj. It carries a mode flag, a list of
 * camera ids, three single camera ids that stay at -1 when absent, and a list of device model
 * strings. The contain* checks test those ids against the -1 sentinel. isMatchModel compares the
 * model list with the value NativeCameraUtils.NativeDeviceModel() returns.
 */
package com.dortavex.userrecycle.bean.reponse;

import com.dortavex.autodetect.camera.NativeCameraUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

public class CameraCfg implements Serializable {

    @Override
    public String toString() {
        return "CameraCfg{" +
                "mode=" + mode +
                ", camIds=" + camIds +
                ", ultraCamId=" + ultraCamId +
                ", peopleCamId=" + peopleCamId +
                ", longFocusCamId=" + longFocusCamId +
                ", models=" + models +
                '}';
    }

    /**
     * Parses param with a new Gson. Any exception is printed, logged and turned into a null
     * result, and Gson also returns null for null or empty input, so callers must check for null.
     * The class has an implicit no-arg constructor, so keys missing from the JSON keep the field
     * initial values; for example {"mode":1} gives ultraCamId -1.
     */
    public static CameraCfg json2Obj(String param) {
        CameraCfg cameraCfg = null;
        try {
            Gson gson = new Gson();
            cameraCfg = gson.fromJson(param,CameraCfg.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("error=" + e.toString());
        }
        return cameraCfg;
    }

    /**
     * Only a mode of 1 makes isAutoMode true. A JSON without mode leaves 0, which reads as not
     * auto.
     */
    public static final int AUTO = 1;

    private int mode;
    private List<Integer> camIds;
    /**
     * -1 is the "no camera" marker for this id and the two below. An explicit 0 from JSON counts
     * as present in the contain* checks.
     */
    private int ultraCamId = -1;
    private int peopleCamId = -1;
    private int longFocusCamId = -1;

    private List<String> models;

    public int getMode() {
        return mode;
    }

    public boolean isAutoMode() {
        return mode == AUTO;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<Integer> getCamIds() {
        return camIds;
    }

    public void setCamIds(List<Integer> camIds) {
        this.camIds = camIds;
    }

    public int getUltraCamId() {
        return ultraCamId;
    }

    public void setUltraCamId(int ultraCamId) {
        this.ultraCamId = ultraCamId;
    }

    public int getPeopleCamId() {
        return peopleCamId;
    }

    public void setPeopleCamId(int peopleCamId) {
        this.peopleCamId = peopleCamId;
    }

    public int getLongFocusCamId() {
        return longFocusCamId;
    }

    public void setLongFocusCamId(int longFocusCamId) {
        this.longFocusCamId = longFocusCamId;
    }

    public boolean containUltraCam(){
        return ultraCamId!=-1;
    }

    public boolean containPeopleCam(){
        return peopleCamId!=-1;
    }
    public boolean containLongFocusCam() {
        return longFocusCamId != -1;
    }

    /**
     * True only when models is non-empty and one non-null entry equals the device model string
     * exactly, case included. For example, models ["X","Y"] with device value "Y" matches on the
     * second pass. The native call is made once, before the loop, and only when the list has
     * entries.
     */
    public boolean isMatchModel() {
        if (models != null && models.size() > 0) {
            String currentModel = NativeCameraUtils.NativeDeviceModel();
            for (int i = 0; i < models.size(); i++) {
                String model = models.get(i);
                if (model != null && currentModel != null && currentModel.equals(model)) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<String> getModels() {
        return models;
    }

    public void setModels(List<String> models) {
        this.models = models;
    }
}
