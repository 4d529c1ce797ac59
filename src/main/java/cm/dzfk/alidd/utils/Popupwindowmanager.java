/*
 * Shows a dialog from windowmanager_layout whose content depends on state: 1 shows cancel and call
 * buttons, the call button opening the dialer for phone; 2 shows one OK text that closes it; 3
 * shows later and authenticate-now buttons, the latter opening STRenZhengActivity. The dialog and
 * its views live in static fields that each call overwrites, and any other state leaves the title
 * and details unset and both the buttons and OK text hidden.
 */
package cm.dzfk.alidd.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.STRenZhengActivity;

public class Popupwindowmanager {
    private static LinearLayout layout;
    private static Context mcontext;
    private static Dialog dialog;
    private static TextView tv_title;
    private static TextView tv_details;
    private static Button btn_left,btn_right;
    private static LinearLayout rl_button;
    private static TextView tv_text;
    private static Activity mactivity;
    public static void showwindow(Activity activity, final Context context, final String phone, String title, String details, int state) {
        layout = (LinearLayout) View.inflate(context, R.layout.windowmanager_layout, null);
        mcontext = context;
        mactivity = activity;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layout);
        // Tapping outside the dialog also closes it.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is seven eighths of the screen width, dividing first: a 1080 px screen gives
        // 1080/8 = 135, times 7 = 945.
        lp.width=activity.getWindowManager().getDefaultDisplay().getWidth()/8*7;
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        tv_title = (TextView) layout.findViewById(R.id.tv_title);
        tv_details = (TextView) layout.findViewById(R.id.tv_details);
        btn_left = (Button) layout.findViewById(R.id.btn_left);
        btn_right = (Button) layout.findViewById(R.id.btn_right);
        rl_button = (LinearLayout) layout.findViewById(R.id.rl_button);
        tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_text.setVisibility(View.GONE);
        // Both the button row and the OK text start hidden, so each state shows only what it turns
        // on.
        rl_button.setVisibility(View.GONE);
        if (state == 1) {
            tv_title.setText(title);
            tv_details.setText(details);
            btn_left.setText("取消");
            btn_right.setText("呼叫");
            tv_text.setText("");
            tv_text.setVisibility(View.GONE);
            rl_button.setVisibility(View.VISIBLE);
            btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dialog is read from the static field at click time, so it is the one
                    // showwindow created last.
                    dialog.dismiss();
                    // ACTION_DIAL opens the dialer with the number filled in without placing the
                    // call, e.g. phone 12345 gives tel:12345.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // Needed because context need not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } else if (state == 2) {
            tv_title.setText(title);
            tv_details.setText(details);
            tv_text.setText("OK");
            // Button labels are cleared since the row is hidden in this state.
            btn_left.setText("");
            btn_right.setText("");
            tv_text.setVisibility(View.VISIBLE);
            rl_button.setVisibility(View.GONE);
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else if (state == 3) {
            tv_title.setText(title);
            tv_details.setText(details);
            tv_text.setText("");
            btn_left.setText("稍候提醒");
            btn_right.setText("马上认证");
            tv_text.setVisibility(View.GONE);
            rl_button.setVisibility(View.VISIBLE);
            btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // No FLAG_ACTIVITY_NEW_TASK is set here, so context must be an Activity.
                    context.startActivity(new Intent(context,STRenZhengActivity.class));
                }
            });

        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog.dismiss();
            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button closes the dialog; it is visible only in states 1 and 3.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
