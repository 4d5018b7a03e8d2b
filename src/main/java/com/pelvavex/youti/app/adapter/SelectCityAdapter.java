/*
 * Lists provinces in a RecyclerView grouped by the first letter of their pinyin, and saves the
 * tapped province as the user's exam city. Each row shows a letter header when its letter differs
 * from the previous row's, and hides its divider when the next row starts a new letter; the row is
 * tagged with one of three sticky constants and described by its letter. A tap looks up the
 * province's subject ids in cityListBeans, joins them with commas, writes the city id, name and
 * subjects to the user record through GreenDaoUtil, and then closes activities back through
 * SelectExamTypeActivity. When startType is "1" it also opens MainActivity.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.youti.app.activity.MainActivity;
import com.pelvavex.youti.app.activity.SelectExamTypeActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.CityListDataBean;
import com.pelvavex.youti.app.bean.JsonBean;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter {

    /**
     * Tag values set on itemView: the first row, a row that starts a new letter, and a row that
     * continues the previous letter.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    /**
     * This is cleared on each click. A province with no matching entry saves no subject ids.
     */
    private List<String> subjectIds;

    private Context context;
    /**
     * Grouping only compares neighbours, so the list must be sorted by pinyin for each letter to
     * form one block. An empty pinyin makes substring(0, 1) throw.
     */
    private List<JsonBean> arrayList;
    private String startType;
    private List<CityListDataBean> cityListBeans;

    public SelectCityAdapter(Context context, List<JsonBean> arrayList, String startType, List<CityListDataBean> cityListBeans) {
        this.context = context;
        this.arrayList = arrayList;
        this.startType = startType;
        this.cityListBeans = cityListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selectcity_item, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof RecyclerViewHolder) {


            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) viewHolder;
            JsonBean province = arrayList.get(position);
            // The first row always shows its letter header.
            if (position == 0) {
                recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvStickyHeader.setText(province.getPinyin().substring(0, 1));
                recyclerViewHolder.itemView.setTag(FIRST_STICKY_VIEW);
                recyclerViewHolder.re_item_tv.setText(province.getProvice_name());
                // A one-item list skips this check, so the divider keeps its layout or recycled
                // visibility.
                if (arrayList.size()>1){
                    String letter = arrayList.get(position).getPinyin().substring(0, 1);
                    String nextLetter = arrayList.get(position+1).getPinyin().substring(0, 1);
                    if(!letter.equals(nextLetter)){
                        recyclerViewHolder.view_dirvider.setVisibility(View.GONE);
                    }else{
                        recyclerViewHolder.view_dirvider.setVisibility(View.VISIBLE);
                    }
                }
            } else {

                JsonBean previousProvince = arrayList.get(position - 1);
                // Same letter as the row above, so this row continues the group without a header.
                if (province.getPinyin().substring(0, 1).equals(previousProvince.getPinyin().substring(0, 1))) {
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.GONE);
                    recyclerViewHolder.itemView.setTag(NONE_STICKY_VIEW);
                    recyclerViewHolder.re_item_tv.setText(province.getProvice_name());
                    // The last row has no successor, so its divider is shown.
                    recyclerViewHolder.view_dirvider.setVisibility(View.VISIBLE);
                    if ( position +1 < arrayList.size()) {
                        String letter = arrayList.get(position).getPinyin().substring(0, 1);
                        String nextLetter = arrayList.get(position+1).getPinyin().substring(0, 1);
                        if(!letter.equals(nextLetter)){
                            recyclerViewHolder.view_dirvider.setVisibility(View.GONE);
                        }else{
                            recyclerViewHolder.view_dirvider.setVisibility(View.VISIBLE);
                        }
                    }
                } else {

                    recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvStickyHeader.setText(province.getPinyin().substring(0, 1));
                    recyclerViewHolder.re_item_tv.setText(province.getProvice_name());
                    recyclerViewHolder.itemView.setTag(HAS_STICKY_VIEW);
                    recyclerViewHolder.view_dirvider.setVisibility(View.VISIBLE);
                    // With no else, the divider stays visible unless the next row starts another
                    // letter.
                    if ( position +1 < arrayList.size()) {
                        String letter = arrayList.get(position).getPinyin().substring(0, 1);
                        String nextLetter = arrayList.get(position+1).getPinyin().substring(0, 1);
                        if(!letter.equals(nextLetter)){
                            recyclerViewHolder.view_dirvider.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Every row is described by its letter, whichever branch ran.
            recyclerViewHolder.itemView.setContentDescription(province.getPinyin().substring(0, 1));

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStickyHeader;
        private TextView re_item_tv;
        private View view_dirvider;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvStickyHeader = itemView.findViewById(R.id.tv_sticky_header_view);
            re_item_tv = itemView.findViewById(R.id.cityName);
            view_dirvider = itemView.findViewById(R.id.view_dirvider);

            //城市点击事件
            re_item_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e("cityListBeans","===="+cityListBeans.size());
                    // Uses the position at the last layout, so the tap maps to the province
                    // currently drawn in this row.
                    int mLayoutPosition = getLayoutPosition();
                    JsonBean jsonBean = arrayList.get(mLayoutPosition);
                    String selectProviceId = jsonBean.getProvice_id();
                    // Reset on each tap, so a province that was not found cannot reuse the ids
                    // from an earlier tap.
                    subjectIds = null;
                    if(cityListBeans.size()!=0&&cityListBeans!=null){
                        LogUtil.e("ifif","===123");
                        // The loop does not stop at a match, so when a province id appears more
                        // than once, the last entry wins.
                        for (CityListDataBean cityListDataBean : cityListBeans) {
                            String proviceId = cityListDataBean.getProvice_id();
                            if(TextUtils.equals(selectProviceId,proviceId)){
                                subjectIds = cityListDataBean.getSubject_id();//获取科目
                            }
                        }
                    }
                    StringBuilder subject_Ids = new StringBuilder();
                    String subject_ids = "";
                    if(subjectIds!=null){
                        if(subjectIds.size()!=0){
                            // Commas go between items only, so ["3", "7"] becomes "3,7", and one
                            // item has no comma.
                            for (int i =0 ; i<subjectIds.size();i++){
                                String s = subjectIds.get(i);
                                if(i==subjectIds.size()-1){
                                    subject_Ids.append(s);
                                }else{
                                    subject_Ids.append(s+",");
                                }
                            }
                        }
                    }
                    // With no subjects the builder stays empty and subject_ids stays "".
                    if(!TextUtils.isEmpty(subject_Ids)){
                        subject_ids = subject_Ids.toString();
                    }

                    LogUtil.e("subject_ids","==="+subject_ids);

                    String selectProviceName = jsonBean.getProvice_name();
                    String phone = UserInfoUtil.getUserName();
                    // Only the exam position, city id, city name and subject ids are set on this
                    // new bean before it is passed with the user name to updataUserData.
                    TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                    tableOfUserinfoBean.setExamPostion(1);//设置当前的考试城市
                    tableOfUserinfoBean.setCityId(selectProviceId);
                    tableOfUserinfoBean.setCityName(selectProviceName);
                    tableOfUserinfoBean.setSubjectIds(subject_ids);//把城市下面的科目id给保存进去
                    GreenDaoUtil.updataUserData(phone,tableOfUserinfoBean);
                    if(TextUtils.equals("1",startType)){//选择城市的界面过来的

                        // Passing true makes the blankj utility close SelectExamTypeActivity
                        // itself along with every activity above it.
                        ActivityUtils.finishToActivity(SelectExamTypeActivity.class, true);
                        Intent intent = new Intent();
                        // Only startType "1" goes on to MainActivity; any other value just returns
                        // to the screen below.
                        intent.setClass(context, MainActivity.class);
                        context.startActivity(intent);
                    } else{
                        ActivityUtils.finishToActivity(SelectExamTypeActivity.class, true);
                    }
                }
            });

        }
    }
}
