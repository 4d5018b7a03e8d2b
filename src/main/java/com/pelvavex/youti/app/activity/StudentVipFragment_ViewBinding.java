// Generated code from Butter Knife, as its annotation processor writes it for StudentVipFragment
// (the build runs no annotation processor).
package com.pelvavex.youti.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds three views of StudentVipFragment. The constructor fills the fragment's fields, and unbind
 * clears them again.
 */
public class StudentVipFragment_ViewBinding implements Unbinder {
  private StudentVipFragment target;

  public StudentVipFragment_ViewBinding(StudentVipFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the quoted field if the id is
    // absent from source or the view is of another class.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentVipFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.lv = null;
    target.refresh = null;
    target.llNoData = null;
  }
}
