package cm.dzfk.alidd.utils;

/**
 * A province, city or county of assets/area.json: its region code and its name.
 */
public class Cityinfo {

    private String id;
    private String city_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
