/*
 * Draws the connector lines to the left of a task row that show its depth in a task tree. The
 * view's width grows by rootWidth for each nesting level; for example, with rootWidth 16, level 2
 * and no padding, the width is 16 + 2*16 = 48. onDraw draws a horizontal stub from the parent's
 * column to the task, a vertical line for the sibling branch, and a downward line when the task is
 * expanded with children. It then walks up the parents to continue their branch lines. setTask
 * triggers both a new measure and a redraw.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;

/**
 * Draws the tree connector lines showing a task's nesting level
 */
public class TreeExpandView extends View {

    /**
     * Taken from the height spec's size in onMeasure, and used to place the mid-row and
     * full-height lines.
     */
    private int height;
    private int width;

    private Paint paint;
    private int rootWidth;
    private Task task;

    public TreeExpandView(Context context) {
        this(context, null);
    }

    public TreeExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreeExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The pixel width of one nesting level; each level's column sits at a multiple of this
        // from the left padding.
        rootWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.md_item_margin_medium);
        paint = new Paint();
        paint.setColor(ResUtil.getColorRes(R.color.project_name_ddd));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        if (task != null) {
            // Level 0 still reserves one rootWidth, so a root task's column has room for its
            // downward line.
            width = rootWidth + task.getLevel() * rootWidth;
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, heightMeasureSpec);
    }

    public void setTask(Task task) {
        this.task = task;
        // requestLayout is needed because the width depends on the task's level, and invalidate is
        // needed because the lines depend on its state.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (task == null) {
            return;
        }
        int left = getPaddingLeft();
        if (task.isRoot()) {
            if (task.sub_count != 0 && task.isExpand()) {
                // For a root task, only the line from mid-row down toward its children is drawn,
                // and only when it has children and is expanded.
                canvas.drawLine(left + rootWidth * task.getLevel(), height / 2, left + rootWidth * task.getLevel(), height, paint);
            }
        } else {
            // Draws a horizontal stub at mid-height from the parent's column (level - 1) to this
            // task's column.
            canvas.drawLine(left + rootWidth * (task.getLevel() - 1), height / 2, left + rootWidth * task.getLevel(), height / 2, paint);
            // The last child gets an elbow that stops at mid-height, while other children get a
            // full-height line that continues to the next sibling.
            if (task.isLastOfSubTasks()) {
                canvas.drawLine(left + rootWidth * (task.getLevel() - 1), 0, left + rootWidth * (task.getLevel() - 1), height / 2, paint);
            } else {
                canvas.drawLine(left + rootWidth * task.getLevel() - rootWidth, 0, left + rootWidth * (task.getLevel() - 1), height, paint);
            }
            if (task.sub_count != 0 && task.isExpand()) {
                canvas.drawLine(left + rootWidth * task.getLevel(), height / 2, left + rootWidth * task.getLevel(), height, paint);
            }
            // Each ancestor that still has later siblings needs its branch line carried through
            // this row as well.
            drawParentVerticalLine(canvas, task.parent_task);
        }
    }

    /**
     * Recurses up parent_task until it reaches null. Each ancestor that is not the last of its
     * siblings gets a full-height line in its own parent's column (level - 1).
     */
    private void drawParentVerticalLine(Canvas canvas, Task parentTask) {
        if (parentTask == null) {
            return;
        }
        if (!parentTask.isLastOfSubTasks()) {
            canvas.drawLine(getPaddingLeft() + rootWidth * (parentTask.getLevel() - 1), 0, getPaddingLeft() + rootWidth * (parentTask.getLevel() - 1), height, paint);
        }
        drawParentVerticalLine(canvas, parentTask.parent_task);
    }
}
