/*
 * Shows the worksheet's controls of type 11 or 9 so the user can pick one for the calendar view's
 * color; tapping a row posts the chosen control id on the event bus, tagged with mEventBusId, and
 * closes the screen. The control list is read from WeakDataHolder under "WorkSheetControls" plus
 * the bus id and filtered in place, and later reloads refill that same list object. The edit-field
 * link asks the presenter for the template with isInto true. When intoEditFiledActivity receives a
 * template with isInto true, it opens the field editor. An EventUpdateFiledTemplateSuccess that
 * matches this class and bus id makes the presenter reload with isInto false, which refills the
 * list through the same method.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.NormalSelectControlFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarColorFiled;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCalendarViewColorFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectCalendarViewColorFiledActivity extends BaseActivityV2 implements ISelectCalendarViewColorFiledView {
    @Inject
    ISelectCalendarViewColorFiledPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;

    /**
     * Ties this screen to its caller: it keys the WeakDataHolder lookup, tags the posted selection
     * event and is matched against incoming update events.
     */
    @Arg String mEventBusId;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Arg String mWorkSheetId;
    /**
     * Id of the control currently chosen for color; removeOtherControls marks the matching control
     * selected, and a null or empty id pre-marks nothing.
     */
    @Arg String mSelectColorId;
    @Arg String mProjectId;

    private NormalSelectControlFiledAdapter mAdapter;
    /**
     * Starts as a non-null empty list so the empty view and the adapter still work when nothing
     * was handed over; setView may replace it with the held list.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_caneldar_color_filed;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.worksheet_calendar_view_color);

        try {
            // If the held object is not an ArrayList, the cast throws; the catch below prints it
            // and the empty list stays.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs before refreshEmpty, so a list with no type 11 or 9 control shows the empty layout.
        removeOtherControls();
        // When nothing was handed over, mAllControls stays an empty list; this shows the empty
        // layout and the adapter gets that empty list.
        refreshEmpty();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NormalSelectControlFiledAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);

        initClick();
    }

    /**
     * Removes through the iterator, so the list object itself shrinks rather than being replaced;
     * then it marks the control whose id is mSelectColorId. For controls typed [9, 2, 11] the list
     * ends as [9, 11]. An exception is printed and can leave the list only partly filtered.
     */
    private void removeOtherControls() {
        try {
            if (null != mAllControls) {
                Iterator<WorksheetTemplateControl> it = mAllControls.iterator();
                while (it.hasNext()) {
                    WorksheetTemplateControl control = it.next();
                    // 只保留类型 11 和 9 的选项字段
                    if (control.mType != 11 && control.mType != 9) {
                        it.remove();
                    }
                }

                // 预先选中当前的颜色字段
                if (!TextUtils.isEmpty(mSelectColorId)) {
                    WorksheetTemplateControl workSheetControlById = WorkSheetControlUtils.getControlById(mAllControls, mSelectColorId);
                    if (workSheetControlById != null) {
                        workSheetControlById.mIsSelected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches between the empty layout and the list; it has to run after every change to
     * mAllControls, as intoEditFiledActivity does.
     */
    private void refreshEmpty() {
        if (mAllControls == null || mAllControls.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        // With isInto true the request leads to opening the field editor rather than reloading the
        // list, as the two branches of intoEditFiledActivity show.
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                mPresenter.getTemplateIntoEdit(mWorkSheetId, true);
            }
        });

        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped control selected, sends its id with mEventBusId so a listener
                // can match it to its own request, then closes.
                WorksheetTemplateControl controlResult = mAllControls.get(position);
                controlResult.mIsSelected = true;

                MDEventBus.getBus().post(new EventSelectCalendarColorFiled(mEventBusId, controlResult.mControlId));
                finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets eventUpdateFileTemplate receive update events; onDestroy unregisters
        // so the finished activity no longer gets them.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void intoEditFiledActivity(WorksheetTemplateEntity templateEntity, boolean isInto) {
        try {
            if (isInto) {
                // The template is stored under NewWorkSheetViewRecordListFragment.TEMPLATE_ID plus
                // its id, and the editor is started with this class, mEventBusId and a flag that
                // is true only when mProjectId is non-empty.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + templateEntity.mTemplateId, templateEntity);
                Bundler.editSheetFieldActivity(SelectCalendarViewColorFiledActivity.class, mEventBusId, templateEntity.mTemplateId, mProjectId, !TextUtils.isEmpty(mProjectId), null).start(this);
            } else {
                // Reloaded controls replace the contents of the list already held, which the
                // adapter keeps showing.
                mAllControls.clear();
                mAllControls.addAll(templateEntity.mControls);
                // The reloaded controls come unfiltered, so the type filter and pre-selection run
                // again before the adapter is told to redraw.
                removeOtherControls();
                mAdapter.notifyDataSetChanged();
                refreshEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // check ties the event to this class and mEventBusId, so an update meant for another
        // screen does not trigger a reload.
        if (event.check(SelectCalendarViewColorFiledActivity.class, mEventBusId)) {
            mPresenter.getTemplateIntoEdit(mWorkSheetId, false);
        }
    }
}
