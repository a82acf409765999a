// Stands in for the Oplus OCS base SDK's OnConnectionSucceedListener: told when the client has connected to the OCS service.
package com.oplus.ocs.base.common.api;

public interface OnConnectionSucceedListener {
    void onConnectionSucceed();
}
