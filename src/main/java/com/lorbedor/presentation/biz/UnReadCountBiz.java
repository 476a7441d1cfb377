package com.lorbedor.presentation.biz;

import com.lorbedor.R;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.util.IResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts built from the unread counts.
 */
public class UnReadCountBiz {

    private UnReadCountBiz() {
    }

    /**
     * The task card's tip: the new tasks and the tasks with news, those that are not 0, joined.
     */
    public static String getTaskTips(IResUtil res, UnReadCount unReadCount) {
        List<String> parts = new ArrayList<>();
        if (unReadCount.newTask > 0) {
            parts.add(res.getString(R.string.unread_new_task_count, unReadCount.newTask));
        }
        if (unReadCount.task > 0) {
            parts.add(res.getString(R.string.unread_task_update_count, unReadCount.task));
        }
        StringBuilder tips = new StringBuilder();
        for (String part : parts) {
            if (tips.length() > 0) {
                tips.append(", ");
            }
            tips.append(part);
        }
        return tips.toString();
    }
}
