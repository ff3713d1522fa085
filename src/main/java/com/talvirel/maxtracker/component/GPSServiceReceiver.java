/*
 * Calls Func.startGEOService with the receiving context for every broadcast this receiver gets,
 * whatever its action.
 */
package com.talvirel.maxtracker.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvirel.maxtracker.function.Func;

public class GPSServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Func.startGEOService(context);
    }
}
