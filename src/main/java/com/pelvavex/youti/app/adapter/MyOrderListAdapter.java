/*
 * Supplies the rows of the order list screen and handles deleting several unpaid orders at once.
 * getView shows each order's payment status, price, title, number and time, and routes taps to
 * detail or payment screens. showSelect and hideSelect switch a selection mode in which tick icons
 * replace the status button. A ticked unpaid order is recorded twice: in the bean's selected flag
 * and in hashDeletes under its list position. delete joins the chosen order ids into one
 * comma-separated string, shows a progress dialog and hands the string to MyOrderListDeleteControl
 * with this adapter as listener. requestError or setMyOrderListDeleteData then close the dialog,
 * and on success the beans collected in myDeleteBeans are removed from the list.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.MyOrderActivity;
import com.pelvavex.youti.app.activity.MyOrderListActivity;
import com.pelvavex.youti.app.activity.OrderDetailActivity;
import com.pelvavex.youti.app.activity.TikuOrderDetailActivity;
import com.pelvavex.youti.app.bean.MyOrderDeleteBean;
import com.pelvavex.youti.app.bean.MyOrderListDataBean;
import com.pelvavex.youti.app.control.MyOrderListDeleteControl;
import com.pelvavex.youti.app.interfaces.MyOrderListDeleteIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyOrderListAdapter extends BaseAdapter implements MyOrderListDeleteIF {
    /**
     * The caller's list itself, not a copy, so removals after a successful delete also change the
     * caller's list.
     */
    private List<MyOrderListDataBean> data;
    /**
     * The constructor casts to this type, and ticks call its updateBottom, so the adapter works
     * only inside MyOrderListActivity.
     */
    private MyOrderListActivity mActivity;
    private boolean isShowSelect = false;
    /**
     * The beans sent in the latest delete request, kept until the reply so that exactly those
     * beans are removed from data.
     */
    private List<MyOrderListDataBean> myDeleteBeans = new ArrayList<>();
    // list position -> order id of the rows picked by hand
    private HashMap<Integer, String> hashDeletes = new HashMap<>();
    private MyProgressDialog mDialog;

    /**
     * Throws ClassCastException when the activity is not a MyOrderListActivity.
     */
    public MyOrderListAdapter(Activity activity, List<MyOrderListDataBean> data) {
        mActivity = (MyOrderListActivity) activity;
        this.data = data;
        mDialog = new MyProgressDialog(activity, "正在删除中...");
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first time a row is built, the layout is inflated and bound through ViewHolder, and
        // the holder is kept as the view's tag. A recycled view reuses the holder found in its
        // tag.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.myordermanage_listview_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The last row hides its divider; every other row shows it again after recycling.
        if (position == data.size() - 1) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        MyOrderListDataBean myOrderListDataBean = data.get(position);
        final String status = myOrderListDataBean.getStatus();
        final String pay_Price = myOrderListDataBean.getPay_price();
        final String title = myOrderListDataBean.getTitle();
        final String orderId = myOrderListDataBean.getOrder_id();
        final String orderTime = myOrderListDataBean.getOrder_time();
        // Status "0" means unpaid and "1" means paid. Any other status leaves the icon and both
        // texts as the recycled view last showed them.
        if (TextUtils.equals("0", status)) {
            viewHolder.payOrderStatusImg.setImageResource(R.drawable.zhifu_wei);
            viewHolder.payOderStatus.setText("未支付");
            viewHolder.payStatus.setText("继续支付");
        } else if (TextUtils.equals("1", status)) {
            viewHolder.payOrderStatusImg.setImageResource(R.drawable.zhifu_yi);
            viewHolder.payOderStatus.setText("已支付");
            viewHolder.payStatus.setText("支付详情");
        }

        // In selection mode the tick icon takes the place of the payStatus button. Paid orders get
        // the icon that marks them as not selectable.
        if (isShowSelect) {
            viewHolder.selectImg.setVisibility(View.VISIBLE);
            viewHolder.payStatus.setVisibility(View.GONE);
            if (TextUtils.equals("1", status)) {
                LogUtil.e("isShowSelect", "====" + isShowSelect);
                viewHolder.selectImg.setImageResource(R.drawable.dingdanxuanze_wufaxuanze);
            } else {
                viewHolder.selectImg.setImageResource(R.drawable.dingdanxuanze_weixuan);
            }
        } else {
            viewHolder.selectImg.setVisibility(View.GONE);
            viewHolder.payStatus.setVisibility(View.VISIBLE);
        }
        // The icon is set again here from the bean's flag, so this block decides what the tick
        // finally shows. Paid rows always show "not selectable", ticked unpaid rows show
        // "selected", and the rest show "unselected".
        if (myOrderListDataBean.isSellected()) {
            if (TextUtils.equals("1", status)) {
                viewHolder.selectImg.setImageResource(R.drawable.dingdanxuanze_wufaxuanze);
            } else {
                viewHolder.selectImg.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
            }
        } else {
            if (TextUtils.equals("1", status)) {
                viewHolder.selectImg.setImageResource(R.drawable.dingdanxuanze_wufaxuanze);
            } else {
                viewHolder.selectImg.setImageResource(R.drawable.dingdanxuanze_weixuan);
            }
        }

        viewHolder.payPrice.setText("￥ " + pay_Price);
        viewHolder.payName.setText(title);
        viewHolder.payOrderNum.setText("订单号: " + orderId);
        // Concatenating with "" turns a null time into the text "null" instead of throwing.
        viewHolder.payTime.setText("" + orderTime);
        // A paid order opens OrderDetailActivity with payResult "success". An unpaid order opens
        // MyOrderActivity with startType "1" to pay again; note that the price goes under "price"
        // there, not "payPrice". Any other status opens the details with payResult "failure".
        viewHolder.payStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderTime", orderTime);
                intent.putExtra("title", title);
                if (TextUtils.equals("1", status)) {
                    intent.putExtra("payPrice", pay_Price);
                    intent.putExtra("payResult", "success");
                    intent.setClass(mActivity, OrderDetailActivity.class);
                } else if (TextUtils.equals("0", status)) {
                    intent.putExtra("price", pay_Price);
                    intent.putExtra("startType", "1");
                    intent.setClass(mActivity, MyOrderActivity.class);
                } else {
                    intent.putExtra("payPrice", pay_Price);
                    intent.putExtra("payResult", "failure");
                    intent.setClass(mActivity, OrderDetailActivity.class);
                }
                mActivity.startActivity(intent);
            }
        });
        // A tap on the row itself opens the order's details, where an unpaid order can be paid.
        convertView.setOnClickListener(v -> TikuOrderDetailActivity.startTikuOrderDetailActivity(mActivity, orderId, "1", status));
        // The anonymous listener below needs a final reference to the holder of the row that was
        // bound at this position.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // paid orders cannot be selected for deletion
                if (!status.equals("1")) {
                    // Ticking puts position → orderId into hashDeletes and sets the flag;
                    // unticking removes both. The activity's updateBottom is called only for
                    // unpaid rows. The key is the position at bind time, which delete later uses
                    // as an index into data.
                    if (!myOrderListDataBean.isSellected()) {
                        finalViewHolder.selectImg.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                        hashDeletes.put(position, orderId);
                        myOrderListDataBean.setSellected(true);
                    } else {
                        finalViewHolder.selectImg.setImageResource(R.drawable.dingdanxuanze_weixuan);
                        hashDeletes.remove(position);
                        myOrderListDataBean.setSellected(false);
                    }
                    mActivity.updateBottom();
                }
            }
        });
        return convertView;
    }

    /**
     * Rebinds all rows so each one switches to its tick icon.
     */
    public void showSelect() {
        isShowSelect = true;
        notifyDataSetChanged();
    }

    /**
     * Only changes visibility; selected flags and hashDeletes stay as they were for the next
     * showSelect.
     */
    public void hideSelect() {
        isShowSelect = false;
        notifyDataSetChanged();
    }

    /**
     * Marks every bean, paid ones too, and records the unpaid ones in hashDeletes, so unticking
     * one afterwards leaves the others to delete(false).
     */
    public void selectAll() {
        // Example: orders with statuses 0, 1, 0 all get the flag, but hashDeletes receives only
        // {0: id0, 2: id2}.
        for (int i = 0; i < data.size(); i++) {
            MyOrderListDataBean bean = data.get(i);
            bean.setSellected(true);
            if (!TextUtils.equals("1", bean.getStatus())) hashDeletes.put(i, bean.getOrder_id());
        }
        notifyDataSetChanged();
    }

    /**
     * Clears both records of the selection so that flags and hashDeletes agree again.
     */
    public void unselectAll() {
        for (MyOrderListDataBean bean :
                data) {
            bean.setSellected(false);
        }
        hashDeletes.clear();
        notifyDataSetChanged();
    }



    /**
     * With isSelectAll the ids come from the beans' flags; otherwise they come from hashDeletes.
     * Either way, myDeleteBeans ends up holding the beans whose ids were sent.
     */
    public void delete(boolean isSelectAll) {
        LogUtil.e("myorderListAdapter", "====" + isSelectAll);
        // Emptied first, so beans from an earlier request are not removed along with this one.
        myDeleteBeans.clear();
        StringBuilder builder = new StringBuilder();
        String allKey = "";
        if (isSelectAll) {
            // Walks the list from the end, so ids come out in reverse order. Selected unpaid
            // orders at positions 0 and 2 give "id2,id0"; index 0 is the one entry written without
            // a trailing comma.
            for (int i = data.size() - 1; i > -1; i--) {
                MyOrderListDataBean bean = data.get(i);
                if (!TextUtils.equals("1", bean.getStatus()) && bean.isSellected()) {
                    if (i == 0) {
                        allKey += bean.getOrder_id();
                    } else {
                        allKey += bean.getOrder_id() + ",";
                    }
                    myDeleteBeans.add(bean);
                }
            }
        } else {
            // HashMap order is not defined, so {1: a, 3: b} may yield "a,b" or "b,a". A comma goes
            // after every entry except the last, and each key must still be a valid index into
            // data.
            Iterator<Map.Entry<Integer, String>> iter = hashDeletes.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, String> next = iter.next();
                int key = next.getKey();
                String value = next.getValue();
                MyOrderListDataBean bean = data.get(key);
                myDeleteBeans.add(bean);
                if (iter.hasNext()) {
                    builder.append(value + ",");
                } else {
                    builder.append(value);
                }
            }
            allKey = builder.toString();
        }

        // With nothing selected the id string is empty, so no dialog appears and no request is
        // made.
        if (!TextUtils.isEmpty(allKey)) {
            mDialog.showDialog();
            // The adapter is passed as the MyOrderListDeleteIF listener; one of the two callbacks
            // below closes the dialog.
            new MyOrderListDeleteControl(mActivity, this, allKey);
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(mActivity, "删除订单失败,请检查网络");
    }

    @Override
    public void setMyOrderListDeleteData(MyOrderDeleteBean myOrderDeleteBean) {
        mDialog.dismissDialog();
        if (TextUtils.equals("1", myOrderDeleteBean.getFlag())) {
            for (MyOrderListDataBean myDeleteBean :
                    myDeleteBeans) {
                data.remove(myDeleteBean);
            }
            hashDeletes.clear();
            notifyDataSetChanged();
            new ToastUtil(mActivity, "删除订单成功");
        }
    }

    /**
     * The fields are package-private so the generated binding class can set them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.payOrderStatusImg)
        ImageView payOrderStatusImg;
        @BindView(R.id.payOderStatus)
        TextView payOderStatus;
        @BindView(R.id.payPrice)
        TextView payPrice;
        @BindView(R.id.payName)
        TextView payName;
        @BindView(R.id.payOrderNum)
        TextView payOrderNum;
        @BindView(R.id.payTime)
        TextView payTime;
        @BindView(R.id.payStatus)
        TextView payStatus;
        @BindView(R.id.selectImg)
        ImageView selectImg;
        @BindView(R.id.lineView)
        View lineView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
