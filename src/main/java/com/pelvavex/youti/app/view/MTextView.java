/*
 * The TextView of question, option, material and analysis text. setMText shows text that may carry
 * spans (the question's pictures as ImageSpans, with click spans to enlarge them) and keeps it as a
 * SpannableString, so the pictures draw inside the text where their placeholders were.
 */
package com.pelvavex.youti.app.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图文混排的TextView
 */
public class MTextView extends AppCompatTextView {

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置文字，null 显示为空
     */
    public void setMText(CharSequence text) {
        setText(text == null ? "" : new SpannableString(text), BufferType.SPANNABLE);
    }
}
