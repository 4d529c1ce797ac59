package cm.dzfk.alidd.model;

/**
 * Declares an empty public class; its instances hold no data or behavior.
 */
public class XY_Good_in_stock_fragment_type_model {
}
