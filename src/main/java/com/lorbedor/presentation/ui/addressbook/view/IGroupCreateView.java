package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IGroupCreateView extends IBaseView {

    void chooseAvatar();

    void chooseCompany();

    void finishCreate();

    void createSuccess(GroupDetail groupDetail);

    void updateEditInfo(Group group);

    void editGroupResult(Boolean result);

    void uploadAvatarFinished(QiNiuUploadInfo info);

    void onCompanyChoose(ChooseCompanyEvent event);

    void onImageSelectResult(ImageSelectResultEvent event);

    void setDefaultCompany(Company company);
}
