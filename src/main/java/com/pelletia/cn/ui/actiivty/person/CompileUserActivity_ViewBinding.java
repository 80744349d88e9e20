/*
 * Binds CompileUserActivity's top text, title, round avatar image and nickname text, and routes
 * taps on the top text, back image, avatar layout and nickname layout to onClick(View). The top
 * text is bound first because it serves as both a field and a click source, so it is looked up
 * once and cast. The other clickable views only get listeners and are stored for unbind. unbind
 * runs once and removes all four listeners.
 */
package com.pelletia.cn.ui.actiivty.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;
import com.pelletia.cn.view.RoundImageView;

public class CompileUserActivity_ViewBinding implements Unbinder {
  private CompileUserActivity target;

  private View viewTxtTopText;

  private View viewImgTopBack;

  private View viewLayoutCompileAvatar;

  private View viewLayoutCompileNickname;

  @UiThread
  public CompileUserActivity_ViewBinding(CompileUserActivity target) {
    // The decor view is searched, so setContentView must come first; a missing id throws with the
    // quoted name.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompileUserActivity_ViewBinding(final CompileUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_top_text, "field 'text' and method 'onClick'");
    // castView throws unless txt_top_text is a TextView, which keeps the text field and its
    // listener on the same view.
    target.text = Utils.castView(view, R.id.txt_top_text, "field 'text'", TextView.class);
    viewTxtTopText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view and must distinguish the four sources by its id. Repeat
        // taps before the first is handled are ignored.
        target.onClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_top_title, "field 'titleTxt'", TextView.class);
    // Throws if img_compile_avatar is not a RoundImageView.
    target.compileAvatarImg = Utils.findRequiredViewAsType(source, R.id.img_compile_avatar, "field 'compileAvatarImg'", RoundImageView.class);
    // The id is spelled txt_compile_niakname and must match the layout as written.
    target.compileNicknameTxt = Utils.findRequiredViewAsType(source, R.id.txt_compile_niakname, "field 'compileNicknameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onClick'");
    viewImgTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar and nickname layouts are the tap targets; the image and text they contain are the
    // fields bound above.
    view = Utils.findRequiredView(source, R.id.layout_compile_avatar, "method 'onClick'");
    viewLayoutCompileAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_compile_nickname, "method 'onClick'");
    viewLayoutCompileNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompileUserActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.titleTxt = null;
    target.compileAvatarImg = null;
    target.compileNicknameTxt = null;

    // Removing the listeners drops the activity they captured in the constructor.
    viewTxtTopText.setOnClickListener(null);
    viewTxtTopText = null;
    viewImgTopBack.setOnClickListener(null);
    viewImgTopBack = null;
    viewLayoutCompileAvatar.setOnClickListener(null);
    viewLayoutCompileAvatar = null;
    viewLayoutCompileNickname.setOnClickListener(null);
    viewLayoutCompileNickname = null;
  }
}
