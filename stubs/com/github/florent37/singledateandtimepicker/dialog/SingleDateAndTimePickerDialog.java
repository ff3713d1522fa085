// Stand-in for florent37's SingleDateAndTimePickerDialog: a plain dialog of Android date and time pickers that hands the chosen Date to its listener.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Date;
import java.util.GregorianCalendar;

public class SingleDateAndTimePickerDialog {
    public interface Listener {
        void onDateSelected(Date date);
    }

    public static class Builder {
        private final Context context;
        private boolean bottomSheet, displayYears = true;
        private String title;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bottomSheet() { bottomSheet = true; return this; }
        public Builder title(String title) { this.title = title; return this; }
        /**
         * The flag is stored but never read in this stub, so the date picker always offers years;
         * in the library, false hides the year wheel.
         */
        public Builder displayYears(boolean displayYears) { this.displayYears = displayYears; return this; }
        public Builder listener(Listener listener) { this.listener = listener; return this; }

        public void display() {
            DatePicker date = new DatePicker(context);
            TimePicker time = new TimePicker(context);
            time.setIs24HourView(true);
            LinearLayout pickers = new LinearLayout(context);
            pickers.setOrientation(LinearLayout.VERTICAL);
            pickers.addView(date);
            pickers.addView(time);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(pickers);
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(scroll)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (listener != null) listener.onDateSelected(new GregorianCalendar(date.getYear(), date.getMonth(),
                                date.getDayOfMonth(), time.getCurrentHour(), time.getCurrentMinute()).getTime());
                    })
                    .setNegativeButton(android.R.string.cancel, null).create();
            if (bottomSheet) dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }
}
