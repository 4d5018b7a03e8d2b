/*
 * Shows one row per CollectionListDataBean in a RecyclerView and turns taps into navigation to
 * other screens. Each row shows the item's name and its total as a count. Three tap targets open
 * the item's error knowledge list, its question review, or a practice round. The startType string,
 * "1" or "2", is given at construction and read when rows bind and when the first two targets are
 * tapped; it sets whether the practice button shows and which mode value is passed on. The list is
 * kept by reference, so getItemCount reports its current size.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.activity.DailyPracticeActivity;
import com.pelvavex.youti.app.activity.ErrorKnowledgeActivity;
import com.pelvavex.youti.app.activity.ExamParsingActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.CollectionListDataBean;
import com.pelvavex.youti.app.utils.ToastUtil;

import java.util.List;

/**
 * 错题科目的
 */
public class WrongSubjectAdapter extends RecyclerView.Adapter {

    private Activity mActivity;
    private List<CollectionListDataBean> datas;
    private final LayoutInflater inflater;
    private MyViewHolder myViewHolder;
    private String startType;


    /**
     * The inflater is created once from the activity and reused for every row; startType is stored
     * unchecked.
     */
    public WrongSubjectAdapter(Activity mActivity, List<CollectionListDataBean> datas, String startType) {
        this.mActivity = mActivity;
        this.datas = datas;
        this.startType = startType;
        inflater = LayoutInflater.from(mActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wrong_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds; filling the row is left
        // to the holder's show.
        myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds one row's views; the fields are filled by the generated binding inside the constructor
     * and must not be read before it runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_questionTitle)
        TextView tvQuestionTitle;
        @BindView(R.id.tv_questionNum)
        TextView tvQuestionNum;
        @BindView(R.id.rl_intent)
        RelativeLayout rlIntent;
        @BindView(R.id.ll_look)
        LinearLayout llLook;
        @BindView(R.id.ll_reset)
        LinearLayout llReset;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void show(final int position) {

            // TextUtils.equals accepts a null startType; any value other than "1" or "2" leaves
            // the practice button's visibility as it already is.
            if (TextUtils.equals("1", startType)) {
                llReset.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", startType)) {
                llReset.setVisibility(View.GONE);
            }
            tvQuestionTitle.setText(datas.get(position).getName());
            // total is used as text between a fixed prefix and suffix, so a total of "12" shows as
            // prefix, 12, suffix, with no parsing.
            tvQuestionNum.setText("共" + datas.get(position).getTotal() + "道");


            rlIntent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A total of "0" stops here with a toast instead of opening an empty list.
                    if (datas.get(position).getTotal().equals("0")) {
                        new ToastUtil(mActivity, "暂无数据");
                        return;
                    }
                    Intent intent = new Intent(mActivity, ErrorKnowledgeActivity.class);

                    intent.putExtra("pid_id", datas.get(position).getPid_id());
                    intent.putExtra("name", datas.get(position).getName());

                    // Only "1" or "2" adds the from extra; String.equals here needs startType to
                    // be non-null.
                    if (startType.equals("1")) {
                        intent.putExtra("from", "1");
                    } else if (startType.equals("2")) {
                        intent.putExtra("from", "2");
                    }

                    mActivity.startActivity(intent);
                }
            });

            llLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datas.get(position).getTotal().equals("0")) {
                        new ToastUtil(mActivity, "当前科目没有试题");
                        return;
                    }
                    // The int mode mirrors startType as 1 or 2, and the fourth argument is "0" in
                    // both branches.
                    if (startType.equals("1")) {
                        ExamParsingActivity.actionECParse(mActivity, 1, datas.get(position).getPid_id(), "0", datas.get(position).getName());
                    } else if (startType.equals("2")) {
                        ExamParsingActivity.actionECParse(mActivity, 2, datas.get(position).getPid_id(), "0", datas.get(position).getName());
                    }

                }
            });

            llReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (datas.get(position).getTotal().equals("0")) {
                        new ToastUtil(mActivity, "当前科目没有试题");
                        return;
                    }

                    // at most 15 questions per practice round
                    String ques_size = datas.get(position).getTotal();
                    // total must be a decimal integer string for parseInt; a total of "40" is
                    // capped to "15", while "7" is passed on as "7".
                    if (Integer.parseInt(ques_size) > 15) {
                        ques_size = "15";
                    }
                    // Practice starts in mode 1 with the "error" type whatever startType is, and
                    // passes both the item's id and its pid_id.
                    DailyPracticeActivity.actionStartChouti(mActivity, 1, datas.get(position).getId(), datas.get(position).getPid_id(), "error", ques_size,datas.get(position).getName());
                }
            });

        }

    }
}
