// Stand-in for the Places SDK's AutocompleteActivity: a text field searched through Android's Geocoder; the chosen place is the result.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private final List<Address> found = new ArrayList<>();
    private ArrayAdapter<String> names;
    private Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geocoder = new Geocoder(this, Locale.getDefault());
        EditText query = new EditText(this);
        query.setId(android.R.id.edit);
        query.setHint("Search");
        query.setSingleLine();
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Searches only when the keyboard's search action fires, not as the user types, unlike the
        // Places SDK.
        query.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> choose(found.get(position)));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    public Geocoder getGeocoder() {
        return geocoder;
    }

    private void search(String text) {
        // Matches come from the platform Geocoder, up to five; from API 33 its callback runs off
        // the UI thread, hence runOnUiThread.
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(text, 5, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) { runOnUiThread(() -> show(addresses)); }

                @Override
                public void onError(String message) { runOnUiThread(() -> fail(message)); }
            });
        } else {
            try {
                show(geocoder.getFromLocationName(text, 5));
            } catch (IOException e) {
                fail(e.getMessage());
            }
        }
    }

    private void show(List<Address> addresses) {
        found.clear();
        names.clear();
        for (Address a : addresses) {
            found.add(a);
            names.add(name(a));
        }
    }

    private static String name(Address a) {
        return a.getFeatureName() != null ? a.getFeatureName() : a.getAddressLine(0);
    }

    private void choose(Address a) {
        List<String> fields = Arrays.asList(getIntent().getStringArrayExtra("fields"));
        Intent data = new Intent();
        // The place ID is the coordinates to six decimals, not a Places ID.
        if (fields.contains("ID")) data.putExtra("id", String.format(Locale.US, "%.6f,%.6f", a.getLatitude(), a.getLongitude()));
        if (fields.contains("NAME")) data.putExtra("name", name(a));
        if (fields.contains("LAT_LNG")) data.putExtra("lat", a.getLatitude()).putExtra("lng", a.getLongitude());
        setResult(RESULT_OK, data);
        finish();
    }

    private void fail(String message) {
        setResult(RESULT_ERROR, new Intent().putExtra("status", new Status(CommonStatusCodes.ERROR, message)));
        finish();
    }
}
