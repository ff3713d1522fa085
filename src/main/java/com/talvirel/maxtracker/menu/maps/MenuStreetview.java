/*
 * Opens a Street View panorama at a car's position. The car comes from the parcelable extra
 * "mobil_street", or is built from separate name, plate and coordinate extras when that extra is
 * absent. The toolbar title and subtitle show the car's type and plate, and the panorama is moved
 * to the car's coordinates once the async callback delivers it.
 */
package com.talvirel.maxtracker.menu.maps;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.entitas.MobilGS;

public class MenuStreetview extends AppCompatActivity implements OnStreetViewPanoramaReadyCallback {

    StreetViewPanorama mSvp;
    MobilGS mobilGS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_streetview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mobilGS = getIntent().getParcelableExtra("mobil_street");
        // Fallback for callers that pass plain extras instead of a parcelable car.
        if(mobilGS==null){
            mobilGS=new MobilGS();
            mobilGS.setNopol(getIntent().getStringExtra("Nopol"));

            mobilGS.setJenis(getIntent().getStringExtra("CarName"));
            // Missing coordinates default to 0, so the panorama would be requested at latitude 0,
            // longitude 0.
            mobilGS.setLat(getIntent().getDoubleExtra("Lat",0d));
            mobilGS.setLng(getIntent().getDoubleExtra("Lng",0d));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mobilGS.getJenis());
        getSupportActionBar().setSubtitle(mobilGS.getNopol());

        // StreetViewPanoramaFragment is a platform fragment, so it is found through
        // getFragmentManager and not through the support fragment manager.
        StreetViewPanoramaFragment streetViewPanoramaFragment = (StreetViewPanoramaFragment) getFragmentManager().findFragmentById(R.id.streetviewpanorama);
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return true;
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
        // Keeps the panorama, then moves it to the car's latitude and longitude.
        mSvp = streetViewPanorama;

        if(mobilGS!=null){
            LatLng lokasi = new LatLng(mobilGS.getLat(), mobilGS.getLng())  ;
            mSvp.setPosition(lokasi);
        }

    }
}
