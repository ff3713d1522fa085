// Stand-in for Play services' GeofencingClient: the geofencing client of a context.
package com.google.android.gms.location;

import android.content.Context;

public class GeofencingClient {
    private final Context context;

    GeofencingClient(Context context) {
        this.context = context;
    }
}
