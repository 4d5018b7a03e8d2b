/*
 * Binds the nine view fields of a SearchAdapter2.ViewHolderContent to views found by id under a
 * source view, and releases them again. The constructor fills each field with a required view of
 * the declared type. unbind nulls every field and may run only once: a second call throws
 * IllegalStateException.
 */
package com.pelvavex.youti.app.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.youti.app.R;

public class SearchAdapter2$ViewHolderContent_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the holder; unbind sets it to null, and that null is what marks the
     * bindings as cleared.
     */
    private SearchAdapter2.ViewHolderContent target;

    @UiThread
    public SearchAdapter2$ViewHolderContent_ViewBinding(SearchAdapter2.ViewHolderContent target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the id is missing under
        // source or the view has another type, so binding fails at construction instead of leaving
        // a null field.
        target.rlData = Utils.findRequiredViewAsType(source, R.id.rlData, "field 'rlData'", RelativeLayout.class);
        target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.ivAnswer, "field 'ivAnswer'", ImageView.class);
        target.paperTitle = Utils.findRequiredViewAsType(source, R.id.paperTitle, "field 'paperTitle'", TextView.class);
        target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvAnswerNum, "field 'tvAnswerNum'", TextView.class);
        target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tvQuestionNum, "field 'tvQuestionNum'", TextView.class);
        target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tvDifficulty, "field 'tvDifficulty'", TextView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tvFree, "field 'tvFree'", TextView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tvVip, "field 'tvVip'", TextView.class);
        target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tvStudent, "field 'tvStudent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAdapter2.ViewHolderContent target = this.target;
        // A repeated unbind lands here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a failure below still counts as unbound.
        this.target = null;

        target.rlData = null;
        target.ivAnswer = null;
        target.paperTitle = null;
        target.tvAnswerNum = null;
        target.tvQuestionNum = null;
        target.tvDifficulty = null;
        target.tvFree = null;
        target.tvVip = null;
        target.tvStudent = null;
    }
}
