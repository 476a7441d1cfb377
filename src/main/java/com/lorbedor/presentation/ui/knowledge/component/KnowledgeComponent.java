package com.lorbedor.presentation.ui.knowledge.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;

import dagger.Component;

/**
 * Injects the knowledge screens, fragments and services with the presenters of KnowledgeModule.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {KnowledgeModule.class, ViewDataModule.class})
public interface KnowledgeComponent {
    void inject(KnowledgeSettingActivity target);

    void inject(NodeDetailActivity target);

    void inject(CreateShareFolderActivity target);

    void inject(EditShareFolderActivity target);

    void inject(SelectFolderActivity target);

    void inject(SelectFileActivity target);

    void inject(SelectFolderFragment target);

    void inject(SelectFileFragment target);

    void inject(DownloadUploadService target);

    void inject(DownloadedFragment target);

    void inject(UploadedFragment target);

    void inject(LoadingFragment target);

    void inject(KnowledgeActivity target);

    void inject(KCRecentUsedFileFragment target);

    void inject(KnowledgeCenterFragment target);

    void inject(FolderMemberActivity target);

    void inject(NodeListActivity target);

    void inject(SaveLinkActivity target);

    void inject(SelectFileV4Fragment target);

    void inject(MultipleFileSelectFragment target);

    void inject(WorkSheetAttachmentUploadService target);
}
