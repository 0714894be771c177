/*
 * Shows a three-page onboarding pager whose radio-button indicator and skip/start button follow
 * the selected page, then leads to the login screen. onCreate needs a fixed order: initView looks
 * up the views the later steps use, and setResource fills the shared page list before bindAdapter
 * hands it to the adapter. The adapter never inflates anything itself. It adds and removes the
 * same prebuilt views in the pager container.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {


    private LinearLayout.LayoutParams layoutParams;
    private ViewPager viewPager;
    private RadioButton rb_guide_1, rb_guide_2, rb_guide_3;
    private Button bt_skip;
    /**
     * Holds the inflated pages in display order. The adapter gets this same list, so its size sets
     * both the page count and the last index, where the button reads start.
     */
    private ArrayList<View> mArrayList = new ArrayList<>();
    private static final int[] imageIds = new int[]{

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);
        initView();
        setResource();
        bindAdapter();
        initClick();
    }

    /**
     * Skip and start are the same button, so both go to login. finish() keeps back from returning
     * to the guide.
     */
    private void initClick() {
        bt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Inflates each page once with no parent, so the adapter can attach it to the pager later. The
     * order of the add calls is the page order.
     */
    private void setResource() {
        getLayoutInflater();
        LayoutInflater from = LayoutInflater.from(this);
        View inflate1 = from.inflate(R.layout.onboarding_1, null);
        View inflate2 = from.inflate(R.layout.onboarding_2, null);
        View inflate3 = from.inflate(R.layout.onboarding_3, null);
        mArrayList.add(inflate1);
        mArrayList.add(inflate2);
        mArrayList.add(inflate3);
    }

    private void bindAdapter() {
        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(mArrayList);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Checks the radio button that matches the page. Positions past 2 have no indicator
            // and fall to default. With three pages, position 2 equals size - 1 and the button
            // reads start, while positions 0 and 1 read skip.
            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        rb_guide_1.setChecked(true);
                        break;
                    case 1:
                        rb_guide_2.setChecked(true);
                        break;
                    case 2:
                        rb_guide_3.setChecked(true);
                        break;
                    default:
                        break;
                }
                if (position == mArrayList.size() - 1) {
                    bt_skip.setText(getString(R.string.start));
                } else {
                    bt_skip.setText(getString(R.string.skip));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        bt_skip = findViewById(R.id.bt_skip);
        viewPager = findViewById(R.id.viewpager);
        rb_guide_1 = findViewById(R.id.rb_guide_1);
        rb_guide_2 = findViewById(R.id.rb_guide_2);
        rb_guide_3 = findViewById(R.id.rb_guide_3);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Pages are prebuilt views, and each page's key object is the view itself, which is why
     * isViewFromObject compares identity.
     */
    class GuideViewPagerAdapter extends PagerAdapter {
        private ArrayList<View> mArrayList;

        public GuideViewPagerAdapter(ArrayList<View> arrayList) {
            this.mArrayList = arrayList;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the stored view and returns it as the key. A view can only have one parent, so
            // destroyItem has to remove it before this position is instantiated again.
            container.addView(mArrayList.get(position));
            return mArrayList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes by position rather than by the passed object. Both are the same view,
            // because instantiateItem returned it.
            container.removeView(mArrayList.get(position));
        }
    }
}
