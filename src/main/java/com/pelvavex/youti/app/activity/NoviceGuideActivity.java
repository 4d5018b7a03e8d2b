/*
 * Shows a three-page, full-screen image guide in a ViewPager and records that the guide has been
 * seen by writing "0" under "is_first_daily" on entry. Tapping either of the first two images
 * moves to the next page. Tapping the last image closes the guide, and first opens the
 * daily-practice screen when the launching intent passed "isDaily" as "true". The adapter reuses
 * the three ImageViews built in initData instead of creating views per page.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.youti.app.R;

import java.util.ArrayList;

public class NoviceGuideActivity extends AppBaseActivity {

    @BindView(R.id.viewpaper)
    ViewPager viewpaper;
    /**
     * Its length must stay at 3 to match the loop in initData and getCount in the adapter.
     */
    private int[] drawables = {R.drawable.datiyindao1, R.drawable.datiyindao2, R.drawable.datiyindao3};
    private ArrayList<ImageView> ivs = new ArrayList<>();
    private String isDaily;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_novice_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SPStaticUtils.put("is_first_daily", "0");
        Intent intent = getIntent();
        if (intent != null) {
            isDaily = intent.getStringExtra("isDaily");
        }
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(drawables[i]);
            // Only pages 0 and 1 advance on tap; the last page's listener decides where the user
            // goes next.
            if (i != 2) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpaper.setCurrentItem(viewpaper.getCurrentItem() + 1);
                    }
                });
            } else if (i == 2) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the exact string "true" opens daily practice; a missing extra just
                        // closes the guide.
                        if (TextUtils.equals(isDaily, "true")) {
                            DailyPracticeActivity.actionStart(NoviceGuideActivity.this, 2, "", "", "每日一练");
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
            }
            ivs.add(imageView);
        }
        viewpaper.setAdapter(new GuidePageAdapter());
    }

    class GuidePageAdapter extends PagerAdapter {

        /**
         * Returns the prebuilt view itself as the page key, which is what isViewFromObject
         * compares against.
         */
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(ivs.get(position));
            return ivs.get(position);
        }

        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView(ivs.get(position));
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
