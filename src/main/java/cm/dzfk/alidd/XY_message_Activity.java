/*
 * Shows the list of message types for the signed-in user, fetched from the server's Message
 * endpoint with the user's access token. ButterKnife fills the status views, and intviews finds
 * the title, close button and list. http() checks the network and then calls getmessage(). The
 * reply is parsed with Gson and its items are appended to the list the adapter shows. A loading,
 * no-network or no-data panel inside rlLodinglayout covers the list until items arrive. Tapping an
 * item opens XY_message_details_activity with that type's id and name.
 */
package cm.dzfk.alidd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.adapter.XY_message_adapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.model.XY_message_model;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.Isnetwork;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class XY_message_Activity extends Activity {

    @Bind(R.id.rl_nodata)
    RelativeLayout rlNodata;//没有数据
    @Bind(R.id.img_nonetwork)
    ImageView imgNonetwork;//没有网络
    @Bind(R.id.rl_loding)
    LinearLayout rlLoding;//加载中
    /**
     * Overlay that covers the list; it holds the spinner, the no-network panel and the no-data
     * panel.
     */
    @Bind(R.id.rl_lodinglayout)
    LinearLayout rlLodinglayout;//加载中
    @Bind(R.id.img_loding)
    ImageView imgLoding;//加载中的圈圈
    @Bind(R.id.rl_nonetwork)
    LinearLayout rlNonetwork;//没有网络
    private ImageButton btn_close;//退出
    private ListView listView;
    private XY_message_model model;
    private List<XY_message_model.XY_message_model1> list;//列表
    private XY_message_adapter adapter;//adapter
    private RelativeLayout rlTitle;
    /**
     * access_token is read from the application's user info each time getmessage() runs.
     */
    private String user_code = "", access_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_message_activity);
        // bind must run before Loding and http(), which use the bound views.
        ButterKnife.bind(this);
        intviews();
        Loding();
        setadapter();
        onclick();
        http();
    }

    private void http() {
        // The retry for the no-network state is the tap handler on imgNonetwork, set in Loding.
        if (!Isnetwork.isNetworkAvailable(this)) {
            rlLodinglayout.setVisibility(View.VISIBLE);
            rlNonetwork.setVisibility(View.VISIBLE);
            rlLoding.setVisibility(View.GONE);
            rlNodata.setVisibility(View.GONE);
        } else {
            rlLodinglayout.setVisibility(View.VISIBLE);
            rlNonetwork.setVisibility(View.GONE);
            rlLoding.setVisibility(View.VISIBLE);
            rlNodata.setVisibility(View.GONE);
            getmessage();
        }
    }

    //业务逻辑
    private void onclick() {
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳转
                startActivity(new Intent(XY_message_Activity.this, XY_message_details_activity.class).putExtra("type", list.get(i).getType_id()).putExtra("name", list.get(i).getType_name()));
            }
        });
    }


    //加载状态view
    private void Loding() {
        //加载框
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        // A LinearInterpolator keeps the animation's rate constant instead of easing in and out.
        animation.setInterpolator(lin);
        imgLoding.setAnimation(animation);
        //加载框隐藏显示
        rlLodinglayout.setVisibility(View.VISIBLE);
        rlNonetwork.setVisibility(View.GONE);
        rlLoding.setVisibility(View.VISIBLE);
        rlNodata.setVisibility(View.GONE);
        imgNonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                http();
            }
        });
    }

    private void intviews() {
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        btn_close = (ImageButton) findViewById(R.id.close);
        listView = (ListView) findViewById(R.id.listview);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        // The same list instance is handed to the adapter in setadapter, so it must be created
        // before that call.
        list = new ArrayList<>();
    }

    private void setadapter() {
        adapter = new XY_message_adapter(this, list);
        listView.setAdapter(adapter);
    }


    //获取消息类型列表
    private void getmessage() {
        // The request depends on user info already being held by AliddApplication.
        access_token = AliddApplication.instence.userinfo.getData().getAccess_token();
        String url = Constants.SERVIER_URL + "Message&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        listkey.add("access_token");
        List<String> listvalue = new ArrayList<>();
        // Keys and values pair by index: a=type and access_token=<token>.
        listvalue.add("type");
        listvalue.add(access_token);

        new ApiManager(this, url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("sdsdssdsd", response.get().toString());
                if (response != null) {
                    try {
                        //模型加载
                        Gson gson = new Gson();
                        model = gson.fromJson(response.get().toString(), XY_message_model.class);
                        if (model.getError() == 0) {
                            // With error 0 but no items, the no-data view replaces the spinner.
                            if (model.getData() != null && model.getData().size() > 0) {
                                // Items are appended and the list is not cleared here.
                                list.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                                // With items present, the whole overlay is hidden to reveal the
                                // list.
                                rlLodinglayout.setVisibility(View.GONE);
                                rlNonetwork.setVisibility(View.GONE);
                                rlLoding.setVisibility(View.GONE);
                                rlNodata.setVisibility(View.GONE);
                            } else {
                                // rlLodinglayout stays visible, so the no-data panel shows inside
                                // the overlay in place of the spinner.
                                rlLoding.setVisibility(View.GONE);
                                rlNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rlLodinglayout.setVisibility(View.VISIBLE);
                            rlNonetwork.setVisibility(View.GONE);
                            rlLoding.setVisibility(View.GONE);
                            rlNodata.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // An empty or unparsable body is shown as a failed request, with its retry.
                        onFailed(what, null, null, e, 0, 0);
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A failure shows the no-network panel, whose image reruns http() when tapped.
                rlLodinglayout.setVisibility(View.VISIBLE);
                rlNonetwork.setVisibility(View.VISIBLE);
                rlLoding.setVisibility(View.GONE);
                rlNodata.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The generated ViewBinder routes taps on img_loding and rl_loding to this method.
     */
    @OnClick({R.id.img_loding, R.id.rl_loding})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


}
