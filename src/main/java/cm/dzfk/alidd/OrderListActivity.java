/*
 * Hosts a paged order list behind a row of five status tabs and a search box. initViews reads the
 * starting tab index from the intent, puts an OrderListPagerFragment for it into the frame and
 * checks the matching tab. Later tab clicks call setpager on that fragment's static instance,
 * using the same 0–4 indices. Tapping the search box's right icon runs a search on
 * AllOrderFargment's static instance, and text edits reset that fragment's adapter. Both static
 * instances must be set before these events arrive.
 */
package cm.dzfk.alidd;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.base.BaseFragmentActivity;
import cm.dzfk.alidd.fragment.AllOrderFargment;
import cm.dzfk.alidd.fragment.OrderListPagerFragment;

public class OrderListActivity extends BaseFragmentActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_clear)
    TextView titleClear;
    @Bind(R.id.tab_search)
    EditText tabSearch;
    @Bind(R.id.tab_all)
    public RadioButton tabAll;
    @Bind(R.id.tab_no_pay)
    public RadioButton tabNoPay;
    @Bind(R.id.tab_no_touser)
    public RadioButton tabNoTouser;
    @Bind(R.id.tab_no_get)
    public RadioButton tabNoGet;
    @Bind(R.id.tab_order_complete)
    public RadioButton tabOrderComplete;
    private RelativeLayout rlTitle;

    private FragmentManager manager;
    private FragmentTransaction mTransaction;
    @Bind(R.id.order_list_frame)
    FrameLayout orderListFrame;
    /**
     * Set in setContent so other classes can reach this screen; it keeps pointing at the most
     * recently created one.
     */
    public static OrderListActivity instence;

    public int mFlag;
    @Override
    public  void setContent()
    {
        super.setContent();
        setContentView(R.layout.order_list);
        instence = this;
    }
    @Override
    public void initViews()
    {
        super.initViews();
        titleText.setText(R.string.order_list);


        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        // The intent must carry a Bundle under "values", or getBundleExtra returns null and this
        // line throws. A missing pager_flag reads as 0, which selects the first tab.
        mFlag = getIntent().getBundleExtra("values").getInt("pager_flag");
        ReplaceFrag(new OrderListPagerFragment(mFlag));
        // The indices match onClick, from 0 for tabAll to 4 for tabOrderComplete; any value
        // outside 0 to 4 leaves every tab unchecked.
        switch (mFlag)
        {
            case 0:
                tabAll.setChecked(true);
                break;
            case 1:
                tabNoPay.setChecked(true);
                break;
            case 2:
                tabNoTouser.setChecked(true);
                break;
            case 3:
                tabNoGet.setChecked(true);
                break;
            case 4:
                tabOrderComplete.setChecked(true);
                break;

        }

        tabSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, in the order left,
                // top, right, bottom.
                Drawable drawableRight = tabSearch.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawableRight == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A tap counts as hitting the icon when it lands right of the icon's left edge.
                // For example, width 600, right padding 20 and icon width 48 give a threshold of
                // 532, so x 540 searches and x 500 does not.
                if (motionEvent.getX() > tabSearch.getWidth()
                        - tabSearch.getPaddingRight()
                        - drawableRight.getIntrinsicWidth()) {
                    AllOrderFargment.instence.searchById(tabSearch.getText().toString());
                }
                // Returns false in every case, so the EditText still handles the touch for focus
                // and cursor placement.
                return false;
            }
        });

        tabSearch.addTextChangedListener(searchWatcher);



    }
   /**
    * Keeps the latest text from onTextChanged so that afterTextChanged can check its length.
    */
   TextWatcher searchWatcher = new TextWatcher() {
       //记录输入的内容
       private CharSequence temp;
       private int editStart;
       private int editEnd;

       public void beforeTextChanged(CharSequence s, int start, int count,
                                     int after) {

       }

       public void onTextChanged(CharSequence s, int start, int before,
                                 int count) {
           temp = s;
       }

       public void afterTextChanged(Editable s) {

           // Any length except exactly 10 resets the list, empty text included; at 10 characters
           // the current list stays as it is.
           if (temp.length() != 10) {
               AllOrderFargment.instence.resetAdapter();

           }
       }
   };

    /**
     * Replaces whatever fragment the order frame holds with frag and commits; each call looks up
     * the manager again and starts a new transaction.
     */
    public void ReplaceFrag(Fragment frag)
    {
        manager = getSupportFragmentManager();
        mTransaction = manager.beginTransaction();
        mTransaction.replace(R.id.order_list_frame, frag);
        mTransaction.commit();
    }
    @Override
    @OnClick({R.id.title_back, R.id.tab_all, R.id.tab_no_pay, R.id.tab_no_touser, R.id.tab_no_get, R.id.tab_order_complete})
    public void onClick(View view) {
        // The tab indices match the pager_flag mapping in initViews, and each tab case needs
        // OrderListPagerFragment.instence to be set.
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.tab_all:
                OrderListPagerFragment.instence.setpager(0);
                break;
            case R.id.tab_no_pay:
                OrderListPagerFragment.instence.setpager(1);
                break;
            case R.id.tab_no_touser:
                OrderListPagerFragment.instence.setpager(2);
                break;
            case R.id.tab_no_get:
                OrderListPagerFragment.instence.setpager(3);
                break;
            case R.id.tab_order_complete:
                OrderListPagerFragment.instence.setpager(4);
                break;
        }
    }

}
