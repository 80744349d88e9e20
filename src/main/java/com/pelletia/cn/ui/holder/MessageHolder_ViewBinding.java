/*
 * Ties the five views of a message row to MessageHolder's fields through required lookups in the
 * given root view. unbind sets them back to null so the holder stops referencing that layout. A
 * lookup throws when an id is missing or the view has an unexpected type.
 */
package com.pelletia.cn.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class MessageHolder_ViewBinding implements Unbinder {
  private MessageHolder target;

  @UiThread
  public MessageHolder_ViewBinding(MessageHolder target, View source) {
    this.target = target;

    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'messageLayout'", LinearLayout.class);
    target.messageReadImg = Utils.findRequiredViewAsType(source, R.id.img_message_read, "field 'messageReadImg'", ImageView.class);
    target.messageTitleTxt = Utils.findRequiredViewAsType(source, R.id.txt_message_title, "field 'messageTitleTxt'", TextView.class);
    target.messageIntroTxt = Utils.findRequiredViewAsType(source, R.id.txt_message_intro, "field 'messageIntroTxt'", TextView.class);
    target.messageDateTxt = Utils.findRequiredViewAsType(source, R.id.txt_message_date, "field 'messageDateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHolder target = this.target;
    // A second unbind throws here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields match the constructor's fields one for one, so a newly bound view must be
    // added in both places.
    target.messageLayout = null;
    target.messageReadImg = null;
    target.messageTitleTxt = null;
    target.messageIntroTxt = null;
    target.messageDateTxt = null;
  }
}
