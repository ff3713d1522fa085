package com.talvirel.maxtracker.component.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Target of the geofencing PendingIntent that MenuMaps.createGeofencePendingIntent builds. Nothing
 * calls that method, so this service does no work of its own.
 */
public class GeofenceTrasitionService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
