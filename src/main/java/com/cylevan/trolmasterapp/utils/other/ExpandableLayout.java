/*
 * After inflation, the layout looks up the child expand_value and hides it. Each setExpand call
 * flips isExpand, measures the child's full height at the layout's current width, and animates the
 * child's layout height between zero and that height. When the animation ends, the height goes
 * back to WRAP_CONTENT and visibility follows isExpand.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylevan.trolmasterapp.R;

/**
 * Vertical layout whose part with id expand_value folds away. It starts folded; setExpand opens
 * or folds it with a short height animation.
 */
public class ExpandableLayout extends LinearLayout {
    private View expandView;
    /**
     * False at the start, matching the GONE set after inflation.
     */
    private boolean isExpand;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation ends, so the lookup happens in onFinishInflate
        // rather than in the constructor.
        expandView = findViewById(R.id.expand_value);
        if (expandView != null) {
            expandView.setVisibility(GONE);
        }
    }

    /**
     * Opens the folded part, or folds it when open.
     */
    public void setExpand() {
        if (expandView == null) {
            return;
        }
        isExpand = !isExpand;
        // An unspecified height lets a GONE or zero-height child report its natural height, and
        // the exact width makes wrapped text measure as it will be shown.
        expandView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        int full = expandView.getMeasuredHeight();
        ValueAnimator animator = isExpand ? ValueAnimator.ofInt(0, full) : ValueAnimator.ofInt(full, 0);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = expandView.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            expandView.setLayoutParams(params);
        });
        // The child is made visible for both directions, so folding shrinks it from full height
        // before the end listener hides it.
        expandView.setVisibility(VISIBLE);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                ViewGroup.LayoutParams params = expandView.getLayoutParams();
                // WRAP_CONTENT lets the child resize normally once the animation is over.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                expandView.setLayoutParams(params);
                expandView.setVisibility(isExpand ? VISIBLE : GONE);
            }
        });
        animator.start();
    }
}
