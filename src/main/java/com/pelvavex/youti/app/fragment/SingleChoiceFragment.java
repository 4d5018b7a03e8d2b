/*
 * Shows one single-choice question on a pager page: a coloured type prefix and title, one tappable
 * row per option, and a material block that folds open and shut. initData takes the question from
 * the arguments and the paper, pager and answer map from DailyPracticeActivity. It then calls
 * filterData, which splits the title, option and material text on paragraph tags into segments and
 * calls layzyLoad to inflate the option rows; after that, setTitleData, setAnswerData and
 * setMaterialData build each text. A segment that matches an image key in exampaper_img first
 * shows as raw text, and Glide later replaces it with an ImageSpan. Each text view gets the
 * spanned text only after all of its images have arrived. Tapping an option stores its selectname
 * in the shared map, recolours the letter labels, and either moves the pager on or posts a
 * SubmitEvent on the last page.
 */
package com.pelvavex.youti.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.RequiresApi;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.DailyPracticeActivity;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.DataBean;
import com.pelvavex.youti.app.bean.DataOutBean;
import com.pelvavex.youti.app.bean.ExampaperContentBean;
import com.pelvavex.youti.app.bean.ExampaperImgBean;
import com.pelvavex.youti.app.event.SubmitEvent;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.view.ClickSpan;
import com.pelvavex.youti.app.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be hosted by DailyPracticeActivity, because initData casts mActivity to that class; any
 * other host makes the cast throw ClassCastException.
 */
public class SingleChoiceFragment extends AppBaseFragment {


    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    /**
     * The question shown by this page, read from the "dataBean" argument in initData.
     */
    private DataBean dataBean;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    /**
     * The whole paper from the activity; it supplies the image-key table and the page count.
     */
    private DataOutBean data;
    /**
     * Rebuilt for every option inside filterData, so after the loop it holds only the last
     * option's segments.
     */
    private ArrayList<String> item_choice_contents;
    /**
     * Options in display order; index i lines up with views and textViews, which layzyLoad builds
     * from this same list.
     */
    private List<ExampaperContentBean> exampaper_content;
    private List<ExampaperImgBean> exampaper_img;
    private String partId;
    private String model;
    private String questionid;
    private String currentnum;
    /**
     * The click handler and layzyLoad build this key in the same way, so both must keep the
     * partId, model, questionid, currentnum order and the underscores.
     */
    private HashMap<String, String> hash_select_answers;//<partId_model_questionid_currentnum,select_answer>
    /**
     * Filled only once, because filterData skips the block when the list is already non-empty.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private String title_str;
    /**
     * Target width for wide images, in pixels: the screen width minus 48 dp.
     */
    private int materialWidth;
    /**
     * Maps an option's selectname to its text segments; spanAnswerContent reads it by the same
     * key.
     */
    private HashMap<String, ArrayList<String>> all_answer_datas = new HashMap<>();
    /**
     * Holds the segment currently being scanned in spanAnswerContent's loop; nothing else reads
     * it.
     */
    private String answerStr;
    private ArrayList<String> all_material_datas = new ArrayList<>();
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    /**
     * Counts material images that have loaded; when it equals the number expected, the spanned
     * text goes in. onDestroyView sets it back to zero.
     */
    private int material_image_count = 0;
    /**
     * Same role as material_image_count, for the title, and it is also reset in onDestroyView.
     */
    private int title_image_count;
    /**
     * One builder per option, keyed by selectname, so each option's image callbacks write into
     * their own text.
     */
    private HashMap<String, SpannableStringBuilder> maps_answer_span = new HashMap<>();
    /**
     * Loaded-image count per option, compared with that option's expected image count.
     */
    private HashMap<String, Integer> maps_answer_image_count = new HashMap<>();
    /**
     * Option rows, kept across view recreation so layzyLoad can re-attach them rather than inflate
     * them again.
     */
    private ArrayList<View> views = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    private boolean isOpenMaterial;
    /**
     * Number of entries in the paper; a page whose position equals dataSize - 1 is the last one.
     */
    private int dataSize;
    /**
     * Becomes true after the first filterData, so setUserVisibleHint calls layzyLoad only once the
     * rows and the option list exist.
     */
    private boolean isprepare = false;
    private ViewPager viewpager;
    /**
     * Shared by every material image callback, so all material spans land in one builder.
     */
    private SpannableStringBuilder spannableStringBuilder;
    private SpannableStringBuilder titleSpannableStringBuilder;
    private int p1;
    private int p2;
    /**
     * Filled by filterData; setMaterialData tests these fields, not the locals of the same name in
     * initData.
     */
    private String exampaper_material;
    private String exampaper_material_image;
    /**
     * Page index of this fragment in the pager, compared with dataSize - 1 when an option is
     * tapped.
     */
    private int position;

