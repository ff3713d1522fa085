/*
 * Provides static UI helpers for showing messages, fading views in, progress, input, date,
 * confirmation and per-vehicle dialogs. One progress dialog reference is kept in a static field,
 * so the latest showProgressBar call is the one hideProgressBar closes. The vehicle detail dialog
 * appears at once with a loading overlay, asks the server for fresh data through
 * FuncHTTP.sendRequest, and falls back to the object it was given. It then looks up a street
 * address on a background thread. The input and OK/No dialog classes show themselves from their
 * constructors and report the user's choice through a listener set with setOnFinish.
 */
package com.talvirel.maxtracker.function;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.menu.maps.MenuPlayback;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FuncApp {

    /**
     * Shared by every FuncApp instance, so hideProgressBar on any instance acts on the dialog from
     * the most recent showProgressBar call; only that latest one is held here.
     */
    private static MaterialDialog dialog;

    public static void showToast(String cIsi, Context aCon) {
        Toast.makeText(aCon, cIsi,Toast.LENGTH_SHORT).show();
    }

    public static void showLog(String cIsi) {

    }

    public static void showSnackBar(String cIsi, View aRoot) {
        Snackbar snackBar = Snackbar.make(aRoot,
                cIsi, Snackbar.LENGTH_SHORT);
        snackBar.show();
    }


    /**
     * Setting alpha to 0 before making the view visible keeps it from flashing at full opacity, so
     * the 200 ms animation fades it in from clear. Clearing the listener drops any end listener
     * left on the view's animator by an earlier animation.
     */
    public static void crossfadeMe(final View v) {
        v.setAlpha(0f);
        v.setVisibility(View.VISIBLE);

        v.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(null);
    }

    public void showProgressBar(Context context, String cIsi)
    {
        // progress(true, 0) gives an indeterminate spinner, and cancelable(false) blocks back and
        // outside touches, so only hideProgressBar closes it.
        dialog = new MaterialDialog.Builder(context)
                .content(cIsi)
                .cancelable(false)
                .progress(true, 0).build();

        dialog.show();

    }


    public void hideProgressBar()
    {
        // The guard makes this a no-op when nothing was shown or the dialog is already gone, so it
        // can be called more than once.
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }

    }


    /**
     * Builds and shows a text-input dialog inside its constructor. The caller chains setOnFinish
     * on the new object before the user confirms. Input is masked as a password and starts empty.
     */
    public static class showInputDialog
    {
        MaterialDialog dialog;
        MaterialDialog.Builder builder;
        String cTitle,cIsi;
        boolean canCancelable;
        Context mContext;

        InputFinish inputFinish;

        public interface InputFinish{
            void onFinish(String cNilai);
        }

        public showInputDialog(Context context,String cJudul)
        {
            mContext=context;
            cTitle=cJudul;
            canCancelable=true;
            bukabang();


        }


        public showInputDialog(Context context,String cJudul,String cSinopsis)
        {
            mContext=context;
            cTitle=cJudul;
            cIsi=cSinopsis;
            canCancelable=true;
            bukabang();
        }

        public showInputDialog(Context context,String cJudul,boolean canCancel)
        {
            mContext=context;
            cTitle=cJudul;
            canCancelable=canCancel;
            bukabang();
        }

        void bukabang()
        {
            // Every constructor sets its fields before calling this, because the builder reads
            // canCancelable, cTitle and cIsi here. Two constructors leave cIsi null, so no content
            // line is added.
            builder = new MaterialDialog.Builder(mContext)
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("Input here", ""
                    , new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    // inputFinish is read when the user confirms, not when the
                                    // dialog is built, so a listener set after the constructor
                                    // returns is still used.
                                    inputFinish.onFinish(input.toString());
                                }
                            }).negativeText("CANCEL")
                    .cancelable(canCancelable);

            if(cTitle!=null){builder.title(cTitle);}
            if(cIsi!=null){builder.content(cIsi);}
            dialog=builder.build();
            dialog.show();

        }


        /**
         * Returns this so the call can be chained directly onto the constructor expression.
         */
        public showInputDialog setOnFinish(InputFinish mInputFinish) {
            inputFinish=mInputFinish;
            return  this;
        }
    }



    /**
     * The picker opens on today's date from the device clock. setOnDateSetListener must be called
     * before the fragment is shown, because the listener is handed to the dialog only when it is
     * created.
     */
    public static class DatePickerFragment extends DialogFragment {


        private DatePickerDialog.OnDateSetListener onDateSetListener;

        public void setOnDateSetListener(DatePickerDialog.OnDateSetListener ondateSet)
        {
            onDateSetListener = ondateSet;
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar calendar = Calendar.getInstance();
            int yy = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based (January is 0), the same convention DatePickerDialog
            // uses, so the value is passed unchanged.
            int mm = calendar.get(Calendar.MONTH);
            int dd = calendar.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(getActivity(), onDateSetListener, yy, mm, dd);
        }
    }


    /**
     * Shows the detail dialog immediately with a progress overlay, then fills it when the server
     * answers for this vehicle's id. Parsed server data is preferred over m. Text turns light on a
     * dark background when the cached map type is "terrain". The playback and street-view buttons
     * get their listeners only once a response or error arrives.
     */
    public static void DialogDetailTrx(final Context context, final MobilGS m)
    {

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given because setView attaches the inflated layout to the dialog.
        View view = (inflater != null) ? inflater.inflate(R.layout.dialog_detail_kendaraan, null) : null;
        dialog.setView(view);

        RelativeLayout lyProgress = view.findViewById(R.id.lyProgress);
        ImageView btnCancel=view.findViewById(R.id.btnCancel);

        TextView tvUnitType=view.findViewById(R.id.tvUnitType);
        TextView tvLastCheck=view.findViewById(R.id.tvLastCheck);
        TextView tvSignal=view.findViewById(R.id.tvSignal);
        TextView tvSignalGSM=view.findViewById(R.id.tvSignalGSM);
        TextView tvEngine=view.findViewById(R.id.tvEngine);
        TextView tvBattery=view.findViewById(R.id.tvBattery);
        TextView tvFuel=view.findViewById(R.id.tvFuel);
        TextView tvFuelPercentage=view.findViewById(R.id.tvFuelPercentage);
        TextView tvStatus=view.findViewById(R.id.tvStatus);
        TextView tvCharge=view.findViewById(R.id.tvCharge);
        TextView tvDoor=view.findViewById(R.id.tvDoor);
        TextView tvSpeed=view.findViewById(R.id.tvSpeed);
        TextView tvDirection=view.findViewById(R.id.tvDirection);
        TextView tvMileage=view.findViewById(R.id.tvMileage);

        TextView tvPosition=view.findViewById(R.id.tvPosition);
        TextView tvAddress=view.findViewById(R.id.tvAddress);
        TextView tvLatestPoss=view.findViewById(R.id.tvLastPossistion);
        Button btnPlayback=view.findViewById(R.id.btnPlaback);

        Button btnStreet=view.findViewById(R.id.btnStreet);

        FrameLayout lyMain = view.findViewById(R.id.lyMain);


        // Keeps the passed-in vehicle reachable inside the callback, where a local m shadows the
        // parameter.
        final MobilGS mobil =m;

        String cCache;

        // The request body is just this one "idcar" form field.
        Map<String,String> vaData=new HashMap<>();
        vaData.put("idcar",m.getId());

        cCache = Func.aCfg(Config.CACHE_MAP_TYPE, context);
        if(cCache!=null)
        {
            // Only the exact value "terrain" switches to the dark colors; a null or any other
            // cached value keeps the layout's own colors.
            if(cCache.equals("terrain"))
            {
                lyMain.setBackgroundColor(context.getResources().getColor(R.color.colorDark));
                tvUnitType.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvLastCheck.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvSignal.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvSignalGSM.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvEngine.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvBattery.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvFuel.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvFuelPercentage.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvCharge.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvDoor.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvSpeed.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvDirection.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvPosition.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvAddress.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvLatestPoss.setTextColor(context.getResources().getColor(R.color.colorWhite));
                tvMileage.setTextColor(context.getResources().getColor(R.color.colorWhite));

            }
        }

        // The request is sent as soon as this object is constructed. Volley delivers the callback
        // on the main thread, so the views below are updated directly. onCancel does nothing here.
        new FuncHTTP.sendRequest(context,vaData, Config.HTTP_URL_LOADDETAILMOBIL,Config.DEFAULT_TIMEOUT_TRX,new FuncHTTP.sendRequest.Permintaan() {



            @Override
            public void onFinish(String cResponse, VolleyError error) {

                // Hidden for every outcome, errors included, so the overlay is removed whether or
                // not fresh data arrived.
                lyProgress.setVisibility(View.GONE);
                MobilGS m;

                if(cResponse!=null)
                {
                    Gson gson;

                    try{
                        // Lenient parsing accepts loosely formatted JSON. On a parse failure a
                        // toast warns that the data may not be current, and the passed vehicle is
                        // shown instead.
                        gson=new GsonBuilder().setLenient().create();
                        m=gson.fromJson(cResponse,MobilGS.class);
                    }catch (JsonIOException | JsonSyntaxException je)
                    {
                        m=null;

                        je.printStackTrace();

                        showToast("Terjadi kesalahan... Data mungkin tidak ter-update",context);
                    }
                }else
                {
                    m=null;

                }



                // Covers a network error (null response), a parse failure, and a parse that yields
                // null, such as an empty body.
                if(m==null)
                {
                    m=mobil;
                }

                String strNopol=m.getJenis()+" - "+m.getNopol();

                tvUnitType.setText(strNopol);
                tvLastCheck.setText(m.getTanggalbeat());
                tvSignal.setText("GPS "+m.getGps());
                tvSignalGSM.setText(m.getSinyal());

                String strEngine= "";
                String strStatus="";

                String strEngGuna =  "";
                strEngGuna = Func.getElapsedTime(Func.stringToDate(m.getTanggalengine()));

                // Shows the engine state, then " - ", then the elapsed-time text built from the
                // engine timestamp; the status line below follows the same pattern.
                strEngine =  m.getEngine()+" - "+strEngGuna;
                tvEngine.setText(strEngine);

                tvBattery.setText(m.getBatery());
                tvFuel.setText(m.getOil());
                tvFuelPercentage.setText(m.getTank()+" %");

                String strStsGuna =  "";
                strStsGuna = Func.getElapsedTime(Func.stringToDate(m.getTanggalstatus()));

                strStatus = m.getStatus()+" - "+strStsGuna;
                tvStatus.setText(strStatus);

                tvCharge.setText(m.getCharge());
                tvDoor.setText(m.getDoor());
                tvSpeed.setText(m.getSpeed()+" km/h");
                // For example, direction 90 with text "E" shows as "90°(E)".
                tvDirection.setText(m.getDirection()+"°("+m.getStrdirection()+")");

                // The " km" is a literal suffix. In an English locale, 12345.6 becomes "12,345.60
                // km". Separators follow the default locale. A missing or non-numeric value shows "-".
                String ODtotalStr = "-";
                try {
                    double odNew    =   Double.parseDouble(m.getOdometer());
                    ODtotalStr = new DecimalFormat("#,##0.00 km").format(odNew);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }

                tvMileage.setText(ODtotalStr);


                String strLatLng="";
                // For example, latitude -6.2 and longitude 106.8 show as "-6.2 - 106.8".
                strLatLng= m.getLat()+" - "+
                        m.getLng();
                tvPosition.setText(strLatLng);
                // The geocoder call below runs on its own thread, which replaces this placeholder
                // when it is done.
                tvAddress.setText("Loading...");
                tvLatestPoss.setText(m.getTanggal());

                // m is reassigned above, so the thread and the listeners need an effectively final copy.
                final MobilGS finalM = m;

                // By using Geocoder, off the main thread: it may wait on the network
                new Thread(() -> {
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                    try {
                        // This is the blocking form of the lookup. Any result has to be posted
                        // back to the view, because the view may only be touched on the main
                        // thread.
                        List<Address> addresses = geocoder.getFromLocation(
                                finalM.getLat(), finalM.getLng(),
                                // Get just a single address
                                1);

                        // A null or empty list is shown the same way as an I/O failure, as
                        // "Error".
                        if (addresses != null && addresses.size() > 0) {
                            // Get the first address
                            Address address = addresses.get(0);

                            String addressText = address.getAddressLine(0);

                            // Show the first address line
                            tvAddress.post(() -> tvAddress.setText(addressText));
                        }else
                        {
                            tvAddress.post(() -> tvAddress.setText("Error"));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        tvAddress.post(() -> tvAddress.setText("Error"));
                    }
                }).start();


                btnPlayback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Playback receives mobil, the object the dialog was opened with, not the
                        // refreshed copy; the street-view button below uses the refreshed
                        // position.
                        Intent in=new Intent(context, MenuPlayback.class);
                        in.putExtra("datamobil",mobil);
                        context.startActivity(in);
                    }
                });




                btnStreet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Func.openStreetView(finalM.getLat(),finalM.getLng(),context);
                    }
                });





            }

            @Override
            public void onCancel() {

            }
        });


        // Wired right away, so the dialog can be closed while the request is still pending;
        // closing it does not cancel the request.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });




        dialog.show();


    }

    /**
     * Offers a small menu for one vehicle: details, playback or cancel. Every choice also
     * dismisses this menu.
     */
    public static void DialogOpsi(final Context context, final MobilGS m)
    {

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (inflater != null) ? inflater.inflate(R.layout.dialog_opsi, null) : null;
        dialog.setView(view);

        TextView tvDetail=view.findViewById(R.id.tvDetail);
        TextView tvPlayback=view.findViewById(R.id.tvPlayback);
        TextView btnBatal=view.findViewById(R.id.btnBatal);


        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail dialog as a separate AlertDialog before this menu is dismissed.
                DialogDetailTrx(context,m);
                dialog.dismiss();
            }
        });


        tvPlayback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(context, MenuPlayback.class);
                // Uses the same "datamobil" extra key as the playback button in the detail dialog.
                in.putExtra("datamobil",m);
                context.startActivity(in);
                dialog.dismiss();
            }
        });

        btnBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });




        dialog.show();

    }


    /**
     * A fixed hint layout whose only control is the close button.
     */
    public static void dialogSpeedDescription(Context context)
    {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (inflater != null) ? inflater.inflate(R.layout.dialog_speed_hint, null) : null;
        dialog.setView(view);

        TextView btnBatal=view.findViewById(R.id.btnBatal);

        btnBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


/**
 * A two-button confirmation that is built and shown inside its constructor. The listener gets true
 * for the positive button and false for the negative one, and must be set with setOnFinish before
 * the user taps a button.
 */
public static class OkNoDialog
{
    CharSequence cIsi,cTitle;
    Context mContext;
    private boolean cancelable;
    public ButtonClick buttonClick;


    public interface ButtonClick{
        void onClick(Boolean isOk);
    }

    /**
     * This CharSequence overload lets styled text be used for the title and body.
     */
    public OkNoDialog(Context context, CharSequence cJudul, CharSequence cSinopsis, String cAl1,String cAl2)
    {
        cancelable=true;
        mContext=context;
        cIsi=cSinopsis;
        cTitle=cJudul;

        FuncApp.showLog("test olalala ok utama");
        showIt(cAl1,cAl2);
    }

    public OkNoDialog(Context context, String cJudul, String cSinopsis,String cAl1,String cAl2)
    {
        cancelable=true;
        mContext=context;
        cIsi=cSinopsis;
        cTitle=cJudul;
        showIt(cAl1,cAl2);
    }

    public OkNoDialog setOnFinish(ButtonClick mButtonClick) {
        buttonClick=mButtonClick;
        FuncApp.showLog("test olalala");
        return  this;
    }

    /**
     * The only constructor that takes cancelability from the caller; the others always allow
     * cancelling.
     */
    public OkNoDialog(Context context, String cJudul, String cSinopsis, String cAl1, String cAl2, boolean cancel)
    {
        mContext=context;
        cIsi=cSinopsis;
        cTitle=cJudul;
        cancelable=cancel;
        showIt(cAl1,cAl2);
    }

    private void showIt(String cAl1,String cAl2)
    {
        MaterialDialog.Builder builder=new MaterialDialog.Builder(mContext)
                .content(cIsi)
                .positiveText(android.R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // buttonClick is read at click time, so a listener chained after the
                        // constructor is in place in time.
                        buttonClick.onClick(true);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        buttonClick.onClick(false);
                    }
                });

        if(cTitle!=null){builder.title(cTitle);}
        // cAl1 labels the negative button and cAl2 replaces the default OK label. A null cAl2
        // keeps OK, and a null cAl1 sets no negative text.
        if(cAl1!=null){builder.negativeText(cAl1);}
        if(cAl2!=null){builder.positiveText(cAl2);}
        builder.cancelable(cancelable);
        builder.build().show();
    }



}
}
