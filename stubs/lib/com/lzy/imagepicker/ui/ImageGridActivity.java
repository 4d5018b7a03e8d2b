/*
 * Stand-in for ImagePicker's picker screen (com.lzy.imagepicker.ui.ImageGridActivity), which no
 * registry here serves. It shows the images in the device's Pictures folder (and its sub-folders)
 * in a grid, through ImagePicker's image loader; a tap chooses an image (or un-chooses it), and the
 * screen returns once the select limit is reached or on "完成". With the boolean extra "TAKE" (or
 * the camera tile, when ImagePicker shows one) it takes a photo with the camera app instead. With
 * crop on, each chosen image is cut from its middle to the focus frame's proportions, scaled to
 * the output size and saved in the crop cache folder. The result (code 1004) holds the chosen
 * images as an ArrayList of ImageItem in the extra "extra_result_items".
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {
    /** Boolean extra: take a photo at once instead of showing the grid. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final int REQUEST_CAMERA = 1001;

    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private BaseAdapter adapter;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            takePhoto();
            return;
        }
        // Finds images by walking the files under the public Pictures folder, on the main thread.
        // ImagePicker's screen instead queries the MediaStore for images across the device and
        // groups them by folder.
        listImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        setContentView(buildScreen());
    }

    private void listImages(File folder) {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory()) listImages(f);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) images.add(f.getPath());
        }
    }

    private View buildScreen() {
        int pad = dp(12);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView back = barText("返回", pad);
        back.setOnClickListener(v -> finish());
        TextView title = barText(images.isEmpty() ? "没有图片" : "图片", pad);
        title.setGravity(Gravity.CENTER);
        done = barText("", pad);
        done.setOnClickListener(v -> finishWith(chosen));
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        screen.addView(bar);
        final int columns = 3;
        final boolean cameraTile = picker.isShowCamera();
        final int tileSize = getResources().getDisplayMetrics().widthPixels / columns;
        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + (cameraTile ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return cameraTile && position == 0 ? null : images.get(position - (cameraTile ? 1 : 0));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String path = (String) getItem(position);
                if (path == null) {
                    TextView camera = new TextView(ImageGridActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setLayoutParams(new GridView.LayoutParams(tileSize, tileSize));
                    return camera;
                }
                ImageView tile = new ImageView(ImageGridActivity.this);
                tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tile.setLayoutParams(new GridView.LayoutParams(tileSize, tileSize));
                if (picker.getImageLoader() != null) picker.getImageLoader().displayImage(ImageGridActivity.this, path, tile, tileSize, tileSize);
                else tile.setImageBitmap(thumbnail(path, tileSize));
                tile.setAlpha(chosen.contains(path) ? 0.5f : 1f);
                return tile;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = (String) adapter.getItem(position);
            if (path == null) {
                takePhoto();
            } else if (!chosen.remove(path)) {
                chosen.add(path);
                if (chosen.size() >= picker.getSelectLimit()) finishWith(chosen);
            }
            showCount();
            adapter.notifyDataSetChanged();
        });
        screen.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        showCount();
        return screen;
    }

    /** The image at path, decoded at about the given size. */
    private static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, size));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void showCount() {
        done.setText(String.format(Locale.ROOT, "完成(%d/%d)", chosen.size(), picker.getSelectLimit()));
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        // No EXTRA_OUTPUT file is given, so by Android's rules the camera app returns only a small
        // thumbnail Bitmap in the "data" extra. ImagePicker has the photo written at full size to
        // a file.
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        // Any other result, a cancel or a missing extra, leaves photo null. The picker then stays
        // open, or closes with no result when the grid was never built because the screen was
        // opened with "TAKE".
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        File file = photo instanceof Bitmap ? save((Bitmap) photo, "photo_") : null;
        if (file != null) {
            ArrayList<String> taken = new ArrayList<>();
            taken.add(file.getPath());
            finishWith(taken);
        } else if (adapter == null) {
            finish();
        }
    }

    private void finishWith(List<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            String result = path;
            if (picker.isCrop()) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                File cut = bitmap == null ? null : save(cut(bitmap), "crop_");
                if (cut != null) result = cut.getPath();
            }
            items.add(new ImageItem(result));
        }
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }

    /** The middle of the image in the focus frame's proportions, scaled to the output size. */
    private Bitmap cut(Bitmap source) {
        // Unlike ImagePicker, which opens a crop screen where the user moves the focus frame, this
        // stub always takes the centred area. For example, a 4000×3000 image with a 280×280 frame
        // gives ratio 1; 4000/3000 > 1, so width becomes 3000, the cut starts at x = 500, and it
        // is scaled to 800×800.
        float ratio = (float) picker.getFocusWidth() / Math.max(1, picker.getFocusHeight());
        int width = source.getWidth(), height = source.getHeight();
        if ((float) width / height > ratio) width = Math.max(1, Math.round(height * ratio));
        else height = Math.max(1, Math.round(width / ratio));
        Bitmap middle = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        return Bitmap.createScaledBitmap(middle, Math.max(1, picker.getOutPutX()), Math.max(1, picker.getOutPutY()), true);
    }

    /** Writes the bitmap as a JPEG into the crop cache folder (or the app's cache); null on failure. */
    private File save(Bitmap bitmap, String prefix) {
        File folder = picker.getCropCacheFolder() != null ? picker.getCropCacheFolder() : getCacheDir();
        if (!folder.isDirectory() && !folder.mkdirs()) return null;
        // Names the file by the current time in milliseconds, so two saves in the same millisecond
        // write to the same file.
        File file = new File(folder, prefix + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
