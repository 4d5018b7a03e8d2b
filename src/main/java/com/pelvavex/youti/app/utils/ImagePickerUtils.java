/*
 * Creates a lazily built singleton that configures the shared ImagePicker once for picking a
 * single image with a rectangular crop. It launches ImageGridActivity either as a gallery or
 * straight into the camera. The caller's Activity must forward onActivityResult to getImageData,
 * which reads the picked items from the result Intent and hands them to the callback set through
 * setPickerDataCallback. The crop cache folder is a youti directory under external storage, and it
 * is created only when storage is mounted.
 */
package com.pelvavex.youti.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.pelvavex.youti.app.interfaces.ImagePickerDataCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * description：图片选择工具封装
 *  主要提供两种图片获取 相机或者从相册中选取图片
 */

public class ImagePickerUtils {
    //定义保存文件的目录
    public static String mSdRootPath;
    //单例对象的mutex
    private static final Object syncLock = new Object();
    /**
     * These are the only request codes getImageData accepts, so callers pass them to the start
     * methods.
     */
    public static final int IMAGE_PICKER = 1638;
    public static final int CAMERA_PICKER = 2184;
    public static final int MAX_PICTURE_NUMBER = 1;
    public static final int PIC_SELECT_RECT_WIDTH = 400;
    public static final int PIC_SELECT_RECT_HEIGHT = 400;
    public static final int PIC_SAVE_WIDTH = 260;
    public static final int PIC_SAVE_HEIGHT = 260;
    //单例实例
    private static ImagePickerUtils imagePickerUtils;
    /**
     * There is one callback for the whole process because the instance is a singleton. Setting a
     * new callback replaces the previous screen's.
     */
    private ImagePickerDataCallback pickerDataCallback;

    //单例对象
    public static ImagePickerUtils getInstance() {
        // The first call also configures the global ImagePicker through the constructor. Later
        // calls return the same instance and do not configure it again.
        if (imagePickerUtils == null) {
            synchronized (syncLock) {
                if (imagePickerUtils == null) {
                    imagePickerUtils = new ImagePickerUtils();
                }
            }
        }
        return imagePickerUtils;
    }

    static {
        // Evaluated when the class loads, before the constructor runs picturePickerInit, so the
        // path exists in time for the cache-folder check.
        mSdRootPath = Environment.getExternalStorageDirectory().getPath() + "/youti";
    }

    private ImagePickerUtils() {
        picturePickerInit(MAX_PICTURE_NUMBER, CropImageView.Style.RECTANGLE, PIC_SELECT_RECT_WIDTH, PIC_SELECT_RECT_HEIGHT, PIC_SAVE_WIDTH, PIC_SAVE_HEIGHT);
    }

    /**
     * 初始化设置
     * //setShowCamera 是否显示照相机
     * //setCrop 是否裁剪
     * //setSaveRectangle  裁剪后是否保存矩形
     * //setSelectLimit 设置阈值
     * //setStyle  设置裁剪的形状
     * //setFocusWidth 设置查看的图片的宽度
     * //setFocusHeight 设置查看的图片的高度
     * //setOutPutX 设置裁剪后图片的大小
     * //setOutPutY 设置裁剪后图片的大小
     */
    public void picturePickerInit(int maxSizeNumber, CropImageView.Style style, int focusWidth, int focusHeight, int outPutX, int outPutY) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerImageLoader());
        // The grid shows no camera tile, so the camera is opened through startCameraPick instead.
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxSizeNumber);
        imagePicker.setStyle(style);
        imagePicker.setFocusWidth(focusWidth);
        imagePicker.setFocusHeight(focusHeight);
        imagePicker.setOutPutX(outPutX);
        imagePicker.setOutPutY(outPutY);
        // When storage is not mounted or the path is empty, no crop cache folder is set here.
        if (!TextUtils.isEmpty(mSdRootPath)) {
            //判断是否存在sd卡
            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (sdCardExist) {
                imagePicker.setCropCacheFolder(createFile(mSdRootPath));
            }
        }
    }

    /**
     * 相册调用
     *
     * @param requestCode 请求码
     */
    public void startImagesGalley(int requestCode, Context mContext) {
        // mContext must be an Activity, because it is cast in order to call
        // startActivityForResult.
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    /**
     * 相机调用
     *
     * @param requestCode 请求码
     */
    public void startCameraPick(int requestCode, Context mContext) {
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        // 是否是直接打开相机
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    /**
     * 接收返回的图片数据
     *
     * @param requestCode 请求码
     */
    public void getImageData(int requestCode, int resultCode, Intent data, Context mContext) {
        ArrayList mImages = null;
        // Any result code other than ImagePicker.RESULT_CODE_ITEMS (1004) is ignored, and neither the callback nor the toast runs.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The camera and gallery branches read the result the same way and differ only in the
            // request code they accept. Any other request code, or a null Intent, reports null to
            // the callback and shows a toast.
            if (data != null && requestCode == CAMERA_PICKER) {
                mImages = (ArrayList) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (pickerDataCallback != null) {
                    pickerDataCallback.onGet(mImages);
                }
            } else if (data != null && requestCode == IMAGE_PICKER) {
                mImages = (ArrayList) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (pickerDataCallback != null) {
                    pickerDataCallback.onGet(mImages);
                }
            } else {
                if (pickerDataCallback != null) {
                    pickerDataCallback.onGet(null);
                }
                //未获取到图片时提示
                Toast.makeText(mContext, "无法获取到头像", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 功能描述：创建一个文件夹，用于存放缓存
     */
    public File createFile(String path) {
        File file = new File(path);
        if (!file.exists()) {//判断文件是否存在
            // The result of mkdirs is not checked, so the returned File may name a folder that was
            // not created.
            file.mkdirs();//创建或者递归创建目录
        }
        return new File(path);
    }


    //获取图片数据回调
    public ImagePickerDataCallback getPickerDataCallback() {
        return pickerDataCallback;
    }

    /**
     * 设置图片数据回调
     */
    public void setPickerDataCallback(ImagePickerDataCallback pickerDataCallback) {
        // Passing null stops deliveries, because getImageData checks for null before every call.
        this.pickerDataCallback = pickerDataCallback;
    }
}
