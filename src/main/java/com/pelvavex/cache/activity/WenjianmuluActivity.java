/*
 * Shows the entries of one directory on the device as a list and lets the user walk down into
 * subfolders or open a file in another app. The start path arrives as an Intent extra set by
 * ActionStart. onCreate lists that directory once. The item click listener then refills the same
 * list in place and moves the shared filepath field whenever a folder is tapped. filepath, the
 * wenjianmulu names and the adapter's own path must stay in step, because every click rebuilds a
 * full path from filepath plus the tapped name.
 */
package com.pelvavex.cache.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavex.cache.R;
import com.pelvavex.cache.adapter.FileCatalogAdapter;
import com.pelvavex.cache.utils.OpenMaterialTools;
import com.pelvavex.cache.widget.ToastUtil;
import com.pelvavex.youti.app.utils.WrapContentLinearLayoutManager;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;

public class WenjianmuluActivity extends BaseActivity {


    @BindView(2218)
    ImageView iv_back;
    @BindView(2269)
    RecyclerView wenjianmul_recyclerview;

    @BindView(2152)
    TextView mHeadTitle;
    /**
     * Holds bare entry names from File.list, not full paths. The adapter gets this same list
     * object, so clearing and refilling it, then calling notifyDataSetChanged, is how the view
     * refreshes.
     */
    ArrayList<String> wenjianmulu = new ArrayList<>();
    /**
     * Current directory: first the raw extra, then its absolute form once it is found to exist,
     * then each folder the user taps into.
     */
    private String filepath;

    /**
     * 这个页面传值
     */
    public static void ActionStart(Context context, String filepath) {
        Intent intent = new Intent();
        intent.setClass(context, WenjianmuluActivity.class);
        Bundle bundle = new Bundle();
        // The key "filepath" must match the one read in onCreate.
        bundle.putString("filepath",filepath);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_cache_activity_wenjianmulu);
        ButterKnife.bind(this);
        // getExtras must not be null here, so this screen has to be started through ActionStart.
        filepath =getIntent().getExtras().getString("filepath");
        File file = new File(filepath);
        // The title is set even when the path does not exist; in that case the list simply stays
        // empty.
        mHeadTitle.setText(file.getName());
        if(file.exists()){
            filepath = file.getAbsolutePath();

            String [] path=file.list();
            if (path != null) for (String s : path) {
                wenjianmulu.add(s);
            }
        }

        wenjianmul_recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));

        FileCatalogAdapter catalogAdapter = new FileCatalogAdapter(this , wenjianmulu,filepath);


        wenjianmul_recyclerview.setAdapter(catalogAdapter);

        catalogAdapter.setOnItemClickListener(( view,  position) -> {
            // For example, with filepath /sdcard/a and a tapped name b, the entry checked is
            // /sdcard/a/b.
            File filetexy = new File(filepath+"/"+wenjianmulu.get(position));
            if(filetexy.isDirectory()){
                filepath = filetexy.getAbsolutePath();
                // The adapter keeps its own copy of the directory, so it is updated before the
                // list is refilled and redrawn.
                catalogAdapter.resetFilePath(filepath);
                wenjianmulu.clear();
                String [] filepaths=  filetexy.list();
                if (filepaths != null) for (String s : filepaths) {
                    wenjianmulu.add(s);
                }
                mHeadTitle.setText(filetexy.getName());
                catalogAdapter.notifyDataSetChanged();
            }else{
                try {
                    // Anything that is not a directory is handed to OpenMaterialTools for an
                    // Intent. Any exception from building or starting it, such as no app being
                    // able to handle the file, shows a toast instead of crashing.
                    Intent intent = OpenMaterialTools.openFile(filepath+"/"+wenjianmulu.get(position));
                    startActivity(intent);
                }catch(Exception e){
                    new ToastUtil("请安装相关软件");
                }

            }

        });
    }

    /**
     * 退出当前界面
     */
    @OnClick(2218)
    public void onViewClicked(View view) {
        // Back closes the whole screen and does not step up to the parent folder.
        switch (view.getId()) {
            case R.id.iv_head_back:

                finish();

                break;

        }
    }
    /**
     * Layout and data setup happen in onCreate, so these base hooks stay empty.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }
}
