/*
 * Shows one work sheet log entry as a row: an icon picked by log type, the log message with its
 * anchor tags removed and then formatted, and the time the entry was made. setViews does nothing
 * here, so bind gets its context straight from mView.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.dalteza.utils.DateUtil;

import java.util.List;

public class WorkSheetLogAdapterItem extends BaseAdapterItem<WorkSheetLogVm> {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_message)
    MyTextViewEx mTvMessage;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_log;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<WorkSheetLogVm> data, WorkSheetLogVm workSheetLogVM, int position, boolean isSelected) {
        WorkSheetLog workSheetLog = workSheetLogVM.getData();
        // TaskBiz.getActImgResByType maps the log's type to a drawable resource.
        mIvAvatar.setImageResource(TaskBiz.getActImgResByType(workSheetLog.type));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Opening anchor tags with any attributes are removed first, then closing tags, which
        // keeps only the link text. For example, "<a href='#'>report</a> closed" becomes "report
        // closed".
        String text = workSheetLog.message.replaceAll("<a href[^>]*>", "");
        text = text.replaceAll("</a>", "");
        spannableStringBuilder.append(new MDStringFormatter(text).addEvent(true, mView.getContext()).format());
        mTvMessage.insertGif(spannableStringBuilder);
        // The movement method lets any clickable spans made by the formatter respond to taps.
        // Without it, the text would show but would ignore taps.
        mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // cTime is parsed with the "yyyy-MM-dd HH:mm" pattern and turned into a display string by
        // DateUtil.
        mTvTime.setText(DateUtil.getDateStrFromAPI(workSheetLog.cTime, "yyyy-MM-dd HH:mm"));
    }

}
