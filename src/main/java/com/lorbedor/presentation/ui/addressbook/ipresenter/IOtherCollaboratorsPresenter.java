package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IOtherCollaboratorsPresenter extends IPresenter {

    void getOtherCollaborators(String projectId, boolean loadMore);
}
