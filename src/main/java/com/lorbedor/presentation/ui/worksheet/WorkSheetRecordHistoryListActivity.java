/*
 * Shows one worksheet as a two-page pager: the record history list on page 0 and a statistics page
 * on page 1, plus a search menu and a "more" bottom sheet of worksheet actions. The record
 * fragment calls onInitWorkSheetInfo once it has loaded the worksheet. That call stores the detail
 * and template and builds the more-menu entries from the permission type. Until then, the more
 * button opens the detail activity instead. Loading starts in onWindowInitialized through getData
 * and the presenter, and event-bus events such as template edits, batch deletes and restores
 * reload it. A socket subscription for the worksheet is renewed every ten minutes, and matching
 * socket messages are dispatched by event name.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeReportListIndex;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Acts as the presenter's IWorksheetRecordListView and as the record fragment's
 * OnDetailInfoInitListener. The delete, transfer, error and entity-name callbacks act here; the
 * list-rendering callbacks have no body.
 */
public class WorkSheetRecordHistoryListActivity extends BaseActivity3V2 implements IWorksheetRecordListView, WorkSheetRecordHistroyListFragment.OnDetailInfoInitListener {
    /**
     * Ids given to TitleBottomSheetEntity in initMoreMenuData and compared against the click
     * position in showMoreBottomSheet. Source retention means they exist only as int constants at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MoreItemId {
        int DETAIL = 0;
        int SHARE = 1;
        int BATCH = 2;
        int COPY = 3;
        int EDIT_FILED = 4;
        int EDIT_ROLE = 5;
        int RECYCLE = 6;
        int DELETE = 7;
        int SETTING = 8;

        int VIEW_COMMENT = 9;
        int SET_VIEW = 10;
        int SHARE_VIEW = 11;
        int COPY_VIEW = 12;
        int DELETE_VIEW = 13;
        int VIEW_PHOTO = 14;
    }


    /**
     * Injected by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IWorksheetRecordListPresenter mPresenter;
    /**
     * These five views are assigned by the ViewBinder when onCreate calls ButterKnife.bind, so
     * they are null before that call.
     */
    DrawerLayout mDrawerLayout;
    CoordinatorLayout mClRoot;
    FrameLayout mFlContainer;
    Toolbar mToolbar;
    ViewPager mViewPager;
    /**
     * Filled from the intent by Bundler.inject, or overwritten from the "entityid" extra in
     * onCreate. It keys every presenter request, screen launch and event check.
     */
    String mWorksheetId;
    private String mEntityName;
    /**
     * mClass and mId are forwarded to the record fragment; a launch from a notification sets
     * mClass to NotificationManagerImpl.class.
     */
    Class mClass;
    String mId;
    /**
     * Defaults to 1 and becomes 3 for a notification launch. It is forwarded to the fragment,
     * search, recycle bin and every getData request.
     */
    int mGetType = 1;
    /**
     * When true, onInitWorkSheetInfo opens the worksheet detail activity as soon as the worksheet
     * info arrives.
     */
    boolean mIntoSettingActivity;
    /**
     * When true, initMoreMenuData leaves out the delete/exit entry; the value is also passed to
     * the record fragment.
     */
    boolean mIsFromAPK = false;
    private MenuItem mFilterMenu;
    /**
     * Created lazily by the pager adapter for page 0 and cast back to
     * WorkSheetRecordHistroyListFragment for scrollToTop.
     */
    private IWorksheetRecordListView mRecordListFragment;
    private WorkSheetStasticFragment mWorkSheetStasticFragment;
    /**
     * Supplies search type, sort value, filter string and unread flag to getData; its
     * isFirstStatus picks the filter icon.
     */
    private WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
    private MenuItem mMoreMenu;
    /**
     * Rebuilt by initMoreMenuData. While it is empty, the more button opens the detail activity
     * instead of the bottom sheet.
     */
    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();
    private IWorkSheetReportListView mWorkSheetReportPublicFragment;
    private IWorkSheetReportListView mWorkSheetReportPersonalFragment;
    /**
     * Null until the record fragment calls onInitWorkSheetInfo, and nulled again in onDestroy.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;
    private FragmentPagerAdapter mViewPagerAdapter;
    /**
     * Set only by setMoreItemVisible for BATCH and applied to the batch entry through
     * setBottomSheetItemStatus.
     */
    private boolean mBatchIsShow = true;
    /**
     * Created once in timingStart and unsubscribed in onDestroy, which stops the ten-minute socket
     * renewal.
     */
    private Subscriber mTimingSubscribe;
    private int mNewRowCount = 0;
    /**
     * Comes from onInitWorkSheetInfo and is passed to the presenter, search and recycle bin. It is
     * set to null when the field template changes, just before the reload.
     */
    private WorksheetTemplateEntity mTemplateEntity;

