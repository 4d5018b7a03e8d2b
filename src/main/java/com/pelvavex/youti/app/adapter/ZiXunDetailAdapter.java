/*
 * Turns one article's body text into ListView rows, one per paragraph, where marker paragraphs are
 * replaced by tables or images taken from the bean's tab and img lists. The constructor splits the
 * text and records which positions hold a table marker or an image marker. getItemViewType checks
 * those position lists, and getView builds a fresh text, table or image row for each position.
 * Tables are matched to their marker by ref, images by imgkey.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.ImageViewSmoothActivity;
import com.pelvavex.youti.app.bean.ZiXunDetailBean;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ZiXunDetailAdapter extends BaseAdapter {

    private static final int TAB_VIEW = 0;

    private static final int TEXT_VIEW = 1;

    private static final int IMAGE_VIEW = 2;

    private final List<ZiXunDetailBean.ImgBean> img;

    private final String info;

    private final List<ZiXunDetailBean.TabBean> tab;
    private ArrayList<String> all_datas;
    private Context mContext;

    /**
     * These and the view fields below are scratch values that each call overwrites, not per-row
     * state.
     */
    private int start;
    private int end;
    private String substring;
    private TableLayout table1;
    private TextView tv;
    private ImageView iv_content;
    private ImageView iv_spannable;

    private final int WC = AbsListView.LayoutParams.WRAP_CONTENT;
    private final int MP = AbsListView.LayoutParams.MATCH_PARENT;
    /**
     * Positions in all_datas, in ascending order, of table and image markers. A table marker's
     * ordinal in its list is also its index into index_tab_bean, which holds the table it names.
     */
    private ArrayList<Integer> index_tab = new ArrayList<>();
    private ArrayList<ZiXunDetailBean.TabBean> index_tab_bean = new ArrayList<>();
    private ArrayList<Integer> index_img = new ArrayList<>();
    private ArrayList<Integer> index_small_img = new ArrayList<>();
    private ZiXunDetailBean.TabBean tabBean;
    private TextView tv_content;
    private int num;
    /**
     * Extra size in pixels added to each paragraph's text size. It affects only rows built after
     * setFontSizeUP is called.
     */
    private float font_up_size;

    public ZiXunDetailAdapter(Context mContext, ZiXunDetailBean bean) {
        this.mContext = mContext;
        info = bean.getInfo();
        img = bean.getImg();
        tab = bean.getTab();
        all_datas = new ArrayList<>();

        initData(info);
    }

    private void initData(String uestion_stem) {
        //截取成一段一段放到集合里面
        String[] split = uestion_stem.replace("</p>", "<p>").split("<p>");
        for (int i=0; i<split.length; i++) {
            if(!TextUtils.isEmpty(split[i])){
                all_datas.add(split[i].trim());
            }
        }

        Log.e("TAGmaterial","=====all_datas==choice====="+all_datas);

        for (int i = 0; i < all_datas.size(); i++) {
            String s = all_datas.get(i);
            // A marker runs from the first "<" through the first "-->". In "see <k1--> here",
            // start is 4 and end is 7, so substring(4, 10) gives "<k1-->". Segments matching
            // neither list stay as text rows.
            if (s.contains("<")&&s.contains("-->")){
                start = s.indexOf("<");                  //查找<的位置
                end = s.indexOf("-->");                      //查找-->的位置
                LogUtil.e("imgBean","++00++"+start+"++00++"+end+"===00==="+s);
                substring = s.substring(start,end+3);   //查找出<#000001-->图片的标识码
                ZiXunDetailBean.TabBean tabBean = getTabBean(substring);
                ZiXunDetailBean.ImgBean imgBean1 = getImgBean(substring);
                // A key present in both lists counts as a table, because the tab lookup is tried
                // first.
                if (tabBean!=null){
                    index_tab.add(i);
                    index_tab_bean.add(tabBean);
                }else if(imgBean1!=null){
                    index_img.add(i);
                }
            }
        }

        LogUtil.e("index_img",index_img.size()+"");
        LogUtil.e("index_tab",index_tab.size()+"");
    }

    public void setFontSizeUP(float size) {
        this.font_up_size = size;
    }

    /**
     * Returns the first entry whose ref equals the marker exactly, or null when none does.
     */
    private ZiXunDetailBean.TabBean getTabBean(String substring) {
        for (ZiXunDetailBean.TabBean bean : tab) {
            if (TextUtils.equals(substring, bean.getRef())){
                return bean;
            }
        }
        return null;
    }

    /**
     * Works the same way over img, using imgkey.
     */
    private ZiXunDetailBean.ImgBean getImgBean(String substring) {
        for (ZiXunDetailBean.ImgBean bean : img) {
            if (TextUtils.equals(substring, bean.getImgkey())){
                return bean;
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // While index_small_img holds any entry, every row is treated as text whatever its marker.
        if (index_small_img.size()>0){
            return TEXT_VIEW;
        }

        for(int i = 0; i< index_img.size(); i++) {
            if (index_img.get(i)==position){
                return IMAGE_VIEW;
            }
        }
        for(int i = 0; i< index_tab.size(); i++) {
            if (index_tab.get(i)==position)
                return TAB_VIEW;
        }

        return TEXT_VIEW;
    }


    @Override
    public int getCount() {
        // The row count equals the number of segments kept by initData.
        return all_datas==null ? 0 : all_datas.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed: getItem always returns null and every id is 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private View finalConvertView;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        // convertView is not reused; every case below inflates a new layout and replaces it.
        View view = convertView;
        switch (itemViewType) {
            case TEXT_VIEW:
                view = View.inflate(mContext, R.layout.item_text_view, null);
                tv_content = (TextView) view.findViewById(R.id.tv_content);

                // Adds font_up_size pixels to the size set by the layout; for example, 42px plus 6
                // gives 48px.
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv_content.getTextSize()+font_up_size);

                // The leading spaces indent the first line of each paragraph.
                tv_content.setText("        "+all_datas.get(position ));
                // Only the last row gets a 40dp bottom padding, converted to pixels with the
                // display density.
                if (position==getCount()-1){
                    //最后一项加一个paddingBottom
                    tv_content.setPadding(tv_content.getPaddingLeft(), tv_content.getPaddingTop(), tv_content.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                }
                break;

            case TAB_VIEW:
                view = View.inflate(mContext, R.layout.item_tab_view, null);
                table1 = (TableLayout) view.findViewById(R.id.table1);

                // The ordinal j of this table marker picks the table matched to it by ref. If no
                // position matches, tabBean keeps the value from an earlier call.
                for (int j = 0; j< index_tab.size(); j++) {
                    if (index_tab.get(j) == position){
                       tabBean = index_tab_bean.get(j);
                       break;
                    }
                }

                // Without an xy size the table stays empty.
                if (TextUtils.isEmpty(tabBean.getXy())){
                    return view;
                }

                String a = tabBean.getXy();
                String[] split = a.split("\\*");
                LogUtil.e("split0",split[0]);
                LogUtil.e("split1",split[1]);

                int first_col = Integer.parseInt(split[0].trim());
                int line = Integer.parseInt(split[1].trim());
                LogUtil.e("sssssssssss",first_col+"s1=="+line);

                for (int j = 0; j < line; j++) {  //line代表行数
                    final TableRow tableRow1 = new TableRow(mContext);
                    // getInfo must supply at least line rows. A row shorter than first_col just
                    // gets fewer cells, and a longer one is cut at first_col.
                    List<String> rows = tabBean.getInfo().get(j);

                    for (int k = 0; k < first_col; k++) {
                        if (k<rows.size()) {
                            // A cell containing a closing p tag has all p tags stripped, so
                            // "<p>A</p>" shows "A". Cells without a closing tag are shown as
                            // given.
                            if (rows.get(k).contains("</p>")){
                                String replace = rows.get(k).replace("</p>", "<p>");
                                String replace1 = replace.replace("<p>", "");
                                LogUtil.e("replace1="+k,replace1);
                        tv = new TextView(mContext);
                            tv.setText(replace1);
                            }else {
                                tv = new TextView(mContext);
                                tv.setText(rows.get(k));
                            }
                            tv.setGravity(Gravity.CENTER);
                            tv.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                                    mContext.getResources().getDisplayMetrics()), 0,0,0);
                            // Zero width with weight 1 makes the cells share the row width
                            // equally, so columns line up across rows.
                            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, WC,1);  //实现每个单元格对齐
                            tv.setLayoutParams(layoutParams);
                            tableRow1.addView(tv);
                            // The background and gravity are set again on each cell pass, with the
                            // same result.
                            tableRow1.setBackgroundResource(R.drawable.tv_form_shape);
                            tableRow1.setGravity(Gravity.CENTER);
                        }
                    }
                    table1.addView(tableRow1, new TableLayout.LayoutParams(MP,
                            WC,1));
                }

                // The last table row gets 12dp padding on three sides and 40dp at the bottom.
                if (position==getCount()-1){
                    view.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                }

                break;


            case IMAGE_VIEW:
                view = View.inflate(mContext, R.layout.item_image_view, null);
                iv_spannable = (ImageView) view.findViewById(R.id.iv_spannable);

                // The img entry is the one whose imgkey matches this row's marker, and the break
                // stops at the first match. An empty src requests no image.
                for (int k = 0; k < index_img.size(); k++) {
                    if (index_img.get(k) == position) {
                        String s = all_datas.get(position);
                        final ZiXunDetailBean.ImgBean imgBean = getImgBean(s.substring(s.indexOf("<"), s.indexOf("-->") + 3));
                        if (!TextUtils.isEmpty(imgBean.getSrc())){
                                finalConvertView = view;
                                // rowView and rowImage fix this row's views for the callback, which runs later.
                                final View rowView = view;
                                final ImageView rowImage = iv_spannable;
                                SimpleTarget target = new SimpleTarget<BitmapDrawable>() {
                                    @Override
                                    public void onResourceReady(BitmapDrawable resource, Transition<? super BitmapDrawable> transition) {

                                        // A bitmap under 50 px in both width and height hides the
                                        // whole row. A bitmap at least 50 px wide or tall is shown
                                        // and made clickable.
                                        if (resource.getIntrinsicWidth()<50 && resource.getIntrinsicHeight()<50){
                                            rowView.setVisibility(View.GONE);
                                        }else{
                                            rowView.setVisibility(View.VISIBLE);
                                            rowImage.setImageDrawable(resource);
                                            rowImage.setOnClickListener(v -> {
                                                // The click opens ImageViewSmoothActivity with the
                                                // image address in the "src" extra.
                                                Intent intent = new Intent(mContext, ImageViewSmoothActivity.class);
                                                intent.putExtra("src", imgBean.getSrc());
                                                mContext.startActivity(intent);
                                            });
                                        }
                                    }
                                };

                                // The cast requires mContext to be an Activity. Loading through
                                // the application context does not tie the request to the
                                // activity's lifecycle.
                                Glide.with(((Activity) mContext).getApplicationContext())
                                        .load(imgBean.getSrc())
                                        .into(target);

                            break;
                        }
                    }
                }

                // The last image row gets the same end-of-list padding as the table case.
                if (position==getCount()-1){
                    view.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                }

                break;
            default:
                break;
        }
        return view;
    }
}
