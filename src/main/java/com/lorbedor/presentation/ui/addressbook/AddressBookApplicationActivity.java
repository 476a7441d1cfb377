/*
 * Shows nine feature rows and opens a separate screen for whichever row is tapped. The view binder
 * fills the row fields, the Dagger component injects the presenter, and setView sets the examine
 * row's visibility and wires a click stream for each row. initData asks the presenter for
 * settings, and renderAppSetting can then hide the post, task, schedule and knowledge rows based
 * on flags in the AppSetting. The isHrVisiable launch extra affects only the examine row.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookApplicationPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookApplicationView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.itemlayout.ItemLayoutSingleLine;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

import rx.functions.Action1;

public class AddressBookApplicationActivity extends BaseActivityV2 implements IAddressBookApplicationView {

    /**
     * Parser.into fills this from the launch extras, and only when the key is present; otherwise
     * it keeps its default of false, which keeps the examine row hidden.
     */
    @Arg
    boolean isHrVisiable;

    /**
     * The generated members injector sets this from its provider, and bindPresenter hands the same
     * instance to the base activity.
     */
    @Inject
    IAddressBookApplicationPresenter mPresenter;

    @BindView(R.id.il_system)
    ItemLayoutSingleLine mIlSystem;
    @BindView(R.id.il_post)
    ItemLayoutSingleLine mIlPost;
    @BindView(R.id.il_task)
    ItemLayoutSingleLine mIlTask;
    @BindView(R.id.il_schedule)
    ItemLayoutSingleLine mIlSchedule;
    @BindView(R.id.il_knowledge)
    ItemLayoutSingleLine mIlKnowledge;
    @BindView(R.id.il_file_transfer)
    ItemLayoutSingleLine mIlFileTransfer;
    @BindView(R.id.il_file_examine)
    ItemLayoutSingleLine mIlExamine;
    @BindView(R.id.il_file_worksheet)
    ItemLayoutSingleLine mIlWorksheet;
    @BindView(R.id.il_file_workflow)
    ItemLayoutSingleLine mIlWorkflow;

    @Override
    protected void initInjector() {
        // mPresenter stays null until this runs, so initData and bindPresenter depend on this
        // injection having happened first.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected void setView() {
        // The examine row can appear only in the LorbeDor build and only when isHrVisiable is true;
        // every other build always hides it.
        if (OemTypeEnumBiz.isLorbeDor()) {
            // For example, with isHrVisiable false the row becomes GONE, which removes it from the
            // layout instead of leaving empty space as INVISIBLE would.
            mIlExamine.setVisibility(isHrVisiable ? View.VISIBLE : View.GONE);
        } else {
            mIlExamine.setVisibility(View.GONE);
        }

        //标题
        setTitle(R.string.more_feature);

        // Each row's clicks become a stream, and each tap starts that row's screen with no extras,
        // using this activity as the context.
        RxViewUtil.clicks(mIlSystem)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.messageSystemActivity().start(AddressBookApplicationActivity.this);
                    }
                });

        RxViewUtil.clicks(mIlPost)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.messagePostActivity().start(AddressBookApplicationActivity.this);
                    }
                });

        RxViewUtil.clicks(mIlTask)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.messageTaskActivity().start(AddressBookApplicationActivity.this);
                    }
                });

        RxViewUtil.clicks(mIlSchedule)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.messageScheduleActivity().start(AddressBookApplicationActivity.this);
                    }
                });

        RxViewUtil.clicks(mIlKnowledge)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.messageKCActivity().start(AddressBookApplicationActivity.this);
                    }
                });

        RxViewUtil.clicks(mIlFileTransfer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.fileTransferDetailActivity().start(AddressBookApplicationActivity.this);
                    }
                });
        // The examine row is subscribed even when hidden; a GONE view receives no taps, so its
        // visibility alone decides whether this screen can be reached.
        RxViewUtil.clicks(mIlExamine)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.messageExamineActivity().start(AddressBookApplicationActivity.this);
                    }
                });
        RxViewUtil.clicks(mIlWorksheet)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.messageWorksheetActivity().start(AddressBookApplicationActivity.this);
                    }
                });
        RxViewUtil.clicks(mIlWorkflow)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.messageWorkflowActivity().start(AddressBookApplicationActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {
        // The result is not returned here; the rows change only when renderAppSetting is called
        // with a setting.
        mPresenter.getSetting();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addressbook_application;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
        // A null setting changes nothing, so all four rows keep whatever visibility they already
        // had.
        if (appSetting != null) {
            // Each disabled flag maps directly to visibility; for example, isPostDisabled true
            // gives GONE and false gives VISIBLE. The system, file transfer, examine, worksheet
            // and workflow rows are not touched here.
            mIlPost.setVisibility(appSetting.isPostDisabled() ? View.GONE : View.VISIBLE);
            mIlTask.setVisibility(appSetting.isTaskDisabled() ? View.GONE : View.VISIBLE);
            mIlSchedule.setVisibility(appSetting.isScheduleDisabled() ? View.GONE : View.VISIBLE);
            mIlKnowledge.setVisibility(appSetting.isKnowledgeDisabled() ? View.GONE : View.VISIBLE);
        }
    }
}
