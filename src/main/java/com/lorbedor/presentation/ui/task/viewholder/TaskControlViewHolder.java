/*
 * Renders one custom form control of a task as a list row with a name, the current value, an
 * optional unit and a right arrow. The constructor inflates item_task_control and lets ButterKnife
 * fill the view fields. It forwards row clicks and long clicks to the two listeners, each with the
 * layout position read when the event arrives. bind branches on the control type: radio, checkbox
 * and dropdown values become option labels through getOptionSelectIndexBinary, Remarks shows
 * dataSource and is not clickable, and other types show the raw value with unit and hint. The edit
 * flag passed to bind overrides the constructor's and chooses between editing prompts and the
 * not_select or not_filled strings.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class TaskControlViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible because the view binder in this package assigns and clears these four fields
     * directly.
     */
    TextView mTvControlName;
    TextView mTvControlValue;
    TextView mTvUnit;
    ImageView mIvRightArrow;
    /**
     * Set by the constructor and replaced on every bind; only bind reads it.
     */
    private boolean mHasPermissionEdit;

    public TaskControlViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener,
                                 boolean hasPermissionEdit) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control, parent, false));
        ButterKnife.bind(this, itemView);
        mHasPermissionEdit = hasPermissionEdit;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener makes clicks do nothing. The position is read when the click
                // arrives, so it matches the holder's current place after reuse.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    // The value TextView, not the whole row, is handed to the long-click listener
                    // as the clicked view.
                    onRecyclerItemLongClickListener.onItemLongClick(mTvControlValue, getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskCustomControl bean, boolean hasPermissionEdit) {
        mHasPermissionEdit = hasPermissionEdit;
        // Clickability is set on both branches because a reused holder may still carry the state
        // of a Remarks row.
        if (bean.type == TaskCustomControl.ControlType.Remarks) {
            itemView.setClickable(false);
        } else {
            itemView.setClickable(true);
        }
        // A null or empty name is written as empty text so no name from a previous binding stays
        // visible.
        if (!TextUtils.isEmpty(bean.controlName)) {
            mTvControlName.setText(bean.controlName);
        } else {
            mTvControlName.setText("");
        }

        if (bean.type == TaskCustomControl.ControlType.RADIO || bean.type == TaskCustomControl.ControlType.CHECKBOX || bean.type == TaskCustomControl.ControlType.DROPDOWM) {
            // Stored option keys are mapped to option records, sorted by SelectOptionValue's own
            // ordering and joined with "、". Labels A, B and C show as "A、B、C"; no selection gives
            // empty text so the hint shows.
            List<SelectOptionValue> list = getOptionSelectIndexBinary(bean.options, bean);
            StringBuilder builder = new StringBuilder();
            Collections.sort(list);
            for (int i = 0; i < list.size(); i++) {
                if (i == (list.size() - 1)) {
                    builder.append(list.get(i).mValue);
                } else {
                    builder.append(list.get(i).mValue);
                    builder.append("、");
                }
            }
            mTvControlValue.setText(builder.toString());
            // With edit permission the control's own hint is used only if present, kept to one
            // line with an end ellipsis; without permission the hint becomes not_select.
            if (mHasPermissionEdit) {
                if (!TextUtils.isEmpty(bean.hint)) {
                    mTvControlValue.setHint(bean.hint);
                    mTvControlValue.setSingleLine(true);
                    mTvControlValue.setEllipsize(TextUtils.TruncateAt.END);
                }
            } else {
                mTvControlValue.setHint(R.string.not_select);
            }
            mIvRightArrow.setVisibility(View.VISIBLE);
            mTvUnit.setVisibility(View.GONE);
        } else if (bean.type == TaskCustomControl.ControlType.Remarks) {
            // Remarks take their text from dataSource rather than value and show neither arrow nor
            // unit.
            mTvControlValue.setText(bean.dataSource);
            mIvRightArrow.setVisibility(View.GONE);
            mTvUnit.setVisibility(View.GONE);
        } else {
            mIvRightArrow.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.unit)) {
                mTvUnit.setVisibility(View.VISIBLE);
                mTvUnit.setText(bean.unit);
            } else {
                mTvUnit.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.value)) {
                if (bean.type == TaskCustomControl.ControlType.DATE) {
                    // Date values keep only their first ten characters, so a 19-character value is
                    // cut to 10 while a shorter one is shown whole.
                    if (bean.value.length() >= 10) {
                        mTvControlValue.setText(bean.value.substring(0, 10));
                    } else {
                        mTvControlValue.setText(bean.value);
                    }
                } else {
                    mTvControlValue.setText(bean.value);
                }
            } else {
                // With no value the text is cleared so a hint can show: the control's own hint
                // when it has one, or not_filled for a read-only viewer.
                mTvControlValue.setText("");
                if (!TextUtils.isEmpty(bean.hint)) {
                    if (mHasPermissionEdit) {
                        mTvControlValue.setHint(bean.hint);
                        mTvControlValue.setSingleLine(true);
                        mTvControlValue.setEllipsize(TextUtils.TruncateAt.END);
                    } else {
                        mTvControlValue.setHint(R.string.not_filled);
                    }
                } else {
                    // Without a control hint, editors get a fixed prompt per type: one shared by
                    // date and datetime, and a one-, two- or three-part hyphenated prompt for the
                    // three area levels. Read-only viewers get not_select, and other types set no
                    // hint here.
                    if (bean.type == TaskCustomControl.ControlType.DATE || bean.type == TaskCustomControl.ControlType.DATETIME) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("请选择日期");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    } else if (bean.type == TaskCustomControl.ControlType.AREA1) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("省");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    } else if (bean.type == TaskCustomControl.ControlType.AREA2) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("省-市");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    } else if (bean.type == TaskCustomControl.ControlType.AREA3) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("省-市-区");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    }
                }
            }
        }
    }

    /**
     * 查找选中的选项
     */
    private List<SelectOptionValue> getOptionSelectIndex(List<TaskControlOption> options, String selectStr) {
        List<SelectOptionValue> list = new ArrayList<>();
        if (TextUtils.isEmpty(selectStr)) {
            return list;
        }
        double key = Double.parseDouble(selectStr);
        if (key > 0d) {
            for (int i = 0; i < options.size(); i++) {
                if (Double.parseDouble(options.get(i).key) == key) {
                    SelectOptionValue selectOptionValue = new SelectOptionValue();
                    selectOptionValue.mIndex = options.get(i).index;
                    selectOptionValue.mValue = options.get(i).value;
                    selectOptionValue.mKey = options.get(i).key;
                    list.add(selectOptionValue);
                    break;
                }
                if (Double.parseDouble(options.get(i).key) > key) {
                    if (i == 0) {
                        break;
                    } else {
                        SelectOptionValue selectOptionValue = new SelectOptionValue();
                        selectOptionValue.mIndex = options.get(i - 1).index;
                        selectOptionValue.mValue = options.get(i - 1).value;
                        selectOptionValue.mKey = options.get(i - 1).key;
                        list.add(selectOptionValue);
                        key = key - Double.parseDouble(options.get(i - 1).key);
                        i = -1;
                    }
                } else if (i == (options.size() - 1)) {
                    SelectOptionValue selectOptionValue = new SelectOptionValue();
                    selectOptionValue.mIndex = options.get(i).index;
                    selectOptionValue.mValue = options.get(i).value;
                    selectOptionValue.mKey = options.get(i).key;
                    list.add(selectOptionValue);
                    key = key - Double.parseDouble(options.get(i).key);
                    i = -1;
                }
            }
        }
        return list;
    }

    /**
     * 查找选中的选项集合 给下拉复选使用
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskControlOption> options, TaskCustomControl bean) {
        // Returns an empty list for a null or empty value, before the options list is touched.
        List<SelectOptionValue> list = new ArrayList<>();
        String selectStr = bean.value;
        if (TextUtils.isEmpty(selectStr)) {
            return list;
        }
        // Dropdown and radio store the chosen key itself, so each option whose key equals the
        // value exactly is collected.
        if (bean.type == TaskCustomControl.ControlType.DROPDOWM || bean.type == TaskCustomControl.ControlType.RADIO) {
            for (TaskControlOption option : options) {
                if (option.key.equals(selectStr)) {
                    SelectOptionValue selectOptionValue = new SelectOptionValue();
                    selectOptionValue.mIndex = option.index;
                    selectOptionValue.mValue = option.value;
                    selectOptionValue.mKey = option.key;
                    list.add(selectOptionValue);
                }
            }
        } else {
            // Checkbox values are digit strings in which each '1' marks a chosen option. For a '1'
            // at position i the key is "1" plus the rest of the string with ones turned to zeros.
            // For "10100" this yields "10000" and "100", which are then matched against option
            // keys.
            ArrayList<String> keyList = new ArrayList<>();
            for (int i = 0; i < selectStr.length(); i++) {
                // Digits other than '1' are skipped, while a non-digit character makes
                // Integer.parseInt throw NumberFormatException.
                if (Integer.parseInt(String.valueOf(selectStr.charAt(i))) == 1) {
                    keyList.add("1" + selectStr.substring(i + 1, selectStr.length()).replace("1", "0"));
                }
            }
            // Options form the outer loop, so matches come out in option order; bind sorts them
            // afterwards anyway.
            for (TaskControlOption option : options) {
                for (String key : keyList) {
                    if (option.key.equals(key)) {
                        SelectOptionValue selectOptionValue = new SelectOptionValue();
                        selectOptionValue.mIndex = option.index;
                        selectOptionValue.mValue = option.value;
                        selectOptionValue.mKey = option.key;
                        list.add(selectOptionValue);
                    }
                }
            }
        }
        return list;
    }
}
