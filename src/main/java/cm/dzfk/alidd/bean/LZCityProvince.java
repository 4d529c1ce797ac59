package cm.dzfk.alidd.bean;

/**
 * One province of the city list. None of its fields is read.
 */
public class LZCityProvince {
}
