/*
 * Contract for a helper that swaps a host view for other layouts: the controller calls inflate,
 * then showLayout, and later restoreView.
 */
package com.pelletia.cn.loading;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {

    View getCurrentLayout();

    Context getContext();

    View getView();

    void restoreView();

    void showLayout(View view);

    View inflate(int layoutId);

}
