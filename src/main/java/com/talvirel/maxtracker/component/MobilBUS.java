/*
 * Keeps a lazily created, process-wide instance over a static car list, a guard map and a category
 * number. GPSService refills the car list, and initGuard copies guard membership onto each car.
 */
package com.talvirel.maxtracker.component;

import com.talvirel.maxtracker.component.entitas.MobilGS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MobilBUS {

    private static MobilBUS mobilBUS = null;
    private static int nCategori;
    private static Map<String,String> vaGuard;
    private static ArrayList<MobilGS> vaMobil;
    private MobilBUS(){
    }

    public static MobilBUS getInstance(){

        if(mobilBUS==null){
            mobilBUS = new MobilBUS();
            vaMobil = new ArrayList<>();
            vaGuard = new HashMap<>();
        }

        return mobilBUS;
    }

    /**
     * Drops only the instance. The next getInstance makes a new, empty list and map, code holding
     * the old list keeps it, and nCategori keeps its value.
     */
    public static void setNull(){
        mobilBUS = null;
    }

    public ArrayList<MobilGS> getVaMobil() {
        return vaMobil;
    }

    public Map<String,String> getListGuard(){
        return vaGuard;
    }

    public void initGuard(){
        // A car whose id is a key in vaGuard is marked guarded, and every other car is unmarked.
        // If either collection is empty, the existing flags stay as they are.
        if(vaGuard.size()>0 && vaMobil.size()>0){
            for(int i=0;i<vaMobil.size();i++){
                if(vaGuard.get(vaMobil.get(i).getId())!=null){
                    vaMobil.get(i).setGuard(true);
                }else{
                    vaMobil.get(i).setGuard(false);
                }
            }
        }
    }

    public int getnCategori() {
        return nCategori;
    }

    public void setnCategori(int nCategori) {
        MobilBUS.nCategori = nCategori;
    }
}
