package cm.dzfk.alidd.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the area lists of assets/area.json into the name lists the city picker shows. Each
 * getProvince/getCity/getCouny call returns the names of one level and keeps their region codes,
 * at the same positions, for the matching get..._list_code().
 */
public class CitycodeUtil {

    private static CitycodeUtil instance;
    private List<String> province_list_code = new ArrayList<>();
    private List<String> city_list_code = new ArrayList<>();
    private List<String> couny_list_code = new ArrayList<>();

    private CitycodeUtil() {
    }

    public static CitycodeUtil getSingleton() {
        if (instance == null) {
            instance = new CitycodeUtil();
        }
        return instance;
    }

    public List<String> getProvince(List<Cityinfo> provinces) {
        province_list_code.clear();
        return names(provinces, province_list_code);
    }

    /**
     * Cities of the province with the given code.
     */
    public List<String> getCity(HashMap<String, List<Cityinfo>> cityHashMap, String provincecode) {
        city_list_code.clear();
        return names(cityHashMap.get(provincecode), city_list_code);
    }

    /**
     * Counties of the city with the given code.
     */
    public List<String> getCouny(HashMap<String, List<Cityinfo>> cityHashMap, String citycode) {
        couny_list_code.clear();
        return names(cityHashMap.get(citycode), couny_list_code);
    }

    public List<String> getProvince_list_code() {
        return province_list_code;
    }

    public List<String> getCity_list_code() {
        return city_list_code;
    }

    public List<String> getCouny_list_code() {
        return couny_list_code;
    }

    private List<String> names(List<Cityinfo> areas, List<String> codes) {
        List<String> names = new ArrayList<>();
        if (areas != null) {
            for (Cityinfo area : areas) {
                names.add(area.getCity_name());
                codes.add(area.getId());
            }
        }
        return names;
    }
}
