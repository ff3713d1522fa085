/*
 * Central constants for the app: the server base URL and the endpoints built from it, preference
 * keys, timing defaults, broadcast and notification ids, and a list of permissions.
 */
package com.talvirel.maxtracker.component;

public class Config {

    /**
     * The base URL can be overridden with the maxtracker.url system property; otherwise the
     * built-in host is used. It must end with a slash, because endpoint names are appended without
     * one.
     */
    public static String HTTP_URL = System.getProperty("maxtracker.url", "https://tracker-host.example/maxtracker/");



    /**
     * Each endpoint is concatenated once, when the class initialises, so assigning HTTP_URL later
     * does not change these values. With the default base, this one is the base URL followed by
     * login.
     */
    public static String HTTP_URL_LOGIN = HTTP_URL+"login";
    public static String HTTP_URL_LOGOUT = HTTP_URL+"logout";
    public static String HTTP_URL_LOADMOBIL = HTTP_URL+"loadmobil";
    /**
     * Package-private, unlike its neighbours; CarMissService in the same package uses it.
     */
    static String HTTP_URL_CEKMISSCAR = HTTP_URL+"cekmisscar";
    public static String HTTP_URL_LOADDETAILMOBIL = HTTP_URL+"loaddetailmobil";
    public static String HTTP_URL_LOADPLAYBACK = HTTP_URL+"loadplayback";
    public static String HTTP_URL_LOADPHOTOS = HTTP_URL+"loadreportimg";
    /**
     * Ends in a slash, so callers append an icon file name to it.
     */
    public static String HTTP_URL_LOADICON = HTTP_URL+"Icon/Object/";
    public static String HTTP_URL_LOADGEOFENCE = HTTP_URL+"loadgeofence";
    public static String HTTP_URL_LOADALARMCUSTOMER = HTTP_URL+"loadAlarmCustomer";
    public static String HTTP_URL_LOADNOTICECUSTOMER = HTTP_URL+"loadNoticeCustomer";
    public static String HTTP_URL_LOADPOI = HTTP_URL+"loadpoi";
    public static String HTTP_URL_SENDCOMMAND = HTTP_URL+"sendcommand";
    public static String HTTP_URL_SETFIREBASEID = HTTP_URL+"setfirebasecust";
    public static String HTTP_URL_TURNOFFALARM = HTTP_URL+"editstatusalarm";
    public static String HTTP_URL_TURNOFFGUARD = HTTP_URL+"editstatusguard";
    public static String HTTP_URL_CEKGEOFENCE = HTTP_URL+"cekgeofence";
    public static String HTTP_URL_EDITCAR = HTTP_URL+"editcar";

    public static String HTTP_URL_LOADICON_UYE = HTTP_URL+"loadicon";
    public static String HTTP_URL_UPDGEOFENCE = HTTP_URL +"updgeofence";
    public static String HTTP_URL_DELETEGEOFENCE = HTTP_URL+"deletegeofence";
    public static String HTTP_URL_CHANGEPASSWORD = HTTP_URL+"changepassword";
    public static String HTTP_URL_LUPAPASSWORD = HTTP_URL+"lupapassword";
    public static String HTTP_URL_SENDCODE = HTTP_URL+"sendcode";

    public static String HTTP_URL_SAVEALARMGEO = HTTP_URL+"savealarmgeo";

    public static String HTTP_URL_LOADREPORTDIAGRAM = HTTP_URL+"loadreportdiagram";
    public static String HTTP_URL_LOADREPORTLIST = HTTP_URL+"loadreportlist";
    public static String HTTP_URL_LOADREPORTLISTENGINE = HTTP_URL+"loadreportengine";
    public static String HTTP_URL_LOADREPORTLISTPARK = HTTP_URL+"loadreportpark";
    public static String HTTP_URL_LOADREPORTCOMMAND = HTTP_URL+"loadreportcommand";

    public static String HTTP_URL_LOADREPORTDIAGRAMMILEAGE = HTTP_URL+"loadreportdiagrammileage";

    public static String HTTP_URL_LOADREPORTDIAGRAMSPEED = HTTP_URL+"loadreportdiagramspeed";

    public static String HTTP_URL_LOADREPORTIDLE = HTTP_URL+"loadreportidle";

    public static String HTTP_URL_SAVEGEOFENCESTATUS = HTTP_URL+"savegeofencestatus";

    /**
     * Not derived from HTTP_URL, so the property override leaves it unchanged; the link value is
     * appended after link=.
     */
    public static String URL_SHARE = "https://tracker-host.example/api/share.php?link=";

    /**
     * Preference keys, several of which this code reads with Func.aCfg and writes with
     * Func.updCfg. Changing a key's text means values already stored under the old key are no
     * longer found.
     */
    public static String CACHE_INTERVAGPS = "INTERVAL_GPS";
    public static String CACHE_USERNAME = "username";
    public static String CACHE_IDCUSTOMER = "idcustomer";
    public static String CACHE_ALAMATCUSTOMER = "alamatcus";
    public static String CACHE_TELEPONCUS = "teleponcus";
    public static String CACHE_COMPANY = "company";
    public static String CACHE_EMAIL = "email";
    public static String CACHE_NAMA = "nama";
    public static String CACHE_MAP_TYPE = "map_type";
    public static String CACHE_LIVE_TRAFFIC = "live_traffic";
    public static String CACHE_REMEMBER_ME = "remember_me";
    public static String CACHE_OK = "ok_bos";
    public static String CACHE_USER_MLEBU = "userr";
    public static String CACHE_PAS_MLEBU = "passs";
    public static String CACHE_ICON_CREATED = "icon";
    public static String CACHE_SHOW_NOTIF_SERVICE = "notif_service";
    public static String CACHE_RUN_GEO_SERVICE = "run_geofence";

    public static int DEFAULT_INTERVAL_GPS = 11000;
    public static int DEFAULT_INTERVAL_MISS = 5000;
    /**
     * 5 * 60 * 1000 = 300000, used as a Volley timeout in milliseconds, which is five minutes.
     */
    public static int DEFAULT_TIMEOUT_TRX = 5 * 60 * 1000;

    public static final String TOPIC_GLOBAL = "global";

    // broadcast receiver intent filters
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String SHARE_CAR = "shareCar";


    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF = "ah_firebase";

    public static final String NOTIF_CHANNELID_DEFAULT = "default_channel_id";
    public static final String NOTIF_CHANNELNAME_DEFAULT = "Notification Default";
    public static final String NOTIF_CHANNELDES_DEFAULT = "Notification Default";

    public static String[] vaPermission = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.BLUETOOTH,
            android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.READ_PHONE_STATE
    };


}
