/*
 * Lazily created page whose onCreateViewLazy only calls the LazyFragment version and sets no
 * layout of its own.
 */
package cm.dzfk.alidd.fragment;

import android.os.Bundle;

import xy_pagerindicator.fragment.LazyFragment;

public class XY_Good_in_stock_page_fragment extends LazyFragment {
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
    }
}
