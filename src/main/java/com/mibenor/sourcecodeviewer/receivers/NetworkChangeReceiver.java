/*
 * Turns each system connectivity broadcast into an in-process one: it checks current connectivity
 * and sends a local "internetStatusChange" broadcast whose boolean "internetStatus" extra carries
 * the result.
 */
package com.mibenor.sourcecodeviewer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        boolean isConnected = NetworkUtils.isConnected(context);

        Intent internetStatusChange = new Intent("internetStatusChange");
        internetStatusChange.putExtra("internetStatus", isConnected);
        LocalBroadcastManager.getInstance(context).sendBroadcast(internetStatusChange);
    }


}
