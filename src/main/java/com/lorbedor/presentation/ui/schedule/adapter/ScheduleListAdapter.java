/*
 * Lists schedule entries in a RecyclerView, each row showing a colour dot, the creator's avatar, a
 * title, a time range or all-day label, and repeat and private icons. When grouping by date is on,
 * a row also shows its date if it begins a run of entries with the same begin day, found through
 * dateIndex. That index is built lazily on the first bind after it is empty and follows list
 * order, so clearDataIndex has to be called before refreshing a changed list, or rows keep the old
 * group starts. Click and long-click listeners are handed to each ScheduleViewHolder when it is
 * created.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.ScheduleViewHolder;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DateUtil;

import java.util.HashSet;
import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleViewHolder> {

    public static final String TAG = "ScheduleListAdapter";
    private Context context;
    private List<ScheduleDetailVM> allData;
    /**
     * Positions of the first entry in each run of equal begin days; null until the first bind or
     * clearDataIndex.
     */
    private HashSet<Integer> dateIndex;
    /**
     * Fixed at construction; when false no row shows a date, though the index is still built.
     */
    private boolean showDateByGroup;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;
    private String keywords;

    public ScheduleListAdapter(Context context, List<ScheduleDetailVM> allData, boolean showDateByGroup){
        this.context = context;
        this.allData = allData;
        this.showDateByGroup = showDateByGroup;
    }

    /**
     * Only the previous entry is compared, so one header per day needs the list sorted by begin
     * date; days A, A, B, A give indices 0, 2 and 3.
     */
    private void fillDateIndex(){
        clearDataIndex();
        // The day string is always ten characters, so it never equals this empty start and
        // position 0 always opens a group.
        String tempDate = "";
        for (int i = 0; i < allData.size(); i++) {
            // The first ten characters of the yyyy-MM-dd HH:mm form are the yyyy-MM-dd day part.
            String tagetDate = DateUtil.getDateStrFromAPI(allData.get(i).getData().beginDate,"yyyy-MM-dd HH:mm").substring(0,10);
            if(!tempDate.equals(tagetDate)){
                dateIndex.add(i);
                tempDate = tagetDate;
            }
        }
    }

    /**
     * 清空列表日期索引，下次绑定时重新计算
     */
    public void clearDataIndex(){
        // Creates the set on first use, so fillDateIndex can rely on it being non-null.
        if(dateIndex == null){
            dateIndex = new HashSet<>();
        }
        dateIndex.clear();
    }



    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false);
        ScheduleViewHolder scheduleViewHolder = new ScheduleViewHolder(v, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        return scheduleViewHolder;
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        // An empty index means not yet built, so the first bind after clearDataIndex rebuilds it
        // for the whole list.
        if (dateIndex == null || dateIndex.size() == 0) {
                fillDateIndex();
        }
        // Rows without data are skipped.
        if(allData == null || allData.get(position) == null || allData.get(position).getData() == null) {
            return;
        }
        ScheduleDetail item = allData.get(position).getData();
        // Entries that come from a task get a fixed green dot, the creator's avatar or a task
        // icon, and a title formatted from the task string resource.
        if (item.isFromTask) {
            // 来自任务的日程
            holder.ivColor.setCircleColor(ContextCompat.getColor(context, R.color.schedule_green));
            if (item.createAccount != null && !TextUtils.isEmpty(item.createAccount.avatar)) {
                ImageLoader.displayAvatar(context, item.createAccount.avatar, holder.avatar);
            } else {
                holder.avatar.setImageResource(R.drawable.work_task);
            }
            holder.title.setText(String.format(context.getString(R.string.schedule_item_task_title), item.name));
        } else {
            // Blue is passed to ScheduleBiz.getColor as the default for the entry's colour.
            holder.ivColor.setCircleColor(ScheduleBiz.getColor(item.color, ContextCompat.getColor(context, R.color.schedule_blue)));
            ImageLoader.displayAvatar(context, item.createAccount.avatar, holder.avatar);
            holder.title.setText(item.name);
        }

        if(item.isAllDay){
            holder.time.setText(R.string.schedule_allday);
        }else {
            // Characters 11 to 16 of yyyy-MM-dd HH:mm are HH:mm; a 09:30 start and a 10:00 end
            // show as 09:30 - 10:00.
            String time = DateUtil.getDateStrFromAPI(item.beginDate, "yyyy-MM-dd HH:mm");
            String start = time.substring(11,16);
            time = DateUtil.getDateStrFromAPI(item.endDate, "yyyy-MM-dd HH:mm");
            String end = time.substring(11,16);
            holder.time.setText(start+" - "+end);
        }

        /**　按日期分组时，在每组第一项显示日期 */
        if (showDateByGroup && dateIndex.contains(position)) {
            // Shows the day part of the begin date as the group heading.
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(DateUtil.getDateStrFromAPI(item.beginDate, "yyyy-MM-dd HH:mm").substring(0, 10));
        } else {
            holder.date.setVisibility(View.GONE);
        }

        // The repeat icon and the private icon below each follow one flag and are set on every
        // bind, so a recycled row never keeps a stale icon.
        if(item.isRecurring){
            holder.repeatIcon.setVisibility(View.VISIBLE);
        }else {
            holder.repeatIcon.setVisibility(View.GONE);
        }

        if(item.isPrivate){
            holder.privateIcon.setVisibility(View.VISIBLE);
        }else {
            holder.privateIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return allData.size();
    }

    /**
     * Both listener setters only reach holders created afterwards, since the listeners are passed
     * in onCreateViewHolder.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }
}
