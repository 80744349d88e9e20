/*
 * Binds SearchActivity's result list and search input, and sends taps on the back image and the
 * search text to onClick(View). The two clickable views are stored only so unbind can remove their
 * listeners. unbind clears both fields and both listeners, and a second call throws.
 */
package com.pelletia.cn.ui.actiivty.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelletia.cn.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewImgSearchBack;

  private View viewTxtSearch;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is searched, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchList = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'searchList'", RecyclerView.class);
    // The field keeps its spelling serachEdt; the activity must declare a field with exactly this
    // name.
    target.serachEdt = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'serachEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search_back, "method 'onClick'");
    viewImgSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners hand over the tapped view, so onClick tells back and search apart by id;
        // repeat taps before the first is handled are dropped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'onClick'");
    viewTxtSearch = view;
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
    SearchActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchList = null;
    target.serachEdt = null;

    // Detaching both listeners releases the captured activity from the views.
    viewImgSearchBack.setOnClickListener(null);
    viewImgSearchBack = null;
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
  }
}
