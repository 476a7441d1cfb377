/*
 * Shows the members chosen in a worksheet member control as a list, lets a user with edit
 * permission remove members or open a contact picker to change them, and opens a contact's detail
 * on avatar tap. Launch arguments are injected into the @Arg fields, and the activity listens on
 * the event bus so picker results come back through onContactSelectResultEvent, which refills
 * mDataList in place. Removals edit mDataList directly and broadcast the remaining list as an
 * EventMemberMultipleRemove tagged with mClass and mId. Every change to the list is followed by an
 * adapter refresh and isShowEmpty, so the empty state stays in step with the data.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetControlMultipleMemberAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventMemberMultipleRemove;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetControlMembersListActivity extends BaseActivityV2 {


    /**
     * Members currently shown; this may be null when the activity is launched without a list, and
     * isShowEmpty treats null the same as empty.
     */
    @Arg
    ArrayList<Contact> mDataList;
    @Arg
    boolean hasEditPermission;
    /**
     * mClass and mId are passed to the picker and put into each removal event, so listeners can
     * tell which caller the change belongs to.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mWorkSheetControl;

    @Arg
    String mProjectId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mAppId;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_empty_icon)
    ImageView mIvEmptyIcon;
    @BindView(R.id.no_permission)
    LinearLayout mNoPermission;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;

    private WorkSheetControlMultipleMemberAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Fills the @Arg fields from the launch extras; onCreate's check, goToSelectMember and
        // setView all read these fields.
        Bundler.inject(this);
        // Paired with the unregister in onDestroy; without this registration the picker's
        // ContactSelectResultEvent would never reach this activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the list is empty and the user can edit, the activity goes straight to the picker
        // instead of stopping on the empty page.
        if((mDataList==null||mDataList.size()==0)&&hasEditPermission){
            goToSelectMember();
        }
    }

    private void goToSelectMember(){
        // External-user selection always uses select type 30 and also passes mAppId. Otherwise the
        // control supplies the type and no app id is sent. In both cases the current members are
        // preselected.
        if(mWorkSheetControl.isExternalUserSelect()){
            Bundler.addressBookSelectActivity(30,mClass,mId)
                    .mSelectedContactList(mDataList)
                    .mWorkSheetControl(mWorkSheetControl)
                    .mProjectId(mProjectId)
                    .mAppId(mAppId)
                    .mWorkSheetId(mWorkSheetId)
                    .start(this);
        }else {
            Bundler.addressBookSelectActivity(mWorkSheetControl.getControlMemberSelectType(),mClass,mId)
                    .mSelectedContactList(mDataList)
                    .mWorkSheetControl(mWorkSheetControl)
                    .mProjectId(mProjectId)
                    .mWorkSheetId(mWorkSheetId)
                    .start(this);
        }
    }

    @Override
    protected void setView() {
        setTitle(R.string.staff_selection);

        // Pull-to-refresh is turned off because the list only changes through launch arguments,
        // removals and picker results, never through a reload.
        mRefreshLayout.setEnabled(false);
        // The empty-state text and icon are set once here; isShowEmpty afterwards only toggles
        // visibility.
        setEmpty();
        isShowEmpty();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetControlMultipleMemberAdapter();
        // The adapter is given mDataList itself. The edits below change this list and then call
        // notifyDataSetChanged.
        mAdapter.setDataList(mDataList,hasEditPermission);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnMemberClickActionListener(new WorkSheetControlMultipleMemberAdapter.OnMemberClickActionListener() {
            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mDataList.get(position).contactId).start(WorkSheetControlMembersListActivity.this);
            }

            @Override
            public void onMoreActionClick(int position) {
                ArrayList<TitleBottomSheetEntity> list = new ArrayList<>();
                // The sheet has a single entry whose id is R.string.remove, which is the same id
                // that itemClick checks.
                list.add(new TitleBottomSheetEntity(R.string.remove,res().getString(R.string.remove),0,res().getColor(R.color.red)));
                Contact contact = mDataList.get(position);
                new TitleBottomSheet.Builder(WorkSheetControlMembersListActivity.this)
                        .setSheetTitle(contact.fullName)
                        .setEntityList(list)
                        .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                            @Override
                            public void itemClick(int itemId, BottomSheetDialog dialog) {
                                if (itemId == R.string.remove) {
                                    // The list is changed first, then the adapter is refreshed,
                                    // and then listeners receive the whole remaining list rather
                                    // than only the removed member.
                                    mDataList.remove(position);
                                    mAdapter.notifyDataSetChanged();

                                    EventMemberMultipleRemove eventMemberMultipleRemove =
                                            new EventMemberMultipleRemove(mClass,mId,mDataList);
                                    MDEventBus.getBus().post(eventMemberMultipleRemove);

                                    // Removing the last member switches the screen to the empty
                                    // state.
                                    isShowEmpty();
                                }
                                dialog.dismiss();

                            }
                        })
                        .show();
            }
        });
    }

    private void isShowEmpty() {
        // Null and size zero both count as empty. In the non-empty branch only the container and
        // the list are toggled, so the icon and text visibilities are left as they were.
        if((mDataList==null||mDataList.size()==0)){
            mNoPermission.setVisibility(View.VISIBLE);
            mIvEmptyIcon.setVisibility(View.VISIBLE);
            mTvNoPermission.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else{
            mNoPermission.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setEmpty(){
        //无数据，显示无权限
        mTvNoPermission.setText(getString(R.string.add_user_hint_no_permission));
        mIvEmptyIcon.setImageResource(R.drawable.ic_contacts_empty);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The add item from menu_task_members is hidden for users without edit permission.
        menu.findItem(R.id.menu_members_add).setVisible(hasEditPermission);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Adding reuses goToSelectMember, so the picker opens with the current members
        // preselected.
        if (item.getItemId() == R.id.menu_members_add) {
            goToSelectMember();
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // A result is applied only when its class is WorkSheetRecordDetailFragment and its id
        // equals mId; any other result is ignored.
        if (WorkSheetRecordDetailFragment.class.equals(event.mClass) && TextUtils.equals(mId, event.mId)) {
            // The list is cleared and refilled instead of replaced, so the object handed to the
            // adapter is the one that gets updated. A null list is first replaced by a new empty
            // one.
            if(mDataList==null){
                mDataList = new ArrayList<>();
                mAdapter.setDataList(mDataList,hasEditPermission);
            }
            mDataList.clear();
            mDataList.addAll(event.mSelectedContactList);
            mAdapter.notifyDataSetChanged();
            isShowEmpty();
        }
    }
}
