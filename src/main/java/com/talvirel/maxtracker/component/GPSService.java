/*
 * Polls a server on a timer with a POST carrying the stored customer id, and publishes each
 * non-empty JSON list of MobilGS it gets back. onStartCommand builds the request, the queue and
 * the broadcast intent, and it schedules the runnable. The runnable re-enqueues that one request
 * and then reschedules itself. A parsed list replaces the contents of the shared MobilBUS list,
 * and then a "SERVICE_GPS" broadcast is sent. onDestroy cancels the timer and stops the queue.
 */
package com.talvirel.maxtracker.component;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GPSService extends Service {
    private Gson gson;
    private RetryPolicy policy;
    private Map<String,String> vaData;
    private Handler handler;
    private RequestQueue queue;
    private StringRequest request;
    private Intent go;
    private NotificationManager notificationManager;


    /**
     * Removing pending posts before reposting leaves at most one scheduled copy, even if
     * onStartCommand has posted another. The delay is read from Func.getIntervalService on each
     * run.
     */
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            doLoadMobil();
            FuncApp.showLog("Service connecting");
            handler.removeCallbacks(runnable);
            handler.postDelayed(this, Func.getIntervalService(getApplicationContext()));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        FuncApp.showLog("Service gps start");
        gson = new Gson();
        // The Handler is created once, on the main thread, and the first poll comes 900 ms later.
        // It is posted before initHttp, but it can't run until onStartCommand returns on the same
        // thread, so the queue and the request exist by then.
        if (handler == null) handler = new Handler();
        handler.postDelayed(runnable, 900);
        go = new Intent();
        go.setAction("SERVICE_GPS");
        vaData = new HashMap<>();
        policy = new DefaultRetryPolicy(Config.DEFAULT_TIMEOUT_TRX, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);


        initHttp();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null && runnable!=null)handler.removeCallbacks(runnable);
        if (queue != null) queue.stop();
    }

    private void initHttp(){
        FuncApp.showLog("bolomakaroni res0 ");
        // Stops a queue left from an earlier start before replacing it.
        if (queue != null) queue.stop();
        queue = Volley.newRequestQueue(getApplicationContext());

        final String IdCustomer = Func.aCfg(Config.CACHE_IDCUSTOMER,getApplicationContext());
        FuncApp.showLog("Nana ID "+IdCustomer);
        vaData.put("engine","");
        vaData.put("idcustomer",IdCustomer);
        request = new StringRequest(Request.Method.POST, Config.HTTP_URL_LOADMOBIL, response -> {

            FuncApp.showLog("bolomakaroni res1 ");
            // Drops "<br />" markers so that the rest of the body can parse as JSON.
            response = response.replace("<br />","");
            try {
                Type type = new TypeToken<ArrayList<MobilGS>>() {}.getType();
                ArrayList<MobilGS> va = gson.fromJson(response,type);

                FuncApp.showLog("bolomakaroni res2 "+response);

                // Only a non-empty list replaces the shared one. A null list (from an empty body)
                // or [] keeps the previous cars and sends no broadcast.
                if(va!=null && va.size()>0){
                    FuncApp.showLog("bolomakaroni res3 "+response);

                    FuncApp.showLog("Nanakk "+ response);
                    MobilBUS.getInstance().getVaMobil().clear();
                    MobilBUS.getInstance().getVaMobil().addAll(va);

                    sendBroadcast(go);

                }

            } catch (JsonSyntaxException e) {
                FuncApp.showLog("bolomakaroni res4 "+e.getMessage());
                // Passes the parameters as JSON, the raw body and the exception to
                // Func.sendCustomKeys.
                Func.sendCustomKeys(getApplicationContext(),gson.toJson(vaData),response,e);
            }

        }, error -> {
        }){
            @Override
            protected Map<String, String> getParams() {
                FuncApp.showLog("Nana Req "+vaData.get("idcustomer"));
                // The same map is sent as form fields on every poll.
                return vaData;
            }
        };
        request.setTag("SERVICE");
        request.setRetryPolicy(policy);
        // With caching off and the cache cleared, each re-enqueue goes to the network rather than
        // returning a stored reply.
        request.setShouldCache(false);
        queue.getCache().clear();
        queue.add(request);
    }

    private void doLoadMobil(){
        // Re-enqueues the single request built in initHttp, so initHttp must have run first.
        queue.add(request);
    }
}
