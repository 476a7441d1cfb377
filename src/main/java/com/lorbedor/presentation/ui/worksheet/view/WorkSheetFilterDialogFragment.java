/*
 * Bottom sheet that lists worksheet filters and reports the chosen one over the event bus when it
 * closes. The list holds two built-in public entries ("unread" and "own"), saved public filters
 * (type 2), personal filters (type 1) and the current custom filter items. onActivityCreated wires
 * the clear button, then creates the adapter in initFragment, then fills the lists, so refreshData
 * depends on mAdapter already existing. Clicks only change selection state and the flags
 * mSelectExistFilter, mIsClearClick and mIsSaveFilter, then dismiss; onDismiss reads those flags
 * to choose which EventConfirmWorkSheetFilter to post. Bus events from the custom filter screen
 * and from save and delete results update mFilters and mCustomFilterItems.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDialogFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetFilterDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.btn_clear)
    TextView mBtnClear;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    String mAppId;
    /**
     * "" means nothing is selected, "custom_filter" marks unsaved custom items, and "unread" and
     * "own" are the built-in ids; any other value is a saved filter's id.
     */
    String mFilterId = "";
    String mProjectId;
    String mWorkSheetId;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    String mCurrentUserId;
    boolean mIsMy;
    boolean mIsUnread;
    int mPermissionType;
    ArrayList<WorkSheetFilterList> mFilters;
    private WorkSheetDialogFilterAdapter mAdapter;
    /**
     * When this is true, onDismiss posts whichever list entry is marked selected instead of the
     * custom items.
     */
    private boolean mSelectExistFilter;
    /**
     * Set only by the clear button and reset after every dismiss; it makes onDismiss post a null
     * item list with an empty id.
     */
    private boolean mIsClearClick;
    private ArrayList<WorkSheetFilterList> mDefaultPublicData = new ArrayList<>();
    private ArrayList<WorkSheetFilterList> mPublicFilters = new ArrayList<>();
    private ArrayList<WorkSheetFilterList> mPersonalFilters = new ArrayList<>();
    /**
     * Handlers below replace this reference with lists taken from events rather than copying them,
     * so it can be the same list object as a saved filter's items.
     */
    public ArrayList<WorkSheetFilterItem> mCustomFilterItems = new ArrayList<>();
    Class mClass;
    /**
     * Set when a save is confirmed, so the next dismiss does not also post the current custom
     * filter.
     */
    private boolean mIsSaveFilter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onActivityCreated, which reads mWorkSheetId and the other fields.
        Bundler.inject(WorkSheetFilterDialogFragment.this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so the @Subscribe handlers can run while
        // the sheet is not visible.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_worksheet_list_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The template is read back under "report_fragment" + mWorkSheetId, the key the custom
        // filter launches write; if the cast fails the exception is printed and the template stays
        // null.
        if (mWorksheetTemplateEntity == null) {
            try {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initClickListener();
        initFragment();
        refreshData();
    }

    private void initClickListener() {
        RxViewUtil.clicks(mBtnClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Custom items are cleared only when no saved filter is active or the custom one
                // is; otherwise mCustomFilterItems may be a saved filter's items and is left
                // unchanged.
                if (TextUtils.isEmpty(mFilterId) || "custom_filter".equals(mFilterId)) {
                    if (mCustomFilterItems != null) {
                        mCustomFilterItems.clear();
                    }
                }
                resetFilterSelected();
                mAdapter.notifyDataSetChanged();
                // Setting the flag before dismiss only matters when mSelectExistFilter is false.
                // If it is still true, onDismiss takes the selection branch, finds nothing
                // selected after the reset, and posts an empty item list with an empty id.
                mIsClearClick = true;
                dismiss();
            }
        });
    }

    /**
     * A non-empty filterId selects that saved filter and drops the built-in and custom selections;
     * with an empty id the current selection state is kept. The dismiss afterwards makes onDismiss
     * post the result.
     */
    public void refreshData(ArrayList<WorkSheetFilterList> filters, String filterId) {
        mFilters = filters;
        if (!TextUtils.isEmpty(filterId)) {
            mSelectExistFilter = true;
            mFilterId = filterId;
            mIsMy = false;
            mIsUnread = false;
            mCustomFilterItems.clear();
        }
        refreshData();
        dismiss();
    }

    /**
     * Rebuilds the public and personal lists from mFilters. mFilters must be non-null and each
     * entry needs a non-null filterId. The "unread" and "own" entries head the public list.
     */
    public void refreshData() {
        mDefaultPublicData.clear();
        mPersonalFilters.clear();
        mPublicFilters.clear();
        // Both built-in entries are new objects on each call, so their isSelected comes only from
        // mIsUnread and mIsMy, never from clicks on earlier instances.
        WorkSheetFilterList unread = new WorkSheetFilterList();
        unread.name = getString(R.string.unread);
        unread.filterId = "unread";
        unread.type = 2;
        unread.isSelected = mIsUnread;
        if (mIsUnread || mIsMy) {
            mSelectExistFilter = true;
        }

        WorkSheetFilterList my = new WorkSheetFilterList();
        my.name = getString(R.string.own);
        my.filterId = "own";
        my.type = 2;
        my.isSelected = mIsMy;

        mDefaultPublicData.add(unread);
        mDefaultPublicData.add(my);

        mPublicFilters.addAll(mDefaultPublicData);

        // The adapter shows custom items only while the custom filter is the current one.
        if ("custom_filter".equals(mFilterId)) {
            mAdapter.setCustomFilterItems(mCustomFilterItems);
        } else {
            mAdapter.setCustomFilterItems(new ArrayList<>());
        }
        // This loop only sets isSelected and never clears it, so older marks stay until
        // resetFilterSelected. Types other than 1 and 2 appear in neither list: with filters of
        // types 2, 1 and 3, the public list becomes unread, own and the first filter, the personal
        // list holds the second, and the third is not shown.
        for (WorkSheetFilterList filterList : mFilters) {
            if (filterList.filterId.equals(mFilterId)) {
                filterList.isSelected = true;
            }
            if (filterList.type == 2) {
                mPublicFilters.add(filterList);
            } else if (filterList.type == 1) {
                mPersonalFilters.add(filterList);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initFragment() {
        // refreshData refills mPublicFilters and mPersonalFilters in place instead of replacing
        // them, then notifies the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WorkSheetDialogFilterAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mPublicFilters, mPersonalFilters);
        mAdapter.setCanEditPublicFilter(canEditPublicFilter());

        mAdapter.setOnAddCustomFilterClickListener(new WorkSheetDialogFilterAdapter.OnAddCustomFilterClickListener() {
            @Override
            public void onClick() {
                mSelectExistFilter = false;
                // The current custom items go to the editor only when no saved filter, or the
                // custom one, is active; otherwise the editor opens without items. The template is
                // stored under the key onActivityCreated reads back.
                if (TextUtils.isEmpty(mFilterId) || mFilterId.equals("custom_filter")) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
                    Bundler.workSheetCustomFilterActivity(null, 1, canEditPublicFilter(), mWorkSheetId)
                            .mProjectId(mProjectId).mAppId(mAppId).mItems(mCustomFilterItems)
                            .start(getActivity());
                } else {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
                    Bundler.workSheetCustomFilterActivity(null, 1, canEditPublicFilter(), mWorkSheetId)
                            .mProjectId(mProjectId).mAppId(mAppId)
                            .start(getActivity());
                }
            }

            @Override
            public void onSaveClick() {
                showCreateFilterDialog();
            }
        });
        mAdapter.setOnFilterClickListener(new WorkSheetDialogFilterAdapter.OnFilterClickListener() {
            @Override
            public void onClick(WorkSheetFilterList filterList) {
                // Selection is single across both lists and is matched by filterId, so tapping an
                // entry with id "a" marks only entries whose id is "a". This includes the built-in
                // entries, whose flags mIsMy and mIsUnread are not updated here.
                for (WorkSheetFilterList WorkSheetFilterList : mPublicFilters) {
                    if (WorkSheetFilterList.filterId.equals(filterList.filterId)) {
                        WorkSheetFilterList.isSelected = true;
                    } else {
                        WorkSheetFilterList.isSelected = false;
                    }
                }
                for (WorkSheetFilterList WorkSheetFilterList : mPersonalFilters) {
                    if (WorkSheetFilterList.filterId.equals(filterList.filterId)) {
                        WorkSheetFilterList.isSelected = true;
                    } else {
                        WorkSheetFilterList.isSelected = false;
                    }
                }

                // Clears the custom items shown in the adapter, since a saved entry replaces them;
                // mCustomFilterItems itself is kept.
                mAdapter.setCustomFilterItems(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
                // Setting this before dismiss makes onDismiss post the entry just marked.
                mSelectExistFilter = true;
                dismiss();
            }

            @Override
            public void onEditClick(WorkSheetFilterList workSheetFilterList) {
                // Opens the editor with 2 where the add path uses 1, passing the filter and its
                // items.
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
                Bundler.workSheetCustomFilterActivity(null, 2, canEditPublicFilter(), mWorkSheetId)
                        .mItems(workSheetFilterList.items).mProjectId(mProjectId).mWorkSheetFilterList(workSheetFilterList).mAppId(mAppId).start(getActivity());
            }
        });
    }

    private void showCreateFilterDialog() {
        // A one-element array so the click callback can change it. It starts at 1, which
        // refreshData files as personal, and toggles to 2, public. The toggle row is visible only
        // with public edit rights, so other users always save with 1.
        final int[] type = {1};
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custon_filter_save, null, false);
        final EditText mEtName = (EditText) inflate.findViewById(R.id.et_name);
        final ImageView mIvPublic = (ImageView) inflate.findViewById(R.id.iv_public);
        LinearLayout mLlChagePublic = (LinearLayout) inflate.findViewById(R.id.ll_chage_public);
        if (canEditPublicFilter()) {
            mLlChagePublic.setVisibility(View.VISIBLE);
        } else {
            mLlChagePublic.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(mLlChagePublic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type[0] == 1) {
                    type[0] = 2;
                } else {
                    type[0] = 1;
                }
                // The icon follows the type after each toggle: gray for 1, blue for 2.
                mIvPublic.setImageResource(type[0] == 1 ? R.drawable.ic_work_filter_ok_gray : R.drawable.ic_work_filter_ok_bluemingdao);
            }
        });

        final View positiveAb = new DialogBuilder(getActivity())
                .title(R.string.save_as_filter)
                .customView(inflate, true)
                .positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Checks the name again when the button is pressed, because the button is
                        // enabled by the text watcher, which only runs after a text change.
                        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                            Toastor.showToast(getActivity(), R.string.please_input_filter_name);
                            return;
                        }
                        // This flag stops onDismiss from also posting the custom filter, but only
                        // on the path where mSelectExistFilter is false.
                        mIsSaveFilter = true;
                        // If the weak holder lost the template, the sheet's own id is sent.
                        MDEventBus.getBus().post(new EventSaveCustomFilter(mEtName.getText().toString(), mCustomFilterItems, type[0], mWorksheetTemplateEntity != null ? mWorksheetTemplateEntity.mSourceId : mWorkSheetId, mClass));
                    }
                }).show().getActionButton(DialogAction.POSITIVE);
        // Disabled until the trimmed name is non-empty: "  a " enables the button and "   " keeps
        // it disabled.
        positiveAb.setEnabled(false);
        mEtName.addTextChangedListener(new TextWatcher() {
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder allows a single call, and this is its only call site here.
        unbinder.unbind();
    }

    @Subscribe
    public void onEventSaveCustomFilterItems(EventSaveCustomFilterItems event) {
        // Adopts the editor's list by reference. Because resetFilterSelected sets mFilterId to "",
        // a later dismiss without a list selection posts these items as "custom_filter".
        mCustomFilterItems = event.mItems;
        resetFilterSelected();
        mAdapter.setCustomFilterItems(mCustomFilterItems);
    }

    private void resetFilterSelected() {
        for (WorkSheetFilterList filterList : mFilters) {
            filterList.isSelected = false;
        }
        for (WorkSheetFilterList filterList : mPublicFilters) {
            filterList.isSelected = false;
        }
        for (WorkSheetFilterList filterList : mPersonalFilters) {
            filterList.isSelected = false;
        }
        mIsMy = false;
        mIsUnread = false;
        mFilterId = "";
    }

    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        // Removal depends on how WorkSheetFilterList defines equality; refreshData then rebuilds
        // both visible lists without the deleted filter.
        if (mFilters.indexOf(event.mWorkSheetFilterList) != -1) {
            mFilters.remove(event.mWorkSheetFilterList);
        }

        refreshData();
    }

    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        // Replaces the saved filter at the same position so the order is kept: a match at index 3
        // is removed and the new object is inserted at index 3.
        if (mFilters.indexOf(event.mWorkSheetFilterList) != -1) {
            int index = mFilters.indexOf(event.mWorkSheetFilterList);
            mFilters.remove(index);
            mFilters.add(index, event.mWorkSheetFilterList);
        }

        // If the saved filter is the current one, the custom items switch to its updated items.
        for (WorkSheetFilterList filterList : mFilters) {
            if (filterList.filterId.equals(event.mWorkSheetFilterList.filterId)) {
                if (mFilterId.equals(event.mWorkSheetFilterList.filterId)) {
                    mCustomFilterItems = event.mWorkSheetFilterList.items;
                }
            }
        }
        refreshData();

    }

    /**
     * The first branch posts a list selection. A selected "unread" or "own" entry posts its own
     * event and returns at once. Among other public entries the last selected one wins, and a
     * selected personal entry overrides it. For example, a public "p" and a personal "q" both
     * selected post q's items and the id "q". The else branch handles clear and the current custom
     * filter.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        //筛选
        if (mSelectExistFilter) {
            ArrayList<WorkSheetFilterItem> filterItem = new ArrayList<>();
            String filterId = "";
            for (WorkSheetFilterList filterList : mPublicFilters) {
                if (filterList.isSelected) {
                    // "unread" and "own" post their own event and return early, after the
                    // flag reset and super.onDismiss.
                    if (filterList.filterId.equals("unread")) {
                        MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(true, mClass));
                        mIsSaveFilter = false;
                        mIsClearClick = false;
                        super.onDismiss(dialog);
                        return;
                    } else if (filterList.filterId.equals("own")) {
                        MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(false, true, mClass));
                        mIsSaveFilter = false;
                        mIsClearClick = false;
                        super.onDismiss(dialog);
                        return;
                    } else {
                        filterItem = filterList.items;
                        filterId = filterList.filterId;
                    }
                }
            }

            for (WorkSheetFilterList filterList : mPersonalFilters) {
                if (filterList.isSelected) {
                    filterItem = filterList.items;
                    filterId = filterList.filterId;
                }
            }
            // If nothing is selected, this posts an empty list with an empty id.
            MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(filterItem, filterId, mClass));
        } else {
            //清除
            if (mIsClearClick) {
                // Clear posts null items, which is different from the empty list the selection
                // branch can post.
                MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(null, "", mClass));
            } else {
                if (!mIsSaveFilter) {
                    //当前过滤
                    String filter = TextUtils.isEmpty(mFilterId) ? "custom_filter" : mFilterId;
                    MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(mCustomFilterItems, filter, mClass));
                }
            }
        }
        // These two flags are reset on every path, so they never carry over to the next opening;
        // mSelectExistFilter is not reset here.
        mIsSaveFilter = false;
        mIsClearClick = false;
        super.onDismiss(dialog);
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        // Takes the new filter's id and items as the current ones without refreshing the lists;
        // the next refreshData marks it selected by id.
        if (event.mWorkSheetFilterList != null) {
            mCustomFilterItems = event.mWorkSheetFilterList.items;
            mFilterId = event.mWorkSheetFilterList.filterId;
        }
    }

    /**
     * Public filters can be edited only with permission type 1 or 2; this result controls the save
     * dialog's toggle row, the adapter's public edit setting and the editor launches.
     */
    private boolean canEditPublicFilter() {
        return mPermissionType == 2
                || mPermissionType == 1;
    }
}
