// Stand-in for Play services' Geofence: a region that geofencing watches.
package com.google.android.gms.location;

public interface Geofence {
}
