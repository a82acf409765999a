/*
 * Describes a log entry for one machine: its type, name, numeric id and source, and a path string.
 * All are set and read through plain accessors, with no toString and no checks.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class LogBean implements Serializable {
    private String machinesType;
    private String machinesName;
    /**
     * path is only a String, and the bean neither checks that it points anywhere nor reads from
     * it.
     */
    private String path;
    /**
     * machinesId and machinesSource are ints, so an unset value reads 0 and can never be null.
     */
    private int machinesId;
    private int machinesSource;

    public int getMachinesId() {
        return machinesId;
    }

    public String getMachinesName() {
        return machinesName;
    }

    public int getMachinesSource() {
        return machinesSource;
    }

    public String getMachinesType() {
        return machinesType;
    }

    public String getPath() {
        return path;
    }

    public void setMachinesId(int machinesId) {
        this.machinesId = machinesId;
    }

    public void setMachinesName(String machinesName) {
        this.machinesName = machinesName;
    }

    public void setMachinesSource(int machinesSource) {
        this.machinesSource = machinesSource;
    }

    public void setMachinesType(String machinesType) {
        this.machinesType = machinesType;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
