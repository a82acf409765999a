/*
 * Describes one permission to check: a purpose name used to pick the prompt text, the permission
 * string, a check status and a held flag.
 */
package com.dortavex.userrecycle.bean;

import java.io.Serializable;

public class PermissBean  implements Serializable {
    private String name;  //说明权限用途, 根据此判断授权弹框提示信息
    private String permiss;   //  权限明细  如 android.Manifest.permission.CAMERA ,android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * Because int fields default to zero, a fresh bean reads as 0 (not checked) until setStatus
     * stores 1 or 2.
     */
    private int status;   //   检测结果: 0 - 未检测  1 - 成功 2-失败
    /**
     * Stored independently of status, and no code in this class ties the two values together.
     */
    private boolean hasPermiss;

    public String getName() {
        return name;
    }

    public String getPermiss() {
        return permiss;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHasPermiss() {
        return hasPermiss;
    }

    public void setHasPermiss(boolean hasPermiss) {
        this.hasPermiss = hasPermiss;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermiss(String permiss) {
        this.permiss = permiss;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
