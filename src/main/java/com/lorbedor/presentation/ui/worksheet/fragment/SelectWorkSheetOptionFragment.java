/*
 * Lists one worksheet control's options in a searchable list, lets the user select one or several
 * of them, and can add a new option from the search text. initInjector injects the arguments and
 * the presenter. setView marks each option selected when its key is in the control's saved
 * selection and puts the same objects into mDataList, so flag changes also show in
 * mControl.mOptions. Clicks toggle selection: multi-select for type-10 controls, otherwise single
 * choice that also closes the hosting dialog. Typing hides non-matching options, the presenter
 * answers saveCollection through addOptionSunccess, and getSelectedString turns the flags into the
 * result the dialog reports.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectRowRadioOptionAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddControlNewOption;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetOptionView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectWorkSheetOptionFragment extends BaseFragmentV2 implements ISelectWorkSheetOptionView {

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    @Inject
    ISelectWorkSheetOptionPresenter mPresenter;

    String mAppId;
    String mWorkSheetId;
    WorksheetTemplateControl mControl;
    String mProjectId;

    /**
     * Set by the hosting dialog; while it is null, a single-choice pick closes nothing.
     */
    private SelectWorkSheetOptionDialogFragment mDialogFragment;
    private SelectRowRadioOptionAdapter mAdapter;

    public SelectWorkSheetOptionFragment() {
    }

    @Override
    protected void initInjector() {
        // Copies the argument values into mAppId, mWorkSheetId, mControl and mProjectId before the
        // Dagger component injects mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_worksheet_option;
    }

    @Override
    protected void initData() {

    }

    /**
     * Holds every option shown, in list order; it receives the control's own option objects, not
     * copies, plus any option added later.
     */
    ArrayList<TaskProjectOption> mDataList = new ArrayList<>();
    @Override
    protected void setView() {
        // The saved selection is read as a list of option keys; a null or empty list leaves every
        // option unselected.
        ArrayList<String> optionSelectIndexBinary = (ArrayList<String>) mControl.getOptionSelectIndexBinary();
        for (int i = 0; i < mControl.mOptions.size(); i++) {
            String key = mControl.mOptions.get(i).key;
            if (optionSelectIndexBinary != null && !optionSelectIndexBinary.isEmpty()) {
                // Example: with saved keys ["a"] and options a and b, a ends selected and b
                // unselected, whatever their flags were before.
                if (optionSelectIndexBinary.contains(key)) {
                    mControl.mOptions.get(i).isSelected = true;
                } else {
                    mControl.mOptions.get(i).isSelected = false;
                }
            } else {
                mControl.mOptions.get(i).isSelected = false;
            }
            mDataList.add(mControl.mOptions.get(i));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The second argument is true only when mEnumDefault2 equals 1.
        mAdapter = new SelectRowRadioOptionAdapter(mDataList, mControl.mEnumDefault2 == 1 ? true : false, isCheckBoxControl(), mControl);
        mRecyclerView.setAdapter(mAdapter);
        // The hint offers adding only when the control allows users to add options.
        mEtSearch.setHint(mControl.canUserAddOption() ? R.string.search_or_add_option : R.string.search);
        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions below the list size are options; a position equal to the size lies
                // past all of them and sends the search text to the presenter instead.
                if (position < mDataList.size()) {
                    if (isCheckBoxControl()) {
                        // Multi-select just flips the clicked option and leaves the dialog open.
                        mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                    } else {
                        // When more than one option is selected, which the saved selection can
                        // cause, all of them are cleared first, so the click then selects only the
                        // clicked option.
                        if (getSelectedSize() > 1) {
                            for (TaskProjectOption taskProjectOption : mDataList) {
                                taskProjectOption.isSelected = false;
                            }
                        } else {
                            // Otherwise every other option is cleared and the clicked one flips:
                            // clicking the selected option deselects it, and clicking option 3
                            // while option 2 is selected moves the selection to 3.
                            for (TaskProjectOption taskProjectOption : mDataList) {
                                if (mDataList.indexOf(taskProjectOption) != position) {
                                    taskProjectOption.isSelected = false;
                                }
                            }
                        }
                        mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                        mAdapter.notifyDataSetChanged();
                        if (mDialogFragment != null) {
                            // Closing the dialog makes it report the new selection through
                            // getSelectedString.
                            mDialogFragment.dismiss();
                        }
                    }
                } else if (position == mDataList.size()) {
                    // Passes the current search text to the presenter together with the control
                    // and ids, as the option to save.
                    mPresenter.saveCollection(mAppId, mWorkSheetId, mControl, mEtSearch.getText().toString());
                }
            }
        });

        RxTextView.textChanges(mEtSearch).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // An empty search box restores the full list and hides both the add button and the
                // clear icon.
                if (TextUtils.isEmpty(charSequence)) {
                    showAll();
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                    searchData(charSequence);
                }
            }
        });

        RxViewUtil.clicks(mIvClear)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Emptying the text fires the text-change subscriber above, which calls
                        // showAll.
                        mEtSearch.setText("");
                    }
                });
    }

    @Override
    public void addOptionSunccess(TaskProjectOption option) {
        // For single choice the previous selection is cleared, so only the new option can be
        // selected; the new option keeps whatever flag it arrived with.
        if (!isCheckBoxControl()) {
            for (TaskProjectOption taskProjectOption : mDataList) {
                taskProjectOption.isSelected = false;
            }
        }
        mDataList.add(option);
        // Clears the search box, and through the text-change subscriber this unhides all options
        // and hides the add button.
        mIvClear.performClick();
        // The option is also added to the control and posted on the event bus together with the
        // control it belongs to.
        mControl.mOptions.add(option);
        MDEventBus.getBus().post(new EventAddControlNewOption(option, mControl));
    }

    private void searchData(final CharSequence charSequence) {
        String value = charSequence.toString();
        boolean isContains = false;
        for (TaskProjectOption taskProjectOption : mDataList) {
            // The match is case-sensitive and can be partial. An option with a null value is
            // hidden.
            taskProjectOption.hided = taskProjectOption.value == null || !taskProjectOption.value.contains(charSequence);
            // Only an exact, non-empty match counts as an option that already exists.
            if (!TextUtils.isEmpty(taskProjectOption.value) && taskProjectOption.value.equals(value)) {
                isContains = true;
            }
        }
        // Example: with options Red and Green, typing Re hides Green and shows the add button for
        // Re if the control allows adding; typing Red hides Green and hides the add button. With
        // no exact match and adding not allowed, the button is left as it was.
        if (!isContains && mControl.canUserAddOption() && !StringUtil.isBlank(value)) {
            mAdapter.setShowAddBtn(true, value);
        } else if (isContains) {
            mAdapter.setShowAddBtn(false, value);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showAll() {
        for (TaskProjectOption taskProjectOption : mDataList) {
            taskProjectOption.hided = false;
        }
        mAdapter.setShowAddBtn(false, "");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Counts options whose flag is set, and returns 0 for an empty list.
     */
    private int getSelectedSize() {
        int count = 0;
        if (mDataList != null && mDataList.size() > 0) {
            for (TaskProjectOption option : mDataList) {
                if (option.isSelected) count++;
            }
        }
        return count;
    }

    /**
     * Example: with keys k1 and k3 selected this returns ["k1","k3"] as JSON in list order; with
     * none selected it returns an empty string instead of [].
     */
    public String getSelectedString() {
        Gson gson = new Gson();
        ArrayList<String> selectedOptions = new ArrayList<>();
        for (TaskProjectOption option : mDataList) {
            if (option.isSelected)
                selectedOptions.add(option.key);
        }
        if (selectedOptions.size() == 0) {
            return "";
        }
        return gson.toJson(selectedOptions);
    }

    // control type 10 is the multi-select (checkbox) control
    public boolean isCheckBoxControl() {
        return mControl.mType == 10;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    public void setSelectWorkSheetOptionDialogFragment(SelectWorkSheetOptionDialogFragment mDialogFragment) {
        this.mDialogFragment = mDialogFragment;
    }
}
