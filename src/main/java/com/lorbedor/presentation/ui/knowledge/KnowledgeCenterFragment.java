/*
 * Shows an expandable list of companies, each with its shared folders, under a header with two
 * shortcut rows, and keeps the list in step with a presenter that owns all the data. The presenter
 * supplies a company list, a map from companyId to that company's folder list, and a boolean array
 * saying which groups have loaded their children. Group and child positions are turned into
 * folders by indexing the company list and then the map. Event-bus handlers change the folder
 * lists in place and then notify the adapter. The handlers are active from setView until
 * onDestroyView.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.NestedExpandableListView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.ShareFolderAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFileListEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class KnowledgeCenterFragment extends BaseFragmentV2 implements IKcHomeView {

    /**
     * Set through KnowledgeCenterFragment_MembersInjector when initInjector calls inject(this);
     * every listener below reads it.
     */
    @Inject
    IKcActivityPresenter mPresenter;

    /**
     * These three views are assigned by the view binder and set back to null on unbind, so they
     * are usable only between the two.
     */
    NestedExpandableListView mListView;
    RefreshLayout mRefreshLayout;
    RelativeLayout mListContainer;
    /**
     * Stays null until loadCompanies finds at least one company, which is why refresh and the
     * pull-to-refresh listener check it before notifying.
     */
    private ShareFolderAdapter mAdapter;
    /**
     * Inflated once in initHeader and reused: it is added straight into mListContainer when there
     * are no companies, or added as the list's header view otherwise.
     */
    private View header;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

        // Paired with the unregister in onDestroyView, so the @Subscribe handlers below run only
        // while the view exists.
        MDEventBus.getBus().register(this);
        // Must run before loadCompanies, because loadCompanies shows or adds header.
        initHeader();
        // A null group indicator removes the default expand arrow from every group row.
        mListView.setGroupIndicator(null);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refetches only the groups whose children were already loaded. For example, with
                // getChildLoaded() equal to {false, true, false}, only group 1 is requested again,
                // and the other groups stay unloaded until they are expanded.
                for (int i = 0; i < mPresenter.getExpandableData().size(); i++) {
                    if (mPresenter.getChildLoaded()[i]) {
                        String projectId = mPresenter.getLocalCompaniesData().get(i).companyId;
                        mPresenter.getRootList(projectId, i);
                    }
                }
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                // The spinner is turned off as soon as the loop has issued its requests.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }


    private void initHeader() {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_file_root_header, null);
        RelativeLayout rlMyFile = header.findViewById(R.id.item_my_file);
        RelativeLayout rlStarFile = header.findViewById(R.id.item_star_file);
        RxViewUtil.clicks(rlMyFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both header rows open nodeListActivity: the my-file row passes 1 and the
                // star-file row passes 2, while folder items in loadCompanies pass 0.
                Bundler.nodeListActivity(1).start(getActivity());
            }
        });
        RxViewUtil.clicks(rlStarFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.nodeListActivity(2).start(getActivity());
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void initData() {
        mPresenter.getCompaniesFromNet(true, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_center;
    }


    @Override
    public void showShareFolderOptionDialog(final int groupPosition, final int childPosition) {
        // The group position selects the company, whose companyId keys the presenter's map, and
        // the child position then indexes that company's folder list.
        String companyId = mPresenter.getLocalCompaniesData().get(groupPosition).companyId;
        final ShareFolder shareFolder = mPresenter.getExpandableData().get(companyId).get(childPosition);
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).sheet(R.menu.menu_kc_action_share_folder).title(shareFolder.root_name).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_kc_share_folder_edit: {
                        Bundler.editShareFolderActivity(shareFolder.root_id).start(getActivity());
                    }
                    break;
                    case R.id.menu_kc_share_folder_star: {
                        // Requests the opposite of the folder's current star flag and passes the
                        // positions along, so handleStarActionSuccess can find the same folder
                        // afterwards.
                        mPresenter.starShareFolder(shareFolder.root_id, !shareFolder.star, groupPosition, childPosition);
                    }
                    break;
                    default:
                        break;
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
        // For a folder that is already starred, the star item's title is changed to the unstar
        // text on the sheet returned by show().
        if (shareFolder.star) {
            builder.show().getMenu().findItem(R.id.menu_kc_share_folder_star).setTitle(getString(R.string.file_node_unstar));
        } else {
            builder.show();
        }
    }

    @Override
    public void handleStarActionSuccess(int groupPosition, int childPosition, boolean star) {
        if (star) {
            util().toastor().showToast(getString(R.string.file_node_star_success));
        } else {
            util().toastor().showToast(getString(R.string.file_node_unstar_success));
        }
        // Finds the folder again by position and sets its local star flag, so the row updates
        // without a refetch; this depends on the positions still matching the current data.
        String companyId = mPresenter.getLocalCompaniesData().get(groupPosition).companyId;
        ShareFolder shareFolder = mPresenter.getExpandableData().get(companyId).get(childPosition);
        shareFolder.star = star;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddNodeSuccess(Node parentNode) {
        // Posts UpdateFileListEvent for whichever subscribers reload file lists; parentNode is not
        // read here.
        MDEventBus.getBus().post(new UpdateFileListEvent());
    }

    @Override
    public void loadCompanies() {

        // With no companies, the list is hidden and the header, with its empty hint shown, is
        // placed directly in the container instead of inside the list.
        if (mPresenter.getLocalCompaniesData().size() == 0) {
            mListView.setVisibility(View.GONE);
            mListContainer.addView(header);
            header.findViewById(R.id.empty_hint_container).setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            header.findViewById(R.id.empty_hint_container).setVisibility(View.GONE);

            // The adapter receives the presenter's company list, folder map and loaded-flags
            // array; the event handlers below change the folder lists in place and then call
            // notifyDataSetChanged.
            mAdapter = new ShareFolderAdapter(mPresenter.getLocalCompaniesData(), getActivity(),
                    mPresenter.getExpandableData(), mPresenter.getChildLoaded());
            mAdapter.setChildClickListener(new ShareFolderAdapter.ChildItemClickListener() {
                @Override
                public void onOptionClick(int groupPosition, int childPosition) {
                    showShareFolderOptionDialog(groupPosition, childPosition);
                }

                @Override
                public void onItemClick(int groupPosition, int childPosition) {
                    ShareFolder shareFolder = mPresenter.getExpandableData().get(mPresenter
                            .getLocalCompaniesData().get(groupPosition).companyId).get(childPosition);
                    // placeholder entry shown for a company without folders
                    if (shareFolder.root_id.equals("empty_flag")) {
                        return;
                    }

                    // Folders of a disabled company open as outdated, and whether they are
                    // editable comes from the folder itself.
                    boolean companyEnabled = mPresenter.getLocalCompaniesData().get(groupPosition).isEnabled();
                    Bundler.nodeListActivity(0).rootNode(Node.fromShareFolder(shareFolder)).outdated(!companyEnabled).editable(shareFolder.editable()).start(getActivity());
                }
            });
            mAdapter.setListView(mListView);
            mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int i) {
                    // Children are requested only while getChildLoaded()[i] is false, so expanding
                    // a group whose flag is already set sends no request.
                    if (!mPresenter.getChildLoaded()[i]) {
                        String projectId = mPresenter.getLocalCompaniesData().get(i).companyId;
                        // On expand, the company id project_mine is sent to getRootList as an
                        // empty string, whereas the refresh listener passes the id as it is.
                        if (projectId.equals("project_mine")) {
                            projectId = "";
                        }
                        mPresenter.getRootList(projectId, i);
                    }
                }
            });
            // The header is added before setAdapter, because ListView on older API levels rejects
            // header views added after an adapter has been set.
            mListView.addHeaderView(header);
            mListView.setAdapter(mAdapter);
            // expandGroup(1) opens the group at index 1, the second group, when the presenter
            // reports a single company.
            if (mPresenter.getHasOneCompany()) {
                mListView.expandGroup(1);
            }
            if (mPresenter.getOnlyMine()) {
                mAdapter.handleOnlyOne();
            }

        }

    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in setView before the base class tears down the view.
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void refresh() {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }


    @Subscribe
    public void onFolderNameChanged(UpdateShareFolderNameEvent event) {
        // Renames the first folder whose root_id matches, searching every company, and then
        // returns at once; any later folder with the same id is left unchanged.
        for (String key : mPresenter.getExpandableData().keySet()) {
            List<ShareFolder> list = mPresenter.getExpandableData().get(key);
            for (ShareFolder item : list) {
                if (item.root_id.equals(event.folderId)) {
                    item.root_name = event.folderName;
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onFolderCreated(CreateFolderEvent event) {
        // The new folder goes only to the company whose id equals its project_id; if no key
        // matches, the loop ends and nothing is added.
        for (String companyId : mPresenter.getExpandableData().keySet()) {
            if (!TextUtils.equals(companyId, event.mShareFolder.project_id)) {
                continue;
            }
            List<ShareFolder> list = mPresenter.getExpandableData().get(companyId);
            // A list that holds only the empty_flag placeholder is cleared first, so the new
            // folder replaces the placeholder instead of sitting next to it.
            if (list.size() == 1 && TextUtils.equals(list.get(0).root_id, "empty_flag")) {
                list.clear();
            }
            list.add(event.mShareFolder);
            mAdapter.notifyDataSetChanged();
            break;
        }
    }

    @Subscribe
    public void onFolderDeleted(DeleteFolderEvent event) {
        // Removes the first folder with the given id across all companies, using the iterator so
        // that removing during the loop is allowed.
        for (List<ShareFolder> list : mPresenter.getExpandableData().values()) {
            Iterator<ShareFolder> iterator = list.iterator();
            while (iterator.hasNext()) {
                ShareFolder sf = iterator.next();
                if (TextUtils.equals(sf.root_id, event.mFolderId)) {
                    iterator.remove();
                    // When the last folder of a company is removed, an empty_flag placeholder is
                    // added back so the group still shows one row, which onItemClick ignores.
                    if (list.size() == 0) {
                        ShareFolder empty = new ShareFolder();
                        empty.root_id = "empty_flag";
                        list.add(empty);
                    }
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

}
