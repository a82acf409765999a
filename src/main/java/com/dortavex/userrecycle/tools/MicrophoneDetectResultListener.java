/*
 * Single-method callback that receives one integer detection result.
 */
package com.dortavex.userrecycle.tools;

public interface MicrophoneDetectResultListener {
    void detectResult(int result);
}
