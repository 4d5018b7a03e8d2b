/*
 * Adapts a list of questions into an answer-sheet grid. Each cell shows the question's one-based
 * number and is highlighted when the shared answer map holds a non-empty value under that
 * question's key. The activity passes in the item count, the answer map and the question list, and
 * the adapter keeps references to the same objects. Entries added to the map later show on a cell
 * once it is bound again. Taps are passed as positions to the listener set through
 * setOnItemClickListener.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.activity.DailyAnswerSheetActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.DataBean;

import java.util.HashMap;
import java.util.List;

public class DailyAnswerSheetAdapter extends RecyclerView.Adapter {


    private Activity activity;
    private final LayoutInflater inflater;
    private List<DataBean> data;
    private OnItemClick onItemClick;
    /**
     * The row count comes from here, not from data.size(), so every position below it must exist
     * in data or data.get throws.
     */
    private int  count;
    private HashMap<String, String> hash_answers;

    public DailyAnswerSheetAdapter(DailyAnswerSheetActivity dailyAnswerSheetActivity, int count, HashMap<String, String> hash_answers,List<DataBean> data) {

        this.activity = dailyAnswerSheetActivity;
        this.count = count;
        this.hash_answers = hash_answers;
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_daily_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        DataBean dataBean = data.get(position);
        // The lookup key joins paper id, model, question id and current number with underscores.
        // For example, paper 7, model 1, question 42, number 3 gives 7_1_42_3. A null field
        // appears as "null" in the key.
        String partId = dataBean.getExampaper_paperid();
        String model = dataBean.getExampaper_model();
        String questionid = dataBean.getExampaper_questionid();
        String currentnum = dataBean.getExampaper_currentnum();

        //根据试题的id跟保存的答案的key去比较
        if (!TextUtils.isEmpty(hash_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum))) {
            // A missing key or an empty value counts as unanswered. The else branch resets the
            // styling because recycled holders still carry the previous row's background and
            // color.
            myViewHolder.tvReport.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
            myViewHolder.tvReport.setTextColor(activity.getResources().getColor(R.color.color_f));
        } else {
            myViewHolder.tvReport.setBackgroundResource(R.drawable.tihao_danxuan);
            myViewHolder.tvReport.setTextColor(activity.getResources().getColor(R.color.color_0));
        }
        //展示试题的序号
        myViewHolder.tvReport.setText((position + 1) + "");
        // A listener set after rows are bound reaches only rows bound afterwards. Each click
        // reports the position captured at bind time.
        if (onItemClick != null) {
            //点击相应的下标
            myViewHolder.tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onPositionClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count can differ from the list size.
        return count;
    }

    /**
     * The listener should be set before binding so every cell gets a click handler.
     */
    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onPositionClick(int position);
    }

    /**
     * Holds the single number cell, whose field is filled by the generated binding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report)
        TextView tvReport;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
