/*
 * Feeds a RecyclerView with exam-paper entries, all in one row layout. Each bind reads the entry
 * at its position from the list passed in, which the adapter keeps by reference, so the item count
 * follows whatever that list holds. A row shows badges, counts, difficulty and a status icon.
 * Tapping the icon starts the paper-info screen from the stored activity, with the entry's fields
 * as intent extras.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.activity.ExamPaperInfoActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.PaperDataBean;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.List;

public class ExamPaperAdapter1 extends RecyclerView.Adapter {
    private Activity mContext;
    private List<PaperDataBean> data;
    private final LayoutInflater inflater;


    /**
     * The list must be non-null, since its size is read here for the log and later by
     * getItemCount.
     */
    public ExamPaperAdapter1(Activity mActivity, List<PaperDataBean> data) {
        mContext = mActivity;
        this.data = data;
        LogUtil.e("size","====="+data.size());
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //均是填充ViewHolder的布局文件
        View view = inflater.inflate(R.layout.item_exam_paper_content, parent, false);
        // Every row uses this same holder, so viewType is ignored.
        return new ExamPaperAdapter1.ViewHolderContent(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //普通布局
        ViewHolderContent contentHolder = (ViewHolderContent) holder;
        contentHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * Inner, not static, so show can read the adapter's data list and activity.
     */
    class ViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAnswer)
        ImageView ivAnswer;
        @BindView(R.id.paperTitle)
        TextView paperTitle;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;
        @BindView(R.id.tvQuestionNum)
        TextView tvQuestionNum;
        @BindView(R.id.tvDifficulty)
        TextView tvDifficulty;
        @BindView(R.id.tvFree)
        TextView tvFree;
        @BindView(R.id.tvVip)
        TextView tvVip;
        @BindView(R.id.tvStudent)
        TextView tvStudent;

        public ViewHolderContent(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, which throws if any
            // of the ids is missing from the row.
            ButterKnife.bind(this, itemView);
        }

        public void show(int position) {
            final PaperDataBean paperDataBean = data.get(position);
            if (position==0){
                paperDataBean.setStatus("0");
            }else if (position==1){
                paperDataBean.setStatus("1");
            }
            //是否是VIP
            if (TextUtils.equals("1", paperDataBean.getIsvip())) {
                tvVip.setVisibility(View.VISIBLE);
            } else {
                tvVip.setVisibility(View.GONE);
            }
            //是否是学员专享
            if (TextUtils.equals("1", paperDataBean.getIsmember())) {
                tvStudent.setVisibility(View.VISIBLE);
            } else {
                tvStudent.setVisibility(View.GONE);
            }
            //免费试做
            if (TextUtils.equals("0", paperDataBean.getIsvip())&&TextUtils.equals("0", paperDataBean.getIsmember())) {
                tvFree.setVisibility(View.VISIBLE);
            } else {
                tvFree.setVisibility(View.GONE);
            }

            paperTitle.setText(paperDataBean.getExampaper_name());
            tvAnswerNum.setText(paperDataBean.getAnswer_num() + "人答过");
            tvQuestionNum.setText("共" + paperDataBean.getExampaper_num() + "题");
            tvDifficulty.setText("难度" + paperDataBean.getDifficulty());
            //当前用户该试卷答题状态 0未做 1继续 2查看解析
            String status = paperDataBean.getStatus();
            if (TextUtils.equals("0", status)) {
                ivAnswer.setImageResource(R.drawable.exampaper_btn0);
            } else if (TextUtils.equals("1", status)) {
                ivAnswer.setImageResource(R.drawable.exampaper_btn1);
            } else if (TextUtils.equals("2", status)) {
                ivAnswer.setImageResource(R.drawable.exampaper_btn2);
            }

            // A new listener on each bind captures this row's entry, so a recycled view opens the
            // entry it now shows and not its earlier one.
            ivAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent();
                    intent.putExtra("examPaperId",paperDataBean.getExampaper_id());
                    intent.putExtra("answerId",paperDataBean.getAnswer_id());
                    // Status is read at tap time, so the extra carries the entry's value at that
                    // moment.
                    intent.putExtra("status",paperDataBean.getStatus());
                    intent.putExtra("exampaperName",paperDataBean.getExampaper_name());
                    intent.putExtra("exampaperNum",paperDataBean.getExampaper_num());
                    intent.putExtra("isVip",paperDataBean.getIsvip());
                    intent.putExtra("isMember",paperDataBean.getIsmember());
                    intent.putExtra("paperInfo",paperDataBean.getPaperinfo());
                    // Concatenating with "" makes this extra a String, whatever type the getter
                    // returns.
                    intent.putExtra("exampaperProtnum",""+paperDataBean.getExampaper_protnum());
                    intent.putExtra("exampaperProtname",paperDataBean.getExampaper_protname());
                    intent.setClass(mContext,ExamPaperInfoActivity.class);
                    mContext.startActivity(intent);
                }
            });


        }


    }
}
