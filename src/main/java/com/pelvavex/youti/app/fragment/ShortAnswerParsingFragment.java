/*
 * Renders the review page of one short-answer question: a title with a coloured type prefix, an
 * optional collapsible material panel, the explanation and the user's correct answer. initData
 * reads the question from the arguments and the shared exam data from the host activity.
 * filterData then splits each HTML-like field into pieces on paragraph tags, and the three set
 * methods join those pieces into one string per section. A piece matching an image key is recorded
 * with its offset and length, and its bitmap is loaded through Glide. The callback lays an
 * ImageSpan and a ClickSpan over that range, and the full span text replaces the plain string once
 * every image of that section has arrived.
 */
package com.pelvavex.youti.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.pelvavex.youti.app.view.ClickSpan;
import com.pelvavex.youti.app.view.MTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by an ExamParsingActivity and created through newInstance, since initData casts
 * the host and reads the "dataBean" argument.
 */
public class ShortAnswerParsingFragment extends AppBaseFragment {

    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_parsing)
    MTextView tvParsing;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    /**
     * Question shown on this page, read back from the arguments in initData.
     */
    private DataWrongBean dataBean;
    /**
     * Exam-wide data from the host activity; filterData takes the image list from it.
     */
    private DataBeanX data;
    /**
     * Image beans searched by getImageBean; a text piece equal to one of their imgkeys becomes an
     * image.
     */
    private List<ExampaperImgBean> exampaper_img;
    /**
     * Pieces of the title, material and explanation after splitting on paragraph tags, with the
     * matching image field's piece appended last; filled by filterData, which skips any list that
     * already has entries.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private ArrayList<String> all_material_datas = new ArrayList<>();
    private ArrayList<String> all_parsing_datas = new ArrayList<>();
    /**
     * Whether the material panel is expanded; starts false to match the panel being hidden in
     * initData.
     */
    private boolean isOpenMaterial;
    /**
     * Each builder is built from the joined text of its section; the image callbacks add spans to
     * it in place and show it once that section's images are all in.
     */
    private SpannableStringBuilder parsingSpannableStringBuilder;
    private SpannableStringBuilder materialSpannableStringBuilder;
    private SpannableStringBuilder titleSpannableStringBuilder;
    /**
     * Target width in pixels for wide images: screen width less 48dp, set in initData before any
     * load starts.
     */
    private int materialWidth;
    /**
     * Completed image callbacks per section, compared with that section's image list size to
     * decide when to show the span text.
     */
    private int title_image_count;
    private int material_image_count = 0;
    private int parsing_image_count;
    /**
     * Raw explanation and material fields copied by filterData; setParsingData and setMaterialData
     * test them to decide whether the section has content.
     */
    private String wrongtopic_parsing;
    private String wrongtopic_parsing_img;
    private String exampaper_material;
    private String exampaper_material_img;
    /**
     * Last title piece visited by setTitleData's loop.
     */
    private String title_str;

    /**
     * Stores the question under the key initData reads back; the bean travels in the Bundle as a
     * Serializable.
     */
    public static ShortAnswerParsingFragment newInstance(DataWrongBean dataBean) {
        ShortAnswerParsingFragment fragment = new ShortAnswerParsingFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataBean", dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_short_answer_parsing, null);
      return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dataBean = (DataWrongBean) getArguments().getSerializable("dataBean");
        // The cast assumes the host is ExamParsingActivity; any other host throws
        // ClassCastException here.
        ExamParsingActivity activity = (ExamParsingActivity) mActivity;
        data = activity.getTotalWorngData();
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        // Example: a 1080px screen at density 3 loses 48 * 3 = 144px, leaving 936px as the width
        // wide images are scaled to.
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        //让布局默认不显示
        llMaterialContent.setVisibility(View.GONE);
        // Visibility is decided from the raw material fields here; filterData later copies the
        // same values into the fields setMaterialData reads.
        String exampaper_material = dataBean.getWrongtopic_material();
        String exampaper_material_img = dataBean.getWrongtopic_material_img();
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }
        // filterData must run first, as it sets exampaper_img and the piece lists that the three
        // set methods read.
        filterData();
        setTitleData();
        setMaterialData();
        setParsingData();

    }

    /**
     * Shows the user's answer, then builds the explanation from all_parsing_datas, counting
     * offsets in characters of the joined string.
     */
    private void setParsingData() {
        String user_correctanswer = dataBean.getUser_correctanswer();
        tvAnswerContent.setText(user_correctanswer);
        StringBuffer builder = new StringBuffer();
        int count = 0; //统计字符串长度
        // Runs only when the explanation has text or an image; otherwise tvParsing keeps its
        // layout content.
        if (!TextUtils.isEmpty(wrongtopic_parsing) || !TextUtils.isEmpty(wrongtopic_parsing_img)) {
            ArrayList<ArrayList<String>> arrayLists_parsing = new ArrayList<>();
            for (int i = 0; i < all_parsing_datas.size(); i++) {
                String parsing_str = all_parsing_datas.get(i);
                builder.append(parsing_str); //拼接字符串
                // Only pieces containing both "<" and "-->" are tried as image keys, and only an
                // exact imgkey match is recorded; every other piece stays plain text.
                if (parsing_str.contains("<") && parsing_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(parsing_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_parsings = new ArrayList<>(); //装src，长度，和开始的位置
                        // Example: pieces of 5 and 12 characters where the second is a key record
                        // start 5 and length 12, so its spans later cover offsets 5 to 17.
                        span_image_parsings.add("" + count);
                        span_image_parsings.add("" + parsing_str.length());
                        span_image_parsings.add(src);
                        arrayLists_parsing.add(span_image_parsings);
                    }
                }
                // count grows for every piece, image or not, so it always equals the builder's
                // length before the next piece.
                count += parsing_str.length();
            }

            // Without images the joined text is final; with images the plain text is shown for now
            // and replaced once every bitmap has arrived.
            if (arrayLists_parsing.size()==0){
                tvParsing.setMText(builder.toString());
            }else {
                tvParsing.setText(builder.toString());
            }

            //添加到span中
            if (arrayLists_parsing.size() > 0) {
                // One builder is shared by all image callbacks of this section, so each callback
                // adds its spans to the same text.
                parsingSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int j = 0; j < arrayLists_parsing.size(); j++) {
                    ArrayList<String> parsings = arrayLists_parsing.get(j);
                    int start_position = Integer.parseInt(parsings.get(0));
                    int span_image_length = Integer.parseInt(parsings.get(1));
                    String image_src = parsings.get(2);
                    // Each target captures its own range and source, so loads may finish in any
                    // order.
                    SimpleTarget parsingTarget = parsingImageTarget(start_position, span_image_length, image_src, arrayLists_parsing);
                    setParsingSpanna(image_src, parsingTarget);
                }
            }
        }
    }

    private void setParsingSpanna(String src, SimpleTarget parsingTarget) {
        // Bound to this fragment, so Glide ties the request to the fragment's lifecycle.
        Glide.with(this).asBitmap().load(src).into(parsingTarget);
    }

    /**
     * Returns a callback that, when the bitmap arrives, sizes the drawable, lays an image span and
     * a click span over the key's range and counts the load.
     */
    private SimpleTarget parsingImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_parsing) {
        SimpleTarget<Bitmap> parsingTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight,3);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // Inclusive-exclusive over start to start + length covers exactly the key's
                // characters, so the drawable is drawn in their place.
                parsingSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                parsingSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Set so that taps on the text reach click spans such as the one just added.
                tvParsing.setMovementMethod(LinkMovementMethod.getInstance());
                parsing_image_count++;

                //图片加载完成，再显示
                int size = arrayLists_parsing.size();
                // Only the callback that brings the count up to the number of recorded images
                // shows the span text; earlier ones just add their spans.
                if (size == parsing_image_count) {
                    tvParsing.setMText(parsingSpannableStringBuilder);
                    tvParsing.postInvalidate();
                }
            }
        };
        return parsingTarget;
    }

    /**
     * Same flow as setParsingData, applied to the material pieces with their own builder, counter
     * and tvMaterial.
     */
    private void setMaterialData() {
        StringBuffer builder = new StringBuffer();
        int count = 0; //统计字符串长度
        // Reads the fields filterData set, not the locals of initData.
        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str); //拼接字符串
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_materials = new ArrayList<>(); //装src，长度，和开始的位置
                        span_image_materials.add("" + count);
                        span_image_materials.add("" + material_str.length());
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                count += material_str.length();
            }

            if (arrayLists_material.size()==0){
                tvMaterial.setMText(builder.toString());
            }else {
                tvMaterial.setText(builder.toString());
            }

            //添加到span中
            if (arrayLists_material.size() > 0) {
                // Shared by every material callback, which mutate it in place.
                materialSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int j = 0; j < arrayLists_material.size(); j++) {
                    ArrayList<String> materials = arrayLists_material.get(j);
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
        // Bound to this fragment's lifecycle, like the explanation loads.
        Glide.with(this).asBitmap().load(src).into(materialTarget);
    }

    private SimpleTarget materialImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> materialTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight,3);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                materialSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                materialSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                material_image_count++;

                //图片加载完成，再显示
                int size = arrayLists_material.size();
                // Shows the material spans once every material image has loaded.
                if (size == material_image_count) {
                    tvMaterial.setMText(materialSpannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return materialTarget;
    }

    /**
     * Builds the title as a bracketed type name and two spaces followed by the title pieces,
     * colours the bracketed part, then loads any image pieces.
     */
    private void setTitleData() {
        if (!TextUtils.isEmpty(dataBean.getWrongtopic_title()) || !TextUtils.isEmpty(dataBean.getWrongtopic_titleimg())) {
            String exampaper_typename = dataBean.getWrongtopic_typename();
            int start_position = 0; //开始的位置
            int span_image_length = 0; //span长度
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            builder.append("[" + exampaper_typename + "]  ");
            // Example: a 2-character type name gives a 6-character prefix, so count starts at 6
            // and the first piece begins at offset 6.
            int count = builder.length(); //统计字符串长度
            for (int i = 0; i < all_title_datas.size(); i++) {
                title_str = all_title_datas.get(i);
                builder.append(title_str); //拼接字符串
                if (title_str.contains("<") && title_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if (imageBean != null) {
                        String imageTitleSrc = imageBean.getSrc();
                        ArrayList<String> span_image_titles = new ArrayList<>(); //装src，长度，和开始的位置
                        span_image_titles.add("" + count);
                        span_image_titles.add("" + title_str.length());
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                count += title_str.length();
            }

            titleSpannableStringBuilder = new SpannableStringBuilder(builder);
            // End index typename length + 2 covers both brackets and the name but not the two
            // trailing spaces; for a 2-character name that is offsets 0 to 4.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // With images, this coloured builder is shown now, changed in place by the callbacks,
            // and shown again through setMText when all have loaded.
            if (arrayLists_title.size()==0){
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            }else {
                tvQuestionTitle.setText(titleSpannableStringBuilder);
            }


            //添加到span中
            if (arrayLists_title.size() > 0) {
                for (int j = 0; j < arrayLists_title.size(); j++) {
                    ArrayList<String> titles_image = arrayLists_title.get(j);
                    String start_position_string = titles_image.get(0);
                    int start_position_int = Integer.parseInt(start_position_string);
                    start_position = start_position_int;
                    String span_image_length_string = titles_image.get(1);
                    int span_image_length_int = Integer.parseInt(span_image_length_string);
                    span_image_length = span_image_length_int;
                    String image_src = titles_image.get(2);
                    // The text view is passed in, and the parameter shadows the field of the same
                    // name inside the callback.
                    SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title,tvQuestionTitle);
                    setTitleSpanna(image_src, titleTarget);

                }

            }
        }

    }

    private SimpleTarget titleImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_title, MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> titleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                final float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight,1);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                // Counted per fragment instance across all title loads.
                title_image_count++;
                //图片加载完成，再显示
                int size = arrayLists_title.size();
                if (size == title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return titleTarget;
    }

    private void setTitleSpanna(String imgSrc, SimpleTarget titleTarget) {
        // Loads through the application context, so the request is not tied to this fragment's
        // lifecycle; the placeholder goes to the target's load-started callback, which this target
        // does not override.
        Glide.with(mActivity.getApplicationContext()).asBitmap().load(imgSrc).placeholder(R.drawable.chenggong).into(titleTarget);
    }

    /**
     * Linear search by exact imgkey equality, returning the first match or null, in which case the
     * piece stays text; exampaper_img must already be set by filterData.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        //根据imgkey匹配exampaper_img中相应的img
        for (ExampaperImgBean bean : exampaper_img) {
            if (bean.getImgkey().equals(image_substring)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Widths under 300px are tripled. Wider images are scaled by materialWidth / width, keeping the
     * aspect ratio: on a 936px width a 700px image is enlarged to 936, a 2000px one shrunk to it.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight,int type) {
        // Stays 0 for images wider than materialWidth, so their width is only scaled.
        int divideWidth = 0;
        // Example: a 200x100 image is drawn at 600x300.
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0,
                    resourceWidth * 3,
                    resourceHeight * 3);
        } else {
            // 按布局宽度等比缩放
            if (resourceWidth > materialWidth) {
                // Example: with materialWidth 936, a 2000x1000 image gets scale 0.468 and bounds
                // of about 936x468.
                scaleNum = (float) materialWidth / resourceWidth;
            } else {
                scaleNum = (float) materialWidth / resourceWidth;
                // Truncating the scaled width can lose a pixel; divideWidth adds it back so the
                // width equals materialWidth exactly, while the height keeps the truncated scale
                // (700x350 becomes 936x468).
                divideWidth = materialWidth - (int) (resourceWidth * scaleNum);
            }
            drawable.setBounds(0, 0,
                    (int) (resourceWidth * scaleNum) + divideWidth,
                    (int) (resourceHeight * scaleNum));
        }
    }

    /**
     * Fills each piece list only while it is empty, so a repeated call does not duplicate pieces.
     */
    private void filterData() {
        // Must happen before getImageBean is first used.
        exampaper_img = data.getExampaper_img();
        //解析题目,并过滤
        if (all_title_datas.size() == 0) {
            String exampaper_title = dataBean.getWrongtopic_title();
            if (!TextUtils.isEmpty(exampaper_title)) {
                // Turning closing tags into opening ones lets one split cut on both;
                // "<p>A</p><p>B</p>" splits into "", "A", "", "B", and only A and B are kept.
                String replace = exampaper_title.replace("</p>", "<p>");
                String[] title_datas = replace.split("<p>");
                for (int i = 0; i < title_datas.length; i++) {
                    String title_data = title_datas[i];
                    if (!TextUtils.isEmpty(title_data)) {
                        all_title_datas.add(title_data);
                    }
                }
            }

            //解析题目中的图片
            String exampaper_titleimg = dataBean.getWrongtopic_titleimg();
            // The image field adds one piece at the end of the list: the text before its first
            // paragraph tag if it has a closing tag, otherwise the whole string, which
            // getImageBean then matches against the keys.
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                if (exampaper_titleimg.contains("</p>")) {
                    String replace_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = replace_titleimg.split("<p>");
                    all_title_datas.add(split[0]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }
        //解析材料
        if (all_material_datas.size() == 0) {
            // Stored in a field so setMaterialData can test whether the section has content.
            exampaper_material = dataBean.getWrongtopic_material();
            if (!TextUtils.isEmpty(exampaper_material)) {
                String replace_material = exampaper_material.replace("</p>", "<p>");
                String[] material_datas = replace_material.split("<p>");
                for (int i = 0; i < material_datas.length; i++) {
                    String material = material_datas[i];
                    if (!TextUtils.isEmpty(material)) {
                        all_material_datas.add(material);
                    }
                }
            }

            // Appended after the material text pieces, in the same way as the title image.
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

        //解析解析
        if (all_parsing_datas.size() == 0) {
            // Stored in a field so setParsingData can test whether the section has content.
            wrongtopic_parsing = dataBean.getWrongtopic_parsing();
            if (!TextUtils.isEmpty(wrongtopic_parsing)) {
                String replace_parsing = wrongtopic_parsing.replace("</p>", "<p>");
                String[] parsing_datas = replace_parsing.split("<p>");
                for (int i = 0; i < parsing_datas.length; i++) {
                    String parsing = parsing_datas[i];
                    if (!TextUtils.isEmpty(parsing)) {
                        all_parsing_datas.add(parsing);
                    }
                }
            }

            //解析解析中的图片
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
        // Zeroes the material and title counters that the image callbacks compare with their
        // totals.
        material_image_count = 0;
        title_image_count = 0;
    }

    /**
     * Toggles the material panel, switching the label text and arrow icon together with the
     * visibility.
     */
    @OnClick(R.id.ll_open_close_material)
    public void onClick() {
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
