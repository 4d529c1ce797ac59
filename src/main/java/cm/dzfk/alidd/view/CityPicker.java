/*
 * Builds three NumberPicker wheels side by side and cascades them. Choosing a province refills the
 * city wheel from the area1 map, which in turn refills the county wheel from area2, and both start
 * at index zero. The cities and counties fields hold the lists currently shown, so getCity_string
 * and getCity_code read names and ids at the wheels' positions. An empty level shows one blank row
 * and yields an empty string.
 */
package cm.dzfk.alidd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cm.dzfk.alidd.utils.Cityinfo;
import cm.dzfk.alidd.utils.FileUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省市区三级联动: three wheels (province, city, county) filled from assets/area.json, where
 * area0 is the list of provinces, area1 maps a province id to its cities and area2 maps a city id
 * to its counties; each entry is {"id": "...", "city_name": "..."}.
 */
public class CityPicker extends LinearLayout {

    private final NumberPicker provincePicker, cityPicker, counyPicker;
    private final List<Cityinfo> province_list;
    private final HashMap<String, List<Cityinfo>> city_map, couny_map;
    private List<Cityinfo> cities, counties;

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String area = FileUtil.readAssets(context, "area.json");
        JSONParser parser = new JSONParser();
        province_list = parser.getJSONParserResult(area, "area0");
        city_map = parser.getJSONParserResultArray(area, "area1");
        couny_map = parser.getJSONParserResultArray(area, "area2");
        provincePicker = addPicker();
        cityPicker = addPicker();
        counyPicker = addPicker();
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectProvince(newVal);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectCity(newVal);
            }
        });
        fill(provincePicker, province_list);
        // Cascades the initial fill so the city and county wheels match the first province.
        selectProvince(0);
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        // Blocks focus on the wheel's inner text field, so the keyboard does not open for typed
        // input.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 splits the row into three equal columns.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void selectProvince(int index) {
        cities = children(city_map, province_list, index);
        fill(cityPicker, cities);
        // A programmatic reset of the city wheel does not fire onValueChange, so the counties are
        // refreshed here explicitly.
        selectCity(0);
    }

    private void selectCity(int index) {
        counties = children(couny_map, cities, index);
        fill(counyPicker, counties);
    }

    private static List<Cityinfo> children(HashMap<String, List<Cityinfo>> map, List<Cityinfo> parents, int index) {
        // An index past the list, such as the blank row of an empty level, or an id with no map
        // entry gives an empty list instead of null.
        List<Cityinfo> list = index < parents.size() ? map.get(parents.get(index).getId()) : null;
        return list != null ? list : new ArrayList<Cityinfo>();
    }

    private static void fill(NumberPicker picker, List<Cityinfo> list) {
        // There is at least one slot, so an empty level still shows a blank row; names[0] is
        // overwritten when the list has items.
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getCity_name();
        }
        // Displayed values are cleared before the range changes, because NumberPicker checks the
        // old array against the new max and can throw when a longer list follows a shorter one.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private static String name(List<Cityinfo> list, NumberPicker picker) {
        // A position past the list, which is the blank row, gives an empty name.
        return picker.getValue() < list.size() ? list.get(picker.getValue()).getCity_name() : "";
    }

    /** The chosen names as "省,市,区". */
    public String getCity_string() {
        return name(province_list, provincePicker) + "," + name(cities, cityPicker) + "," + name(counties, counyPicker);
    }

    /** The codes (area.json ids) of the chosen names as "省,市,区". */
    public String getCity_code() {
        return code(province_list, provincePicker) + "," + code(cities, cityPicker) + "," + code(counties, counyPicker);
    }

    private static String code(List<Cityinfo> list, NumberPicker picker) {
        return picker.getValue() < list.size() ? list.get(picker.getValue()).getId() : "";
    }

    /** Reads one level of area.json. */
    public static class JSONParser {

        /** The list under key, e.g. the provinces under "area0". */
        public List<Cityinfo> getJSONParserResult(String json, String key) {
            Gson gson = new Gson();
            // Parses the whole file, takes the member under key, and converts it to a list of
            // Cityinfo through a captured generic type.
            return gson.fromJson(gson.fromJson(json, JsonObject.class).get(key), new TypeToken<List<Cityinfo>>() {
            }.getType());
        }

        /** The parent id -> children map under key, e.g. the cities under "area1". */
        public HashMap<String, List<Cityinfo>> getJSONParserResultArray(String json, String key) {
            Gson gson = new Gson();
            // Same as above, except the member is an object whose keys are parent ids and whose
            // values are child lists.
            return gson.fromJson(gson.fromJson(json, JsonObject.class).get(key), new TypeToken<HashMap<String, List<Cityinfo>>>() {
            }.getType());
        }
    }
}
