/*
 * Shows a radio group of subtask sort orders on a project filter screen, keeps the choice as an
 * int code in mSubTaskSort, and reports choices and back presses to an optional
 * ProjectFilterChangeListener. initInjector fills mSubTaskSort from the fragment arguments,
 * initData checks the matching button, and setView wires the click and checked-change listeners.
 * The codes are letter 1, expire date 2, create time 3, charger 5 and last modified 10. They
 * appear in two switches, which must stay in step.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class ProjectFilterSubTaskSortFragment extends BaseFragmentV2 {

    @Override
    protected void initInjector() {
        // Copies the "m_sub_task_sort" argument into mSubTaskSort when the key is present;
        // otherwise the field keeps its default of 0.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener is optional; until setFilterChangeListener is called, back
                        // clicks do nothing.
                        if (mFilterChangeListener != null) {
                            mFilterChangeListener.goBack();
                        }
                    }
                });
        mRgSubTaskSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here, such as -1 when the group is cleared, leaves mSubTaskSort
                // unchanged, and the listener below still receives that previous value.
                switch (checkedId) {
                    case R.id.rb_sub_task_sort_letter:
                        mSubTaskSort = 1;
                        break;
                    case R.id.rb_sub_task_sort_expire_date:
                        mSubTaskSort = 2;
                        break;
                    case R.id.rb_sub_task_sort_create_time:
                        mSubTaskSort = 3;
                        break;
                    case R.id.rb_sub_task_sort_charger:
                        mSubTaskSort = 5;
                        break;
                    case R.id.rb_sub_task_sort_last_modified:
                        mSubTaskSort = 10;
                        break;
                }
                // Called for every checked change, so a programmatic check() also notifies the
                // listener if one is set by then.
                if (mFilterChangeListener != null) {
                    mFilterChangeListener.onSubTaskSortChanged(mSubTaskSort);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Any code not listed, including 0 when no argument was given, checks no button, so the
        // group starts empty.
        switch (mSubTaskSort) {
            case 1:
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_letter);
                break;
            case 2:
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_expire_date);
                break;
            case 3:
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_create_time);
                break;
            case 5:
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_charger);
                break;
            case 10:
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_last_modified);
                break;
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter; it only relays choices through the listener.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_filter_subtask_sort;
    }

    /**
     * Sort code shared by both switches; package-private so the Bundler parser can write it
     * directly.
     */
    int mSubTaskSort;
    ImageView mIvBack;
    FrameLayout mFlTop;
    View mVDivider;
    DrawableBoundsRadioButton mRbSubTaskSortLastModified;
    DrawableBoundsRadioButton mRbSubTaskSortExpireDate;
    DrawableBoundsRadioButton mRbSubTaskSortCreateTime;
    DrawableBoundsRadioButton mRbSubTaskSortCharger;
    DrawableBoundsRadioButton mRbSubTaskSortLetter;
    RadioGroup mRgSubTaskSort;
    /**
     * May stay null; every use is guarded, so callbacks are simply skipped.
     */
    private ProjectFilterChangeListener mFilterChangeListener;

    public void setFilterChangeListener(ProjectFilterChangeListener filterChangeListener) {
        this.mFilterChangeListener = filterChangeListener;
    }
}
