package xy_pullrefresh.zkgy_xy_Pullableview;

/**
 * The content of a PullToRefreshLayout says when it may be pulled.
 */
public interface Pullable {

    /** At the top: a pull down refreshes. */
    boolean canPullDown();

    /** At the bottom: a pull up loads more. */
    boolean canPullUp();
}
