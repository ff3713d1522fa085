/*
 * Sends form-encoded POST requests with Volley and reports the outcome through a callback
 * interface; a separate blocking path posts raw JSON. A sendRequest object sends its request from
 * its constructor. Most constructors get a private queue that stops itself when done, while the
 * offline-posting constructor uses the caller's queue. A response containing "Undefined" is
 * reported to the listener as an error. sendData posts JSON synchronously to the playback URL.
 * getReadableErrorMsg turns a VolleyError into a message for the user.
 */
package com.talvirel.maxtracker.function;

import android.content.Context;
import android.os.StrictMode;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.talvirel.maxtracker.component.Config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FuncHTTP {

    /**
     * Static, so each DoRequest overwrites the URL for all instances; the request is built right
     * after the write, so it uses the value just set.
     */
    static String cURL_= Config.HTTP_URL;

    /**
     * Each constructor stores its inputs and calls DoRequest at once. The result arrives through
     * Permintaan.onFinish as either a response with a null error or a null response with an error.
     * Map constructors send the map as form fields; string constructors send a single "cCode"
     * field. A null URL falls back to Config.HTTP_URL.
     */
    public static class sendRequest
    {
        boolean isAmbilData=false;
        boolean isPostingOffline=false;
        public interface Permintaan
        {
            void onFinish(String cResponse, VolleyError error);
            void onCancel();
        }

        Permintaan mPermintaan;

        RequestQueue queue;
        int nTimeOut;
        String REQUEST_TAG="RQTag ";
        String cData,cResponse,cURL;
        Context context;
        Map<String,String> vaData;
        public sendRequest(Context con, String isi, int nTimout, Permintaan permintaan)
        {
            this.cData = isi;
            this.nTimeOut=nTimout;
            this.context=con;
            this.mPermintaan=permintaan;
            this.cResponse=null;
            this.cURL=null;
            DoRequest();
        }

        public sendRequest(Context con, String isi,String cUrll, int nTimout, Permintaan permintaan)
        {
            this.cData = isi;
            this.cURL = cUrll;
            this.nTimeOut=nTimout;
            this.context=con;
            this.mPermintaan=permintaan;
            this.cResponse=null;
            DoRequest();
        }

        public sendRequest(Context con, Map<String,String> vaIsi,String cUrll, int nTimout, Permintaan permintaan)
        {
            this.vaData = vaIsi;
            this.cURL = cUrll;
            this.nTimeOut=nTimout;
            this.context=con;
            this.mPermintaan=permintaan;
            this.isAmbilData=true;
            this.cResponse=null;
            DoRequest();
        }

        /**
         * Uses the caller's queue and tag with the default timeout. cancelRequest here cancels
         * every request carrying that tag in the shared queue.
         */
        public sendRequest(Context con,Map<String,String> vaIsi,String cTAG,String cUrll,RequestQueue mRe, Permintaan permintaan)
        {
            this.vaData = vaIsi;
            this.context=con;
            this.mPermintaan=permintaan;
            this.cResponse=null;
            this.cURL = cUrll;
            this.REQUEST_TAG=cTAG;
            this.queue=mRe;
            this.nTimeOut=Config.DEFAULT_TIMEOUT_TRX;
            this.isPostingOffline=true;
            DoRequest();
        }

        private void DoRequest()
        {
            cURL_=(this.cURL==null) ? Config.HTTP_URL : this.cURL;
            // Each request gets its own new queue, stopped once the request is done, so cancelRequest
            // reaches only requests added through this object. The offline-posting constructor's
            // queue is the caller's, and stays as it is.
            if (!isPostingOffline) {
                queue= Volley.newRequestQueue(this.context);
                queue.addRequestFinishedListener(request -> queue.stop());
            }
            FuncApp.showLog("Bima Requestnya "+this.cData);
            FuncApp.showLog("Bima url "+cURL_);

            StringRequest jObjReq = new StringRequest(Request.Method.POST,cURL_, response -> {
                FuncApp.showLog("Bima Response nya "+REQUEST_TAG+" "+response);
                cResponse=response;
                // The "Undefined" check runs on the text with "<br />" removed, while a success
                // passes on the response as received. For example, a body containing "Undefined
                // index" gives the listener null plus an error.
                cResponse=cResponse.replace("<br />","");

                VolleyError error;

                    if(cResponse.contains("Undefined"))
                    {
                        error = new VolleyError("Terjadi kesalahan saat mengolah data pada server, segera hubungi pihak terkait jika error ini masih berlangsung...");

                        mPermintaan.onFinish(null,error);
                    }
                    else
                    {
                        error=null;

                        mPermintaan.onFinish(response,error);
                    }


                cURL=null;
            }, error->{
                FuncApp.showLog("GPRS "+error.getLocalizedMessage());
                FuncApp.showLog("GPRS "+error.getMessage());
                FuncApp.showLog("GPRS "+error.toString());
                // Network and HTTP failures reach the listener with a null response;
                // getReadableErrorMsg can turn the error into a message.
                mPermintaan.onFinish(null,error);
            })
            {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    if(vaData!=null) {
                        FuncApp.showLog("Bima asda "+vaData.get("username"));
                        params=vaData;
                    }
                    else
                    {
                        FuncApp.showLog("Bima asdasdasd");
                        params.put("cCode", cData);
                    }

                    return params;

                }

            };

            jObjReq.setTag(REQUEST_TAG);

            // A positive value becomes the initial timeout in milliseconds, with Volley's default
            // retry count and backoff. Zero or a negative value keeps Volley's own default policy.
            if(nTimeOut>0)
            {
                jObjReq.setRetryPolicy(new DefaultRetryPolicy(
                        nTimeOut,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            }

            queue.getCache().clear();
            queue.add(jObjReq);

        }

        /**
         * Cancels every request with this tag on this queue, then reports onCancel. Volley does
         * not deliver onFinish for a cancelled request.
         */
        public void cancelRequest()
        {
            queue.cancelAll(REQUEST_TAG);
            mPermintaan.onCancel();
        }

    }



    /**
     * Posts the JSON as a UTF-8 body to the playback URL and blocks until done. On HTTP 200 it
     * returns the body lines joined together. Any other status returns an empty string. An
     * exception returns whatever was read before it, usually nothing.
     */
    public static String sendData(String json)
    {

        // Replacing the thread policy with permitAll lifts StrictMode's main-thread network check
        // for the calling thread from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        URL mUrl;
        HttpURLConnection mUrlConn;
        BufferedReader mReader;
        BufferedWriter mWriter;
        OutputStream mOutputStream;
        StringBuilder sResult = new StringBuilder();



        try
        {
            mUrl=new URL(Config.HTTP_URL_LOADPLAYBACK);
            mUrlConn= (HttpURLConnection) mUrl.openConnection();
            mUrlConn.setRequestMethod("POST");
            mUrlConn.setDoInput(true);
            mUrlConn.setDoOutput(true);
            mUrlConn.setUseCaches(false);
            // Both the connect and read timeouts use the same value in milliseconds.
            mUrlConn.setConnectTimeout(Config.DEFAULT_TIMEOUT_TRX);
            mUrlConn.setReadTimeout(Config.DEFAULT_TIMEOUT_TRX);
            mOutputStream=mUrlConn.getOutputStream();
            mWriter=new BufferedWriter(new OutputStreamWriter(mOutputStream,StandardCharsets.UTF_8));
            mWriter.write(json);
            mWriter.flush();
            mWriter.close();
            mOutputStream.close();

            if(mUrlConn.getResponseCode()==HttpURLConnection.HTTP_OK)
            {
                sResult=new StringBuilder();
                // Decodes with the platform default charset. readLine drops line breaks, so a body
                // of "a\nb" comes back as "ab".
                mReader=new BufferedReader(new InputStreamReader(mUrlConn.getInputStream()));
                String cTemp;
                while ((cTemp=mReader.readLine())!=null)
                {
                    sResult.append(cTemp);
                }
                mReader.close();
                mUrlConn.disconnect();

                return sResult.toString();
            }

            mUrlConn.disconnect();
            return new StringBuilder().toString();

        }catch (Exception e)
        {
            FuncApp.showLog("The Listime "+e.toString());
            e.printStackTrace();
            return sResult.toString();
        }


    }


    /**
     * Only timeouts and a missing connection get the connectivity message; every other error,
     * including the plain VolleyError raised for "Undefined" responses, gets the generic one. In
     * Volley NoConnectionError extends NetworkError, so it has to be tested before the
     * NetworkError branch.
     */
    public static String getReadableErrorMsg(VolleyError error) {
        String msg = "Terjadi kesalahan saat mengirim data, coba lagi nanti";
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            msg = "Gagal saat mengirim data, coba cek koneksi internet Anda";
        } else if (error instanceof AuthFailureError) {
            msg = "Terjadi kesalahan saat mengirim data, coba lagi nanti";
        } else if (error instanceof ServerError) {
            msg = "Terjadi kesalahan saat mengirim data, coba lagi nanti";
        } else if (error instanceof NetworkError) {
            msg = "Terjadi kesalahan saat mengirim data, coba lagi nanti";
        } else if (error instanceof ParseError) {
            msg = "Terjadi kesalahan saat mengirim data, coba lagi nanti";
        }
        return msg;
    }


}
