/*
 * Pull-to-refresh and pull-to-load on a RelativeLayout whose first, second and third children are
 * the header, the Pullable content and the load-more footer. dispatchTouchEvent turns finger drags
 * into pullDownY or pullUpY at half the finger's travel, and onLayout shifts all three children by
 * that amount. A private state machine sets the header and footer texts and icons. Releasing past
 * a view's height starts a refresh or a load and holds that view open; refreshFinish or
 * loadmoreFinish then shows the result, and a second later the content slides back and the state
 * returns to INIT.
 */
package xy_pullrefresh.zkgy_xy_Pullableview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新、上拉加载更多. Its three children, in this order: the head view (holding, in order, the
 * ImageViews pull_icon, refreshing_icon, state_iv and the TextView state_tv), the content (a
 * {@link Pullable}) and the load-more view (the ImageViews pullup_icon, loading_icon,
 * loadstate_iv and the TextView loadstate_tv). Pulling the content down past the head's height at
 * its top calls onRefresh, pulling it up past the load-more view's height at its bottom calls
 * onLoadMore; refreshFinish and loadmoreFinish end them.
 */
public class PullToRefreshLayout extends RelativeLayout {

    /** refreshFinish / loadmoreFinish results. */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    /** loadmoreFinish: the page came back empty, there is nothing more. */
    public static final int NOMORE = 2;

    /**
     * INIT is idle, the RELEASE_TO states are armed, REFRESHING and LOADING wait for the caller,
     * and DONE shows a result until the slide back reaches 0; changeState updates views for every
     * state except DONE.
     */
    private static final int INIT = 0, RELEASE_TO_REFRESH = 1, REFRESHING = 2,
            RELEASE_TO_LOAD = 3, LOADING = 4, DONE = 5;

    private int state = INIT;
    private OnRefreshListener onRefreshListener;
    /**
     * Given every change of the pull-down distance, including the steps of the animated slide
     * back.
     */
    private OnrefreshScrollY onrefreshScrollY;
    /** How far the content is pulled down (>= 0) or up (<= 0). */
    private float pullDownY = 0, pullUpY = 0;
    /**
     * The finger's y at the previous event, so each move adds only the step since then.
     */
    private float lastY;
    /**
     * True while the current gesture moves the content, so the moves and the final up are consumed
     * here instead of reaching the children.
     */
    private boolean pulling;
    /**
     * The one running slide; it is cancelled when a new slide starts or a finger comes down, so a
     * touch can catch the content in mid-slide.
     */
    private ValueAnimator animator;

    private View headView, loadmoreView;
    private ImageView pullIcon, refreshingIcon, stateIv, pullupIcon, loadingIcon, loadstateIv;
    private TextView stateTv, loadstateTv;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshScrollYListener(OnrefreshScrollY listener) {
        onrefreshScrollY = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are found by position, so the order header, content, footer is required; the
        // lookups below throw if a child is missing, or if the header or footer has fewer than
        // three ImageViews or no TextView.
        headView = getChildAt(0);
        loadmoreView = getChildAt(2);
        List<ImageView> images = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        collect(headView, images, texts);
        // Icons are chosen by their depth-first order inside the header, so reordering those views
        // changes which one turns or spins.
        pullIcon = images.get(0);
        refreshingIcon = images.get(1);
        stateIv = images.get(2);
        stateTv = texts.get(0);
        images.clear();
        texts.clear();
        collect(loadmoreView, images, texts);
        pullupIcon = images.get(0);
        loadingIcon = images.get(1);
        loadstateIv = images.get(2);
        loadstateTv = texts.get(0);
        // Run once the views are known so texts and icons start in their INIT form.
        changeState(INIT);
    }

