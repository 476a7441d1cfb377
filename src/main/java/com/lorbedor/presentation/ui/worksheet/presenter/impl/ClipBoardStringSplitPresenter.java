/*
 * Requests a token through WorksheetViewData.getBaiduToken with three fixed string arguments. It
 * only writes the response to the debug log; no view method is called with the result. The stream
 * goes through RxUtil.common with mView and is bound to the destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IClipBoardStringSplitView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class ClipBoardStringSplitPresenter<T extends IClipBoardStringSplitView> extends BasePresenter<T> implements IClipBoardStringSplitPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public ClipBoardStringSplitPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getBaiduToken() {
        // The endpoint and both key arguments are string constants written into this call, so
        // changing them means editing it here.
        mWorkSheetViewData.getBaiduToken("https://aip.baidubce.com/oauth/2.0/token","YOUR_BAIDU_API_KEY","YOUR_BAIDU_SECRET_KEY")
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged with an empty message; the error itself is not
                        // recorded.
                        L.d("");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The string concatenation logs String.valueOf(responseBody), which is its
                        // toString(). The body stream is not read, and a null logs "null".
                        L.d(""+responseBody);
                    }
                });
    }
}
