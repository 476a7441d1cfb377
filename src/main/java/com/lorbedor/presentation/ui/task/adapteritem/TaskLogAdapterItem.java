/*
 * Renders one task log entry as a list row: an action icon picked by the log's type, the author's
 * full name followed by the formatted message, and the creation time. setViews is empty, so all
 * view work happens in bind, once for each item shown.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.dalteza.utils.DateUtil;

import java.util.List;

public class TaskLogAdapterItem extends BaseAdapterItem<TaskLogVM> {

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
    public void bind(List<TaskLogVM> items, TaskLogVM item, int position, boolean isSelected) {
        TaskLog taskLog = item.getData();
        // type is held as a string and parsed here. A non-numeric value throws
        // NumberFormatException and the row is not filled.
        mIvAvatar.setImageResource(TaskBiz.getActImgResByType(Integer.parseInt(taskLog.type)));

        SpannableStringBuilder sp = new SpannableStringBuilder();
        // The name and a space go first, then the formatted message span. A name "X" and message
        // "did it" read as "X did it".
        sp.append(taskLog.account.fullName).append(" ");
        final MDStringFormatter builder = new MDStringFormatter(taskLog.message);
        final Spannable span = builder.addEvent(true, mView.getContext()).format();
        sp.append(span);
        mTvMessage.insertGif(sp);
        // Without LinkMovementMethod, clickable spans in the formatted message would not respond
        // to taps.
        mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // The API time string is reformatted to the yyyy-MM-dd HH:mm pattern for display.
        mTvTime.setText(DateUtil.getDateStrFromAPI(taskLog.create_time, "yyyy-MM-dd HH:mm"));
    }
}
