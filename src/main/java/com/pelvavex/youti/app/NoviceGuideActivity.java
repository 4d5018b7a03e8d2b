/*
 * Shows a three-page image guide in a ViewPager. initView records the guide as seen in shared
 * preferences, reads the isDaily extra and builds one full-size ImageView per drawable. Tapping
 * the first or second page moves the pager forward. Tapping the last page closes the screen, and
 * first opens the daily practice screen when isDaily is "true". The inner adapter serves these
 * prebuilt views by position, adding them to the pager and removing them as pages come and go.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelvavex.youti.app.utils.SpUtil;

import java.util.ArrayList;

public class NoviceGuideActivity extends BaseActivity {

    @BindView(R.id.viewpaper)
    ViewPager viewpaper;
    /**
     * getCount returns 3 and initView loops three times, so this array has to keep exactly three
     * entries.
     */
    private int[] drawables = { R.drawable.datiyindao1, R.drawable.datiyindao2, R.drawable.datiyindao3};
    private ArrayList<ImageView> ivs = new ArrayList<ImageView>();
    /**
     * Stays null when the activity is started without the extra; TextUtils.equals accepts null, so
     * the last page then just finishes.
     */
    private String isDaily;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_novice_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
      //是否首次进入每日一练引导页
        SpUtil.put(this, "is_first_daily","0");
        Intent intent = getIntent();
        if(intent!=null){
            isDaily = intent.getStringExtra("isDaily");
        }
        for (int i = 0; i < 3; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(layoutParams);
            iv.setImageResource(drawables[i]);
            // Pages at index 0 and 1 advance to the next page; only index 2 ends the guide.
            if (i!=2){
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpaper.setCurrentItem(viewpaper.getCurrentItem() + 1);
                    }
                });
            }else if (i==2){
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.equals(isDaily,"true")){
                            // Opens the daily practice screen before finishing, so the user lands
                            // in practice instead of going back to the previous screen.
                            DailyPracticeActivity.actionStart(NoviceGuideActivity.this,2,"","","每日一练");
                            finish();
                        }else{
                            finish();
                        }
                    }
                });
            }

            ivs.add(iv);
        }

        // Set after the loop, because the adapter reads ivs by position and needs all three views
        // in place.
        viewpaper.setAdapter(new GuidePageAdapter());
    }

    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which isViewFromObject then matches by
            // identity.
            container.addView(ivs.get(position));
            return ivs.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Removes the prebuilt view from the pager so the same instance can be added again when
         * the page comes back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(ivs.get(position));
        }

    }
}
