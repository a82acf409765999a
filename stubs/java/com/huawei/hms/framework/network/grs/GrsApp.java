// Stand-in for Huawei GRS's GrsApp (not on Maven Central): the brand folder of the GRS assets.
package com.huawei.hms.framework.network.grs;

public class GrsApp {

    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /** The assets are kept at the root for every brand, so the folder prefix is empty. */
    public String getBrand(String separator) {
        return "";
    }
}
