/*
 * Receives Wi-Fi scan broadcasts for the activity and, when the scan results were updated, stores
 * the scan results of the activity's WifiManager in the shared main model and writes a log line
 * under the activity's log tag.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;

import java.util.List;

/**
 * Wifi扫描结果接收
 */
public final class WifiScanReceiver extends BroadcastReceiver
{
    public final MainHomeActivity activity;

    public WifiScanReceiver( MainHomeActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive( Context context, Intent intent )
    {
        // The extra defaults to false, so a broadcast without it, or one reporting a failed scan,
        // leaves the stored results unchanged.
        boolean success = intent.getBooleanExtra( WifiManager.EXTRA_RESULTS_UPDATED, false );
        if ( success )
        {
            List<ScanResult> results = activity.wifiManager.getScanResults();
            ( (MainModel) ModelProvider.getModel() ).setResults( results );
            androidx.fragment.app.ListLogHelper.appendAndLog( new StringBuilder(), activity.logTag, "--扫描得到wifi集合" );
        }
    }
}
