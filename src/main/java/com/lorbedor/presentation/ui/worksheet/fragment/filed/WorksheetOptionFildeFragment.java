/*
 * Edits a worksheet option field: the fragment, its OptionFiledAdapter and both ItemTouchHelper
 * callbacks share the single mTemplateControl.mOptions list, so adding, swiping, dragging and
 * renaming change the control in place. setView builds the list and its listeners, initData then
 * moves options flagged mIsDelete into a side list and restores the default selection, and
 * getResultTemplate puts those options back and renumbers indexes before the control leaves. Types
 * 9 and 11 (set by the single-box and drop-down radios) keep one selected position with its key in
 * mDefault, while type 10 allows many selections and stores the sum of their keys. Color picks
 * come back over the event bus registered in initInjector and unregistered in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.OptionFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectColorOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.view.recyclerview.SwipeToDeleteCallback;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetOptionFildeFragment extends BaseFiledFragment {

    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    String mId;
    @Arg
    Class mClass;

    @BindView(R.id.tv_filed_text_value_title)
    TextView mTvFiledTextValueTitle;//默认值 显示文字
    @BindView(R.id.rb_drop_down)
    DrawableBoundsRadioButton mRbDropDown;//下拉单选
    @BindView(R.id.rb_single_box)
    DrawableBoundsRadioButton mRbSingleBox;//单选框
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.ll_select_radio_drop_type)
    LinearLayout mLlSelectRadioDropType;//单选框 和 下拉单选项
    @BindView(R.id.sb_user_color_checkbox)
    SwitchButton mSbUserColorCheckbox;//用户是否自定义选项的颜色
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;//选项recyclerView
    @BindView(R.id.tv_add_file)
    DrawableBoundsTextView mTvAddFile;//添加新选项
    @BindView(R.id.sb_input_must)
    SwitchButton mSbInputMust;//输入必填
    @BindView(R.id.type_divider)
    View mTypeDivider;//类型分割线
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @BindView(R.id.rl_user_color)
    RelativeLayout mRlUserColor;//(enumDefault2)选项颜色
    @BindView(R.id.ll_normal_option)
    LinearLayout mLlNormalOption;//显示正常选项的布局
    @BindView(R.id.tv_option_list_tips)
    TextView mTvOptionListTips;//选项被级联之后的 tips
    @BindView(R.id.sb_user_can_add_option)
    SwitchButton mSbUserCanAddOption;//用户是否可以自定义新增选项
    @BindView(R.id.rl_user_can_add_option)
    RelativeLayout mRlUserCanAddOption;//用户是否可以自定义新增选项
    private OptionFiledAdapter mAdapter;
    /**
     * Index of the selected row for the single-choice types, or -1 when none; the type 10 toggle
     * also writes it.
     */
    private int mLastSelectPosition = -1;
    private int mLastDeleteItemPosition = -1;
    /**
     * Options that existed before editing and were removed here; they stay out of the visible list
     * but are re-added by getResultTemplate so the result still carries them with mIsDelete set.
     */
    private ArrayList<TaskProjectOption> mDeletedOptions = new ArrayList<>();
    private int mStartLoopPos = 2;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.option);
    }

    @Override
    public String getDefaultFiledValue() {
        // Type 9 shows no placeholder value; every other type shows the "please select" prompt.
        if (mTemplateControl.mType == 9) {
            return "";
        } else {
            return getString(R.string.please_select);
        }
    }

    @Override
    protected void initInjector() {
        // Inject must run first because every later step reads the @Arg mTemplateControl;
        // registering is what lets onEventSelectColorOption receive color picks.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_option;
    }

    private ItemTouchHelper mItemSortHelper;
    private ItemTouchHelper mSwipeDeleteHelper;

    @Override
    protected void setView() {
        super.setView();
        mLlNotAllowSame.setVisibility(View.GONE);
        // A null list is replaced here so the adapter, the drag callback and all click handlers
        // hold the same non-null list object.
        if (mTemplateControl.mOptions == null) {
            mTemplateControl.mOptions = new ArrayList<>();
        }
        // Runs before the adapter is built so every row already has a color when first drawn.
        handleEmptyColorOptions();
        if (mTemplateControl.mType == 10) {//多选类型不显示单选框和下拉单选
            mLlSelectRadioDropType.setVisibility(View.GONE);
            mTypeDivider.setVisibility(View.GONE);
        } else {
            mLlSelectRadioDropType.setVisibility(View.VISIBLE);
            mTypeDivider.setVisibility(View.VISIBLE);
        }
        refreshIsOptionListViewShow();

        mLlValue.setVisibility(View.GONE);
        // Vertical scrolling is turned off, so the RecyclerView never scrolls on its own.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Because the adapter wraps the same list, positions passed to the callbacks below index
        // mOptions directly.
        mAdapter = new OptionFiledAdapter(mTemplateControl.mOptions, getContext(), mTemplateControl.mType);
        mAdapter.setShowColor(mTemplateControl.mEnumDefault2 == 1);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new OptionFiledAdapter.ItemClickListener() {
            @Override
            public void checkClick(int position, OptionFiledAdapter.ViewHolder viewHolder) {
                // Type 10 toggles rows freely; types 9 and 11 fall to the single-choice branches;
                // any other type ignores the tap.
                if (mTemplateControl.mType != 9 && mTemplateControl.mType != 11) {
                    if (mTemplateControl.mType == 10) {
                        mTemplateControl.mOptions.get(position).isSelected = !mTemplateControl.mOptions.get(position).isSelected;
                        mAdapter.notifyItemChanged(position);
                        mLastSelectPosition = position;
                        try {
                            int sumValue = 0;
                            // Keys are summed as integers, e.g. selected options with keys "1" and
                            // "4" give mDefault "5"; a non-numeric key throws, is printed, and
                            // leaves mDefault unchanged.
                            for (TaskProjectOption option : mTemplateControl.mOptions) {
                                if (option.isSelected) {
                                    sumValue += Integer.parseInt(option.key);
                                }
                            }
                            // No selection (sum 0) stores an empty default instead of "0".
                            mTemplateControl.mDefault = sumValue != 0 ? String.valueOf(sumValue) : "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshCheckValueAndShow();
                    }
                } else if (mLastSelectPosition != position) {
                    if (mLastSelectPosition > -1) {
                        mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = false;
                        mAdapter.notifyItemChanged(mLastSelectPosition);
                    }
                    mTemplateControl.mOptions.get(position).isSelected = true;
                    mAdapter.notifyItemChanged(position);
                    mLastSelectPosition = position;
                    mTvValuePreview.setText(mTemplateControl.mOptions.get(position).value);
                    mTemplateControl.mDefault = mTemplateControl.mOptions.get(position).key;
                } else {
                    mTemplateControl.mOptions.get(position).isSelected = !mTemplateControl.mOptions.get(position).isSelected;
                    mAdapter.notifyItemChanged(position);
                    mLastSelectPosition = position;
                    mTvValuePreview.setText(mTemplateControl.mOptions.get(position).isSelected ? mTemplateControl.mOptions.get(position).value : "");
                    mTemplateControl.mDefault = mTemplateControl.mOptions.get(position).isSelected ? mTemplateControl.mOptions.get(position).key : "";
                }
            }

            @Override
            public void textClick(int position, OptionFiledAdapter.ViewHolder viewHolder) {
                showEditOptionValueDialog(position);
            }

            @Override
            public void deletedClick(int position, OptionFiledAdapter.ViewHolder viewHolder) {
                // At least one option must remain, so the last row cannot be deleted.
                if (mTemplateControl.mOptions.size() > 1) {
                    // The holder's layout position is used so it reflects earlier removals.
                    showUndoMsg(viewHolder.getLayoutPosition());
                } else {
                    showMsg(R.string.keep_as_least_one_option);
                }
            }

            @Override
            public void changeColor(int position, OptionFiledAdapter.ViewHolder viewHolder) {//修改颜色
                // Remembered because the chosen color comes back later through
                // onEventSelectColorOption, not as a return value.
                mUpdatePosition = position;
                Bundler.selectWorkSheetOptionColorActivity(mTemplateControl.mOptions.get(position))
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .start(getActivity());
            }
        });
        mAdapter.setItemLongClickListener(new BaseRecyclerViewAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder itemHolder, int position) {
                // A long press starts the drag of the sort helper, whose callback reorders the
                // shared list.
                mItemSortHelper.startDrag(itemHolder);
                Vibrator vibrator = null;
                // A missing activity or vibrator service only prints a stack trace instead of
                // stopping the drag.
                try {
                    vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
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

        mItemSortHelper = new ItemTouchHelper(new DragToSortCallback<TaskProjectOption>(mAdapter, mTemplateControl.mOptions) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // The selected row index follows the selected option to its new place.
                TaskProjectOption selected = mLastSelectPosition > -1 && mLastSelectPosition < mTemplateControl.mOptions.size()
                        ? mTemplateControl.mOptions.get(mLastSelectPosition) : null;
                boolean moved = super.onMove(recyclerView, source, target);
                if (selected != null) {
                    mLastSelectPosition = mTemplateControl.mOptions.indexOf(selected);
                }
                return moved;
            }
        });
        mItemSortHelper.attachToRecyclerView(mRecyclerView);

        // Swiping removes a row through the same path as the delete button.
        mSwipeDeleteHelper = new ItemTouchHelper(new SwipeToDeleteCallback(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                showUndoMsg(viewHolder.getLayoutPosition());
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning 0 disables swiping once one option is left; the message is shown each
                // time the flags are asked for.
                if (mTemplateControl.mOptions.size() > 1) {
                    return super.getMovementFlags(recyclerView, viewHolder);
                } else {
                    showMsg(R.string.keep_as_least_one_option);
                    return 0;
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Moves are refused here because sorting belongs to mItemSortHelper.
                return false;
            }
        });
        mSwipeDeleteHelper.attachToRecyclerView(mRecyclerView);

        mSbUserColorCheckbox.setChecked(mTemplateControl.mEnumDefault2 == 1);
        mSbUserColorCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Turning colors on first fills any empty option colors; turning them off
                    // keeps the stored colors.
                    handleEmptyColorOptions();
                }
                mTemplateControl.mEnumDefault2 = isChecked ? 1 : 0;
                mAdapter.setShowColor(mTemplateControl.mEnumDefault2 == 1);
            }
        });
        mSbUserCanAddOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The advance setting is created on first change, and allowadd is stored as the
                // string "1" or "0".
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.allowadd = isChecked ? "1" : "0";
            }
        });
    }

    /**
     * Type 10 hides the "users may add options" row; a non-empty mDataSource hides the editable
     * list and color row, shows the tips text, and checks the switch only when allowadd equals
     * "1".
     */
    private void refreshIsOptionListViewShow() {
        if (mTemplateControl.mType == 10) {
            mRlUserCanAddOption.setVisibility(View.GONE);
        } else {
            mRlUserCanAddOption.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mTemplateControl.mDataSource)) {//没有级联
            mLlNormalOption.setVisibility(View.VISIBLE);
            mRlUserColor.setVisibility(View.VISIBLE);
            mTvOptionListTips.setVisibility(View.GONE);
        } else {
            mLlNormalOption.setVisibility(View.GONE);
            mRlUserColor.setVisibility(View.GONE);
            mTvOptionListTips.setVisibility(View.VISIBLE);
            boolean isCanAdd = mTemplateControl.mWorkSheetRowAdvanceSetting != null
                    && !TextUtils.isEmpty(mTemplateControl.mWorkSheetRowAdvanceSetting.allowadd)
                    && "1".equals(mTemplateControl.mWorkSheetRowAdvanceSetting.allowadd);
            mSbUserCanAddOption.setChecked(isCanAdd);
        }
    }

    //选中颜色监听
    @Subscribe
    public void onEventSelectColorOption(EventSelectColorOption eventSelectColorOption) {
        // A stale mUpdatePosition or an empty option list throws, is caught, and the pick is
        // dropped; mUpdatePosition starts at 0 until a color row is tapped.
        try {
            mTemplateControl.mOptions.get(mUpdatePosition).setColor(eventSelectColorOption.mTaskProjectOption.getColor());
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the values of all selected options with commas, e.g. "Red" and "Blue" give "Red,Blue";
     * no selection gives an empty preview.
     */
    private void refreshCheckValueAndShow() {
        StringBuilder builder = new StringBuilder();
        if (mTemplateControl.mOptions != null) {
            for (TaskProjectOption option : mTemplateControl.mOptions) {
                if (option.isSelected) {
                    builder.append(option.value);
                    builder.append(",");
                }
            }
        }
        String value = "";
        if (builder.length() > 0) {
            // Cuts the trailing comma that the loop adds after every value.
            value = builder.substring(0, builder.length() - 1);
        }
        mTvValuePreview.setText(value);
    }

    /**
     * Fills empty colors in list order so each derived color can use its predecessor: the first
     * option takes mOptionColors[0], and option n takes getOptionColor of option n-1's color,
     * which was filled on the previous step if it was empty.
     */
    private void handleEmptyColorOptions() {
        if (mTemplateControl.mOptions != null) {
            for (TaskProjectOption option : mTemplateControl.mOptions) {
                int pos = mTemplateControl.mOptions.indexOf(option);
                if (TextUtils.isEmpty(option.getColor())) {
                    if (pos == 0) {
                        option.setColor(WorkSheetControlUtils.mOptionColors[0]);
                    } else if (pos > 0) {
                        option.setColor(WorkSheetControlUtils.getOptionColor(mTemplateControl.mOptions.get(pos - 1).getColor()));
                    }
                }
            }
        }
    }

    private void addNewOption() {
        int count = mTemplateControl.mOptions.size();
        // With 3 options the new label is built from "4" and the option is appended at position 3,
        // which is then announced to the adapter.
        TaskProjectOption option = new TaskProjectOption(getString(R.string.option_x, String.valueOf(count + 1)));
        option.isNew = true;
        // The color follows from the last option's color, or from an empty string when the list is
        // empty.
        option.setColor(WorkSheetControlUtils.getOptionColor(count > 0 ? mTemplateControl.mOptions.get(count - 1).getColor() : ""));
        mTemplateControl.mOptions.add(option);
        int newCount = mTemplateControl.mOptions.size();
        mAdapter.notifyItemInserted(newCount - 1);

        // For type 9 an option added to an empty list becomes the selected one.
        if (mTemplateControl.mType == 9) {
            if (newCount == 1) {
                setFirstToSelect();
            }
        }
    }

    /**
     * Removes the row at once; options marked isNew are simply dropped, while existing ones are
     * flagged mIsDelete and kept in mDeletedOptions.
     */
    private void showUndoMsg(int position) {
        TaskProjectOption option = mTemplateControl.mOptions.get(position);
        if (!option.isNew) {
            option.mIsDelete = true;
            mDeletedOptions.add(option);
        }
        mLastDeleteItemPosition = position;
        mTemplateControl.mOptions.remove(mLastDeleteItemPosition);
        mAdapter.notifyItemRemoved(mLastDeleteItemPosition);
        // If a single-choice type loses its selected row, the first remaining option is selected
        // instead.
        if ((mTemplateControl.mType == 9 ||
                mTemplateControl.mType == 11) && mLastSelectPosition == mLastDeleteItemPosition) {
            if (!mTemplateControl.mOptions.isEmpty()) {
                setFirstToSelect();
                mTemplateControl.mDefault = mTemplateControl.mOptions.get(0).key;
            }
        } else if (mLastSelectPosition > mLastDeleteItemPosition) {
            mLastSelectPosition--;
        }
    }

    /**
     * Sets position 0 as selected and redraws that row; other rows' isSelected flags are left as
     * they are.
     */
    private void setFirstToSelect() {
        //默认选中第一个选项
        mLastSelectPosition = 0;
        mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = true;
        mAdapter.notifyItemChanged(mLastSelectPosition);
    }

    /**
     * Row whose color is being chosen in the color screen.
     */
    private int mUpdatePosition;

    @Override
    protected void initData() {
        super.initData();
        if (mTemplateControl.mOptions != null) {
            // Cleared before refilling so the side list holds each flagged option once.
            mDeletedOptions.clear();
            for (TaskProjectOption option : mTemplateControl.mOptions) {
                if (option.mIsDelete) {
                    mDeletedOptions.add(option);
                }
            }
            // Flagged options are taken out of the shown list only after being copied, so they are
            // kept for getResultTemplate.
            Iterator<TaskProjectOption> iterator = mTemplateControl.mOptions.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().mIsDelete) {
                    iterator.remove();
                }
            }
            // For single-choice types the option whose key equals mDefault wins; with no default,
            // the first option already flagged isSelected is used.
            if (mTemplateControl.mType == 9 || mTemplateControl.mType == 11) {
                if (!TextUtils.isEmpty(mTemplateControl.mDefault)) {
                    for (TaskProjectOption option : mTemplateControl.mOptions) {
                        if (TextUtils.equals(option.key, mTemplateControl.mDefault)) {
                            option.isSelected = true;
                            mLastSelectPosition = mTemplateControl.mOptions.indexOf(option);
                            mAdapter.notifyItemChanged(mLastSelectPosition);
                            mTvValuePreview.setText(option.value);
                            break;
                        }
                    }
                } else {
                    for (TaskProjectOption option : mTemplateControl.mOptions) {
                        if (option.isSelected) {
                            mLastSelectPosition = mTemplateControl.mOptions.indexOf(option);
                            mAdapter.notifyItemChanged(mLastSelectPosition);
                            mTvValuePreview.setText(option.value);
                            break;
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mTemplateControl.mDefault)) {
                    // The list from getOptionSelectIndexBinary is compared to each option's key,
                    // and every match is marked selected.
                    List<String> indexList = mTemplateControl.getOptionSelectIndexBinary(mTemplateControl.mDefault);
                    for (TaskProjectOption option : mTemplateControl.mOptions) {
                        for (String index : indexList) {
                            if (option.key.equals(index)) {
                                option.isSelected = true;
                            }
                        }
                    }
                }
                refreshCheckValueAndShow();
            }
        }
        // The radio is checked before the listener is attached, so this initial check does not run
        // the type-switch code.
        if (mTemplateControl.mType == 9) {
            mRbSingleBox.setChecked(true);
        } else if (mTemplateControl.mType == 11) {
            mRbDropDown.setChecked(true);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int rbId) {
                // Switching sets the type to 9 or 11, selects the first option when nothing is
                // selected, and shows the selected value.
                if (rbId == R.id.rb_single_box) {
                    mTemplateControl.mType = 9;
                    if (mLastSelectPosition == -1 && !mTemplateControl.mOptions.isEmpty()) {
                        setFirstToSelect();
                    }
                    if (mLastSelectPosition > -1) {
                        mTvFiledTextValue.setText(mTemplateControl.mOptions.get(mLastSelectPosition).value);
                    }
                    mTvValuePreview.setCompoundDrawables(null, null, null, null);
                } else {
                    mTemplateControl.mType = 11;
                    if (mLastSelectPosition == -1 && !mTemplateControl.mOptions.isEmpty()) {
                        setFirstToSelect();
                    }
                    if (mLastSelectPosition > -1) {
                        mTvFiledTextValue.setText(mTemplateControl.mOptions.get(mLastSelectPosition).value);
                    }
                    mTvValuePreview.setCompoundDrawables(null, null, null, null);
                }
            }
        });
    }

    /**
     * The dialog starts with the option's current value; blank input only shows a message,
     * anything else replaces the value and redraws the row.
     */
    private void showEditOptionValueDialog(int position) {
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
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        // Deleted options go to the end, then index is set from list order, e.g. three kept
        // options and one deleted get indexes 0, 1, 2 and 3.
        if (!mDeletedOptions.isEmpty()) {
            mTemplateControl.mOptions.addAll(mDeletedOptions);
        }
        for (TaskProjectOption option : mTemplateControl.mOptions) {
            option.index = mTemplateControl.mOptions.indexOf(option);
        }
        return mTemplateControl;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // View fields are bound after the base view exists; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initInjector.
        MDEventBus.getBus().unregister(this);
    }
}
