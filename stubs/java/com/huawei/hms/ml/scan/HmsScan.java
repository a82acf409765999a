// Stand-in for Huawei HMS Scan Kit's HmsScan (not on Maven Central): one decoded code.
package com.huawei.hms.ml.scan;

public class HmsScan {

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    /** The decoded text of the code. */
    public String getOriginalValue() {
        return originalValue == null ? "" : originalValue;
    }
}
