// Stand-in for the Places SDK's Autocomplete: the Intent that opens AutocompleteActivity and what it hands back.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    private Autocomplete() {}

    public static Place getPlaceFromIntent(Intent data) {
        LatLng latLng = data.hasExtra("lat") ? new LatLng(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0)) : null;
        return new Place(data.getStringExtra("id"), data.getStringExtra("name"), latLng);
    }

    public static Status getStatusFromIntent(Intent data) {
        return data.getParcelableExtra("status");
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        /**
         * Unlike the Places SDK, nothing checks that Places was initialized.
         */
        public Intent build(Context context) {
            String[] names = new String[fields.size()];
            for (int i = 0; i < names.length; i++) names[i] = fields.get(i).name();
            // The mode extra is never read; both modes show the same full-screen search.
            return new Intent(context, AutocompleteActivity.class).putExtra("mode", mode.name()).putExtra("fields", names);
        }
    }
}
