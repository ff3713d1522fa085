// Stand-in for Play services' GeofencingRequest: the geofences and initial trigger it is built with.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingRequest {
    public static final int INITIAL_TRIGGER_ENTER = 1;

    private final List<Geofence> geofences;
    private final int initialTrigger;

    private GeofencingRequest(List<Geofence> geofences, int initialTrigger) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
    }

    public List<Geofence> getGeofences() { return geofences; }
    public int getInitialTrigger() { return initialTrigger; }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        private int initialTrigger = INITIAL_TRIGGER_ENTER;

        public Builder addGeofence(Geofence geofence) { geofences.add(geofence); return this; }
        public Builder setInitialTrigger(int trigger) { initialTrigger = trigger; return this; }
        /**
         * An empty geofence list is accepted here, while Play services' builder throws when no
         * geofence was added.
         */
        public GeofencingRequest build() { return new GeofencingRequest(geofences, initialTrigger); }
    }
}
