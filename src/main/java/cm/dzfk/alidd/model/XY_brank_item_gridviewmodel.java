package cm.dzfk.alidd.model;

/**
 * Declares a public class with no members; instances hold no data at all.
 */
public class XY_brank_item_gridviewmodel {
}
