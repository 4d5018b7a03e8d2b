/*
 * Shows one answered multiple-choice question with its analysis: a title prefixed by the question
 * type, one row per option with a letter badge marked as correct or as the user's wrong choice, a
 * collapsible material block and an explanation. initData first runs filterData, which splits each
 * HTML-like text on <p> and </p> into pieces and inflates the option rows, then fills the title,
 * options, material and explanation. In each text, a piece holding "<" and "-->" is matched
 * against the paper's image list, and Glide loads that bitmap so an ImageSpan and a ClickSpan can
 * cover the key at its recorded character offset. Each text shows as plain characters until its
 * last image arrives, counted in per-text fields that onDestroyView resets.
 */
package com.pelvavex.youti.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.pelvavex.youti.app.bean.WrongtopicContentBean;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.view.ClickSpan;
import com.pelvavex.youti.app.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The question comes in the arguments; the paper data comes from the host ExamParsingActivity.
 */
public class MultipleChoiceParsingFragment extends AppBaseFragment {
    /**
     * Paper data from the host activity; filterData takes from it the image list that every image
     * key is looked up in.
     */
    private DataBeanX data;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.tv_current_answer)
    TextView tvCurrentAnswer;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.tv_parsing)
    MTextView tvParsing;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    private ViewPager viewpager;

    private String title_str;
    /**
     * Title pieces in display order: the non-empty text pieces, then at most one image piece. The
     * list outlives the view, so filterData fills it only while it is empty.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();


    /**
     * Option pieces keyed by the option's select name, the same string the answer strings list; a
     * repeated select name overwrites the earlier option's entry.
     */
    private HashMap<String, ArrayList<String>> all_answer_datas = new HashMap<String, ArrayList<String>>();
    /**
     * Image entries whose keys getImageBean compares with a whole piece, or with the key part of
     * an option piece.
     */
    private List<ExampaperImgBean> exampaper_img;
    private ArrayList<String> all_material_datas = new ArrayList<>();
    private ArrayList<String> all_parsing_datas = new ArrayList<>();
    private int title_image_count;
    /**
     * Spanned title that the title image callbacks add to; it reaches the view only after the last
     * of them.
     */
    private SpannableStringBuilder titleSpannableStringBuilder;
    private SpannableStringBuilder materialSpannableStringBuilder;
    private String exampaper_material_img;
    private String answerStr;
    private List<WrongtopicContentBean> exampaper_content;
    private String exampaper_material;
    private int dataSize;
    /**
     * Material images loaded so far; when it equals the number of keyed material pieces, the
     * spanned material replaces the plain text.
     */
    private int material_image_count = 0;
    private int parsing_image_count = 0;
    /**
     * One spanned text per option, keyed by select name, so image callbacks of different options
     * never share a builder.
     */
    private HashMap<String, SpannableStringBuilder> maps_answer_span = new HashMap<>();
    private boolean isOpenMaterial;
    private SpannableStringBuilder parsingSpannableStringBuilder;
    private String wrongtopic_parsing_img;
    /**
     * Loaded-image count per option, keyed by select name and set to zero before that option's
     * loads start.
     */
    private HashMap<String, Integer> maps_answer_image_count = new HashMap<>();
    /**
     * Parallel to textViews: index i holds the row for option i of exampaper_content. Both are
     * built once and reattached to each new llChoice.
     */
    private ArrayList<View> views = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    /**
     * Width large images are scaled to: screen width minus 48dp, set in initData.
     */
    private int materialWidth;
    private String wrongtopic_parsing;
    /**
     * Select names taken from the comma-separated correct and user answer strings; setAnswerData
     * tests each option's select name against them.
     */
    private ArrayList<String> arrayList_correct_answers = new ArrayList<>();
    private ArrayList<String> arrayList_user_answers = new ArrayList<>();
    private DataWrongBean dataBean;

    /**
     * Stores the question under the "dataBean" key that initData reads back from the arguments.
     */
    public static MultipleChoiceParsingFragment newInstance(DataWrongBean dataBean) {
        MultipleChoiceParsingFragment fragment = new MultipleChoiceParsingFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataBean", dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_single_parsing, null);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The host must be an ExamParsingActivity, or this cast throws ClassCastException.
        dataBean = (DataWrongBean) getArguments().getSerializable("dataBean");
        ExamParsingActivity activity = (ExamParsingActivity) mActivity;
        data = activity.getTotalWorngData();

        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        // Example: a 1080px-wide screen at density 3 turns 48dp into 144px, so materialWidth is
        // 936.
        materialWidth = (int) (metricWidth-  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The material starts collapsed with isOpenMaterial false, so the first tap handled by
        // onClick opens it.
        llMaterialContent.setVisibility(View.GONE);
        isOpenMaterial = false;
        dataSize = data.getData().size();
        String exampaper_material = dataBean.getWrongtopic_material();
        String exampaper_material_img = dataBean.getWrongtopic_material_img();
        // The material header and its divider appear only when the question has material text or a
        // material image.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);

        }

        // filterData must run first: it fills the piece lists, exampaper_content and the option
        // rows that the four setters below read.
        filterData();
        setTitleData();
        setAnswerData();
        setMaterialData();
        setParsingData();
    }

    /**
     * 解析
     */
    private void setParsingData() {
        // Builds the explanation from all_parsing_datas, and only when the explanation text or
        // image field is non-empty. count is the running character offset, so each keyed piece is
        // saved as offset, length and src, kept as strings and parsed back below. Example: pieces
        // "ab" then a 5-character key give a span starting at 2 with length 5.
        StringBuffer builder = new StringBuffer();
        int count = 0;
        if (!TextUtils.isEmpty(wrongtopic_parsing) || !TextUtils.isEmpty(wrongtopic_parsing_img)) {
            ArrayList<ArrayList<String>> arrayLists_parsing = new ArrayList<>();
            LogUtil.e("all_parsing_datas",all_parsing_datas.toString()+"???");
            for (int i = 0; i < all_parsing_datas.size(); i++) {
                String parsing_str = all_parsing_datas.get(i);
                builder.append(parsing_str);

                // getImageBean must match the whole piece, so a key with other text in the same
                // piece stays as plain characters here.
                if (parsing_str.contains("<") && parsing_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(parsing_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_parsings = new ArrayList<>();
                        span_image_parsings.add(count + "");
                        span_image_parsings.add(parsing_str.length() + "");
                        span_image_parsings.add(src);
                        arrayLists_parsing.add(span_image_parsings);
                    }
                }
                count += parsing_str.length();
            }
            LogUtil.e("builder",builder.toString()+"????");
            // With no images the text goes to setMText at once; otherwise setText shows the raw
            // characters until the last image callback hands over the spanned version.
            if (arrayLists_parsing.size() == 0) {
                tvParsing.setMText(builder.toString());
            } else {
                tvParsing.setText(builder.toString());
            }

            if (arrayLists_parsing.size() > 0) {
                // One builder shared by every explanation callback, so their spans accumulate; it
                // copies builder's characters, so the recorded offsets hold in it.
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


    private void setParsingSpanna(String src, SimpleTarget parsingTarget) {

        Glide.with(this).asBitmap().load(src).into(parsingTarget);

    }

    /**
     * Each callback sizes the bitmap with setDrawableBound, lays an image span and a click span
     * for image_src over the key's characters, and sets link movement on the view.
     * parsing_image_count counts arrivals over all explanation images; only the arrival that makes
     * it equal the number of keyed pieces pushes the finished builder to the view. Glide calls
     * onResourceReady only for a successful load, so if any image fails the plain text stays.
     */
    private SimpleTarget parsingImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_parsing) {
        SimpleTarget<Bitmap> parsingTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);

                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);


                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                parsingSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                parsingSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                tvParsing.setMovementMethod(LinkMovementMethod.getInstance());
                parsing_image_count++;
                int size = arrayLists_parsing.size();
                if (size == parsing_image_count) {
                    tvParsing.setMText(parsingSpannableStringBuilder);
                    tvParsing.postInvalidate();
                }

            }
        };
        return parsingTarget;
    }

    /**
     * 材料
     */
    private void setMaterialData() {
        // Same path as the explanation, for the material pieces, with its own builder and counter.
        // The fields tested here are set by filterData.
        StringBuffer builder = new StringBuffer();
        int count = 0;

        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {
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

    /**
     * Glide.with(this) ties the load to this fragment's lifecycle, unlike the title and option
     * loads, which use the application context.
     */
    private void setMaterialSpanna(String src, SimpleTarget materialTarget) {
        Glide.with(this).asBitmap().load(src).into(materialTarget);
    }

    /**
     * Builds the material callback: it writes into materialSpannableStringBuilder and bumps
     * material_image_count, and only the arrival that reaches the number of keyed material pieces
     * sets the spanned text.
     */
    private SimpleTarget materialImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> materialTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);

                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);


                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                materialSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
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
     * Example: a correct string "1,3" becomes "1" and "3"; a string without a comma becomes a
     * one-item list. split keeps spaces, so " 3" would not match "3". Both strings must be
     * non-null.
     */
    private void setAnswerData() {
        String wrongtopic_correctanswer = dataBean.getWrongtopic_correctanswer();
        if (wrongtopic_correctanswer.contains(",")){
            String[] splitCorrectAnswer = wrongtopic_correctanswer.split(",");
            for (int i = 0; i < splitCorrectAnswer.length; i++) {
                arrayList_correct_answers.add(splitCorrectAnswer[i]);
            }
        }else{
            arrayList_correct_answers.add(wrongtopic_correctanswer);
        }

        String user_correctanswer = dataBean.getUser_correctanswer();
        if (user_correctanswer.contains(",")){
            String[] splitUserAnswer = user_correctanswer.split(",");
            for (int i = 0; i < splitUserAnswer.length; i++) {
                arrayList_user_answers.add(splitUserAnswer[i]);
            }
        }else{
            arrayList_user_answers.add(user_correctanswer);
        }

        String flag = dataBean.getFlag();
        // views and textViews were filled in exampaper_content order, so index i reaches option
        // i's row and badge.
        for (int i = 0; i < exampaper_content.size(); i++) {
            WrongtopicContentBean exampaperContentBean = exampaper_content.get(i);
            String exampaper_selectname = exampaperContentBean.getWrongtopic_selectname();
            Integer.parseInt(exampaper_selectname);

            MTextView tv_answer_content = (MTextView) views.get(i).findViewById(R.id.tv_answer_content);
            TextView tv_choice = textViews.get(i);

            String wrongtopic_selectname = exampaperContentBean.getWrongtopic_selectname();
            // Select names "1" to "6" become badge letters A to F; any other value leaves the
            // badge text as the layout set it.
            switch (wrongtopic_selectname) {
                case "1":
                    tv_choice.setText("A");
                    break;
                case "2":
                    tv_choice.setText("B");
                    break;
                case "3":
                    tv_choice.setText("C");
                    break;
                case "4":
                    tv_choice.setText("D");
                    break;
                case "5":
                    tv_choice.setText("E");
                    break;
                case "6":
                    tv_choice.setText("F");
                    break;
            }

            // Correct letters are appended in option order, not answer-string order: with a
            // correct string "3,1", tvRightAnswer shows "AC".
            if (arrayList_correct_answers.contains(wrongtopic_selectname)){
                tv_choice.setBackgroundResource(R.drawable.xuangxiangzhengque_duoxuan);
                tvRightAnswer.append(tv_choice.getText());
                tv_choice.setTextColor(Color.WHITE);
            }
            // For flag "0" the user's letters are listed in the answer color; for flag "1" each
            // chosen badge also gets the wrong-choice background. Other flags add nothing in this
            // loop.
            if (arrayList_user_answers.contains(wrongtopic_selectname)){
                if (flag.equals("0")) {
                    tvCurrentAnswer.setTextColor(getResources().getColor(R.color.color_26c600));
                    tvCurrentAnswer.append(tv_choice.getText());
                }else if (flag.equals("1")){
                    tv_choice.setBackgroundResource(R.drawable.xuangxiangcuowu_duoxua);
                    tv_choice.setTextColor(Color.WHITE);
                    tvCurrentAnswer.append(tv_choice.getText());
                }
            }

            spanAnswerContent(exampaperContentBean, tv_answer_content);

        }

        // flag "2" replaces anything the loop appended with a fixed label.
        if (flag.equals("2")) {
            tvCurrentAnswer.setText("未作答");
        }
    }

    /**
     * Lays out one option like the title, but the key may sit inside a piece, so its offset is
     * count plus the index of the first "<". Example: piece "a<k-->b" at count 10 gives start 1
     * and end 3, a 5-character key, and a span from 11 to 16. all_answer_datas must hold an entry
     * for this select name. An option with images gets its own builder and counter, stored by
     * select name before any load starts so every callback finds them.
     */
    private void spanAnswerContent(WrongtopicContentBean exampaperContentBean, MTextView tv_answer_content) {
        int count = 0;
        String exampaper_selecttitle = exampaperContentBean.getWrongtopic_selecttitle();
        if (!TextUtils.isEmpty(exampaper_selecttitle) || !TextUtils.isEmpty(exampaperContentBean.getWrongtopic_selecttitleimg())) {
            StringBuffer builder = new StringBuffer();
            ArrayList<ArrayList> arrayLists_answer = new ArrayList<>();

            ArrayList<String> answerStrings = all_answer_datas.get(exampaperContentBean.getWrongtopic_selectname());

            for (int j = 0; j < answerStrings.size(); j++) {
                answerStr = answerStrings.get(j);
                builder.append(answerStr);
                if (answerStr.contains("<") && answerStr.contains("-->")) {
                    // Only the part from the first "<" through "-->" is looked up, so text around
                    // the key in the same piece still matches. The span covers only the key.
                    int start = answerStr.indexOf("<");
                    int end = answerStr.indexOf("-->");
                    String image_substring = answerStr.substring(start, end + 3);
                    ExampaperImgBean imageBean = getImageBean(image_substring);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_answers = new ArrayList<>();
                        span_image_answers.add((count + start) + "");
                        span_image_answers.add((end + 3 - start) + "");
                        span_image_answers.add(src);
                        arrayLists_answer.add(span_image_answers);
                    }
                }
                count += answerStr.length();
            }

            if (arrayLists_answer.size() == 0) {
                tv_answer_content.setMText(builder.toString());
            } else {
                tv_answer_content.setText(builder.toString());
            }

            if (arrayLists_answer.size() > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder);
                String exampaper_selectname = exampaperContentBean.getWrongtopic_selectname();
                maps_answer_span.put(exampaper_selectname, spannableStringBuilder);
                int answer_image_count = 0;
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);
                for (int i = 0; i < arrayLists_answer.size(); i++) {
                    ArrayList<String> answers = arrayLists_answer.get(i);
                    int start_position = Integer.parseInt(answers.get(0));
                    int span_image_length = Integer.parseInt(answers.get(1));
                    String image_src = answers.get(2);
                    SimpleTarget optionTarget = optionImageTarget(tv_answer_content, start_position, span_image_length, image_src, arrayLists_answer, exampaper_selectname);
                    setAnswerSpanna(image_src, optionTarget);
                }
            }
        }
    }

    /**
     * Builds the callback for one option image: it finds that option's builder and count by select
     * name, bumps the count, and sets the spanned text on this option's view only when the count
     * reaches this option's number of image pieces.
     */
    private SimpleTarget optionImageTarget(MTextView tv_answer_content, int start_position, int span_image_length, String image_src, ArrayList<ArrayList> arrayLists_answer, String exampaper_selectname) {
        SimpleTarget<Bitmap> optionTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);

                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 2);

                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                SpannableStringBuilder spannableStringBuilder = maps_answer_span.get(exampaper_selectname);
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                tv_answer_content.setMovementMethod(LinkMovementMethod.getInstance());
                Integer answer_image_count = maps_answer_image_count.get(exampaper_selectname);
                // Integer is immutable, so the count is read, incremented and stored back into the
                // map.
                answer_image_count = (Integer) (answer_image_count + 1);
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);

                int size = arrayLists_answer.size();
                if (size == answer_image_count) {
                    tv_answer_content.setMText(spannableStringBuilder);
                    tv_answer_content.postInvalidate();
                }

            }
        };
        return optionTarget;
    }

    /**
     * 答案
     */
    private void setAnswerSpanna(String src, SimpleTarget optionTarget) {

        // The application context keeps this load from being tied to the fragment's lifecycle.
        Glide.with(mActivity.getApplicationContext()).asBitmap().load(src).into(optionTarget);
    }

    /**
     * Builds the title as "[" + type name + "]  " followed by the pieces, so count starts after
     * this prefix and image offsets include it.
     */
    private void setTitleData() {


        if (!TextUtils.isEmpty(dataBean.getWrongtopic_title()) || !TextUtils.isEmpty(dataBean.getWrongtopic_titleimg())) {

            String exampaper_typename = dataBean.getWrongtopic_typename();

            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            builder.append("[" + exampaper_typename + "]  ");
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
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8));
            // Example: a 4-character type name gives an 8-character prefix, the first piece starts
            // at 8, and this color span covers 0 to 6, the brackets and the name.
            titleSpannableStringBuilder.setSpan(colorSpan, 0, exampaper_typename.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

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
                    SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);
                    setTitleSpanna(image_src, titleTarget);

                }
            }

        }


    }

    /**
     * The title view is passed in so the callback can tell whether the fragment has since bound a
     * new one.
     */
    private SimpleTarget titleImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_title, MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> titleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);

                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 1);
                // After onDestroyView and a new initData, the field holds a new view and a new
                // builder; a late bitmap for the old view is dropped here so its offsets never
                // land in the new title.
                if (tvQuestionTitle != MultipleChoiceParsingFragment.this.tvQuestionTitle) {
                    return;
                }


                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());

                title_image_count++;
                int size = arrayLists_title.size();
                if (size == title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }

            }
        };
        return titleTarget;
    }

    /**
     * The placeholder drawable is handed to the target while the title image loads.
     */
    private void setTitleSpanna(String imgSrc, SimpleTarget titleTarget) {
        Glide.with(mActivity.getApplicationContext()).asBitmap()
                .load(imgSrc)
                .placeholder(R.drawable.chenggong)
                .into(titleTarget);
    }

    /**
     * Linear search for the first entry whose key equals the whole argument; null means no match,
     * and callers then leave the piece as text. exampaper_img must be non-null, as must each
     * entry's key.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        for (ExampaperImgBean bean : exampaper_img) {
            if (bean.getImgkey().equals(image_substring)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Example: a 200x100 bitmap, under 300px wide, is drawn at 600x300; a 1200x600 bitmap with
     * materialWidth 936 gets f 0.78 and bounds 936x468.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight, int type) {

        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);

        } else {

            // scale factor; the remainder pads the width up to materialWidth
            float f;
            int divideWidth = 0;
            // A wider bitmap is shrunk to materialWidth and a narrower one is enlarged to it; both
            // keep the aspect ratio.
            if (resourceWidth > materialWidth) {
                f = (float) materialWidth / resourceWidth;
            } else {
                // Example for a narrower bitmap: with materialWidth 936 and a 400px bitmap,
                // f = 2.34, so the width is 936 and the height is 2.34 times the original.
                f = (float) materialWidth / resourceWidth;
                divideWidth = materialWidth - (int) (resourceWidth * f);
            }

            drawable.setBounds(0, 0, (int) (resourceWidth * f) + divideWidth, (int) (resourceHeight * (f)));
        }

    }


    /**
     * Fills each list only while it is empty, so a rerun after view recreation reuses earlier
     * results. Each text has "</p>" turned into "<p>" and is split on "<p>", keeping non-empty
     * parts: "<p>ab</p><p>c</p>" becomes "<p>ab<p><p>c<p>", splits to "", "ab", "", "c", and keeps
     * "ab" and "c".
     */
    private void filterData() {
        exampaper_img = data.getExampaper_img();

        if (all_title_datas.size() == 0) {

            String exampaper_title = dataBean.getWrongtopic_title();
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
                // An image field containing "</p>" adds only the text before its first tag:
                // "<k--></p>" adds "<k-->".
                if (exampaper_titleimg.contains("</p>")) {
                    String replace_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = replace_titleimg.split("<p>");
                    all_title_datas.add(split[0]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }

        }

        // A new list per option holds its text pieces and then at most one image piece, stored
        // under the option's select name.
        if (all_answer_datas.size() == 0) {
            exampaper_content = dataBean.getWrongtopic_content();
            for (int i = 0; i < exampaper_content.size(); i++) {
                WrongtopicContentBean exampaperContentBean = exampaper_content.get(i);
                String exampaper_selecttitle = exampaperContentBean.getWrongtopic_selecttitle();

                String replace = exampaper_selecttitle.replace("</p>", "<p>");
                String[] answers = replace.split("<p>");

                item_choice_contents = new ArrayList<>();
                for (int j = 0; j < answers.length; j++) {
                    String answer = answers[j];
                    if (!TextUtils.isEmpty(answer)) {
                        item_choice_contents.add(answer);
                    }
                }

                String exampaper_selecttitleimg = exampaperContentBean.getWrongtopic_selecttitleimg();
                if (!TextUtils.isEmpty(exampaper_selecttitleimg)) {
                    if (exampaper_selecttitleimg.contains("</p>")) {
                        String replace_selecttitleimg = exampaper_selecttitleimg.replace("</p>", "<p>");
                        String[] split = replace_selecttitleimg.split("<p>");
                        item_choice_contents.add(split[0]);
                    } else {
                        item_choice_contents.add(exampaper_selecttitleimg);
                    }
                }


                all_answer_datas.put(exampaperContentBean.getWrongtopic_selectname(), item_choice_contents);
            }
        }

        if (all_material_datas.size() == 0) {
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

        LogUtil.e("all_parsing_datas",all_parsing_datas.toString()+"???wrongtopic_parsing=="+wrongtopic_parsing+"wrongtopic_parsing_img"+wrongtopic_parsing_img);

        // Rows are inflated once, one per option; later runs re-add the cached rows, which
        // onDestroyView detached from the old container.
        if (views.size() == 0 && textViews.size() == 0) {
            for (int i = 0; i < exampaper_content.size(); i++) {

                View view = View.inflate(mActivity, R.layout.item_multiple_answer, null);
                TextView tv_choice = (TextView) view.findViewById(R.id.tv_choice);

                views.add(view);
                textViews.add(tv_choice);
                llChoice.addView(view);
            }
        } else {
            for (int i = 0; i < views.size(); i++) {
                llChoice.addView(views.get(i));
            }
        }

    }

    @Override
    public void onDestroyView() {
        // The cached option rows must leave the old container, since a view that still has a
        // parent can't be added to the next llChoice (addView throws IllegalStateException).
        llChoice.removeAllViewsInLayout();
        super.onDestroyView();
        // Counters start from zero again so the next view's loads can reach their totals.
        material_image_count = 0;
        title_image_count = 0;
        parsing_image_count = 0;
    }

    /**
     * Working list for the option being split in filterData; each option gets a new one, which
     * all_answer_datas keeps.
     */
    private ArrayList<String> item_choice_contents;

    /**
     * Toggles the material between open and closed, changing the label, the icon and the content's
     * visibility together.
     */
    @OnClick(R.id.ll_material)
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
