/*
 * Holds the Data part of the city response: an int Count and a list of LZCityProvince entries,
 * matching the sample's Count and list keys.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

public class LZCityInfoData {

    public int Count;
    public List<LZCityProvince> list;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        // The parameter is lower-case count while the field is Count, so the plain assignment
        // needs no this.
        Count = count;
    }

    public List<LZCityProvince> getList() {
        return list;
    }

    public void setList(List<LZCityProvince> list) {
        this.list = list;
    }
}