    /**
     * putSerializable requires DataBean to be Serializable; position is the pager index that
     * decides between advancing and submitting.
     */
    public static SingleChoiceFragment newInstance(DataBean dataBean, int position) {
        SingleChoiceFragment fragment = new SingleChoiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataBean", dataBean);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_single_choice, null);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the arguments first, because every later step depends on dataBean.
        dataBean = (DataBean) getArguments().getSerializable("dataBean");
        position = getArguments().getInt("position");
        DailyPracticeActivity activity = (DailyPracticeActivity) mActivity;
        data = activity.getDataOutBean();
        viewpager = activity.getViewpager();
        hash_select_answers = activity.getSelectAnswers();
        partId = dataBean.getExampaper_paperid();
        model = dataBean.getExampaper_model();
        questionid = dataBean.getExampaper_questionid();
        currentnum = dataBean.getExampaper_currentnum();
        // Example: on a 1080 px wide screen at density 3.0, 48 dp is 144 px, so materialWidth
        // becomes 936.
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The material content starts hidden while isOpenMaterial starts false, so the first tap
        // on the header opens it.
        llMaterialContent.setVisibility(View.GONE);
        dataSize = data.getData().size();

        String exampaper_material = dataBean.getExampaper_material();
        String exampaper_material_img = dataBean.getExampaper_material_img();
        // The header row and its divider appear only when the question has material text or a
        // material image.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }
        // filterData must run first: it fills the segment lists and, through layzyLoad, creates
        // the rows that setAnswerData reads by index.
        filterData();
        setTitleData();
        setAnswerData();
        setMaterialData();

    }

