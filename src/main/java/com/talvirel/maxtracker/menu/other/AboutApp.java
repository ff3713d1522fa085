/*
 * Shows the customer's address, email and phone, each read with Func.aCfg from a cached value
 * under its Config key. The toolbar back arrow, and any other menu item, is reported as handled;
 * only the back arrow closes the screen.
 */
package com.talvirel.maxtracker.menu.other;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.databinding.ActivityAboutAppBinding;
import com.talvirel.maxtracker.function.Func;

public class AboutApp extends AppCompatActivity {

    private ActivityAboutAppBinding mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_about_app);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each text view is filled once at creation, so a change to the cached values shows only
        // when the screen is opened again.
        mView.tvAlamat.setText(Func.aCfg(Config.CACHE_ALAMATCUSTOMER,getApplicationContext()));
        mView.tvEmail.setText(Func.aCfg(Config.CACHE_EMAIL,getApplicationContext()));
        mView.tvTelepon.setText(Func.aCfg(Config.CACHE_TELEPONCUS,getApplicationContext()));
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
}
