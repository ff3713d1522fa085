// Stand-in for omadahealth's SwipyRefreshLayout: a FrameLayout that shows a spinner over its content while refreshing.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * No pull gesture or refresh listener here; the real layout starts refreshing on a swipe.
 */
public class SwipyRefreshLayout extends FrameLayout {
    private ProgressBar spinner;

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRefreshing() {
        return spinner != null && spinner.getVisibility() == VISIBLE;
    }

    public void setRefreshing(boolean refreshing) {
        if (spinner == null) {
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }
}
