/*
 * RecyclerView adapter that shows a collapsible tree of practice categories. The constructor has
 * TreeHelper turn the DataSpecialBean list into Nodes and fill mVisableNodes with the nodes to
 * show. Item count and binding use only that visible list. Tapping a row's expand area passes the
 * position, both lists and this adapter to TreeHelper.expandOrCollapse. Tapping the answer area
 * reports the node and type to the registered OnAnswerClickListener. type adds decoration: 1 and 2
 * show the question count, 1 shows the error-review icon, and 2 swaps the right-hand icon.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.activity.ExamParsingActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.DataSpecialBean;
import com.pelvavex.youti.app.bean.Node;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.utils.TreeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项练习adapter
 */
public class SpecialPracticeAdapter extends RecyclerView.Adapter {
    private  Activity mActivity;

    private final LayoutInflater  inflater;
    /**
     * Whole tree, fixed at construction. mVisableNodes is the subset currently displayed, and
     * TreeHelper rewrites it on expand and collapse.
     */
    private final List<Node> mAllNodes;
    private List<Node> mVisableNodes;

    private TreeHelper treeHelper;
    /**
     * Display mode passed through to the answer listener; see show for what 1 and 2 change.
     */
    private int type;
    private OnAnswerClickListener onAnswerClickListener;


    public SpecialPracticeAdapter(Activity mActivity, List<DataSpecialBean> mDatas, int type) {
        super();
        this.mActivity = mActivity;
        inflater = LayoutInflater.from(mActivity);
        treeHelper = new TreeHelper();
        // The visible list must exist before filterVisableDatas, which fills it in place from
        // mAllNodes.
        mVisableNodes = new ArrayList<>();
        mAllNodes = treeHelper.converData2Node(mDatas);
        treeHelper.filterVisableDatas(mVisableNodes, mAllNodes);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_special_practice, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // All binding happens in the holder, which reads the node at this position from the
        // visible list.
        myViewHolder.show(position);



    }

    @Override
    public int getItemCount() {
        // Collapsed children are not in the visible list, so they take no rows.
        return mVisableNodes.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_error_look)
        ImageView ivErrorLook;
        @BindView(R.id.rl_expand)
        RelativeLayout rlExpand;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.topLine)
        ImageView topLine;
        @BindView(R.id.iv_node)
        ImageView ivNode;
        @BindView(R.id.view_thin_divide)
        View viewThinDivide;
        @BindView(R.id.view_rough_divide)
        View viewRoughDivide;
        @BindView(R.id.bottomLine)
        ImageView bottomLine;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        /**
         * ivNode's layout params as inflated. Root rows set them back after the view was reused
         * for an indented child row.
         */
        private ViewGroup.LayoutParams rootNodeLp;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootNodeLp = ivNode.getLayoutParams();
        }

        public void show(final int position) {
            final Node node = mVisableNodes.get(position);
            // tvTotal is only made visible for types 1 and 2; for other types its visibility is
            // left as the layout and recycling leave it.
            if (type == 1 || type == 2) {
                String total = node.getTotal();
                tvTotal.setVisibility(View.VISIBLE);
                tvTotal.setText(total + "题");
            }
            if (type == 1) {
                ivErrorLook.setVisibility(View.VISIBLE);
            } else if (type == 2) {
               ivRight.setImageResource(R.drawable.mywrongsubject_scan_selector);

            }
            String name = node.getName();

            tvName.setText(name);
            // New params are built on each bind, so no two rows share a params object.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // A 13dp left margin indents non-root node icons. Root rows get back their inflated
            // layout params.
            lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, mActivity.getResources().getDisplayMetrics());
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            // Icon choice by node state: an expanded root with children gets cengji_sub1,
            // unindented. A non-root leaf gets cengji_add3, indented. A collapsed non-root parent
            // gets cengji_add2, and an expanded one gets cengji_sub2, both indented. Any other
            // case, such as a collapsed root or a root leaf, stays unindented with add3 or add1.
            // Only non-root rows show topLine.
            if (node.isRoot() && node.isExpand() && !node.isLeaf()) {

                ivNode.setImageResource(R.drawable.cengji_sub1);
                ivNode.setLayoutParams(rootNodeLp);
                topLine.setVisibility(View.GONE);

            } else if (!node.isRoot() && node.isLeaf()) {

                ivNode.setImageResource(R.drawable.cengji_add3);
                ivNode.setLayoutParams(lp);

                topLine.setVisibility(View.VISIBLE);
            } else if (!node.isExpand() && !node.isRoot() && !node.isLeaf()) {

                ivNode.setImageResource(R.drawable.cengji_add2);
                ivNode.setLayoutParams(lp);
                topLine.setVisibility(View.VISIBLE);
            } else if (!node.isExpand() && !node.isRoot() && node.isLeaf()) {

                ivNode.setImageResource(R.drawable.cengji_add3);
                ivNode.setLayoutParams(lp);
                topLine.setVisibility(View.VISIBLE);
            } else if (node.isExpand() && !node.isRoot() && !node.isLeaf()) {

                ivNode.setImageResource(R.drawable.cengji_sub2);
                ivNode.setLayoutParams(lp);
                topLine.setVisibility(View.VISIBLE);
            } else {
                if (node.isLeaf()) {

                    ivNode.setImageResource(R.drawable.cengji_add3);

                } else {

                    ivNode.setImageResource(R.drawable.cengji_add1);

                }
                ivNode.setLayoutParams(rootNodeLp);
                topLine.setVisibility(View.GONE);
            }

            // A rough divider closes a group when this row is last or the next row is a root.
            // Otherwise a thin divider and bottomLine link it to the next child. For example, with
            // visible rows [A root, a1, B root], row a1 gets the rough divider and row A gets the
            // thin one.
            if (position == mVisableNodes.size() - 1) {
                bottomLine.setVisibility(View.GONE);
                viewRoughDivide.setVisibility(View.VISIBLE);
                viewThinDivide.setVisibility(View.GONE);
            } else {
                if (mVisableNodes.get(position + 1).isRoot()) {
                    bottomLine.setVisibility(View.GONE);
                    viewRoughDivide.setVisibility(View.VISIBLE);
                    viewThinDivide.setVisibility(View.GONE);
                } else {

                    bottomLine.setVisibility(View.VISIBLE);
                    viewRoughDivide.setVisibility(View.GONE);
                    viewThinDivide.setVisibility(View.VISIBLE);
                }
            }

            //点击展开事件
            rlExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time. The adapter is passed so TreeHelper can
                    // change the visible list and refresh the rows.
                    treeHelper.expandOrCollapse(position, mVisableNodes, mAllNodes,SpecialPracticeAdapter.this);
                }
            });


            llAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAnswerClickListener != null) {
                        // A listener is optional; with none set, the tap does nothing.
                        onAnswerClickListener.setAnswerClick(node, type);
                    }

                }
            });
            ivErrorLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String total = node.getTotal();
                    // The count is compared as the string "0". Zero questions gives a toast;
                    // otherwise ExamParsingActivity opens with mode 3, the node's pid, "0" and the
                    // node name.
                    if (total.equals("0")) {
                        new ToastUtil(mActivity, "当前科目没有试题");
                    } else {
                        ExamParsingActivity.actionECParse(mActivity, 3, node.getPid_id(),"0", node.getName());

                    }
                }
            });


        }
    }

    public void setOnAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    public  interface OnAnswerClickListener {
        void setAnswerClick(Node node, int type);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it change what the
     * adapter shows.
     */
    public List<Node> getmVisableNodes() {
        return mVisableNodes;
    }

}
