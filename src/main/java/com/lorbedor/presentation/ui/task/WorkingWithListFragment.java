/*
 * Shows two member lists taken from the TeamWorkMemberCollection argument, and reports a tapped
 * member on the event bus instead of acting on it. The fragment has no presenter and loads
 * nothing: all data arrives through Bundler arguments, and pull-to-refresh is switched off. A
 * subscriber receives the chosen contact together with the caller class and the company the
 * fragment was opened with.
 */
package com.lorbedor.presentation.ui.task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskWorkingMember;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TeamWorkListAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class WorkingWithListFragment extends BaseFragmentV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * mTaskWorkingMembers is dereferenced directly in setView, so it must be present before the
     * view is set up.
     */
    @Arg
    TeamWorkMemberCollection mTaskWorkingMembers;
    @Arg
    Class mFromClass;
    /**
     * Optional; it may be null and is forwarded unchanged in the posted event.
     */
    @Arg(optional = true)
    Company mCompany;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void setView() {
        mRefreshLayout.setEnabled(false);
        TeamWorkListAdapter adapter = new TeamWorkListAdapter(getActivity(), mTaskWorkingMembers.mMembersFrequentlyWorkingWithMe,
                mTaskWorkingMembers.mTaskWorkingMembers);
        adapter.setWorkingMemberClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // Only TaskWorkingMember rows post an event, because the subordinate flag is read
                // from that subclass; other Contact types are ignored.
                if (contact instanceof TaskWorkingMember) {
                    EventTaskSelectWorkingWithMe eventTaskSelectWorkingWithMe = new EventTaskSelectWorkingWithMe(mFromClass, contact, mCompany,
                            ((TaskWorkingMember) contact).isSubordinate);
                    MDEventBus.getBus().post(eventTaskSelectWorkingWithMe);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }
}
