/*
 * Shows a borderless dialog that offers two ways to choose a new avatar picture: taking a photo or
 * picking one from the gallery. The constructor gets the shared ImagePickerUtils instance and,
 * when the hosting context implements ImagePickerDataCallback, hands that context to it as the
 * callback. Each button starts its pick through ImagePickerUtils with the stored context and then
 * closes the dialog.
 */
package com.pelvavex.youti.app.dialoge;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.interfaces.ImagePickerDataCallback;
import com.pelvavex.youti.app.utils.ImagePickerUtils;

/**
 * 更换头像图片选择框
 */

public class AvatarDailoge extends AlertDialog {

    public ImagePickerUtils imagePickerUtils;
    Context mContext;

    public AvatarDailoge(Context context) {
        super(context);
        mContext=context;
        //设置回调;
        imagePickerUtils = ImagePickerUtils.getInstance();
        // A context that doesn't implement the callback leaves the picker's current callback
        // unchanged.
        if(context!=null&&context instanceof ImagePickerDataCallback){
            imagePickerUtils.setPickerDataCallback((ImagePickerDataCallback)context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去头和状态栏的背景色
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature must be requested before any content is set; the transparent window
        // background leaves only the layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        // Both the back button and a touch outside the dialog close it.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.dialoge_avatar_layout);
        View btnCamera=findViewById(R.id.btn_take_pic);
        View btnPic =findViewById(R.id.btn_galley_pic);

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button passes its own fixed code and the context to the picker; the dialog
                // is dismissed only if it is still showing.
                imagePickerUtils.startCameraPick(ImagePickerUtils.CAMERA_PICKER,mContext);
                    if (isShowing())dismiss();

            }
        });


        btnPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePickerUtils.startImagesGalley(ImagePickerUtils.IMAGE_PICKER,mContext);
                if (isShowing())dismiss();
            }
        });

    }


}
