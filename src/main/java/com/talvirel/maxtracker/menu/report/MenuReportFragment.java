/*
 * Turns the report menu into a set of launch cards: a click on a card builds an Intent for one
 * report screen and starts it. The binding is inflated in onCreateView, and only afterwards, in
 * onActivityCreated, are the listeners attached, so that order keeps mView non-null when the cards
 * are wired. Diagram, list, command and bar screens all take the same "nJenis" extra, so a given
 * number only means something together with its target class. The travel and photo cards instead
 * share TravelReportActivity and differ by its "jenis" extra.
 */
package com.talvirel.maxtracker.menu.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.databinding.FragmentMenuReportBinding;

public class MenuReportFragment extends Fragment {
    /**
     * Binding for fragment_menu_report; its card fields are the click targets wired below, and it
     * is set only in onCreateView.
     */
    private FragmentMenuReportBinding mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mView = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_report, container, false);

        return mView.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fuel, temperature, battery and speed cards all open DiagramActivity, with nJenis 0, 1, 2
        // and 3 respectively.
        mView.crdFuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DiagramActivity.class);
                intent.putExtra("nJenis", 0);
                startActivity(intent);
            }
        });

        // No extra is sent, so TravelReportActivity reads "jenis" as its default 0 and runs as the
        // travel report.
        mView.crdTravelReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TravelReportActivity.class);
                startActivity(intent);
            }
        });

        mView.crdTemperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DiagramActivity.class);
                intent.putExtra("nJenis", 1);
                startActivity(intent);
            }
        });

        mView.crdBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DiagramActivity.class);
                intent.putExtra("nJenis", 2);
                startActivity(intent);
            }
        });

        // Door, PTO, engine hour, park and idle cards share ListReportActivity with nJenis 0 to 4;
        // this 0 selects within ListReportActivity and is unrelated to the 0 sent to
        // DiagramActivity.
        mView.crdDoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ListReportActivity.class);
                intent.putExtra("nJenis", 0);
                startActivity(intent);
            }
        });

        mView.crdPTO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ListReportActivity.class);
                intent.putExtra("nJenis", 1);
                startActivity(intent);
            }
        });

        mView.crdEngineHourReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ListReportActivity.class);
                intent.putExtra("nJenis", 2);
                startActivity(intent);
            }
        });

        mView.crdParkReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ListReportActivity.class);
                intent.putExtra("nJenis", 3);
                startActivity(intent);
            }
        });

        mView.crdIdleReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ListReportActivity.class);
                intent.putExtra("nJenis", 4);
                startActivity(intent);
            }
        });

        // Its nJenis 3 is a separate value from the park card's 3 and the speed card's 3, since
        // each goes to a different target class.
        mView.crdCommandReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommandReportActivity.class);
                intent.putExtra("nJenis", 3);
                startActivity(intent);
            }
        });

        // Mileage is the only card that opens DiagramBarReportActivity.
        mView.crdMiliage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DiagramBarReportActivity.class);
                intent.putExtra("nJenis", 0);
                startActivity(intent);
            }
        });

        mView.crdSpeedReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DiagramActivity.class);
                intent.putExtra("nJenis", 3);
                startActivity(intent);
            }
        });

        mView.crdFotoReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TravelReportActivity.class);
                // The key here is "jenis", not "nJenis", because that is the key
                // TravelReportActivity reads; any value other than 0 switches its title and its
                // process button to the photos report.
                intent.putExtra("jenis", 1);
                startActivity(intent);
            }
        });
    }
}
