// Stands in for the Oplus OCS base SDK's ConnectionResult (com.oplus.ocs.base.common): why a connection to the OCS service failed.
package com.oplus.ocs.base.common;

public class ConnectionResult {
    private final int mErrorCode;
    private final String mErrorMessage;

    public ConnectionResult(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
