/*
 * Binds one QListBean per grid cell: the text is its q_id, and the look is chosen from q_type. The
 * two known codes set a solid colour background with text colour color_f. Every other value takes
 * the tihao_danxuan drawable with text colour color_0. Each branch sets both the background and
 * the text colour, so a recycled cell never keeps the previous question's look.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.QListBean;

import java.util.List;

/**
 * Report-card grid of one part: a numbered cell per question (q_id), green when q_type is "0"
 * (right), red when "1" (wrong), plain when "2" (not answered).
 */
public class DailyReportAdapter extends RecyclerView.Adapter<DailyReportAdapter.MyViewHolder> {
    private final Context context;
    private final List<QListBean> data;

    public DailyReportAdapter(Context context, List<QListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_report, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        QListBean bean = data.get(position);
        holder.tvReport.setText(bean.getQ_id());
        // "0".equals stays false on a null q_type instead of throwing, so a null value reaches the
        // else branch.
        if ("0".equals(bean.getQ_type())) {
            holder.tvReport.setBackgroundResource(R.color.color_26c600);
            holder.tvReport.setTextColor(context.getResources().getColor(R.color.color_f));
        } else if ("1".equals(bean.getQ_type())) {
            holder.tvReport.setBackgroundResource(R.color.color_f94f4f);
            holder.tvReport.setTextColor(context.getResources().getColor(R.color.color_f));
        } else {
            holder.tvReport.setBackgroundResource(R.drawable.tihao_danxuan);
            holder.tvReport.setTextColor(context.getResources().getColor(R.color.color_0));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvReport;

        MyViewHolder(View itemView) {
            super(itemView);
            tvReport = itemView.findViewById(R.id.tv_report);
        }
    }
}
