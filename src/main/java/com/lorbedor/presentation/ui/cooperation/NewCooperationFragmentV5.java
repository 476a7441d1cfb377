/*
 * Shows a home screen of shortcut tiles and a vertical list of data cards for schedules, tasks,
 * posts and knowledge. The cards, their order and which of them are shown come from user
 * preferences, and for private OEM builds an app setting can remove more of them. Each card is
 * refreshed the same way: its mStatus is set to 0, the adapter is notified, and a request goes to
 * the injected presenter. The presenter then calls a matching render or renderError method, which
 * stores the data and sets mStatus to 1 or 2. Event bus subscriptions, pull-to-refresh and the
 * card popup menus all feed into these same refresh and render paths. The card list is located by
 * type code (1 schedule, 2 task, 3 post, 4 knowledge) through getIndexByType, never by a fixed
 * position.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.event.EventNeedRefreshCardData;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationV5View;
import com.lorbedor.presentation.ui.customview.CooperationModelViewGroup;
import com.lorbedor.presentation.ui.home.event.EventUpdateAppSettingSuccess;
import com.lorbedor.presentation.ui.home.event.EventUserInfoLoaded;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Both the view layer for INewCooperationV5Presenter and an event bus subscriber; every render and
 * subscriber method works on mDataList and then notifies mAdapter.
 */
