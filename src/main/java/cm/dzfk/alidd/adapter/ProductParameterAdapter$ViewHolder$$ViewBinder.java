/*
 * Binds the parameter_title and parameter_value views found under source to the holder's two
 * TextView fields; findRequiredView throws an error naming the field if either id is absent.
 * unbind sets both fields back to null, so the holder no longer references the views.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class ProductParameterAdapter$ViewHolder$$ViewBinder<T extends cm.dzfk.alidd.adapter.ProductParameterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parameter_title, "field 'parameterTitle'");
    target.parameterTitle = finder.castView(view, R.id.parameter_title, "field 'parameterTitle'");
    view = finder.findRequiredView(source, R.id.parameter_value, "field 'parameterValue'");
    target.parameterValue = finder.castView(view, R.id.parameter_value, "field 'parameterValue'");
  }

  @Override public void unbind(T target) {
    target.parameterTitle = null;
    target.parameterValue = null;
  }
}
