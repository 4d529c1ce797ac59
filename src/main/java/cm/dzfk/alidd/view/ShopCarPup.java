/*
 * Bottom sheet that lists cart items and lets their quantities be raised or lowered before they
 * are handed on. The adapter calls back into onAddnum and onSubtractnum, which change the selected
 * count on the shared bean list, adjust the running subtotal and redraw the list. The layout is
 * shown through a second PopupWindow built in showPopupWindow. The add button passes the same, now
 * edited, list to the OnAddShopCarLitener.
 */
package cm.dzfk.alidd.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.adapter.XBQPuPAdapter;
import cm.dzfk.alidd.bean.XBQShopCarPupBean;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.util.TextUtils;

import java.util.List;

/**
 * 类名： 购物车弹出框
 */
public class ShopCarPup extends PopupWindow implements XBQPuPAdapter.OnAddNumberListener, XBQPuPAdapter.OnSubtractNumberListener {
    private Context context;
    private View mMenuView; //获取布局
    private ListView listView;//自定义listview
    private Button cancelPup, addCarPup; //按钮
    private TextView totalPricePup;//总价
    private List<XBQShopCarPupBean> carPupBeanList;//数据集合
    private XBQPuPAdapter xbqPuPAdapter;//适配器
    private PopupWindow popupWindow; //popupwindoow

    /**
     * May stay null; the add button then does nothing.
     */
    private OnAddShopCarLitener mOnAddShopCarLitener; //回调接口
    /**
     * 设置回调监听
     * @param mOnAddShopCarLitener mOnAddShopCarLitener
     */
    public void setOnAddShopCarLitener(OnAddShopCarLitener mOnAddShopCarLitener) {
        this.mOnAddShopCarLitener = mOnAddShopCarLitener;
    }

    public interface OnAddShopCarLitener {
        void onAdd(List<XBQShopCarPupBean> carPupBeanList);
    }

    public ShopCarPup(Context context, List<XBQShopCarPupBean> datas) {
        super(context);
        this.context = context;
        //获取布局
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.xbqshopcar_pup, null);
        initView();
        // With null data no adapter or list is set, so no adapter callbacks arrive and the add
        // button passes null.
        if (datas != null) {
            carPupBeanList = datas;
            xbqPuPAdapter = new XBQPuPAdapter(carPupBeanList, context);
            this.listView.setAdapter(xbqPuPAdapter);
            xbqPuPAdapter.setAddNumber(this);
            // The loop after this seeds allPrice with price times already selected count, e.g. two
            // items of 10.0 and 2.5 with counts 1 and 2 give 15.0. Field initializers run right
            // after super(), so the declaration further down does not reset the sum. The subtotal
            // text is only written on the first add or subtract.
            xbqPuPAdapter.setSubtractNumber(this);
            //小计从已选数量算起
            for (XBQShopCarPupBean bean : carPupBeanList) allPrice += bean.getPrice() * bean.getSelecterNumber();
        }
    }

    /**
     * Starts from the quantities already in the given data; then it changes only through the
     * add/subtract callbacks.
     */
    private double allPrice = 0;
    /**
     * 初始化View
     */
    private void initView() {
        listView = (ListView) mMenuView.findViewById(R.id.shopcar_pup_list);
        cancelPup = (Button) mMenuView.findViewById(R.id.cancel_pup);
        totalPricePup = (TextView) mMenuView.findViewById(R.id.total_price_pup);
        addCarPup = (Button) mMenuView.findViewById(R.id.add_shopcar_pup);

        addCarPup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAddShopCarLitener !=null)
                    mOnAddShopCarLitener.onAdd(carPupBeanList);
            }
        });
        cancelPup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
    }

    /**
     * 显示PopupWindow
     */
    public void showPopupWindow(Activity activity) {
        // Each call builds a new window around mMenuView; its height is two thirds of the display
        // using integer division, e.g. 1920 / 3 * 2 = 1280, and its width is the full display
        // width.
        this.popupWindow = new PopupWindow(mMenuView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setHeight(activity.getWindowManager().getDefaultDisplay().getHeight() / 3 * 2);
        popupWindow.setWidth(activity.getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The animation style and focusability are set after showing, so update() is what applies
        // them to the open window.
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setFocusable(false);
        popupWindow.setFocusable(true); //控制显示的popupwindow可获得焦点

        popupWindow.update();
    }

    /**
     * 关闭Popupwindow
     */
    public void dismissPopupWindow() {
        // Clearing the reference makes repeated calls, or a call before showing, do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 增加价格
     * @param price
     */
    private void addPrice(double price) {
        allPrice += price;
        // The total is printed in Double's default text form, e.g. 12.5 plus 3.0 gives 小计：￥15.5.
        this.totalPricePup.setText(TextUtils.setTextSize(context, "小计：￥" + allPrice, 3, 4, 10, false));

    }

    /**
     * 减少价格
     * @param singlePrice
     */
    private void subtractPrice(double singlePrice) {
        allPrice -= singlePrice;
        this.totalPricePup.setText(TextUtils.setTextSize(context, "小计：￥" + allPrice, 3, 4, 10, false));

    }

    @Override
    public void onAddnum(int position) {
        int number = this.carPupBeanList.get(position).getSelecterNumber();
        int maxNumber = this.carPupBeanList.get(position).getVendibility(); //库存
        double price = this.carPupBeanList.get(position).getPrice();
        // Raises the count only while it is below the stock limit; e.g. count 4 with stock 5
        // becomes 5 and adds one unit price, while count 5 only shows the limit message.
        if (number < maxNumber) {
            number++;
            addPrice(price);
            this.carPupBeanList.get(position).setSelecterNumber(number);
            this.xbqPuPAdapter.notifyDataSetChanged();
        } else {
            CommonUtils.showToast("只能购买" + maxNumber + "件");
        }
    }

    @Override
    public void onSubtractnum(int position) {
        int number = this.carPupBeanList.get(position).getSelecterNumber();
        double price = this.carPupBeanList.get(position).getPrice();
        // Stops at 0, so the subtotal keeps matching the sum of price times count while prices
        // stay unchanged; at 0 a message is shown instead.
        if (number > 0) {
            number--;
            subtractPrice(price);
            this.carPupBeanList.get(position).setSelecterNumber(number);
            this.xbqPuPAdapter.notifyDataSetChanged();
        } else {
            CommonUtils.showToast("不能再少了");
        }
    }
}
