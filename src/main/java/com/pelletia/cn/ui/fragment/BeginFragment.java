/*
 * Fragment that inflates the person layout and runs no further setup logic.
 */
package com.pelletia.cn.ui.fragment;

import com.pelletia.cn.R;
import com.pelletia.cn.base.BaseFragment;

/**
 * 测试
 */

public class BeginFragment extends BaseFragment {

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_person;
    }

    @Override
    protected void processLogic() {

    }
}
