/*
 * Arranges TagView children in rows that wrap at the group's width and keeps them in step with a
 * list of tag models. mTagViewList and mTagList are parallel lists matched by index, and
 * updateTagView rebuilds the child views from mTagViewList. In edit mode a trailing input tag
 * takes typed text. TagView reports adds, deletes, checks and typing back through the
 * TagActionListener methods, which update both lists and pass the change on to the change listener
 * or the search callback. onMeasure stores each child's position in mTagViewPositions, and
 * onLayout then applies those positions.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.util.view.tag.callback.TagActionListener;
import com.lorbedor.presentation.util.view.tag.callback.TagGroupChangeListener;
import com.lorbedor.presentation.util.view.tag.callback.TagSearchCallback;

import java.util.ArrayList;
import java.util.List;

public class TagGroup extends ViewGroup implements TagActionListener {
    
    private static final String TAG = "TagGroup";
    
    private boolean mIsEditMode = false;
    
    /**
     * The horizontal and vertical spacing between tags, in pixels.
     */
    private int mGap = 16;
    
    private List<TagView> mTagViewList = new ArrayList<>();
    private List<TaskTagVM> mTagList = new ArrayList<>();
    
    /**
     * A flat array of x, y pairs, one pair per tag: entry 2i is the left of tag i and entry 2i+1
     * is its top. It must hold at least twice as many ints as mTagViewList has items before a
     * measure pass runs.
     */
    private int[] mTagViewPositions;
    private Context mContext;
    private TagGroupChangeListener mChangeListener;
    
    private boolean mSingline;
    private TagSearchCallback mSearchCallback;
    
    public TagGroup(Context context) {
        this(context, null);
    }
    
    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children are measured first so that their measured sizes can be used to place them.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int previousRight = 0;
        int previousBottom = 0;
        int previousHeight = 0;
        int number = mTagViewList.size();
        for (int i = 0; i < number; i++) {
            TagView tagView = mTagViewList.get(i);
            // A tag wraps when it would pass the right edge. With width 300 and tag widths 120,
            // 120 and 100, the first two go at x 0 and 136, and the third would end at 372, so it
            // starts a new row at x 0.
            if (tagView.getMeasuredWidth() + previousRight > wSize) {
                previousRight = 0;
                // The next row starts below the previous tag's height plus the gap; only the last
                // tag's height is used here, not the tallest tag in the row.
                previousBottom = previousBottom + previousHeight + mGap;
            }
            mTagViewPositions[i * 2] = previousRight;
            mTagViewPositions[(i * 2) + 1] = previousBottom;
            previousRight = previousRight + tagView.getMeasuredWidth() + mGap;
            previousHeight = tagView.getMeasuredHeight();
        }
        // The height covers the last row plus one gap below it.
        setMeasuredDimension(wSize, previousBottom + previousHeight + mGap);
    }
    
    int mTagViewTop;
    int mTagViewLeft;
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childNum = mTagViewList.size();
        for (int i = 0; i < childNum; i++) {
            TagView tagView = mTagViewList.get(i);
            mTagViewLeft = mTagViewPositions[i * 2];
            mTagViewTop = mTagViewPositions[(i * 2) + 1];
            tagView.layout(mTagViewLeft, mTagViewTop, mTagViewLeft + tagView.getMeasuredWidth(), mTagViewTop + tagView.getMeasuredHeight());
        }
        
        // After each layout, focus goes to a trailing input tag so the user can keep typing.
        if (childNum > 0 && mTagViewList.get(childNum - 1).isInputTag()) {
            mTagViewList.get(childNum - 1).requestFocus();
        }
    }

    public void setMode(boolean isEditMode) {
        if (mIsEditMode == isEditMode) {
            return;
        }
        mIsEditMode = isEditMode;

        // tag状态改变的时候，去除最后一个状态为INPUT的tag
        if (!isEditMode && mTagViewList.size() > 0 && mTagViewList.get(mTagViewList.size() - 1).getState() == TagView.State.INPUT) {
            mTagViewList.remove(mTagViewList.size() - 1);
        }
        updateTagView();
    }
    
    private void updateTagView() {
        // Rebuilds every child from mTagViewList and wires each view back to this group. Tags are
        // clickable only in edit mode.
        removeAllViews();
        if (mIsEditMode) {
            addInputTagView();
        }

        for (TagView tagView : mTagViewList) {
            addView(tagView, generateDefaultLayoutParams());
            tagView.setTagActionListener(this);
            tagView.setClickable(mIsEditMode);
            // View.isInEditMode is the layout tool's preview flag, not mIsEditMode, so outside
            // previews each tag is unchecked on every rebuild.
            if (!isInEditMode()) {
                tagView.setChecked(false);
            }
        }

        // The array only ever grows, so it always has room for the positions that onMeasure
        // computes.
        if (mTagViewPositions == null || mTagViewPositions.length < mTagViewList.size() * 2) {
            mTagViewPositions = new int[mTagViewList.size() * 2];
        }
        
        requestLayout();
        invalidate();
    }
    
    private void addInputTagView() {
        // Nothing is added when the last tag is already an input tag, so repeated rebuilds do not
        // stack extra input tags.
        if (mTagViewList.size() > 0 && mTagViewList.get(mTagViewList.size() - 1).getState() == TagView.State.INPUT) {
            return;
        }
        TagView newTagView = new TagView(getContext());
        newTagView.setState(TagView.State.INPUT);
        mTagViewList.add(newTagView);
    }
    
    @Override
    public void onDeleteTag(TagView tagView) {
        // The view's index is also used as the model's index, which relies on both lists lining up
        // position by position. The listener sees the model before it is removed.
        int index = mTagViewList.indexOf(tagView);
        if (index == -1) {
            return;
        }
        if (mChangeListener != null) {
            mChangeListener.onTagRemove(mTagList.get(index));
        }
        mTagList.remove(index);
        mTagViewList.remove(tagView);
        removeView(tagView);
    }
    
    @Override
    public boolean onAddTag(TagView tagView, String text) {
        TaskTagVM taskTagVM = new TaskTagVM();
        taskTagVM.setData(new TaskTag(text));
        taskTagVM.setSelected(true);
        // indexOf finds a duplicate through the model's equals. In that case a toast is shown, and
        // returning false tells the TagView to keep its input.
        if (mTagList.indexOf(taskTagVM) != -1) {
            Toast.makeText(getContext(), R.string.tag_already_added, Toast.LENGTH_LONG).show();
            return false;
        }
        mTagList.add(taskTagVM);
        if (mChangeListener != null) {
            mChangeListener.onTagAdded(taskTagVM);
        }
        // On success a fresh input tag is appended. The TagView that sent the text then leaves
        // input state and stays in place as a normal tag.
        TagView newTagView = new TagView(getContext());
        newTagView.setState(TagView.State.INPUT);
        addTagView(newTagView);
        return true;
    }
    
    private void addTagView(TagView tagView) {
        addView(tagView, generateDefaultLayoutParams());
        tagView.setTagActionListener(this);
        mTagViewList.add(tagView);
        // The array is reallocated to the new size so onMeasure has a slot for the added tag.
        mTagViewPositions = new int[mTagViewList.size() * 2];
        requestLayout();
    }
    
    @Override
    public void onChecked(TagView checkedTagView) {
        // Every other tag is unchecked, so at most one tag is checked at a time.
        for (TagView tagView : mTagViewList) {
            if (tagView == checkedTagView || !tagView.isChecked()) {
                continue;
            }
            tagView.setChecked(false);
        }
    }
    
    @Override
    public void onInputState(TagView tagView) {
        // As in onChecked, a tag that enters input state unchecks all the others.
        for (TagView currentTagView : mTagViewList) {
            if (currentTagView == tagView || !currentTagView.isChecked()) {
                continue;
            }
            currentTagView.setChecked(false);
        }
    }
    
    public void setTagList(List<TaskTagVM> tagList) {
        // The caller's list is kept by reference, so later adds and removes here change it too.
        mTagList = tagList;
        mTagViewList.clear();
        for (TaskTagVM tagVM : mTagList) {
            TagView tagView = createTagView(tagVM);
            mTagViewList.add(tagView);
        }
        updateTagView();
    }
    
    private TagView createTagView(TaskTagVM tagVM) {
        TagView tagView = new TagView(mContext);
        // mSingline is read only here, so setSingline must be called before the tags are created
        // to affect them.
        if (mSingline) {
            tagView.setSingleLine();
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setMaxLines(1);
        }
        tagView.setText(tagVM.getTagName());
        if (tagVM.isColorTag()) {
            tagView.setShowOval(true);
            tagView.setTagColor(tagVM.getTagColor());
        } else {
            tagView.setShowOval(false);
        }
        return tagView;
    }
    
    public void addNewTag(TaskTagVM taskTagVM) {
        mTagList.add(taskTagVM);
        TagView tagView = createTagView(taskTagVM);
        // In edit mode the new tag goes before the last view, which keeps the input tag at the
        // end.
        if (!mIsEditMode || mTagViewList.size() == 0) {
            mTagViewList.add(tagView);
        } else {
            mTagViewList.add(mTagViewList.size() - 1, tagView);
        }
        updateTagView();
    }
    
    public void removeTag(TaskTagVM taskTagVM) {
        // The model and the view are removed at the same index, then the children are rebuilt.
        int index = mTagList.indexOf(taskTagVM);
        if (index == -1) {
            return;
        }
        mTagList.remove(index);
        mTagViewList.remove(index);
        updateTagView();
    }
    
    @Override
    public void onInputting(String text) {
        if (mSearchCallback != null) {
            // Empty text clears the search; any other text, including whitespace, is passed on as
            // the query.
            if (TextUtils.isEmpty(text)) {
                mSearchCallback.onSearchClear();
            } else {
                mSearchCallback.onSearchChanged(text);
            }
        }
    }
    
    public void emptyInput() {
        if (mTagViewList.size() > 0 && mTagViewList.get(mTagViewList.size() - 1).getState() == TagView.State.INPUT) {
            // Clearing the text fires the input tag's text watcher, which reports empty text
            // through onInputting and so clears the search.
            mTagViewList.get(mTagViewList.size() - 1).setText(null);
        }
    }
    
    public boolean isEditMode() {
        return mIsEditMode;
    }
    
    public void setSingline(boolean singline) {
        mSingline = singline;
    }
    
    public void setTagChangeListener(TagGroupChangeListener tagChangeListener) {
        mChangeListener = tagChangeListener;
    }
    
    public void setTagSearchCallback(TagSearchCallback tagSearchCallback) {
        mSearchCallback = tagSearchCallback;
    }
}
