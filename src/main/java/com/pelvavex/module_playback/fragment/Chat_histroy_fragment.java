/*
 * Shows a scrolling chat history alongside replayed video. Message lists arrive through EventBus
 * on the main thread, and the first one lazily builds the layout manager, scroll listener and
 * multi-type adapter. After that, each event is treated as one message appended at the end.
 * autoScrollState records whether the list follows new messages; it is cleared when the user drags
 * and set again when they reach the bottom, tap the badge, make the page visible or seek.
 * messageNum and visibleNum together decide when the unread badge shows and what count it reports.
 * A seek event empties the list.
 */
package com.pelvavex.module_playback.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelvavex.module_playback.R;
import com.pelvavex.module_playback.R2;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.event.IMListdataEvent;
import com.pelvavex.module_playback.utils.ConvertEmojieViewUtil;
import com.pelvavex.youti.app.utils.WrapContentLinearLayoutManager;
import com.shuyu.gsyvideoplayer.event.onStopTrackingTouchEvent;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.MultiItemCommonAdapter;
import com.zhy.base.adapter.recyclerview.MultiItemTypeSupport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Chat_histroy_fragment extends Fragment {
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.tv_unread_message_num)
    TextView tvUnreadMessageNum;
    private MultiItemCommonAdapter<IMDataBean.CmdBean> adapter;
    /**
     * Replaced by each IMListdataEvent's list; the adapter keeps the list it was built with.
     */
    private List<IMDataBean.CmdBean> immessagedata=new ArrayList<>();
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * True while the list should jump to the newest message; while false, messageNum stays frozen
     * so unread messages can be counted.
     */
    private boolean autoScrollState=true;
    /**
     * Number of messages counted as seen; the badge reports the list size minus this.
     */
    int messageNum=0;
    private String TAG = "LiveBackVideo";
    /**
     * Largest number of visible rows seen so far; the badge stays hidden until the list outgrows
     * it.
     */
    private int visibleNum=-1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.playback_chat_histroy_fragment,null);
        ButterKnife.bind(this,view);
        // Paired with the unregister in onDestroyView, so each view holds one registration.
        EventBus.getDefault().register(this);


        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            autoScrollState=true;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seekTouch(onStopTrackingTouchEvent event){
        // Seeking makes the old history invalid, so the list, unread count and badge are reset and
        // following resumes.
        immessagedata.clear();
        messageNum=0;
        autoScrollState=true;
        tvUnreadMessageNum.setVisibility(View.GONE);
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMListdataEvent event) {
        immessagedata = event.getImmessagedata();
        initAdapter();
    }

    private void initAdapter() {
        if (adapter == null) {
            linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(),
                    RecyclerView.VERTICAL, false);
            recycleView.setLayoutManager(linearLayoutManager);
            recycleView.setNestedScrollingEnabled(false);
            recycleView.addOnScrollListener(new RecyclerViewListener());
            MultiItemTypeSupport<IMDataBean.CmdBean> typeSupport = new MultiItemTypeSupport<IMDataBean.CmdBean>() {
                @Override
                public int getLayoutId(int itemType) {
                    int layout = R.layout.playback_chat_replay_item_text1;
                    if (itemType == 0) {
                        layout = R.layout.playback_chat_replay_item_text1;
                    } else if (itemType == 1) {
                        layout = R.layout.playback_chat_replay_item_text;
                    } else if (itemType == 2) {
                        layout = R.layout.playback_chat_replay_item_img;
                    } else if (itemType == 3) {
                        layout = R.layout.playback_chat_replay_item_img1;
                    }
                    return layout;
                }

                @Override
                public int getItemViewType(int position, IMDataBean.CmdBean bean) {
                    // Role 4 (student) maps to type 2 for pictures and 0 otherwise; roles 5 and 6
                    // (teacher) map to 3 and 1; any other role falls back to 0. getLayoutId turns
                    // these types into the four item layouts.
                    if ("4".equals(bean.getRole())) {
                        if ("PICTURE".equals(bean.getType())) {
                            return 2;
                        } else {
                            return 0;
                        }
                    } else if ("5".equals(bean.getRole()) || "6".equals(bean.getRole())) {
                        if ("PICTURE".equals(bean.getType())) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                    return 0;
                }
            };
            adapter = new MultiItemCommonAdapter<IMDataBean.CmdBean>(getActivity(), immessagedata, typeSupport) {
                @Override
                public void convert(ViewHolder holder, IMDataBean.CmdBean s) {
                    if ("PICTURE".equals(s.getType())) {
                        holder.setText(R.id.tv_teacher_role, s.getNickname() + ": ");
                        if ("4".equals(s.getRole())) {//学生
                            holder.setTextColor(R.id.tv_teacher_role, Chat_histroy_fragment.this.getResources().getColor(R.color
                                    .playback_color_4db8ff));
                        } else if ("5".equals(s.getRole()) || "6".equals(s.getRole())) {//老师
                            holder.setTextColor(R.id.tv_teacher_role, Chat_histroy_fragment.this.getResources().getColor(R.color
                                    .playback_color_ff944c));
                        }

                        ImageView img = holder.getView(R.id.img);
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img.getLayoutParams(); //取控件当前的布局参数
                        // Width is in pixels. Height keeps the picture's aspect ratio using
                        // integer maths; e.g. width 1050 with a 400x300 picture gives 1050*300/400
                        // = 787.
                        linearParams.width = ScreenUtils.getScreenWidth() - 30;
                        try {
                            linearParams.height = linearParams.width * s.getPic_h() / s.getPic_w();// 按图片宽高比设置控件高度
                            img.setLayoutParams(linearParams);
                            ConvertEmojieViewUtil.convertImageview(Chat_histroy_fragment.this.getContext(), s.getContent(), img);
                        } catch (ArithmeticException err) {
                            err.printStackTrace();
                        }
                    } else {
                        TextView textView = holder.getView(R.id.tv_content);
                        CharSequence temp = ConvertEmojieViewUtil.convert(s, textView,"portrait");//将表情赋值
                        textView.setText(temp);
                    }
                }
            };
            recycleView.setAdapter(adapter);
        } else {
            updataRecycleView();
        }

        // While following, every message is counted as seen, so the badge below cannot appear.
        if (autoScrollState){
            messageNum=immessagedata.size();
        }
        // Only grows, so a later shorter screen of rows does not lower the threshold.
        if (visibleNum<linearLayoutManager.getChildCount()){
            visibleNum=linearLayoutManager.getChildCount();
        }
        // Shown only when there are unseen messages and the list is longer than one screen; e.g.
        // messageNum 30, size 34 and visibleNum 8 shows 4. This method never hides the badge;
        // scrolling to the bottom, tapping it or seeking does.
        if (immessagedata.size()>messageNum&&immessagedata.size()>visibleNum){
            tvUnreadMessageNum.setVisibility(View.VISIBLE);
            tvUnreadMessageNum.setText("您有"+(immessagedata.size()-messageNum)+"条新消息");
        }

    }
    private void updataRecycleView() {
        // Assumes each event adds exactly one message at the end of the list.
        adapter.notifyItemInserted(immessagedata.size() - 1);
        if (autoScrollState) {
            if (null != recycleView) {
                recycleView.scrollToPosition(immessagedata.size() - 1);
            }
        }
    }

    @OnClick(R2.id.tv_unread_message_num)
    public void onViewClicked() {
        // messageNum is not refreshed here; because following is back on, the next event marks
        // everything as seen.
        autoScrollState=true;
        recycleView.scrollToPosition(immessagedata.size() - 1);
        tvUnreadMessageNum.setVisibility(View.GONE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        immessagedata.clear();
        // Clears the list in place before the view goes, and stops further events from touching
        // views that no longer exist.
        EventBus.getDefault().unregister(this);
    }

    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                //当滑动停止的时候
                case RecyclerView.SCROLL_STATE_IDLE:
                    // The childCount check skips an empty list. Reaching the last item counts as
                    // catching up, so following resumes, the badge hides and all messages count as
                    // seen.
                    if (0 < linearLayoutManager.getChildCount() && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1) {
                        autoScrollState=true;
                        tvUnreadMessageNum.setVisibility(View.GONE);
                        messageNum=immessagedata.size();
                    }
                    break;
                //当用户开始滑动列表的时候
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Dragging stops following, so new messages do not pull the view away and
                    // start counting as unread.
                    autoScrollState=false;
                    break;
            }
        }
    }
}
