/*
 * Draggable image view with a delete button. Touching shows the button and a background, moving
 * drags the view by rewriting its RelativeLayout margins, and lifting starts a two-second
 * countdown after which the button is hidden and the background swapped. The same drag steps run
 * from the view's own touch listener and from autoMouse, for events passed in from outside.
 */
package cm.dzfk.alidd.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cm.dzfk.alidd.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class XBQ_Image_Move extends RelativeLayout {
	public  SimpleDraweeView img;//动态图片

	private ImageButton image_delete;
	private Timecount timer;
	private FrameLayout layout;

	private int tickMillis = 1000;
	private int hideDelayMillis = 2000;

	/**
	 * Built in code: the same layout, timer and touch handling as from XML.
	 */
	public XBQ_Image_Move(Context context) {

		this(context,null);
	}
	/**
	 * The timer is built from tickMillis and hideDelayMillis, which already hold 1000 and 2000
	 * here because field initializers run right after super().
	 */
	public XBQ_Image_Move(Context context,AttributeSet attr) {

		super(context, attr, 0);

		timer = new Timecount(hideDelayMillis, tickMillis);
		LayoutInflater.from(context).inflate(R.layout.rl_layout, this, true);

		layout = (FrameLayout) findViewById(R.id.layout_backgroud);
		image_delete = (ImageButton) findViewById(R.id.delete);
		img = (SimpleDraweeView) findViewById(R.id.img);

		setClickable(true);
		setFocusable(true);

		setOnTouchListener(new OnTouchListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						image_delete.setVisibility(VISIBLE);
						layout.setBackground(getResources().getDrawable(
								R.drawable.backgroud));
						moveViewWithFinger(event.getRawX(), event.getRawY());

						break;
					case MotionEvent.ACTION_MOVE:
						moveViewWithFinger(event.getRawX(), event.getRawY());

						break;
					case MotionEvent.ACTION_UP:
						// 这里是定时隐藏功能
						timer.start();
						Log.i("dsasassad","经过了OnTOUCH离开的事件22222222222222222222");
						break;
				}
				// Returning false lets the event continue to the view's own touch handling, which
				// setClickable above enables.
				return false;
			}
		});
	}

	public void setImage(String image){
		img.setImageURI(image);
	};

	public void setlayoutvisble(){
		layout.setVisibility(VISIBLE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 实现动态拖拽
	 */
	@SuppressLint("NewApi")
	public boolean autoMouse(MotionEvent event){
		// Reports true only for down and move, so a caller forwarding events sees the lift as not
		// handled.
		boolean handled =false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				image_delete.setVisibility(VISIBLE);
				layout.setBackground(getResources().getDrawable(
						R.drawable.backgroud));
				moveViewWithFinger(event.getRawX(), event.getRawY());
				handled = true;
				break;
			case MotionEvent.ACTION_MOVE:
				moveViewWithFinger(event.getRawX(), event.getRawY());
				handled = true;
				break;
			case MotionEvent.ACTION_UP:

				// 这里是定时隐藏功能
				timer.start();
				break;
			default:
			break;
		}
		return handled;
	}


	class Timecount extends CountDownTimer {

		public Timecount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@SuppressLint("NewApi")
		@Override
		public void onFinish() {
			image_delete.setVisibility(GONE);
			layout.setBackground(getResources().getDrawable(
					R.drawable.backgroud_wu));
		}

		@Override
		public void onTick(long arg0) {
		}
	}

	/**
	 * 移动控件
	 * 
	 * @param newX
	 * @param newY
	 */
	private void moveViewWithFinger(float newX, float newY) {
		// The cast requires the view to sit directly in a RelativeLayout. The view is centred on
		// the finger, 50 px above it: raw (300, 600) on a 100 × 80 view gives left 250 and top 600
		// - 50 - 40 = 510.
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
		layoutParams.leftMargin = (int) newX - getWidth() / 2;
		layoutParams.topMargin = (int) newY - 50 - getHeight() / 2;// 50是偏移量
		setLayoutParams(layoutParams);
	}
	/**
	 * Must be called to install the delete handler; it hides only the inner frame, which
	 * setlayoutvisble shows again.
	 */
	public void onclick(){
		image_delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				layout.setVisibility(View.GONE);
			}
		});
	}
}
