/*
 * Renders one answered question for review: a title with a coloured type label, an optional
 * collapsible material section, a parsing text and a row pair comparing the correct answer with
 * the user's. initData reads the wrong-question record and the host's paper data, then filterData
 * cuts the title, material and parsing fields into paragraph segments and records the image list.
 * Each set* method joins its segments into one string, notes where a segment equals an image key,
 * and asks Glide for that image. The async callbacks write into per-section SpannableStringBuilder
 * fields and counters, and each section is redrawn with images only when its counter reaches that
 * section's image count.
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
import com.pelvavex.youti.app.activity.ExamParsingActivity;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.DataBeanX;
import com.pelvavex.youti.app.bean.DataWrongBean;
import com.pelvavex.youti.app.bean.ExampaperImgBean;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.view.ClickSpan;
import com.pelvavex.youti.app.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The question comes in the arguments; the paper data comes from the host ExamParsingActivity.
 */
public class OpinionParsingFragment extends AppBaseFragment {
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.tv_parsing)
    MTextView tvParsing;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_choice_right)
    LinearLayout llChoiceRight;
    @BindView(R.id.tv_user_answer)
    TextView tvUserAnswer;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.ll_choice_error)
    LinearLayout llChoiceError;

    /**
     * Paragraph segments per section, filled once by filterData; a segment that equals an image
     * key stands in the joined text for that image.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private ArrayList<String> all_material_datas = new ArrayList<>();
    private ArrayList<String> all_parsing_datas = new ArrayList<>();
    /**
     * Number of material images delivered so far, compared by materialImageTarget against the
     * material image count; title_image_count and parsing_image_count do the same for their
     * sections.
     */
    private int material_image_count = 0;
    private DataBeanX data;
    private DataWrongBean dataBean;
    private boolean isOpenMaterial;
    private String wrongtopic_parsing_img;
    private String wrongtopic_parsing;
    private String exampaper_material_img;
    private String exampaper_material;
    private String title_str;
    /**
     * Built in setTitleData and then changed by every title image callback, so it must exist
     * before the first Glide result arrives; the material and parsing builders follow the same
     * rule.
     */
    private SpannableStringBuilder titleSpannableStringBuilder;
    /**
     * Target display width for wide images: screen width minus 48dp, computed in initData before
     * any image is requested.
     */
    private int materialWidth;
    private int title_image_count;
    private SpannableStringBuilder materialSpannableStringBuilder;
    private SpannableStringBuilder parsingSpannableStringBuilder;
    private int parsing_image_count;
    /**
     * Image keys and sources for the whole paper, set by filterData and searched by getImageBean.
     */
    private List<ExampaperImgBean> exampaper_img;
    private int dataSize;
    private ViewPager viewpager;
    private HashMap<String, String> hash_select_answers;

    /**
     * Keeps the wrong-question record; it and the paper data that holds the image list are read
     * later in initData and filterData.
     */
    public static OpinionParsingFragment newInstance(DataWrongBean dataBean) {
        OpinionParsingFragment fragment = new OpinionParsingFragment();
        Bundle args = new Bundle();
        // The key must match the one read in initData, and the record must be Serializable to go
        // into the Bundle.
        args.putSerializable("dataBean", dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        // Inflated without a parent view; the bound fields above refer to views in this layout.
        View view = View.inflate(mActivity, R.layout.fragment_opinion_parsing, null);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments is only filled when the fragment was made by newInstance, and the cast
        // below needs the host to be ExamParsingActivity.
        dataBean = (DataWrongBean) getArguments().getSerializable("dataBean");
        ExamParsingActivity activity = (ExamParsingActivity) mActivity;
        data = activity.getTotalWorngData();
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        // For example, a 1080px-wide screen at density 3 gives 1080 - 144 = 936px.
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The material body starts hidden, which matches isOpenMaterial being false, so the first
        // tap in onClick opens it.
        llMaterialContent.setVisibility(View.GONE);

        dataSize = data.getData().size();
        String exampaper_material = dataBean.getWrongtopic_material();
        String exampaper_material_img = dataBean.getWrongtopic_material_img();
        // The material header and divider appear when either the material text or the material
        // image field has content.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }

        // filterData must run before the set* calls: it fills the segment lists, the image list
        // and the fields that the material and parsing guards read.
        filterData();

        setTitleData();

        setMaterialData();

        setParsingData();

        setAnswerData();


    }

    /**
     * Fills the correct-answer and user-answer rows from the record's flag and its correct answer,
     * where "1" selects the "正确" label. Both values must be non-null because equals is called on
     * them, and a flag other than "0", "1" or "2" leaves both rows as laid out.
     */
    private void setAnswerData() {
        dataBean.getUser_correctanswer();
        String wrongtopic_correctanswer = dataBean.getWrongtopic_correctanswer();
        String flag = dataBean.getFlag();
        LogUtil.e("flag", flag);
        // Flag "2" shows the correct answer and marks the user answer as "未作答".
        if (flag.equals("2")) {
            if (wrongtopic_correctanswer.equals("1")) {
                tvRightAnswer.setText("正确");
                ivRight.setImageResource(R.drawable.xuanxiangzhengque_dui);
            } else {
                ivError.setImageResource(R.drawable.xuanxiangzhengque_cuo);
                tvRightAnswer.setText("错误");
            }

            tvUserAnswer.setText("未作答");

        } else if (flag.equals("0")) {
            if (wrongtopic_correctanswer.equals("1")) {
                ivRight.setImageResource(R.drawable.xuanxiangzhengque_dui);
                tvRightAnswer.setText("正确");
                tvUserAnswer.setText("正确");

            } else {
                ivError.setImageResource(R.drawable.xuanxiangzhengque_cuo);
                tvRightAnswer.setText("错误");
                tvUserAnswer.setText("错误");
                // Only this sub-case recolours the user answer text.
                tvUserAnswer.setTextColor(mActivity.getResources().getColor(R.color.color_26c600));
            }
        } else if (flag.equals("1")) {
            if (wrongtopic_correctanswer.equals("1")) {
                ivRight.setImageResource(R.drawable.xuanxiangzhengque_dui);
                ivError.setImageResource(R.drawable.xuanxiangcuowu_cuo);
                tvRightAnswer.setText("正确");
                tvUserAnswer.setText("错误");
            } else {
                ivRight.setImageResource(R.drawable.xuanxiangcuowu_cuo);
                ivError.setImageResource(R.drawable.xuanxiangzhengque_dui);
                tvRightAnswer.setText("错误");
                tvUserAnswer.setText("正确");
            }
        }

    }

    /**
     * Joins the parsing segments and turns each segment that is an image key into an image span.
     * Positions are kept as running character offsets into the joined text, which the Glide
     * callbacks later use as span ranges.
     */
    private void setParsingData() {
        StringBuffer builder;
        builder = new StringBuffer();
        int count = 0;
        // Checks the raw fields that filterData stored, not the list, so the list is used only
        // when one of them has content.
        if (!TextUtils.isEmpty(wrongtopic_parsing) || !TextUtils.isEmpty(wrongtopic_parsing_img)) {

            ArrayList<ArrayList<String>> arrayLists_parsing = new ArrayList<>();
            for (int i = 0; i < all_parsing_datas.size(); i++) {
                String parsing_str = all_parsing_datas.get(i);
                builder.append(parsing_str);
                // A cheap pre-check; the segment becomes an image only if getImageBean finds an
                // exact key match.
                if (parsing_str.contains("<") && parsing_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(parsing_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_parsings = new ArrayList<>();
                        // Each entry holds start offset, length and source as strings, in that
                        // order, and is parsed back below.
                        span_image_parsings.add(count + "");
                        span_image_parsings.add(parsing_str.length() + "");
                        span_image_parsings.add(src);
                        arrayLists_parsing.add(span_image_parsings);
                    }
                }
                // Every segment advances the offset, image keys included, because their characters
                // stay in the builder and are covered by the span. For example, segments "ab" and
                // "K-->" with "K-->" a key give an image entry at start 2, length 4.
                count += parsing_str.length();
            }

            // With no images the final text goes straight to setMText; otherwise plain text is
            // shown now and swapped for the spanned version when every image has arrived.
            if (arrayLists_parsing.size() == 0) {
                tvParsing.setMText(builder.toString());
            } else {
                tvParsing.setText(builder.toString());
            }

            if (arrayLists_parsing.size() > 0) {
                // A copy of the plain text that the callbacks decorate; it is shown only once all
                // of them have run.
                parsingSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_parsing.size(); i++) {
                    ArrayList<String> parsings = arrayLists_parsing.get(i);
                    int start_position = Integer.parseInt(parsings.get(0));
                    int span_image_length = Integer.parseInt(parsings.get(1));
                    String image_src = parsings.get(2);
                    SimpleTarget parsingTarget = parsingImageTarget(start_position, span_image_length, image_src, arrayLists_parsing);
                    setParsingSpanna(image_src, parsingTarget);
                }
            }
        }
    }

    /**
     * Glide.with(this) ties the load to this fragment's lifecycle, so a request still pending when
     * the fragment is destroyed is cleared.
     */
    private void setParsingSpanna(String src, SimpleTarget parsingTarget) {
        Glide.with(this).asBitmap().load(src).into(parsingTarget);
    }

    /**
     * This callback fills the parsing text and counts against parsing_image_count. Display
     * happens only once that count equals the number of parsing images.
     */
    private SimpleTarget parsingImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists_parsing) {
        SimpleTarget parsingTarget = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                float scaleNum = 0f;

                // The drawable has no size of its own for an ImageSpan, so setDrawableBound must
                // set its bounds before the span is made.
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);


                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The span covers exactly the image key's characters, so the key text is drawn as
                // the picture instead.
                parsingSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity,image_src);
                parsingSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // A TextView only passes taps to clickable spans in its text when it has a
                // movement method such as LinkMovementMethod.
                tvParsing.setMovementMethod(LinkMovementMethod.getInstance());

                // The counter is a field shared by all parsing callbacks, so the last image to
                // arrive, in any order, does the redraw.
                parsing_image_count++;
                int size = arrayLists_parsing.size();
                if (size == parsing_image_count) {
                    tvParsing.setMText(parsingSpannableStringBuilder);
                    // postInvalidate queues the redraw, so it also works when not called on the UI
                    // thread.
                    tvParsing.postInvalidate();
                }

            }
        };
        return parsingTarget;
    }

    /**
     * Same steps as setParsingData, applied to the material segments and the material view, with
     * the material fields set by filterData as the guard.
     */
    private void setMaterialData() {
        StringBuffer builder;
        builder = new StringBuffer();
        int count = 0;
        if (!TextUtils.isEmpty(exampaper_material) | !TextUtils.isEmpty(exampaper_material_img)) {

            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        span_image_materials.add(count + "");
                        span_image_materials.add(material_str.length() + "");
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                count += material_str.length();
            }

            // As in the parsing section, plain text is shown first when images are pending.
            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(builder.toString());
            } else {
                tvMaterial.setText(builder.toString());
            }

            if (arrayLists_material.size() > 0) {
                materialSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_material.size(); i++) {
                    ArrayList<String> materials = arrayLists_material.get(i);
                    int start_position = Integer.parseInt(materials.get(0));
                    int span_image_length = Integer.parseInt(materials.get(1));
                    String image_src = materials.get(2);
                    SimpleTarget materialTarget = materialImageTarget(start_position, span_image_length, image_src, arrayLists_material);
                    setMaterialSpanna(image_src, materialTarget);
                }
            }
        }
    }

    private void setMaterialSpanna(String src, SimpleTarget materialTarget) {
        Glide.with(this).asBitmap().load(src).into(materialTarget);
    }

    /**
     * Same as parsingImageTarget but fills materialSpannableStringBuilder and counts
     * material_image_count; Glide calls onResourceReady on the main thread, so invalidate can be
     * called directly.
     */
    private SimpleTarget materialImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget materialTarget = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                float scaleNum = 0f;

                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);


                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                materialSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity,image_src);
                materialSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());

                material_image_count++;
                int size = arrayLists_material.size();
                if (size == material_image_count) {
                    tvMaterial.setMText(materialSpannableStringBuilder);
                    tvMaterial.invalidate();
                }

            }
        };
        return materialTarget;
    }


    /**
     * Builds the title as "[type]  " followed by the title segments. For example, type "判断" gives
     * the prefix "[判断]  " of length 6, so the first segment starts at offset 6.
     */
    private void setTitleData() {
        if (!TextUtils.isEmpty(dataBean.getWrongtopic_title()) || !TextUtils.isEmpty(dataBean.getWrongtopic_titleimg())) {
            String exampaper_typename = dataBean.getWrongtopic_typename();
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            builder.append("[" + exampaper_typename + "]  ");
            // Image offsets start after the prefix, since the prefix takes up the first characters
            // of the builder.
            int count = builder.length();
            for (int i = 0; i < all_title_datas.size(); i++) {
                title_str = all_title_datas.get(i);

                builder.append(title_str);
                if (title_str.contains("<") && title_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(title_str);

                    if (imageBean != null) {
                        String imageTitleSrc = imageBean.getSrc();

                        ArrayList<String> span_image_titles = new ArrayList<>();
                        span_image_titles.add(count + "");
                        span_image_titles.add(title_str.length() + "");
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                count += title_str.length();
            }


            titleSpannableStringBuilder = new SpannableStringBuilder(builder);
            // The colour covers the type name and both brackets but not the two spaces; for "判断"
            // that is characters 0 to 4.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);


            // Unlike the other sections, the title is already spanned here because of the colour,
            // so the same builder is shown now and reshown once its images are set.
            if (arrayLists_title.size() == 0) {
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            } else {
                tvQuestionTitle.setText(titleSpannableStringBuilder);
            }

            if (arrayLists_title.size() > 0) {
                for (int i = 0; i < arrayLists_title.size(); i++) {
                    ArrayList<String> titles_image = arrayLists_title.get(i);
                    String start_position_string = titles_image.get(0);
                    int start_position = Integer.parseInt(start_position_string);
                    String span_image_length_string = titles_image.get(1);
                    int span_image_length = Integer.parseInt(span_image_length_string);
                    String image_src = titles_image.get(2);
                    // The view is passed in explicitly; the callback writes to whichever MTextView
                    // it receives.
                    SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);
                    setTitleSpanna(image_src, titleTarget);
                }
            }
        }
    }

    /**
     * Same as the other targets, with type 1 passed to setDrawableBound and the title counter and
     * builder used.
     */
    private SimpleTarget titleImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists, final MTextView tvQuestionTitle) {
        SimpleTarget titleTarget = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                float scaleNum = 0f;

                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 1);

                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity,image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;
                int size = arrayLists.size();

                if (size == title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }

            }
        };
        return titleTarget;
    }

    /**
     * Loads through the application context, so unlike the material and parsing loads this request
     * is not tied to the fragment's lifecycle.
     */
    private void setTitleSpanna(String imgSrc, SimpleTarget titleTarget) {
        Glide.with(mActivity.getApplicationContext()).asBitmap().load(imgSrc).placeholder(R.drawable.chenggong).into(titleTarget);
    }


    /**
     * 根据图片的key得到image的bean类
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        // Linear search with an exact, case-sensitive match; the first bean whose key matches
        // wins. It returns null when nothing matches, and exampaper_img must already be set by
        // filterData.
        for (ExampaperImgBean bean : exampaper_img) {
            if (bean.getImgkey().equals(image_substring)) {
                return bean;
            }
        }

        return null;
    }

    /**
     * 设置图片的显示尺寸
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight, int type) {
        // Narrow images are tripled in both directions; for example 200x50 is drawn as 600x150.
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            float f;
            int divideWidth = 0;
            // Wider images are scaled to materialWidth keeping their aspect ratio. For example,
            // with materialWidth 936, a 1200x600 image gives f 0.78 and bounds 936x468, and a
            // 400x200 image gives f 2.34 and bounds 936x468.
            if (resourceWidth > materialWidth) {
                f = (float) materialWidth / resourceWidth;
            } else {
                f = (float) materialWidth / resourceWidth;
                // Adds back whatever width float truncation dropped, so a scaled-up image reaches
                // the full materialWidth.
                divideWidth = materialWidth - (int) (resourceWidth * f);
            }
            drawable.setBounds(0, 0, (int) (resourceWidth * f) + divideWidth, (int) (resourceHeight * f));

        }

    }


    /**
     * Each list is filled only while it is empty, so calling initData again does not duplicate
     * segments. Every "</p>" is turned into "<p>" and the text is split on "<p>", with empty
     * pieces dropped. For example, "<p>a</p><p>b</p>" gives "a" and "b". Each image field adds
     * just one segment: the first piece before any paragraph tag. A segment becomes an image only
     * if it equals an image key exactly.
     */
    private void filterData() {
        // Read on every call so getImageBean searches the current paper's image list.
        exampaper_img = data.getExampaper_img();
        if (all_title_datas.size() == 0) {
            String exampaper_title = dataBean.getWrongtopic_title();
            // The title field must be non-null, since replace is called on it without a check.
            String replace = exampaper_title.replace("</p>", "<p>");
            String[] title_datas = replace.split("<p>");

            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }


            String exampaper_titleimg = dataBean.getWrongtopic_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                // Only the first piece is kept, so at most one title image segment is appended
                // after the text segments.
                if (exampaper_titleimg.contains("</p>")) {
                    String replace_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = replace_titleimg.split("<p>");
                    all_title_datas.add(split[0]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }

        }

        if (all_material_datas.size() == 0) {
            // Stored in the field that setMaterialData checks before it uses the list.
            exampaper_material = dataBean.getWrongtopic_material();
            if (!TextUtils.isEmpty(exampaper_material)) {
                String replace_material = exampaper_material.replace("</p>", "<p>");
                String[] materials = replace_material.split("<p>");

                for (int i = 0; i < materials.length; i++) {
                    String material = materials[i];
                    if (!TextUtils.isEmpty(material)) {
                        all_material_datas.add(material);
                    }
                }
            }

            // Also stored in a field for the same guard in setMaterialData.
            exampaper_material_img = dataBean.getWrongtopic_material_img();
            if (!TextUtils.isEmpty(exampaper_material_img)) {
                if (exampaper_material_img.contains("</p>")) {
                    String replace_material_img = exampaper_material_img.replace("</p>", "<p>");
                    String[] split = replace_material_img.split("<p>");
                    all_material_datas.add(split[0]);
                } else {
                    all_material_datas.add(exampaper_material_img);
                }
            }
        }

        if (all_parsing_datas.size() == 0) {
            // Stored in the field that setParsingData checks together with wrongtopic_parsing_img.
            wrongtopic_parsing = dataBean.getWrongtopic_parsing();
            if (!TextUtils.isEmpty(wrongtopic_parsing)) {
                String replace_parsing = wrongtopic_parsing.replace("</p>", "<p>");
                String[] parsings = replace_parsing.split("<p>");

                for (int i = 0; i < parsings.length; i++) {
                    String parsing = parsings[i];
                    if (!TextUtils.isEmpty(parsing)) {
                        all_parsing_datas.add(parsing);
                    }
                }
            }

            wrongtopic_parsing_img = dataBean.getWrongtopic_parsing_img();
            if (!TextUtils.isEmpty(wrongtopic_parsing_img)) {
                if (wrongtopic_parsing_img.contains("</p>")) {
                    String replace_material_img = wrongtopic_parsing_img.replace("</p>", "<p>");
                    String[] split = replace_material_img.split("<p>");
                    all_parsing_datas.add(split[0]);
                } else {
                    all_parsing_datas.add(wrongtopic_parsing_img);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the title and material counters, so a later load compares against its list size
        // from zero.
        material_image_count = 0;
        title_image_count = 0;
    }

    /**
     * Toggles the material section. The flag, label, icon and visibility are always switched
     * together, and the section starts collapsed from initData.
     */
    @OnClick(R.id.rl_material)
    public void onClick() {
        // The else branch restores exactly the collapsed state that initData set up.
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
