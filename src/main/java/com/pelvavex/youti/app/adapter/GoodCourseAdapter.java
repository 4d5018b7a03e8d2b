/*
 * Lists HomeGoodsCourse entries as RecyclerView rows. MyViewHolder.show fills the title, the price
 * and a rounded cover image from myCourseList, and sends taps to course details through ARouter's
 * ISDKService. notifyCourseList swaps in a new list and redraws every row. The list must be
 * non-null whenever the RecyclerView asks for the item count.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.pelvavex.commonservice.service.ISDKService;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.HomeGoodsCourse;
import com.pelvavex.message.view.RoundImageView;

import java.util.List;

public class GoodCourseAdapter extends RecyclerView.Adapter {
  private Activity context;
  private List<HomeGoodsCourse> myCourseList;

  public GoodCourseAdapter(Activity context, List<HomeGoodsCourse> myCourseList) {
    this.context = context;
    this.myCourseList = myCourseList;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = View.inflate(context, R.layout.good_course_item, null);
    return new MyViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
    MyViewHolder myViewHolder = (MyViewHolder) holder;
    myViewHolder.show(position);
  }

  @Override public int getItemCount() {
    // There is no null check here, so myCourseList must not be null, including after
    // notifyCourseList.
    return myCourseList.size();
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_course_img) RoundImageView ivCoursePic;

    @BindView(R.id.tv_course_title) TextView tvCourseTitle;
    @BindView(R.id.tv_course_Price) TextView tvCoursePrice;
    @BindView(R.id.rl_good_course) RelativeLayout rlParent;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void show(int position) {
      HomeGoodsCourse homeCourseDatum = myCourseList.get(position);
      // A null or empty price hides the label with INVISIBLE, which keeps its space in the layout.
      if (TextUtils.isEmpty(homeCourseDatum.getPrice())) {
        tvCoursePrice.setVisibility(View.INVISIBLE);
      } else {
        tvCoursePrice.setVisibility(View.VISIBLE);
        // Only the exact string "0.00" shows the free label in color_2dcc02. "0" or "0.0" fall
        // through to the else branch and show as "¥ 0" or "¥ 0.0".
        if ("0.00".equals(homeCourseDatum.getPrice())) {
          tvCoursePrice.setText("免费");
          tvCoursePrice.setTextColor(context.getResources().getColor(R.color.color_2dcc02));
        } else {
          tvCoursePrice.setText("¥ " + homeCourseDatum.getPrice());
          tvCoursePrice.setTextColor(context.getResources().getColor(R.color.color_ff7443));
        }
      }
      // A null or empty title becomes an empty string, so a recycled row never keeps an earlier
      // title.
      tvCourseTitle.setText(TextUtils.isEmpty(homeCourseDatum.getTitle()) ? "" : homeCourseDatum.getTitle());
      Glide.with(context)
          .load(homeCourseDatum.getImage())
          .placeholder(R.drawable.loading_lesson_list)
          .into(ivCoursePic);
      rlParent.setOnClickListener(v -> ARouter.getInstance().navigation(ISDKService.class).toCourseDetails(homeCourseDatum.getId()));
    }
  }

  public void notifyCourseList(List<HomeGoodsCourse> myCourseList) {
    // The reference is replaced, not copied, so later changes to the caller's list appear on the
    // next redraw.
    this.myCourseList = myCourseList;
    notifyDataSetChanged();
  }
}
