// Generated code from Butter Knife, as its annotation processor writes it for
// CoursePackageAdapter.ViewHolder (the build runs no annotation processor).
package com.pelvavex.course_details.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.course_details.R;
import com.pelvavex.message.view.RoundImageView;

/**
 * Looks up the views of one CoursePackageAdapter.ViewHolder in its item view and writes them into
 * the holder's fields, then clears them again on unbind.
 */
public class CoursePackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoursePackageAdapter.ViewHolder target;

  @UiThread
  public CoursePackageAdapter$ViewHolder_ViewBinding(CoursePackageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the message names the field it was meant for.
    target.kechengtupian = Utils.findRequiredViewAsType(source, R.id.kechengtupian, "field 'kechengtupian'", RoundImageView.class);
    target.ziliaolistItemName = Utils.findRequiredViewAsType(source, R.id.ziliao_list_item_name, "field 'ziliaolistItemName'", TextView.class);
    target.relatedKeshiRenshu = Utils.findRequiredViewAsType(source, R.id.relatedKeshiRenshu, "field 'relatedKeshiRenshu'", TextView.class);
    target.kechengjiage = Utils.findRequiredViewAsType(source, R.id.kechengjiage, "field 'kechengjiage'", TextView.class);
    target.priceTypeTv = Utils.findRequiredViewAsType(source, R.id.price_type_tv, "field 'priceTypeTv'", TextView.class);
    target.spikeText = Utils.findRequiredViewAsType(source, R.id.spike_text, "field 'spikeText'", TextView.class);
    target.spikeLayout = Utils.findRequiredViewAsType(source, R.id.spikeLayout, "field 'spikeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageAdapter.ViewHolder target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, then each view field is nulled, so the holder no longer keeps
    // its views.
    this.target = null;

    target.kechengtupian = null;
    target.ziliaolistItemName = null;
    target.relatedKeshiRenshu = null;
    target.kechengjiage = null;
    target.priceTypeTv = null;
    target.spikeText = null;
    target.spikeLayout = null;
  }
}
