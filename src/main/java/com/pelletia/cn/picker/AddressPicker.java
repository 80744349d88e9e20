/*
 * Dialog of three linked lists for picking province, city and county from the parsed area tree. A
 * click re-chooses at that level, which refills and resets every level below it. The three current
 * choices live in fields and are passed to the listener after the dialog is dismissed through the
 * confirm view.
 */
package com.pelletia.cn.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelletia.cn.R;

import java.util.ArrayList;

/**
 * Province, city and county side by side, the first of each chosen at the start; 确定 hands the
 * three chosen areas over.
 */
public class AddressPicker extends Dialog implements AdapterView.OnItemClickListener {
    private ListView provinceList, cityList, countyList;
    private ArrayList<Area> provinces;
    /**
     * Current choices; the city must belong to the province and the county to the city, which
     * choose keeps true by resetting lower levels.
     */
    private Area province, city, county;

    public AddressPicker(Context context, ArrayList<Area> provinces, final AddressInitTask.OnAddressResultListener listener) {
        super(context);
        this.provinces = provinces;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_picker);
        provinceList = (ListView) findViewById(R.id.list_picker_province);
        cityList = (ListView) findViewById(R.id.list_picker_city);
        countyList = (ListView) findViewById(R.id.list_picker_county);
        provinceList.setOnItemClickListener(this);
        cityList.setOnItemClickListener(this);
        countyList.setOnItemClickListener(this);
        fill(provinceList, provinces);
        // Sets all three choices at once, since choosing a province cascades down to its first
        // city and that city's first county.
        choose(provinceList, 0);
        findViewById(R.id.txt_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional; dismiss runs either way.
                if (listener != null) listener.onResult(province, city, county);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        choose((ListView) parent, position);
    }

    /**
     * Choosing province 2 sets province, fills cities and chooses city 0, which fills counties and
     * chooses county 0; choosing a city resets only the county; choosing a county changes nothing
     * else.
     */
    private void choose(ListView listView, int position) {
        listView.setItemChecked(position, true);
        if (listView == provinceList) {
            province = provinces.get(position);
            fill(cityList, province.cities);
            choose(cityList, 0);
        } else if (listView == cityList) {
            city = province.cities.get(position);
            fill(countyList, city.counties);
            choose(countyList, 0);
        } else {
            county = city.counties.get(position);
        }
    }

    private void fill(ListView listView, ArrayList<Area> areas) {
        // The adapter labels rows with Area.toString, which is why Area returns its name.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, areas));
    }

    /**
     * A province (with its cities), a city (with its counties) or a county, as in raw/area.json.
     */
    public static class Area {
        /**
         * Filled by Gson from matching JSON keys; cities is read only on provinces and counties
         * only on cities.
         */
        private String areaId;
        private String areaName;
        private ArrayList<Area> cities;
        private ArrayList<Area> counties;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        @Override
        public String toString() {
            return areaName;
        }
    }
}
