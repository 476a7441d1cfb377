/*
 * Runs OCR on captured pictures for a worksheet control and hands the outcome to the attached
 * view. Controls flagged as API-based skip the network call here, and the view is told to send an
 * event carrying the first upload. Other controls go through WorksheetViewData, which makes either
 * the older single-image call or the V2 multi-image call, depending on the private-deployment
 * version check. That stream is composed with RxUtil.commonWithDialog and bindToDestroyEvent
 * before it is subscribed.
 */
package com.lorbedor.presentation.ui.camera2.presenter;

import com.jaeger.library.L;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2PicListPreviewView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class Camera2PicListPreviewPresenter<T extends ICamera2PicListPreviewView> extends BasePresenter<T> implements ICamera2PicListPreviewPresenter {

    /**
     * Source of the OCR observables; set once at construction.
     */
    private final WorksheetViewData mWorkSheetViewData;
    public Camera2PicListPreviewPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }
    /**
     * mView must be attached before this is called, since both branches use it.
     */
    @Override
    public void startOcr(String worksheetId, String controlId, final ArrayList<String> imgPathList, ArrayList<AttachmentUploadInfo> qiNiuUploadInfo, final WorksheetTemplateControl currentControl) {
        // A null currentControl falls to the else branch. The API branch reads only the first
        // upload, so qiNiuUploadInfo must hold at least one entry or get(0) throws.
        if (currentControl != null && currentControl.isOcrApi()) {
            //增加一层api判断
            mView.sendOcrApiEvent(qiNiuUploadInfo.get(0));
        } else {
            //私有化并为低版本则适配之前的
            Observable<WorkSheetOcrOutData> workSheetOcrOutDataObservable;
            // The string "4.6.0" is passed as the version threshold to the private-deployment
            // check; when the check returns true, the older call is used.
            if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.6.0")) {
                // Only the first image path is sent on this path, so an empty imgPathList throws
                // here.
                workSheetOcrOutDataObservable = mWorkSheetViewData.getOcrControl(worksheetId, controlId, imgPathList.get(0));
            } else {
                // The V2 call takes the whole path list and the control, which may be null when
                // this branch is reached.
                workSheetOcrOutDataObservable = mWorkSheetViewData.getOcrControlV2(worksheetId, controlId, imgPathList, currentControl);
            }
            workSheetOcrOutDataObservable.compose(RxUtil.<WorkSheetOcrOutData>commonWithDialog(mView))
                    .compose(this.<WorkSheetOcrOutData>bindToDestroyEvent())
                    .subscribe(new Subscriber<WorkSheetOcrOutData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged with an empty message; the view is not
                            // called, so it receives no OCR result.
                            L.d("");
                        }

                        @Override
                        public void onNext(WorkSheetOcrOutData workSheetOcrOutData) {
                            // The upload list and control given to startOcr are passed back
                            // unchanged alongside the result.
                            mView.getOcrControlBack(workSheetOcrOutData, qiNiuUploadInfo, currentControl);
                        }
                    });
        }
    }
}
