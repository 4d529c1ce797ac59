/*
 * Draws a logo, scaled and centered, over a copy of the QR bitmap and returns that copy, so the QR
 * input itself is only read.
 */
package zxing.example.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class LogoConfig
{

	public Bitmap modifyLogo(Bitmap mQR, Bitmap mLogo)
	{
		/* 计算图片的大小 */
		final int qrWidth = mQR.getWidth();
		final int qrHeight = mQR.getHeight();
		// Crops and scales the logo to three quarters of the QR size, e.g. 300x300 for a 400x400
		// code; OPTIONS_RECYCLE_INPUT asks ThumbnailUtils to recycle the caller's original logo.
		mLogo = ThumbnailUtils.extractThumbnail(mLogo, qrWidth * 3 / 4,
				qrHeight * 3 / 4, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		/* 生成一张空的图片 */
		Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight,
				Bitmap.Config.ARGB_8888);
		android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
		/* 把二维码的图片画上去 */
		canvas.drawBitmap(mQR, 0, 0, null);
		/* 计算logo图片需要放置的位置 */
		canvas.drawBitmap(mLogo, (qrWidth - mLogo.getWidth()) / 2,
				(qrHeight - mLogo.getHeight()) / 2, null);
		canvas.save(android.graphics.Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		if (bitmap.isRecycled())
		{
			bitmap.recycle();
		}
		return bitmap;
	}
}
