package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What the select at member view asks of its presenter.
 */
public interface ISelectAtMemberPresenter extends IPresenter {
    void getMembers(int businessKey, String businessId);
}
