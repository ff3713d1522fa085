/*
 * A WorkManager job that, on each run, shows an ongoing "Checking miss car" notification on API 26
 * and up, POSTs the stored customer id to Config.HTTP_URL_CEKMISSCAR, and removes that
 * notification five seconds after the reply or the error arrives. doWork starts the request and
 * reports success at once, so the work counts as done before the server answers. cekGeo posts the
 * same id to Config.HTTP_URL_CEKGEOFENCE and raises one geofence alert per returned MobilGS
 * through showNotificationGeo. Each call builds its own Volley queue and stops it when its request
 * finishes.
 */
package com.talvirel.maxtracker.component;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.MainActivity;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.menu.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MissWork extends Worker {
    private NotificationManager notificationManager;
    private RequestQueue queue;

    public MissWork(@NonNull Context context,@NonNull WorkerParameters workerParams){
        super(context,workerParams);
    }

    /**
     * Needs API 26 because NotificationChannel exists only from there. Re-creating channel
     * "notif_miss_cek" on every run doesn't make duplicates. Notification id 11 is the one that
     * initHttp later cancels.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showNotification(){
        NotificationChannel serviceChannel = new NotificationChannel(
                "notif_miss_cek",
                "Example Service Channel",
                NotificationManager.IMPORTANCE_LOW
        );

        serviceChannel.setSound(null,null);

        notificationManager = getApplicationContext().getSystemService(NotificationManager.class);

        if(notificationManager!=null){
            notificationManager.createNotificationChannel(serviceChannel);
        }

        Intent intent = new Intent(getApplicationContext(),HomeActivity.class);
        PendingIntent pendingIntent;
        // From API 31 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there, while older versions pass flags 0.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        }

        Notification notification = new NotificationCompat.Builder(getApplicationContext(),"notif_miss_cek")
                .setContentTitle("Maxtracker")
                .setContentText("Checking miss car")
                .setSmallIcon(R.mipmap.ic_launcher_normal)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.ic_launcher_normal))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setSound(null)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();

        if(notificationManager!=null){
            notificationManager.notify(11,notification);
        }
    }


    /**
     * Works on every API level. Channel "notif_cek_geo" is created only on 26 and up, and older
     * versions get the manager through Context.NOTIFICATION_SERVICE.
     */
    private void showNotificationGeo(final String cMsg){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){


            NotificationChannel serviceChannel = new NotificationChannel(
                    "notif_cek_geo",
                    "Example Service Channel",
                    NotificationManager.IMPORTANCE_LOW
            );

            notificationManager = getApplicationContext().getSystemService(NotificationManager.class);

            if(notificationManager!=null){
                notificationManager.createNotificationChannel(serviceChannel);
            }
        }else{
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }


        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent pendingIntent;

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getActivity(getApplicationContext(),0,intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            pendingIntent = PendingIntent.getActivity(getApplicationContext(),0,intent,0);
        }

        Notification notification = new NotificationCompat.Builder(getApplicationContext(),"notif_cek_geo")
                .setContentTitle("Geofence Alert")
                .setContentText(cMsg)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(cMsg))
                .setSmallIcon(R.mipmap.ic_launcher_normal)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.ic_launcher_normal))
                .setContentIntent(pendingIntent)
                .setSound(null)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();

        if(notificationManager!=null){
            // nextInt(4) gives an id from 0 to 3, so at most four geofence alerts stay visible. A
            // new alert replaces the one that has the same id; for example, two alerts that both
            // draw 2 leave only the later one.
            notificationManager.notify(new Random().nextInt(4),notification);
        }
    }

    private void cekGeo(){
        String idCustomer = Func.aCfg(Config.CACHE_IDCUSTOMER,getApplicationContext());
        Map<String,String> vaData = new HashMap<>();
        vaData.put("idcustomer",idCustomer);
        Gson gson = new Gson();
        DefaultRetryPolicy policy = new DefaultRetryPolicy(Config.DEFAULT_TIMEOUT_TRX, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Volley delivers this callback on the main thread.
        final StringRequest request = new StringRequest(Request.Method.POST, Config.HTTP_URL_CEKGEOFENCE, response -> {
            FuncApp.showLog("asdasd return berhasil "+response);

            if(response!=null){
                // Removes "<br />" markers so that the remaining body parses as JSON.
                response = response.replace("<br />","");
                try {

                    java.lang.reflect.Type type = new TypeToken<ArrayList<MobilGS>>() {}.getType();

                    ArrayList<MobilGS> va = gson.fromJson(response,type);
                    for(int i=0;i<va.size();i++){
                        MobilGS mbl = va.get(i);
                        // Builds "[<nopol> - <jenis>] <status> FROM <address> AT <tanggal>" from
                        // the getters, giving one message and one notification per list entry.
                        String cMsg = "["+mbl.getNopol()+" - "+mbl.getJenis()+"] "+mbl.getStatus()+" FROM "+mbl.getAddress()+" AT "+mbl.getTanggal();
                        FuncApp.showLog("mamama "+cMsg);
                        showNotificationGeo(cMsg);
                    }

                }catch (Exception e){

                }

            }

        }, error -> {
        }){
            @Override
            protected Map<String, String> getParams() {
                return vaData;
            }
        };
        request.setTag("SERVICE_GEO");
        request.setRetryPolicy(policy);

        // A fresh queue is made for each call. The listener stops the queue held in the field once
        // its request finishes, so its threads end after this one request.
        queue = Volley.newRequestQueue(getApplicationContext());
        queue.addRequestFinishedListener(done -> queue.stop());
        queue.add(request);

    }

    private void initHttp(){
        FuncApp.showLog("asdasd");
        String idCustomer = Func.aCfg(Config.CACHE_IDCUSTOMER,getApplicationContext());
        Map<String,String> vaData = new HashMap<>();
        vaData.put("idcustomer",idCustomer);
        DefaultRetryPolicy policy = new DefaultRetryPolicy(Config.DEFAULT_TIMEOUT_TRX, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        StringRequest request = new StringRequest(Request.Method.POST, Config.HTTP_URL_CEKMISSCAR, response -> {

            // Gets the manager here if needed, because showNotification sets it only on API 26 and
            // up.
            if(notificationManager==null){
                notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            }

            if(notificationManager!=null){
                // Volley calls back on the main thread, so this Handler uses the main looper.
                // Notification 11 stays visible for 5000 ms after the reply and is then cancelled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notificationManager.cancel(11);
                    }
                },5000L);
            }
            FuncApp.showLog("asdasd return berhasil "+response);
        }, error -> {

            // The same clean-up runs on failure, so the ongoing notification doesn't stay after a
            // timeout or an HTTP error.
            if(notificationManager==null){
                notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            }

            if(notificationManager!=null){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notificationManager.cancel(11);
                    }
                },5000L);
            }


            FuncApp.showLog("asdasd return gagal");
        }){
            @Override
            protected Map<String, String> getParams() {
                return vaData;
            }
        };
        request.setTag("SERVICE");
        request.setRetryPolicy(policy);

        queue = Volley.newRequestQueue(getApplicationContext());
        queue.addRequestFinishedListener(done -> queue.stop());
        queue.add(request);
    }
    @NonNull
    @Override
    public Result doWork() {

        // showNotification needs notification channels, so older versions run the request with no
        // notification.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            showNotification();
        }
        // Only enqueues the request. The reply is handled later on the main thread, after doWork
        // has already returned.
        initHttp();

        // Success is reported whatever the server answers later, so WorkManager doesn't retry this
        // run.
        return Result.success();
    }
}
