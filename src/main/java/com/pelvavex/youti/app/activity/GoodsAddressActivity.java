/*
 * Shows and edits a single shipping address and returns the address list to the calling screen.
 * The caller can pass the list as JSON; if it does not, the list is fetched from the server.
 * switchViewState picks one of four screen modes: blank, new, editing and read-only. Those modes
 * decide which fields accept focus and which buttons show. Saving posts addressParams, then
 * reloads the list, which puts the screen back in read-only mode. The area field opens a bottom
 * sheet with province, city and county wheels built from the cached areaData map; confirming
 * writes the chosen ids into addressParams.
 */
package com.pelvavex.youti.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.ArrayWheelAdapter;
import com.pelvavex.youti.app.bean.AreaBean;
import com.pelvavex.youti.app.bean.EditAddressParams;
import com.pelvavex.youti.app.bean.GoodsAddressAreaBean;
import com.pelvavex.youti.app.bean.GoodsAddressBean;
import com.pelvavex.youti.app.control.GoodsAddressControl;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.pelvavex.youti.app.utils.GoodsAddressAreaUtil;
import com.pelvavex.youti.app.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GoodsAddressActivity extends AppBaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.receiver)
    EditText receiver;
    @BindView(R.id.phone_number)
    EditText phone_number;
    @BindView(R.id.area)
    EditText area;
    @BindView(R.id.detail_address)
    EditText detail_address;
    @BindView(R.id.iv_jt)
    ImageView iv_jt;
    @BindView(R.id.btn_save)
    TextView btn_save;
    @BindView(R.id.edit)
    TextView edit;


    /**
     * Screen modes kept in viewState. DEFAULT hides everything while loading. NEW is an empty
     * form. MODIFY_EDIT is an editable existing address. MODIFY_NON_EDIT is read-only.
     */
    private final int STATE_DEFAULT = 0;
    private final int STATE_NEW = 1;
    private final int STATE_MODIFY_EDIT = 2;
    private final int STATE_MODIFY_NON_EDIT = 3;
    private int viewState = STATE_DEFAULT;

    /**
     * Request body for saveAddress. Province, city and county ids come from setAddress or the area
     * dialog's confirm button; name, phone and detail text are copied from the fields only when
     * saving.
     */
    private EditAddressParams addressParams = new EditAddressParams();

    private MyProgressDialog mLoadDialog;

    /**
     * Set while a province or city change is still cascading down the wheels; the county listener
     * clears it, and the confirm button ignores taps until then.
     */
    private boolean onAreaItemClicked = false;
    private BottomSheetDialog mDescriptionDialog;
    private GoodsAddressAreaBean goodsAddressAreaBean;
    /**
     * Province to city to county lookup, loaded once on first use and then shared by getAreaName
     * and initAreaDialog.
     */
    private Map<AreaBean, Map<AreaBean, List<AreaBean>>> areaData;

    /**
     * The list returned to the caller under "addressList"; it stays unset until a non-empty list
     * has been shown.
     */
    private ArrayList<GoodsAddressBean> addressBeanList;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_goods_address;
    }

    /**
     * Sends the list as a JSON string extra. Passing null adds no extra, so initData takes the
     * network path instead.
     */
    public static void actionStartForResult(Activity activity, ArrayList<GoodsAddressBean> addressList, int requestCode) {
        Intent intent = new Intent();
        if (addressList!=null) {
            intent.putExtra("address", GsonUtils.toJson(addressList));
        }
        intent.setClass(activity, GoodsAddressActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dialog is created before anything else because the network callbacks and saveAddress
        // dismiss it.
        mLoadDialog = new MyProgressDialog(this);
        switchViewState(STATE_DEFAULT);
        List<GoodsAddressBean> mlist = JSONArray.parseArray(getIntent().getStringExtra("address"),GoodsAddressBean.class);
        // A null parse means no list was passed in; the loading dialog stays up until
        // getAddressData's callback dismisses it.
        if (mlist == null){
            mLoadDialog.showDialog();
            getAddressData();
        }else {
            // A list passed in by the caller opens straight in edit mode, while a fetched list
            // opens read-only.
            showAddressEdit(mlist);
        }
    }

    private void getAddressData() {
        GoodsAddressControl.getAddressData(this, new NetworkCallback<List<GoodsAddressBean>>() {
            @Override
            public void onResponse(List<GoodsAddressBean> response) {
                mLoadDialog.dismissDialog();
                // On success the fetched list is shown read-only; on error the screen stays in
                // whichever mode it was in.
                showAddressNonEdit(response);
            }

            @Override
            public void onError(int code, String errorMsg) {
                mLoadDialog.dismissDialog();
            }
        });
    }

    private void showAddressNonEdit(List<GoodsAddressBean> response) {
        // Only the first address in the list is shown and edited.
        if (hasAddress(response)){
            switchViewState(STATE_MODIFY_NON_EDIT);
            setAddress(response.get(0));
            this.addressBeanList = (ArrayList<GoodsAddressBean>)response;
        }else {
            switchViewState(STATE_NEW);
        }
    }

    private void showAddressEdit(List<GoodsAddressBean> response) {
        if (hasAddress(response)){
            switchViewState(STATE_MODIFY_EDIT);
            setAddress(response.get(0));
            this.addressBeanList = (ArrayList<GoodsAddressBean>)response;
        }else {
            switchViewState(STATE_NEW);
        }
    }

    /**
     * Fills the form from the bean and seeds addressParams with the stored area ids, so saving
     * without reopening the area dialog keeps the old area.
     */
    private void setAddress(GoodsAddressBean goodsAddressBean) {
        receiver.setText(goodsAddressBean.getName());
        phone_number.setText(goodsAddressBean.getPhone());
        detail_address.setText(goodsAddressBean.getAddress());

        addressParams.setProvince(goodsAddressBean.getProvince());
        addressParams.setCity(goodsAddressBean.getCity());
        addressParams.setCounty(goodsAddressBean.getCounty());
        // Must run before the area text is built, because it writes the province, city and county
        // names into the bean from its ids.
        getAreaName(goodsAddressBean);
        area.setText(goodsAddressBean.getProvince_name()+" "+goodsAddressBean.getCity_name()+" "+goodsAddressBean.getCounty_name());
    }

    /**
     * Resolves ids to names by a linear search at each level. The matched province selects its
     * city map, and the matched city selects its county list. The scratch bean only carries the
     * matched keys down to the next level.
     */
    private void getAreaName(GoodsAddressBean goodsAddressBean) {
        GoodsAddressAreaBean bean = new GoodsAddressAreaBean();
        if (areaData == null){
            areaData = GoodsAddressAreaUtil.getAreaData(this);
        }
        List<AreaBean> proKey = GoodsAddressAreaUtil.getAllProKey(areaData);
        for (AreaBean p : proKey){
            if (TextUtils.equals(p.getId(),goodsAddressBean.getProvince())){
                goodsAddressBean.setProvince_name(p.getName());
                bean.setPro(p);
                break;
            }
        }
        List<AreaBean> cityList = GoodsAddressAreaUtil.getAllCityKey(areaData.get(bean.getPro()));
        for (AreaBean p : cityList){
            if (TextUtils.equals(p.getId(),goodsAddressBean.getCity())){
                goodsAddressBean.setCity_name(p.getName());
                bean.setCity(p);
                break;
            }
        }

        List<AreaBean> countryList = areaData.get(bean.getPro()).get(bean.getCity());
        for (AreaBean p : countryList){
            if (TextUtils.equals(p.getId(),goodsAddressBean.getCounty())){
                goodsAddressBean.setCounty_name(p.getName());
                break;
            }
        }
    }

    private void switchViewState(int newState){
        viewState = newState;
        switch (newState){
            case STATE_DEFAULT:
                setViewSateDefault();
                break;
            case STATE_NEW:
                setViewSateNew();
                break;
            case STATE_MODIFY_EDIT:
                setViewSateModifyEdit();
                break;
            case STATE_MODIFY_NON_EDIT:
                setViewSateModifyNonEdit();
                break;
        }
    }

    private void setResultData() {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putParcelableArrayList("addressList", addressBeanList);
        intent.putExtras(b);
        setResult(RESULT_OK, intent);
    }

    @OnClick({R.id.back, R.id.btn_save,  R.id.area, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveAddress();
                break;
            case R.id.area:
                // The area picker opens only in the two editable modes; in read-only mode, tapping
                // does nothing.
                if (viewState == STATE_MODIFY_EDIT||viewState == STATE_NEW){
                    initAreaDialog();
                }
                break;
            case R.id.edit:
                // The same button toggles: in read-only mode it enables editing, and in edit mode
                // it acts as cancel by reloading from the server, which discards unsaved changes
                // and returns to read-only.
                if (viewState == STATE_MODIFY_NON_EDIT){
                    switchViewState(STATE_MODIFY_EDIT);
                }else if (viewState == STATE_MODIFY_EDIT){
                    getAddressData();
                }
                break;
            case R.id.back:
                // The result is set before finish so the caller receives the current list.
                setResultData();
                finish();
                break;
        }
    }

    private void saveAddress() {
        addressParams.setName(receiver.getText().toString());
        addressParams.setPhone(phone_number.getText().toString());
        addressParams.setAddress(detail_address.getText().toString());
        if (mLoadDialog != null)
            mLoadDialog.showDialog();
        GoodsAddressControl.saveAddress(this, addressParams, new NetworkCallback() {
            @Override
            public void onResponse(Object response) {
                // After a successful save the list is fetched again, so the screen shows the
                // stored address and the loading dialog is dismissed by that fetch's callback.
                getAddressData();
            }

            @Override
            public void onError(int code, String errorMsg) {
                mLoadDialog.dismissDialog();
            }

            @Override
            public void onNetError() {
                mLoadDialog.dismissDialog();
                ToastUtils.showShort("请链接网络");
            }
        });
    }


    private void setViewSateDefault() {
        title.setVisibility(View.GONE);
        rl_content.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
    }

    private void setViewSateNew() {
        title.setVisibility(View.VISIBLE);
        title.setText("新增收货地址");
        rl_content.setVisibility(View.VISIBLE);

        edit.setVisibility(View.GONE);
        receiver.setFocusable(true);
        phone_number.setFocusable(true);
        detail_address.setFocusable(true);
        // The area field never takes focus, so a tap reaches the click handler that opens the
        // picker instead of showing a keyboard.
        area.setFocusable(false);
        iv_jt.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.VISIBLE);
    }

    private void setViewSateModifyEdit() {
        title.setVisibility(View.VISIBLE);
        title.setText("编辑收货地址");
        rl_content.setVisibility(View.VISIBLE);

        edit.setVisibility(View.VISIBLE);
        edit.setText("取消");
        receiver.setFocusable(true);
        phone_number.setFocusable(true);
        detail_address.setFocusable(true);

        // Also restores touch focus, which the read-only mode turned off through
        // setFocusable(false).
        receiver.setFocusableInTouchMode(true);
        phone_number.setFocusableInTouchMode(true);
        detail_address.setFocusableInTouchMode(true);

        area.setFocusable(false);
        iv_jt.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.VISIBLE);
    }

    private void setViewSateModifyNonEdit() {
        title.setVisibility(View.VISIBLE);
        title.setText("收货地址");
        rl_content.setVisibility(View.VISIBLE);

        edit.setVisibility(View.VISIBLE);
        edit.setText("编辑");
        receiver.setFocusable(false);
        phone_number.setFocusable(false);
        detail_address.setFocusable(false);
        area.setFocusable(false);
        iv_jt.setVisibility(View.GONE);
        btn_save.setVisibility(View.GONE);
    }

    private boolean hasAddress(List<GoodsAddressBean> goodsAddressBeanList){
        return goodsAddressBeanList.size() > 0;
    }

    /////////////////////////////////////
    //////////////区域选择////////////////
    /////////////////////////////////////
    private void initAreaDialog() {
        //省市区数据
        goodsAddressAreaBean = new GoodsAddressAreaBean();
        if (areaData == null){
            areaData = GoodsAddressAreaUtil.getAreaData(this);
        }
        goodsAddressAreaBean.setAreaData(areaData);

        List<AreaBean> proKey = GoodsAddressAreaUtil.getAllProKey(areaData);
        // Each level is sorted with the bean's comparator before indexing, so wheel positions
        // match list indexes.
        Collections.sort(proKey,goodsAddressAreaBean.getComparator());
        goodsAddressAreaBean.setProList(proKey);
        // The default pick is the second entry when there is more than one, otherwise the first;
        // for example, three provinces give index 1.
        goodsAddressAreaBean.setPro(proKey.size()>1?proKey.get(1):proKey.get(0));

        List<AreaBean> cityList = GoodsAddressAreaUtil.getAllCityKey(areaData.get(goodsAddressAreaBean.getPro()));
        Collections.sort(cityList,goodsAddressAreaBean.getComparator());
        goodsAddressAreaBean.setCityList(cityList);
        goodsAddressAreaBean.setCity(cityList.size()>1?cityList.get(1):cityList.get(0));

        List<AreaBean> countryList = areaData.get(goodsAddressAreaBean.getPro()).get(goodsAddressAreaBean.getCity());
        Collections.sort(countryList,goodsAddressAreaBean.getComparator());
        goodsAddressAreaBean.setCountryList(countryList);
        goodsAddressAreaBean.setCountry(countryList.size()>1?countryList.get(1):countryList.get(0));

        //区域选择弹框
        prepareBottomDialog();
        //adapter赋值
        WheelView proWheelView = mDescriptionDialog.findViewById(R.id.proWheelView);
        WheelView cityWheelView = mDescriptionDialog.findViewById(R.id.cityWheelView);
        WheelView countyWheelView = mDescriptionDialog.findViewById(R.id.countyWheelView);
        proWheelView.setCyclic(false);
        cityWheelView.setCyclic(false);
        countyWheelView.setCyclic(false);
        // The three wheels start with the default province's cities and that city's counties; the
        // listeners below rebuild the lower wheels whenever a higher one changes.
        proWheelView.setAdapter(new ArrayWheelAdapter(goodsAddressAreaBean.getProList()));
        cityWheelView.setAdapter(new ArrayWheelAdapter(goodsAddressAreaBean.getCityList()));
        countyWheelView.setAdapter(new ArrayWheelAdapter(goodsAddressAreaBean.getCountryList()));
        // Changing the province replaces the city list and adapter, moves the city wheel, and
        // fires its selection. That in turn refreshes the counties, so one province change
        // cascades through all three wheels.
        proWheelView.setOnItemSelectedListener(index -> {
            onAreaItemClicked = true;
            List<AreaBean> cityKeyList = GoodsAddressAreaUtil.getAllCityKey(goodsAddressAreaBean.getAreaData().get(goodsAddressAreaBean.getProList().get(index)));
            Collections.sort(cityKeyList,goodsAddressAreaBean.getComparator());
            goodsAddressAreaBean.setPro(goodsAddressAreaBean.getProList().get(index));
            goodsAddressAreaBean.setCityList(cityKeyList);
            cityWheelView.setAdapter(new ArrayWheelAdapter(cityKeyList));
            cityWheelView.setCurrentItem(cityKeyList.size()>0?1:0);
            cityWheelView.onItemSelected();
        });
        cityWheelView.setOnItemSelectedListener(index -> {
            onAreaItemClicked = true;
            // Ignores an index beyond the current city list.
            if (index >= goodsAddressAreaBean.getCityList().size()) return;
            List<AreaBean> countryKeyList =goodsAddressAreaBean.getAreaData().get(goodsAddressAreaBean.getPro()).get(goodsAddressAreaBean.getCityList().get(index));
            Collections.sort(countryKeyList,goodsAddressAreaBean.getComparator());
            goodsAddressAreaBean.setCity(goodsAddressAreaBean.getCityList().get(index));
            goodsAddressAreaBean.setCountryList(countryKeyList);
            countyWheelView.setAdapter(new ArrayWheelAdapter(countryKeyList));
            countyWheelView.setCurrentItem(countryKeyList.size()>0?1:0);
            countyWheelView.onItemSelected();
        });
        countyWheelView.setOnItemSelectedListener(index -> {
            // An empty county list yields a placeholder with id "0" and an empty name, so confirm
            // always has a county to read.
            AreaBean country = goodsAddressAreaBean.getCountryList() == null || goodsAddressAreaBean.getCountryList().size() <= 0 ? new AreaBean("0","") : goodsAddressAreaBean.getCountryList().get(index);
            goodsAddressAreaBean.setCountry(country);
            // Clearing the flag here, at the end of the cascade, is what lets the confirm button
            // act again.
            onAreaItemClicked = false;
        });
        mDescriptionDialog.findViewById(R.id.backImg).setOnClickListener(v -> mDescriptionDialog.dismiss());
        mDescriptionDialog.findViewById(R.id.areaSureTv).setOnClickListener(v -> {
            // Taps are dropped while a cascade is unfinished, so addressParams never gets a
            // province and city from different selections.
            if (onAreaItemClicked) return;
            mDescriptionDialog.dismiss();
            // Only ids go into the request; the names are joined with spaces into the area field
            // for display.
            addressParams.setProvince(goodsAddressAreaBean.getPro().getId());
            addressParams.setCity(goodsAddressAreaBean.getCity().getId());
            addressParams.setCounty(goodsAddressAreaBean.getCountry().getId());
            area.setText(goodsAddressAreaBean.getPro().getName() + " " +
                    goodsAddressAreaBean.getCity().getName() + " " +
                    goodsAddressAreaBean.getCountry().getName());
        });
    }

    /**
     * Inflates the area picker layout into a bottom sheet and shows it immediately, so callers can
     * look up its wheels through the dialog.
     */
    private View prepareBottomDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_area, null);
        mDescriptionDialog = new BottomSheetDialog(this);
        mDescriptionDialog.setContentView(dialogView);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) mDescriptionDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        // A non-hideable sheet cannot be swiped away; it closes only through the back image or the
        // confirm button.
        mDialogBehavior.setHideable(false);
        try{
            ((ViewGroup) dialogView.getParent()).setBackgroundResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }
        mDescriptionDialog.show();
        return dialogView;
    }

    @Override
    public void onBackPressed() {
        // As with the back view, the address list is handed back before the activity finishes.
        setResultData();
        super.onBackPressed();
        finish();
    }
}
