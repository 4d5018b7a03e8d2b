/*
 * Helpers for emoji input and display. initRecyclerView fills an 8-column grid with the emoji list
 * plus a trailing delete cell and wires taps to insert into or delete from an EditText.
 * SpannableStringBuilderSetSpan attaches an animated APNG span to a range of a
 * SpannableStringBuilder. The animation frames are listed from an asset directory, and the
 * drawable asks the target TextView to redraw whenever a frame changes.
 */
package com.pelvavex.message.view.emoji;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.message.utils.ExpressionUtil;
import com.pelvavex.message.view.apang.AnimatedApngDrawable;
import com.pelvavex.message.view.apang.AnimatedImageSpan;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Des:表情展示的RecyclerView
 */

public class EmojiRecyclerview {


    /**
     *  初始化表情base
     */
    public static void initRecyclerView(final Context context, RecyclerView gv, final EditText chartEt) {
        gv.setLayoutManager(new GridLayoutManager(context, 8));

        // Copied into a new list so the extra delete cell is added only to the adapter's list, not
        // to the one EmojiDataHelper returns.
        List<EmojiDataHelper.EmojiBean> list = new LinkedList<>();
        list.addAll(EmojiDataHelper.getEmojibeenlist(context));
        list.add(new EmojiDataHelper.EmojiBean()); //末尾添加一个 “删除”图标
        EmojiAdapter emojiAdapter = new EmojiAdapter(context,list);
        gv.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new EmojiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(EmojiDataHelper.EmojiBean bean, int position) {
                try {
                    // Lookup is by position in EmojiDataHelper's list, not by the tapped bean. For
                    // the trailing delete cell the position equals that list's size, e.g. 20
                    // emojis put it at index 20, so get throws and the catch below performs the
                    // delete. An entry whose File contains _del deletes as well.
                    if (!EmojiDataHelper.getEmojibeenlist(context).get(position).File.contains("_del")) {
                        ExpressionUtil.insert(chartEt, ExpressionUtil.getFace(context,EmojiDataHelper.getEmojibeenlist(context).get(position)) );
                    } else {
                        ExpressionUtil.delete(chartEt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ExpressionUtil.delete(chartEt);
                }
            }
        });
    }

    public static  void SpannableStringBuilderSetSpan(final Context context,SpannableStringBuilder temp,int start, String temp_str, String dir, final TextView studentData){
        AssetManager assetManager = context.getResources().getAssets();
        String[] apngFileList = null;//列出指定目录下的apng文件
        try {
            // If listing fails, the array stays null and is passed on unchanged.
            apngFileList = assetManager.list(dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AnimatedApngDrawable animatedDrawable = new AnimatedApngDrawable(context,dir, apngFileList, new AnimatedApngDrawable.UpdateListener() {
            @Override
            public void update() {
                // postInvalidate lets frame updates arrive from any thread.
                studentData.postInvalidate();
            }
        });
        AnimatedImageSpan animatedImageSpan = new AnimatedImageSpan(animatedDrawable);
        // The span covers start up to start plus the matched text's length; INCLUSIVE_EXCLUSIVE
        // widens it for text inserted at its start but not at its end.
        temp.setSpan(animatedImageSpan, start, start + temp_str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }
}
