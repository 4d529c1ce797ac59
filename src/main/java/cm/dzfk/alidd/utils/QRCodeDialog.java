package cm.dzfk.alidd.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

import zxing.example.utils.LogoConfig;

/**
 * 商品二维码: a dialog with the product page's QR code, the product's thumb in its middle once
 * loaded, and the product number and price below.
 */
public class QRCodeDialog {
    private Context mContext;

    public QRCodeDialog(Context context) {
        mContext = context;
    }

    public void createDialog(Context context, String product_thumb, String qrcode_url, String product_no, double product_pricemin) {
        final int size = context.getResources().getDisplayMetrics().widthPixels * 3 / 5;
        final Bitmap qrBitmap = createQRCode(qrcode_url, size);
        Dialog dialog = new Dialog(context, R.style.dialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(30, 30, 30, 30);
        final ImageView qrImage = new ImageView(context);
        qrImage.setImageBitmap(qrBitmap);
        layout.addView(qrImage, new LinearLayout.LayoutParams(size, size));
        TextView noText = new TextView(context);
        noText.setText("商品编号：" + product_no);
        noText.setTextColor(Color.BLACK);
        layout.addView(noText);
        TextView priceText = new TextView(context);
        priceText.setText("价格：￥" + product_pricemin);
        priceText.setTextColor(Color.RED);
        layout.addView(priceText);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        if (qrBitmap == null) {
            return;
        }
        Glide.with(mContext).load(product_thumb).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                qrImage.setImageBitmap(new LogoConfig().modifyLogo(qrBitmap, framedLogo(resource, size)));
            }
        });
    }

    /**
     * Encodes url as a size x size black-on-white QR code with high error correction, so that the
     * logo drawn over its middle leaves it readable. Null when it cannot be encoded.
     */
    private Bitmap createQRCode(String url, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * LogoConfig scales the logo to three quarters of the code's side, which would hide the code.
     * So the thumb is drawn, on a white square, into the middle quarter of a transparent bitmap:
     * scaled by LogoConfig it then covers about a fifth of the side.
     */
    private Bitmap framedLogo(Bitmap thumb, int size) {
        Bitmap framed = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        int side = size / 4;
        int left = (size - side) / 2;
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawRect(left, left, left + side, left + side, white);
        int border = side / 10;
        canvas.drawBitmap(thumb, null, new Rect(left + border, left + border, left + side - border, left + side - border), null);
        return framed;
    }
}
