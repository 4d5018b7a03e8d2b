/*
 * Binds a list of UsedTicket coupons into item_coupon rows and styles every row the same way,
 * according to the one mode passed to the constructor: used, unused or expired. onCreateViewHolder
 * inflates a row and UnUsedHolder binds its views. onBindViewHolder first applies that mode's
 * colours, backgrounds and button and badge visibility, then fills in the amount, scope, threshold
 * and validity text from the ticket at that position. Only unused mode wires up the button, which
 * opens CouponSuitableCourseListActivity with the coupon's exam type, code, type, quota and par
 * value as extras.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.CouponSuitableCourseListActivity;
import com.pelvavex.youti.app.bean.UsedTicket;
import com.pelvavex.youti.app.utils.DateUtils;

import java.util.List;

/**
 * One holder type serves every row, because the mode belongs to the whole adapter rather than to
 * each item.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.UnUsedHolder> {

    public static final int USEDCOUPON = 0;//已用

    public static final int UNUSEDCOUPON = 1;//未用

    public static final int EXPIRECOUPON = 2;//过期的

    private Activity activity;
    private List<UsedTicket> usedList;


    private int from=-1;//从那个入口进来的。

    /**
     * from should be one of USEDCOUPON, UNUSEDCOUPON or EXPIRECOUPON. Any other value matches no
     * case in onBindViewHolder, so rows keep whatever styling the layout or an earlier binding
     * left. The list is held by reference, so later changes to it appear only after a notify call.
     */
    public CouponAdapter(Activity activity, List<UsedTicket> usedTickets, int from) {
        this.activity = activity;
        usedList = usedTickets;
        this.from=from;
    }

    @NonNull
    @Override
    public UnUsedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the layout
        // params still come from parent.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_coupon, parent, false);
        return new UnUsedHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull UnUsedHolder holder, int position) {


        // This placeholder amount is always overwritten below by the ticket's par value.
        holder.moneyNumTv.setText("00");
        //进来的入口不同是不同变化的
        switch (from){

            // Used coupons are greyed out, lose the action button and show usedImg.
            case USEDCOUPON:

                holder.moneyIconTv.setTextColor(activity.getResources().getColor(R.color.color_b7));
                holder.moneyNumTv.setTextColor(activity.getResources().getColor(R.color.color_b7));
                holder.titleTv.setTextColor(activity.getResources().getColor(R.color.color_a));
                holder.dateTv.setTextColor(activity.getResources().getColor(R.color.color_a));
                holder.useInfoTv.setTextColor(activity.getResources().getColor(R.color.color_b));
                holder.couponBt.setVisibility(View.GONE);
                holder.usedImg.setVisibility(View.VISIBLE);
                holder.baseLayout.setBackgroundResource(R.drawable.coupon_bg_dis);
                holder.line_left.setBackgroundResource(R.color.color_ebebeb);
                holder.line_right.setBackgroundResource(R.color.color_ebebeb);


                break;
            // Each branch sets the colour and visibility of every styled view, because holders are
            // recycled across rows and any view left out would carry over the previous row's
            // state.
            case UNUSEDCOUPON:


                holder.moneyIconTv.setTextColor(activity.getResources().getColor(R.color.color_ff6a0a));
                holder.moneyNumTv.setTextColor(activity.getResources().getColor(R.color.color_ff6a0a));
                holder.titleTv.setTextColor(activity.getResources().getColor(R.color.color_6));
                holder.dateTv.setTextColor(activity.getResources().getColor(R.color.color_9));
                holder.useInfoTv.setTextColor(activity.getResources().getColor(R.color.color_ff8e46));
                holder.couponBt.setVisibility(View.VISIBLE);
                holder.usedImg.setVisibility(View.GONE);
                holder.baseLayout.setBackgroundResource(R.drawable.coupon_bg);
                holder.line_left.setBackgroundResource(R.color.color_ffd7ba);
                holder.line_right.setBackgroundResource(R.color.color_ffd7ba);

                //点击按钮事件

                holder.couponBt.setOnClickListener(v->{


                    // The position captured when the row was bound selects the ticket whose fields
                    // become the extras for CouponSuitableCourseListActivity.
                    Intent intent=new Intent(activity, CouponSuitableCourseListActivity.class);
                    intent.putExtra("examType",usedList.get(position).getNew_examtype());
                    intent.putExtra("code",usedList.get(position).getCode());
                    intent.putExtra("type",usedList.get(position).getC_type());
                    intent.putExtra("quota",usedList.get(position).getQuota());
                    intent.putExtra("parValue",usedList.get(position).getParvalue());

                    activity.startActivity(intent);



                });



                break;
            // Expired coupons share the used styling but also hide usedImg, so only the greyed
            // background marks them.
            case EXPIRECOUPON:


                holder.moneyIconTv.setTextColor(activity.getResources().getColor(R.color.color_b7));
                holder.moneyNumTv.setTextColor(activity.getResources().getColor(R.color.color_b7));
                holder.titleTv.setTextColor(activity.getResources().getColor(R.color.color_a));
                holder.dateTv.setTextColor(activity.getResources().getColor(R.color.color_a));
                holder.useInfoTv.setTextColor(activity.getResources().getColor(R.color.color_b));
                holder.couponBt.setVisibility(View.GONE);
                holder.usedImg.setVisibility(View.GONE);
                holder.baseLayout.setBackgroundResource(R.drawable.coupon_bg_dis);
                holder.line_left.setBackgroundResource(R.color.color_ebebeb);
                holder.line_right.setBackgroundResource(R.color.color_ebebeb);

                break;


        }

        //内容状态不管是哪一个入口进来的都是相同的。

        holder.moneyNumTv.setText(usedList.get(position).getParvalue() + "");
        holder.useInfoTv.setText(usedList.get(position).getScope_new());
        // Builds the threshold label, so a quota of 100 gives 满100元可用.
        holder.titleTv.setText("满"+usedList.get(position).getQuota()+"元可用");
        //时间
        String startime=  DateUtils.changeTimeFormat(usedList.get(position).getValidity_s(),"yyyy.MM.dd");
        String endtime=  DateUtils.changeTimeFormat(usedList.get(position).getValidity_e(),"yyyy.MM.dd");

        // Both ends are reformatted to yyyy.MM.dd by DateUtils and joined with a bare hyphen.
        holder.dateTv.setText(startime+"-"+endtime);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return  usedList==null?0:usedList.size();
    }


    class UnUsedHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.moneyIconTv)
        TextView moneyIconTv;
        @BindView(R.id.moneyNumTv)
        TextView moneyNumTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.couponBt)
        TextView couponBt;
        @BindView(R.id.useInfoTv)
        TextView useInfoTv;

        @BindView(R.id.baseLayout)
        LinearLayout baseLayout;
        @BindView(R.id.usedImg)
        ImageView usedImg;
        @BindView(R.id.line_left)
        View line_left;
        @BindView(R.id.line_right)
        View line_right;



        public UnUsedHolder(@NonNull View itemView) {
            super(itemView);
            // This must run before onBindViewHolder touches any field, otherwise the fields are
            // still null.
            ButterKnife.bind(this, itemView);
        }


    }


}