    /**
     * Joins the material segments into one string and records, for each segment that as a whole
     * equals an image key, its offset, its length and its image source. For example, with segments
     * of 10 and 12 characters where the second is a key, the entry is offset 10, length 12.
     */
    private void setMaterialData() {
        int count = 0;
        StringBuffer builder = new StringBuffer();
        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_image)) {
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                // The lookup uses the whole segment, so any extra text around a key means no match
                // and the segment stays plain text.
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
                // Every segment advances the offset, image or not, so recorded offsets stay
                // aligned with the joined string.
                count += material_str.length();
            }
            // With images present, plain setText shows the raw key text until the callbacks have
            // finished and put in the spanned version.
            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(builder.toString());
            } else {
                tvMaterial.setText(builder.toString());
            }
            if (arrayLists_material.size() > 0) {
                spannableStringBuilder = new SpannableStringBuilder(builder);
                for (int j = 0; j < arrayLists_material.size(); j++) {
                    ArrayList<String> materials = arrayLists_material.get(j);
                    final int start_position = Integer.parseInt(materials.get(0));
                    final int span_image_length = Integer.parseInt(materials.get(1));
                    final String image_src = materials.get(2);
                    // Passed to the callback so it can compare its loaded count with the number of
                    // images expected.
                    final ArrayList<ArrayList<String>> arrayList1 = arrayLists_material;
                    SimpleTarget materialTarget = materialImageTarget(start_position, span_image_length, image_src, arrayList1);
                    setMaterialSpanna(image_src, materialTarget);
                }
            }
        }
    }

    private void setMaterialSpanna(String src, SimpleTarget materialTarget) {
        // Tied to the fragment through Glide.with(this), so Glide clears the request with the
        // fragment's lifecycle, unlike the title and option loads.
        Glide.with(this).asBitmap().load(src).into(materialTarget);
    }

    /**
     * Builds the Glide callback that puts one material image in place over its key text.
     */
    private SimpleTarget materialImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayList1) {
        SimpleTarget<Bitmap> materialTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 3);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The image span covers exactly the key characters, so the key text is drawn as
                // the image; the click span covers the same range.
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Clickable spans receive taps only when the TextView uses LinkMovementMethod.
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                // A failed load never reaches this callback, so in that case the count stays short
                // of the total and the plain text remains.
                material_image_count++;
                int size = arrayList1.size();
                if (size == material_image_count) {
                    tvMaterial.setMText(spannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return materialTarget;
    }

    /**
     * For each option, wires its tap handler, sets its letter label and builds its content text.
     */
    private void setAnswerData() {
        for (int i = 0; i < exampaper_content.size(); i++) {
            ExampaperContentBean exampaperContentBean = exampaper_content.get(i);
            final String exampaper_selectname = exampaperContentBean.getExampaper_selectname();
            // selectname is used as a 1-based index: "3" highlights textViews index 2. A value
            // that isn't a number makes parseInt throw NumberFormatException.
            final int integer_selectname = Integer.parseInt(exampaper_selectname);
            // Index i of views matches option i, because layzyLoad inflated one row per entry of
            // exampaper_content in the same order.
            View view = views.get(i);
            final MTextView tv_answer_content = (MTextView) view.findViewById(R.id.tv_answer_content);
            view.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onClick(View v) {
                    // The selection is saved before the pager moves, so a later layzyLoad for this
                    // page can restore it.
                    hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, exampaper_selectname);
                    for (int j = 0; j < exampaper_content.size(); j++) {
                        TextView tv_choice = textViews.get(j);
                        // Exactly one label becomes white on the selected background; all others
                        // are reset to the unselected style.
                        if (j == integer_selectname - 1) {
                            tv_choice.setTextColor(Color.WHITE);
                            tv_choice.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
                        } else {
                            tv_choice.setTextColor(mActivity.getResources().getColor(R.color.color_6));
                            tv_choice.setBackgroundResource(R.drawable.tihao_danxuan_weixuan);
                        }
                    }
                    LogUtil.e("position", position + "???" + (dataSize - 1));
                    // Every page but the last advances the pager by one; the last posts
                    // SubmitEvent(true) on the default EventBus for whoever subscribes.
                    if (position != dataSize - 1) {
                        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                    } else {
                        EventBus.getDefault().post(new SubmitEvent(true));
                    }

                }
            });

            TextView tv_choice = textViews.get(i);
            // Maps selectnames "1" to "8" onto letters A to H; any other value leaves the label
            // text as the layout set it.
            switch (exampaperContentBean.getExampaper_selectname()) {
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
                case "7":
                    tv_choice.setText("G");
                    break;
                case "8":
                    tv_choice.setText("H");
                    break;
            }
            spanAnswerContent(exampaperContentBean, tv_answer_content);
        }
    }

    /**
     * Builds the text for one option. The option's segments come from all_answer_datas and are
     * keyed by selectname. Nothing is shown when both exampaper_selecttitle and the option image
     * are empty.
     */
    private void spanAnswerContent(ExampaperContentBean exampaperContentBean, final MTextView tv_answer_content) {
        String exampaper_selecttitle = exampaperContentBean.getExampaper_selecttitle();
        if (!TextUtils.isEmpty(exampaper_selecttitle) || !TextUtils.isEmpty(exampaperContentBean.getExampaper_selecttitleimg())) {


            StringBuffer builder = new StringBuffer();
            int count = 0;
            final ArrayList<ArrayList> arrayLists_answer = new ArrayList<>();
            // Segments that filterData stored under this option's selectname.
            ArrayList<String> answerStrings = all_answer_datas.get(exampaperContentBean.getExampaper_selectname());
            for (int j = 0; j < answerStrings.size(); j++) {
                answerStr = answerStrings.get(j);
                builder.append(answerStr);
                // Here the key is cut out from the first "<" through the end of "-->" before the
                // lookup. The span covers only the key, so any text around the key stays visible.
                if (answerStr.contains("<") && answerStr.contains("-->")) {
                    int start = answerStr.indexOf("<");
                    int end = answerStr.indexOf("-->");
                    String image_substring = answerStr.substring(start, end + 3);
                    final ExampaperImgBean imageBean = getImageBean(image_substring);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_answers = new ArrayList<>();
                        // Example: "<" at index 2 and "-->" at index 11 give a key length of 11 +
                        // 3 - 2 = 12. With 5 characters from earlier segments, the span starts at
                        // 7. Only the first "<" and the first "-->" in a segment count.
                        span_image_answers.add((count + start) + "");
                        span_image_answers.add((end + 3 - start) + "");
                        span_image_answers.add(src);
                        arrayLists_answer.add(span_image_answers);
                    }

                }
                // The offset advances by the full segment, including text outside the key.
                count += answerStr.length();
            }

            if (arrayLists_answer.size() == 0) {
                tv_answer_content.setMText(builder.toString());
            } else {
                tv_answer_content.setText(builder.toString());
            }

            if (arrayLists_answer.size() > 0) {
                // Built once per option and stored under its selectname, so each image callback
                // finds this builder.
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder);
                final String exampaper_selectname = exampaperContentBean.getExampaper_selectname();
                maps_answer_span.put(exampaper_selectname, spannableStringBuilder);
                int answer_image_count = 0;
                // Starts this option's loaded-image count at zero before any callback can run.
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);
                for (int j = 0; j < arrayLists_answer.size(); j++) {
                    ArrayList<String> answers = arrayLists_answer.get(j);
                    final int start_position = Integer.parseInt(answers.get(0));
                    final int span_image_length = Integer.parseInt(answers.get(1));
                    final String image_src = answers.get(2);
                    final ArrayList<ArrayList> arrayList = arrayLists_answer;
                    SimpleTarget optionTarget = optionImageTarget(tv_answer_content, start_position, span_image_length, image_src, arrayList, exampaper_selectname);
                    setAnswerSpanna(image_src, optionTarget);
                }
            }
        }
    }

    /**
     * Builds the Glide callback that puts one option image in place and shows the option's text
     * once all of its images have loaded.
     */
    private SimpleTarget optionImageTarget(final MTextView tv_answer_content, final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList> arrayList, final String exampaper_selectname) {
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
                // The count is boxed, so it is read, incremented and put back into the map for the
                // next callback.
                Integer answer_image_count = maps_answer_image_count.get(exampaper_selectname);
                answer_image_count += 1;
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);
                int size = arrayList.size();
                if (size == answer_image_count) {
                    tv_answer_content.setMText(spannableStringBuilder);
                    // postInvalidate schedules the redraw through the view's message queue.
                    tv_answer_content.postInvalidate();
                }
            }
        };
        return optionTarget;
    }

    private void setAnswerSpanna(String src, SimpleTarget optionTarget) {
        // Uses the application context, so the load isn't tied to this fragment;
        // DiskCacheStrategy.ALL keeps both the source and the transformed bitmap on disk.
        Glide.with(mActivity.getApplicationContext()).asBitmap().load(src).diskCacheStrategy(DiskCacheStrategy.ALL).into(optionTarget);
    }

    /**
     * Puts "[typename]  " before the title segments. With a 3-character typename, the prefix is 7
     * characters, the first segment starts at offset 7, and the colour span covers characters 0 to
     * 5, the bracketed name.
     */
    private void setTitleData() {
        if (!TextUtils.isEmpty(dataBean.getExampaper_title()) || !TextUtils.isEmpty(dataBean.getExampaper_titleimg())) {
            String exampaper_typename = dataBean.getExampaper_typename();
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            builder.append("[" + exampaper_typename + "]  ");
            // Offsets start after the prefix, so image spans line up with the segment text and not
            // the prefix.
            int count = builder.length();
            for (int i = 0; i < all_title_datas.size(); i++) {
                title_str = all_title_datas.get(i);
                builder.append(title_str);
                // As with material, a segment becomes an image only when the whole segment equals
                // an image key.
                if (title_str.contains("<") && title_str.contains("-->")) {
                    final ExampaperImgBean imageBean = getImageBean(title_str);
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
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8));
            titleSpannableStringBuilder.setSpan(colorSpan, 0, exampaper_typename.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The plain builder still carries the colour span, so the prefix stays coloured while
            // the images load.
            if (arrayLists_title.size() == 0) {
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            } else {
                tvQuestionTitle.setText(titleSpannableStringBuilder);
            }

            if (arrayLists_title.size() > 0) {
                for (int j = 0; j < arrayLists_title.size(); j++) {
                    ArrayList<String> titles_image = arrayLists_title.get(j);
                    String start_position_string = titles_image.get(0);
                    int start_position = Integer.parseInt(start_position_string);
                    String span_image_length_string = titles_image.get(1);
                    int span_image_length = Integer.parseInt(span_image_length_string);
                    final String image_src = titles_image.get(2);
                    final ArrayList<ArrayList<String>> arrayList = arrayLists_title;
                    // Title images are counted with the title_image_count field, so every title
                    // callback adds to the same total.
                    SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayList, tvQuestionTitle);
                    setTitleSpanna(image_src, titleTarget);
                }
            }


        }
    }

    /**
     * Builds the Glide callback that puts one title image in place and re-sets the title once
     * every title image is in.
     */
    private SimpleTarget titleImageTarget(final int start_position, final int span_image_length, final String image_src, final ArrayList<ArrayList<String>> arrayList, final MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> titleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight, 1);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);


                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;
                int size = arrayList.size();
                if (size == title_image_count) {
                    // Runs only once the count equals the number of image entries, so the title is
                    // re-set a single time.
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return titleTarget;
    }

    private void setTitleSpanna(String imgSrc, SimpleTarget titleTarget) {
        // Title images use the application context and a placeholder, so a load that finishes
        // after this fragment is gone still runs titleImageTarget's callback against the title view.
        Glide.with(mActivity.getApplicationContext()).asBitmap().load(imgSrc).placeholder(R.drawable.chenggong).into(titleTarget);
    }

    /**
     * Linear search that returns the first entry whose key equals the argument exactly, or null
     * when none does.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        ExampaperImgBean bean = null;
        for (ExampaperImgBean imageBean : exampaper_img) {
            if (imageBean.getImgkey().equals(image_substring)) {
                bean = imageBean;
                break;
            }
        }
        return bean;
    }

    /**
     * Sizes an inline image span. Widths under 300 px are drawn at three times their size. Images
     * wider than materialWidth are shrunk to it; others are scaled by a whole-number factor
     * relative to materialWidth. With integer division, a 400 px image on a 1032 px material width
     * gets factor 2, plus the 232 px remainder added to the width, giving 1032 px. The height gets
     * the remainder in proportion, so the aspect ratio is kept.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight, int type) {
        int left = 0;
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            // A wider image is shrunk by a fractional factor. A 1500 px image against 1032 px
            // gives factor 0.688, and the drawable becomes 1032 px wide.
            if (resourceWidth > materialWidth) {
                scaleNum = (float) materialWidth / resourceWidth;
            } else {
                scaleNum = (materialWidth / resourceWidth);
                left = materialWidth % resourceWidth;
            }
            drawable.setBounds(0, 0, (int) (scaleNum * resourceWidth) + left, (int) (scaleNum * resourceHeight) + left * resourceHeight / resourceWidth);
        }
    }

    /**
     * Builds the title, option and material segment lists; each block runs only when its list is
     * empty, so a second call keeps the earlier segments. It then lays out the option rows and
     * marks the fragment prepared.
     */
    private void filterData() {
        exampaper_img = data.getExampaper_img();
        if (all_title_datas.size() == 0) {
            String exampaper_title = dataBean.getExampaper_title();
            // Replacing closing tags lets one split break at both tags. For example,
            // "<p>a</p><p>b</p>" becomes "<p>a<p><p>b<p>", which splits into "", "a", "", "b";
            // dropping the empty pieces leaves "a" and "b".
            String replace = exampaper_title.replace("</p>", "<p>");
            String[] title_datas = replace.split("<p>");
            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }
            String exampaper_titleimg = dataBean.getExampaper_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                // Only the text before the first paragraph tag is kept, added as one segment after
                // the title text.
                if (exampaper_titleimg.contains("</p>")) {
                    String replace_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = replace_titleimg.split("<p>");
                    all_title_datas.add(split[0]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }
        if (all_answer_datas.size() == 0) {
            // exampaper_content is assigned only here, so layzyLoad and setAnswerData depend on
            // this block having run.
            exampaper_content = dataBean.getExampaper_content();
            for (int i = 0; i < exampaper_content.size(); i++) {
                ExampaperContentBean exampaperContentBean = exampaper_content.get(i);
                String exampaper_selecttitle = exampaperContentBean.getExampaper_selecttitle();
                String replace = exampaper_selecttitle.replace("</p>", "<p>");
                String[] answers = replace.split("<p>");
                // A fresh list for each option, so options never share a segment list.
                item_choice_contents = new ArrayList<>();
                for (String answer : answers) {
                    if (!TextUtils.isEmpty(answer)) {
                        item_choice_contents.add(answer);
                    }
                }
                String exampaper_selecttitleimg = exampaperContentBean.getExampaper_selecttitleimg();
                if (!TextUtils.isEmpty(exampaper_selecttitleimg)) {
                    if (exampaper_selecttitleimg.contains("</p>")) {
                        String replace_selecttitleimg = exampaper_selecttitleimg.replace("</p>", "<p>");
                        String[] split = replace_selecttitleimg.split("<p>");
                        item_choice_contents.add(split[0]);
                    } else {
                        item_choice_contents.add(exampaper_selecttitleimg);
                    }
                }
                // When two options have the same selectname, the later one replaces the earlier
                // one's segments.
                all_answer_datas.put(exampaperContentBean.getExampaper_selectname(), item_choice_contents);
            }
        }
        if (all_material_datas.size() == 0) {
            // Sets the fields that setMaterialData checks later.
            exampaper_material = dataBean.getExampaper_material();
            exampaper_material_image = dataBean.getExampaper_material_img();
            if (!TextUtils.isEmpty(exampaper_material)) {
                String replace_material = exampaper_material.replace("</p>", "<p>");
                String[] materials = replace_material.split("<p>");
                for (String material : materials) {
                    if (!TextUtils.isEmpty(material)) {
                        all_material_datas.add(material);
                    }
                }
            }
            // As with title and option images, only the text before the first paragraph tag
            // becomes a segment.
            if (!TextUtils.isEmpty(exampaper_material_image)) {
                if (exampaper_material_image.contains("</p>")) {
                    String replace_material_img = exampaper_material_image.replace("</p>", "<p>");
                    String[] split = replace_material_img.split("<p>");
                    all_material_datas.add(split[0]);
                } else {
                    all_material_datas.add(exampaper_material_image);
                }
            }
        }
        // layzyLoad needs exampaper_content, which is set above; isprepare becomes true only
        // afterwards.
        layzyLoad();
        isprepare = true;
    }

    @Override
    public void onDestroyView() {
        // Detaches the kept option rows from this layout, so the next layzyLoad can add them to a
        // new one.
        llChoice.removeAllViewsInLayout();
        super.onDestroyView();
        // Resets the image counters so the next round of callbacks counts from zero.
        material_image_count = 0;
        title_image_count = 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-runs layzyLoad only when the page is visible, prepared and has a view, which
        // re-attaches the rows and restores the saved choice.
        if (getUserVisibleHint() && isprepare && getView() != null) {
            layzyLoad();
        }
    }

    public void layzyLoad() {
        // First pass: nothing built yet, so one row is inflated per option and views, textViews
        // and llChoice all get it in the same order.
        if (views.size() == 0 && textViews.size() == 0 && llChoice.getChildCount() == 0) {
            for (int i = 0; i < exampaper_content.size(); i++) {
                View view = View.inflate(mActivity, R.layout.item_answer, null);
                TextView tv_choice = (TextView) view.findViewById(R.id.tv_choice);
                views.add(view);
                textViews.add(tv_choice);
                llChoice.addView(view);
            }
        } else {
            LogUtil.e("llChoice", llChoice.getChildCount() + "???");
            // removeAllViewsInLayout removes the children without requesting a layout pass.
            llChoice.removeAllViewsInLayout();
            if (llChoice.getChildCount() == 0) {
                for (int j = 0; j < views.size(); j++) {
                    // A row can still belong to a former parent; addView throws
                    // IllegalStateException for a child that already has one, so it is removed
                    // from that parent first.
                    LinearLayout parent = (LinearLayout) views.get(j).getParent();
                    if (parent != null) {
                        parent.removeView(views.get(j));
                    }
                    LogUtil.e("parent", (parent == null) + "???");
                    llChoice.addView(views.get(j));
                }

            }
        }


        // Restores a saved choice: "2" highlights textViews index 1. In this branch the other
        // labels keep their current colours.
        final String preAnswer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
        if (!TextUtils.isEmpty(preAnswer)) {
            LogUtil.e("textViews", textViews.size() + "?????");
            TextView tv_choice = textViews.get(Integer.parseInt(preAnswer) - 1);
            tv_choice.setTextColor(Color.WHITE);
            tv_choice.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
        } else {
            // With no saved choice, every label gets the unselected style.
            for (int i = 0; i < textViews.size(); i++) {
                TextView tv_choice = textViews.get(i);
                tv_choice.setTextColor(mActivity.getResources().getColor(R.color.color_6));
                tv_choice.setBackgroundResource(R.drawable.tihao_danxuan_weixuan);
            }
        }
    }

    /**
     * 打开和关闭材料区域
     */
    @OnClick(R.id.rl_material)
    public void onClick() {
        // Each tap flips isOpenMaterial and swaps the header text, the icon and the content's
        // visibility together.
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
