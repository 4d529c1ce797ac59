/*
 * Form for adding one shipping address or updating an existing one on the server. The list screen
 * opens it with a consignee_id extra to update that entry or without one to add, and onClick reads
 * that extra on each tap. The city picker dialog stores province, city and county codes in area
 * and shows the place name; saving checks three required fields, posts every field, and closes the
 * screen when the server replies with error 0, which lets the list reload in its onRestart.
 */
package cm.dzfk.alidd.activity.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.view.CityPicker;
import cm.dzfk.alidd.view.CusDialog;

import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.rest.Response;

import java.util.Arrays;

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
    //省市区编号，没选时不发送
    private String[] area = new String[3];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_address);
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * 新增地址，或者修改列表传来的 consignee_id 那一个
     */
    @OnClick({R.id.address_title_left_back, R.id.select_address_text, R.id.save_address})
    public void onClick(View view) {
        // Null when the screen was opened to add an address; it then selects the add action on
        // save.
        String id = getIntent().getStringExtra("consignee_id");
        switch (view.getId()) {
            case R.id.address_title_left_back:
                finish();
                break;
            case R.id.select_address_text:
                // The picker lives in its own layout, is placed in a custom dialog and is read
                // only when the positive button is pressed.
                CusDialog cityDialog = new CusDialog(this);
                View picker = LayoutInflater.from(this).inflate(R.layout.lz_citipicker, null);
                final CityPicker cityPicker = (CityPicker) picker.findViewById(R.id.cp);
                cityDialog.setTitleText("城市选择");
                cityDialog.setCustomView(picker);
                cityDialog.setPositiveButton("sure", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // split with limit -1 keeps empty trailing parts, so the array always has
                        // one more entry than the code string has commas.
                        area = cityPicker.getCity_code().split(",", -1);
                        // Commas are removed from the visible name, so the parts show joined with
                        // no separator.
                        selectAddressText.setText(cityPicker.getCity_string().replace(",", ""));
                    }
                });
                cityDialog.show();
                break;
            case R.id.save_address:
                // Only name, phone and detail address must be non-empty; length 0 means the field
                // was left blank.
                if (nameEditText.length() == 0 || phoneEditText.length() == 0 || addressInforEdit.length() == 0) {
                    CommonUtils.showToast("请填写收货人、手机号码和详细地址");
                    break;
                }
                String beizhu = beizhuEdit.getText().toString();
                // Keys and values are two lists matched by position, eleven each; the action is
                // add when id is null and update otherwise, and an empty remark goes as null.
                new ApiManager(this, Constants.SERVIER_URL + "Consignee").getXBQPost(Arrays.asList("a", "access_token", "user_code", "consignee_id",
                        "consignee_name", "consignee_mobile", "consignee_address", "consignee_wuliu", "consignee_province", "consignee_city", "consignee_county"),
                        Arrays.asList(id == null ? "add" : "update", AliddApplication.instence.userinfo.getData().getAccess_token(), AliddApplication.instence.getCodeID(), id,
                                nameEditText.getText().toString(), phoneEditText.getText().toString(), addressInforEdit.getText().toString(),
                                beizhu.isEmpty() ? null : beizhu, area[0], area[1], area[2]), new HttpListener<String>() {
                            @Override
                            public void onSucceed(int what, Response<String> response) {
                                // The reply is parsed straight away with no catch, unlike the list
                                // screen's handler.
                                JSONObject json = JSONObject.parseObject(response.get());
                                if (json.getIntValue("error") == 0) {
                                    // Closing returns to the list screen, whose onRestart fetches
                                    // the list again.
                                    finish();
                                } else {
                                    // The server's errmsg text is shown as is.
                                    CommonUtils.showToast(json.getString("errmsg"));
                                }
                            }

                            @Override
                            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                                // A network failure only shows a toast and leaves the form filled
                                // so the user can try again.
                                CommonUtils.showToast("访问失败");
                            }
                        }, 0);
                break;
            default:
                break;
        }
    }
}
