/*
 * POSTs the stored customer id to Config.HTTP_URL_LOADMOBIL on a repeating timer and discards both
 * the response and any error. onStartCommand builds the parameters and the request. The runnable
 * then enqueues that request and reschedules itself, and onDestroy cancels the timer and stops the
 * queue.
 */
package com.talvirel.maxtracker.component;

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
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;

import java.util.HashMap;
import java.util.Map;

public class MissService extends Service {
    private RetryPolicy policy;
    private Map<String,String> vaData;
    private Handler handler;
    private RequestQueue queue;
    private StringRequest request;


    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Needs the queue and the request from initHttp. The first run comes
            // Config.DEFAULT_INTERVAL_MISS ms after start and later runs come after
            // Func.getIntervalService, with removeCallbacks keeping only one post pending.
            queue.add(request);
            handler.removeCallbacks(runnable);
            handler.postDelayed(this, Func.getIntervalService(getApplicationContext()));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        FuncApp.showLog("Service miss start");

        final String idCustomer = Func.aCfg(Config.CACHE_IDCUSTOMER,getApplicationContext());

        if (handler == null) handler = new Handler();
        // This is posted before initHttp, but the runnable can't run until this method returns on
        // the same thread, so the queue and the request are set first.
        handler.postDelayed(runnable,Config.DEFAULT_INTERVAL_MISS);
        vaData = new HashMap<>();
        vaData.put("idcustomer",idCustomer);
        policy = new DefaultRetryPolicy(Config.DEFAULT_TIMEOUT_TRX, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        initHttp();

        // START_STICKY asks the system to recreate the service after killing it, and
        // onStartCommand is then called again, possibly with a null intent.
        return Service.START_STICKY;
    }

    private void initHttp(){

        request = new StringRequest(Request.Method.POST, Config.HTTP_URL_LOADMOBIL, response -> {

        }, error -> {

        }){
            @Override
            protected Map<String, String> getParams() {
                return vaData;
            }
        };
        request.setTag("SERVICE");
        request.setRetryPolicy(policy);

        if (queue != null) queue.stop();
        queue = Volley.newRequestQueue(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null && runnable!=null)handler.removeCallbacks(runnable);
        if (queue != null) queue.stop();
    }
}
