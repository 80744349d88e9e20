/*
 * Holds paging state for an evaluation list: reqEvaluateData resets the page to 1 and reqMoreData
 * advances it, and both pass the page to the private reqData.
 */
package com.pelletia.cn.presenter;

import com.pelletia.cn.base.BasePresenter;
import com.pelletia.cn.view.IEvaluateView;

public class EvaluatePresenter extends BasePresenter<IEvaluateView> {

    /**
     * Current page; it is reset to 1 on a fresh load.
     */
    private int pageNo;
    private boolean isMore = false;

    public EvaluatePresenter(IEvaluateView mvpView) {
        super(mvpView);
    }

    public void reqEvaluateData() {
        pageNo = 1;
        reqData(pageNo);
    }


    private void reqData(int pageNo) {
    }

    public boolean isMore() {
        return isMore;
    }

    public void reqMoreData() {
        pageNo++;
        reqData(pageNo);
    }
}
