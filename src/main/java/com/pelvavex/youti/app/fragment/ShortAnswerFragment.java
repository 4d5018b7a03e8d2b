/*
 * Shows one short-answer question of a practice paper: a title, an optional collapsible material
 * block and an EditText for the typed answer. Title and material are split into paragraph pieces,
 * and pieces that are image keys are replaced with downloaded, clickable images. initData takes
 * the question from the arguments and the paper and answer map from the host activity, then runs
 * filterData, setTitleData, setMaterialData and saveAnswer in that order. The answer is kept in
 * the activity's shared map under partId_model_questionid_currentnum. lazyLoad reads it back, and
 * onPause and ShortAnswerEvent write it.
 */
package com.pelvavex.youti.app.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.pelvavex.youti.app.event.ShortAnswerEvent;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.view.ClickSpan;
import com.pelvavex.youti.app.view.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortAnswerFragment extends AppBaseFragment {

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
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;


    /**
     * Paragraph pieces of the title and of the material, filled by filterData while empty; empty
     * pieces are dropped.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private ArrayList<String> all_material_datas = new ArrayList<>();
    /**
     * Set by filterData; setMaterialData reads this field.
     */
    private String exampaper_material;
    private String exampaper_material_img;
    /**
     * Target display width for images: screen width minus 48dp, set in initData and read by
     * setDrawableBound.
     */
    private int materialWidth;
    /**
     * Material images finished, whether loaded or failed; compared with the number of image keys
     * to decide when to redraw.
     */
    private int material_image_count = 0;
    /**
     * Becomes true once filterData has restored the answer; setUserVisibleHint reloads only after
     * that.
     */
    private boolean isPrepare = false;
    private boolean isClick = false;
    private DataBean dataBean;
    /**
     * Shared with the host activity; maps partId_model_questionid_currentnum to the typed answer
     * text.
     */
    private HashMap<String, String> hash_select_answers;
    private DataOutBean data;

    /**
     * The question comes in the arguments; the paper and the answers come from the host
     * DailyPracticeActivity in initData.
     */
    public static ShortAnswerFragment newInstance(DataBean dataBean) {
        ShortAnswerFragment fragment = new ShortAnswerFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataBean", dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_short_answer, null);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments must hold the DataBean put by newInstance, and the host must be a
        // DailyPracticeActivity, or this cast throws.
        dataBean = (DataBean) getArguments().getSerializable("dataBean");
        DailyPracticeActivity activity = (DailyPracticeActivity) mActivity;
        data = activity.getDataOutBean();
        hash_select_answers = activity.getSelectAnswers();
        // These four values form the answer key and must be set before filterData calls lazyLoad.
        partId = dataBean.getExampaper_paperid();
        model = dataBean.getExampaper_model();
        questionid = dataBean.getExampaper_questionid();
        currentnum = dataBean.getExampaper_currentnum();

        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        // Example: a 1080px-wide screen at density 3 gives 1080 - 144 = 936.
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        // The material starts collapsed; onClick toggles it.
        llMaterialContent.setVisibility(View.GONE);

        String exampaper_material = dataBean.getExampaper_material();
        String exampaper_material_img = dataBean.getExampaper_material_img();
        // The material header row and its divider are hidden only when both the material text and
        // the material image field are empty.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }

        // Order matters: filterData fills the piece lists and exampaper_img, which the title and
        // material builders then read.
        filterData();
        setTitleData();
        setMaterialData();
        saveAnswer();
    }

    /**
     * Clears the initial focus from the answer box and hides the keyboard when the question title
     * is touched.
     */
    private void saveAnswer() {
        etDescribe.clearFocus();
        etDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDescribe.setFocusable(true);
                etDescribe.setFocusableInTouchMode(true);
                etDescribe.requestFocus();
            }
        });

        etDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
            }
        });

        // Returning false leaves the touch unconsumed, so the title's own handling, such as its
        // clickable image spans, still runs.
        tvQuestionTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager manager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when a focused view exists, because its window token
                // is needed.
                if (manager != null)
                    if (mActivity.getCurrentFocus() != null)
                        manager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });

    }

    /**
     * Joins the material pieces into one string, records where each image-key piece sits in it,
     * and starts one image load per key.
     */
    private void setMaterialData() {

        StringBuffer builder = new StringBuffer();
        int count = 0;
        // Reads the field set by filterData, not the local of the same name in initData.
        if (!TextUtils.isEmpty(exampaper_material)) {

            int start_position;
            String material_str;
            int span_image_length;

            // each entry: start position, length and image src of an image key in the text
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                material_str = all_material_datas.get(i);
                builder.append(material_str);
                // A piece counts as an image key only if it contains both '<' and '-->' and
                // exactly matches an imgkey in exampaper_img; otherwise it stays plain text.
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        String img_key = material_str;
                        // count is this piece's offset in the joined string, the sum of all
                        // earlier piece lengths. Example: earlier pieces of length 10 and 25 put
                        // the key at 35.
                        start_position = count;
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        span_image_materials.add("" + start_position);
                        span_image_materials.add("" + img_key.length());
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                count = count + material_str.length();
            }

            // With no images the text is final and goes through setMText. Otherwise setText shows
            // the raw text until every load has finished, and then the spanned version replaces
            // it.
            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(builder.toString());
            } else {
                tvMaterial.setText(builder.toString());
            }
            if (arrayLists_material.size() > 0) {
                // Every callback adds its spans to this one shared builder, so it must exist
                // before any load starts.
                spannableStringBuilder = new SpannableStringBuilder(builder);
                // Reset before the loads start so the completion count for this batch begins at
                // zero.
                material_image_count = 0;
                for (int i = 0; i < arrayLists_material.size(); i++) {
                    ArrayList<String> materials = arrayLists_material.get(i);
                    String start_position_string = materials.get(0);
                    start_position = Integer.parseInt(start_position_string);
                    String span_image_length_string = materials.get(1);
                    span_image_length = Integer.parseInt(span_image_length_string);
                    String image_src = materials.get(2);

                    SimpleTarget materialTarget = materialImageTarget(start_position, span_image_length, image_src, arrayLists_material);

                    setMaterialSpanna(image_src, materialTarget);
                }

            }
        }

    }

    private void setMaterialSpanna(String src, SimpleTarget materialTarget) {
        // Glide.with(this) ties the request to the fragment's lifecycle.
        Glide.with(this).asBitmap().load(src).into(materialTarget);
    }

    /**
     * Built from the joined material string; the offsets recorded in setMaterialData index into
     * it.
     */
    private SpannableStringBuilder spannableStringBuilder;

    /**
     * The callback adds image and click spans over the key's range and re-renders only when the
     * number of finished images equals the number of keys. A failed load also counts, so the
     * spanned text is still shown.
     */
    private SimpleTarget materialImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> materialTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                float scaleNum = 0.0F;

                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight);

                // The 1 is baseline alignment. The image and click spans both cover the whole key,
                // so the key text is drawn as the picture and a tap reaches ClickSpan with the
                // image source.
                ImageSpan imagespan = new ImageSpan(drawable, 1);
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is what lets the text view pass taps on to the click spans.
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                material_image_count++;
                int size = arrayLists_material.size();
                if (size == material_image_count) {
                    tvMaterial.setMText(spannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The failed key keeps its raw text, but counting it lets the total still be
                // reached, so the other images' spans are shown.
                material_image_count++;
                if (arrayLists_material.size() == material_image_count) {
                    tvMaterial.setMText(spannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return materialTarget;
    }

    /**
     * Holds the '[typename]  ' prefix followed by the title pieces; title image offsets index into
     * it.
     */
    private SpannableStringBuilder titleSpannableStringBuilder;
    private String title_str;

    /**
     * Builds the title like the material but with a coloured type-name prefix; nothing is set when
     * both the title and the title image fields are empty.
     */
    private void setTitleData() {
        if (!TextUtils.isEmpty(dataBean.getExampaper_title()) || !TextUtils.isEmpty(dataBean.getExampaper_titleimg())) {


            String exampaper_typename = dataBean.getExampaper_typename();

            int start_position;
            int span_image_length;
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();

            StringBuffer builder = new StringBuffer();
            int count = 0;
            builder.append("[" + exampaper_typename + "]" + "  ");
            // Piece offsets start after the prefix. Example: typename 'ab' gives '[ab]  ', so the
            // first piece starts at 6.
            count = builder.length();
            for (int i = 0; i < all_title_datas.size(); i++) {

                title_str = all_title_datas.get(i);
                builder.append(title_str);

                if (title_str.contains("<") && title_str.contains("-->")) {

                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if (imageBean != null) {

                        String imageTitleSrc = imageBean.getSrc();
                        String img_key = title_str;
                        int start_positions = count;
                        ArrayList<String> span_image_titles = new ArrayList<>();
                        span_image_titles.add("" + start_positions);
                        span_image_titles.add("" + img_key.length());
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                count = count + all_title_datas.get(i).length();
            }

            titleSpannableStringBuilder = new SpannableStringBuilder(builder);
            // Colours only the bracketed type name: for 'ab' the span covers 0 to 4, which is
            // '[ab]' without the two trailing spaces.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (arrayLists_title.size() == 0) {
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            }
            // As with the material, the title is redrawn once every image has loaded or failed.
            if (arrayLists_title.size() > 0) {
                // Reset before any title load starts, so this batch counts from zero.
                title_image_count = 0;

                for (int k = 0; k < arrayLists_title.size(); k++) {
                    ArrayList<String> titles_image = arrayLists_title.get(k);
                    String start_position_string = titles_image.get(0);
                    start_position = Integer.parseInt(start_position_string);
                    String span_image_length_string = titles_image.get(1);
                    span_image_length = Integer.parseInt(span_image_length_string);
                    String image_src = titles_image.get(2);

                    SimpleTarget titleTarget = titleImageTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);
                    setTitleSpanna(image_src, titleTarget);
                }
            }
        }
    }

    /**
     * Same completion logic as materialImageTarget, applied to the title builder; the view is
     * passed in, and postInvalidate requests the redraw.
     */
    private SimpleTarget titleImageTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_title, MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> titleTarget = new SimpleTarget<Bitmap>() {


            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                float scaleNum = 0.0F;

                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight);

                ImageSpan imagespan = new ImageSpan(drawable, 1);
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                // Shared counter for all title images; setTitleData resets it before each load.
                title_image_count++;
                int size = arrayLists_title.size();
                if (size == title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                title_image_count++;
                if (arrayLists_title.size() == title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return titleTarget;
    }

    private void setTitleSpanna(String imgSrc, SimpleTarget titleTarget) {
        // Uses the application context, so unlike the material loads this request is not tied to
        // the fragment's lifecycle; a placeholder drawable is set for the load.
        Glide.with(mActivity.getApplicationContext())
                .asBitmap()
                .load(imgSrc)
                .placeholder(R.drawable.chenggong)
                .into(titleTarget);
    }

    /**
     * Title images finished, whether loaded or failed.
     */
    private int title_image_count;

    /**
     * Widths under 300px are tripled. Narrower images are scaled up keeping their aspect ratio.
     * Example: width 400 and materialWidth 936 give f = 2.34, so the bounds are
     * 936 x (height*2.34). Wider images are scaled down: width 1000 gives f = 0.936.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight) {
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, (int) (resourceWidth * 3), (int) (resourceHeight * 3));
        } else {
            float f;
            int divideWidth = 0;
            if (resourceWidth > materialWidth) {
                f = (float) materialWidth / resourceWidth;
            } else {
                f = (float) materialWidth / resourceWidth;
                // divideWidth adds back the pixels lost when resourceWidth*f is truncated, so the
                // bounds width lands exactly on materialWidth.
                divideWidth = materialWidth - (int) (resourceWidth * f);
            }
            // The height uses the same factor, which keeps the aspect ratio up to rounding.
            drawable.setBounds(0, 0, (int) (resourceWidth * f) + divideWidth, (int) (resourceHeight * f));
        }
    }

    /**
     * Searches the paper's image list in order for an exact imgkey match; returns null when
     * nothing matches or the list is empty.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        ExampaperImgBean image_bean = null;
        Iterator<ExampaperImgBean> iterator = exampaper_img.iterator();
        while (iterator.hasNext()) {
            image_bean = iterator.next();
            if (image_bean.getImgkey().equals(image_substring)) {
                break;
            }
            // Cleared on each miss, so a loop that ends without a match returns null rather than
            // the last bean it looked at.
            image_bean = null;
        }
        return image_bean;
    }

    private List<ExampaperImgBean> exampaper_img;

    /**
     * Splits the title and material HTML into paragraph pieces: '</p>' becomes '<p>' and the text
     * is split on '<p>', so tags vanish and empty pieces are skipped. Example: '<p>a</p><p>b</p>'
     * yields 'a' and 'b'. It then restores the saved answer and marks the page ready.
     */
    private void filterData() {
        // The image list comes from the whole paper, not from this question; getImageBean searches
        // it.
        exampaper_img = data.getExampaper_img();
        // The lists are filled only while empty, so a second initData on the same instance adds no
        // duplicate pieces.
        if (all_title_datas.size() == 0) {
            String[] title_datas = dataBean.getExampaper_title().replace("</p>", "<p>").split("<p>");
            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }
            String exampaper_titleimg = dataBean.getExampaper_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {

                // For a paragraph-wrapped image field, only the first split piece is appended as a
                // title piece.
                if (exampaper_titleimg.contains("</p>")) {
                    String[] split = exampaper_titleimg.replace("</p>", "<p>").split("<p>");
                    all_title_datas.add(split[0]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }

        if (all_material_datas.size() == 0) {
            exampaper_material = dataBean.getExampaper_material();
            exampaper_material_img = dataBean.getExampaper_material_img();
            if (!TextUtils.isEmpty(exampaper_material)) {
                String[] materials = exampaper_material.replace("</p>", "<p>").split("<p>");
                for (int i = 0; i < materials.length; i++) {
                    String material = materials[i];
                    if (!TextUtils.isEmpty(material)) {
                        all_material_datas.add(material);
                    }
                }
            }
            if (!TextUtils.isEmpty(exampaper_material_img)) {

                if (exampaper_material_img.contains("</p>")) {
                    String[] split = exampaper_material_img.replace("</p>", "<p>").split("<p>");
                    all_material_datas.add(split[0]);
                } else {
                    all_material_datas.add(exampaper_material_img);
                }
            }
        }


        // lazyLoad runs before isPrepare is set, so the first restore happens here and later ones
        // come through setUserVisibleHint.
        lazyLoad();
        isPrepare = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both image counters go back to zero; setTitleData and setMaterialData also reset them
        // before loading.
        material_image_count = 0;
        title_image_count = 0;
    }

    /**
     * Whether the material block is expanded; it starts false, matching the GONE set in initData.
     */
    private boolean isOpenMaterial;

    /**
     * Wired through the view binding. Flips isOpenMaterial and swaps the label, the icon and the
     * material's visibility together.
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

    private String partId;
    private String model;
    private String questionid;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the saved answer each time the page becomes visible, but only after filterData
        // has run and the view exists, because lazyLoad writes to etDescribe.
        if (isVisibleToUser && isPrepare && getView() != null) {
            lazyLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves whatever is typed when the page pauses. An empty box stores an empty string, which
        // lazyLoad treats the same as no answer.
        hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, etDescribe.getText().toString());
    }

    private String currentnum;

    private void lazyLoad() {
        // A missing or empty entry clears the box instead of leaving earlier text in it.
        String pre_answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
        LogUtil.e("pre_answer", pre_answer + "???");
        if (!TextUtils.isEmpty(pre_answer)) {
            etDescribe.setText(pre_answer);
        } else {
            etDescribe.setText("");
        }
    }

    /**
     * Runs on the main thread, where it reads from, and may call setText on, the EditText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortAnswer(ShortAnswerEvent event) {
        if (event.isSave()) {
            // Saving stores the current text. Otherwise the box is cleared and an empty string is
            // stored, so later restores also show it empty.
            hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, etDescribe.getText().toString());
        } else {
            etDescribe.setText("");
            hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, etDescribe.getText().toString());
        }
    }

}