public class NewCooperationFragmentV5 extends BaseFragmentV2 implements INewCooperationV5View {

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.ll_task)
    CooperationModelViewGroup mLlTask;
    @BindView(R.id.ll_schedule)
    CooperationModelViewGroup mLlSchedule;
    @BindView(R.id.ll_post)
    CooperationModelViewGroup mLlPost;
    @BindView(R.id.ll_knowledge)
    CooperationModelViewGroup mLlKnowledge;
    @BindView(R.id.ll_approval)
    CooperationModelViewGroup mLlApproval;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cv_edit_card)
    CardView mCvEditCard;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.tab_shadow)
    View mTabShadow;
    @BindView(R.id.ll_top_module)
    LinearLayout mLlTopModule;
    /**
     * Ordered list of visible cards, holding at most one entry per type code. It is the list
     * handed to the adapter in setView, so it is mutated in place and followed by adapter
     * notifications.
     */
    private ArrayList<CooperationModelCardData> mDataList = new ArrayList<>();
    private NewCooperationCardAdapter mAdapter;
    /**
     * These popup menus are built on the first "more" click, anchored to that click's view, and
     * reused on every later click.
     */
    private PopupMenu mCalendarpopupMenu;
    private PopupMenu mTaskpopupMenu;
    private PopupMenu mPostpopupMenu;
    private PopupMenu mKnowledgepopupMenu;
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;
    /**
     * Holds the latest unread counts from EventUnReadCountUpdated, so that refreshTaskTip can
     * reapply them once onboarding completes.
     */
    private UnReadCount mUnReadCountCache;
    private AppSetting mAppSetting;
    /**
     * True once all five onboarding preference keys exist or an OnBoardStatusUpdateEvent arrives;
     * until then, unread counts are cached but not shown.
     */
    public boolean mOnBoardUpdated = false;

    @Inject
    INewCooperationV5Presenter mPresenter;

    /**
     * Injection must happen before bus registration, because subscriber methods call mPresenter
     * and an event may be delivered as soon as the fragment is registered.
     */
    @Override
    protected void initInjector() {
        DaggerCooperationComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        // Registered here and unregistered in onDestroyView, so subscriber methods only run
        // between those two calls.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        mTabShadow.setVisibility(View.GONE);
        ViewCompat.setElevation(mLlTopModule, DisplayUtil.dip2px(getActivity(), 3.0f));

        initClickListener();

        mRecyclerView.setNestedScrollingEnabled(false);
        // Counts onboarding as done only when all five keys are present; a single missing key
        // keeps badges and card tips hidden until the update event arrives.
        boolean has = util().preferenceManager().uContains("onboard_group_created")
                && util().preferenceManager().uContains("onboard_task_created")
                && util().preferenceManager().uContains("onboard_share_folder_created")
                && util().preferenceManager().uContains("onboard_schedule_created")
                && util().preferenceManager().uContains("onboard_work_sheet_created");
        mOnBoardUpdated = has;
        if (!has) {
            OnBoardIntentService.enqueueWork(getActivity(), new Intent());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs while mAdapter is still null, so initCardDataList only fills mDataList here; the
        // adapter is then created over that same list.
        initCardDataList();
        mAdapter = new NewCooperationCardAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initAdapterClickListener();
        // Runs after the adapter exists, because it depends on the current user loaded by the
        // presenter rather than on the card list.
        refreshApprovalShow();
    }

    /**
     * Shows the approval tile only when the current user has isHrVisible set and the OEM check
     * passes. On API 25 and above it also adds or removes the dynamic "attendance" launcher
     * shortcut under the same two conditions.
     */
    private void refreshApprovalShow() {
        mLlApproval.setVisibility(mPresenter.getCurUser().isHrVisible ? View.VISIBLE : View.GONE);

        // The OEM check runs after the user check, so it overrides a VISIBLE result from the line
        // above.
        if (!OemTypeEnumBiz.isLorbeDor()) {
            mLlApproval.setVisibility(View.GONE);
        }


        // ShortcutManager and ShortcutInfo only exist from API 25 (N_MR1), so older devices skip
        // the shortcut logic entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Intent intent = new Intent(getActivity(), WelcomeActivity.class);
            intent.setPackage(getActivity().getPackageName());
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("shortcut_id", "attendance");
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(getActivity(), "attendance")
                    .setShortLabel(res().getString(R.string.click_punch))//快捷方式上的文案
                    .setLongLabel(res().getString(R.string.click_punch))
                    .setIcon(Icon.createWithResource(getActivity(), R.drawable.ic_attendance_shortcuts))
                    .setIntent(intent)
                    .build();
            // Any failure from the shortcut service is printed and swallowed, so the tile
            // visibility set above stays in effect even if the shortcut update fails.
            try {
                ShortcutManager shortcutManager = getActivity().getSystemService(ShortcutManager.class);
                if (!mPresenter.getCurUser().isHrVisible) {
                    shortcutManager.removeDynamicShortcuts(Arrays.asList("attendance"));
                } else {
                    shortcutManager.addDynamicShortcuts(Arrays.asList(shortcutInfo));
                }
                // Runs after the add branch, so for other OEM types a shortcut that was just added
                // for an HR-visible user is removed again.
                if (!OemTypeEnumBiz.isLorbeDor()) {
                    shortcutManager.removeDynamicShortcuts(Arrays.asList("attendance"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds mDataList from the comma-separated "new_cooperation_card_sort" preference, falling
     * back to CooperationModelCardData.getDefaultSort(). Each token is a type code, and it is kept
     * unless "new_cooperation_card_show" + type is false. For example, sort "1,2,3,4" with show2
     * stored false yields the cards 1, 3 and 4. A token that is not numeric makes Integer.parseInt
     * throw NumberFormatException.
     */
    private void initCardDataList() {
        mDataList.clear();
        if (mDataList.isEmpty()) {
            String[] sorts = util().preferenceManager().uGet("new_cooperation_card_sort", CooperationModelCardData.getDefaultSort()).split(",");
            for (String sort : sorts) {
                // Empty tokens, such as the middle one in "1,,3", are skipped so that parseInt
                // never sees an empty string.
                if (TextUtils.isEmpty(sort)) {
                    continue;
                }
                int type = Integer.parseInt(sort);
                boolean show = util().preferenceManager().uGet("new_cooperation_card_show" + type, true);
                if (show) {
                    mDataList.add(new CooperationModelCardData(type, 0));
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.setDataList(mDataList);
        }
        // In private OEM builds, the app setting is requested next; renderAppSetting may then
        // remove cards from the list that was just built.
        if (OemTypeEnumBiz.isPrivate()) {
            refreshAppSetting();
        } else {
            if (mAdapter != null) {
                mAdapter.setDataList(mDataList);
            }
        }
    }

    /**
     * Wires the four card callbacks. In each card, "more" opens that card's popup menu and
     * "reload" repeats that card's refresh. The remove-card item deletes the card from mDataList
     * and persists it as hidden.
     */
    private void initAdapterClickListener() {
        mAdapter.setOnScheduleCardClickListener(new NewCooperationCardAdapter.OnScheduleCardClickListener() {
            @Override
            public void onMoreClick(View anchorView) {
                if (mCalendarpopupMenu == null) {
                    mCalendarpopupMenu = new PopupMenu(getActivity(), anchorView);
                    mCalendarpopupMenu.getMenuInflater().inflate(R.menu.menu_calendar_more_action, mCalendarpopupMenu.getMenu());
                    mCalendarpopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menu_set_category:
                                    Bundler.setScheduleCategoryActivity().start(getActivity());
                                    break;
                                case R.id.remove_card:
                                    // Returns early if the card is already gone, so a stale menu
                                    // never calls remove with -1.
                                    if (getIndexByType(1) == -1) {
                                        return true;
                                    }
                                    mAdapter.notifyItemRemoved(getIndexByType(1));
                                    mDataList.remove(getIndexByType(1));
                                    // Persisting false makes every later initCardDataList skip
                                    // type 1, so the removal survives pull-to-refresh and
                                    // restarts.
                                    saveCardShow(1, false);
                                    break;
                            }
                            return true;
                        }
                    });
                }
                mCalendarpopupMenu.show();
            }

            @Override
            public void onReload() {
                refreshScheduleData();
            }
        });
        mAdapter.setOnTaskCardClickListener(new NewCooperationCardAdapter.OnTaskCardClickListener() {
            @Override
            public void onMoreClick(View anchorView) {
                if (mTaskpopupMenu == null) {
                    mTaskpopupMenu = new PopupMenu(getActivity(), anchorView);
                    mTaskpopupMenu.getMenuInflater().inflate(R.menu.menu_task_more_action, mTaskpopupMenu.getMenu());
                    mTaskpopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menu_set_view_content:
                                    Bundler.setTaskCardViewContentActivity().start(getActivity());
                                    break;
                                case R.id.remove_card:
                                    if (getIndexByType(2) == -1) {
                                        return true;
                                    }
                                    mAdapter.notifyItemRemoved(getIndexByType(2));
                                    mDataList.remove(getIndexByType(2));
                                    saveCardShow(2, false);
                                    break;
                            }
                            return true;
                        }
                    });
                }
                mTaskpopupMenu.show();
            }

            @Override
            public void onAddTaskClick() {
                mPresenter.showAddTaskDialog();
            }

            // position indexes into the task card's own data list, as rendered by the adapter. The
            // bottom sheet uses each string resource id as its item id, which is why the click
            // switch compares which against those same ids.
            @Override
            public void onTaskFinishClick(int position, boolean isFinish) {
                Task task = (Task) mDataList.get(getIndexByType(2)).mDataList.get(position);
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
                if (isFinish) {
                    builder.sheet(R.string.set_task_finished, R.string.set_task_finished);
                } else {
                    builder.sheet(R.string.set_task_unfinished, R.string.set_task_unfinished);
                    builder.title(getString(R.string.task_finish_to_unfinsh_info));
                }
                builder.sheet(R.string.cancel, R.string.cancel);
                builder.listener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.string.set_task_finished:
                            case R.string.set_task_unfinished:
                                // isFinish is mapped to the status sent to the presenter: 1 when
                                // marking finished and 0 when marking unfinished. The same
                                // position is passed along so that toogleTaskStatusSucced can find
                                // the task again.
                                mPresenter.toogleTaskStatus(task, isFinish ? 1 : 0, position);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
            }

            @Override
            public void onMoreTaskClick() {
                Bundler.taskActivity().mLoadRemember(false).start(getActivity());
            }

            @Override
            public void onReload() {
                refreshTaskData();
            }
        });
        mAdapter.setOnPostCardClickListener(new NewCooperationCardAdapter.OnPostCardClickListener() {
            @Override
            public void onMoreClick(View anchorView) {
                if (mPostpopupMenu == null) {
                    mPostpopupMenu = new PopupMenu(getActivity(), anchorView);
                    mPostpopupMenu.getMenuInflater().inflate(R.menu.menu_post_more_action, mPostpopupMenu.getMenu());
                    mPostpopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.remove_card:
                                    if (getIndexByType(3) == -1) {
                                        return true;
                                    }
                                    mAdapter.notifyItemRemoved(getIndexByType(3));
                                    mDataList.remove(getIndexByType(3));
                                    saveCardShow(3, false);
                                    break;
                            }
                            return true;
                        }
                    });
                }
                mPostpopupMenu.show();
            }

            @Override
            public void onReload() {
                refreshPostData();
            }
        });
        mAdapter.setOnKnowledgeCardClickListener(new NewCooperationCardAdapter.OnKnowledgeCardClickListener() {
            @Override
            public void onMoreClick(View anchorView) {
                if (mKnowledgepopupMenu == null) {
                    mKnowledgepopupMenu = new PopupMenu(getActivity(), anchorView);
                    mKnowledgepopupMenu.getMenuInflater().inflate(R.menu.menu_knowledge_more_action, mKnowledgepopupMenu.getMenu());
                    mKnowledgepopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.remove_card:
                                    if (getIndexByType(4) == -1) {
                                        return true;
                                    }
                                    mAdapter.notifyItemRemoved(getIndexByType(4));
                                    mDataList.remove(getIndexByType(4));
                                    saveCardShow(4, false);
                                    break;
                            }
                            return true;
                        }
                    });
                }
                mKnowledgepopupMenu.show();
            }

            @Override
            public void onReload() {
                refreshKnowlegeData();
            }
        });
    }

    /**
     * The key format must match the one read in initCardDataList, which is the
     * "new_cooperation_card_show" prefix followed by the numeric type.
     */
    private void saveCardShow(int cardType, boolean show) {
        util().preferenceManager().uPut("new_cooperation_card_show" + cardType, show);
    }

    /**
     * Builds a dialog with a company spinner and a title field. The positive button stays disabled
     * until the title is non-blank, and it passes the chosen company and the trimmed title to the
     * presenter.
     */
    @Override
    public void showAddTaskDialog(Company curCompany, List<Company> companies) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_task, null);
        Spinner spinner = (Spinner) view.findViewById(R.id.spinner);
        EditText mEtTaskName = (EditText) view.findViewById(R.id.et_task_name);

        List<String> s = new ArrayList<>();
        // Spinner entries are added in the same order as companies, so a spinner position is also
        // an index into companies.
        for (Company company : companies) {
            s.add(company.getCompanyName());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_simple, s);
        spinner.setAdapter(arrayAdapter);
        if (companies != null && !companies.isEmpty()) {
            // indexOf returns -1 when curCompany is not in the list, and that value is passed
            // straight to setSelection.
            companies.indexOf(curCompany);
            spinner.setSelection(companies.indexOf(curCompany));
        }
        // A one-element array lets the anonymous listener replace the selected company while the
        // local variable itself stays effectively final.
        Company[] selectCompany = {curCompany};
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a spinner position with no matching company; in that case the
                // previous selection, initially curCompany, is kept.
                if (position < companies.size()) {
                    selectCompany[0] = companies.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        MaterialDialog dialog = new DialogBuilder(getActivity())
                .title(R.string.add_task_title)
                .positiveText(R.string.add)
                .customView(view, true)
                .positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // This check is a second guard on top of the disabled button; a blank
                        // title only shows a toast and leaves the dialog open.
                        if (TextUtils.isEmpty(mEtTaskName.getText().toString().trim())) {
                            Toastor.showToast(getActivity(), R.string.task_title_cant_be_null);
                            return;
                        }
                        mPresenter.createTask(selectCompany[0], mEtTaskName.getText().toString().trim());
                    }
                }).show();
        // The keyboard is requested 100 ms later, after the dialog has been shown, rather than
        // during the same call.
        mEtTaskName.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(mEtTaskName);
            }
        }, 100);
        // The button starts disabled and is re-evaluated on every text change, so whitespace-only
        // input such as "  " keeps it disabled.
        final View positiveAb = dialog.getActionButton(DialogAction.POSITIVE);
        positiveAb.setEnabled(false);
        mEtTaskName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                positiveAb.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    /**
     * Called by the presenter after a status change succeeds. It looks up the same task by
     * position in the task card and writes the new status directly into it. If the task card was
     * removed in the meantime, or the position no longer exists, nothing is changed.
     */
    @Override
    public void toogleTaskStatusSucced(int position, int status) {
        int index = getIndexByType(2);
        if (index == -1 || mDataList.get(index).mDataList == null || position < 0
                || position >= mDataList.get(index).mDataList.size()) {
            return;
        }
        Task task = (Task) mDataList.get(index).mDataList.get(position);
        task.task_status = status;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Connects the scroll listener, the tile clicks, pull-to-refresh, the edit-card button, search
     * and the QR scanner.
     */
    private void initClickListener() {
        if (mScrollView != null) {
            mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (mSwipeRefresh != null) {
                        // Pull-to-refresh is enabled only when the scroll view is at its top
                        // (scrollY 0), so dragging down mid-list scrolls instead of refreshing.
                        mSwipeRefresh.setEnabled(mScrollView.getScrollY() == 0);
                    }
                }
            };
            mScrollView.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        }
        RxViewUtil.clicks(mLlTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.taskActivity().start(getActivity());
            }
        });
        RxViewUtil.clicks(mLlSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleActivity().start(getActivity());
            }
        });
        RxViewUtil.clicks(mLlPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.allPostActivity().start(getActivity());
            }
        });
        RxViewUtil.clicks(mLlKnowledge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.knowledgeActivity().start(getActivity());
            }
        });
        // The approval tile uses three branches. If the HR app state is unknown, an install dialog
        // is created. If the HR package is installed, either a version dialog is created or the
        // app is opened. If neither applies, nothing happens.
        RxViewUtil.clicks(mLlApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!LorbedorApp.getInstance().isHRAppKnown()) {
                    CheckMdhrInstallDialog checkMdhrInstallDialog = new CheckMdhrInstallDialog(getActivity(), new CheckMdhrInstallDialog.MDHRActionListener() {
                        @Override
                        public void onPositiveClick() {

                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                } else if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
                    if (util().app().checkHrVersionBelow1200()) {
                        CheckMdhrVrersionDialog checkMdhrVrersionDialog = new CheckMdhrVrersionDialog(getActivity());
                    } else {
                        // Opens the HR app through a VIEW intent on its URI scheme.
                        // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mingdaohr://"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        });
        // Rebuilds the card list first, so that changed preferences are applied before each
        // remaining card is reloaded.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initCardDataList();
                refreshAllCardData();
            }
        });

        RxViewUtil.clicks(mCvEditCard).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the forbidden-suite string to the editor, which is empty outside private
                // builds.
                Bundler.editCooperationCardActivity(getAppSettingSuiteString()).start(getActivity());
            }
        });
        RxViewUtil.clicks(mRlSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(0).start(getActivity());
            }
        });
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the scanner with this fragment's class as the origin, an empty id and
                // search type 1.
                Bundler.qRCodeScannerActivity().mClass(NewCooperationFragmentV5.class).mId("").mSearchType(1).start(getActivity());
            }
        });
    }

    /**
     * Returns the raw forbidSuites value only in private OEM builds that already hold a non-empty
     * AppSetting. Every other case, including before renderAppSetting runs, returns an empty
     * string.
     */
    private String getAppSettingSuiteString() {
        if (OemTypeEnumBiz.isPrivate()) {
            if (mAppSetting != null) {
                if (!TextUtils.isEmpty(mAppSetting.forbidSuites)) {
                    return mAppSetting.forbidSuites;
                }
            }
        }
        return "";
    }

    /**
     * Shows the refresh spinner and fires one refresh per card in mDataList, in list order. Types
     * not in 1 to 4 trigger nothing.
     */
    private void refreshAllCardData() {
        if (mDataList != null) {
            if (mSwipeRefresh != null) {
                if (!mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.postRefreshing(true);
                }
            }
        }
        // The spinner is cleared after a fixed 500 ms, whether or not the card requests have
        // finished; each card tracks its own progress through mStatus.
        mSwipeRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.postRefreshing(false);
                }
            }

        }, 500);
        for (CooperationModelCardData cooperationModelCardData : mDataList) {
            switch (cooperationModelCardData.mDataType) {
                case 1:
                    refreshScheduleData();
                    break;
                case 2:
                    refreshTaskData();
                    break;
                case 3:
                    refreshPostData();
                    break;
                case 4:
                    refreshKnowlegeData();
                    break;
            }
        }
    }

    /**
     * The same sequence is used for all four card types: return if the card is absent, set mStatus
     * to 0, notify so the adapter can redraw it, then request data. renderKnowledgeData or
     * renderKnowledgeError completes the cycle.
     */
    private void refreshKnowlegeData() {
        if (getIndexByType(4) == -1) {
            return;
        }
        mDataList.get(getIndexByType(4)).mStatus = 0;
        mAdapter.notifyDataSetChanged();
        mPresenter.refreshKnowledgeList();
    }

    private void refreshPostData() {
        if (getIndexByType(3) == -1) {
            return;
        }
        mDataList.get(getIndexByType(3)).mStatus = 0;
        mAdapter.notifyDataSetChanged();
        mPresenter.refreshPostList();
    }

    /**
     * Public because it is part of the view interface, so the presenter can trigger a task reload
     * itself, for example after creating a task.
     */
    @Override
    public void refreshTaskData() {
        if (getIndexByType(2) == -1) {
            return;
        }
        mDataList.get(getIndexByType(2)).mStatus = 0;
        mAdapter.notifyDataSetChanged();
        mPresenter.refreshTaskList();
    }

    private void refreshScheduleData() {
        if (getIndexByType(1) == -1) {
            return;
        }
        mDataList.get(getIndexByType(1)).mStatus = 0;
        mAdapter.notifyDataSetChanged();
        mPresenter.refreshScheduleList();
    }

    /**
     * The first load reuses the pull-to-refresh path, so it also shows the spinner for 500 ms.
     */
    @Override
    protected void initData() {
        refreshAllCardData();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_cooperation_v5;
    }

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding happens afterwards so that the @BindView
        // fields are set before setView uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mScrollView != null && mScrollChangedListener != null && mScrollView.getViewTreeObserver().isAlive()) {
            mScrollView.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        }
        mScrollChangedListener = null;
        super.onDestroyView();
        unbinder.unbind();
        // Unregistered here to match the registration in initInjector.
        MDEventBus.getBus().unregister(this);
        mCalendarpopupMenu = null;
        mTaskpopupMenu = null;
        mPostpopupMenu = null;
        mKnowledgepopupMenu = null;
    }

    /**
     * Normalises the schedule list to cover the seven days starting today, then prunes the entries
     * in each day. A day is matched by exact string equality against midnight formatted as
     * "yyyy-MM-dd HH:mm:ss". Each missing day is inserted at index i. For example, if the list
     * holds today and today+2, i=0 matches, today+1 is inserted at index 1, and i=2 matches the
     * entry now at index 2. A null or empty list is instead filled with seven new empty days.
     */
    @Override
    public void renderScheduleData(List<ScheduleDateList> scheduleList) {
        if (scheduleList != null && !scheduleList.isEmpty()) {
            //天数补足
            for (int i = 0; i < 7; i++) {
                Calendar is = Calendar.getInstance();
                is.add(Calendar.DAY_OF_MONTH, i);
                is.set(Calendar.HOUR_OF_DAY, 0);
                is.set(Calendar.MINUTE, 0);
                is.set(Calendar.SECOND, 0);
                is.set(Calendar.MILLISECOND, 0);
                String iStr = DateUtil.getStr(is.getTime(), "yyyy-MM-dd HH:mm:ss");
                boolean hasOk = false;
                for (ScheduleDateList scheduleDateList : scheduleList) {
                    // Only exact string matches count; a date carrying any other time or format
                    // does not match, so a separate empty day is inserted.
                    if (scheduleDateList.date.equals(iStr)) {
                        hasOk = true;
                    }
                }
                if (!hasOk) {
                    ScheduleDateList scheduleDateList = new ScheduleDateList();
                    scheduleDateList.date = iStr;
                    scheduleDateList.schedules = new ArrayList<>();
                    // Inserting at index i instead of appending keeps the seven days in order only
                    // while the earlier days already sit at indices 0 to i-1.
                    scheduleList.add(i, scheduleDateList);
                }
            }

            //每一天日程循环处理
            for (ScheduleDateList scheduleDateList : scheduleList) {
                //过期任务剔除，全天任务数量统计
                Iterator<ScheduleDetail> iterator = scheduleDateList.schedules.iterator();
                // Within one day, all-day entries are counted in allDayNum unless they come from a
                // task, and all of them are kept. Entries that come from a task are always kept.
                // Every other entry is removed once its endDate is earlier than the current time.
                while (iterator.hasNext()) {
                    ScheduleDetail scheduleDetail = iterator.next();
                    //全天日程数量获取且不是任务转日程
                    if (scheduleDetail.isAllDay) {
                        if (!scheduleDetail.isFromTask) {
                            scheduleDateList.allDayNum++;
                        }
                        continue;
                    }

                    if (scheduleDetail.isFromTask) {
                        continue;
                    }

                    //过期任务进行剔除
                    Date calendarEndData = DateUtil.getDateFromAPI(scheduleDetail.endDate, "yyyy-MM-dd HH:mm:ss");
                    // The removal uses iterator.remove(), which is the only way to delete during
                    // this for-each style walk without a ConcurrentModificationException.
                    if (calendarEndData.getTime() < (new Date()).getTime()) {
                        iterator.remove();
                    }
                }
            }
        } else {
            //数据缺失补零
            if (scheduleList == null) {
                scheduleList = new ArrayList<>();
            }
            //天数补足
            for (int i = 0; i < 7; i++) {
                Calendar is = Calendar.getInstance();
                is.add(Calendar.DAY_OF_MONTH, i);
                is.set(Calendar.HOUR_OF_DAY, 0);
                is.set(Calendar.MINUTE, 0);
                is.set(Calendar.MILLISECOND, 0);
                String iStr = DateUtil.getStr(is.getTime(), "yyyy-MM-dd HH:mm");
                ScheduleDateList scheduleDateList = new ScheduleDateList();
                scheduleDateList.date = iStr;
                scheduleDateList.schedules = new ArrayList<>();
                scheduleList.add(i, scheduleDateList);
            }
        }

        // The card may have been removed while the request was in flight; in that case the
        // processed list is dropped.
        if (getIndexByType(1) == -1) {
            return;
        }
        // The raw cast stores the schedule list in the card's general-purpose mDataList, so the
        // adapter must treat the card's items as ScheduleDateList.
        mDataList.get(getIndexByType(1)).mDataList = (ArrayList) scheduleList;
        mDataList.get(getIndexByType(1)).mStatus = 1;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * mStatus 2 marks the card as failed, which is the state whose onReload callback calls
     * refreshScheduleData again.
     */
    @Override
    public void renderScheduleError() {
        if (getIndexByType(1) == -1) {
            return;
        }
        mDataList.get(getIndexByType(1)).mStatus = 2;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the position of the first card with the given type code, or -1 if mDataList is null
     * or has no such card. Each call walks the list, and callers call it again on every line
     * rather than caching the position.
     */
    public int getIndexByType(int Type) {
        if (mDataList == null) {
            return -1;
        }
        for (CooperationModelCardData cooperationModelCardData : mDataList) {
            if (cooperationModelCardData.mDataType == Type) {
                return mDataList.indexOf(cooperationModelCardData);
            }
        }
        return -1;
    }

    /**
     * Posted from elsewhere when the schedule card needs reloading; it only refreshes if the
     * schedule card is currently shown.
     */
    @Subscribe
    public void onEventRefreshScheduleCard(EventRefreshScheduleCard eventRefreshScheduleCard) {
        refreshScheduleData();
    }

    @Override
    public void renderTaskData(List<Task> taskList) {
        if (getIndexByType(2) == -1) {
            return;
        }
        // As with schedules, the list is stored through a raw cast, and its items are later cast
        // back to Task by position.
        mDataList.get(getIndexByType(2)).mDataList = (ArrayList) taskList;
        mDataList.get(getIndexByType(2)).mStatus = 1;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderTaskError() {
        if (getIndexByType(2) == -1) {
            return;
        }
        mDataList.get(getIndexByType(2)).mStatus = 2;
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventRefreshTaskCard(EventRefreshTaskCard eventRefreshTaskCard) {
        refreshTaskData();
    }

    /**
     * The counts are always cached, but they are only applied to cards and tiles after onboarding
     * is done. onOnboardUpdate later reapplies the cache to the task card.
     */
    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated updated) {
        mUnReadCountCache = updated.mUnReadCount;
        if (!mOnBoardUpdated) {
            return;
        }
        refreshTaskTip();
        refreshScheduleTip();
        refreshTopUreadBadge();
    }

    private void refreshScheduleTip() {
        if (getIndexByType(1) != -1) {
            mDataList.get(getIndexByType(1)).mUnReadCount = mUnReadCountCache;
            mAdapter.notifyDataSetChanged();
        }
    }

    private void refreshTopUreadBadge() {
        if (mUnReadCountCache != null) {
            // The task tile badge counts both the task and newTask fields. For example, task 0 and
            // newTask 2 gives a sum of 2, so the badge shows.
            mLlTask.showBadge(mUnReadCountCache.task + mUnReadCountCache.newTask > 0);
            mLlSchedule.showBadge(mUnReadCountCache.invitedCalendars > 0);
            mLlPost.showBadge(mUnReadCountCache.post > 0);
            mLlApproval.showBadge(mUnReadCountCache.approval > 0);
        }
    }

    /**
     * Marks onboarding as complete and pushes any cached unread counts into the task card.
     */
    @Subscribe
    public void onOnboardUpdate(OnBoardStatusUpdateEvent event) {
        mOnBoardUpdated = true;
        //防止下次进来的时候数据还是无限刷新
        MDEventBus.getBus().removeStickyEvent(OnBoardStatusUpdateEvent.class);
        refreshTaskTip();
    }

    /**
     * Copies the cached counts, which may still be null, onto the task card.
     */
    private void refreshTaskTip() {
        if (getIndexByType(2) != -1) {
            mDataList.get(getIndexByType(2)).mUnReadCount = mUnReadCountCache;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the other render methods, this one receives a whole card from the presenter and
     * copies only its item list and mTopPostCount into the existing post card.
     */
    @Override
    public void renderPostData(CooperationModelCardData cardData) {
        if (getIndexByType(3) == -1) {
            return;
        }
        mDataList.get(getIndexByType(3)).mStatus = 1;
        mDataList.get(getIndexByType(3)).mDataList = cardData.mDataList;
        mDataList.get(getIndexByType(3)).mTopPostCount = cardData.mTopPostCount;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderPostError() {
        if (getIndexByType(3) == -1) {
            return;
        }
        mDataList.get(getIndexByType(3)).mStatus = 2;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only a deleted post triggers a reload of the post card; other detail changes are ignored
     * here.
     */
    @Subscribe
    public void onPostDetailChangeEvent(PostDetailChangeEvent event) {
        if (event.isDelete) {
            refreshPostData();
        }
    }

    /**
     * Reloads only when the event carries a post, so a send result without a post leaves the card
     * as it is.
     */
    @Subscribe
    public void onSendPostResultEvent(SendPostResultEvent event) {
        if (event.mPost != null) {
            refreshPostData();
        }
    }


    @Subscribe
    public void onScheduleExitEvent(ScheduleExitEvent scheduleExitEvent) {
        refreshScheduleData();
    }

    @Subscribe
    public void onScheduleCreateEvent(ScheduleCreateEvent scheduleCreateEvent) {
        refreshScheduleData();
    }

    @Subscribe
    public void onScheduleEditEvent(ScheduleEditEvent scheduleEditEvent) {
        refreshScheduleData();
    }

    /**
     * A null or empty result is replaced with a new empty list, so the card's mDataList is never
     * null after a successful load.
     */
    @Override
    public void renderKnowledgeData(List<Node> result) {
        if (getIndexByType(4) == -1) {
            return;
        }
        ArrayList<Node> danglist = new ArrayList<>();
        if (result == null) {
            mDataList.get(getIndexByType(4)).mDataList = danglist;
        } else {
            if (result.isEmpty()) {
                mDataList.get(getIndexByType(4)).mDataList = danglist;
            } else {
                mDataList.get(getIndexByType(4)).mDataList = (ArrayList) result;
            }
        }
        mDataList.get(getIndexByType(4)).mStatus = 1;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderKnowledgeError() {
        if (getIndexByType(4) == -1) {
            return;
        }
        mDataList.get(getIndexByType(4)).mStatus = 2;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Triggered after the card layout changes; the list is rebuilt from preferences and then every
     * remaining card is reloaded.
     */
    @Subscribe
    public void onEventNeedRefreshCardData(EventNeedRefreshCardData eventNeedRefreshCardData) {
        initCardDataList();
        refreshAllCardData();
    }

    @Subscribe
    public void onEventUserInfoLoaded(EventUserInfoLoaded eventUserInfoLoaded) {
        // Rechecks approval visibility and the shortcut now that the current user's isHrVisible
        // value is available.
        refreshApprovalShow();
    }

    @Subscribe
    public void onEventUpdateAppSettingSuccess(EventUpdateAppSettingSuccess eventUpdateAppSettingSuccess) {
        // Only private OEM builds depend on the app setting, so other builds ignore this event.
        if (OemTypeEnumBiz.isPrivate()) {
            initCardDataList();
            refreshAllCardData();
        }
    }

    /**
     * Asks the presenter for the app setting; the result comes back through renderAppSetting.
     */
    private void refreshAppSetting() {
       if (OemTypeEnumBiz.isPrivate()) {
           mPresenter.getAppSetting();
       }
    }

    /**
     * Resets the task, post, schedule and knowledge tiles to visible, then applies the
     * pipe-separated forbidSuites codes. Code 1 hides posts (card 3), 2 hides tasks (card 2), 3
     * hides schedules (card 1), 4 hides knowledge (card 4), and 5 hides approval. For example,
     * "1|3" hides the post and schedule tiles and removes card types 3 and 1. In this branch the
     * approval tile is always hidden.
     */
    @Override
    public void renderAppSetting(AppSetting appSetting) {
        mAppSetting = appSetting;
        if (OemTypeEnumBiz.isPrivate()) {
            mLlTask.setVisibility(View.VISIBLE);
            mLlPost.setVisibility(View.VISIBLE);
            mLlSchedule.setVisibility(View.VISIBLE);
            mLlKnowledge.setVisibility(View.VISIBLE);
            mLlApproval.setVisibility(View.GONE);
            if (appSetting != null && !TextUtils.isEmpty(appSetting.forbidSuites)) {
                // split takes a regular expression, and a bare "|" is alternation, so the pipe has
                // to be escaped.
                String[] array = appSetting.forbidSuites.split("\\|");
                if (array != null && array.length > 0) {
                    for (String s : array) {
                        switch (s) {
                            case "1":
                                mLlPost.setVisibility(View.GONE);
                                removeCard(3);
                                break;
                            case "2":
                                mLlTask.setVisibility(View.GONE);
                                removeCard(2);
                                break;
                            case "3":
                                mLlSchedule.setVisibility(View.GONE);
                                removeCard(1);
                                break;
                            case "4":
                                mLlKnowledge.setVisibility(View.GONE);
                                removeCard(4);
                                break;
                            case "5":
                                mLlApproval.setVisibility(View.GONE);
                                break;
                        }
                    }
                    // Cards are removed through removeCard without per-item notifications, so one
                    // full notify here covers them all.
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                mLlTask.setVisibility(View.VISIBLE);
                mLlPost.setVisibility(View.VISIBLE);
                mLlSchedule.setVisibility(View.VISIBLE);
                mLlKnowledge.setVisibility(View.VISIBLE);
                mLlApproval.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Removes the first card with the given type code. It does not change the stored show
     * preference, so initCardDataList brings the card back until renderAppSetting removes it
     * again.
     */
    private void removeCard(int cardType) {
        if (mDataList == null || mDataList.size() <= 0) {
            return;
        }
        for (CooperationModelCardData cooperationModelCardData : mDataList) {
            if (cooperationModelCardData.mDataType == cardType) {
                mDataList.remove(cooperationModelCardData);
                // Breaking right after remove stops the for-each loop before its iterator can
                // throw ConcurrentModificationException.
                break;
            }
        }
    }
}
