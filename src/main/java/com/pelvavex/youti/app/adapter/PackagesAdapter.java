/*
 * Feeds a ListView with course rows taken from one of two lists. When packages is non-null, it
 * drives the count, the items and the rows, and courses is ignored. Otherwise courses is used, and
 * with both lists null the list is empty. getView reuses convertView when given and reads image,
 * title, validity and monthly from the chosen bean. It then loads the image with a rounded
 * transform of radius 4 and a placeholder, and picks the validity text.
 */
package com.pelvavex.youti.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.OrderCourseListBean;
import com.pelvavex.youti.app.bean.OrderCourses;
import com.pelvavex.youti.app.utils.DateUtils;
import com.pelvavex.youti.app.utils.GlideRoundTransform;

import java.util.List;

/**
 * The courses of a course order: the members of a package when packages is given, else the
 * order's courses; each row shows the cover, the title and the validity.
 */
public class PackagesAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<OrderCourseListBean> packages;
    private List<OrderCourses> courses;

    public PackagesAdapter(Activity activity, List<OrderCourseListBean> packages, List<OrderCourses> courses) {
        mActivity = activity;
        this.packages = packages;
        this.courses = courses;
    }

    @Override
    public int getCount() {
        // A non-null but empty packages list gives 0 rows even when courses has items.
        return packages != null ? packages.size() : courses == null ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        // getCount returns 0 when both lists are null, so this is only reached when one list is
        // present.
        return packages != null ? packages.get(position) : courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when the ListView has none to recycle. Every view of a
            // recycled row is overwritten below.
            convertView = View.inflate(mActivity, R.layout.item_order_package, null);
        }
        String image, title, validity, monthly;
        if (packages != null) {
            OrderCourseListBean bean = packages.get(position);
            image = bean.getImage();
            title = bean.getCourse_title();
            validity = bean.getCourse_validity();
            monthly = bean.getCourse_monthly();
        } else {
            OrderCourses bean = courses.get(position);
            image = bean.getImage();
            title = bean.getCourse_title();
            validity = bean.getCourse_validity();
            monthly = bean.getCourse_monthly();
        }
        Glide.with(mActivity).load(image).transform(new GlideRoundTransform(mActivity, 4))
                .placeholder(R.drawable.shape_home_index_banner_default).into((ImageView) convertView.findViewById(R.id.courseImg));
        ((TextView) convertView.findViewById(R.id.courseTitle)).setText(title);
        TextView courseValidate = convertView.findViewById(R.id.courseValidate);
        // validity is shown as an end date unless it is empty or "0". In that case the row shows a
        // length in days from monthly instead, e.g. monthly "30" gives 有效期: 30天.
        if (!TextUtils.isEmpty(validity) && !"0".equals(validity)) {
            courseValidate.setText("有效期至: " + DateUtils.changeTimeFormat(validity));
        } else {
            courseValidate.setText("有效期: " + monthly + "天");
        }
        return convertView;
    }
}
