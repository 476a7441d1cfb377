/*
 * Shows project boards and their task trees as one flat scrolling list. The constructor flattens
 * each board into a header row followed by its tasks in depth-first order and keeps that in
 * allTasks. data holds only the rows that are roots or whose parent is expanded, and every
 * position the view uses indexes data. Expanding, collapsing or reloading changes allTasks or the
 * expand flags, then notifyDataSetChange rebuilds data and reports the change to the view. Task
 * rows are indented by their level. Header rows show the board name and count. Clicks are passed
 * to the listeners set through the setters.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.viewholders.TaskViewHolder;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class TaskListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; a row is TYPE_BOARD when its task_id is empty.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_BOARD = 1;

    /**
     * Fired by the load-more view shown under the last task of a board whose hasMore is true.
     */
    public interface OnStageLoadMoreViewClickListener {
        void onLoadMoreViewClick(ProjectBoard pb);
    }

    /**
     * Fired by the tips view on a board header whose tasks list is null or empty.
     */
    public interface OnCreateTaskListener {
        void onEmptyBoardClick(ProjectBoard pb);
    }

    /**
     * Full flattened list, including rows hidden under collapsed parents; data is always rebuilt
     * from it, so changes must be made here and not in data.
     */
    private List<Task> allTasks = new ArrayList<>();
    /**
     * Visible subset of allTasks in the same order; adapter positions index into this list.
     */
    private List<Task> data = new ArrayList<>();

    private List<ProjectBoard> mBoards;
    private Context context;
    /**
     * Only stored and returned by getMaxExpandLevel in this class.
     */
    private int maxExpandLevel;
    /**
     * Tasks at a level up to this value are marked expanded while flattening, with a board's own
     * tasks at level 1.
     */
    private int defaultExpandLevel;
    /**
     * Pixel sizes read once from dimension resources and used to compute each task row's indent
     * margins in onBindViewHolder.
     */
    private int expandMarginSpace;
    private int expandImgWidth;
    private int smallPadding;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    /**
     * Fired when the tree area of a non-leaf task is tapped; the adapter does not toggle the row
     * itself, so the listener decides whether to call expandOrCollapse.
     */
    private OnRecyclerItemClickListener onItemExpandClick;
    private OnStageLoadMoreViewClickListener onStageLoadMoreViewClickListenerListener;
    private OnCreateTaskListener mOnCreateTaskListener;

    public TaskListViewAdapter(Context context, List<ProjectBoard> boards, int defaultExpandLevel, int maxExpandLevel) {
        this.context = context;
        this.mBoards = boards;
        this.defaultExpandLevel = defaultExpandLevel;
        this.maxExpandLevel = maxExpandLevel;

        // allTasks must be filled before filtering, since data is derived from it.
        allTasks.addAll(getSortedTask());
        data.addAll(filterVisibleTasks(allTasks));
        expandMarginSpace = ResUtil.getDimensionPixelOffset(R.dimen.md_item_margin_medium);
        expandImgWidth = ResUtil.getDimensionPixelOffset(R.dimen.md_item_padding_medium);
        smallPadding = ResUtil.getDimensionPixelOffset(R.dimen.md_item_padding_small);
    }

    /**
     * Walks the boards in order, adding a header row and then that board's tasks in depth-first
     * order. For example, board A with task t1 that has subtask s1, followed by an empty board B,
     * gives [A header, t1, s1, B header]. A null or empty board list gives an empty list.
     */
    private List<Task> getSortedTask() {
        List<Task> allTasks = new ArrayList<>();
        if (mBoards != null && mBoards.size() > 0) {
            for (ProjectBoard pb : mBoards) {
                // Header row: a fresh Task whose only field set here is folder_stage;
                // getItemViewType treats it as a header only while its task_id stays empty.
                Task board = new Task();
                board.folder_stage = pb;
                allTasks.add(board);
                allTasks.addAll(getSortedTask(pb, defaultExpandLevel));
            }
        }
        return allTasks;
    }

    /**
     * Flips the expand flag of a non-leaf row and re-filters; leaf rows are ignored. The position
     * is passed on so that only the rows after it are animated.
     */
    public void expandOrCollapse(int position) {
        Task task = getItem(position);
        if (task != null) {
            if (task.isLeaf()) {
                return;
            }
            task.setExpand(!task.isExpand());
            notifyDataSetChange(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Task holders receive the click listeners held at creation time, so the listeners must be
        // set before rows are first shown.
        switch (viewType) {
            case TYPE_NORMAL: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
                TaskViewHolder taskHolder = new TaskViewHolder(view, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
                return taskHolder;
            }
            case TYPE_BOARD:
                TextViewHolder viewHolder = new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_text_view, parent, false), Gravity.START, null, null);
                return viewHolder;
        }
        // Any view type other than the two codes yields null.
        return null;
    }

    /**
     * Returns -1 when the task has no subtasks (sub_count 0); otherwise returns the collapse icon
     * if the task is expanded and the expand icon if it is not.
     */
    public static int getTaskExpandIcon(Task task) {
        if (task.sub_count == 0) {
            return -1;
        }
        if (task.isExpand()) {
            return R.drawable.stage_collapse;
        }
        return R.drawable.stage_expand;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Task task = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_NORMAL: {
                final TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
                // 设置用户头像
                ImageLoader.displayAvatar(context, task.charge_user.avatar, taskViewHolder.imgAvatar);
                // 设置任务标题
                taskViewHolder.tvTitle.setText(task.task_name);
                // 关注
                taskViewHolder.imgFavorite.setVisibility(task.is_favorite ? VISIBLE :GONE);

                String dateDisplay = "";
                if (!TextUtils.isEmpty(task.dead_line)) {
                    dateDisplay = TaskBiz.getTaskExpireDateDisplayStr(task).toString();
                }
                // The date line shows the duration text and is hidden when that text is empty.
                SpannableString s = TaskBiz.getTaskDuringTimeList(task);
                // 设置截止时间
                taskViewHolder.tvDate.setText(s);
                if (TextUtils.isEmpty(s)) {
                    taskViewHolder.tvDate.setVisibility(GONE);
                } else {
                    taskViewHolder.tvDate.setVisibility(VISIBLE);
                }
                // 是否显示红点
                taskViewHolder.vNew.setVisibility(task.is_new_task ? VISIBLE : GONE);
                // 是否显示子任务数量
                if (task.sub_count > 0) {
                    taskViewHolder.imgSubTask.setVisibility(VISIBLE);
                    taskViewHolder.tvSubTask.setVisibility(VISIBLE);
                    taskViewHolder.tvSubTask.setText(task.completed_num + "/" + task.sub_count);
                } else {
                    taskViewHolder.imgSubTask.setVisibility(GONE);
                    taskViewHolder.tvSubTask.setVisibility(GONE);
                }
                // 是否显示清单数量
                if (task.totalItemCount > 0) {
                    taskViewHolder.tvCheckNum.setVisibility(VISIBLE);
                    taskViewHolder.tvCheckNum.setText(task.completedItemCount + "/" + task.totalItemCount);
                } else {
                    taskViewHolder.tvCheckNum.setVisibility(GONE);
                }
                // 是否显示最新动态数量
                if (task.new_message_count > 0) {
                    taskViewHolder.bvNew.setVisibility(VISIBLE);
                    taskViewHolder.bvNew.setText(String.valueOf(task.new_message_count));
                    // The new-message badge is grey for tasks with is_notice set, red otherwise.
                    taskViewHolder.bvNew.setBackground(100, task.is_notice ? Color.parseColor("#888888") : Color.RED);
                } else {
                    taskViewHolder.bvNew.setVisibility(GONE);
                }
                // Status 1 draws the title grey with strike-through and shows the finish cover.
                // The else branch masks the strike flag off again, because recycled holders would
                // otherwise keep it from an earlier row.
                if (task.task_status == 1) {
                    taskViewHolder.tvTitle.setTextColor(Color.parseColor("#999999"));
                    taskViewHolder.tvTitle.setPaintFlags(taskViewHolder.tvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    taskViewHolder.vFinishCover.setVisibility(VISIBLE);
                } else {
                    taskViewHolder.tvTitle.setTextColor(Color.BLACK);
                    taskViewHolder.tvTitle.setPaintFlags(taskViewHolder.tvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    taskViewHolder.vFinishCover.setVisibility(View.GONE);
                }
                // Whatever this sets is overwritten by the isLastOfStage check below, which sets
                // the divider in both branches.
                if (position == getItemCount() - 1) {
                    // 列表最后一条不显示分隔线
                    taskViewHolder.divider.setVisibility(GONE);
                } else {
                    taskViewHolder.divider.setVisibility(VISIBLE);
                }
                taskViewHolder.imgExpandIcon.setVisibility(View.VISIBLE);
                taskViewHolder.treeExpandView.setVisibility(View.VISIBLE);
                // Only a collapsed root row gets a white background; expanded rows and child rows
                // use light grey.
                if (!task.isExpand() && task.isRoot()) {
                    taskViewHolder.rlContainer.setBackgroundColor(ResUtil.getColorRes(R.color.bg_white));
                } else {
                    taskViewHolder.rlContainer.setBackgroundColor(Color.parseColor("#f3f5f6"));
                }
                taskViewHolder.treeExpandView.setTask(task);
                int expandIcon = getTaskExpandIcon(task);
                // A task without subtasks shows no arrow. A top-level task keeps the icon's space
                // as INVISIBLE, so titles stay aligned. A subtask shows a white circle with no
                // image instead.
                if (expandIcon == -1) {
                    if (TextUtils.isEmpty(task.parent_task_id)) {
                        taskViewHolder.imgExpandIcon.setVisibility(View.INVISIBLE);
                    } else {
                        taskViewHolder.imgExpandIcon.setVisibility(View.VISIBLE);
                        taskViewHolder.imgExpandIcon.setBackground(ResUtil.getDrawableRes(R.drawable.shape_white_circle));
                        taskViewHolder.imgExpandIcon.setImageResource(-1);
                    }
                } else {
                    taskViewHolder.imgExpandIcon.setVisibility(View.VISIBLE);
                    taskViewHolder.imgExpandIcon.setImageResource(expandIcon);
                    // An empty ColorDrawable clears any circle background left on a recycled
                    // holder.
                    taskViewHolder.imgExpandIcon.setBackground(new ColorDrawable());
                }
                if (task.isLastOfStage()) {
                    //一个看板的最后一条任务不需要分隔线
                    taskViewHolder.divider.setVisibility(View.GONE);
                } else {
                    taskViewHolder.divider.setVisibility(View.VISIBLE);
                }
                List<Integer> colorTags = task.getColorTags();
                if (colorTags.size() == 0) {
                    taskViewHolder.mTlColorTag.setVisibility(GONE);
                } else {
                    taskViewHolder.mTlColorTag.setVisibility(VISIBLE);
                    taskViewHolder.mTlColorTag.setColorList(colorTags);
                }
                ((RelativeLayout.LayoutParams) taskViewHolder.rlContent.getLayoutParams()).setMargins(task.getLevel() * expandMarginSpace + smallPadding * 4, 0, 0, 0);
                ((RelativeLayout.LayoutParams) taskViewHolder.imgExpandIcon.getLayoutParams()).setMargins((task.getLevel() + 1) * expandMarginSpace - expandImgWidth / 2 + smallPadding, 0, 0, 0);

                // Only non-leaf rows subscribe to taps on the tree area. getLayoutPosition is read
                // at tap time, so the reported position reflects the list as it is after earlier
                // expands.
                if (!task.isLeaf()) {
                    RxViewUtil.clicks(taskViewHolder.treeExpandView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (onItemExpandClick != null) {
                                onItemExpandClick.onItemClick(taskViewHolder.treeExpandView, taskViewHolder.getLayoutPosition());
                            }
                        }
                    });
                }
                // Because of the short-circuit, board.hasMore is read only for the last task of a
                // stage.
                final ProjectBoard board = task.folder_stage;
                if (task.isLastOfStage() && board.hasMore) {
                    // 是否是看板的最后一条数据
                    taskViewHolder.vLoadMore.setVisibility(VISIBLE);
                    taskViewHolder.vLoadMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onStageLoadMoreViewClickListenerListener != null) {
                                onStageLoadMoreViewClickListenerListener.onLoadMoreViewClick(board);
                            }
                        }
                    });
                } else {
                    taskViewHolder.vLoadMore.setVisibility(GONE);
                }
                break;
            }
            case TYPE_BOARD: {
                TextViewHolder viewHolder = (TextViewHolder) holder;
                viewHolder.itemView.setBackgroundColor(ResUtil.getColorRes(R.color.white));

                // Header text is the stage name followed by its taskCount in full-width
                // parentheses.
                viewHolder.tv.setText(task.folder_stage.stage_name + "（" + task.folder_stage.taskCount + "）");
                // A board with a null or empty tasks list shows the tips view; tapping it reports
                // the board to the create-task listener.
                if (task.folder_stage.tasks == null || task.folder_stage.tasks.size() == 0) {
                    viewHolder.tvTips.setVisibility(VISIBLE);
                    RxViewUtil.clicks(viewHolder.tvTips)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    if (mOnCreateTaskListener != null) {
                                        mOnCreateTaskListener.onEmptyBoardClick(task.folder_stage);
                                    }
                                }
                            });
                } else {
                    viewHolder.tvTips.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null task_id marks a board header row; every real task is expected to carry
        // one.
        if (TextUtils.isEmpty(getItem(position).task_id)) {
            return TYPE_BOARD;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Rebuilds data from allTasks. With a position, the size difference is reported as a block
     * right after that row, and the row itself is refreshed so its arrow changes. For example,
     * collapsing row 3 with four visible descendants takes 10 rows to 6 and reports 4 rows removed
     * starting at 4. This assumes every change lies right after the given row. Passing -1
     * refreshes the whole list.
     */
    public void notifyDataSetChange(int position) {
        int oldCount = data.size();
        data.clear();
        data.addAll(filterVisibleTasks(allTasks));
        int curCount = data.size();
        if (position != -1) {
            if (oldCount < curCount) {
                notifyItemRangeInserted(position + 1, curCount - oldCount);
            } else {
                // Equal counts fall here and remove a range of zero.
                notifyItemRangeRemoved(position + 1, oldCount - curCount);
            }
            notifyItemChanged(position);
        } else {
            super.notifyDataSetChanged();
        }

    }

    /**
     * Finds the parent by task_id in allTasks, keeping the last match, or 0 if there is none. It
     * links each child to the parent and inserts the children right after it. data is not rebuilt
     * here, so the caller must follow with notifyDataSetChange for them to appear.
     */
    public void addSubTasks(Task parent_task, List<Task> sub_tasks) {
        int pos = 0;
        for (int i = 0; i < allTasks.size(); ++i) {
            if (parent_task.task_id.equals(allTasks.get(i).task_id)) {
                pos = i;
            }
        }
        parent_task.sub_tasks = sub_tasks;
        parent_task.sub_count = sub_tasks.size();
        for (Task task : sub_tasks) {
            task.parent_task = parent_task;
            task.parent_task_id = parent_task.task_id;
        }
        // Inserting at pos + 1 keeps children directly under their parent in the depth-first order
        // that filterVisibleTasks depends on.
        allTasks.addAll(pos + 1, sub_tasks);
    }

    /**
     * Rebuilds from the current contents of mBoards. addTask only ever sets the expand flag to
     * true, so deeper tasks keep whatever flag they already had.
     */
    public void refreshTaskList() {
        allTasks.clear();
        allTasks.addAll(getSortedTask());
        notifyDataSetChange(-1);
    }

    public Task getItem(int position) {
        return data.get(position);
    }

    /**
     * Pre-order, depth-first recursion: the task is added before its subtasks. With
     * defaultExpandLevel 1, top-level tasks (level 1) are expanded and their children (level 2)
     * are not. Leaves stop the recursion early.
     */
    private static void addTask(List<Task> allTasks, Task task, int defaultExpandLevel, int level) {
        allTasks.add(task);
        if (defaultExpandLevel >= level) {
            task.setExpand(true);
        }
        if (task.isLeaf()) {
            return;
        }
        if (task.sub_tasks != null && task.sub_tasks.size() > 0) {
            for (Task t : task.sub_tasks) {
                addTask(allTasks, t, defaultExpandLevel, level + 1);
            }
        }
    }

    /**
     * Flattens one board's tasks starting at level 1; a null board or null tasks list gives an
     * empty list.
     */
    public static List<Task> getSortedTask(ProjectBoard pb, int defaultExpandLevel) {
        List<Task> allTasks = new ArrayList<>();
        if (pb != null && pb.tasks != null) {
            for (Task task : pb.tasks) {
                addTask(allTasks, task, defaultExpandLevel, 1);
            }
        }
        return allTasks;
    }

    /**
     * Keeps tasks that are roots or whose parent is expanded, in input order. A child of a
     * collapsed parent is dropped even if it is expanded, so whole subtrees disappear with the
     * parent.
     */
    public static List<Task> filterVisibleTasks(List<Task> tasks) {
        List<Task> visibleTasks = new ArrayList<>();
        for (Task task : tasks) {
            if (task.isRoot() || task.isParentExpand()) {
                visibleTasks.add(task);
            }
        }
        return visibleTasks;
    }

    public List<Task> getData() {
        return data;
    }

    /**
     * The position is used as the id, so ids change whenever rows are inserted or removed above.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Not used elsewhere in this class.
     */
    public int getMaxExpandLevel() {
        return maxExpandLevel;
    }

    public void setOnCreateTaskListener(OnCreateTaskListener onCreateTaskListener) {
        mOnCreateTaskListener = onCreateTaskListener;
    }

    public void setOnItemExpandClick(OnRecyclerItemClickListener onItemExpandClick) {
        this.onItemExpandClick = onItemExpandClick;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    public void setOnStageLoadMoreViewClickListenerListener(OnStageLoadMoreViewClickListener onStageLoadMoreViewClickListenerListener) {
        this.onStageLoadMoreViewClickListenerListener = onStageLoadMoreViewClickListenerListener;
    }
}
