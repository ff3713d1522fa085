/*
 * Calls Func.startGEOService with the receiving context and true for every broadcast this receiver
 * gets, whatever its action.
 */
package com.talvirel.maxtracker.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;

public class WhenBootComplete extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        FuncApp.showLog("Anjayyy");
        Func.startGEOService(context,true);
    }
}
