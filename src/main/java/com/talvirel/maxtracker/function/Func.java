package com.talvirel.maxtracker.function;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.talvirel.maxtracker.BuildConfig;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.GPSService;
import com.talvirel.maxtracker.component.MissService;
import com.talvirel.maxtracker.component.services.GeofenceService;
import com.talvirel.maxtracker.menu.maps.MenuStreetview;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Func {

    /**
     * Settings live in the default SharedPreferences, so the settings screen sees the same values.
     * A key never written reads as null.
     */
    public static String aCfg(String cKey, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(cKey, null);
    }

    public static void updCfg(String cKey, String cValue, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(cKey, cValue).apply();
    }

    /**
     * Stored as a boolean, because run_geofence is also the key of the settings switch.
     */
    public static void updCfg(String cKey, boolean isValue, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(cKey, isValue).apply();
    }

    public static boolean canRunServiceGEO(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(Config.CACHE_RUN_GEO_SERVICE, false);
    }

    public static void startPINGService(Context context) {
        context.startService(new Intent(context, GPSService.class));
    }

    public static void stopPINGService(Context context) {
        context.stopService(new Intent(context, GPSService.class));
    }

    /**
     * Starts the geofence service only while run_geofence is on. GPSServiceReceiver calls this
     * after every stop, so a stopped service stays stopped once the switch is off.
     */
    public static void startGEOService(Context context) {
        startGEOService(context, false);
    }

    /**
     * isForce starts the service whatever run_geofence says. The service goes foreground in
     * onCreate, so it may be started from the background.
     */
    public static void startGEOService(Context context, boolean isForce) {
        if (isForce || canRunServiceGEO(context)) {
            ContextCompat.startForegroundService(context, new Intent(context, GeofenceService.class));
        }
    }

    public static void stopGEOService(Context context) {
        context.stopService(new Intent(context, GeofenceService.class));
    }

    public static void stopMISSService(Context context) {
        context.stopService(new Intent(context, MissService.class));
    }

    /**
     * The polling delay in milliseconds.
     */
    public static int getIntervalService(Context context) {
        String cInterval = aCfg(Config.CACHE_INTERVAGPS, context);
        return cInterval == null ? Config.DEFAULT_INTERVAL_GPS : Integer.parseInt(cInterval);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", the format of every date the server sends. Null or unparsable
     * text gives null.
     */
    public static Date stringToDate(String cDate) {
        return stringToDate(cDate, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date stringToDate(String cDate, String cFormat) {
        if (cDate == null) return null;
        try {
            return new SimpleDateFormat(cFormat, Locale.US).parse(cDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getDateNow() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getDateTimeNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Two digits, zero padded: 5 gives "05".
     */
    public static String getTimeNumber(int nNumber) {
        return String.format(Locale.US, "%02d", nNumber);
    }

    /**
     * The time from dtFrom until now, for example "2h, 5m, 30s"; "-" when dtFrom is null.
     */
    public static String getElapsedTime(Date dtFrom) {
        return dtFrom == null ? "-" : getReadableTime(System.currentTimeMillis() - dtFrom.getTime());
    }

    /**
     * The time from dtFrom to dtTo, in the form of getElapsedTime; "-" when either is null.
     */
    public static String getDiference(Date dtFrom, Date dtTo) {
        return dtFrom == null || dtTo == null ? "-" : getReadableTime(dtTo.getTime() - dtFrom.getTime());
    }

    /**
     * The units that are not zero, largest first: 90061000 ms gives "1d, 1h, 1m, 1s" and 60000 ms
     * gives "1m". Less than a second, or a negative span, gives "0s".
     */
    private static String getReadableTime(long nMillis) {
        long nSecond = nMillis / 1000;
        long[] nValue = {nSecond / 86400, nSecond % 86400 / 3600, nSecond % 3600 / 60, nSecond % 60};
        String[] cUnit = {"d", "h", "m", "s"};
        StringBuilder cText = new StringBuilder();
        for (int i = 0; i < nValue.length; i++) {
            if (nValue[i] > 0) cText.append(cText.length() > 0 ? ", " : "").append(nValue[i]).append(cUnit[i]);
        }
        return cText.length() > 0 ? cText.toString() : "0s";
    }

    /**
     * Milliseconds from cFrom to cTo, both "yyyy-MM-dd HH:mm:ss". When either is null or
     * unparsable the span is unknown and counts as 0.
     */
    public static long getDiffDate(String cFrom, String cTo) {
        Date dtFrom = stringToDate(cFrom);
        Date dtTo = stringToDate(cTo);
        return dtFrom == null || dtTo == null ? 0 : dtTo.getTime() - dtFrom.getTime();
    }

    /**
     * Whole seconds split into {hours, minutes, seconds}: 3725 gives {1, 2, 5}.
     */
    public static int[] splitToComponentTimes(BigDecimal nSeconds) {
        long nTotal = nSeconds.longValue();
        return new int[]{(int) (nTotal / 3600), (int) (nTotal % 3600 / 60), (int) (nTotal % 60)};
    }

    /**
     * The channel that the app's notifications post to. It must exist before any of them shows on
     * Android 8 and later.
     */
    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Config.NOTIF_CHANNELID_DEFAULT,
                    Config.NOTIF_CHANNELNAME_DEFAULT, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(Config.NOTIF_CHANNELDES_DEFAULT);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * The push token that MyFirebaseMessagingService stored, or null before it got one.
     */
    public static String getFirebaseID(Context context) {
        return context.getSharedPreferences(Config.SHARED_PREF, Context.MODE_PRIVATE).getString("regId", null);
    }

    public static String getVersiAPP(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Reports a server reply that could not be used, with the request that got it. No crash
     * reporting service is in use, so the report goes to the log.
     */
    public static void sendCustomKeys(Context context, String cRequest, String cResponse, Throwable t) {
        Log.e("Func", "Bad reply to " + cRequest + ": " + cResponse, t);
    }

    /**
     * "0A1B" gives {0x0A, 0x1B}.
     */
    public static byte[] hexStringToByteArray(String cHex) {
        byte[] data = new byte[cHex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((Character.digit(cHex.charAt(i * 2), 16) << 4) + Character.digit(cHex.charAt(i * 2 + 1), 16));
        }
        return data;
    }

    /**
     * Applies the map type chosen in the map dialog, as the dialog itself applies it, and the live
     * traffic layer when it was turned on. Nothing chosen yet means normal. Returns the tile
     * overlay laid for waze or osm, so that a later choice can remove it, else null.
     */
    public static TileOverlay setMapsStyle(Context context, GoogleMap map) {
        String cType = aCfg(Config.CACHE_MAP_TYPE, context);
        TileOverlay tileOverlay = null;
        switch (cType == null ? "normal" : cType) {
            case "terrain":
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.maps_dark));
                break;
            case "satt":
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case "hybrid":
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case "waze":
                tileOverlay = setMapTile("https://worldtiles1.waze.com/tiles/%d/%d/%d.png", map, context);
                break;
            case "osm":
                tileOverlay = setMapTile("https://a.tile.openstreetmap.org/%d/%d/%d.png", map, context);
                break;
            default:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.maps_normal));
        }
        if ("1".equals(aCfg(Config.CACHE_LIVE_TRAFFIC, context))) {
            map.setTrafficEnabled(true);
        }
        return tileOverlay;
    }

    /**
     * Lays 256 px tiles from cUrlFormat over the map; its three %d take zoom, x and y in that
     * order.
     */
    public static TileOverlay setMapTile(String cUrlFormat, GoogleMap map, Context context) {
        UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                try {
                    return new URL(String.format(Locale.US, cUrlFormat, zoom, x, y));
                } catch (MalformedURLException e) {
                    return null;
                }
            }
        };
        return map.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
    }

    /**
     * The centre of the box around the points, where a polygon's label marker goes. With no point
     * it is (0, 0), so the caller's marker still has a position.
     */
    public static LatLng getPolygonCenterPoint(ArrayList<LatLng> vaPoint) {
        if (vaPoint.isEmpty()) return new LatLng(0, 0);
        double nMinLat = 90, nMaxLat = -90, nMinLng = 180, nMaxLng = -180;
        for (LatLng point : vaPoint) {
            nMinLat = Math.min(nMinLat, point.latitude);
            nMaxLat = Math.max(nMaxLat, point.latitude);
            nMinLng = Math.min(nMinLng, point.longitude);
            nMaxLng = Math.max(nMaxLng, point.longitude);
        }
        return new LatLng((nMinLat + nMaxLat) / 2, (nMinLng + nMaxLng) / 2);
    }

    public static void openStreetView(double nLat, double nLng, Context context) {
        Intent intent = new Intent(context, MenuStreetview.class);
        intent.putExtra("Lat", nLat);
        intent.putExtra("Lng", nLng);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the point in a maps app, with cLabel as the pin's name.
     */
    public static void openGoogleMaps(double nLat, double nLng, String cLabel, Context context) {
        Uri uri = Uri.parse("geo:" + nLat + "," + nLng + "?q=" + nLat + "," + nLng + "(" + Uri.encode(cLabel) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
