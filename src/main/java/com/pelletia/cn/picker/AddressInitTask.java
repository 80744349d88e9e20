/*
 * Parses the area tree from a raw JSON resource on a background thread, then opens the address
 * picker on the main thread with the result. The listener, set before execute, is passed to the
 * picker.
 */
package com.pelletia.cn.picker;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelletia.cn.R;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the areas from raw/area.json off the main thread, then shows the address picker.
 */
public class AddressInitTask extends AsyncTask<Void, Void, ArrayList<AddressPicker.Area>> {
    private Activity activity;
    private OnAddressResultListener listener;

    public AddressInitTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * May stay null; the picker then closes on confirm without reporting anything.
     */
    public void setOnAddressResultListener(OnAddressResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<AddressPicker.Area> doInBackground(Void... params) {
        // Read as UTF-8, and Gson maps the JSON array straight into Area objects by field name.
        InputStreamReader reader = new InputStreamReader(activity.getResources().openRawResource(R.raw.area), StandardCharsets.UTF_8);
        return new Gson().fromJson(reader, new TypeToken<ArrayList<AddressPicker.Area>>() {
        }.getType());
    }

    @Override
    protected void onPostExecute(ArrayList<AddressPicker.Area> areas) {
        // Skipped if the activity is finishing, since a dialog cannot be shown over it.
        if (!activity.isFinishing()) new AddressPicker(activity, areas, listener).show();
    }

    public interface OnAddressResultListener {
        void onResult(AddressPicker.Area province, AddressPicker.Area city, AddressPicker.Area county);
    }
}
