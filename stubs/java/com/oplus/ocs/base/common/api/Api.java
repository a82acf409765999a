// Stands in for the Oplus OCS base SDK's Api: the client type of an OCS capability and the builder that makes it.
package com.oplus.ocs.base.common.api;

import android.content.Context;
import android.os.Looper;

import com.oplus.ocs.base.internal.ClientSettings;

public class Api {
    public interface Client {
        String getClientName();
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options);
    }
}
