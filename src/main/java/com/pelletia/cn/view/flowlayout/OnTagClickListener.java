/*
 * Callback that receives the parent FlowTagLayout, the tapped view and its position.
 */
package com.pelletia.cn.view.flowlayout;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
