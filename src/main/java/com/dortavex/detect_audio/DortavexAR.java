package com.dortavex.detect_audio;

/**
 * Result holder whose public fields are filled by native code.
 */
public class DortavexAR {
    private final static String TAG = "DortavexAR";
    /**
     * -1 is the default, so a value that is never filled stays distinguishable from a real result.
     */
    public int result = -1;
    public int result_level = 0;
    public int detect_type = 0;
    public int detect_platform = 0;
    public int detect_item = 0;
    public String source_file = "";
    public String result_explanation = "";
    public String msg = "";

    /**
     * One-line summary such as "[R]-1,[L]0,[T]0,[P]0,[I]0,[F],,". The last two fields carry no
     * tag.
     */
    public String getAllInfo() {
        String return_str = "";

        StringBuilder sb = new StringBuilder();
        sb.append("[R]").append(result);
        sb.append(",[L]").append(result_level);
        sb.append(",[T]").append(detect_type);
        sb.append(",[P]").append(detect_platform);
        sb.append(",[I]").append(detect_item);
        sb.append(",[F]").append(source_file);
        sb.append(",").append(result_explanation);
        sb.append(",").append(msg);
        return_str = sb.toString();

        return return_str;
    }

}
