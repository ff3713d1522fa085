/*
 * Map fragment that places one marker for each car held by the MobilBUS singleton.
 * onActivityCreated attaches a map fragment and sets up the car source and the marker map, and
 * onMapReady uses both. Markers are keyed by car id in vaMap, so a car that already has a marker
 * is moved instead of getting a second one. The camera then centres on the last car in the list.
 */
package com.talvirel.maxtracker.menu.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.entitas.MobilGS;

import java.util.HashMap;
import java.util.Map;

public class MenuMaps_Backup extends Fragment implements OnMapReadyCallback {

    private MobilBUS mobilBUS;
    /**
     * Car id to marker. It lets repeated placement move existing markers instead of adding
     * duplicates.
     */
    private Map<String, Marker> vaMap;
    GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_maps, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentManager childFragmentManager = getChildFragmentManager();

        // The map fragment is looked up by tag first, so a recreated view reuses the existing map
        // instead of adding another on top of it.
        SupportMapFragment mapFragment = (SupportMapFragment) childFragmentManager.findFragmentByTag("mapFragment");

        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();

            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.add(R.id.map, mapFragment , "mapFragment");
            transaction.commit();

            // Forces the add to run now, so the new map fragment is attached before getMapAsync is
            // called on it.
            childFragmentManager.executePendingTransactions();
        }
        mapFragment.getMapAsync(this);

        mobilBUS = MobilBUS.getInstance();
        vaMap = new HashMap<>();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap=googleMap;
        // Starts at 0,0. If the car list is empty, the camera is moved to latitude 0, longitude 0.
        double vLat=0d,vLng=0d;

        Marker itm;
        for( MobilGS item : mobilBUS.getVaMobil()){
            LatLng latLng = new LatLng(item.getLat(), item.getLng());
            itm = vaMap.get(item.getId());

            if(itm!=null){
                //existing, change the car location
                itm.setPosition(latLng);
            }else{
                //no marker yet for this car, create one
                MarkerOptions mkr = new MarkerOptions()
                    .position(new LatLng(item.getLat(), item.getLng()))
                    .snippet("PARK "+item.getSpeed())
                    .title(item.getJenis()+" "+item.getNopol());
                itm = mMap.addMarker(mkr);
                vaMap.put(item.getId(), itm);
            }
            // Overwritten for each car, so the last car wins. With three cars, the camera ends on
            // the third.
            vLat = item.getLat();
            vLng = item.getLng();
        }

        // Moves without animation, at zoom level 16.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(vLat, vLng),16));
    }
}
