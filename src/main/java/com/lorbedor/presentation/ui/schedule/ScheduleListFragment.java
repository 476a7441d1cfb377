/*
 * Shows a list of schedules in one of three modes, chosen by the type argument, using the injected
 * presenter to load data and receiving results through the IScheduleListView callbacks. initData
 * picks the presenter call for the mode, and showSchedules copies the result into the list the
 * adapter shares. An item click either opens a detail screen or, in the sharing mode, posts the
 * chosen schedule on the event bus and closes the host activity. The fragment registers on the bus
 * in initInjector and unregisters in onDestroy, and it also handles newly created schedules so
 * they can be picked directly.
 */
package com.lorbedor.presentation.ui.schedule;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ScheduleListFragment extends BaseFragmentV2 implements IScheduleListView {

    // 0: all schedules, 1: conflicting schedules, 2: pick a schedule to share
    int type;
    /**
     * Stays 0 unless the arguments carry a role type. It is passed to the presenter in
     * bindPresenter together with contactList.
     */
    int roleType = 0;
    TextView tvLabel;
    RecyclerView rvSchedule;
    CommonEmptyLayout vNoData;
    RefreshLayout srlSchedule;
    TextView mTvCreateSchedule;
    @Inject
    IScheduleListPresenter mScheduleListPresenter;
    private ScheduleListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list instance, so showSchedules updates it in place rather than
     * replacing it.
     */
    private List<ScheduleDetailVM> mScheduleData = new ArrayList<>();
    Class clazz;
    String id;
    String startDate;
    String endDate;
    ArrayList<Contact> contactList;
    ArrayList<Contact> members;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void initInjector() {
        // The presenter is injected before anything else here uses it. Registering on the bus is
        // what lets onScheduleCreateEvent run, and it must be matched by the unregister in
        // onDestroy.
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        // Reads roleType and contactList as they stand at the time of the call, so both must
        // already hold their argument values.
        mScheduleListPresenter.init(roleType, contactList);
        return mScheduleListPresenter;
    }

    @Override
    protected void setView() {
        // Only the sharing mode shows the label and the button that creates a new schedule.
        if(type == 2) {
            tvLabel.setText(R.string.schedule_list_share_label);
            tvLabel.setVisibility(View.VISIBLE);
            mTvCreateSchedule.setVisibility(View.VISIBLE);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        rvSchedule.setLayoutManager(layoutManager);
        rvSchedule.setItemAnimator(new DefaultItemAnimator());

        adapter = new ScheduleListAdapter(getActivity(), mScheduleData, true);
        rvSchedule.setAdapter(adapter);

        setListener();
    }

    @Override
    public void initData() {
        switch (type) {
            case 0:
                mScheduleListPresenter.loadAllSchedules(new Date());
                break;
            case 1:
                // Conflict loading needs both bounds. If either date string is null or empty,
                // nothing is loaded and the list keeps its previous rows. Both strings are parsed
                // with the pattern yyyy-MM-dd HH:mm, and a type outside 0 to 2 loads nothing at
                // all.
                if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    mScheduleListPresenter.loadConflictSchedules(DateUtil.getDate(startDate, "yyyy-MM-dd HH:mm"), DateUtil.getDate(endDate, "yyyy-MM-dd HH:mm"));
                }
                break;
            case 2:
                mScheduleListPresenter.loadOnlySchedules(new Date());
                break;
        }
    }

    public void setListener() {
        srlSchedule.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (type) {
                    case 0:
                    case 1:
                        // Rejects positions outside the list and entries or data that are null,
                        // any of which would otherwise throw on the lookups below.
                        if(position >= 0 && position < mScheduleData.size() && mScheduleData.get(position) != null && mScheduleData.get(position).getData() != null) {
                            // Entries that come from tasks open the task checklist by task id. All
                            // other entries open the schedule detail with their recurring time and
                            // a ScheduleDetailVM built from the entry's data.
                            if (mScheduleData.get(position).getData().isFromTask) {
                                Bundler.newTaskDetailCheckListActivity(mScheduleData.get(position).getData().id).start(getActivity());
                            } else {
                                Bundler.scheduleDetailActivity().recurTime(mScheduleData.get(position).getData().recurringTime).scheduleDetailVM(VMUtil.toVM(mScheduleData.get(position).getData(), ScheduleDetailVM.class)).start(getActivity());
                            }
                        }
                        break;
                    case 2:
                        if(position >= 0 && position < mScheduleData.size() && mScheduleData.get(position) != null && mScheduleData.get(position).getData() != null) {
                            selectSchedule(mScheduleData.get(position));
                        }
                        break;
                }
            }
        });

        RxViewUtil.clicks(mTvCreateSchedule)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes this fragment's class and a null id, the same pair that
                        // onScheduleCreateEvent checks incoming events against.
                        Bundler.scheduleCreateOrEditActivity(0, ScheduleListFragment.class, null).members(members).start(getActivity());
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search menu exists only in the sharing mode; the other modes add no items here.
        if(type == 2) {
            inflater.inflate(R.menu.menu_only_search, menu);

            MenuItem searchItem = menu.findItem(R.id.menu_search);
            if(searchItem != null) {
                searchItem.setVisible(true);
                SearchView search = (SearchView) searchItem.getActionView();
                if(search != null) {
                    // The maximum width lets the expanded search field fill the toolbar, and
                    // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to its full-screen
                    // editor in landscape.
                    search.setMaxWidth(Integer.MAX_VALUE);
                    search.setImeOptions(search.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    final AutoCompleteTextView textView = (AutoCompleteTextView) search.findViewById(R.id.search_src_text);
                    try {
                        // The hint is set before the reflective cursor change, so it stays even if
                        // that field lookup fails. Any exception is only logged, and the default
                        // cursor remains.
                        textView.setHint(R.string.schedule_list_search_hint);
                        Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                        mCursorDrawableRes.setAccessible(true);
                        mCursorDrawableRes.set(textView, R.drawable.cursor); // use the custom cursor drawable
                    } catch (Exception e) {
                        L.e(e);
                    }
                    search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Every text change, including clearing the field, is sent to the
                            // presenter. Returning false leaves default handling in place for both
                            // callbacks.
                            mScheduleListPresenter.search(newText);
                            return false;
                        }
                    });
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void refreshPage() {
        initData();
    }

    @Override
    public void showSchedules(List<ScheduleDetailVM> scheduleList) {
        mScheduleData.clear();
        mScheduleData.addAll(scheduleList);
        adapter.clearDataIndex();
        adapter.notifyDataSetChanged();

        // An empty result hides the list and shows the no-data layout; for example, a search that
        // matches zero schedules shows the empty view.
        if (mScheduleData.size() > 0) {
            rvSchedule.setVisibility(View.VISIBLE);
            vNoData.setVisibility(View.GONE);
        } else {
            rvSchedule.setVisibility(View.GONE);
            vNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        srlSchedule.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlSchedule.postRefreshing(false);
    }

    @Override
    public void showLoadingFail() {
        // On failure both the list and the empty view are hidden, so neither old rows nor the
        // no-data message appear.
        rvSchedule.setVisibility(View.GONE);
        vNoData.setVisibility(View.GONE);
    }

    @Subscribe
    @Override
    public void onScheduleCreateEvent(ScheduleCreateEvent event) {
        // Events for which check with this class and a null id returns false are ignored.
        if(!event.check(ScheduleListFragment.class, null)) return;
        selectSchedule(event.mScheduleDetailVM);
    }

    @Override
    public void selectSchedule(ScheduleDetailVM schedule) {
        ScheduleSelectEvent event = new ScheduleSelectEvent();
        event.mScheduleDetailVM = schedule;
        // The clazz and id received as arguments are attached unchanged. The host activity is
        // finished right after the post, so making a selection always ends this screen.
        event.mClass = clazz;
        event.mId = id;
        MDEventBus.getBus().post(event);
        getActivity().finish();
    }
}
