/*
 * Shows one reviewed question: a title with a colored type prefix, lettered choice rows marked
 * with the correct answer and the user's answer, an optional collapsible material block, and an
 * explanation block. initData takes the question bean from the arguments and the paper-wide data
 * from the host activity, then calls filterData, which splits each text on paragraph tags into
 * segments and inflates one row per option. Each section setter then joins its segments into one
 * string, records every segment that matches an image key as a start/length/src entry, and starts
 * one Glide load per entry. Each load callback covers its placeholder range with an ImageSpan and
 * a ClickSpan and bumps a per-section counter, and only when that counter equals the entry count
 * is the spanned text passed to setMText. Segment lists, option rows and counters live on the
 * fragment instance, so they outlive a view rebuild, and onDestroyView resets three of the
 * counters.
 */
package com.pelvavex.youti.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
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
public class SingleParsingFragment extends AppBaseFragment {
    /**
     * Header row of the material block. It is hidden with its divider when the question has
     * neither material text nor a material image, and clicking it toggles the material content.
     */
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    /**
     * Receives the letter of the option the user picked. When flag is "2" it instead gets the
     * fixed not-answered text after the option loop.
     */
    @BindView(R.id.tv_current_answer)
    TextView tvCurrentAnswer;
    /**
     * Receives the letter of the single option whose select name equals the correct-answer string.
     * If no option matches, it keeps its layout text.
     */
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    /**
     * The one question shown here, read back from the arguments in initData.
     */
    private DataWrongBean dataBean;
    /**
     * Paper-wide data taken from the host activity. It supplies the image list that getImageBean
     * searches.
     */
    private DataBeanX data;
    /**
     * Options of the question. It is assigned only inside filterData's first-run branch, and
     * because it lives on the fragment it stays valid when a rebuilt view skips that branch.
     */
    private List<WrongtopicContentBean> exampaper_content;
    /**
     * Assigned in filterData and checked by setMaterialData. initData uses its own locals of the
     * same name for the header visibility check.
     */
    private String exampaper_material;
    private String exampaper_material_img;
    /**
     * Image descriptors for the whole paper. getImageBean matches segments against their keys to
     * find a download src.
     */
    private List<ExampaperImgBean> exampaper_img;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.tv_parsing)
    MTextView tvParsing;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    /**
     * Scratch holder for the segment currently handled in spanAnswerContent's loop.
     */
    private String answerStr;
    /**
     * Tracks whether the material content is expanded. It starts false to match the GONE state set
     * in initData.
     */
    private boolean isOpenMaterial;

    /**
     * Packs the question under the key "dataBean", which initData reads back. Because initData
     * casts mActivity, the host must be an ExamParsingActivity.
     */
    public static SingleParsingFragment newInstance(DataWrongBean dataBean) {
        SingleParsingFragment fragment = new SingleParsingFragment();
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

    /**
     * Title segments in display order: text pieces first, then at most one image-field piece.
     * Since they are filled only when empty, a rebuilt view reuses them instead of appending
     * duplicates.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private String title_str;
    /**
     * Segment list per option, keyed by select name. A repeated select name replaces the earlier
     * option's list.
     */
    private HashMap<String, ArrayList<String>> all_answer_datas = new HashMap<>();
    /**
     * Number of entries in the paper data, taken in initData.
     */
    private int dataSize;
    /**
     * Fresh list per option inside filterData; each one becomes a value in all_answer_datas.
     */
    private ArrayList<String> item_choice_contents;
    /**
     * Material segments: text pieces followed by at most one image-field piece.
     */
    private ArrayList<String> all_material_datas = new ArrayList<>();
    /**
     * Target width in pixels for inline images, equal to screen width minus 48dp. For example,
     * 1080px at density 3 gives 1080 - 144 = 936.
     */
    private int materialWidth;
    /**
     * Counts successful material image loads. The last callback, whose count equals the entry
     * count, publishes the spanned text.
     */
    private int material_image_count = 0;
    private int parsing_image_count = 0;
    /**
     * One SpannableStringBuilder per option select name, so each option's image callbacks patch
     * their own text and not another option's.
     */
    private HashMap<String, SpannableStringBuilder> maps_answer_span = new HashMap<>();
    /**
     * Loaded-image count per option select name. spanAnswerContent sets it to 0 before starting
     * that option's loads.
     */
    private HashMap<String, Integer> maps_answer_image_count = new HashMap<>();
    /**
     * Inflated option rows and their letter views, index-aligned with exampaper_content. They are
     * kept across view rebuilds and re-added to the new container.
     */
    private ArrayList<View> views = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    /**
     * Shared by the title callbacks. It must exist before any load completes, which holds because
     * it is built before the loads start.
     */
    private SpannableStringBuilder titleSpannableStringBuilder;
    private SpannableStringBuilder materialSpannableStringBuilder;
    private SpannableStringBuilder parsingSpannableStringBuilder;
    /**
     * Counts successful title image loads; reset in onDestroyView.
     */
    private int title_image_count;
    private String wrongtopic_parsing;
    /**
     * Explanation segments: text pieces followed by at most one image-field piece.
     */
    private ArrayList<String> all_parsing_datas = new ArrayList<>();
    private String wrongtopic_parsing_img;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments is assumed non-null, which holds when the fragment is created through
        // newInstance.
        dataBean = (DataWrongBean) getArguments().getSerializable("dataBean");
        ExamParsingActivity activity = (ExamParsingActivity) mActivity;
        // Reads the paper-wide data object from the host activity.
        data = activity.getTotalWorngData();
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        // applyDimension converts 48dp to pixels at the current density, so at density 3 this
        // subtracts 144px.
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The material content starts collapsed, matching isOpenMaterial false, so the first
        // header click expands it.
        llMaterialContent.setVisibility(View.GONE);
        isOpenMaterial = false;
        // data.getData() must be non-null here or this line throws.
        dataSize = data.getData().size();
        String exampaper_material = dataBean.getWrongtopic_material();
        String exampaper_material_img = dataBean.getWrongtopic_material_img();
        // TextUtils.isEmpty treats null as empty, so a question with both fields null or "" hides
        // the material header and its divider.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }
        // filterData must run first: it fills the segment lists, exampaper_content, exampaper_img
        // and the option rows that the four setters read, and setAnswerData indexes rows by option
        // position.
        filterData();
        setTitleData();
        setAnswerData();
        setMaterialData();
        setParsingData();
    }

    private void setParsingData() {
        // count is the builder length before the current segment, so it equals that segment's
        // start offset in the joined text.
        StringBuffer builder = new StringBuffer();
        int count = 0;
        // Both fields are set in filterData. If both are empty, the explanation view is left
        // untouched.
        if (!TextUtils.isEmpty(wrongtopic_parsing) || !TextUtils.isEmpty(wrongtopic_parsing_img)) {
            ArrayList<ArrayList<String>> arrayLists_parsing = new ArrayList<>();
            for (int i = 0; i < all_parsing_datas.size(); i++) {
                String parsing_str = all_parsing_datas.get(i);
                builder.append(parsing_str);

                // A segment counts as an image only when it holds both markers and the whole
                // segment equals an image key, so its full length becomes the span length. With
                // segments of 3 and 9 characters where the second is a key, the entry is start 3,
                // length 9, covering 3..12.
                if (parsing_str.contains("<") && parsing_str.contains("-->")) {
                    //1.获取文本中的图片key值
                    ExampaperImgBean imageBean = getImageBean(parsing_str);
                    if (imageBean != null) {
                        //2.根据key从集合中获取图片对象(封装了图片的宽高,src)
                        String src = imageBean.getSrc();
                        // Each entry is stored as three strings (start, length, src) and parsed
                        // back with Integer.parseInt below.
                        ArrayList<String> span_image_parsings = new ArrayList<>();
                        //3.1获取文本中图片key前缀字符串的长度即为图片占位符的起始位置
                        span_image_parsings.add(count + "");
                        //3.2获取图片key的长度即为图片占位符的长度
                        span_image_parsings.add(parsing_str.length() + "");
                        //3.3获取图片的src
                        span_image_parsings.add(src);
                        arrayLists_parsing.add(span_image_parsings);
                    }
                }
                count += parsing_str.length();
            }
            // Without images the final text is set at once. With images the raw joined text, key
            // text included, stays visible until every load has finished.
            if (arrayLists_parsing.size() == 0) {
                tvParsing.setMText(builder.toString());
            } else {
                tvParsing.setText(builder.toString());
            }

            if (arrayLists_parsing.size() > 0) {
                // Copy of the joined text that the callbacks write spans into. Offsets recorded
                // above index into it because it has the same content.
                parsingSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_parsing.size(); i++) {
                    ArrayList<String> parsings = arrayLists_parsing.get(i);
                    int start_position = Integer.parseInt(parsings.get(0));
                    int span_image_length = Integer.parseInt(parsings.get(1));
                    String image_src = parsings.get(2);
                    // Each image gets its own target that captures its range. The whole entry list
                    // is passed so the callback knows how many loads to wait for.
                    SimpleTarget parsingTarget = parsingImageTarget(start_position, span_image_length, image_src, arrayLists_parsing);
                    setParsingSpanna(image_src, parsingTarget);
                }
            }

        }
    }

    private void setParsingSpanna(String src, SimpleTarget parsingTarget) {
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).asBitmap().load(src).into(parsingTarget);
    }

    private SimpleTarget parsingImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists_parsing) {
        SimpleTarget parsingTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // setDrawableBound computes its own scale, so the 0 passed in does not change the
                // bounds.
                float scaleNum = 0;
                Drawable drawable=new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable,scaleNum,resourceWidth,resourceHeight,3);
                ImageSpan imagespan = new ImageSpan(drawable,DynamicDrawableSpan.ALIGN_BASELINE);
                // Covers the placeholder characters with the picture. Ranges from different
                // segments do not overlap because each segment's range starts at its own offset.
                parsingSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                parsingSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod makes the TextView send touches on the text to its clickable
                // spans.
                tvParsing.setMovementMethod(LinkMovementMethod.getInstance());
                // Only successful loads reach this callback. If any load fails, the count never
                // reaches the entry count and the raw text set earlier stays on screen.
                parsing_image_count++;
                //所有图片加载完成后再设置文本
                int size = arrayLists_parsing.size();
                // Spans are added to the builder as images arrive, but the view receives it only
                // once, after the last one.
                if (size == parsing_image_count) {
                    tvParsing.setMText(parsingSpannableStringBuilder);
                    tvParsing.postInvalidate();
                }
            }
        };
        return parsingTarget;
    }

    private void setMaterialData() {
        // Same build-and-load scheme as the explanation: join the segments, record the key
        // segments as ranges, then load each image.
        StringBuffer builder = new StringBuffer();
        int count = 0;
        // Uses the fields filled by filterData, not the locals in initData.
        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);

                if (material_str.contains("<") && material_str.contains("-->")) {
                    //1.获取文本中的图片key值
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        //2.根据key从集合中获取图片对象(封装了图片的宽高,src)
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        //3.1获取文本中图片key前缀字符串的长度即为图片占位符的起始位置
                        span_image_materials.add(count + "");
                        LogUtil.e("span_image_start_position", count + "???");
                        //3.2获取图片key的长度即为图片占位符的长度
                        span_image_materials.add(material_str.length() + "");
                        //3.3获取图片的src
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                count += material_str.length();
            }
            // With no recognized image the text goes straight to setMText. Otherwise setText shows
            // the raw text until the spans are ready.
            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(builder.toString());
            } else {

                tvMaterial.setText(builder.toString());
            }
            LogUtil.e("builder", builder.toString() + "???" + builder.length());
            if (arrayLists_material.size() > 0) {
                // Shared target for all material callbacks, created before any load starts.
                materialSpannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_material.size(); i++) {
                    ArrayList<String> materials = arrayLists_material.get(i);
                    int start_position = Integer.parseInt(materials.get(0));
                    int span_image_length = Integer.parseInt(materials.get(1));
                    String image_src = materials.get(2);
                    // The entry list is passed so each callback can compare the loaded count
                    // against its size.
                    SimpleTarget materialTarget = materialImageTarget(start_position, span_image_length, image_src, arrayLists_material);
                    setMaterialSpanna(image_src, materialTarget);
                }
            }
        }
    }

    private void setMaterialSpanna(String src, SimpleTarget materialTarget) {
        // Bound to the fragment lifecycle through Glide.with(this).
        Glide.with(this).asBitmap().load(src).into(materialTarget);
    }

    private SimpleTarget materialImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget materialTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Debug logging of the builder and the segment list.
                LogUtil.e("spannableStringBuilder11111", materialSpannableStringBuilder.toString() + "???" + materialSpannableStringBuilder.length());
                LogUtil.e("all_material_datas", all_material_datas.toString() + "???" + all_material_datas.size());
                float scaleNum = 0;
                Drawable drawable=new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                // Scales the bitmap against materialWidth before it becomes a span.
                setDrawableBound(drawable,scaleNum,resourceWidth,resourceHeight,3);
                ImageSpan imagespan = new ImageSpan(drawable,DynamicDrawableSpan.ALIGN_BASELINE);
                /**
                 * 将ImageSpan设置到spannableStringBuilder中,用图片替换指定范围的图片占位符文本
                 */
                materialSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //处理图片的点击事件需要进行处理
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                materialSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                // Incremented per successful load; onDestroyView resets it so a rebuilt view
                // counts from zero.
                material_image_count++;
                //所有图片加载完成后再设置文本
                int size = arrayLists_material.size();
                // Fires once, on the callback whose count matches the number of recorded entries.
                if (size == material_image_count) {
                    tvMaterial.setMText(materialSpannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return materialTarget;
    }

    private void setAnswerData() {
        //获取正确答案
        String wrongtopic_correctanswer = dataBean.getWrongtopic_correctanswer();
        //获取每道题的用户答案
        String user_correctanswer = dataBean.getUser_correctanswer();
        //获取当前用户是否答对答错的标识
        //0 正确 1错误 2未作答
        String flag = dataBean.getFlag();
        // Index i addresses views and textViews, which filterData built one per option in this
        // same order.
        for (int i = 0; i < exampaper_content.size(); i++) {
            WrongtopicContentBean exampaperContentBean = exampaper_content.get(i);
            //获取每个答案的名字
            String exampaper_selectname = exampaperContentBean.getWrongtopic_selectname();
            // Throws NumberFormatException if a select name is not an integer string.
            int selectName = Integer.parseInt(exampaper_selectname);
            //获取每个答案的内容
            MTextView tv_answer_content = views.get(i).findViewById(R.id.tv_answer_content);
            TextView tv_choice = textViews.get(i);
            String wrongtopic_selectname = exampaperContentBean.getWrongtopic_selectname();
            // Select names "1" to "6" map to letters A to F. Any other name leaves the letter view
            // with its layout text.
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
            //如果选项名字和正确答案名字一致,设置为正确选项的背景
            if (wrongtopic_selectname.equals(wrongtopic_correctanswer)) {
                tv_choice.setBackgroundResource(R.drawable.xuanxiangzhengque);
                tvRightAnswer.setText(tv_choice.getText());
                tv_choice.setTextColor(Color.WHITE);
            }
            // When the flag is "0" only the answer label is colored and filled, since the chosen
            // option already got the correct styling above. When it is "1" the chosen option gets
            // the wrong-answer background, applied after the correct one, so it wins if both names
            // match.
            if (wrongtopic_selectname.equals(user_correctanswer)) {
                // flag must be non-null. A value other than "0", "1" or "2" leaves the
                // current-answer view unchanged.
                if (flag.equals("0")) {
                    tvCurrentAnswer.setTextColor(getResources().getColor(R.color.color_26c600));
                    tvCurrentAnswer.setText(tv_choice.getText());
                } else if (flag.equals("1")) {
                    //用户答错时,用户选择的选项设置为错误选项的背景
                    tv_choice.setBackgroundResource(R.drawable.xuanxiangcuowu);
                    tv_choice.setTextColor(Color.WHITE);
                    tvCurrentAnswer.setText(tv_choice.getText());
                }
            }
            // Fills the option's content text, including any inline images.
            spanAnswerContent(exampaperContentBean, tv_answer_content);
        }
        // Runs after the loop, so it overwrites any letter the loop may have set.
        if (flag.equals("2")) {
            tvCurrentAnswer.setText("未作答");
        }
    }

    /**
     * Unlike the other sections, the image key is cut out of the segment with indexOf, so text may
     * surround it. For a 15-character segment with "<" at 3 and "-->" at 10, the key is
     * substring(3, 13); with count 20 the entry becomes start 23, length 10.
     */
    private void spanAnswerContent(WrongtopicContentBean exampaperContentBean, MTextView tv_answer_content) {
        int count = 0;
        //1.分析字符串中的图片(key值),将其作为占位符
        //2.将占位符图片的信息封装到一个集合(包括图片占位符的位置信息,图片占位符的字符串长度,以及图片的下载地址)
        String exampaper_selecttitle = exampaperContentBean.getWrongtopic_selecttitle();
        // If both the option text and option image are empty, the content view is never set.
        if (!TextUtils.isEmpty(exampaper_selecttitle) || !TextUtils.isEmpty(exampaperContentBean.getWrongtopic_selecttitleimg())) {
            StringBuffer builder = new StringBuffer();
            //1.用于记录所有图片以及位置和长度信息相关内容
            ArrayList<ArrayList> arrayLists_answer = new ArrayList<>();
            // filterData stored a list under every option's select name, so this lookup finds the
            // list built for this option.
            ArrayList<String> answerStrings = all_answer_datas.get(exampaperContentBean.getWrongtopic_selectname());
            for (int j = 0; j < answerStrings.size(); j++) {
                answerStr = answerStrings.get(j);
                builder.append(answerStr);
                // Only the first "<" and the first "-->" of a segment are used, so at most one
                // image per segment is recognized.
                if (answerStr.contains("<") && answerStr.contains("-->")) {
                    //1.获取文本中的图片key值
                    int start = answerStr.indexOf("<");
                    int end = answerStr.indexOf("-->");
                    String image_substring = answerStr.substring(start, end + 3);
                    // The cut-out key must equal an image key exactly; otherwise the segment stays
                    // plain text.
                    ExampaperImgBean imageBean = getImageBean(image_substring);
                    if (imageBean != null) {
                        //2.根据key从集合中获取图片对象(封装了图片的宽高,src)
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_answers = new ArrayList<>();
                        //3.1获取文本中图片key前缀字符串的长度即为图片占位符的起始位置
                        span_image_answers.add((count + start) + "");
                        //3.2获取图片key的长度即为图片占位符的长度
                        span_image_answers.add((end + 3 - start) + "");
                        //3.3获取图片的src
                        span_image_answers.add(src);
                        arrayLists_answer.add(span_image_answers);
                    }
                }
                // count advances by the full segment length, so later offsets stay aligned with
                // the joined builder.
                count += answerStr.length();
            }
            // Same immediate-or-deferred choice as the other sections.
            if (arrayLists_answer.size() == 0) {
                tv_answer_content.setMText(builder.toString());
            } else {
                tv_answer_content.setText(builder.toString());
            }
            if (arrayLists_answer.size() > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder);
                String exampaper_selectname = exampaperContentBean.getWrongtopic_selectname();
                // Stored per select name and replaced on each call, so the option callbacks find
                // the builder that matches the offsets recorded here.
                maps_answer_span.put(exampaper_selectname, spannableStringBuilder);
                int answer_image_count = 0;
                // Resets this option's loaded count to 0 before its loads start, which is how
                // option counters restart after a view rebuild.
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);
                for (int i = 0; i < arrayLists_answer.size(); i++) {
                    ArrayList<String> answers = arrayLists_answer.get(i);
                    int start_position = Integer.parseInt(answers.get(0));
                    int span_image_length = Integer.parseInt(answers.get(1));
                    String image_src = answers.get(2);
                    // Passes the select name so the callback can reach the right builder and
                    // counter in the two maps.
                    SimpleTarget optionTarget = optionImageTarget(tv_answer_content, start_position, span_image_length, image_src, arrayLists_answer, exampaper_selectname);
                    setAnswerSpanna(image_src, optionTarget);
                }
            }
        }
    }

    private SimpleTarget optionImageTarget(final MTextView tv_answer_content, final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList> arrayLists_answer, final String exampaper_selectname) {
        SimpleTarget optionTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable=new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                // Sizes the option image with the same width rules as the other sections.
                setDrawableBound(drawable,scaleNum,resourceWidth,resourceHeight,2);
                ImageSpan imagespan = new ImageSpan(drawable,DynamicDrawableSpan.ALIGN_BASELINE);
                /**
                 * 将ImageSpan设置到spannableStringBuilder中,用图片替换指定范围的图片占位符文本
                 */
                SpannableStringBuilder spannableStringBuilder = maps_answer_span.get(exampaper_selectname);
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //处理图片的点击事件需要进行处理
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_answer_content.setMovementMethod(LinkMovementMethod.getInstance());
                // Read, increment and write back through the map, since a captured local could not
                // keep a running count across callbacks.
                Integer answer_image_count = maps_answer_image_count.get(exampaper_selectname);
                answer_image_count++;
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);
                //所有图片加载完成后再设置文本
                int size = arrayLists_answer.size();
                // The Integer is unboxed for the comparison, and the text is set once, when this
                // option's last image arrives.
                if (size == answer_image_count) {
                    tv_answer_content.setMText(spannableStringBuilder);
                    tv_answer_content.postInvalidate();
                }
            }
        };
        return optionTarget;
    }

    private void setAnswerSpanna(String src, SimpleTarget optionTarget) {
        // Uses the application context, so Glide scopes this request to the application rather
        // than the fragment lifecycle.
        Glide.with(mActivity.getApplicationContext()).asBitmap().load(src).into(optionTarget);
    }

    /**
     * 给mtextView设置数据
     */
    private void setTitleData() {
        //1.判断文本数据是否有题目文本或者是文本图片数据,只要有其中任何一个就显示题目文本
        if (TextUtils.isEmpty(dataBean.getWrongtopic_title()) && TextUtils.isEmpty(dataBean.getWrongtopic_titleimg())) {
            // Nothing is set on the title view when both the title text and title image are empty.
            return;
        }
        String exampaper_typename = dataBean.getWrongtopic_typename();
        //记录题目中每张图片的位置、长度和地址
        ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
        StringBuffer builder = new StringBuffer();
        // Prefix "[type]" plus two spaces. count starts at its length so image offsets skip it;
        // for a two-character type name the prefix is 6 characters and the first segment starts at
        // 6.
        builder.append("[" + exampaper_typename + "]" + "  ");
        int count = builder.length();

        //遍历题目文本数据,通过判断每一个字符串文本数据
        // 包含关键字"<" 和 关键字"-->",我们就可以得出这个文本中有图片数据
        for (int i = 0; i < all_title_datas.size(); i++) {
            // Title segments are handled whole, like material and explanation: a segment is an
            // image only if the whole segment is a key.
            title_str = all_title_datas.get(i);
            builder.append(title_str);
            if (title_str.contains("<") && title_str.contains("-->")) {
                //1.获取文本中的图片key值
                ExampaperImgBean imageBean = getImageBean(title_str);
                if (imageBean != null) {
                    //2.根据key从集合中获取图片对象(封装了图片的宽高,src)
                    String imageTitleSrc = imageBean.getSrc();
                    ArrayList<String> span_image_titles = new ArrayList<>();
                    //3.1获取文本中图片key前缀字符串的长度即为图片占位符的起始位置
                    span_image_titles.add(count + "");
                    //3.2获取图片key的长度即为图片占位符的长度
                    span_image_titles.add(title_str.length() + "");
                    //3.3获取图片的src
                    span_image_titles.add(imageTitleSrc);
                    arrayLists_title.add(span_image_titles);
                }
            }
            count += title_str.length();
        }
        titleSpannableStringBuilder = new SpannableStringBuilder(builder);
        // Colors the brackets and the type name. For a two-character name the range is 0..4, which
        // covers "[XY]" and leaves the two spaces uncolored.
        titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Text without images is final at once; otherwise the colored raw text shows until all
        // title images load.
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
                // The title view is passed in and captured, so each callback updates the same
                // view.
                SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);
                setTitleSpanna(image_src, titleTarget);
            }
        }

    }

    private SimpleTarget titleImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayLists_title, final MTextView tvQuestionTitle) {
        SimpleTarget titleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum=0;
                Drawable drawable=new BitmapDrawable(resource);

                //适当的缩放图片的比例显示
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                // Applies the shared scaling rules against materialWidth.
                setDrawableBound(drawable,scaleNum,resourceWidth,resourceHeight,1);
                ImageSpan imagespan = new ImageSpan(drawable,DynamicDrawableSpan.ALIGN_BASELINE);
                /**
                 * 将ImageSpan设置到spannableStringBuilder中,用图片替换指定范围的图片占位符文本
                 */
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //处理图片的点击事件需要进行处理
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;
                //所有图片加载完成后再设置文本
                int size = arrayLists_title.size();
                // Only the callback that brings the count to the number of title entries publishes
                // the spanned title.
                if (size == title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return titleTarget;
    }

    private void setTitleSpanna(String imgSrc, SimpleTarget titleTarget) {
        // Loaded with the application context, with a placeholder drawable set on the request.
        Glide.with(mActivity.getApplicationContext()).asBitmap().load(imgSrc).placeholder(R.drawable.chenggong).into(titleTarget);
    }

    /**
     * 根据图片key从所有的题目图片集合中,获取指定内容
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        // Linear search with exact string equality that returns the first match. It returns null
        // when nothing matches, and callers then keep the segment as plain text.
        for (ExampaperImgBean bean : exampaper_img) {
            if (bean.getImgkey().equals(image_substring)) {
                return bean;
            }
        }
        return null;
    }

    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight, int type) {
        //对获取到的网络图片进行缩放操作,防止网络图片出现过小或者过大
        if (resourceWidth < 300) {//当图片的宽小于300时,默认将图片放大3倍显示
            drawable.setBounds(0,0,resourceWidth*3,resourceHeight*3);
        } else if (resourceWidth > materialWidth) {//当图片的宽大于布局的宽时,按比例缩小图片
            scaleNum = (float) materialWidth / resourceWidth;
            int width = (int) (resourceWidth * scaleNum);
            int height = (int) (resourceHeight*scaleNum);
            drawable.setBounds(0, 0, width, height);
        } else {//当图片的宽不大于布局的宽时,将图片放大到布局的宽
            scaleNum = (float) materialWidth / resourceWidth;
            int width = materialWidth;
            int height = (int) (resourceHeight * scaleNum);
            drawable.setBounds(0,0,width,height);
        }
    }

    private void filterData() {
        // The image list must be set before the setters call getImageBean.
        exampaper_img = data.getExampaper_img();
        //获取所有的题目文本（文本和图片文本）
        //1.获取题目文本内容
        if (all_title_datas.size() == 0) {
            String exampaper_title = dataBean.getWrongtopic_title();
            //将所有的</p>替换成<p>类型
            String replace = exampaper_title.replace("</p>", "<p>");
            String[] title_datas = replace.split("<p>");
            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }
            //      2.获取图片文本内容
            String exampaper_titleimg = dataBean.getWrongtopic_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                // For the image field only the text before the first tag is kept, and it is
                // appended after all text segments.
                if (exampaper_titleimg.contains("</p>")) {
                    String replace_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = replace_titleimg.split("<p>");
                    all_title_datas.add(split[0]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }

        //获取所有的答案文本内容(文本和图片文本)
        if (all_answer_datas.size() == 0) {
            // Each option's text is split the same way, and its image piece is appended last.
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
                // A repeated select name overwrites the earlier option's segment list.
                all_answer_datas.put(exampaperContentBean.getWrongtopic_selectname(), item_choice_contents);
            }

        }

        //添加材料文本数据
        if (all_material_datas.size() == 0) {
            // Assigns the field, which setMaterialData checks to decide whether to build the
            // material text.
            exampaper_material = dataBean.getWrongtopic_material();
            //1.将材料文本数据添加到集合中
            if (!TextUtils.isEmpty(exampaper_material)) {
                //兼容处理网页数据
                String replace_material = exampaper_material.replace("</p>", "<p>");
                String[] materials = replace_material.split("<p>");
                for (int i = 0; i < materials.length; i++) {
                    String material = materials[i];
                    if (!TextUtils.isEmpty(material)) {
                        all_material_datas.add(material);
                    }
                }
            }
            //2.将材料图片数据添加到集合中
            exampaper_material_img = dataBean.getWrongtopic_material_img();
            // A material image piece is appended after the text pieces, so the image comes at the
            // end of the joined material.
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

        //添加解析文本数据
        if (all_parsing_datas.size() == 0) {
            // Assigns the field setParsingData checks; the image part is handled the same way
            // below.
            wrongtopic_parsing = dataBean.getWrongtopic_parsing();
            //1.将解析文本数据添加到集合中
            if (!TextUtils.isEmpty(wrongtopic_parsing)) {
                //兼容处理网页数据
                String replace_parsing = wrongtopic_parsing.replace("</p>", "<p>");
                String[] parsings = replace_parsing.split("<p>");
                for (int i = 0; i < parsings.length; i++) {
                    String parsing = parsings[i];
                    if (!TextUtils.isEmpty(parsing)) {
                        all_parsing_datas.add(parsing);
                    }
                }
            }
            //2.将解析图片数据添加到集合中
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

        //往界面添加答案对应的view
        if (views.size() == 0 && textViews.size() == 0) {
            for (int i = 0; i < exampaper_content.size(); i++) {
                View view = View.inflate(mActivity, R.layout.item_answer, null);
                TextView tv_choice = view.findViewById(R.id.tv_choice);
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
        // Detaches the cached option rows from the old container so they can be added to the next
        // view's container.
        llChoice.removeAllViewsInLayout();
        super.onDestroyView();
        // These counters restart so a rebuilt view waits for a full set of loads again. Option
        // counters restart in spanAnswerContent instead.
        material_image_count = 0;
        title_image_count = 0;
        parsing_image_count = 0;
    }

    /**
     * This toggles the material panel. isOpenMaterial starts false, matching the panel being set
     * to GONE in initData.
     */
    @OnClick(R.id.rl_material)
    public void onClick() {
        // Each click flips the flag and sets the label, the icon and the content visibility to
        // match the new state.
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
