/*
 * Layout wrapping one content view with a header tip above and a footer tip below. Touches are
 * watched in onInterceptTouchEvent and onTouchEvent; pulling past the content's top or bottom
 * moves content and tips by setOffset, and releasing beyond trigger switches state and calls the
 * listener. While refreshing or loading, touches pass through untouched; endRefresh or
 * endLoadMore, posted to the UI thread, return the state to IDLE.
 */
package com.example.applibrary.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds one content view (usually a RecyclerView). Pulling down at its top refreshes, pulling up
 * at its end loads more; the spinner text stays until endRefresh / endLoadMore.
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * IDLE allows pulling; REFRESHING and LOADING hold the header or footer open until the
     * matching end method runs.
     */
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private View content;
    private TextView header, footer;
    private OnRefreshListener onRefreshListener;
    private int state = IDLE;
    /**
     * Current shift of the content in pixels: positive pulls down toward refresh, negative pulls
     * up toward load more.
     */
    private int offset;
    private final int trigger, touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float startY;
    private boolean dragging;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pull distance needed to trigger, and also the tips' height: 60 dp, 180 px at density 3.
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be the only child declared in the layout; the tips are added after it
        // and therefore drawn on top.
        content = getChildAt(0);
        header = addTip(Gravity.TOP);
        footer = addTip(Gravity.BOTTOM);
        setOffset(0);
    }

    private TextView addTip(int gravity) {
        TextView tip = new TextView(getContext());
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(0xFF999999);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, gravity));
        return tip;
    }

    private void setOffset(int offset) {
        this.offset = offset;
        content.setTranslationY(offset);
        // Header hangs just above the content and footer just below, both following the offset.
        header.setTranslationY(offset - trigger);
        footer.setTranslationY(offset + trigger);
        if (state == REFRESHING) {
            header.setText("正在刷新...");
        } else if (state == LOADING) {
            footer.setText("正在加载...");
        } else {
            // With no action running, each tip shows its release text once the pull reaches
            // trigger, and its pull text before.
            header.setText(offset >= trigger ? "释放立即刷新" : "下拉刷新");
            footer.setText(-offset >= trigger ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or loading, all touches go to the content.
        if (state != IDLE) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = ev.getY() - startY;
            // Steals the gesture only once past the touch slop in a direction the content cannot
            // scroll further.
            if ((dy > touchSlop && !content.canScrollVertically(-1))
                    || (dy < -touchSlop && !content.canScrollVertically(1))) {
                // The pull starts measuring from here, so the content does not jump by the slop
                // distance.
                startY = ev.getY();
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reached directly when the content does not handle touches, since then intercept
                // never sees the move.
                float dy = ev.getY() - startY;
                if (!dragging) {
                    // Content that ignores touches: start the pull here once past the slop.
                    if (Math.abs(dy) <= touchSlop) {
                        return true;
                    }
                    startY = ev.getY();
                    dragging = true;
                    dy = 0;
                }
                // Only the direction the content cannot scroll in can be pulled.
                if (dy > 0 && content.canScrollVertically(-1) || dy < 0 && content.canScrollVertically(1)) {
                    // Once the content can scroll in that direction again, the pull collapses to
                    // 0.
                    dy = 0;
                }
                // Half the finger distance, giving resistance: a 400 px drag with trigger 180
                // moves the content 200 px and arms the refresh.
                setOffset((int) (dy / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Releasing past trigger holds the header or footer open at exactly trigger
                // height; without a listener the content just snaps back.
                if (offset >= trigger && onRefreshListener != null) {
                    state = REFRESHING;
                    setOffset(trigger);
                    onRefreshListener.onRefresh();
                } else if (-offset >= trigger && onRefreshListener != null) {
                    state = LOADING;
                    setOffset(-trigger);
                    onRefreshListener.onLoadMore();
                } else {
                    setOffset(0);
                }
        }
        return true;
    }

    public void endRefresh() {
        end(REFRESHING);
    }

    public void endLoadMore() {
        end(LOADING);
    }

    /**
     * Callers also end from OkHttp threads (FmBaseHome.onFailure), so the reset runs on the UI thread.
     */
    private void end(final int from) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only the matching state is ended: endLoadMore during a refresh does nothing.
                if (state == from) {
                    state = IDLE;
                    setOffset(0);
                }
            }
        });
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
