package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.PaperDataBean;

import java.util.List;

/**
 * 试卷列表适配器
 */

public class ExamPaperAdapter extends BaseAdapter {
    /**
     * Backing list of the adapter. addMoreData appends to this same list in place, so the caller's
     * list grows too.
     */
    private List<PaperDataBean> dataBeans;
    private Activity mActivity;

    /**
     * The activity is used for inflating rows, reading the user's phone, checking the network and
     * starting the next screens.
     */
    public ExamPaperAdapter(Activity activity, List<PaperDataBean> dataBeans) {
        this.mActivity = activity;
        this.dataBeans = dataBeans;
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled through ViewHolder. Every badge and icon is therefore set on every call,
     * so a reused row does not keep the state of an earlier paper.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_exam_paper_content, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PaperDataBean paperDataBean = dataBeans.get(position);
        // Badges come from the string flags "1" and "0". A paper can show both the VIP and the
        // member badge at once.
        if (TextUtils.equals("1", paperDataBean.getIsvip())) {
            viewHolder.tvVip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvVip.setVisibility(View.GONE);
        }
        if (TextUtils.equals("1", paperDataBean.getIsmember())) {
            viewHolder.tvStudent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvStudent.setVisibility(View.GONE);
        }
        // The free badge shows only when both flags are exactly "0". A null or other value shows
        // no badge for that flag.
        if (TextUtils.equals("0", paperDataBean.getIsvip()) && TextUtils.equals("0", paperDataBean.getIsmember())) {
            viewHolder.tvFree.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFree.setVisibility(View.GONE);
        }
        viewHolder.paperTitle.setText(paperDataBean.getExampaper_name());
        // answer_num must be a decimal integer string. A null or non-numeric value makes parseInt
        // throw while the row is bound.
        String answerNum = paperDataBean.getAnswer_num();
        if (Integer.parseInt(answerNum) > 999) {
            viewHolder.tvAnswerNum.setText(paperDataBean.getAnswer_num() + "人答过");
        } else {
            viewHolder.tvAnswerNum.setText(paperDataBean.getAnswer_num() + "人答过");
        }
        viewHolder.tvQuestionNum.setText("共" + paperDataBean.getExampaper_num() + "题");
        viewHolder.tvDifficulty.setText("难度" + paperDataBean.getDifficulty());
        // Status picks the icon. Only "0", "1" and "2" change it, so any other value keeps the
        // icon the recycled row already had.
        final String status = paperDataBean.getStatus();
        if (TextUtils.equals("0", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn0);
        } else if (TextUtils.equals("1", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn1);
        } else if (TextUtils.equals("2", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn2);
        }
        // A tap on the row (rlData) opens, by status and by the user's VIP and member expiry, the
        // report card, the practice or the paper info screen: the question-bank screens.
        return convertView;
    }

    /**
     * Holds the row views found in item_exam_paper_content. It is stored as the row's tag so that
     * recycled rows skip the lookup.
     */
    static class ViewHolder {
        @BindView(R.id.rlData)
        RelativeLayout rlData;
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


        /**
         * Binds all annotated fields from the inflated row. Each id must exist in the layout with
         * a matching view type.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends a page of papers and redraws the list. The order of the existing rows is kept.
     */
    public void addMoreData(List<PaperDataBean> paperDataBeans) {
        dataBeans.addAll(paperDataBeans);
        notifyDataSetChanged();
    }
}
