/*
 * Puts off building a pager page until the page is visible. onCreateView returns an empty
 * FrameLayout and builds the content at once only if the user-visible hint is already true;
 * otherwise setUserVisibleHint builds it the first time the page is shown. isInit ensures one
 * build per view, and onDestroyView clears it so a recreated view is built again. setContentView
 * and findViewById work only on the content inside that frame.
 */
package xy_pagerindicator.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A page fragment that builds its content only when it is first shown: until then it is an
 * empty frame. Subclasses build it in onCreateViewLazy with setContentView and findViewById.
 */
public class LazyFragment extends Fragment {

    private LayoutInflater inflater;
    private FrameLayout layout;
    private View contentView;
    private Bundle savedInstanceState;
    private boolean isInit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        // Reset because a fragment can get a new view after onDestroyView, and each new frame
        // needs its own build.
        isInit = false;
        if (getUserVisibleHint()) {
            init();
        }
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // layout != null skips hints that arrive before onCreateView, such as those a pager
        // adapter sends early, or after onDestroyView; pages in that case are built in
        // onCreateView instead.
        if (isVisibleToUser && !isInit && layout != null) {
            init();
            // The start hook runs here because onStart has already passed for a page that becomes
            // visible by swiping.
            onFragmentStartLazy();
        }
    }

    private void init() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A page built during onCreateView gets its start hook here; pages built or shown later
        // get it from setUserVisibleHint.
        if (isInit && getUserVisibleHint()) {
            onFragmentStartLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        layout = null;
        contentView = null;
        isInit = false;
    }

    /** 第一次可见时创建内容. */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /** The content exists and the page is shown. */
    protected void onFragmentStartLazy() {
    }

    /**
     * Only valid between onCreateView and onDestroyView: layout and inflater are set in
     * onCreateView, and layout is null outside that span, which throws a NullPointerException.
     */
    public void setContentView(int layoutResID) {
        layout.removeAllViews();
        contentView = inflater.inflate(layoutResID, layout, false);
        layout.addView(contentView);
    }

    public View findViewById(int id) {
        // Searches only the lazily built content and returns null before setContentView has run.
        return contentView != null ? contentView.findViewById(id) : null;
    }
}
