/*
 * A horizontal row holding a left panel and a right panel that swap places with a 200 ms width
 * animation. onFinishInflate looks up both panels and the back button and hides the left panel,
 * and onMeasure caches each panel's natural width once. Tapping the right panel animates the left
 * panel open and the right one shut; tapping the back button reverses it. The two animations are
 * built on first use from the cached widths and reused afterwards.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylevan.trolmasterapp.R;

/**
 * @Description: 代码功能(水平伸缩布局)
 */
public class HorizontalExpandableLayout extends LinearLayout {
    private Context mContext;
    private LinearLayout leftView;
    private ConstraintLayout rightView;
    private ImageButton ib_back;
    private boolean isExpand;
    private Animation animationLeft;
    private Animation animationRight;

    public HorizontalExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    int leftWidth = 0;
    int rightWidth = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure(0, ...) passes an unspecified width spec, so each panel reports its natural
        // width; a width is measured only while its cache is zero, so widths set later by the
        // animation do not overwrite it. Needs onFinishInflate to have found the panels first.
        if (rightWidth == 0) {
            rightView.measure(0, heightMeasureSpec);
            rightWidth = rightView.getMeasuredWidth();
        }
        if (leftWidth == 0) {
            leftView.measure(0, heightMeasureSpec);
            leftWidth = leftView.getMeasuredWidth();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftView = findViewById(R.id.layout_left);
        rightView = findViewById(R.id.layout_right);
        ib_back = findViewById(R.id.ib_back);
        rightView.setOnClickListener(new ExpandListener());
        ib_back.setOnClickListener(new ExpandListener());
        // Starts collapsed: only the right panel shows until it is tapped.
        leftView.setVisibility(View.GONE);
    }

    private class ExpandListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Stops any running animation on this layout before starting the other direction.
            clearAnimation();
            switch (v.getId()) {
                case R.id.ib_back:
                    if (animationLeft == null) {
                        // Captures leftWidth and rightWidth at the first tap; this instance does
                        // not pick up widths cached later.
                        animationLeft = new DropRightOrLeftAnim(leftView, rightView, leftWidth, rightWidth, false);
                        animationLeft.setDuration(200);
                    }
                    startAnimation(animationLeft);
                    break;
                case R.id.layout_right:
                    if (animationRight == null) {
                        animationRight = new DropRightOrLeftAnim(leftView, rightView, leftWidth, rightWidth, true);
                        animationRight.setDuration(200);
                    }
                    startAnimation(animationRight);
                    break;
                default:
                    break;
            }

        }
    }

    @SuppressLint("LongLogTag")
    class DropRightOrLeftAnim extends Animation {

        private View leftView;
        private View rightView;
        private int leftVieWeight;
        private int rightVieWeight;
        private boolean right;//向右伸缩?

        public DropRightOrLeftAnim(View leftView, View rightView, int leftVieWeight, int rightVieWeight, boolean right) {
            this.leftView = leftView;
            this.rightView = rightView;
            this.leftVieWeight = leftVieWeight;
            this.rightVieWeight = rightVieWeight;
            this.right = right;
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int leftViewNewWeight = 0;
            int rightViewNewWeight = 0;
            // Example with leftWidth 300 and rightWidth 200 at interpolatedTime 0.5: both
            // directions give left 150 and right 100, but expanding moves left up from 0 and right
            // down from 200, collapsing the reverse.
            if (right) {
                leftViewNewWeight = (int) (leftVieWeight * interpolatedTime);
                rightViewNewWeight = (int) (rightVieWeight * (1f - interpolatedTime));
                // Visibility is swapped only on the final frame, so the left panel stays GONE
                // while its width grows and the right panel stays visible while it shrinks.
                if (interpolatedTime == 1f) {
                    if (leftView.getVisibility() == View.GONE) {
                        leftView.setVisibility(View.VISIBLE);
                    }
                    if (rightView.getVisibility() == View.VISIBLE) {
                        rightView.setVisibility(View.GONE);
                    }
                }
            } else {
                leftViewNewWeight = (int) (leftVieWeight * (1f - interpolatedTime));
                rightViewNewWeight = (int) (rightVieWeight * interpolatedTime);
                if (interpolatedTime == 1f) {
                    if (leftView.getVisibility() == View.VISIBLE) {
                        leftView.setVisibility(View.GONE);
                    }
                    if (rightView.getVisibility() == View.GONE) {
                        rightView.setVisibility(View.VISIBLE);
                    }
                }
            }
            Log.d("Horizontal", "leftViewNewWeight=" + leftViewNewWeight + " ,leftVieWeight=" + leftVieWeight + " ,rightViewNewWeight=" + rightViewNewWeight + " ,rightVieWeight=" + rightVieWeight+" ,interpolatedTime="+interpolatedTime);

            // Widths are written straight into the layout params each frame; requestLayout makes
            // the row lay out again with them.
            leftView.getLayoutParams().width = leftViewNewWeight;
            leftView.requestLayout();
            rightView.getLayoutParams().width = rightViewNewWeight;
            rightView.requestLayout();
        }
    }
}
