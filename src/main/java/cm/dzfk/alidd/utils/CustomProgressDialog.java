/*
 * Builds a centred loading dialog with an animated image and a message line. showProgressDialog
 * stores the cancelable flag in the static CancelAble, creates the dialog through createDialog,
 * which reads that flag, then sets the message and shows it.
 */
package cm.dzfk.alidd.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import cm.dzfk.alidd.R;

public class CustomProgressDialog extends Dialog {
    /**
     * Shared by every dialog: a later direct createDialog call reuses whatever value the last
     * showProgressDialog stored.
     */
    public static boolean CancelAble = true;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog customProgressDialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.dialog_loading_progress);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        startLoadingAnimation(customProgressDialog);

        customProgressDialog.setCancelable(CancelAble);
        return customProgressDialog;
    }

    private static void startLoadingAnimation(CustomProgressDialog pd) {
        if (pd == null) {
            return;
        }
        ImageView imageView = (ImageView) pd.findViewById(R.id.c_loading_img);

        // The image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    /**
     * Acts on the pd argument, not on this; if the layout lacks the message view the text is left
     * unchanged.
     */
    public CustomProgressDialog setMessage(CustomProgressDialog pd, String strMessage) {
        TextView tvMsg = (TextView) pd.findViewById(R.id.c_tv_loadingmsg);

        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }

        return pd;
    }

    public static CustomProgressDialog showProgressDialog(Context context, String strMessage, boolean Cancelable) {
        CancelAble = Cancelable;
        CustomProgressDialog pd = createDialog(context);
        pd.setMessage(pd, strMessage);
        // Any exception from show() is ignored and the dialog is returned unshown.
        try {
            pd.show();
        } catch (Exception e) {

        }
        return pd;
    }
}
