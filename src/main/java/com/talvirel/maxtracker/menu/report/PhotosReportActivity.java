/*
 * Shows the photos of one car for a date range in a two-column grid. TravelReportActivity starts
 * it with "idcar", "cDate1" and "cDate2" extras, and onCreate wires the grid to listPhotos before
 * calling loadData, which posts those values to the photos URL. The response callback parses a
 * JSON array of PhotosGS into the same list the adapter holds, so refilling listPhotos in place
 * and notifying is what updates the grid. A progress bar covers the request and is hidden on both
 * finish and cancel.
 */
package com.talvirel.maxtracker.menu.report;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.adapter.PhotosGridAdapter;
import com.talvirel.maxtracker.component.entitas.PhotosGS;
import com.talvirel.maxtracker.databinding.ActivityPhotosReportBinding;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PhotosReportActivity extends AppCompatActivity {

    ActivityPhotosReportBinding mView;
    Gson gson;
    FuncApp funcApp;
    PhotosGridAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so its contents are replaced in place; assigning a new
     * list to this field would leave the grid showing the old one.
     */
    ArrayList<PhotosGS> listPhotos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.activity_photos_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Photos Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listPhotos = new ArrayList<>();
        mAdapter = new PhotosGridAdapter(listPhotos);
        funcApp = new FuncApp();
        gson = new Gson();
        // Two columns per row; setHasFixedSize tells RecyclerView that item changes do not resize
        // the view itself.
        mView.rvData.setLayoutManager(new GridLayoutManager(this, 2));
        mView.rvData.setHasFixedSize(true);
        mView.rvData.setAdapter(mAdapter);

        // Runs once per creation, so the list is fetched again each time the activity is
        // recreated.
        loadData();
    }

    private void loadData() {
        Map<String, String> vaData = new HashMap<>();
        // Each extra carries only a day, so the start becomes that day's first second and the end
        // its last: cDate1 D and cDate2 E give "D 00:00:00" to "E 23:59:59", which covers both end
        // days in full.
        vaData.put("idcar", getIntent().getStringExtra("idcar"));
        vaData.put("datetimeawal", getIntent().getStringExtra("cDate1") + " 00:00:00");
        vaData.put("datetimeakhir", getIntent().getStringExtra("cDate2") + " 23:59:59");

        funcApp.showProgressBar(PhotosReportActivity.this, "Getting data...");
        FuncApp.showLog("Tomo request " + gson.toJson(vaData));

        FuncHTTP.sendRequest req = new FuncHTTP.sendRequest(getApplicationContext(), vaData, Config.HTTP_URL_LOADPHOTOS, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
            @Override
            public void onFinish(String cResponse, VolleyError error) {
                FuncApp.showLog("Data GPRS tas " + cResponse);
                funcApp.hideProgressBar();

                // A null body means the request failed, and error then supplies the dialog text.
                if (cResponse != null) {
                    // TypeToken keeps the generic element type, so Gson builds PhotosGS objects
                    // rather than plain maps.
                    Type type = new TypeToken<ArrayList<PhotosGS>>() {}.getType();
                    ArrayList<PhotosGS> _list;
                    try {
                        _list = gson.fromJson(cResponse, type);
                    } catch (JsonSyntaxException e) {
                        // Any other body, such as a warning text, fails as an unreadable list does.
                        _list = null;
                    }
                    // Gson can return null for a body such as an empty one, so a null result and
                    // an unparsable one both end in the same failure toast.
                    if (_list != null) {
                        listPhotos.clear();
                        // An empty array still clears the list, but it shows a toast instead of
                        // notifying the adapter.
                        if (_list.size() > 0) {
                            listPhotos.addAll(_list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            FuncApp.showToast("Data tidak ditemukan", getApplicationContext());
                        }
                    } else {
                        FuncApp.showToast("Gagal memuat daftar mobil", getApplicationContext());
                    }
                } else {
                    // The click handler is empty: the dialog only reports the error, and nothing
                    // is retried.
                    new FuncApp.OkNoDialog(PhotosReportActivity.this, null, FuncHTTP.getReadableErrorMsg(error), null, "OK").setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
                        @Override
                        public void onClick(Boolean isOKButton) {
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
                funcApp.hideProgressBar();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow closes the activity; both paths return true, so every item counts as
        // handled.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return true;
    }
}
