/*
 * Shows a screen of tappable rows under a shared title bar, sets the title from a string resource,
 * and closes when the back arrow is tapped.
 */
package cm.dzfk.alidd;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.base.BaseActivity;

public class DSQActivity extends BaseActivity{

    @Override
    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_dsq);
    }

    @Override
    public void initViews() {
        super.initViews();
        // titleText must already be bound by the time this runs, or this line throws.
        titleText.setText(R.string.dengshiquan);
    }

    @Override
    @OnClick({R.id.title_back, R.id.title_text, R.id.title_clear, R.id.shangwuhezhuo, R.id.join, R.id.changjiaruzhu, R.id.contact, R.id.wenlianjianjie, R.id.activity_dsq})
    public void onClick(View view) {
        // All nine bound ids reach this method, but only title_back has a case. A tap on any other
        // row, or on the root layout, matches nothing and does nothing.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * These fields are package-private so the binder in the same package can assign them.
     */
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_clear)
    TextView titleClear;
    @Bind(R.id.shangwuhezhuo)
    LinearLayout shangwuhezhuo;
    @Bind(R.id.join)
    LinearLayout join;
    @Bind(R.id.changjiaruzhu)
    LinearLayout changjiaruzhu;
    @Bind(R.id.contact)
    LinearLayout contact;
    @Bind(R.id.wenlianjianjie)
    LinearLayout wenlianjianjie;
    @Bind(R.id.activity_dsq)
    LinearLayout activityDsq;

}
