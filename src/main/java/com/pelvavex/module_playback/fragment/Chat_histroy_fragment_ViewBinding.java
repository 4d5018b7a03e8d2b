/*
 * Binds Chat_histroy_fragment's views, in the form ButterKnife's processor generates (the project
 * commits these classes; this one was missing): the chat list, and the unread-messages badge whose
 * click goes to onViewClicked.
 */
package com.pelvavex.module_playback.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_playback.R;

public class Chat_histroy_fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private Chat_histroy_fragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewUnread;

  public Chat_histroy_fragment_ViewBinding(final Chat_histroy_fragment target, View source) {
    this.target = target;

    View view;
    // These views are required: if the layout lacks the id, ButterKnife throws and names the field
    // in the message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_unread_message_num, "field 'tvUnreadMessageNum' and method 'onViewClicked'");
    target.tvUnreadMessageNum = Utils.castView(view, R.id.tv_unread_message_num, "field 'tvUnreadMessageNum'", TextView.class);
    viewUnread = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Chat_histroy_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvUnreadMessageNum = null;

    // Removing the listener drops the view's hold on the fragment, which the anonymous listener
    // references.
    viewUnread.setOnClickListener(null);
    viewUnread = null;
  }
}
