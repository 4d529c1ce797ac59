package cm.dzfk.alidd.activity.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.R;

/**
 * 修改地址界面
 */

public class AmendAddressActivity extends AppCompatActivity {

    @Bind(R.id.amend_addr_tishi)
    TextView amendAddrTishi;
    @Bind(R.id.name_editText)
    EditText nameEditText;
    @Bind(R.id.phone_editText)
    EditText phoneEditText;
    @Bind(R.id.select_address_text)
    TextView selectAddressText;
    @Bind(R.id.address_infor_edit)
    EditText addressInforEdit;
    @Bind(R.id.Email_edit)
    EditText EmailEdit;
    @Bind(R.id.beizhu_edit)
    EditText beizhuEdit;
    @Bind(R.id.save_address)
    Button saveAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_address);
        ButterKnife.bind(this);
    }

    /**
     * Every click falls through to the default branch, so back, picking a region and saving have
     * no effect yet.
     */
    @OnClick({R.id.address_title_left_back, R.id.select_address_text, R.id.save_address})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
