/*
 * A bottom sheet that shows a receiver's name, phone number and address. show(receiver, phone,
 * address) fills the three text views and then opens the sheet. Outside taps do not close it; the
 * close button dismisses it.
 */
package com.pelvavex.youti.app.dialoge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvavex.youti.app.R;

public class IntegralBottomAddressDialog extends BottomSheetDialog {

    @BindView(R.id.btn_dialog_close)
    ImageView btnClose;
    @BindView(R.id.tv_integral_receiver_address)
    TextView tvAddress;
    @BindView(R.id.tv_integral_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_integral_receiver_phone)
    TextView tvPhone;

    public IntegralBottomAddressDialog(Context context) {
        this(context, 0);
    }

    /**
     * A theme of 0 lets BottomSheetDialog resolve its default bottom sheet theme.
     */
    private IntegralBottomAddressDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_dialog_integral_detail_address, null);
        // Binding happens before setContentView and before the click handler, so btnClose is set
        // when the listener is attached.
        ButterKnife.bind(this, view);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        btnClose.setOnClickListener(v -> dismiss());
    }

    private IntegralBottomAddressDialog setReceiver(String receiver) {
        tvReceiver.setText(receiver);
        return this;
    }

    private IntegralBottomAddressDialog setPhone(String phone) {
        tvPhone.setText(phone);
        return this;
    }

    private IntegralBottomAddressDialog setAddress(String address) {
        tvAddress.setText(address);
        return this;
    }

    public void show(String receiver, String phone, String address) {
        setReceiver(receiver).setPhone(phone).setAddress(address).show();
    }

    /**
     * Makes the sheet container around the inflated view transparent, so only the layout's own
     * background shows. Any exception, such as a null parent, is printed and ignored.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
