/*
 * Runs as a foreground service that polls the server for a customer's geofence states and raises
 * an alert when a vehicle crosses a geofence boundary. onCreate moves the service to the
 * foreground. onStartCommand builds a Volley queue and one reusable POST request, and a Handler
 * runnable re-queues that request on a configurable interval. Each response is parsed off the main
 * thread by an AsyncTask and reconciled with the local car and notification tables. A status
 * change not yet recorded is posted back to the server as an alarm and a geofence status, and is
 * shown as a notification.
 */
package com.talvirel.maxtracker.component.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.GPSServiceReceiver;
import com.talvirel.maxtracker.component.databases.Car;
import com.talvirel.maxtracker.component.databases.MyDatabase;
import com.talvirel.maxtracker.component.databases.Notif;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.talvirel.maxtracker.function.NotificationUtils;
import com.talvirel.maxtracker.menu.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class GeofenceService  extends Service {
    /**
     * Shared by onStartCommand, the request's response listener and prosesData; the listener
     * dereferences it, so it must be set before the first poll response arrives.
     */
    private Gson gson;
    private Handler handler;
    /**
     * Assigned in cekGeo and read on prosesData's background thread for every car in a response.
     */
    private MyDatabase myDatabase;
    /**
     * Recreated on every onStartCommand; the previous queue is stopped first so only one queue
     * keeps sending polls.
     */
    private RequestQueue queue;
    /**
     * Built once per start in cekGeo and added to the queue again on each tick by doLoadMobil.
     */
    private StringRequest reqGeo;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Poll loop: fires the request, then schedules itself again. removeCallbacks before
     * postDelayed drops any other pending copy, so at most one tick stays queued even when several
     * starts each posted one. The interval is read on every tick, so a changed setting applies
     * from the next wait.
     */
    protected Runnable runnable = new Runnable() {

        public void run() {

            doLoadMobil();
            FuncApp.showLog("Service connecting");
            handler.removeCallbacks(runnable);
            handler.postDelayed(this, Func.getIntervalService(getApplicationContext()));

        }
    };
    /**
     * The first tick is posted 900 ms ahead, but the Handler runs on this same main thread, so it
     * cannot fire before this method returns; reqGeo and queue are therefore always set when
     * doLoadMobil first uses them.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        FuncApp.showLog("Service gps start");
        gson   = new Gson();
        // Kept across repeated starts so the runnable's removeCallbacks still reaches ticks posted
        // by earlier starts.
        if (handler == null) handler = new Handler();
        handler.postDelayed( runnable, 900);
        if (queue != null) queue.stop();
        queue   = Volley.newRequestQueue(this.getApplicationContext());
        cekGeo();
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again (with a null intent), which restarts the poll loop.
        return START_STICKY;
    }

    /**
     * Shows the alert on the "default_channel_id" channel; a tap opens HomeActivity and dismisses
     * it, with sound and vibration from the defaults.
     */
    private void showNotificationGeo(String cMsg) {

        Intent intent ;

        intent = new Intent(this.getApplicationContext(), HomeActivity.class);

        PendingIntent resultPendingIntent;

       // From Android 12 (API 31) a PendingIntent must state its mutability, so the flag is added
       // only there; older releases pass flags 0.
       if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        resultPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);} else
           {
            resultPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, 0);
           }
        Notification noti = new NotificationCompat.Builder(this.getApplicationContext(),"default_channel_id")
                .setContentTitle("Geofence Alert")
                .setAutoCancel(true)
                .setContentText(cMsg)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(cMsg))
                .setSmallIcon(R.mipmap.ic_launcher_normal)
                .setLargeIcon(BitmapFactory.decodeResource(this.getApplicationContext().getResources(),R.drawable.ic_launcher_normal))
                .setContentIntent(resultPendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.getApplicationContext());
        // The id is drawn from 0–3, so at most four of these alerts show at once and a new one can
        // replace an older one with the same id.
        notificationManager.notify(new Random().nextInt(4), noti);


    }

    private void showNotificationGeo1(String cMsg) {

        Intent intent ;
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager;
        String channelID = "notif_cek_geo2";
        String channelName = "Geofence notification";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
            notificationChannel.setSound(defaultUri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            notificationManager = this.getApplicationContext().getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.deleteNotificationChannel("notif_cek_geo");
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } else {
            notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }


        intent = new Intent(this.getApplicationContext(), HomeActivity.class);

        PendingIntent resultPendingIntent;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);} else
        {
            resultPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, 0);
        }

        Notification noti = new NotificationCompat.Builder(this.getApplicationContext(),channelID)
                .setContentTitle("Geofence Alert")
                .setAutoCancel(false)
                .setContentText(cMsg)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(cMsg))
                .setSmallIcon(R.mipmap.ic_launcher_normal)
                .setLargeIcon(BitmapFactory.decodeResource(this.getApplicationContext().getResources(),R.drawable.ic_launcher_normal))
                .setContentIntent(resultPendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .build();

        if (notificationManager != null) {
            notificationManager.notify(new Random().nextInt(4), noti);
        }
    }


    private void showNotificationGeoLama(String cMsg) {

        Intent intent ;
        NotificationUtils notificationUtils =new NotificationUtils(getApplicationContext());
        notificationUtils.playNotificationSound();
        Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + getPackageName() + "/raw/notification");

        NotificationManager notificationManager;
        String channelID = "notif_cek_geo";
        String channelName = "Example Service Channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
            notificationChannel.setSound(alarmSound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
            notificationManager = this.getApplicationContext().getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } else {
            notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }


        intent = new Intent(this.getApplicationContext(), HomeActivity.class);

        PendingIntent resultPendingIntent;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);} else
        {
            resultPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, 0);
        }


        Notification noti = new NotificationCompat.Builder(this.getApplicationContext(),channelID)
                .setContentTitle("Geofence Alert")
                .setAutoCancel(false)
                .setContentText(cMsg)
                .setSound(alarmSound)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(cMsg))
                .setSmallIcon(R.mipmap.ic_launcher_normal)
                .setLargeIcon(BitmapFactory.decodeResource(this.getApplicationContext().getResources(),R.drawable.ic_launcher_normal))
                .setContentIntent(resultPendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .build();

        if (notificationManager != null) {
            notificationManager.notify(new Random().nextInt(4), noti);
        }
    }
    /**
     * Reports the crossing to the server as an alarm record: the car's last position and sensor
     * fields from the poll, plus fixed values (engine "On", speed "0", alarm "Geofence",
     * gpsrealtime "0", status "0") and cMsg as alarm2. The response is only logged; errors and
     * cancellation are ignored.
     */
    private void doSendCommand(Car m,String cMsg) {
        Map<String, String> vaData = new HashMap<>();
        vaData.put("idcar", m.idcar);
        vaData.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext()));
        vaData.put("engine", "On");
        vaData.put("speed", "0");
        vaData.put("tanggal",m.getTanggal());
        vaData.put("lat", m.lat);
        vaData.put("lng", m.lng);
        vaData.put("batery", m.batery);
        vaData.put("charge", m.charge);
        vaData.put("oil", m.oil);
        vaData.put("sinyal", m.sinyal);
        vaData.put("gps", m.gps);
        vaData.put("alarm", "Geofence");
        vaData.put("alarm2",cMsg);
        vaData.put("gpslength", m.gpslength);
        vaData.put("gpssatelite", m.gpssatelite);
        vaData.put("gpspositioned", m.gpspositioned);
        vaData.put("gpsrealtime", "0");
        vaData.put("aktifalarm", "Deactivated");
        vaData.put("status","0");
        vaData.put("arah", "");

        FuncApp.showLog("request e bos  " + vaData.toString());

        new FuncHTTP.sendRequest(getApplicationContext(),vaData, Config.HTTP_URL_SAVEALARMGEO, Config.DEFAULT_TIMEOUT_TRX,new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String result, VolleyError error) {
                FuncApp.showLog("kiimoo " + result );
            }

            @Override
            public void onCancel() {
            }

        });
    }

    /**
     * Posts whether the car is now inside the geofence: innow is "1" when isin is true, which
     * prosesData passes for status "0" (entering). namageofence carries the car's address field.
     */
    private void saveGeofenceStatus(Car m,Boolean isin) {
        Map<String, String> vaData = new HashMap<>();
        vaData.put("idcar", m.idcar);
        vaData.put("idgeofence", m.getIdgeofence());
        vaData.put("innow", isin ?"1":"0" );
        vaData.put("namageofence", m.getAddress());

        FuncApp.showLog("request e bos  " + vaData.toString());

        new FuncHTTP.sendRequest(getApplicationContext(),vaData, Config.HTTP_URL_SAVEGEOFENCESTATUS, Config.DEFAULT_TIMEOUT_TRX,new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String result, VolleyError error) {
                FuncApp.showLog("kiimoo " + result );
            }

            @Override
            public void onCancel() {
            }

        });
    }
    /**
     * Prepares, but does not send, the poll: a POST of the cached customer id to the
     * geofence-check URL. Sending happens in doLoadMobil on each tick.
     */
    private void cekGeo() {
        String idCustomer = Func.aCfg(Config.CACHE_IDCUSTOMER, getApplicationContext());
        myDatabase = MyDatabase.getDatabase(getApplicationContext());
        Map<String, String> vaData = new HashMap<>();
        FuncApp.showLog("Service check");
        vaData.put("idcustomer",idCustomer);

        // Each attempt times out after Config.DEFAULT_TIMEOUT_TRX, with Volley's default retry
        // count and backoff multiplier.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                Config.DEFAULT_TIMEOUT_TRX,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Runs on the main thread. "<br />" fragments are stripped so the text can parse as JSON,
        // then parsing and database work move to prosesData; the request params, serialized with
        // gson, go along for error reporting.
        reqGeo = new StringRequest(Request.Method.POST, Config.HTTP_URL_CEKGEOFENCE, response -> {
            FuncApp.showLog("Service Emil response " +response);
            if (response != null) {
                String cText = response.replace("<br />","");
                new prosesData().execute(cText, gson.toJson(vaData));
            }
        }, error -> {
        }) {
            @Override
            protected Map<String, String> getParams() {
                return vaData;
            }
        };
        reqGeo.setTag("SERVICE_GEO");
        reqGeo.setRetryPolicy(retryPolicy);

    }

    /**
     * Takes params[0] = response text and params[1] = request params as JSON. For each car in the
     * array it reconciles the stored row keyed by car id and geofence id, then uses the
     * notification table so an alert fires at most once per car, geofence, date and status.
     */
    private class prosesData extends AsyncTask<String,Void,Void> {
        protected Void doInBackground(String... params1) {
            FuncApp.showLog("Service check data");
            try {
                TypeToken<ArrayList<Car>> token = new TypeToken<ArrayList<Car>>() {
                };
                // A null result, as Gson gives for a "null" body, ends the task with no changes.
                ArrayList<Car> ms = gson.fromJson(params1[0], token.getType());
                if (ms == null) return null;
                for (Car m : ms) {
                    // A car not yet stored is inserted with showNotif left false, so its first
                    // known state never raises an alert; only a later status change can.
                    Car m1 = myDatabase.carDao().getCarbyID(m.idcar,m.idgeofence);
                    boolean showNotif =false;
                    if (m1 != null) {
                        FuncApp.showLog("Emil cc -"+m1.getStatus()+"-"+m.getStatus()+"-");
                        FuncApp.showLog("Emil --------------------");
                        FuncApp.showLog("Emil d1"+m.toString());
                        FuncApp.showLog("Emil d1"+m1.toString());

                       // A differing status marks a boundary crossing; only status and date are
                       // copied onto the stored row, and its other fields keep their stored
                       // values.
                       if (!m1.getStatus().equals(m.getStatus())) showNotif=true;
                        m1.setStatus(m.getStatus());
                        m1.setTanggal(m.getTanggal());
                        myDatabase.carDao().update(m1);
                    } else {
                        myDatabase.carDao().insert(m);
                    }
                    // A matching row means this event was already handled, for example when the
                    // same response arrives on two ticks; nothing more is done for it.
                    Notif ms1 = myDatabase.notifDao().getNotif(m.idcar,m.idgeofence, m.tanggal,m.getStatus());
                    // cek apakah notif sudah ada
                    FuncApp.showLog("notid 1 "+showNotif);
                    if (ms1 == null){
                        FuncApp.showLog("notid 3 ");
                        // Recorded even when no alert follows, so the same car, geofence, date and
                        // status are never considered again.
                        myDatabase.notifDao().insert(new Notif(m.idcar,m.getStatus(),m.tanggal,m.idgeofence));
                        FuncApp.showLog("Service showNotif " + showNotif);
                        FuncApp.showLog("tetetetet "+m.toString());

                        // Status "0" means entering and is gated by alertin; any other status
                        // means exiting and is gated by alertout; each flag must be the exact
                        // string "true".
                        if (showNotif) {
                          if (m.getStatus().equals("0"))
                            showNotif=m.getAlertin().equals("true");
                          else
                           showNotif=m.getAlertout().equals("true");
                        }
                        if (showNotif){
                            String cBuka = (m.getStatus().equals("0")?"ENTERING": "EXITING");
                            // Example: nopol "N", jenis "J", status "0", address "A", tanggal "T"
                            // gives "[N - J] ENTERING A AT T"; the copy sent to the server drops
                            // the bracketed prefix.
                            String cMsg = "["+m.getNopol()+" - "+m.getJenis()+"] "+cBuka +" " + m.getAddress() + " AT " + m.getTanggal();
                            doSendCommand(m,cBuka+" "+ m.getAddress() + " AT " + m.getTanggal());
                            showNotificationGeo(cMsg);
                            saveGeofenceStatus(m, m.getStatus().equals("0"));
                        }
                    } else {
                        FuncApp.showLog("notid 2 ");

                    }

                }
            } catch (JsonSyntaxException e) {
                Func.sendCustomKeys(getApplicationContext(), params1[1], params1[0], e);
            }
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Intent broadcastIntent = new Intent(this, GPSServiceReceiver.class);
        sendBroadcast(broadcastIntent);

        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (queue != null) queue.stop();
    }

    private void doLoadMobil() {
        // Caching is off so every tick reaches the server instead of being answered from Volley's
        // cache; the same request object from cekGeo is added each time.
        reqGeo.setShouldCache(false);
        queue.add(reqGeo);
    }

    /**
     * Puts the service in the foreground under the fixed id 123456. From Android 8 (API 26) it
     * first creates a minimum-importance channel without a badge and posts an ongoing,
     * secret-visibility notification; older releases get an empty Notification.
     */
    private void startMyOwnForeground(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "com.talvirel.maxtracker.GPSService";
            String channelName = "My Background Service";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_MIN);
            chan.setLightColor(Color.BLUE);
            chan.setShowBadge(false);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            Notification notification = notificationBuilder.setOngoing(true)
                    .setSmallIcon(R.drawable.ic_launcher_normal)
                    .setContentTitle("App is running in background")
                    .setPriority(NotificationManager.IMPORTANCE_MIN)
                    .setVisibility(Notification.VISIBILITY_SECRET)
                    .setCategory(Notification.CATEGORY_SYSTEM)
                    .build();
            startForeground(123456, notification);
        }else {
            startForeground(123456, new Notification());
        }
    }
    /**
     * Foreground status is requested here, which runs once per instance, before the first
     * onStartCommand.
     */
    public void onCreate() {
        super.onCreate();

        startMyOwnForeground();
    }
}
