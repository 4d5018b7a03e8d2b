/*
 * Shows one multiple-choice question page. initData reads the question from the fragment
 * arguments, and the paper data and shared answer map from the hosting DailyPracticeActivity.
 * filterData splits the title, option and material strings on paragraph tags into segments, and
 * its call to lazyLoad creates one option row per content item. setTitleData, setAnswerData and
 * setMaterialData join the segments into text, record where segments match an image key, and load
 * those images with Glide; the spanned text replaces the plain text once every image for that text
 * has arrived. Tapping an option toggles it and saves the comma-joined selection under a
 * per-question key, which lazyLoad reapplies when the page is shown again or its rows are
 * re-added.
 */
package com.pelvavex.youti.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.pelvavex.youti.app.activity.DailyPracticeActivity;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.DataBean;
import com.pelvavex.youti.app.bean.DataOutBean;
import com.pelvavex.youti.app.bean.ExampaperContentBean;
import com.pelvavex.youti.app.bean.ExampaperImgBean;
import com.pelvavex.youti.app.view.ClickSpan;
import com.pelvavex.youti.app.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 多选题
 */
public class MultipleChoiceFragment extends AppBaseFragment {


    /**
     * Title segments from filterData; any segment equal to an image key becomes an image span in
     * setTitleData.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    /**
     * Option segments keyed by the option's selectname string; a repeated selectname replaces the
     * earlier list.
     */
    private HashMap<String,ArrayList<String>> all_answer_datas = new HashMap<>();
    /**
     * Material segments, split the same way as the title.
     */
    private ArrayList<String> all_material_datas = new ArrayList<>();
    private DataBean dataBean;
    private SpannableStringBuilder titleSpannableStringBuilder;
    private String answerStr;
    /**
     * Number of title images whose bitmap has arrived, compared with the number of title image
     * spans to know when the text is complete.
     */
    private int title_image_count;
    /**
     * Same counter for material images; onDestroyView sets it and title_image_count back to zero
     * so a reload counts from the start.
     */
    private int material_image_count = 0;
    /**
     * One builder per option that has images, keyed by selectname, so each option's Glide
     * callbacks add spans to that option's own text.
     */
    private HashMap<String, SpannableStringBuilder> maps_answer_span = new HashMap<>();
    /**
     * Loaded-image count per option, set to zero in spanAnswerContent before that option's loads
     * start.
     */
    private HashMap<String, Integer> maps_answer_image_count = new HashMap<>();
    /**
     * Whether the material panel is expanded; onClick flips it.
     */
    private boolean isOpenMaterial;
    @BindView(R.id.ll_material_content) LinearLayout llMaterialContent;
    @BindView(R.id.iv_material) ImageView ivMaterial;
    @BindView(R.id.tv_open_close_material) TextView tvOpenCloseMaterial;
    @BindView(R.id.view_material_line) View viewMaterialLine;
    @BindView(R.id.rl_material) RelativeLayout rlMaterial;
    @BindView(R.id.tv_material) MTextView tvMaterial;
    @BindView(R.id.ll_choice) LinearLayout llChoice;
    @BindView(R.id.tv_question_title) MTextView tvQuestionTitle;
    private DataOutBean data;
    private List<ExampaperContentBean> exampaper_content;
    private List<ExampaperImgBean> exampaper_img;
    private SpannableStringBuilder spannableStringBuilder;
    /**
     * Pixel width that setDrawableBound scales larger images to: screen width less 48dp.
     */
    private int materialWidth;
    /**
     * These four values, joined with underscores, form the key under which this question's
     * selection is stored in hash_select_answers.
     */
    private String partId;
    private String model;
    private String questionid;
    private String currentnum;
    /**
     * Option rows and their label views, kept in parallel and in exampaper_content order, so index
     * i in each list is the same option.
     */
    private ArrayList<View> views = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    /**
     * Current selection, keyed by zero-based option index with the selectname as value; iteration
     * order of this HashMap decides the order in the saved string.
     */
    private HashMap<Integer,String> hash_multi_select_answers = new HashMap<>();
    /**
     * Activity-owned map of saved selections for every question, shared with the other pages.
     */
    private HashMap<String,String> hash_select_answers;
    private String exampaper_material;
    private String exampaper_material_img;
    private ArrayList<String> item_choice_contents;
    private String title_str;
    /**
     * Becomes true after filterData has run; setUserVisibleHint restores the selection only after
     * that.
     */
    private boolean isprepare = false;



