/*
 * A Firebase JobDispatcher job that posts the cached customer id to the missing-car check
 * endpoint. onStartJob shows an ongoing notification on Android O and later, sends the POST, and
 * returns true so the job stays open until a Volley callback calls jobFinished. Both callbacks
 * cancel the notification five seconds later. A successful request finishes the job without
 * rescheduling, while a failed one asks for a reschedule. Each run builds its own request queue,
 * which stops itself once its request completes.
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

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.menu.HomeActivity;

import java.util.HashMap;
import java.util.Map;

public class CarMissService extends JobService {

    /**
     * Holds the queue of the most recent run and is reassigned on every initHttp call.
     */
    RequestQueue queue;

    @Override
    public boolean onStartJob(JobParameters params) {

        showNotification();

        initHttp(params);
        // Returning true tells the dispatcher that the work continues asynchronously, so the job
        // is held until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is not rescheduled.
        return false;
    }

    /**
     * Set by showNotification only on Android O and later; on older versions it stays null until a
     * callback fetches it.
     */
    NotificationManager notificationManager;
    private void showNotification() {
        // Below Android O, no channel or notification is created and the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "notif_miss_cek",
                    "Example Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(serviceChannel);
            }

            Intent notificationIntent = new Intent(this, HomeActivity.class);
            int flag;
            PendingIntent pendingIntent = null;
            // Android 12 and later require a mutability flag on a PendingIntent, so FLAG_IMMUTABLE
            // is added there; older versions pass 0.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                        notificationIntent, flag);
            }
            else
            {
                flag = 0;
                pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, flag);
            }

            Notification notification = null;

            notification = new NotificationCompat.Builder(this, "notif_miss_cek")
                    .setContentTitle("Maxtracker")
                    .setContentText("Checking miss car")
                    .setSmallIcon(R.mipmap.ic_launcher_normal)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_normal))
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .setSound(null)
                    .build();


            if (notificationManager != null) {
                // Id 11 is the same id that both HTTP callbacks cancel.
                notificationManager.notify(11, notification);
            }

        }
    }

    private void initHttp(JobParameters params)
    {
        FuncApp.showLog("asdasd");
        // The customer id cached at login is the only form field sent, and getParams returns this
        // map.
        String cLoadMobil = Func.aCfg(Config.CACHE_IDCUSTOMER, this.getApplicationContext());

        Map<String, String> vaData = new HashMap<>();
        vaData.put("idcustomer", cLoadMobil);

        // Request a string response from the provided URL.

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(Config.DEFAULT_TIMEOUT_TRX,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.HTTP_URL_CEKMISSCAR,
                response -> {
                    if (notificationManager == null) {
                        notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    }

                    if (notificationManager != null) {

                        // The notification is removed 5000 ms after the reply, so it stays visible
                        // briefly. Volley delivers responses on the main thread, so this Handler
                        // posts there.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notificationManager.cancel(11);

                            }
                        }, 5000);

                    }
                    FuncApp.showLog("asdasd return berhasil " + response);
                    // Passing false marks the check as done and needing no reschedule.
                    jobFinished(params, false);

                }, error -> {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            }

            if (notificationManager != null) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notificationManager.cancel(11);

                    }
                }, 5000);


            }
            FuncApp.showLog("asdasd return gagal");
            // Passing true asks the dispatcher to reschedule the job after a failed request.
            jobFinished(params, true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                return vaData;
            }
        };

        stringRequest.setTag("SERVICE");
        // The policy uses Config.DEFAULT_TIMEOUT_TRX (300000 ms) as the timeout, with Volley's
        // default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(retryPolicy);

        // Each run gets a new queue. The local copy lets the listener stop exactly this queue even
        // if a later run replaces the field.
        queue = Volley.newRequestQueue(this.getApplicationContext());
        RequestQueue jobQueue = queue;
        // Stops the queue once its request finishes, whether it succeeded or failed, so each run's
        // dispatcher threads end with it.
        jobQueue.addRequestFinishedListener(done -> jobQueue.stop());
        queue.add(stringRequest);

    }
}
