/*
 * Shows the activity_serv_center screen with a recoloured title bar and answers three taps. Back
 * closes it, the call icon dials a fixed number through the inherited Call, and the agreement text
 * opens WebActivity on the agreement page.
 */
package cm.dzfk.alidd;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;

public class ServCenterActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_clear)
    TextView titleClear;
    @Bind(R.id.imageView4)
    ImageView imageView4;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.zhigong)
    ImageView zhigong;
    @Bind(R.id.danbao)
    ImageView danbao;
    @Bind(R.id.zhijian)
    ImageView zhijian;
    @Bind(R.id.tiyan)
    ImageView tiyan;
    @Bind(R.id.Linzi)
    LinearLayout Linzi;
    @Bind(R.id.call)
    ImageView call;
    @Bind(R.id.show_xieyi)
    TextView showXieyi;
    @Bind(R.id.activity_serv_center)
    RelativeLayout activityServCenter;
    private RelativeLayout rlTitle;

    @Override
    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_serv_center);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleText.setText(R.string.fuwu);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        // rl_title has no bound field, so it is found with plain findViewById and recoloured after
        // super.initViews.
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
    }

    @Override
    @OnClick({R.id.title_back, R.id.call, R.id.show_xieyi})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.call:
                Call("0000-00000000");
                break;
            case R.id.show_xieyi:
                Bundle bu = new Bundle();
                // The page URL carries the user's access token, the androidId read from a fresh
                // ApiManager, and data_from=android. The url and title keys match what
                // WebActivity.initViews reads.
                bu.putString("url", Constants.ARGREEMENT_URL+"&access_token="+ AliddApplication.instence.userinfo.getData().getAccess_token()+"&user_code="+ new ApiManager(this).androidId+"&data_from=android");
                bu.putString("title", "服务协议");
                intent(WebActivity.class, bu);
                break;
        }
    }
}