    /**
     * The DataBean goes into the arguments as Serializable so initData can read it back, including
     * after the system recreates the fragment.
     */
    public static MultipleChoiceFragment newInstance(DataBean dataBean) {
        MultipleChoiceFragment fragment = new MultipleChoiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataBean", dataBean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View initView() {
        //加载布局文件
        View view = View.inflate(mActivity, R.layout.fragment_single_choice, null);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The host must be a DailyPracticeActivity; any other activity makes the cast below throw
        // ClassCastException.
        dataBean = (DataBean) getArguments().getSerializable("dataBean");
        DailyPracticeActivity activity = (DailyPracticeActivity) mActivity;
        data = activity.getDataOutBean();
        hash_select_answers = activity.getSelectAnswers();
        partId = dataBean.getExampaper_paperid();
        model = dataBean.getExampaper_model();
        questionid = dataBean.getExampaper_questionid();
        currentnum = dataBean.getExampaper_currentnum();

        // Example: a 1080px-wide screen at density 3 makes 48dp equal 144px, so materialWidth is
        // 936.
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        // The material panel starts collapsed; its header and divider appear only when the
        // question has material text or a material image.
        llMaterialContent.setVisibility(View.GONE);
        // These locals serve only the visibility check; setMaterialData reads the fields of the
        // same names, which filterData sets.
        String exampaper_material = dataBean.getExampaper_material();
        String exampaper_material_img = dataBean.getExampaper_material_img();
        if(TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)){
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        }else{
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }

