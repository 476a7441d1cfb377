/*
 * Edits a single-choice dropdown field of a worksheet template: the options of the
 * WorksheetTemplateControl from the arguments are listed so a row can be checked as the default,
 * renamed through a dialog, dragged to reorder, or swiped or tapped to remove, and new rows are
 * appended from the add button. The adapter, the drag callback and this class all work on the same
 * mOptions list, while mLastSelectPosition tracks the checked row and syncSelectPosition re-reads
 * it before a change. Removed options that already existed are held in mDeletedOptions and
 * appended back, flagged, when getResultTemplate renumbers and returns the control.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.app.Service;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.OptionFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.view.recyclerview.SwipeToDeleteCallback;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class WorksheetSingleDropMenuFildeFragment extends BaseFiledFragment {

    Class mClass;
    String mId;
    /**
     * Set from the fragment's arguments through Bundler.inject in initInjector; its mOptions list
     * is the one the adapter and the drag callback display and edit.
     */
    WorksheetTemplateControl mTemplateControl;

    RecyclerView mRecyclerView;
    DrawableBoundsTextView mTvAddFile;

    private OptionFiledAdapter mAdapter;
    private ItemTouchHelper mItemSortHelper;
    private ItemTouchHelper mSwipeDeleteHelper;

    /**
     * Index of the checked row in mOptions, or -1 when none is checked.
     */
    private int mLastSelectPosition = -1;
    private int mLastDeleteItemPosition = -1;

    /**
     * Options removed from the list that were not added in this session; they stay out of the
     * visible list but are appended back by getResultTemplate with mIsDelete set.
     */
    private ArrayList<TaskProjectOption> mDeletedOptions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_single_dropmenu;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();

        mTvValuePreview.setCompoundDrawables(null, null, getContext().getResources().getDrawable(R.drawable.ic_arrow_right), null);

        // Guarantees a list for the adapter and callbacks below to share; they rely on the same
        // instance, and nothing in this class replaces it later.
        if (mTemplateControl.mOptions == null) {
            mTemplateControl.mOptions = new ArrayList<>();
        }

        mLlValue.setVisibility(View.GONE);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new OptionFiledAdapter(mTemplateControl.mOptions, getContext(), mTemplateControl.mType);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new OptionFiledAdapter.ItemClickListener() {
            @Override
            public void checkClick(int position, OptionFiledAdapter.ViewHolder holder) {
                // The index is re-read from the isSelected flags first, since dragging may have
                // moved the checked row. Example: in [A, B, C] with B checked at 1, tapping C at 2
                // unchecks and redraws B, checks C, shows C's value in the preview and sets
                // mDefault to C's key. Tapping the already checked row changes nothing.
                syncSelectPosition();
                if (mLastSelectPosition != position) {
                    if (mLastSelectPosition > -1) {
                        mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = false;
                        mAdapter.notifyItemChanged(mLastSelectPosition);
                    }
                    mTemplateControl.mOptions.get(position).isSelected = true;
                    mAdapter.notifyItemChanged(position);
                    mLastSelectPosition = position;

                    mTvValuePreview.setText(mTemplateControl.mOptions.get(position).value);
                    mTemplateControl.mDefault = mTemplateControl.mOptions.get(position).key;
                }
            }

            @Override
            public void textClick(int position, OptionFiledAdapter.ViewHolder holder) {
                showEditOptionValueDialog(position);
            }

            @Override
            public void deletedClick(int position, OptionFiledAdapter.ViewHolder holder) {
                if (mTemplateControl.mOptions.size() > 1) {
                    // Removal uses the holder's current layout position; with a single option left
                    // it is refused with a message.
                    showUndoMsg(holder.getLayoutPosition());
                } else {
                    showMsg(R.string.keep_as_least_one_option);
                }
            }

            @Override
            public void changeColor(int position, OptionFiledAdapter.ViewHolder holder) {

            }
        });

        mAdapter.setItemLongClickListener(new BaseRecyclerViewAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                // The sort helper is created further down; this listener only reads the field when
                // a row is pressed, after setView has finished.
                mItemSortHelper.startDrag(holder);

                // Vibration is feedback only: any failure, such as a missing activity, is printed
                // and ignored after the drag has already begun.
                try {
                    Vibrator vib = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                    vib.vibrate(70);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mTvAddFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addNewOption();
            }
        });

        // Sorting works on mOptions itself, so reordered rows receive their new positions as index
        // in getResultTemplate.
        mItemSortHelper = new ItemTouchHelper(new DragToSortCallback<>(mAdapter, mTemplateControl.mOptions));
        mItemSortHelper.attachToRecyclerView(mRecyclerView);

        mSwipeDeleteHelper = new ItemTouchHelper(new SwipeToDeleteCallback(getContext()) {

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                showUndoMsg(viewHolder.getLayoutPosition());
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // This helper handles only swipes; reordering is left to mItemSortHelper.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning zero flags disables swiping while one option remains, so a swipe can't
                // remove the last option.
                if (mTemplateControl.mOptions.size() > 1) {
                    return super.getMovementFlags(recyclerView, viewHolder);
                } else {
                    showMsg(R.string.keep_as_least_one_option);
                    return 0;
                }
            }
        });
        mSwipeDeleteHelper.attachToRecyclerView(mRecyclerView);
    }

    private void addNewOption() {
        int size = mTemplateControl.mOptions.size();
        // The label number is one past the current count; with 3 options the new one is labelled
        // with 4. isNew makes a later removal drop it entirely instead of keeping it in
        // mDeletedOptions.
        TaskProjectOption projectOption = new TaskProjectOption(getString(R.string.option_x, String.valueOf(size + 1)));
        projectOption.isNew = true;
        mTemplateControl.mOptions.add(projectOption);

        int newSize = mTemplateControl.mOptions.size();
        mAdapter.notifyItemInserted(newSize - 1);

        // The first option added to an empty list becomes the checked default.
        if (newSize == 1) {
            setFirstToSelect();
        }
    }

    /**
     * Removes the option at once, after syncSelectPosition so the comparison below uses the
     * current order. Example: with row 3 checked, removing row 1 makes the checked index 2;
     * removing row 3 itself checks row 0.
     */
    private void showUndoMsg(int position) {
        syncSelectPosition();
        TaskProjectOption project = mTemplateControl.mOptions.get(position);
        // Options loaded with the control are flagged and kept for the result, while ones added
        // here vanish completely.
        if (!project.isNew) {
            project.mIsDelete = true;
            mDeletedOptions.add(project);
        }

        mLastDeleteItemPosition = position;
        mTemplateControl.mOptions.remove(mLastDeleteItemPosition);
        mAdapter.notifyItemRemoved(mLastDeleteItemPosition);

        // If the removed row was the selected one, selection moves to row 0. Removing a row above
        // the selection shifts mLastSelectPosition up by one.
        if (mLastSelectPosition == mLastDeleteItemPosition && !mTemplateControl.mOptions.isEmpty()) {
            setFirstToSelect();
        } else if (mLastSelectPosition > mLastDeleteItemPosition) {
            mLastSelectPosition--;
        }
    }

    /**
     * Sets mLastSelectPosition to the first row whose isSelected is true, or -1 when none is.
     */
    private void syncSelectPosition() {
        mLastSelectPosition = -1;
        for (int i = 0; i < mTemplateControl.mOptions.size(); i++) {
            if (mTemplateControl.mOptions.get(i).isSelected) {
                mLastSelectPosition = i;
                break;
            }
        }
    }

    /**
     * Precondition: mOptions is not empty. mTvValuePreview and mDefault are updated here too.
     */
    private void setFirstToSelect() {
        mLastSelectPosition = 0;
        mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = true;
        mAdapter.notifyItemChanged(mLastSelectPosition);
        mTvValuePreview.setText(mTemplateControl.mOptions.get(mLastSelectPosition).value);
        mTemplateControl.mDefault = mTemplateControl.mOptions.get(mLastSelectPosition).key;
    }

    @Override
    protected void initData() {
        // Needs mAdapter and mTvValuePreview, which setView creates and binds.
        super.initData();

        if (mTemplateControl.mOptions != null) {
            // Options already flagged as deleted are moved out of the visible list into
            // mDeletedOptions, so they are hidden but still reach getResultTemplate.
            for (TaskProjectOption item : mTemplateControl.mOptions) {
                if (item.mIsDelete) {
                    mDeletedOptions.add(item);
                }
            }

            Iterator<TaskProjectOption> iterator = mTemplateControl.mOptions.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().mIsDelete) {
                    iterator.remove();
                }
            }

            // A non-empty mDefault checks the first option whose key matches it, and nothing is
            // checked if no key matches; otherwise the first option already flagged isSelected
            // becomes the checked row.
            if (!TextUtils.isEmpty(mTemplateControl.mDefault)) {
                //指定
                for (TaskProjectOption item : mTemplateControl.mOptions) {
                    if (TextUtils.equals(item.key, mTemplateControl.mDefault)) {

                        item.isSelected = true;
                        mLastSelectPosition = mTemplateControl.mOptions.indexOf(item);
                        mAdapter.notifyItemChanged(mLastSelectPosition);
                        mTvValuePreview.setText(item.value);
                        break;
                    }
                }
            } else {
                //已选中的第一项
                for (TaskProjectOption item : mTemplateControl.mOptions) {
                    if (item.isSelected) {
                        mLastSelectPosition = mTemplateControl.mOptions.indexOf(item);
                        mAdapter.notifyItemChanged(mLastSelectPosition);
                        mTvValuePreview.setText(item.value);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        // Deleted options go after the visible ones, and each option's index is set to its
        // position in the combined list; visible [A, B] with deleted [C] gives indexes 0, 1 and 2.
        if (!mDeletedOptions.isEmpty()) {
            mTemplateControl.mOptions.addAll(mDeletedOptions);
        }

        for (TaskProjectOption item : mTemplateControl.mOptions) {
            item.index = mTemplateControl.mOptions.indexOf(item);
        }

        return mTemplateControl;
    }

    private void showEditOptionValueDialog(final int position) {
        new DialogBuilder(getContext())
                .title(R.string.edit_option_value)
                .input(null, mTemplateControl.mOptions.get(position).value, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (StringUtil.isBlank(input.toString())) {
                            showMsg(R.string.content_cant_be_empty);
                        } else {
                            mTemplateControl.mOptions.get(position).value = input.toString();
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }).show();
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.single_drop_menu);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }
}
