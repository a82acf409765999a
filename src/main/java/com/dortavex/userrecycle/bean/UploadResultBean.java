/*
 * Carries the data for one upload step, namely the media to send, the instruction type that picks
 * how it is handled, progress and result codes, and the detection context such as the parent key
 * and a prepared request. The fields a caller fills depend on the type, and the class neither
 * checks nor links them. Getters and setters store and return values unchanged.
 */
package com.dortavex.userrecycle.bean;

import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class UploadResultBean implements Serializable {
    private File file;    //文件
    /**
     * A fresh bean has type 0, which is outside the listed values 1 to 4.
     */
    private int type;  // 方法类型 1：图片视频  2：文本内容(物理键, ) 3:提交   4 : 硬件图片视频文件上传接口
    private String tag;  //TAG
    /**
     * Because ints default to 0, a new bean means "wait for the next instruction" until
     * setStatus(1) is called.
     */
    private int status;//状态(0:等待下一个指令，1:继续执行当前指令内的其他图片视频)，视频录四个模块时，执行录频根据此状态执行
    /**
     * Also defaults to 0 until setResult is called.
     */
    private int result;//当前图片/视频结果(该操作对该部位功能异常/正常)
    private String parentKey;  //大项 key
    private String cameraFunctionType;//相机功能类型，传固定值 7：检测其他图片
    private boolean isFrontCamera;   // 是否是摄像头模式,  true表示摄像头模式, false保存文件路径
    /**
     * Kept separately from file; setting one does not fill in the other.
     */
    private String filePath;  //文件路径
    /**
     * Named with an m prefix, but its getter and setter use the plain name
     * RequestUploadDetectResult.
     */
    private RequestUploadDetectResult mRequestUploadDetectResult;
    private String selectResult;   //下拉框选中结果
    /**
     * Null until setContentList is called.
     */
    private List<String> contentList;  //提交检测结果的list集合

    public String getCameraFunctionType() {
        return cameraFunctionType;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public File getFile() {
        return file;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getParentKey() {
        return parentKey;
    }

    public RequestUploadDetectResult getRequestUploadDetectResult() {
        return mRequestUploadDetectResult;
    }

    public int getResult() {
        return result;
    }

    public String getSelectResult() {
        return selectResult;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }


    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    public void setCameraFunctionType(String cameraFunctionType) {
        this.cameraFunctionType = cameraFunctionType;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFrontCamera(boolean frontCamera) {
        isFrontCamera = frontCamera;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public void setRequestUploadDetectResult(RequestUploadDetectResult requestUploadDetectResult) {
        mRequestUploadDetectResult = requestUploadDetectResult;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSelectResult(String selectResult) {
        this.selectResult = selectResult;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }
}