        // Order matters: filterData fills the segment lists and, through lazyLoad, creates the
        // option rows that setAnswerData reads by index, and setMaterialData needs the material
        // fields filterData sets.
        filterData();
        setTitleData();
        setAnswerData();
        setMaterialData();

    }

    /**
     * Joins the material segments and turns each one whose whole text equals an image key into a
     * clickable image.
     */
    private void setMaterialData() {
        StringBuffer builder = new StringBuffer();
        int count = 0;
        // Nothing happens when the question has neither material text nor a material image.
        if(!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)){
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                // A segment holding both "<" and "-->" is compared whole against each imgkey; on a
                // match its start offset, its length and the image URL are stored as strings for
                // the loading loop below.
                if(material_str.contains("<") && material_str.contains("-->")){
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if(imageBean != null){
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        span_image_materials.add(""+count);
                        span_image_materials.add(""+material_str.length());
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                // count is where the next segment starts. Example: segments of length 10 then 12,
                // the second matching a key, record ["10", "12", src].
                count += material_str.length();
            }

            // With no images the text goes straight to setMText; otherwise plain setText shows the
            // raw text until every image has loaded and the callback sets the spanned version.
            if(arrayLists_material.size() == 0){
                tvMaterial.setMText(builder.toString());
            }else{
                tvMaterial.setText(builder.toString());
            }

            if(arrayLists_material.size() > 0){
                // One shared builder receives all material image spans; every material callback
                // writes into this field.
                spannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i=0;i<arrayLists_material.size();i++){
                    ArrayList<String> materials = arrayLists_material.get(i);
                    String startPosition = materials.get(0);
                    int start_position = Integer.parseInt(startPosition);
                    String spanImageLength = materials.get(1);
                    int span_image_length = Integer.parseInt(spanImageLength);
                    String image_src = materials.get(2);
                    // One Glide request per image; the bitmaps may arrive in any order, and each
                    // span uses its own stored offsets.
                    SimpleTarget materialTarget = materialImageTarget(start_position,span_image_length,image_src,arrayLists_material);
                    setMaterialSpanna(image_src,materialTarget);
                }
            }
        }
    }

    private void setMaterialSpanna(String src, SimpleTarget materialTarget) {
        // Glide.with(this) ties the load to this fragment's lifecycle, unlike the title and option
        // loads, which use the application context.
        Glide.with(this).asBitmap().load(src).into(materialTarget);
    }

    /**
     * The returned target sizes the bitmap with setDrawableBound, covers [start, start + length)
     * with an ImageSpan and a ClickSpan carrying the URL, then counts the image. When the count
     * equals the number of material images, the spanned text replaces the plain text. If any image
     * never arrives, the plain text stays.
     */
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
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity,image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what lets the ClickSpan receive taps.
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                material_image_count++;
                int size = arrayLists_material.size();
                if(size == material_image_count){
                    tvMaterial.setMText(spannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return materialTarget;
    }


    /**
     * Wires each option row. The views and textViews lists must already hold one entry per content
     * item in the same order, which lazyLoad provides.
     */
    private void setAnswerData() {
        for (int i = 0; i < exampaper_content.size(); i++) {
            ExampaperContentBean exampaperContentBean = exampaper_content.get(i);
            String exampaper_selectname = exampaperContentBean.getExampaper_selectname();
            // selectname is parsed as a one-based number, so "3" becomes key 2 in the selection
            // map; a non-numeric value throws NumberFormatException.
            int integer_selectname = Integer.parseInt(exampaper_selectname);



            View view = views.get(i);
            TextView tv_choice = textViews.get(i);
            MTextView tv_answer_content = (MTextView) view.findViewById(R.id.tv_answer_content);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection state lives in the label's text colour: color_6 means unselected,
                    // so a tap there selects (white text, selected background) and any other
                    // colour deselects.
                    if(tv_choice.getCurrentTextColor() == getResources().getColor(R.color.color_6)){
                        tv_choice.setTextColor(Color.WHITE);
                        tv_choice.setBackgroundResource(R.drawable.tihao_duoxuan);
                        hash_multi_select_answers.put(integer_selectname-1,exampaper_selectname);
                    }else{
                        tv_choice.setTextColor(mActivity.getResources().getColor(R.color.color_6));
                        tv_choice.setBackgroundResource(R.drawable.tihao_duoxuan_weixuan);
                        // The int is boxed so that it matches the map's Integer key.
                        hash_multi_select_answers.remove((Integer)(integer_selectname-1));
                    }
                    // Rebuilds the saved answer from every selected option, comma-separated with
                    // no trailing comma: options 1 and 3 selected give "1,3" in the map's
                    // iteration order, and none selected gives an empty string.
                    StringBuilder stringBuilder = new StringBuilder();
                    Iterator<Map.Entry<Integer, String>> iterator = hash_multi_select_answers.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<Integer, String> next = iterator.next();
                        String value = next.getValue();
                        stringBuilder.append(value);
                        if(iterator.hasNext()){
                            stringBuilder.append(",");
                        }
                    }
                    // Written on every tap, so the activity always holds the latest selection for
                    // this question.
                    hash_select_answers.put(partId+"_"+model+"_"+questionid+"_"+currentnum,stringBuilder.toString());

                }
            });


            // selectname values 1 to 6 label the row A to F; any other value leaves the label text
            // as inflated.
            switch (exampaperContentBean.getExampaper_selectname()){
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

            spanAnswerContent(exampaperContentBean, tv_answer_content);

        }
    }

    /**
     * Joins one option's segments and turns each matched image key into a clickable image in that
     * option's text view.
     */
    private void spanAnswerContent(ExampaperContentBean exampaperContentBean, MTextView tv_answer_content) {
        int count = 0;
        String exampaper_selecttitle = exampaperContentBean.getExampaper_selecttitle();
        // Options with neither text nor an image are left empty.
        if(!TextUtils.isEmpty(exampaper_selecttitle) || !TextUtils.isEmpty(exampaperContentBean.getExampaper_selecttitleimg())){
            StringBuffer builder = new StringBuffer();
            ArrayList<ArrayList> arrayLists_answer = new ArrayList<>();
            // filterData stores a list for each content item's selectname, so the lookup matches
            // the option being drawn.
            ArrayList<String> answerStrings = all_answer_datas.get(exampaperContentBean.getExampaper_selectname());
            for (int j=0;j<answerStrings.size();j++){
                answerStr = answerStrings.get(j);
                builder.append(answerStr);
                // Only the part from the first "<" through "-->" is matched against imgkey here,
                // and the span covers only that key.
                if(answerStr.contains("<") && answerStr.contains("-->")){
                    int start = answerStr.indexOf("<");
                    int end = answerStr.indexOf("-->");
                    String image_substring = answerStr.substring(start,end+3);
                    ExampaperImgBean imageBean = getImageBean(image_substring);
                    if(imageBean != null){
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_answers = new ArrayList<>();
                        // Example: count 8 and a segment with "<" at 2 and "-->" at 20 give start
                        // 10 and length 21, ending just after the arrow.
                        span_image_answers.add(""+(count+start));
                        span_image_answers.add(""+(end+3-start));
                        span_image_answers.add(src);
                        arrayLists_answer.add(span_image_answers);
                    }
                }
                // count advances by the whole segment, so the next segment's offsets stay aligned
                // with the joined text.
                count += answerStr.length();
            }
            // Same pattern as the material: plain text while images load, finished spans once all
            // have arrived.
            if(arrayLists_answer.size() == 0){
                tv_answer_content.setMText(builder.toString());
            }else {
                tv_answer_content.setText(builder.toString());
            }
            if(arrayLists_answer.size() > 0){
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder);
                String exampaper_selectname = exampaperContentBean.getExampaper_selectname();
                // Stored by selectname so this option's callbacks find its own builder.
                maps_answer_span.put(exampaper_selectname,spannableStringBuilder);
                int answer_image_count = 0;
                maps_answer_image_count.put(exampaper_selectname,answer_image_count);
                for (int i=0;i<arrayLists_answer.size();i++){
                    ArrayList<String> answers = arrayLists_answer.get(i);
                    String startPosition = answers.get(0);
                    int start_position = Integer.parseInt(startPosition);
                    String spanImageLength = answers.get(1);
                    int span_image_length = Integer.parseInt(spanImageLength);
                    String image_src = answers.get(2);

                    SimpleTarget answerTarget =  optionImageTarget(tv_answer_content,start_position,span_image_length,image_src,arrayLists_answer,exampaper_selectname);
                    setAnswerSpanna(image_src,answerTarget);
                }
            }
        }
    }

    /**
     * Like the material target, but the builder and the loaded count are looked up by selectname.
     * Each option is finished separately when its own count reaches the number of its images.
     */
    private SimpleTarget optionImageTarget(MTextView tv_answer_content, int start_position, int span_image_length, String image_src, ArrayList<ArrayList> arrayLists_answer, String exampaper_selectname) {
        SimpleTarget<Bitmap> answerTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight,2);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

                SpannableStringBuilder spannableStringBuilder = maps_answer_span.get(exampaper_selectname);
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity,image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_answer_content.setMovementMethod(LinkMovementMethod.getInstance());

                Integer answer_image_count = maps_answer_image_count.get(exampaper_selectname);
                // The map holds a boxed Integer, so the new value must be put back for the next
                // callback to see it.
                answer_image_count = answer_image_count + 1;
                maps_answer_image_count.put(exampaper_selectname, answer_image_count);

                int size = arrayLists_answer.size();
                if(size == answer_image_count){
                    tv_answer_content.setMText(spannableStringBuilder);
                    // postInvalidate asks for a redraw through the view's message queue.
                    tv_answer_content.postInvalidate();
                }
            }
        };
        return answerTarget;
    }

    private void setAnswerSpanna(String src, SimpleTarget optionTarget) {
        // Loaded with the application context, so the request is not tied to this fragment's
        // lifecycle.
        Glide.with(mActivity.getApplicationContext()).asBitmap().load(src).into(optionTarget);
    }

    /**
     * 给题目设置内容
     */
    private void setTitleData() {
        // Runs only when the question has title text or a title image.
        if(!TextUtils.isEmpty(dataBean.getExampaper_title()) || !TextUtils.isEmpty(dataBean.getExampaper_titleimg())){
            String exampaper_typename = dataBean.getExampaper_typename();
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            // The question type goes first in brackets plus two spaces. With a two-character type
            // name the prefix is six characters, so the first segment starts at offset 6.
            builder.append("["+exampaper_typename+"]"+"  ");
            int count = builder.length();
            for (int i=0;i<all_title_datas.size();i++){
                title_str = all_title_datas.get(i);
                builder.append(title_str);
                if(title_str.contains("<") && title_str.contains("-->")){
                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if(imageBean != null){
                        String imageTitleSrc = imageBean.getSrc();
                        ArrayList<String> span_image_titles = new ArrayList<>();
                        span_image_titles.add(""+count);
                        span_image_titles.add(""+title_str.length());
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                count += title_str.length();
            }

            titleSpannableStringBuilder = new SpannableStringBuilder(builder);
            // Colours the brackets and type name: for a two-character name, the span covers 0 to
            // 4, the whole "[...]" part.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)),0,exampaper_typename.length()+2, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
            if(arrayLists_title.size() == 0){
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            }else {
                // With images the plain title shows first and the spanned builder replaces it
                // after the last image arrives; the builder already carries the colour span.
                tvQuestionTitle.setText(builder.toString());
            }
            if(arrayLists_title.size() > 0){
                for (int i=0;i<arrayLists_title.size();i++) {
                    ArrayList<String> titles_image = arrayLists_title.get(i);
                    String start_position_string = titles_image.get(0);
                    int start_position = Integer.parseInt(start_position_string);

                    String span_image_length_string = titles_image.get(1);
                    int span_image_length = Integer.parseInt(span_image_length_string);

                    String image_src = titles_image.get(2);

                    SimpleTarget titleTarget = titleImageTarget(start_position,span_image_length,image_src,arrayLists_title,tvQuestionTitle);
                    setTitleSpanna(image_src,titleTarget);
                }
            }
        }
    }

    /**
     * Same scheme as the material target, writing into titleSpannableStringBuilder and counting
     * with title_image_count.
     */
    private SimpleTarget titleImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_title, MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> titleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight,1);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickSpan clickSpan = new ClickSpan(mActivity,image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position +  span_image_length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;
                int size = arrayLists_title.size();
                if (size ==  title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return titleTarget;
    }

    private void setTitleSpanna(String imgSrc, SimpleTarget titleTarget) {
        Glide.with(mActivity.getApplicationContext())
                .asBitmap()
                .load(imgSrc)
                .placeholder(R.drawable.chenggong).into(titleTarget); //方法中设置asBitmap可以设置回调类型
    }


    /**
     * Linear search returning the first bean whose imgkey equals the text exactly, or null if none
     * does; exampaper_img must already be set by filterData.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        for (ExampaperImgBean bean: exampaper_img) {
            if(bean.getImgkey().equals(image_substring)){
                return bean;
            }
        }
        return null;
    }

    /**
     * The resulting size depends only on the bitmap's width and height: the scaleNum passed in is
     * overwritten before use.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight,int type) {
        // Images under 300px wide are drawn three times larger: a 100x50 bitmap becomes 300x150.
        if ( resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            int divideWidth = 0;
            if (resourceWidth > materialWidth) {
                // Here the factor is the width limit over the image width, so a wide image shrinks
                // to fit. With materialWidth 1032: a 2000px image gives about 0.516. Below, a 400px
                // image gives 2.58, so it becomes 1032 wide with its height scaled alike.
                scaleNum = (float) materialWidth / resourceWidth;
            } else {
                scaleNum = (float) materialWidth / resourceWidth;
                // divideWidth adds back what the int cast cut off, so the final width equals
                // materialWidth: if 700 times the factor truncates to 935 with materialWidth 936,
                // it adds 1.
                divideWidth = materialWidth - (int) (resourceWidth * scaleNum);
            }
            drawable.setBounds(0, 0, (int) (resourceWidth * scaleNum) + divideWidth, (int) (resourceHeight  * scaleNum));
        }
    }


    /**
     * Splits the title, option and material strings into segments, then creates the option rows.
     */
    private void filterData() {
        exampaper_img = data.getExampaper_img();
        // Each list is filled only while empty, so a second initData on the same instance does not
        // append the segments twice.
        if(all_title_datas.size() == 0){
            String exampaper_title = dataBean.getExampaper_title();
            // Turning closing tags into opening ones lets one split separate paragraphs:
            // "<p>a</p><p>b</p>" yields "", "a", "", "b", and the empty entries are dropped.
            String replace = exampaper_title.replace("</p>", "<p>");
            String[] title_datas = replace.split("<p>");
            for (int i=0;i<title_datas.length;i++){
                String title_data = title_datas[i];
                if(!TextUtils.isEmpty(title_data)){
                    all_title_datas.add(title_data);
                }
            }
            String exampaper_titleimg = dataBean.getExampaper_titleimg();
            if(!TextUtils.isEmpty(exampaper_titleimg)){
                // When the image string contains "</p>", only the text before its first paragraph
                // tag is kept: "X</p>" adds "X".
                if(exampaper_titleimg.contains("</p>")){
                    String replace_titleimg = exampaper_titleimg.replace("</p>", "<p>");
                    String[] split = replace_titleimg.split("<p>");
                    all_title_datas.add(split[0]);
                }else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }

        if(all_answer_datas.size() == 0){
            // exampaper_content is assigned only here, so both setAnswerData and lazyLoad depend
            // on this branch having run.
            exampaper_content = dataBean.getExampaper_content();
            for (int i = 0; i < exampaper_content.size(); i++) {
                ExampaperContentBean exampaperContentBean = exampaper_content.get(i);
                String exampaper_selecttitle = exampaperContentBean.getExampaper_selecttitle();
                String replace = exampaper_selecttitle.replace("</p>", "<p>");
                String[] answers = replace.split("<p>");
                // A new list per option, so each selectname keeps its own segments.
                item_choice_contents = new ArrayList<>();
                for (int j=0;j<answers.length;j++){
                    String answer = answers[j];
                    if(!TextUtils.isEmpty(answer)){
                        item_choice_contents.add(answer);
                    }
                }
                String exampaper_selecttitleimg = exampaperContentBean.getExampaper_selecttitleimg();
                if(!TextUtils.isEmpty(exampaper_selecttitleimg)){
                    if(exampaper_selecttitleimg.contains("</p>")){
                        String replace_selecttitleimg = exampaper_selecttitleimg.replace("</p>", "<p>");
                        String[] split = replace_selecttitleimg.split("<p>");
                        item_choice_contents.add(split[0]);
                    }else {
                        item_choice_contents.add(exampaper_selecttitleimg);
                    }

                }
                all_answer_datas.put(exampaperContentBean.getExampaper_selectname(),item_choice_contents);
            }


        }

        if(all_material_datas.size() == 0){
             exampaper_material = dataBean.getExampaper_material();
             exampaper_material_img = dataBean.getExampaper_material_img();
            if(!TextUtils.isEmpty(exampaper_material)){
                String replace_material = exampaper_material.replace("</p>", "<p>");
                String[] materials = replace_material.split("<p>");
                for (int i=0;i<materials.length;i++){
                    String material = materials[i];
                    if(!TextUtils.isEmpty(material)){
                        all_material_datas.add(material);
                    }
                }
            }
            if(!TextUtils.isEmpty(exampaper_material_img)){
                if(exampaper_material_img.contains("</p>")){
                    String replace_material_img = exampaper_material_img.replace("</p>", "<p>");
                    String[] split = replace_material_img.split("<p>");
                    all_material_datas.add(split[0]);
                }else {
                    all_material_datas.add(exampaper_material_img);
                }
            }
        }
        // Creates the option rows before setAnswerData runs; isprepare is set afterwards, so
        // setUserVisibleHint cannot restore before this point.
        lazyLoad();
        isprepare = true;
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached rows from the old layout; views and textViews keep them for lazyLoad
        // to re-add.
        llChoice.removeAllViewsInLayout();
        super.onDestroyView();
        material_image_count = 0;
        // Image counters go back to zero so the next round of loads counts from the start.
        title_image_count = 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Restoring only when visible, prepared and with a view means visibility changes before
        // initData, or while the page's view is gone, are ignored.
        if (isVisibleToUser && isprepare && getView() != null) {
            lazyLoad();
        }
    }

    @OnClick(R.id.tv_open_close_material)
    public void onClick() {
        // Toggles the material panel between expanded and collapsed, changing the button text and
        // icon to match.
        if(!isOpenMaterial){
            isOpenMaterial = true;
            tvOpenCloseMaterial.setText("收起材料");
            ivMaterial.setImageResource(R.drawable.shouqicailiao);
            llMaterialContent.setVisibility(View.VISIBLE);
        }else {
            isOpenMaterial = false;
            tvOpenCloseMaterial.setText("打开材料");
            ivMaterial.setImageResource(R.drawable.dakaicailiao);
            llMaterialContent.setVisibility(View.GONE);
        }
    }

    //添加选项视图并恢复已选答案
    public void lazyLoad() {

        // On the first call the lists are empty and one row is inflated per option; later calls
        // re-add the cached rows.
        if(views.size() == 0 && textViews.size() == 0){
            for (int i = 0; i < exampaper_content.size(); i++) {
                View view = View.inflate(mActivity, R.layout.item_multiple_answer, null);
                TextView tv_choice = (TextView) view.findViewById(R.id.tv_choice);
                views.add(view);
                textViews.add(tv_choice);
                llChoice.addView(view);
            }
        }else {
            llChoice.removeAllViewsInLayout();
            if(llChoice.getChildCount() == 0){
                for (int i=0;i<views.size();i++){
                    // A View can have only one parent and adding one still attached throws
                    // IllegalStateException, so each row is removed from its old parent first.
                    LinearLayout parent = (LinearLayout) views.get(i).getParent();
                    if(parent != null){
                        parent.removeView(views.get(i));
                    }
                    llChoice.addView(views.get(i));
                }
            }
        }

        // Reads this question's saved selection by the same key the click handler writes.
        String preAnswer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);

        if(!TextUtils.isEmpty(preAnswer)){
            String[] preAnswers = preAnswer.split(",");
            for (int i=0;i<preAnswers.length;i++){
                // Each saved number n marks row n-1: "1,3" selects rows 0 and 2 and puts them back
                // into hash_multi_select_answers.
                TextView tv_choice = textViews.get(Integer.parseInt(preAnswers[i])-1);
                hash_multi_select_answers.put(Integer.parseInt(preAnswers[i])-1, preAnswers[i]);
                tv_choice.setTextColor(Color.WHITE);
                tv_choice.setBackgroundResource(R.drawable.tihao_duoxuan);
            }
        }else {
            // With no saved selection, every label is reset to the unselected colour and
            // background.
            for (int i=0;i<textViews.size();i++){
                TextView tv_choice =textViews.get(i);
                tv_choice.setTextColor(mActivity.getResources().getColor(R.color.color_6));
                tv_choice.setBackgroundResource(R.drawable.tihao_duoxuan_weixuan);
            }
        }
    }
}
