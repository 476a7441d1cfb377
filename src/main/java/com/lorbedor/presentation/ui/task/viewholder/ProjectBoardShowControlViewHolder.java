/*
 * Renders one custom field of a task's project stage as read-only. bind chooses between a grade
 * layout (a star bar or a 0–10 seek bar with a title) and a single text line. For the text line,
 * getShowContent writes the control name and a full-width colon, then formats the value by control
 * type: option labels for radio, checkbox and dropdown, dataSource for remarks, file names from a
 * JSON list for attachments, a shortened date, or the raw value. getOptionSelectIndexBinary
 * decodes selected options from value. getOptionSelectIndex decodes them from a decimal sum of
 * option keys instead.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 任务详情项目阶段自定义字段
 */

public class ProjectBoardShowControlViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are assigned by the generated ProjectBoardShowControlViewHolder$$ViewBinder
     * when ButterKnife.bind runs in the constructor.
     */
    TextView mTvContent;

    TextView mTvGradeTitle;
    StarBar mStarBar;
    CustomSeekBar mSeekBar;
    LinearLayout mLlGradeControl;
    TextView mTvValue;


    public ProjectBoardShowControlViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_board_show_control, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(TaskCustomControl taskCustomControl) {

        // Each branch sets the visibility of both mTvContent and mLlGradeControl, so a recycled
        // holder that changes control type shows only the matching layout.
        if (taskCustomControl.type == TaskCustomControl.ControlType.GRADE) {
            mTvContent.setVisibility(View.GONE);
            mLlGradeControl.setVisibility(View.VISIBLE);

            // enum_default equal to 1 selects the star display; any other value selects the seek
            // bar.
            if (taskCustomControl.enum_default == 1) {
                mStarBar.setVisibility(View.VISIBLE);
                mSeekBar.setVisibility(View.GONE);

                mStarBar.setCanEdit(false);
                // The star count comes from the first character of value, and the mark from the
                // whole value. For example, "3.5" gives 3 stars with mark 3.5. value must
                // therefore start with a digit and parse as a float.
                mStarBar.setStarCount(Integer.parseInt(taskCustomControl.value.substring(0, 1)));
                mStarBar.setStarMark(Float.parseFloat(taskCustomControl.value));

                mTvGradeTitle.setText(taskCustomControl.controlName);
                mTvValue.setVisibility(View.GONE);
            } else {
                mStarBar.setVisibility(View.GONE);
                mSeekBar.setVisibility(View.VISIBLE);

                mSeekBar.setCanEdit(false);
                // value must be an integer string here. For example, "7" selects 7 on the bar and
                // shows the label "7/10".
                mSeekBar.setSelect(Integer.parseInt(taskCustomControl.value));

                mTvGradeTitle.setText(taskCustomControl.controlName);
                mTvValue.setText(taskCustomControl.value + "/10");
                mTvValue.setVisibility(View.VISIBLE);
            }
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mLlGradeControl.setVisibility(View.GONE);
            // Non-grade controls show only the combined "name：content" text.
            String text = getShowContent(taskCustomControl);

            mTvContent.setText(text);
        }
    }

    /**
     * Builds the text line as control name, full-width colon and the formatted value. When there
     * is nothing to show, the result is just the name and the colon.
     */
    private String getShowContent(TaskCustomControl taskCustomControl) {
        StringBuilder builder = new StringBuilder();
        builder.append(taskCustomControl.controlName);
        builder.append("：");
        //多选、单选、下拉单选 有选项的一些处理
        if (taskCustomControl.type == TaskCustomControl.ControlType.RADIO
                || taskCustomControl.type == TaskCustomControl.ControlType.CHECKBOX
                || taskCustomControl.type == TaskCustomControl.ControlType.DROPDOWM) {
            // Collections.sort needs SelectOptionValue to be Comparable, and the order shown is
            // whatever its compareTo defines.
            List<SelectOptionValue> selectOptionValues = getOptionSelectIndexBinary(taskCustomControl.options, taskCustomControl);
            Collections.sort(selectOptionValues);
            // The labels are joined with "、" and no separator follows the last one. For example,
            // labels A, B and C give "Name：A、B、C".
            for (int i = 0; i < selectOptionValues.size(); i++) {
                if (i == selectOptionValues.size() - 1) {
                    builder.append(selectOptionValues.get(i).mValue);
                } else {
                    builder.append(selectOptionValues.get(i).mValue);
                    builder.append("、");
                }
            }
        } else if (taskCustomControl.type == TaskCustomControl.ControlType.Remarks) {
            // Remarks controls show dataSource rather than value.
            builder.append(taskCustomControl.dataSource);

        } else if (taskCustomControl.type == TaskCustomControl.ControlType.ATTACHMENT) {
            //附件
            String fileList = taskCustomControl.value;
            Gson gson = new Gson();
            // value is read as a JSON array of file models. Gson returns null for a null or empty
            // string, and the check below then shows no file names.
            ArrayList<TaskpreviewImagesModel> mImageList = gson.fromJson(fileList, new TypeToken<ArrayList<TaskpreviewImagesModel>>() {
            }.getType());
            if (mImageList != null) {
                for (int i = 0; i < mImageList.size(); i++) {
                    TaskpreviewImagesModel imagesModel = mImageList.get(i);
                    // Each file contributes FileUtil.getFileFrontName of its original name, and
                    // "、" is added between files but not after the last one.
                    builder.append(FileUtil.getFileFrontName(imagesModel.original_file_name));
                    if (i != mImageList.size() - 1) {
                        builder.append("、");
                    }
                }
            }
        } else if (taskCustomControl.type == TaskCustomControl.ControlType.DATE) {
            // Only the first 10 characters of value are kept. A shorter value is shown as is,
            // and a null value shows nothing.
            if (taskCustomControl.value != null) {
                builder.append(taskCustomControl.value.length() > 10
                        ? taskCustomControl.value.substring(0, 10) : taskCustomControl.value);
            }
        }
        else {
            // Every other control type shows value as stored.
            builder.append(taskCustomControl.value);
        }
        return builder.toString();
    }

    /**
     * Greedily splits a decimal sum into option keys, scanning the options in list order, so the
     * keys must be numeric strings in ascending order. Trace with keys 1, 2, 4, 8 and value "5":
     * key 8 is the first key above 5, so key 4 is taken and 1 remains; the scan restarts and key 1
     * matches exactly and ends the loop. The result is [4, 1].
     */
    private List<SelectOptionValue> getOptionSelectIndex(List<TaskControlOption> optionList, String value) {
        List<SelectOptionValue> result = new ArrayList<>();
        if (TextUtils.isEmpty(value))
            return result;

        //表示一个选项的值的总和
        Long millis = Long.parseLong(value);
        // A sum of zero or less returns an empty list.
        if (millis > 0) {
            int i = 0;
            while (i < optionList.size()) {
                //下面的if判断主要是为了应对如下一种情况：
                //0 5768,返回值是5768，即key为4096和1672的值（4096+1672=5768）
                //所以要采用阶跃的方式来判断
                if (Long.parseLong(optionList.get(i).key) == millis) {
                    SelectOptionValue selectOptionValue = new SelectOptionValue();
                    selectOptionValue.mIndex = optionList.get(i).index;
                    selectOptionValue.mValue = optionList.get(i).value;
                    selectOptionValue.mKey = optionList.get(i).key;
                    result.add(selectOptionValue);
                    break;
                } else if (Long.parseLong(optionList.get(i).key) > millis) {
                    //如果当前的key值比选择的值大，就用前一个key的值减去比较值遍历比较
                    if (i == 0) {
                        // No smaller key exists to subtract, so the remaining amount is dropped
                        // and the options taken so far are returned.
                        break;
                    }
                    SelectOptionValue selectOptionValue = new SelectOptionValue();
                    selectOptionValue.mIndex = optionList.get(i - 1).index;
                    selectOptionValue.mValue = optionList.get(i - 1).value;
                    selectOptionValue.mKey = optionList.get(i - 1).key;
                    result.add(selectOptionValue);
                    millis = millis - Long.parseLong(optionList.get(i - 1).key);
                    // Setting i to -1 lets the i++ below restart the scan at index 0 with the
                    // reduced remainder.
                    i = -1;
                } else {
                    //如果是最后一项了，就将剩余的值遍历
                    if (i == optionList.size() - 1) {
                        // Every key is below the remainder, so the largest (last) key is taken.
                        // For example, keys 1 and 2 with value 3 take 2, then restart and match 1
                        // exactly.
                        SelectOptionValue selectOptionValue = new SelectOptionValue();
                        selectOptionValue.mIndex = optionList.get(i).index;
                        selectOptionValue.mValue = optionList.get(i).value;
                        selectOptionValue.mKey = optionList.get(i).key;
                        result.add(selectOptionValue);
                        millis = millis - Long.parseLong(optionList.get(i).key);
                        i = -1;
                    }
                }

                i++;
            }
        }
        return result;
    }

    // 通过二进制算取选中的项目
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskControlOption> optionList, TaskCustomControl taskCustomControl) {
        List<SelectOptionValue> result = new ArrayList<>();
        String value = taskCustomControl.value;

        // A null or empty value returns no options, and the display then shows only the name and
        // colon.
        if (TextUtils.isEmpty(value)) {
            return result;
        }

        //单选 以及 下拉单选为key
        if (taskCustomControl.type == TaskCustomControl.ControlType.RADIO
                || taskCustomControl.type == TaskCustomControl.ControlType.DROPDOWM) {
            // Every option whose key matches is added, so duplicate keys produce duplicate labels;
            // optionList must not be null.
            for (TaskControlOption taskControlOption : optionList) {
                String key = taskControlOption.key;
                if (key.equals(value)) {
                    SelectOptionValue selectOptionValue = new SelectOptionValue();
                    selectOptionValue.mIndex = taskControlOption.index;
                    selectOptionValue.mValue = taskControlOption.value;
                    selectOptionValue.mKey = taskControlOption.key;
                    result.add(selectOptionValue);
                }
            }
            return result;
        }

        List<String> keys = new ArrayList<>();
        //多选为二进制值
        for (int i = 0; i < value.length(); i++) {
            // Each character is parsed as a digit, so any non-digit throws NumberFormatException;
            // digits other than 1 are skipped.
            int a = Integer.parseInt(value.charAt(i) + "");
            if (a == 1) {
                // Later ones are replaced by zeros so that only this bit remains. For example,
                // "1010" yields "1000" at index 0 and "10" at index 2.
                String key = "1" + value.substring(i + 1, value.length()).replace("1", "0");
                keys.add(key);
            }
        }

        // The result follows optionList order rather than bit order; getShowContent sorts it
        // afterwards.
        for (TaskControlOption taskControlOption : optionList) {
            for (String key : keys) {
                if (taskControlOption.key.equals(key)) {
                    SelectOptionValue selectOptionValue = new SelectOptionValue();
                    selectOptionValue.mIndex = taskControlOption.index;
                    selectOptionValue.mValue = taskControlOption.value;
                    selectOptionValue.mKey = taskControlOption.key;
                    result.add(selectOptionValue);
                }
            }
        }

        return result;
    }


}
