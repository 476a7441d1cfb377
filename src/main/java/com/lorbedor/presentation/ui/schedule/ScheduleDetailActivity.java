package com.lorbedor.presentation.ui.schedule;

import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDetailView;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;
import android.content.Intent;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import java.util.ArrayList;

/**
 * One schedule: time, place, description, members, files, category and reminder, with edit,
 * delete, leave and share in the menu and accept / refuse for an open invitation. The schedule
 * is scheduleDetailVM or the one with scheduleId (recurTime picks the occurrence); clazz and id
 * tag the events it posts.
 */
public class ScheduleDetailActivity extends BaseActivityV2 implements IScheduleDetailView {

    @Inject
    IScheduleDetailPresenter mScheduleDetailPresenter;

    ScheduleDetailVM scheduleDetailVM;

    String scheduleId;

    String recurTime;

    Class clazz;

    String id;

    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvAddress;
    private TextView mTvDescription;
    private TextView mTvMembers;
    private TextView mTvFiles;
    private TextView mTvCategory;
    private TextView mTvRemind;
    private TextView mTvPrivate;
    private TextView mTvCommentCount;
    private View mLlInvitation;
    private View mContent;
    private TextView mTvEmpty;

    private boolean mPageEnabled = true;
    private boolean mScheduleShown;

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        mScheduleDetailPresenter.init(scheduleDetailVM, scheduleId, recurTime, clazz, id);
        return mScheduleDetailPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_detail;
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_detail);
        mContent = findViewById(R.id.sv_schedule_detail);
        mTvEmpty = (TextView) findViewById(R.id.tv_schedule_detail_empty);
        mTvTitle = (TextView) findViewById(R.id.tv_schedule_detail_title);
        mTvTime = (TextView) findViewById(R.id.tv_schedule_detail_time);
        mTvAddress = (TextView) findViewById(R.id.tv_schedule_detail_address);
        mTvDescription = (TextView) findViewById(R.id.tv_schedule_detail_description);
        mTvMembers = (TextView) findViewById(R.id.tv_schedule_detail_members);
        mTvFiles = (TextView) findViewById(R.id.tv_schedule_detail_files);
        mTvCategory = (TextView) findViewById(R.id.tv_schedule_detail_category);
        mTvRemind = (TextView) findViewById(R.id.tv_schedule_detail_remind);
        mTvPrivate = (TextView) findViewById(R.id.tv_schedule_detail_private);
        mTvCommentCount = (TextView) findViewById(R.id.tv_schedule_detail_comment_count);
        mLlInvitation = findViewById(R.id.ll_schedule_detail_invitation);

        mTvMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleDetailPresenter.gotoScheduleMembersPage();
            }
        });
        mTvFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleDetailPresenter.gotoScheduleFilesPage();
            }
        });
        findViewById(R.id.btn_schedule_detail_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleDetailPresenter.acceptInvitation();
            }
        });
        findViewById(R.id.btn_schedule_detail_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScheduleDetailPresenter.rejectInvitation(null);
            }
        });
    }

    @Override
    protected void initData() {
        mScheduleDetailPresenter.loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_detail, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean owner = mScheduleShown && mScheduleDetailPresenter.isOwnerOfTheSchedule();
        boolean member = mScheduleDetailPresenter.isMemberOfTheSchedule();
        menu.findItem(R.id.menu_schedule_detail_edit).setVisible(mPageEnabled && (owner || member));
        menu.findItem(R.id.menu_schedule_detail_delete).setVisible(mPageEnabled && owner);
        menu.findItem(R.id.menu_schedule_detail_exit).setVisible(mPageEnabled && member && !owner);
        menu.findItem(R.id.menu_schedule_detail_share).setVisible(mPageEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_schedule_detail_edit) {
            mScheduleDetailPresenter.gotoScheduleEditPage();
            return true;
        } else if (itemId == R.id.menu_schedule_detail_delete) {
            mScheduleDetailPresenter.confirmDeleteSchedule();
            return true;
        } else if (itemId == R.id.menu_schedule_detail_exit) {
            mScheduleDetailPresenter.confirmExitSchedule();
            return true;
        } else if (itemId == R.id.menu_schedule_detail_share) {
            mScheduleDetailPresenter.startShare();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateTitleBarColor(int color) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @Override
    public void showScheduleNotExist() {
        mContent.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.VISIBLE);
        mTvEmpty.setText(R.string.schedule_not_exist);
    }

    @Override
    public void showOtherPrivatePage() {
        mContent.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.VISIBLE);
        mTvEmpty.setText(R.string.schedule_private_of_other);
    }

    @Override
    public void updatePrivateShow(boolean hasCompany, boolean isCreator, boolean isPrivate) {
        // Only the creator in a company can see and change the private flag.
        mTvPrivate.setVisibility(hasCompany && isCreator ? View.VISIBLE : View.GONE);
        mTvPrivate.setText(isPrivate ? R.string.schedule_private : R.string.schedule_public);
    }

    @Override
    public void share(String title, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public void showShareClosedOfCreatorDialog(String title, String content, String positiveText) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mScheduleDetailPresenter.updateShareSwitch();
                    }
                })
                .show();
    }

    @Override
    public void showShareClosedOfMemberDialog(String title, String content) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void delete(String title) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(R.string.schedule_delete_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mScheduleDetailPresenter.deleteScheduleRemote();
                    }
                })
                .show();
    }

    @Override
    public void exit(String title) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(R.string.schedule_exit_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mScheduleDetailPresenter.exitScheduleRemote();
                    }
                })
                .show();
    }

    @Override
    public void gotoScheduleFiles(ArrayList<ScheduleFile> files) {
        ScheduleDetailVM vm = mScheduleDetailPresenter.getScheduleDetailVM();
        Bundler.scheduleFileActivity(files, vm.getId(), vm.getTitle()).start(this);
    }

    @Override
    public void gotoScheduleEditPage(ScheduleDetailVM scheduleDetailVM) {
        Bundler.scheduleCreateOrEditActivity(1, clazz, id).mScheduleDetail(scheduleDetailVM).start(this);
    }

    @Override
    public void gotoScheduleMembersPage(ScheduleDetailVM scheduleDetailVM) {
        Bundler.scheduleMemberActivity(scheduleDetailVM).start(this);
    }

    @Override
    public void updatePageEnabled(boolean enabled) {
        mPageEnabled = enabled;
        invalidateOptionsMenu();
    }

    @Override
    public void setCategoryShow(boolean show) {
        mTvCategory.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updatePageShow(ScheduleDetailVM scheduleDetailVM) {
        mContent.setVisibility(View.VISIBLE);
        mTvEmpty.setVisibility(View.GONE);
        mTvTitle.setText(scheduleDetailVM.getTitle());
        mTvTime.setText(ScheduleBiz.getTimeDisplayText(scheduleDetailVM.getStartTime(), scheduleDetailVM.getEndTime(), scheduleDetailVM.isAllDay()));
        mTvAddress.setText(scheduleDetailVM.getAddress());
        mTvDescription.setText(scheduleDetailVM.getDes());
        mTvFiles.setText(getString(R.string.schedule_files_count, mScheduleDetailPresenter.getAttachmentCount()));
        ScheduleCategoryVM category = mScheduleDetailPresenter.getScheduleCategory();
        if (category != null && category.getData() != null) {
            mTvCategory.setText(category.getData().categoryName);
        }
        mTvRemind.setText(mScheduleDetailPresenter.getRemindText());
        mLlInvitation.setVisibility(scheduleDetailVM.isUnconfirmed() ? View.VISIBLE : View.GONE);
        updateParticipantPeopleCount(scheduleDetailVM);
        mScheduleShown = true;
        invalidateOptionsMenu();
    }

    @Override
    public void updateMenuShow() {
        invalidateOptionsMenu();
    }

    @Override
    public void updateParticipantPeopleCount(ScheduleDetailVM scheduleDetailVM) {
        mTvMembers.setText(getString(R.string.schedule_member_count_percent_title,
                scheduleDetailVM.getJoinMemberCount(), scheduleDetailVM.getAllMembersCount()));
    }

    @Override
    public void renderCount(ScheduleCommentCount scheduleCommentCount) {
        mTvCommentCount.setText(getString(R.string.schedule_comment_count, scheduleCommentCount.count));
    }

    @Override
    public void showNoPhoneDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.schedule_no_phone)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void updateMobileRemindShow() {
        mTvRemind.setText(mScheduleDetailPresenter.getRemindText());
    }

    @Override
    public void openVoiceRemind() {
        showMsg(R.string.schedule_voice_remind_opened);
    }
}
