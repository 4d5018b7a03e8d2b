/*
 * Fills a RecyclerView with practice subjects, one row per RefreshSubjectSpecialBean showing its
 * name and question count. onCreateViewHolder inflates a row, and onBindViewHolder delegates to
 * the holder's show method, which fills the row and gives it a colour strip by position. A tap on
 * a row opens SpecialPracticeActivity with the subject's id, pid_id and name when the network is
 * connected; otherwise it shows a toast.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.SpecialPracticeActivity;
import com.pelvavex.youti.app.bean.RefreshSubjectSpecialBean;
import com.pelvavex.youti.app.utils.NetMonitorUtil;
import com.pelvavex.youti.app.utils.ToastUtil;

import java.util.List;

public class RefreshSubjectAdapter extends RecyclerView.Adapter {
    private List<RefreshSubjectSpecialBean> beans;
    private final LayoutInflater mInflater;
    private Activity activity;
    /**
     * Four strip drawables that rows cycle through in order.
     */
    private int[] drawableIds = new int[]{R.drawable.refreshbsubject_line1_shape, R.drawable.refreshbsubject_line2_shape,
            R.drawable.refreshbsubject_line3_shape, R.drawable.refreshbsubject_line4_shape};

    public RefreshSubjectAdapter(Activity mActivity, List<RefreshSubjectSpecialBean> specialBeans) {
        this.activity = mActivity;
        this.beans = specialBeans;
        this.mInflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, since RecyclerView attaches rows
        // itself.
        View view = mInflater.inflate(R.layout.refreshsubject_listview_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The cast holds because onCreateViewHolder is the only method that creates holders, and
        // it always returns a MyViewHolder.
        myViewHolder.show(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list, so a changed list needs a notify call before it
        // shows.
        return beans.size();
    }

    /**
     * Inner so that show can read the adapter's beans, activity and drawableIds directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView questionNum;
        RelativeLayout specialPratice;
        View lineView;

        /**
         * Each view is looked up once per holder and reused every time the holder is bound again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            questionNum = (TextView) itemView.findViewById(R.id.questionNum);
            specialPratice = (RelativeLayout) itemView.findViewById(R.id.specialPratice);
            lineView = itemView.findViewById(R.id.lineView);
        }

        /**
         * Fills the row from the bean at this position and replaces its click listener, so a
         * recycled row never keeps the previous subject's listener.
         */
        public void show(final int position) {
            RefreshSubjectSpecialBean refreshSubjectSpecialBean = beans.get(position);
            title.setText(refreshSubjectSpecialBean.getName());
            // cycle through the four line colours
            lineView.setBackgroundResource(drawableIds[position % 4]);
            // The count appears between "共" and "道", for example 共30道 for a total of 30.
            questionNum.setText("共" + refreshSubjectSpecialBean.getTotal() + "道");
            specialPratice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a connection the activity is not started and only a toast is shown.
                    if (NetMonitorUtil.isNetworkConnected(activity)) {
                        // The bean is read again from beans at the captured position when the row
                        // is tapped, not taken from the bind.
                        RefreshSubjectSpecialBean bean = beans.get(position);
                        Intent intent = new Intent();
                        intent.setClass(activity, SpecialPracticeActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("pid_id", bean.getPid_id());
                        // ty and num are always sent as empty strings from this screen.
                        intent.putExtra("ty", "");
                        intent.putExtra("num", "");
                        intent.putExtra("name", bean.getName());
                        activity.startActivity(intent);
                    } else {
                        new ToastUtil(activity, "请检查网络设置");
                    }
                }
            });
        }
    }
}
