// Stands in for the Oplus OCS base SDK's OnConnectionFailedListener: told when the client cannot connect to the OCS service.
package com.oplus.ocs.base.common.api;

import com.oplus.ocs.base.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
