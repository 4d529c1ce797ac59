/*
 * Shows a two-pane picker: filter categories in a list on the left and the options of the selected
 * category in a grid on the right. Tapping an option opens XY_brank_Product_listActivity with the
 * option's id under a key chosen by the category. Loading runs as a chain: http checks the network
 * and requests brands, mhandler message 1 then requests categories, and message 0 fills the panes.
 * Worker threads parse each response and hand back to the main thread through mhandler. The lists
 * type and gridlist are shared by the adapters, listeners and handler, and they are changed in
 * place so the adapters keep seeing them.
 */
package cm.dzfk.alidd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.adapter.Selection_gridview_adapter;
import cm.dzfk.alidd.adapter.Selection_listview_adapter;
import cm.dzfk.alidd.model.selection_model;
import cm.dzfk.alidd.model.selection_pinpai_model;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.Isnetwork;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class Classifacation_and_selection_Activity extends Activity {

    @Bind(R.id.btn_back)
    Button btnBack;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.rl_loding)
    LinearLayout rlLoding;
    @Bind(R.id.img_nonetwork)
    ImageView imgNonetwork;
    @Bind(R.id.layout)
    RelativeLayout layout;
    private View view;
    /**
     * Brand response parsed on a worker thread and read by mhandler case 0. While it is null, no
     * brand entry is added to the left list.
     */
    private selection_pinpai_model  pinpaimodel;
    private Intent intent;
    /**
     * Replaces state only when the extra is present, so a launch without it keeps the default "0".
     */
    private void getintent() {
        intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("state") != null) {
                state = intent.getStringExtra("state");
            }
        }
    }

    /**
     * Index into type, as a string, of the category selected at launch; mhandler parses it with
     * Integer.valueOf, so it must be a decimal index, e.g. "2" selects the third entry.
     */
    private String state = "0";
    /**
     * Category name of the selected entry; the grid tap compares it with fixed names to pick the
     * extra key.
     */
    private String name = "";
    /**
     * Left list data, the same instance listadapter holds; categories are added first, then the
     * brand entry.
     */
    private List<selection_model.selection_model1> type;
    /**
     * Right grid data, the same instance gridadapter holds; it is cleared and refilled rather than
     * replaced.
     */
    private List<selection_model.selection_model2> gridlist;
    private Selection_listview_adapter listadapter;
    private Selection_gridview_adapter gridadapter;
    /**
     * MESSAGE and MESSAGETWO must match the literal case labels 0 and 1 in mhandler, which
     * switches on the numbers and not on these fields.
     */
    private int MESSAGE = 0;
    private int MESSAGETWO = 1;
    /**
     * These overlay views are found by findViewById in Loding rather than bound, so they stay null
     * until Loding runs.
     */
    private LinearLayout rl_lodinglayout;
    private LinearLayout rl__loding;
    private ImageView img_loding;
    private LinearLayout rl_nonetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_classifacation_and_selection_activity);
        // Binding must come before setadapter and onclick, which use listview and gridview. Loding
        // must come before http, which uses the overlay views. getintent sets state before
        // mhandler reads it.
        ButterKnife.bind(this);
        getintent();
        Loding();
        setadapter();
        onclick();
        http();

    }



    private void onclick() {

        //左边列表点击
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag before marking the tapped row, so one row is highlighted.
                for (int i = 0; i < type.size(); i++) {
                    type.get(i).setState(false);
                }
                type.get(position).setState(true);
                listadapter.notifyDataSetChanged();
                //更新右边表格
                if (gridlist != null && gridlist.size() > 0) {
                    // Clearing then adding keeps the list the adapter holds; assigning a new list
                    // would leave the grid showing the old options.
                    gridlist.clear();
                }
                // E.g. tapping row 1 replaces the grid with the sub_data of type[1].
                gridlist.addAll(type.get(position).getSub_data());
                gridadapter.notifyDataSetChanged();
                // name decides which extra key the grid tap sends. Before any row is tapped, name
                // is that of the entry state selects.
                name = type.get(position).getCategory_name();


            }
        });
        //右边表格点击
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Key by category name: 品牌 gives brand_id, 风格 product_style, 类型 product_type, 灯体材料
                // product_material, and any other name product_space. Each intent also carries the
                // option's name under "name".
                if (name != null && name.equals("品牌")) {
                    startActivity(new Intent(Classifacation_and_selection_Activity.this, XY_brank_Product_listActivity.class)
                            .putExtra("brand_id", gridlist.get(position).getCategory_id())
                            .putExtra("name", gridlist.get(position).getCategory_name()));
                } else if (name != null && name.equals("风格")) {
                    startActivity(new Intent(Classifacation_and_selection_Activity.this, XY_brank_Product_listActivity.class)
                            .putExtra("product_style", gridlist.get(position).getCategory_id())
                            .putExtra("name", gridlist.get(position).getCategory_name()));
                } else if (name != null && name.equals("类型")) {
                    startActivity(new Intent(Classifacation_and_selection_Activity.this, XY_brank_Product_listActivity.class)
                            .putExtra("product_type", gridlist.get(position).getCategory_id())
                            .putExtra("name", gridlist.get(position).getCategory_name()));
                } else if (name != null && name.equals("灯体材料")) {
                    startActivity(new Intent(Classifacation_and_selection_Activity.this, XY_brank_Product_listActivity.class)
                            .putExtra("product_material", gridlist.get(position).getCategory_id())
                            .putExtra("name", gridlist.get(position).getCategory_name()));
                } else {
                    startActivity(new Intent(Classifacation_and_selection_Activity.this, XY_brank_Product_listActivity.class)
                            .putExtra("product_space", gridlist.get(position).getCategory_id())
                            .putExtra("name", gridlist.get(position).getCategory_name()));
                }
            }
        });

    }

    /**
     * Starts both adapters on empty lists; later steps fill these same lists and call
     * notifyDataSetChanged.
     */
    private void setadapter() {
        //左边列表
        type = new ArrayList<>();
        gridlist = new ArrayList<>();
        listadapter = new Selection_listview_adapter(Classifacation_and_selection_Activity.this, type);
        listview.setAdapter(listadapter);
        //右边表格
        gridadapter = new Selection_gridview_adapter(Classifacation_and_selection_Activity.this, gridlist);
        gridview.setAdapter(gridadapter);
    }

    /**
     * Both branches show the overlay and hide the main layout. Without a network, the retry view
     * shows; otherwise the spinner shows and the load chain starts with the brand request.
     */
    private void http() {
        if (!Isnetwork.isNetworkAvailable(this)) {
            rl_lodinglayout.setVisibility(View.VISIBLE);
            rl__loding.setVisibility(View.GONE);
            rl_nonetwork.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        } else {
            rl_lodinglayout.setVisibility(View.VISIBLE);
            rl__loding.setVisibility(View.VISIBLE);
            rl_nonetwork.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            getpinpai();
        }
    }

    /**
     * Looks up the overlay views and gives the spinner image the circle animation.
     */
    private void Loding() {
        rl_lodinglayout = (LinearLayout) findViewById(R.id.rl_lodinglayout);
        rl__loding = (LinearLayout) findViewById(R.id.rl_loding);
        img_loding = (ImageView) findViewById(R.id.img_loding);
        rl_nonetwork = (LinearLayout) findViewById(R.id.rl_nonetwork);
        img_loding.setVisibility(View.VISIBLE);
        rl_nonetwork.setVisibility(View.GONE);

        // 加载动画
        Animation animation = AnimationUtils.loadAnimation(
                Classifacation_and_selection_Activity.this, R.anim.circle);
        // 使用ImageView显示动画
        LinearInterpolator lator = new LinearInterpolator();
        // A linear interpolator keeps the spin at a constant speed instead of easing in and out.
        animation.setInterpolator(lator);
        img_loding.setAnimation(animation);

        // Tapping the no-network view re-runs http, so loading restarts once a connection is back.
        rl_nonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                http();
            }
        });

    }


    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    /**
     * Category response; assigned on the worker thread in getType.
     */
    private selection_model model;

    /** Hides the loading and the list and shows msg, from the main thread: getType parses on a worker thread. */
    private void typeFailed(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(View.GONE);
                rl_lodinglayout.setVisibility(View.GONE);
                Toast.makeText(Classifacation_and_selection_Activity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the category list from SERVIER_URL + "Product&" with one parameter, a=category.
     * listkey and listvalue pair keys and values by position.
     */
    private void getType() {
        String url = Constants.SERVIER_URL + "Product&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("category");
        new ApiManager(this, url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    // Parsing runs off the main thread. The error branches below touch views and
                    // show Toasts on the main thread, and the success path hands off to mhandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Gson gson = new Gson();
                                model = gson.fromJson(response.get().toString(), selection_model.class);
                                if (model != null) {
                                    // An error code of 0 means the data is usable; any other code
                                    // shows one message, while a null model or a thrown exception
                                    // shows another.
                                    if (model.getError() == 0) {

                                        // With null or empty data nothing is added and no message
                                        // is sent, so the loading overlay stays as http left it.
                                        if (model.getData() != null && model.getData().size() > 0) {
                                            type.addAll(model.getData());
                                            mhandler.sendEmptyMessage(MESSAGE);
                                        }
                                    } else {
                                        typeFailed("暂时没有数据");
                                    }
                                } else {
                                    typeFailed("数据异常");
                                }
                            } catch (Exception e) {
                                typeFailed("数据异常");
                            }
                        }
                    }).start();
                }
                Log.i("fenlei", "分类列表" + response.get().toString());
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Request failure hides both the list and the overlay, leaving only the toast.
                layout.setVisibility(View.GONE);
                rl_lodinglayout.setVisibility(View.GONE);
                Toast.makeText(Classifacation_and_selection_Activity.this, "数据异常", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same endpoint with a=brand. This request runs first in the chain, so pinpaimodel is set
     * before mhandler case 0 reads it.
     */
    private void getpinpai() {
        String url = Constants.SERVIER_URL + "Product&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("brand");
        new ApiManager(this, url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Gson gson = new Gson();
                                pinpaimodel = gson.fromJson(response.get().toString(), selection_pinpai_model.class);
                                // A parse, a parse exception and a request failure all send
                                // MESSAGETWO, so the category request follows in each case; only a
                                // null response sends nothing.
                                mhandler.sendEmptyMessage(MESSAGETWO);
                            } catch (Exception e) {
                                // When parsing throws, pinpaimodel keeps its earlier value, which
                                // is null on a first load, so no brand entry is added.
                                mhandler.sendEmptyMessage(MESSAGETWO);
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                mhandler.sendEmptyMessage(MESSAGETWO);
            }
        });

    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * touch views posted from the worker threads.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Categories arrived: hide the overlay and show the two panes.
                    rl_lodinglayout.setVisibility(View.GONE);
                    rl__loding.setVisibility(View.GONE);
                    rl_nonetwork.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                    //判断状态
                    for (int i = 0; i < type.size(); i++) {
                        selection_model.selection_model1 model = type.get(i);
                        // state comes from the launching intent and defaults to "0", the first
                        // entry. The same value indexes type again further down.
                        if (Integer.valueOf(state) == i) {
                            // E.g. state "1" with three categories leaves only index 1 marked.
                            model.setState(true);
                        } else {
                            model.setState(false);
                        }
                    }
                    // Builds a 品牌 entry with id "0" and appends it after the categories. It
                    // flattens the brand_list of every data group into its options, e.g. groups of
                    // 3 and 2 brands give 5 options. A nonzero brand error still appends the
                    // entry, with no options.
                    if (pinpaimodel != null) {
                        List<selection_model.selection_model2>  listpinpai  = new ArrayList<>();
                        selection_model.selection_model1 model=new selection_model().new selection_model1();
                        model.setState(false);
                        model.setCategory_name("品牌");
                        model.setCategory_id("0");
                        if (pinpaimodel.getError() == 0) {
                            for (int i = 0; i < pinpaimodel.getData().size(); i++) {
                                if (pinpaimodel.getData().get(i).getBrand_list() != null && pinpaimodel.getData().get(i).getBrand_list().size() > 0) {
                                    for (int j = 0; j < pinpaimodel.getData().get(i).getBrand_list().size(); j++) {
                                        selection_model.selection_model2 model2=new selection_model().new selection_model2();
                                        model2.setCategory_id(pinpaimodel.getData().get(i).getBrand_list().get(j).getBrand_id());
                                        model2.setCategory_name(pinpaimodel.getData().get(i).getBrand_list().get(j).getBrand_name());
                                        listpinpai.add(model2);
                                    }
                                }

                            }
                        }
                        model.setSub_data(listpinpai);
                        type.add(model);
                    }

                    //更新列表
                    listadapter.notifyDataSetChanged();
                    // Shows the grid options of the entry at the state index, matching the
                    // highlighted row.
                    gridlist.addAll(type.get(Integer.valueOf(state)).getSub_data());
                    name = type.get(Integer.valueOf(state)).getCategory_name();
                    gridadapter.notifyDataSetChanged();

                    break;
                case 1:
                    // The brand stage is done on every path that sends message 1, so the category
                    // request starts here.
                    getType();
                    break;
            }
        }
    };
}
