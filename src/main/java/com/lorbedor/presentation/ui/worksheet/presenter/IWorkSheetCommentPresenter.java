package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.presentation.ui.base.IPresenter;
import rx.Observable;

/**
 * Presenter contract implemented by impl.WorkSheetCommentPresenter.
 */
public interface IWorkSheetCommentPresenter extends IPresenter {
    Observable<Boolean> deleteComment(Discussion discussion);

    boolean canDeleteComment(Discussion discussion);

    void getUserRootExist(String mNewId);

    void setSourceId(String sourceId);
}