    /**
     * A depth-first walk that files every ImageView and TextView in order of appearance.
     * Subclasses count too, for example a Button as text and an ImageButton as an image, and
     * neither kind is searched further.
     */
    private static void collect(View view, List<ImageView> images, List<TextView> texts) {
        if (view instanceof ImageView) {
            images.add((ImageView) view);
        } else if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), images, texts);
            }
        }
    }

    private void changeState(int to) {
        state = to;
        // Only the views of the new state are touched; INIT resets both header and footer, so
        // every refresh or load ends back in the same starting look.
        switch (state) {
            case INIT:
                stopSpin(refreshingIcon);
                stopSpin(loadingIcon);
                stateIv.setVisibility(View.GONE);
                stateTv.setText("下拉刷新");
                pullIcon.setRotation(0);
                pullIcon.setVisibility(View.VISIBLE);
                loadstateIv.setVisibility(View.GONE);
                loadstateTv.setText("上拉加载更多");
                pullupIcon.setRotation(0);
                pullupIcon.setVisibility(View.VISIBLE);
                break;
            case RELEASE_TO_REFRESH:
                stateTv.setText("释放立即刷新");
                pullIcon.setRotation(180);
                break;
            case REFRESHING:
                // INVISIBLE keeps the arrow's space in the layout while the spinner shows.
                pullIcon.setVisibility(View.INVISIBLE);
                spin(refreshingIcon);
                stateTv.setText("正在刷新");
                break;
            case RELEASE_TO_LOAD:
                loadstateTv.setText("释放立即加载");
                pullupIcon.setRotation(180);
                break;
            case LOADING:
                pullupIcon.setVisibility(View.INVISIBLE);
                spin(loadingIcon);
                loadstateTv.setText("正在加载");
                break;
        }
    }

    private static void spin(ImageView icon) {
        icon.setVisibility(View.VISIBLE);
        // An endless one-second turn about the icon's centre at constant speed; stopSpin clears it
        // and hides the icon.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        icon.startAnimation(rotate);
    }

    private static void stopSpin(ImageView icon) {
        icon.clearAnimation();
        icon.setVisibility(View.GONE);
    }

    /** Ends a refresh: 0 刷新成功, otherwise 刷新失败; the head goes back up a moment later. */
    public void refreshFinish(int refreshResult) {
        // Ignored unless a refresh is running, so a late or repeated call cannot disturb a pull or
        // a load.
        if (state != REFRESHING) {
            return;
        }
        stopSpin(refreshingIcon);
        stateIv.setVisibility(View.VISIBLE);
        // Any value other than SUCCEED shows failure, NOMORE included.
        stateTv.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        finish();
    }

    /** Ends a load: 0 加载成功, 2 没有更多了, otherwise 加载失败. */
    public void loadmoreFinish(int loadResult) {
        if (state != LOADING) {
            return;
        }
        stopSpin(loadingIcon);
        loadstateIv.setVisibility(View.VISIBLE);
        // Example: loadmoreFinish(NOMORE) shows 没有更多了, while FAIL or any unknown code shows 加载失败.
        loadstateTv.setText(loadResult == SUCCEED ? "加载成功" : loadResult == NOMORE ? "没有更多了" : "加载失败");
        finish();
    }

    private void finish() {
        // DONE blocks arming, because moves switch to a RELEASE_TO state only from INIT; pulls
        // during the result pause move the content but start nothing.
        state = DONE;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The slide back starts after a one-second pause, and the update listener returns
                // the state to INIT when the value reaches 0.
                moveTo(0);
            }
        }, 1000);
    }

    /** Moves the content back to rest (0, or holding the head / load-more view open). */
    private void moveTo(final float target) {
        // Only one slide runs at a time; the old one is cancelled and stops updating.
        if (animator != null) {
            animator.cancel();
        }
        // The direction is fixed at the start: a pull down is animated through setPullDownY, which
        // also informs the scroll listener, and otherwise pullUpY is animated.
        final boolean down = pullDownY > 0;
        animator = ValueAnimator.ofFloat(down ? pullDownY : pullUpY, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (down) {
                    setPullDownY(value);
                } else {
                    pullUpY = value;
                    requestLayout();
                }
                // The last update carries exactly the end value, so a slide to 0 during DONE ends
                // in INIT, while a slide that holds the header or footer open leaves the state as
                // it is.
                if (value == 0 && state == DONE) {
                    changeState(INIT);
                }
            }
        });
        animator.start();
    }

    private void setPullDownY(float y) {
        pullDownY = y;
        // requestLayout re-runs onLayout, which is where the pull distance actually moves the
        // children.
        requestLayout();
        if (onrefreshScrollY != null) {
            onrefreshScrollY.onScrollY(y);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The second child must implement Pullable, or the cast throws on every touch.
        Pullable content = (Pullable) getChildAt(1);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Each gesture starts unpulled; cancelling the slide leaves the content where it
                // is, so the finger carries on from there.
                pulling = false;
                if (animator != null) {
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 拉动距离为手指移动的一半
                float dy = (ev.getY() - lastY) / 2;
                // Example: a 40 px finger move pulls 20 px; lastY is updated on every move so the
                // steps add up.
                lastY = ev.getY();
                // A pull that is already open continues in either direction even if the content no
                // longer allows it. A new pull down needs a downward step, no pull up open, no
                // load running and content that reports it is at its top. Clamping at 0 ends a
                // pull down instead of crossing into a pull up.
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && state != LOADING && content.canPullDown())) {
                    setPullDownY(Math.max(0, pullDownY + dy));
                    // Arming compares with the header's measured height: a 60 px header needs 120
                    // px of finger travel, and moving back below it disarms.
                    if (state == INIT && pullDownY >= headView.getMeasuredHeight()) {
                        changeState(RELEASE_TO_REFRESH);
                    } else if (state == RELEASE_TO_REFRESH && pullDownY < headView.getMeasuredHeight()) {
                        changeState(INIT);
                    }
                    pulling = true;
                } else if (pullUpY < 0 || (dy < 0 && state != REFRESHING && content.canPullUp())) {
                    // pullUpY stays at or below 0, and its size is compared with the footer height
                    // in the same way.
                    pullUpY = Math.min(0, pullUpY + dy);
                    requestLayout();
                    if (state == INIT && -pullUpY >= loadmoreView.getMeasuredHeight()) {
                        changeState(RELEASE_TO_LOAD);
                    } else if (state == RELEASE_TO_LOAD && -pullUpY < loadmoreView.getMeasuredHeight()) {
                        changeState(INIT);
                    }
                    pulling = true;
                } else {
                    // Without a pull the event goes to the content as usual, for example an
                    // ordinary list scroll.
                    pulling = false;
                }
                if (pulling) {
                    // While the content is being pulled, the children get a cancel and this event
                    // is consumed.
                    cancelChildren(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release, or a cancel from the parent, starts the armed action; the listener is
                // expected to end it with refreshFinish or loadmoreFinish.
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (onRefreshListener != null) {
                        onRefreshListener.onLoadMore(this);
                    }
                }
                if (pullDownY > 0 || pullUpY < 0) {
                    // The resting point: the header's height while refreshing, minus the footer's
                    // height while loading, otherwise 0. Example: released at 90 px while still
                    // INIT, the content slides to 0.
                    moveTo(state == REFRESHING ? headView.getMeasuredHeight()
                            : state == LOADING ? -loadmoreView.getMeasuredHeight() : 0);
                }
                // A gesture that pulled also consumes its up, since the content has already had a
                // cancel.
                if (pulling) {
                    pulling = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The content gets a cancel so a pull is not also taken as a tap or a scroll. */
    private void cancelChildren(MotionEvent ev) {
        // A copy is sent so the original event stays unchanged, and the copy is recycled after
        // dispatch.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        // super reaches the children directly, skipping this class's pull handling.
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(1);
        // The move rules keep at most one of the two values non-zero, so top is the pull offset:
        // with pullDownY 80, the content's top is at 80 and the header ends there.
        int top = (int) (pullDownY + pullUpY);
        int bottom = top + content.getMeasuredHeight();
        // The header ends at the content's top and the footer starts at its bottom, so at rest
        // both lie outside this layout's bounds and appear only as the content is pulled.
        headView.layout(0, top - headView.getMeasuredHeight(), headView.getMeasuredWidth(), top);
        content.layout(0, top, content.getMeasuredWidth(), bottom);
        loadmoreView.layout(0, bottom, loadmoreView.getMeasuredWidth(), bottom + loadmoreView.getMeasuredHeight());
    }

    /**
     * Both calls come from a release in dispatchTouchEvent; the matching finish call must follow,
     * or the header or footer stays open and no new refresh or load can start.
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /** Told how far the content is pulled down (0 when back at rest). */
    public interface OnrefreshScrollY {
        void onScrollY(float y);
    }
}
