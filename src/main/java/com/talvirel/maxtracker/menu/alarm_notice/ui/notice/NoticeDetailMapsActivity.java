/*
 * Screen that only shows the activity_notice_detail_maps layout and sets no listeners or data of
 * its own.
 */
package com.talvirel.maxtracker.menu.alarm_notice.ui.notice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvirel.maxtracker.R;

public class NoticeDetailMapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail_maps);
    }
}
