/*
 * Backs a ListView of apps described by MoreApp.InfoBean entries, reusing row views through a
 * holder kept in each view's tag. Each row gets an icon loaded by Glide, its title, an "edition |
 * size" line and a description. Its download icon hands the entry's download address to an
 * ACTION_VIEW intent sent from the stored activity.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvavex.youti.app.activity.MoreAppActivity;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.MoreApp;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.List;

public class MoreAdapter extends BaseAdapter {
    private Activity activity;

    private List<MoreApp.InfoBean> infoBeans;

    /**
     * The list is kept by reference and must be non-null, since its toString is called here for
     * the log.
     */
    public MoreAdapter(MoreAppActivity moreAppActivity, List<MoreApp.InfoBean> more_apps) {
        activity = moreAppActivity;

        this.infoBeans = more_apps;
        LogUtil.e("infoBeans","==="+more_apps.toString());

    }

    @Override
    public int getCount() {
        return infoBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return infoBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final   MoreApp.InfoBean more_app = infoBeans.get(position);

        ViewHolder viewHoler;
        // On first use of a row view, inflate it and look up its children once, then cache them in
        // the tag so later reuses skip findViewById.
        if (convertView == null) {
            // With a null parent, the layout params of the XML root are not applied to the row.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_more_app,
                    null);
            viewHoler = new ViewHolder();
            viewHoler.appIv = (ImageView) convertView.findViewById(R.id.setting_moreapp_item_icon);
            viewHoler.appName = (TextView) convertView.findViewById(R.id.setting_moreapp_item_name);
            viewHoler.version = (TextView) convertView.findViewById(R.id.setting_moreapp_item_v);
            viewHoler.appInfo = (TextView) convertView.findViewById(R.id.setting_moreapp_item_infos);
            viewHoler.downIm = (ImageView) convertView.findViewById(R.id.setting_moreapp_item_download);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHolder) convertView.getTag();
        }
        // Glide ties this load to the activity's lifecycle, and ALL caches both the source and the
        // transformed image on disk.
        Glide.with(activity).load(more_app.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHoler.appIv);
        viewHoler.appName.setText(more_app.getTitle());
        viewHoler.version.setText(more_app.getEdition() + " | " + more_app.getSize());
        viewHoler.appInfo.setText(more_app.getContent());


        // Replaced on each call, so a recycled row downloads the entry it now shows.
        viewHoler.downIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                system_download_file(more_app.getDownload(), more_app.getTitle(), more_app.getContent());
            }
        });


        return convertView;
    }

    /**
     * Lets whichever app handles the URI open it; if none can, startActivity throws
     * ActivityNotFoundException, which nothing here catches.
     */
    public void system_download_file(String fileurl, String title, String content) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(fileurl);
        it.setData(content_url);
        activity.startActivity(it);
    }

    /**
     * Static, so it holds no adapter reference; one instance per inflated row, stored as that
     * row's tag.
     */
    static class ViewHolder {
        ImageView appIv;
        TextView appName;
        TextView version;
        TextView appInfo;
        ImageView downIm;

    }

}
