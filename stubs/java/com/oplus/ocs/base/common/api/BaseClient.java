// Stands in for the Oplus OCS base SDK's BaseClient: a named client bound to a context and the looper its callbacks run on.
package com.oplus.ocs.base.common.api;

import android.content.Context;
import android.os.Looper;

public abstract class BaseClient implements Api.Client {
    protected final Context mContext;
    protected final Looper mLooper;

    public BaseClient(Context context, Looper looper) {
        mContext = context;
        mLooper = looper;
    }

    @Override
    public abstract String getClientName();
}
