package com.pelvavex.module_playback.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavex.module_playback.bean.IMDataBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a replay chat message into what the chat list shows: "nickname: content", the name coloured
 * by role (student "4" blue, teacher "5"/"6" orange), and each emoji written as [name] replaced by
 * the picture assets/emoji/name.png at the text's size (an unknown name stays as text). Picture
 * messages carry the picture's address in content.
 */
public class ConvertEmojieViewUtil {

    private static final Pattern EMOJI = Pattern.compile("\\[([^\\[\\]]+)]");

    /**
     * @param orientation "portrait" for the chat beside the video (dark text), else over the video
     *                    in landscape (white text)
     */
    public static CharSequence convert(IMDataBean.CmdBean bean, TextView textView, String orientation) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        String name = bean.getNickname() + ": ";
        text.append(name);
        int nameColor = "4".equals(bean.getRole()) ? 0xFF4DB8FF : 0xFFFF944C;
        text.setSpan(new ForegroundColorSpan(nameColor), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String content = bean.getContent() == null ? "" : bean.getContent();
        int start = text.length();
        text.append(content);
        int contentColor = "portrait".equals(orientation) ? 0xFF333333 : Color.WHITE;
        text.setSpan(new ForegroundColorSpan(contentColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Context context = textView.getContext();
        int size = (int) textView.getTextSize();
        Matcher m = EMOJI.matcher(content);
        while (m.find()) {
            try (InputStream in = context.getAssets().open("emoji/" + m.group(1) + ".png")) {
                BitmapDrawable emoji = new BitmapDrawable(context.getResources(), in);
                emoji.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(emoji), start + m.start(), start + m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IOException notAnEmoji) {
                // no picture of that name: the text stays
            }
        }
        return text;
    }

    /** Shows the picture of a picture message. */
    public static void convertImageview(Context context, String content, ImageView img) {
        Glide.with(context).load(content).into(img);
    }
}
