/*
 * Shows one true/false question as a page of the host's pager and records the user's pick in the
 * host's shared answer map. initData reads the question bean from the arguments and the paper,
 * pager and map from the host. filterData then cuts the title and material HTML into segments, and
 * setTitleData and setMaterialData join them, swapping each segment that matches a paper image key
 * for a Glide-loaded ImageSpan with a ClickSpan. Each text view gets its spanned text once a
 * counter shows all of its images have arrived. Tapping right or wrong stores "1" or "2" under a
 * key built from the question's ids, then pages on or, on the last page, posts a SubmitEvent;
 * lazyLoad restores the icons from that map when the page is shown again.
 */
package com.pelvavex.youti.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.DailyPracticeActivity;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.DataBean;
import com.pelvavex.youti.app.bean.DataOutBean;
import com.pelvavex.youti.app.bean.ExampaperImgBean;
import com.pelvavex.youti.app.event.SubmitEvent;
import com.pelvavex.youti.app.view.ClickSpan;
import com.pelvavex.youti.app.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The question comes in the arguments; the paper, the pager and the answers come from the host
 * DailyPracticeActivity.
 */
public class OpinionFragment extends AppBaseFragment {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_choice_right)
    LinearLayout llChoiceRight;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.ll_choice_error)
    LinearLayout llChoiceError;
    /**
     * These four ids from the bean are joined with underscores to form the answer-map key that
     * onClick writes and lazyLoad reads.
     */
    private String partId;
    private String model;
    private String questionid;
    private String currentnum;
    /**
     * Number of questions in the whole paper, not in this question; the page at position dataSize
     * - 1 submits instead of advancing.
     */
    private int dataSize;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    /**
     * Image descriptors of the whole paper, searched by getImageBean for each segment that looks
     * like an image key.
     */
    private List<ExampaperImgBean> exampaper_img;
    /**
     * Built once per setMaterialData call and shared by every material image target, so each
     * loaded image adds its spans to the same text.
     */
    private SpannableStringBuilder spannableStringBuilder;
    /**
     * False means the material body is collapsed, which matches the GONE that initData sets.
     */
    private boolean isOpenMaterial;
    private SpannableStringBuilder titleSpannableStringBuilder;
    private String title_str;
    /**
     * Title and material text cut at paragraph tags, in display order; the image key, if any, is
     * appended as the last entry.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private ArrayList<String> all_material_datas = new ArrayList<>();
    /**
     * Number of material images loaded so far, compared with the number of image entries to decide
     * when the finished text is shown.
     */
    private int material_image_count = 0;
    /**
     * Set just after the first lazyLoad in filterData, so setUserVisibleHint refreshes the icons
     * only once the views and the answer map are in place.
     */
    private boolean isPrepare = false;
    private int title_image_count;
    /**
     * Filled by filterData and read by setMaterialData; initData uses same-named locals for its
     * header visibility check.
     */
    private String exampaper_material;
    private String exampaper_material_img;
    /**
     * Screen width less 48dp, the width that setDrawableBound fits large images to.
     */
    private int materialWidth;
    private DataBean dataBean;
    private DataOutBean data;
    private ViewPager viewpager;
    /**
     * Owned by the host activity and shared by every question page; values are "1" for right and
     * "2" for wrong.
     */
    private HashMap<String, String> hash_select_answers;
    private int position;

    /**
     * position is the page's index in the pager and decides in onClick whether to advance or
     * submit.
     */
    public static OpinionFragment newInstance(DataBean dataBean, int position) {
        OpinionFragment fragment = new OpinionFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataBean", dataBean);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_opinion, null);
        return view;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        dataBean = (DataBean) getArguments().getSerializable("dataBean");
        position = getArguments().getInt("position");
        // The cast ties this page to DailyPracticeActivity as host; any other activity throws
        // ClassCastException here.
        DailyPracticeActivity activity = (DailyPracticeActivity) mActivity;
        data = activity.getDataOutBean();
        viewpager = activity.getViewpager();
        hash_select_answers = activity.getSelectAnswers();
        partId = dataBean.getExampaper_paperid();
        model = dataBean.getExampaper_model();
        questionid = dataBean.getExampaper_questionid();
        currentnum = dataBean.getExampaper_currentnum();
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        // For example, a 1080 px wide screen at density 3 gives 48dp = 144 px, so materialWidth is
        // 936.
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        llMaterialContent.setVisibility(View.GONE);
        dataSize = data.getData().size();
        //设置材料
        String exampaper_material = dataBean.getExampaper_material();
        String exampaper_material_img = dataBean.getExampaper_material_img();
        // The material header and its divider show only when the question has material text or a
        // material image.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }

        // Counters restart at zero before any Glide target is made, because each target's
        // completion check compares them with the number of images queued in this pass.
        material_image_count = 0;
        title_image_count = 0;
        // filterData must run first: it fills exampaper_img, the segment lists and the material
        // fields that both builders read.
        filterData();
        setTitleData();
        setMaterialData();
    }

    @OnClick({R.id.ll_choice_right, R.id.ll_choice_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_right:
                // This key is the same string lazyLoad reads, so a later visit to the page shows
                // this pick.
                hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "1");
                ivRight.setImageResource(R.drawable.zhengquexuanxiang_xuanzhong);
                ivError.setImageResource(R.drawable.cuowuxuanxiang);
                // The last page, e.g. position 9 of 10 questions, posts SubmitEvent(true) for the
                // host instead of paging; other pages move one step on from the pager's current
                // item.
                if (position != dataSize - 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else {
                    EventBus.getDefault().post(new SubmitEvent(true));
                }
                break;
            case R.id.ll_choice_error:
                hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "2");
                ivRight.setImageResource(R.drawable.zhengquexuanxiang);
                ivError.setImageResource(R.drawable.cuowuxuanxiang_xuanzhong);
                if (position != dataSize - 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else {
                    EventBus.getDefault().post(new SubmitEvent(true));
                }
                break;
        }
    }

    private void setMaterialData() {
        StringBuffer builder = new StringBuffer();
        int count = 0;
        // Offsets are taken on the joined text: each segment starts where the lengths of all
        // earlier segments end, so a segment "ab" followed by a ten-character key puts the key at
        // 2 to 12.
        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {

            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                // Only segments holding both "<" and "-->" are looked up as image keys; one with
                // no matching bean stays as plain text.
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        // Each entry holds start, length and source as strings, parsed back in the
                        // loop below.
                        span_image_materials.add("" + count);
                        span_image_materials.add("" + material_str.length());
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                count += material_str.length();
            }
            // Without images the text goes straight to setMText; with images it is first set
            // plainly, keys visible, until the last target replaces it.
            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(builder.toString());
            } else {
                tvMaterial.setText(builder.toString());
            }

            if (arrayLists_material.size() > 0) {
                // Created before any load starts, so every target writes into this one builder.
                spannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_material.size(); i++) {
                    ArrayList<String> materials = arrayLists_material.get(i);
                    int start_position = Integer.parseInt(materials.get(0));
                    int span_image_length = Integer.parseInt(materials.get(1));
                    String image_src = materials.get(2);

                    // Each image gets its own target, which captures its range and source.
                    SimpleTarget materialTarget = materialImageTarget(start_position, span_image_length, image_src, arrayLists_material);
                    setMaterialSpanna(image_src, materialTarget);
                }
            }
        }
    }

    private void setMaterialSpanna(String src, SimpleTarget materialTarget) {
        // Tying the request to this fragment lets Glide pause and clear it along with the
        // fragment's lifecycle.
        Glide.with(this)
                .asBitmap()
                .load(src)
                .into(materialTarget);
    }

    private SimpleTarget materialImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> materialTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Only a placeholder; setDrawableBound works out its own scale.
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The ImageSpan covers the key's characters, so the image is drawn in place of the
                // key text.
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //添加点击事件
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                // The ClickSpan covers the same range and receives taps only because
                // LinkMovementMethod is set on the view.
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                material_image_count++;

                // Glide calls onResourceReady only for loads that succeed, so the spanned text is
                // shown only when every listed image has loaded; loads finish in any order and the
                // last to arrive shows them all.
                int size = arrayLists_material.size();
                if (size == material_image_count) {
                    tvMaterial.setMText(spannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return materialTarget;
    }

    private void setTitleData() {
        if (!TextUtils.isEmpty(dataBean.getExampaper_title()) || !TextUtils.isEmpty(dataBean.getExampaper_titleimg())) {

            String exampaper_typename = dataBean.getExampaper_typename();
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            // The bracketed type name plus two spaces starts the title, so image offsets begin
            // after it: a three-character type name gives a seven-character prefix.
            builder.append("[" + exampaper_typename + "]" + "  ");
            int count = builder.length();
            for (int i = 0; i < all_title_datas.size(); i++) {
                title_str = all_title_datas.get(i);
                builder.append(title_str);
                if (title_str.contains("<") && title_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if (imageBean != null) {
                        String imageTitleSrc = imageBean.getSrc();
                        ArrayList<String> span_image_titles = new ArrayList<String>();
                        span_image_titles.add(count + "");
                        span_image_titles.add(title_str.length() + "");
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                count += title_str.length();
            }

            titleSpannableStringBuilder = new SpannableStringBuilder(builder);
            // The color covers 0 to name length + 2, the brackets and the name, leaving the two
            // spaces uncolored; e.g. 0 to 5 for a three-character name.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            /**
             * 如果arrayLists_title的集合为空就设置Text文本
             * 如果有图片就需要先设置图片,图片全部下载完成后在设置文本数据
             */
            if (arrayLists_title.size() == 0) {
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            }
            if (arrayLists_title.size() > 0) {
                for (int i = 0; i < arrayLists_title.size(); i++) {
                    ArrayList<String> titles_image = arrayLists_title.get(i);
                    String start_position_string = titles_image.get(0);
                    int start_position = Integer.parseInt(start_position_string);
                    String span_image_length_string = titles_image.get(1);
                    int span_image_length = Integer.parseInt(span_image_length_string);
                    String image_src = titles_image.get(2);
                    SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);
                    setTitleSpanna(image_src, titleTarget);
                }
            }
        }
    }

    /**
     * This is the same counting scheme as materialImageTarget, using title_image_count. The difference is
     * that the title is not set at all when it has images, so it stays empty until every title
     * image has loaded.
     */
    private SimpleTarget titleImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_title, MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> titleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //添加点击事件
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;

                int size = arrayLists_title.size();
                if (size == title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    // postInvalidate asks for a redraw and may be called off the main thread.
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return titleTarget;
    }

    private void setTitleSpanna(String imgSrc, SimpleTarget titleTarget) {
        // Unlike the material loads, this request is bound to the application context, so it is
        // not cleared when the fragment goes away.
        Glide.with(mActivity.getApplicationContext()).asBitmap()
                .load(imgSrc)
                .placeholder(R.drawable.chenggong)
                .into(titleTarget);
    }

    //根据图片的key 获取imageBean
    private ExampaperImgBean getImageBean(String image_substring) {
        // Linear search by exact key; the first matching bean wins, and null leaves the segment as
        // text.
        for (ExampaperImgBean bean : exampaper_img) {
            if (bean.getImgkey().equals(image_substring)) {
                return bean;
            }
        }
        return null;
    }

    //设置图片
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight) {
        // Images under 300 px wide are drawn at three times their size, e.g. 100x40 becomes
        // 300x120.
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            // divideWidth adds back the pixel or so lost when the float width is truncated, so
            // enlarged images end exactly at materialWidth.
            int divideWidth = 0;
            // Both branches use the same ratio: with materialWidth 936, a 1200x600 image shrinks
            // by 0.78 to 936x468, and a 400x200 image grows by 2.34 to about 936x468.
            if (resourceWidth > materialWidth) {
                scaleNum = (float) materialWidth / resourceWidth;
            } else {
                scaleNum = (float) materialWidth / resourceWidth;
                divideWidth = materialWidth - (int) (resourceWidth * scaleNum);
            }
            // Height uses the same ratio as width, keeping the image's aspect.
            drawable.setBounds(0, 0, (int) (resourceWidth * scaleNum) + divideWidth, (int) (resourceHeight * scaleNum));
        }
    }

    private void filterData() {
        exampaper_img = data.getExampaper_img();

        // The lists are only filled when empty, so running initData again does not add the
        // segments a second time.
        if (all_title_datas.size() == 0) {
            String exampaper_title = dataBean.getExampaper_title();
            // Turning every closing tag into an opening one lets one split cut at both, e.g.
            // "<p>A</p><p>B</p>" yields "", "A", "", "B", and the empty pieces are dropped below.
            exampaper_title = exampaper_title.replace("</p>", "<p>");
            String[] title_datas = exampaper_title.split("<p>");
            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }
            //图片的情况
            String exampaper_titleimg = dataBean.getExampaper_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                // Only the text before the first paragraph tag is kept as the image key; a value
                // with no tag is used whole.
                if (exampaper_titleimg.contains("</p>")) {
                    exampaper_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = exampaper_titleimg.split("<p>");
                    all_title_datas.add(split[0]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }

        // Material is cut the same way as the title, with its image key appended last.
        if (all_material_datas.size() == 0) {
            exampaper_material = dataBean.getExampaper_material();
            exampaper_material_img = dataBean.getExampaper_material_img();
            if (!TextUtils.isEmpty(exampaper_material)) {
                String[] top_data = exampaper_material.replace("</p>", "<p>").split("<p>");

                for (int i = 0; i < top_data.length; i++) {
                    String material = top_data[i];
                    if (!TextUtils.isEmpty(material)) {
                        all_material_datas.add(material);
                    }
                }
            }
            if (!TextUtils.isEmpty(exampaper_material_img)) {
                if (exampaper_material_img.contains("</p>")) {
                    String[] split1 = exampaper_material_img.replace("</p>", "<p>").split("<p>");
                    all_material_datas.add(split1[0]);
                } else {
                    all_material_datas.add(exampaper_material_img);
                }
            }
        }

        // lazyLoad runs here for the first display, before isPrepare lets setUserVisibleHint
        // repeat it.
        lazyLoad();
        isPrepare = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Other pages share the answer map, so a page coming back into view rereads it; the view
        // check skips calls made while the page has no view.
        if (isVisibleToUser && isPrepare && getView() != null) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        //判断当前hash
        String pre_answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
        if (!TextUtils.isEmpty(pre_answer)) {
            if (TextUtils.equals(pre_answer, "1")) {
                ivRight.setImageResource(R.drawable.zhengquexuanxiang_xuanzhong);
            } else {
                ivError.setImageResource(R.drawable.cuowuxuanxiang_xuanzhong);
            }
        } else {
            ivRight.setImageResource(R.drawable.zhengquexuanxiang);
            ivError.setImageResource(R.drawable.cuowuxuanxiang);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Zeroing the counters keeps a rebuilt page from starting its completion checks from stale
        // counts.
        material_image_count = 0;
        title_image_count = 0;
    }

    @OnClick(R.id.rl_material)
    public void onClick() {
        // The first tap opens the material, since isOpenMaterial starts false and the body starts
        // hidden.
        if (!isOpenMaterial) {
            isOpenMaterial = true;
            tvOpenCloseMaterial.setText("收起材料");
            ivMaterial.setImageResource(R.drawable.shouqicailiao);
            llMaterialContent.setVisibility(View.VISIBLE);
        } else {
            isOpenMaterial = false;
            tvOpenCloseMaterial.setText("打开材料");
            ivMaterial.setImageResource(R.drawable.dakaicailiao);
            llMaterialContent.setVisibility(View.GONE);
        }
    }
}
