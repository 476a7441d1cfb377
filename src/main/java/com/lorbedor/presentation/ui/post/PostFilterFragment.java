/*
 * Shows a post filter panel in which the user picks a filter kind (top, collected, replied or
 * published), a group or project range, a post type and a time span, then resets or confirms. Most
 * filter state is read from the inherited mPostFilterListener. This fragment mirrors that state
 * into checkbox states, labels, colours and selection flags on mPostSelectableRangeVM.
 * initInjector injects the presenter and registers this fragment on the event bus. setView wires
 * the adapters and click handlers, and initData asks the presenter for the selectable range, which
 * updateSelectView later applies. Bus events for time, type and filter changes refresh the
 * matching views. Each refresh ends in handleClearAllButton, and onDestroyView unregisters from
 * the bus before the views are unbound.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.WrapperRecyclerView;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.MostCommonAdapter;
import com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;
import com.lorbedor.presentation.ui.post.view.IPostFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class PostFilterFragment extends BasePostFilterFragment implements IPostFilterView {

    /**
     * These view fields are assigned by the binder in onCreateView and set to null again in
     * onDestroyView, so they are valid only between those two calls.
     */
    RelativeLayout mRlHeader;

    TextView mTvReset;
    TextView mTvConfirm;
    LinearLayout mLlBottom;
    DrawableBoundsRadioButton mChbTopPost;
    DrawableBoundsRadioButton mChbCollectedByMe;
    DrawableBoundsRadioButton mChbRepliedByMe;
    DrawableBoundsRadioButton mChbPublishedByMe;
    LinearLayout mDrgBelong;
    RecyclerView mRecyclerViewMostCommon;
    LinearLayout mLlMostCommon;
    TextView mTvTypeTitle;
    TextView mTvFilterType;
    FrameLayout mFlType;
    TextView mTvTimeTitle;
    TextView mTvFilterTime;
    FrameLayout mFlTime;
    View mVDivider;
    WrapperRecyclerView mRvPostRange;


    /**
     * Returned by ButterKnife.bind in onCreateView and consumed once in onDestroyView.
     */
    Unbinder unbinder;

    private CheckBox[] mPostFilterCheckBoxes;
    /**
     * May be null, so every navigation call made through it first checks for null.
     */
    private IPostFilterContainerView mPostFilterContainerView;

    /**
     * Filled by the Dagger component in initInjector, and also handed to the base class through
     * bindPresenter.
     */
    @Inject
    IPostFilterPresenter mPostFilterPresenter;
    private PostSelectableRangeAdapter mSelectableRangeAdapter;
    private MostCommonAdapter mMostCommonAdapter;

    /**
     * Starts as an empty object so the click listeners have something to read before the presenter
     * supplies data; updateSelectView replaces it.
     */
    private PostSelectableRangeVM mPostSelectableRangeVM = new PostSelectableRangeVM();

    /**
     * setView reads only mFilterType from this object, to pre-check one of the four filter
     * buttons.
     */
    public PostFilter mPostFilter = new PostFilter();

    @Override
    protected void initInjector() {
        // The injection must run before the presenter is used. The bus registration here is
        // balanced by the unregister call in onDestroyView.
        DaggerPostComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        //注册EventBus
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {

        mSelectableRangeAdapter = new PostSelectableRangeAdapter(mActivity, mPostSelectableRangeVM);
        mRvPostRange.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvPostRange.setAdapter(mSelectableRangeAdapter);
        mSelectableRangeAdapter.setRangeClickListener(new PostSelectableRangeAdapter.OnPostFilterRangeClickListener() {
            @Override
            public void onCommonGroupItemClick(PostGroupVM postGroupVM) {
                // A group that is absent from the personal list, or any group when that list is
                // null, becomes the filter group directly. Personal groups act as a toggle: the
                // clicked group flips and all others are deselected. For example, if group A is
                // selected, tapping A again deselects it and sets the filter group to null.
                // Tapping B instead deselects A, selects B and sets B as the filter group.
                if (mPostSelectableRangeVM.getPersonalPostGroupVMList() == null || mPostSelectableRangeVM.getPersonalPostGroupVMList().indexOf(postGroupVM) == -1) {
                    setPostFilterGroup(postGroupVM);
                    return;
                }

                for (PostGroupVM item : mPostSelectableRangeVM.getPersonalPostGroupVMList()) {
                    if (postGroupVM != item) {
                        item.setSelected(false);
                        continue;
                    }

                    postGroupVM.setSelected(!postGroupVM.isSelected());
                    if (postGroupVM.isSelected()) {
                        setPostFilterGroup(postGroupVM);
                        continue;
                    }

                    setPostFilterGroup(null);
                }
            }

            @Override
            public void onProjectItemClick(PostProjectVM postProjectVM) {
                // Project and personal items open detail pages through the container rather than
                // changing the filter here.
                if (mPostFilterContainerView != null)
                    mPostFilterContainerView.gotoFilterProjectPage(postProjectVM);
            }

            @Override
            public void onPersonalItemClick() {
                if (mPostFilterContainerView != null)
                    mPostFilterContainerView.gotoFilterPersonalPage(mPostSelectableRangeVM.getPersonalPostGroupVMList());
            }
        });

        // Each row's click stream is composed with bindToDestroyEvent before subscribing. The type
        // and time rows act only when a container view is set.
        RxViewUtil.clicks(mFlType)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mPostFilterContainerView != null)
                            mPostFilterContainerView.gotoFilterTypePage();
                    }
                });

        RxViewUtil.clicks(mFlTime)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mPostFilterContainerView != null)
                            mPostFilterContainerView.gotoFilterTimePage();
                    }
                });

        // Reset clears every filter, while confirm only notifies the listener and leaves the
        // current selection untouched.
        RxViewUtil.clicks(mTvReset)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        clearAllFilter();
                    }
                });

        RxViewUtil.clicks(mTvConfirm)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mPostFilterListener != null) {
                            mPostFilterListener.confirm();
                        }
                    }
                });
        // A two-column grid with a 10dp item spacing decoration.
        mRecyclerViewMostCommon.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerViewMostCommon.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10.0F), 2));
        mMostCommonAdapter = new MostCommonAdapter();
        mRecyclerViewMostCommon.setAdapter(mMostCommonAdapter);
        mMostCommonAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes the VM's common list directly. This relies on
                // updateSelectView having given the adapter that same list, so that adapter
                // positions match list indexes.
                PostGroupVM postGroupVM = mPostSelectableRangeVM.getCommonPostGroupVMList().get(position);
                setPostFilterGroup(postGroupVM);
            }
        });

        // Filter-type codes map to buttons as 3 top, -2 replied, 0 collected, 1 published. Any
        // other value leaves every button unchecked.
        if (mPostFilter != null) {
            switch (mPostFilter.mFilterType) {
                case 3:
                    mChbTopPost.setChecked(true);
                    break;
                case -2:
                    mChbRepliedByMe.setChecked(true);
                    break;
                case 0:
                    mChbCollectedByMe.setChecked(true);
                    break;
                case 1:
                    mChbPublishedByMe.setChecked(true);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // updateTypeView also runs here so the type label matches the listener's current type. It
        // does nothing when no listener is set.
        mPostFilterPresenter.getSelectableRange();
        updateTypeView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_v2;
    }

    /**
     * Receives clicks from the binder's debounced listeners and uses the same type codes as
     * setView and updateFilterStatus. The Reset button is then re-evaluated whatever id arrived.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chb_top_post:
                setPostFilterType(3);
                break;
            case R.id.chb_collected_by_me:
                setPostFilterType(0);
                break;
            case R.id.chb_replied_by_me:
                setPostFilterType(-2);
                break;
            case R.id.chb_published_by_me:
                setPostFilterType(1);
                break;
        }
        handleClearAllButton();
    }

    @Override
    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        this.mPostFilterContainerView = postFilterContainerView;
    }

    @Override
    public void updateSelectView(PostSelectableRangeVM mPostSelectableRangeVM) {
        // The VM is replaced and the adapter is reattached and refreshed. getCommonPostGroupVMList
        // must be non-null here, because size() is called on it. The most-common section is hidden
        // when that list is empty.
        this.mPostSelectableRangeVM = mPostSelectableRangeVM;
        mSelectableRangeAdapter.setSelectableRangeVM(mPostSelectableRangeVM);
        mRvPostRange.setAdapter(mSelectableRangeAdapter);
        mSelectableRangeAdapter.notifyDataSetChanged();

        if (this.mPostSelectableRangeVM.getCommonPostGroupVMList().size() > 0)
            mLlMostCommon.setVisibility(View.VISIBLE);
        else
            mLlMostCommon.setVisibility(View.GONE);
        mMostCommonAdapter.setDataList(this.mPostSelectableRangeVM.getCommonPostGroupVMList());
        mMostCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateTypeView() {
        // Type codes map to labels as 8 video, 4 Q&A, 7 vote, 1 link, 2 picture, 3 document. Any
        // other code leaves text null, which hides the label.
        if(mPostFilterListener == null) {
            return;
        }

        String text = null;
        switch (mPostFilterListener.getType()) {
            case 8:
                text = getString(R.string.video);
                break;
            case 4:
                text = getString(R.string.questions_and_answers);
                break;
            case 7:
                text = getString(R.string.vote);
                break;
            case 1:
                text = getString(R.string.link);
                break;
            case 2:
                text = getString(R.string.picture);
                break;
            case 3:
                text = getString(R.string.document);
                break;
        }
        if (TextUtils.isEmpty(text)) {
            mTvFilterType.setVisibility(View.GONE);
        } else {
            mTvFilterType.setVisibility(View.VISIBLE);
            mTvFilterType.setText(text);
        }
        handleClearAllButton();
    }

    @Override
    public void updateFilterTimeView(String text) {
        // A null or empty string hides the time label instead of showing blank text.
        if (TextUtils.isEmpty(text)) {
            mTvFilterTime.setVisibility(View.GONE);
        } else {
            mTvFilterTime.setVisibility(View.VISIBLE);
            mTvFilterTime.setText(text);
        }
        handleClearAllButton();
    }

    @Override
    public void updateFilterView() {
        if(mPostFilterListener == null) {
            return;
        }

        //置顶帖、我回复的 不允许筛选文件类型、时间
        updateFilterStatus(mPostFilterListener.getFilterType());

        // For filter types 3 and -2, the type and time rows are disabled and greyed out. A
        // disabled Android view does not perform clicks from touch, so those rows' click streams
        // stop opening the sub pages.
        if (mPostFilterListener.getFilterType() == 3 || mPostFilterListener.getFilterType() == -2) {
            mFlType.setEnabled(false);
            mFlTime.setEnabled(false);
            mTvTypeTitle.setTextColor(getResources().getColor(R.color.gray_not_enable));
            mTvTimeTitle.setTextColor(getResources().getColor(R.color.gray_not_enable));
            mTvFilterType.setTextColor(getResources().getColor(R.color.gray_not_enable));
            mTvFilterTime.setTextColor(getResources().getColor(R.color.gray_not_enable));
        } else {
            mFlType.setEnabled(true);
            mFlTime.setEnabled(true);
            mTvTypeTitle.setTextColor(getResources().getColor(R.color.text_dark));
            mTvTimeTitle.setTextColor(getResources().getColor(R.color.text_dark));
            mTvFilterType.setTextColor(getResources().getColor(R.color.text_blue));
            mTvFilterTime.setTextColor(getResources().getColor(R.color.text_blue));
        }

        // Common groups are matched against the listener's group with equals. When the selected
        // group is null, every group is marked unselected.
        PostGroupVM selectGroupVM = mPostFilterListener.getSelectedPostGroup();
        for (PostGroupVM postGroupVM : mPostSelectableRangeVM.getCommonPostGroupVMList()) {
            if (postGroupVM.equals(selectGroupVM)) {
                postGroupVM.setSelected(true);
                continue;
            }
            postGroupVM.setSelected(false);
        }

        if (selectGroupVM != null) {
            // A group with no project id is treated as personal: its name becomes the personal
            // selection, and every project's label is cleared. Otherwise only the project whose id
            // equals the group's project id gets a label. That label is the "all" string when the
            // group's type is 1, and the group name otherwise.
            if (TextUtils.isEmpty(selectGroupVM.getProjectId())){
                mPostSelectableRangeVM.setSelectedPersonGroupName(selectGroupVM.getName());
                for (PostProjectVM postProjectVM : mPostSelectableRangeVM.getPostProjectVMList()) {
                    postProjectVM.setSelectedGroupName(null);
                }
            } else {
                mPostSelectableRangeVM.setSelectedPersonGroupName(null);
                for (PostProjectVM postProjectVM : mPostSelectableRangeVM.getPostProjectVMList()) {
                    if (postProjectVM.getId().equals(selectGroupVM.getProjectId())){
                        if (selectGroupVM.getType() == 1){
                            postProjectVM.setSelectedGroupName(getString(R.string.all));
                        }else {
                            postProjectVM.setSelectedGroupName(selectGroupVM.getName());
                        }
                    } else {
                        postProjectVM.setSelectedGroupName(null);
                    }
                }
            }

            for (PostGroupVM postGroupVM : mPostSelectableRangeVM.getCommonPostGroupVMList()) {
                if (postGroupVM.equals(selectGroupVM)) {
                    postGroupVM.setSelected(true);
                    continue;
                }
                postGroupVM.setSelected(false);
            }
        } else {
            // No group is selected, so the personal label, all project labels and all common-group
            // flags are cleared.
            mPostSelectableRangeVM.setSelectedPersonGroupName(null);
            for (PostProjectVM postProjectVM : mPostSelectableRangeVM.getPostProjectVMList()) {
                postProjectVM.setSelectedGroupName(null);
            }

            for (PostGroupVM postGroupVM : mPostSelectableRangeVM.getCommonPostGroupVMList()) {
                postGroupVM.setSelected(false);
            }
        }

        // Both adapters are refreshed because the flags above were changed in place on objects the
        // adapters display.
        mSelectableRangeAdapter.notifyDataSetChanged();
        if (mMostCommonAdapter != null) {
            mMostCommonAdapter.notifyDataSetChanged();
        }
        handleClearAllButton();
    }

    /**
     * For each known code exactly one button ends up checked; any other code unchecks all four.
     */
    private void updateFilterStatus(int filterType) {
        switch (filterType) {
            case 0:
                mChbTopPost.setChecked(false);
                mChbCollectedByMe.setChecked(true);
                mChbRepliedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(false);
                break;
            case 3:
                mChbTopPost.setChecked(true);
                mChbCollectedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(false);
                break;
            case -2:
                mChbTopPost.setChecked(false);
                mChbCollectedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(true);
                mChbPublishedByMe.setChecked(false);
                break;
            case 1:
                mChbTopPost.setChecked(false);
                mChbCollectedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(true);
                break;
            default:
                mChbTopPost.setChecked(false);
                mChbCollectedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(false);
                break;
        }
    }

    @Override
    public void clearAllFilter() {
        // clearFilter from the base class runs first. The personal group flags are then reset
        // locally, and the range adapter is refreshed only when a personal list exists.
        clearFilter();
        if (mPostSelectableRangeVM.getPersonalPostGroupVMList() != null) {
            for (PostGroupVM postGroupVM : mPostSelectableRangeVM.getPersonalPostGroupVMList()) {
                postGroupVM.setSelected(false);
            }
            mSelectableRangeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleClearAllButton() {
        boolean isEnable;
        // Reset is enabled when there is no listener or no filter to compare. Otherwise it is
        // enabled only when the filter differs from its default.
        if (mPostFilterListener == null || mPostFilterListener.getPostFilter() == null) {
            isEnable = true;
        } else {
            isEnable = !mPostFilterListener.getPostFilter().checkIsDefault();
        }
        mTvReset.setEnabled(isEnable);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind keeps bus events from reaching handlers after the view
        // fields have been nulled.
        super.onDestroyView();
        //反注册EventBus
        MDEventBus.getBus().unregister(this);
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPostFilterPresenter;
    }

    @Override
    @Subscribe
    public void updateFilterTime(FilterTimeChangeEvent filterTimeChangeEvent) {
        if(mPostFilterListener == null) {
            return;
        }

        //更新筛选时间文字
        mPostFilterPresenter.calculateFilterDateStr(mPostFilterListener.getStartDate(), mPostFilterListener.getEndDate());
    }

    @Override
    @Subscribe
    public void updatePostType(PostTypeChangeEvent postTypeChangeEvent) {
        // Like updateFilterChange, this ignores the event object and rebuilds the view from the
        // listener's current state.
        updateTypeView();
    }

    @Override
    @Subscribe
    public void updateFilterChange(FilterChangeEvent filterChangeEvent) {
        updateFilterView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is bound right after the base class inflates it, so the fields are set before
        // onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
