/*
 * The address picker of the profile: a bottom list that steps from the provinces to the cities of
 * the tapped one and then to their regions (read from the app's address.json). Tapping a region
 * closes it and hands the three choices to the DataInterface; on the next show it starts again
 * from the provinces.
 */
package com.caldelia.location.publicview;

import android.content.Context;
import android.widget.TextView;

import com.caldelia.adapter.TextRowsAdapter;
import com.caldelia.entity.City;
import com.caldelia.entity.Province;
import com.caldelia.entity.Region;
import com.caldelia.location.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are plain strings: each level's objects become names, and a tap's position is mapped back
 * to the object at the same index of that level's list.
 */
public class AddressDialog extends PickerBottomDialog<String> {

    public interface DataInterface {
        void getData(Province province, City city, Region region);
    }

    /**
     * While this is null a region tap still closes the dialog, but the choice is passed to no one.
     */
    private DataInterface dataInterface;
    private final List<Province> provinces;
    /**
     * province and city track the level: both null means provinces are listed, only city null
     * means cities, both set means regions.
     */
    private Province province;
    private City city;

    public AddressDialog(Context context) {
        // The adapter starts empty and shows each string unchanged; showLevel fills it.
        super(context, "", new TextRowsAdapter<String>(context, new ArrayList<>()) {
            @Override
            protected String name(String item) {
                return item;
            }
        });
        // Read once per dialog; every show reuses this list.
        provinces = read(context);
        musicAdapter.setOnItemClickListener((view, position) -> {
            // E.g. a first tap at position 2 keeps provinces.get(2) and lists its cities; a tap at
            // 0 then keeps that province's first city and lists its regions.
            if (province == null) {
                province = provinces.get(position);
                showLevel("选择城市", province.getCitys());
            } else if (city == null) {
                city = province.getCitys().get(position);
                showLevel("选择区县", city.getRegions());
            } else {
                // Dismissed before the callback runs, so the callback sees a closed dialog.
                dismiss();
                if (dataInterface != null) {
                    dataInterface.getData(province, city, city.getRegions().get(position));
                }
            }
        });
    }

    @Override
    public void show() {
        // Both choices are cleared so a reopened dialog starts at provinces even after a finished
        // pick or an early close.
        province = null;
        city = null;
        showLevel("选择省份", provinces);
        super.show();
    }

    private void showLevel(String title, List<?> items) {
        ((TextView) findViewById(R.id.picker_title)).setText(title);
        List<String> names = new ArrayList<>();
        // Anything that is neither a Province nor a City is cast to Region.
        for (Object item : items) {
            names.add(item instanceof Province ? ((Province) item).getName()
                    : item instanceof City ? ((City) item).getName() : ((Region) item).getName());
        }
        setData(names, -1);
    }

    private static List<Province> read(Context context) {
        // try-with-resources closes the reader, which decodes the asset as UTF-8.
        try (Reader in = new InputStreamReader(context.getAssets().open("address.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, new TypeToken<List<Province>>() {}.getType());
        } catch (IOException e) {
            // A read error gives an empty list, so the dialog opens with no provinces.
            return new ArrayList<>();
        }
    }

    public void setDataInterface(DataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }
}
