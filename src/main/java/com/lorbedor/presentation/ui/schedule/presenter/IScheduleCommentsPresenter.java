package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * What the schedule comments view asks of its presenter.
 */
public interface IScheduleCommentsPresenter extends IPresenter {
    boolean canDeleteComment(DiscussionVM discussionVM);

    void getScheduleComments(String sourceId, String lastReplyId, boolean waitingDialog, boolean requireFullData);

    void refreshData(String sourceId, String lastReplyId, boolean waitingDialog, boolean requireFullData);

    void removeComment(String sourceId, int position);

    void getUserRootExist(String sourceId);

    List<DiscussionVM> getComments();

    boolean getHasMore();

    void setSourceId(String id);
}
