/*
 * Generated ButterKnife binding for ShortAnswerFragment. The constructor looks up each view by id
 * in the inflated layout, assigns it to the fragment's fields and sends clicks on the open/close
 * row to onClick. unbind later clears those references and removes that listener.
 */
package com.pelvavex.youti.app.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.view.MTextView;

public class ShortAnswerFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses it to detect a second unbind.
     */
    private ShortAnswerFragment target;

    /**
     * Kept so unbind can remove the click listener attached here.
     */
    private View view2131493240;

    @UiThread
    public ShortAnswerFragment_ViewBinding(final ShortAnswerFragment target, View source) {
        this.target = target;

        // The findRequiredView calls throw when an id is absent from the layout, so every listed
        // view must exist in it.
        target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
        target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
        target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
        target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
        target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
        target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
        view2131493240 = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap toggles the
        // material only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortAnswerFragment target = this.target;
        // A second unbind throws, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMaterial = null;
        target.rlMaterial = null;
        target.viewMaterialLine = null;
        target.tvMaterial = null;
        target.llMaterialContent = null;
        target.tvQuestionTitle = null;
        target.tvOpenCloseMaterial = null;
        target.etDescribe = null;
        target.llRoot = null;

        view2131493240.setOnClickListener(null);
        view2131493240 = null;
    }
}
