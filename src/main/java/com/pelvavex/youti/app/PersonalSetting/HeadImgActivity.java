/*
 * Avatar chooser. initData builds three grids of preset avatars, numbered from 1, 15 and 29, and
 * marks the one whose number is saved under "KEY_HEAD_POS". Tapping a preset clears every
 * selection in all three lists and marks the tapped bean. It then posts a ChangeHeadImgEvent with
 * that bean's number and drawable id and closes the screen. pickPicture opens AvatarDailoge
 * instead; the picker result passes through onActivityResult to the dialog's imagePickerUtils and
 * comes back in onGet, which posts an event carrying the image path. Applying the change is left
 * to whoever receives the event.
 */
package com.pelvavex.youti.app.PersonalSetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.PersonalSetting.SettingBean.HeadImgBean;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.AppBaseActivity;
import com.pelvavex.youti.app.adapter.HeadAdapter;
import com.pelvavex.youti.app.dialoge.AvatarDailoge;
import com.pelvavex.youti.app.event.ChangeHeadImgEvent;
import com.pelvavex.youti.app.interfaces.ImagePickerDataCallback;
import com.pelvavex.youti.app.view.HeadItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeadImgActivity extends AppBaseActivity implements HeadAdapter.onClickListener, ImagePickerDataCallback {
    @BindView(R.id.manRV)
    RecyclerView manRV;
    @BindView(R.id.womanRV)
    RecyclerView womanRV;
    @BindView(R.id.otherRV)
    RecyclerView otherRV;

    /**
     * One adapter per grid, each with this activity as its click listener; onClick receives the
     * list that the tapped item belongs to.
     */
    private HeadAdapter manAdapter, womanAdapter, otherAdapter;


    private List<HeadImgBean> manList = new ArrayList<>();
    private List<HeadImgBean> womanList = new ArrayList<>();
    private List<HeadImgBean> otherList = new ArrayList<>();
    /**
     * Last tapped preset; set only in onClick.
     */
    private HeadImgBean headImgBean;
    /**
     * Number of the tapped preset, or -1 until one is tapped.
     */
    private int selectPosition = -1;

    /**
     * Drawables for avatar numbers 1 to 14; entry i-1 holds number i.
     */
    int[] mans = {R.drawable.head_portrait_1, R.drawable.head_portrait_2
            , R.drawable.head_portrait_3, R.drawable.head_portrait_4
            , R.drawable.head_portrait_5, R.drawable.head_portrait_6
            , R.drawable.head_portrait_7, R.drawable.head_portrait_8
            , R.drawable.head_portrait_9, R.drawable.head_portrait_10
            , R.drawable.head_portrait_11, R.drawable.head_portrait_12
            , R.drawable.head_portrait_13, R.drawable.head_portrait_14,};
    /**
     * Drawables for numbers 15 to 28, at index number minus 15.
     */
    int[] womans = {R.drawable.head_portrait_15, R.drawable.head_portrait_16
            , R.drawable.head_portrait_17, R.drawable.head_portrait_18
            , R.drawable.head_portrait_19, R.drawable.head_portrait_20
            , R.drawable.head_portrait_21, R.drawable.head_portrait_22
            , R.drawable.head_portrait_23, R.drawable.head_portrait_24
            , R.drawable.head_portrait_25, R.drawable.head_portrait_26
            , R.drawable.head_portrait_27, R.drawable.head_portrait_28,};
    /**
     * Drawables for the third group, at index number minus 29.
     */
    int[] others = {R.drawable.head_portrait_29, R.drawable.head_portrait_30
            , R.drawable.head_portrait_31, R.drawable.head_portrait_32
            , R.drawable.head_portrait_33, R.drawable.head_portrait_34
            , R.drawable.head_portrait_35, R.drawable.head_portrait_36
            , R.drawable.head_portrait_37, R.drawable.head_portrait_38
            , R.drawable.head_portrait_39, R.drawable.head_portrait_40
            , R.drawable.head_portrait_41, R.drawable.head_portrait_42
            , R.drawable.head_portrait_43, R.drawable.head_portrait_44
            , R.drawable.head_portrait_45};

    private AvatarDailoge avatarDailoge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_headimg;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The saved avatar number; the default 0 matches no preset, so nothing is marked when no
        // number has been saved.
        int position = SPStaticUtils.getInt("KEY_HEAD_POS", 0);
        //第一组有14个
        manRV.setLayoutManager(new GridLayoutManager(this, 5));
        manRV.addItemDecoration(new HeadItemDecoration(this));
        // Numbers run from 1 to 14, so mans[i - 1] reads indices 0 to 13; a saved number of 3, for
        // example, marks the bean holding head_portrait_3.
        for (int i = 1; i < 15; i++) {
            if (position == i) {
                manList.add(new HeadImgBean(i, mans[i - 1], true));
            } else {
                manList.add(new HeadImgBean(i, mans[i - 1]));
            }
        }

        womanRV.setLayoutManager(new GridLayoutManager(this, 5));
        womanRV.addItemDecoration(new HeadItemDecoration(this));
        // Subtracting 15 maps the numbers 15 to 28 onto indices 0 to 13.
        for (int i = 15; i < 29; i++) {
            if (position == i) {
                womanList.add(new HeadImgBean(i, womans[i - 15], true));
            } else {
                womanList.add(new HeadImgBean(i, womans[i - 15]));
            }
        }

        otherRV.setLayoutManager(new GridLayoutManager(this, 5));
        otherRV.addItemDecoration(new HeadItemDecoration(this));
        // Subtracting 29 maps each number onto others from index 0.
        for (int i = 29; i < 46; i++) {
            if (position == i) {
                otherList.add(new HeadImgBean(i, others[i - 29], true));
            } else {
                otherList.add(new HeadImgBean(i, others[i - 29]));
            }
        }


        manAdapter = new HeadAdapter(manList, this);
        womanAdapter = new HeadAdapter(womanList, this);
        otherAdapter = new HeadAdapter(otherList, this);

        manRV.setAdapter(manAdapter);
        womanRV.setAdapter(womanAdapter);
        otherRV.setAdapter(otherAdapter);

        manRV.setNestedScrollingEnabled(false);
        womanRV.setNestedScrollingEnabled(false);
        otherRV.setNestedScrollingEnabled(false);
        manAdapter.setOnItemClickListener(this);
        womanAdapter.setOnItemClickListener(this);
        otherAdapter.setOnItemClickListener(this);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(int position, java.util.List<HeadImgBean> list) {
        // list is the tapped grid's own list, so position indexes into that list, not into the
        // overall avatar numbering.
        headImgBean = list.get(position);
        // Selections are cleared in all three lists, because the previous mark may sit in a
        // different group; afterwards only the tapped bean is selected.
        for (int i = 0; i < manList.size(); i++) {
            if (manList.get(i).isSelect()) {
                manList.get(i).setSelect(false);
            }
        }
        for (int i = 0; i < womanList.size(); i++) {
            if (womanList.get(i).isSelect()) {
                womanList.get(i).setSelect(false);
            }
        }
        for (int i = 0; i < otherList.size(); i++) {
            if (otherList.get(i).isSelect()) {
                otherList.get(i).setSelect(false);
            }
        }
        selectPosition = headImgBean.getPosition();
        headImgBean.setSelect(true);
        // All three grids are refreshed, because the cleared mark may have been in any of them.
        manAdapter.notifyDataSetChanged();
        womanAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();


        // Preset numbers start at 1, so this passes for any tapped preset. The event carries the
        // number, the drawable id, false and a blank path, whereas onGet sends true and a real
        // path.
        if (selectPosition >= 0 && headImgBean != null) {
            EventBus.getDefault().post(new ChangeHeadImgEvent(selectPosition, headImgBean.getrID(), false, " "));
        }
        finish();
    }

    /**
     * 调用相册和相机选取照片,自定义头像
     */
    public void pickPicture(View view) {
        // The dialog is created on first use and then reused; show is skipped while it is already
        // showing.
        if (avatarDailoge == null) {
            avatarDailoge = new AvatarDailoge(this);
        }
        if (!avatarDailoge.isShowing()) {
            avatarDailoge.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results go to the dialog's imagePickerUtils along with this activity as callback,
        // which leads to onGet. If the dialog was never created, the result is ignored.
        if (avatarDailoge != null && avatarDailoge.imagePickerUtils != null) {
            avatarDailoge.imagePickerUtils.getImageData(requestCode,resultCode,data,this);
        }
    }

    @Override
    public void onGet(ArrayList<ImageItem> imageList) {
        // Only the first image is used; a null or empty list does nothing and shows no message.
        if (imageList != null && imageList.size()>0){
            String cameraPath = imageList.get(0).path;
            if(!TextUtils.isEmpty(cameraPath)){
                // Uses -1 for both the avatar number and the drawable id, and true with the file
                // path, so a receiver can tell this event from a preset choice.
                EventBus.getDefault().post(new ChangeHeadImgEvent(-1, -1, true, cameraPath));
                finish();
            }else {
                ToastUtils.showShort("该图片不存在");
            }
        }
    }
}
