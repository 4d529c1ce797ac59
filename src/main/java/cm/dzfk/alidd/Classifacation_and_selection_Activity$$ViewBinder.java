/*
 * Binds the activity's views to its fields by resource ID and sends taps on the back button to the
 * activity's onClick. bind fills each field from the given source, and unbind sets them back to
 * null.
 */
package cm.dzfk.alidd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Classifacation_and_selection_Activity$$ViewBinder<T extends Classifacation_and_selection_Activity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if btn_back is absent, so a layout missing
        // any of these IDs stops binding instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // The debouncing listener ignores a tap that follows too closely on an earlier one, so a
        // quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
        view = finder.findRequiredView(source, R.id.rl_loding, "field 'rlLoding'");
        target.rlLoding = finder.castView(view, R.id.rl_loding, "field 'rlLoding'");
        view = finder.findRequiredView(source, R.id.img_nonetwork, "field 'imgNonetwork'");
        target.imgNonetwork = finder.castView(view, R.id.img_nonetwork, "field 'imgNonetwork'");
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listener stays attached to the back button
        // view.
        target.btnBack = null;
        target.listview = null;
        target.gridview = null;
        target.rlLoding = null;
        target.imgNonetwork = null;
        target.layout = null;
    }
}
