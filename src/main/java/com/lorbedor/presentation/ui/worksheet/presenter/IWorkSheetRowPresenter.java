package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.presentation.ui.base.IPresenter;
import rx.Observable;

/**
 * Presenter contract implemented by impl.WorkSheetRowPresenter.
 */
public interface IWorkSheetRowPresenter extends IPresenter {
    boolean canDeleteComment(Discussion discussion);

    void getUserRootExist(String nodeId);

    Observable<Boolean> deleteComment(Discussion discussion);

    void setSourceId(String sourceId);
}
