/*
 * Lets the user pick the worksheet control that a stage view groups by. setView loads the template
 * and a record list entity from WeakDataHolder, and handleData keeps only the controls that can be
 * stage fields, plus the system controls. The list or an empty view is then shown. A click in add
 * mode saves both objects back and opens the add-view screen with view type 1; otherwise it posts
 * EventChangeViewType, and the screen then closes. The edit link fetches the template and opens
 * the field editor; a matching EventUpdateFiledTemplateSuccess reloads the template with
 * isIntoEdit false so the list refreshes in place.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetStageGradeControlAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetStageViewFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * @description: 选择阶段视图字段。
 */
public class SelectWorkSheetStageViewFiledActivity extends BaseActivityV2 implements ISelectWorkSheetStageViewFiledView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mProjectId;
    /**
     * Null until the first click, so the adapter starts with nothing selected; each click
     * overwrites it.
     */
    public String mSelectedControlId;
    private SelectWorkSheetStageGradeControlAdapter mAdapter;
    /**
     * Nothing in this class assigns it, so unless it is set from outside, clicks take the
     * event-posting branch.
     */
    public boolean mIsAdd;
    private WorksheetRecordListEntity mEntity;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    //显示的字段
    public ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();

    @Inject
    ISelectWorkSheetStageViewFiledPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // If the stored object has another type, the cast throws inside this try; the exception is
        // printed and the field keeps its previous value.
        try {
            // The key joins TEMPLATE_ID, mAppId and mWorkSheetId and must match the key the caller
            // saved under; if nothing is stored, the field stays null and handleData leaves the list empty.
            Object object = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (object != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The click handler writes mEntity back under this same fixed key before starting the
            // add screen.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (object != null) {
                mEntity = (WorksheetRecordListEntity) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.add_stage_view);
        // mShowControls must be filled before the adapter is built, because the adapter gets this
        // same list instance; later refreshes mutate it and notify.
        handleData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetStageGradeControlAdapter(mShowControls,mSelectedControlId);
        mAdapter.setShowDivider(false);
        mRecyclerView.setAdapter(mAdapter);
        refreshEmpty();
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes mShowControls, which is the list the adapter shows.
                mSelectedControlId = mShowControls.get(position).mControlId;
                mAdapter.setSelectId(mSelectedControlId);
                if (mIsAdd) {
                    // Stores both objects again under the keys read in setView, so the next screen
                    // can look them up there.
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                    // The view type 1 here matches the 1 sent in EventChangeViewType in the other
                    // branch.
                    Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId)
                            .mAddViewType(1)
                            .mViewControlId(mSelectedControlId)
                            .start(SelectWorkSheetStageViewFiledActivity.this);
                } else {
                    MDEventBus.getBus().post(new EventChangeViewType(1, mSelectedControlId, mClass, mId));
                }
                // Runs after either branch, so any pick closes the screen.
                finishView();
            }
        });
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // true makes intoEditFiledActivity open the field editor instead of refreshing the
                // list.
                mPresenter.getTemplateIntoEdit(mWorkSheetId,true);
            }
        });
    }

    /**
     * Does nothing when no template was loaded, which leaves mShowControls empty so refreshEmpty
     * shows the empty view.
     */
    private void handleData() {
        if (mWorksheetTemplateEntity == null) {
            return;
        }
        // Clones the control list so that adding system controls does not change the template's
        // own list; the clone is shallow, so the control objects themselves are shared.
        ArrayList<WorksheetTemplateControl> controls = (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone();
        WorkSheetControlUtils.addSystemControls(controls);
        // Cleared rather than replaced because the adapter keeps a reference to this list.
        mShowControls.clear();
        for (WorksheetTemplateControl control : controls) {
            if (control.canBeStageFiled()) {
                mShowControls.add(control);
            }
        }
    }

    /**
     * Shows exactly one of the list or the empty layout.
     */
    private void refreshEmpty() {
        if (mShowControls == null || mShowControls.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_stage_view_filed;
    }

    @Override
    public void intoEditFiledActivity(WorksheetTemplateEntity response,boolean isIntoEdit) {
        // Replaced in both branches, so a later click in add mode saves the newest template.
        this.mWorksheetTemplateEntity = response;
        if (isIntoEdit){
            // This key joins TEMPLATE_ID and the template id, unlike the app-and-worksheet key
            // that setView reads.
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + response.mTemplateId, response);
            // The flag argument is true only when mProjectId is non-empty.
            Bundler.editSheetFieldActivity(mClass, mId, response.mTemplateId, mProjectId, !TextUtils.isEmpty(mProjectId), null).start(this);
        }else {
            handleData();
            mAdapter.notifyDataSetChanged();
            refreshEmpty();
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // Only events that pass check(mClass, mId) trigger a reload; false routes the response to
        // the in-place list refresh.
        if (event.check(mClass, mId)) {
            mPresenter.getTemplateIntoEdit(mWorkSheetId,false);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
