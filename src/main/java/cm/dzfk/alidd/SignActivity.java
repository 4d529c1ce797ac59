/*
 * Displays the activity_sign layout and keeps BaseActivity's view setup unchanged, with no
 * handlers or data of its own.
 */
package cm.dzfk.alidd;

import android.os.Bundle;

import cm.dzfk.alidd.base.BaseActivity;

public class SignActivity extends BaseActivity {
    @Override
    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_sign);
    }

    @Override
    public void initViews() {
        super.initViews();
    }
}
