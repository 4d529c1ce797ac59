/*
 * Dialog with a fixed layout of title, message, confirm and cancel buttons, plus a slot for a
 * custom view. The constructor inflates the layout, and the overridden setContentView caches its
 * child views, so every setter depends on that lookup having run first. Button handlers record
 * which button was pressed and show resets that record, so getClickButtonIndex reports the choice
 * made during the latest showing.
 */
package cm.dzfk.alidd.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;

public class CusDialog extends Dialog {

    /**
     * 0 matches neither DialogInterface.BUTTON_POSITIVE (-1) nor BUTTON_NEGATIVE (-2), so it
     * stands for no button chosen.
     */
    public static final int DEF_CLICK_BUTTON_INDEX = 0;
    private View mView;

    private FrameLayout mFlCustomView;
    //标题
    private TextView mTitle;
    //提示文字
    private TextView mMsg;
    //确定按钮
    private Button mQueding;
    //取消按钮
    private Button mQuxiao;
    private Context mContext;
    // 用来记录点击确定还是取消
    private int mClickButtonIndex = DEF_CLICK_BUTTON_INDEX;

    private View mCustomView;

    public CusDialog(Context context) {
        super(context);
        init(context, Gravity.CENTER);
    }

    /**
     * The transparent window background lets the inflated layout's own background show; gravity
     * places the window, and only CENTER is passed here.
     */
    private void init(Context context, int gravity) {
        this.mContext = context;
        //对话框
        setContentView(getDefView());

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    //加载对话框布局
    private View getDefView() {

        mView = View.inflate(mContext, R.layout.def_dialog, null);
        return mView;
    }

    /**
     * 获取到对话框的内容View
     */
    @Override
    public void setContentView(View view) {
        // Any view passed here must contain the same ids, or the cached fields become null and the
        // setters below throw.
        this.mView = view;
        super.setContentView(view);
        if (mView != null) {
            mTitle = (TextView) mView.findViewById(R.id.tv_title);    //显示标题控件
            mMsg = (TextView) mView.findViewById(R.id.tv_msg);        //显示提示信息控件
            mQueding = (Button) mView.findViewById(R.id.positive);    //确定按钮
            mQuxiao = (Button) mView.findViewById(R.id.negtive);    //取消按钮
            mFlCustomView = (FrameLayout) mView.findViewById(R.id.fl_layout);      //用来装载自定义View的控件
        }
    }

    public void setTitleText(CharSequence title) {
        mTitle.setText(title);
    }

    public CusDialog setMessage(String msg) {
        if (msg != null) {
            mMsg.setText(msg);
        } else {
            mMsg.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * The click records the index and calls back only when a listener was given, but the dialog is
     * dismissed either way.
     */
    public CusDialog setPositiveButton(String name, final DialogInterface.OnClickListener onClickListener) {

        mQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    mClickButtonIndex = DialogInterface.BUTTON_POSITIVE;
                    onClickListener.onClick(CusDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
            }
        });
        return this;
    }

    public CusDialog setNegtiveButton(String name, final DialogInterface.OnClickListener onClickListener) {

        mQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    mClickButtonIndex = DialogInterface.BUTTON_NEGATIVE;
                    onClickListener.onClick(CusDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * Stays 0 when the dialog was closed by back press, by an outside touch, or by a button whose
     * listener was null.
     */
    public int getClickButtonIndex() {
        return mClickButtonIndex;
    }

    @Override
    public void show() {
        this.mClickButtonIndex = DEF_CLICK_BUTTON_INDEX;
        super.show();
    }

    /**
     * Replaces any earlier custom view and hides the message; a null view is ignored.
     */
    public void setCustomView(View customView) {
        if (customView != null && mFlCustomView != null) {
            mFlCustomView.removeAllViews();
            mFlCustomView.addView(customView);
            mCustomView = customView;
            mMsg.setVisibility(View.GONE);
        }
    }

    public View getCustomView() {
        return mCustomView;
    }
}