    /**
     * Order matters: Dagger first supplies mPresenter, then Bundler.inject fills the intent-backed
     * fields, and only then does the bus registration let events reach this activity. The matching
     * unregister is in onDestroy.
     */
    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_history;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Keeps references to the filter and more items. getData checks mFilterMenu for null because
     * the first load can run before the menu is created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_worksheet_record, menu);
        mFilterMenu = menu.findItem(R.id.menu_filter);
        mMoreMenu = menu.findItem(R.id.menu_common_more);
        RxViewUtil.menuClick(mMoreMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The sheet appears only when the info is loaded, the user is in the worksheet and
                // the list has entries. Permission type 4, for example, builds an empty list, so
                // the detail activity opens instead.
                if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mInWorksheet && !mMoreEntityList.isEmpty()) {
                    showMoreBottomSheet();
                } else {
                    Bundler.workSheetDetailActivity(mWorksheetId).start(WorkSheetRecordHistoryListActivity.this);
                }
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search reuses the current template and get type and names this activity class as the
        // caller.
        if (item.getItemId() == R.id.menu_search) {
            Bundler.worksheetRecordSearchActivity(mWorksheetId, WorkSheetRecordHistoryListActivity.class, "", mTemplateEntity, mGetType, null, null, false).start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Relies on mWorkSheetDetailInfo being non-null, which the check in the more-menu click
     * handler ensures before calling here.
     */
    private void showMoreBottomSheet() {
        new TitleBottomSheet.Builder(this)
                .setSheetTitle(mWorkSheetDetailInfo.mName)
                .setEntityList(mMoreEntityList)
                .setBottomSheetItemStatus(MoreItemId.BATCH, mBatchIsShow)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int position, BottomSheetDialog bottomSheet) {
                        // The sheet is dismissed after every position, including the ones this
                        // switch does not handle.
                        switch (position) {
                            case MoreItemId.DETAIL:
                                Bundler.workSheetDetailActivity(mWorksheetId).start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.SHARE:
                                showShareDialog();
                                break;
                            case MoreItemId.BATCH:
                                break;
                            case MoreItemId.COPY:
                                Bundler.copyWorkSheetActivity(mWorksheetId, null, null)
                                        .start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.EDIT_FILED:
                                // Stores the template in WeakDataHolder under TEMPLATE_ID plus the
                                // template id, so the field-edit screen can pick it up by that
                                // key.
                                if (mTemplateEntity != null && !TextUtils.isEmpty(mTemplateEntity.mTemplateId) && mWorkSheetDetailInfo != null) {
                                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mTemplateEntity.mTemplateId, mTemplateEntity);
                                }
                                if (mTemplateEntity == null) {
                                    break;
                                }
                                Bundler.editSheetFieldActivity(WorkSheetRecordHistoryListActivity.class, null
                                        , mTemplateEntity.mTemplateId, mWorkSheetDetailInfo.mProjectId, !TextUtils.isEmpty(mWorkSheetDetailInfo.mProjectId), null)
                                        .start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.EDIT_ROLE:
                                Bundler.editMemberPermissionFirstActivity(WorkSheetRecordHistoryListActivity.class, null, mWorksheetId)
                                        .start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.RECYCLE:
                                Bundler.worksheetRecycleBinActivity(mWorksheetId, WorkSheetRecordHistoryListActivity.class, null, mFilter, mWorkSheetDetailInfo.mPermissionType, mGetType, mWorkSheetDetailInfo.mEntityname, mTemplateEntity, null, null)
                                        .start(WorkSheetRecordHistoryListActivity.this);
                                break;
                            case MoreItemId.DELETE:
                                // Permission type 1 deletes the whole worksheet. Any other type
                                // goes through the exit dialog, which first asks the presenter for
                                // the owned-row count.
                                if (mWorkSheetDetailInfo.mPermissionType == 1) {
                                    showDeleteWorksheetDialog();
                                } else {
                                    showExitWorksheetDialog();
                                }
                                break;
                        }
                        bottomSheet.dismiss();
                    }
                })
                .show();
    }

    private void showShareDialog() {
        String shareId = mWorksheetId;
        // A share range of 2 is passed to the share screen as isShareWorksheet true; any other
        // value passes false.
        boolean isShareWorksheet = mWorkSheetDetailInfo.mShareRange == 2;
        Bundler.worksheetShareActivity(WorkSheetRecordHistoryListActivity.class, null, shareId, isShareWorksheet, "", "", "")
                .mWorksheetName(mWorkSheetDetailInfo.mName)
                .start(this);
    }

    @Override
    protected void setView() {
        // The drawer cannot be swiped open, but onBackPressed still closes the end drawer if
        // something opened it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //滑动到顶部
        RxViewUtil.doubleClick(mToolbar).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mRecordListFragment != null) {
                    ((WorkSheetRecordHistroyListFragment) mRecordListFragment).scrollToTop();
                }
            }
        });
        // The two pages are fixed. Each fragment is cached in a field, so a repeat getItem call
        // for a page returns the same instance the activity already holds.
        mViewPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        //记录
                        if (mRecordListFragment == null) {
                            mRecordListFragment = Bundler.workSheetRecordHistroyListFragment(mClass, mId)
                                    .mWorksheetId(mWorksheetId)
                                    .mGetType(mGetType)
                                    .mIsFromAPK(mIsFromAPK)
                                    .create();
                        }
                        fragment = (Fragment) mRecordListFragment;
                        break;
                    case 1:
                        //图表
                        if (mWorkSheetStasticFragment == null) {
                            mWorkSheetStasticFragment = Bundler.workSheetStasticFragment(mWorksheetId).create();
                        }
                        fragment = mWorkSheetStasticFragment;
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mViewPager.setAdapter(mViewPagerAdapter);
        // The limit of 3 exceeds the page count of 2, so neither page is destroyed when swiping
        // between them.
        mViewPager.setOffscreenPageLimit(3);
    }


    /**
     * Switches page only when the index differs from the current page and is below the page count.
     * With 2 pages, index 1 from page 0 switches and index 2 is ignored.
     */
    @Subscribe
    public void onEventChangeReportListIndex(EventChangeReportListIndex eventChangeReportListIndex) {
        if (mViewPager.getCurrentItem() != eventChangeReportListIndex.index && eventChangeReportListIndex.index < mViewPagerAdapter.getCount()) {
            mViewPager.setCurrentItem(eventChangeReportListIndex.index);
        }
    }

    @Override
    public void clearRemarkString() {
    }

    @Override
    public void showFilterDialog() {
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int currentPageIndex, boolean append, boolean isLast) {
    }

    /**
     * The first load is non-silent and runs once the window is ready; socket renewal starts at the
     * same point.
     */
    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        getData(false);
        timingStart();
    }


    /**
     * Rebuilds the list from scratch on every call. Types 1 and 2 get share, field and permission
     * editing, with a delete label for 1 and an exit label for 2. Types 3 and 5 get only detail,
     * batch, recycle bin and exit. Type 4, or any unlisted value, leaves the list empty.
     */
    private void initMoreMenuData() {
        mMoreEntityList.clear();
        switch (mWorkSheetDetailInfo.mPermissionType) {
            case 1:
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.SHARE, getString(R.string.share), R.drawable.ic_share_gray));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_FILED, getString(R.string.edit_fields), R.drawable.ic_rename));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_ROLE, getString(R.string.edit_permissions), R.drawable.ic_openness));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));

                // Apart from DELETE, the entries for a type are the same whether or not mIsFromAPK
                // is set.
                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.delete_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
            case 2:
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.SHARE, getString(R.string.share), R.drawable.ic_share_gray));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_FILED, getString(R.string.edit_fields), R.drawable.ic_rename));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.EDIT_ROLE, getString(R.string.edit_role_permissions), R.drawable.ic_openness));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));

                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.exit_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
            case 3:
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));

                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.exit_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
            case 4:
                break;
            case 5:
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DETAIL, getString(R.string.setting), R.drawable.ic_contacts_group));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.BATCH, getString(R.string.batch_operation), R.drawable.ic_batch));
                mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.RECYCLE, getString(R.string.recycle_bin), R.drawable.ic_recycle_bin));

                if (!mIsFromAPK) {
                    mMoreEntityList.add(new TitleBottomSheetEntity(MoreItemId.DELETE, getString(R.string.exit_worksheet), R.drawable.ic_delete_red, Color.RED));
                }
                break;
        }
    }

    /**
     * 退出工作表
     */
    @Subscribe
    public void eventExitWorksheet(EventExitWorksheet worksheet) {
        finish();
    }

    /**
     * 分享
     */
    @Subscribe
    public void eventChatSendResult(final EventChatSelectResult event) {
        // check limits handling to results addressed to this activity with a null tag. With
        // exactly one chosen session the snackbar offers to open it; otherwise only a message is
        // shown.
        if (event.check(WorkSheetRecordHistoryListActivity.class, null)) {
            if (event.mSessionList != null && event.mSessionList.size() == 1) {
                Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
                snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Session session = event.mSessionList.get(0);
                        // Prefers the locally stored session with the same id and falls back to
                        // the one carried by the event.
                        Session newSession = util().socketManager().getSessionFromLocal(session.id);
                        Bundler.chatActivity(newSession != null ? newSession : session).start(WorkSheetRecordHistoryListActivity.this);
                    }
                });
                snackbar.show();
            } else {
                showMsg(R.string.share_success);
            }
        }
    }



    /**
     * The dialog cannot be dismissed by tapping outside it. Confirming asks the presenter to
     * delete, and showDeleteWorksheetSuccess handles the success.
     */
    private void showDeleteWorksheetDialog() {
        new DialogBuilder(this)
                .title(R.string.delete_confirm_title)
                .content(R.string.delete_worksheet_hint)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteWorksheet(mWorksheetId);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showExitWorksheetDialog() {

        new DialogBuilder(this)
                .content(R.string.exit_worksheet_hint)
                .positiveText(R.string.quit)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Sends the permission type, member and entity name along with the
                        // worksheet id, so the presenter has what it needs to count the rows this
                        // user owns.
                        mPresenter.getOwnCount(mWorksheetId, mWorkSheetDetailInfo.mPermissionType, mWorkSheetDetailInfo.member, mWorkSheetDetailInfo.mEntityname);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * count and type fill the message, with type used twice. "Associate" opens owner selection,
     * marking the current user as the contact to remove; changeAllRowOwner later finishes the
     * exit. "Exit directly" skips the transfer.
     */
    @Override
    public void showTransferDialog(Integer count, String type) {
        new DialogBuilder(this)
                .title(res().getString(R.string.exit_worksheet_confirm))
                .content(res().getString(R.string.exit_worksheet_confirm_tips, count, type, type))
                .positiveText(R.string.associate)
                .negativeText(R.string.exit_directly)
                .positiveColor(getResources().getColor(R.color.blue_lorbedor))
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundler.selectWorkSheetRowOwnerActivity(mPresenter.getCurUser(), mWorksheetId, null, true
                                , WorkSheetRecordHistoryListActivity.class, "", "")
                                .mWaitRemoveContact(mPresenter.getCurUser())
                                .start(WorkSheetRecordHistoryListActivity.this);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Mirrors the DELETE branch of the bottom sheet: type 1 deletes the
                        // worksheet and every other type only exits it.
                        if (mWorkSheetDetailInfo.mPermissionType == 1) {
                            mPresenter.deleteWorksheet(mWorksheetId);
                        } else {
                            mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> filters) {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail detail, WorksheetTemplateControl templateControl
            , WorkSheetRowBtn btn, WorkSheetRelevanceRowData data) {
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData entity, WorksheetTemplateControl control
            , WorkSheetRelevanceRowData data, WorkSheetRowBtn btn) {
    }

    @Override
    public void renderRelevanceRow(RowDetailData entity, WorksheetTemplateControl control
            , WorkSheetRowBtn btn, WorkSheetRelevanceRowData rowData) {
    }


    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail detail, WorksheetTemplateControl templateControl
            , WorkSheetRowBtn btn, boolean setRowPermission, RowDetailData rowDetailData) {
    }

    @Override
    public void renderFilterItems(WorkSheetFilterItemData filterItemList) {

    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail entity) {
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entityList) {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entityList, int addCount) {

    }

    @Override
    public void showLoadMoreError(boolean enable) {

    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList filterList) {

    }

    @Override
    public void refreshFilterData(WorksheetRecordFilter filter) {

    }

    @Override
    public void refreshFilterList() {

    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity entity) {

    }

    @Override
    public void updateValue(int rowIndex, int cellIndex, WorksheetRecordListEntity listEntity) {

    }

    @Override
    public void showDeleteWorksheetSuccess() {
        // Posting the id first lets other screens drop the deleted worksheet before this one
        // finishes.
        MDEventBus.getBus().post(new EventDeleteWorksheet(mWorksheetId));
        util().toastor().showToast(getString(R.string.execute_success));
        finish();
    }

    @Override
    public void startProcessResult(Boolean ok, WorkSheetRowBtn rowBtn) {

    }

    /**
     * Only BATCH changes state; the new value takes effect the next time the bottom sheet is
     * built.
     */
    @Override
    public void setMoreItemVisible(int itemId, boolean visible) {
        switch (itemId) {
            case MoreItemId.DETAIL:
                break;
            case MoreItemId.SHARE:
                break;
            case MoreItemId.BATCH:
                mBatchIsShow = visible;
                break;
            case MoreItemId.COPY:
                break;
            case MoreItemId.EDIT_FILED:
                break;
            case MoreItemId.EDIT_ROLE:
                break;
            case MoreItemId.RECYCLE:
                break;
            case MoreItemId.DELETE:
                break;
        }
    }

    private void refreshTitle() {
        setTitle(mWorkSheetDetailInfo.mName);
    }

    @Override
    public void onBackPressed() {
        // The end drawer is closed first, so back needs a second press to leave the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            finishView();
        }
    }

    @Subscribe
    public void eventSortConfirm(RecordConfirmEvent event) {
        // A confirm event addressed to this activity with an empty tag is handled as a back press,
        // closing the drawer if it is open.
        if (event.check(WorkSheetRecordHistoryListActivity.class, "")) {
            onBackPressed();
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess e) {
        // The cached template and filter are dropped before the reload, so the request runs with a
        // null template and a reset filter.
        mTemplateEntity = null;
        mFilter.reset();
        getData(false);
    }

    @Subscribe
    public void eventBatchDeleteRows(BatchDeleteRowSuccessEvent event) {
        getData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
    }

    @Subscribe
    public void eventChangeCharger(EventChangerCharge event) {
        if (mWorkSheetDetailInfo != null) {
            // Taking over as charger from someone else leaves this user with permission type 2.
            mWorkSheetDetailInfo.mPermissionType = 2;
            mWorkSheetDetailInfo.mChargeAccount = event.mNewChargerContact;
        }
    }

    @Subscribe
    public void eventShareRangeStatusChange(EventChangeShareRangeStatus event) {
        if (mWorkSheetDetailInfo != null) {
            mWorkSheetDetailInfo.mShareRange = event.mShareStatus;
        }
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {

    }

    /**
     * Always requests page 1 and resets mNewRowCount to 0. The silence flag is passed straight to
     * the presenter.
     */
    private void getData(boolean silence) {
        mNewRowCount = 0;

        mPresenter.getWorkSheetRecordHistory(
                mWorksheetId, ""
                , mFilter.mSearchType, 1, mFilter.getSortValue()
                , mFilter.getFilterString(), mFilter.mIsUnread, silence, mGetType, null, null, null, mTemplateEntity, "");

        if (mFilterMenu != null) {
            // The plain icon shows when the filter is in its first status and the blue icon
            // otherwise. The step is skipped until the menu exists.
            mFilterMenu.setIcon(mFilter.isFirstStatus() ? R.drawable.ic_filter_n : R.drawable.ic_filter_n_blue);
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Ignores records created for another screen or worksheet. The current template is
        // attached before the presenter adds the record.
        if (!event.check(WorkSheetRecordHistoryListActivity.class, mWorksheetId)) {
            return;
        }
        event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
        mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity);
    }


    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner event) {
        // Arrives after the owner transfer started from showTransferDialog, and completes the exit
        // for this member.
        if (!event.check(WorkSheetRecordHistoryListActivity.class, mWorksheetId)) {
            return;
        }
        mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
    }

    @Subscribe
    public void onEventRestoreRow(EventRestoreRowSuccess event) {
        getData(false);
    }

    @Subscribe
    public void eventRestoreRow(EventRestoreRow event) {
        getData(false);
    }

    /**
     * Subscribes once immediately, then again on each tick of a ten-minute interval. The
     * subscriber is built only on the first call.
     */
    private void timingStart() {
        if (mTimingSubscribe == null) {
            mTimingSubscribe = new SimpleSubscriber() {
                @Override
                public void onNext(Object o) {
                    util().socketManager().subscribeWorksheet(mWorksheetId);
                }
            };
        }
        util().socketManager().subscribeWorksheet(mWorksheetId);
        // In RxJava 1, interval emits on the computation scheduler by default, so onNext calls
        // subscribeWorksheet off the main thread.
        Observable
                .interval(10, TimeUnit.MINUTES)
                .subscribe(mTimingSubscribe);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWorksheetSubscribe(EventSuborinateSocketReceived event) {
        ProjectSocketOutData payload = event.data;
        // Only messages of type "worksheet" whose id equals the open worksheet are processed. Each
        // item is then dispatched by its event name.
        if (!TextUtils.equals(payload.id, mWorksheetId) || !TextUtils.equals(payload.type, "worksheet")) {
            return;
        }
        List<ProjectSocketData> demo = payload.data;
        for (int i = 0; i < demo.size(); i++) {
            ProjectSocketData d = demo.get(i);
            switch (d.event) {
                case "res_rows":
                    restoreRow(d.rowId);
                    break;
                case "upt_data":
                    updateRow(d.rowId);
                    break;
                case "del_rows":
                    updateDeletedRow(d.rowId);
                    break;
                case "add_rows":
                    showNewRecord(d.mAccountId);
                    break;
            }
        }
    }

    private void updateDeletedRow(String rowId) {

    }

    private void restoreRow(String rowId) {
    }

    private void updateRow(String rowId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before the fields are cleared keeps bus events from reaching this activity
        // once they are null.
        MDEventBus.getBus().unregister(this);
        mTemplateEntity = null;
        mMoreMenu = null;
        mFilterMenu = null;
        mWorkSheetDetailInfo = null;
        mMoreEntityList.clear();
        mMoreEntityList = null;
        if (mTimingSubscribe != null) {
            mTimingSubscribe.unsubscribe();
        }
    }

    private void showNewRecord(String accountId) {

    }

    @Subscribe
    public void eventUpdateWorksheetName(EventWorksheetNameUpdate event) {
        // Only a rename of the worksheet shown here updates the stored name and the title.
        if (mWorkSheetDetailInfo != null && event.workSheetId.equals(mWorkSheetDetailInfo.mWorksheetId)) {
            mWorkSheetDetailInfo.mName = event.name;
            refreshTitle();
        }
    }

    @Subscribe
    public void eventUpdateRowName(EventUpdateRowName event) {
        updateEntityName(event.mRowName);
    }

    @Override
    public void updateEntityName(String name) {
        mEntityName = name;
    }

    @Override
    public void toolbarTextClick() {
        Bundler.workSheetDetailActivity(mWorksheetId).start(this);
    }

    @Override
    public void intoErrorActivity(int errorCode, String message) {
        // The error message is passed as the entity name. The activity finishes so back does not
        // return to it.
        Bundler.workSheetRowErrorActivity(errorCode)
                .mWorksheetId(mWorksheetId)
                .mEntityName(message)
                .start(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields used by setView and the handlers.
        ButterKnife.bind(this);
        //从通知进入时，加载对应工作表并打开设置页
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
            mWorksheetId = getIntent().getStringExtra("entityid");
            mClass = NotificationManagerImpl.class;
            mGetType = 3;
            mIntoSettingActivity = true;
        }
    }

    /**
     * Called by the record fragment once the worksheet loads. It must run before the more menu can
     * show its sheet, since that is where the entries are built.
     */
    @Override
    public void onInitWorkSheetInfo(WorkSheetDetail workSheetDetail, WorksheetTemplateEntity templateEntity) {
        mWorkSheetDetailInfo = workSheetDetail;
        mTemplateEntity = templateEntity;
        initMoreMenuData();

        if (mIntoSettingActivity) {
            Bundler.workSheetDetailActivity(mWorksheetId).start(this);
        }
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity entity) {

    }

    /**
     * Exposes the current template, which is null before onInitWorkSheetInfo and after a template
     * update.
     */
    public WorksheetTemplateEntity getTemplateEntity() {
        return mTemplateEntity;
    }
}
