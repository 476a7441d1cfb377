/*
 * A member panel with a title, a count and a MemberLayout row; the title comes from XML or from
 * the bound default. It sits between the adapter and the row. setAdapter hands the adapter to the
 * row and then points the adapter's callback at this panel. Data pushed through the adapter's
 * setData therefore reaches updateView here, which forwards it to the row and refreshes the count.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;

import java.util.List;

public class CommonMemberLayout<T> extends LinearLayout implements MemberLayoutNotifyCallback<T> {

    TextView mTvTitle;

    TextView mTvCount;

    MemberLayout<T> mMlMembers;

    String mTitle;
    /**
     * -1 means no explicit count was set, and updateView then shows the list size instead.
     */
    private int mMemberCount = -1;

    public CommonMemberLayout(Context context) {
        this(context, null);
    }

    public CommonMemberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonMemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_member, this, true);
        // Binding must follow inflation, since the binder requires the title, count and row views
        // to exist.
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonMemberLayout);
        // Index 0 is the first attribute of the CommonMemberLayout styleable; an empty or missing
        // value keeps the default title set by binding.
        String title = typedArray.getString(0);
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
        }
        typedArray.recycle();
        mTvTitle.setText(mTitle);
        // Only the layout editor gets a sample count of 10.
        if (isInEditMode()) {
            mTvCount.setText(getResources().getString(R.string.people_count_template, 10));
        }
    }

    public void setTitle(String title) {
        mTitle = title;
        mTvTitle.setText(mTitle);
    }

    public void setMemberCount(int count) {
        mMemberCount = count;
        mTvCount.setText(getResources().getString(R.string.people_count_template, mMemberCount));
    }

    public void setAdapter(MemberLayoutAdapter<T> memberLayoutAdapter) {
        mMlMembers.setAdapter(memberLayoutAdapter);
        // This must run after the row's setAdapter, which pointed the callback at the row; it
        // replaces that, so updates pass through this panel first.
        memberLayoutAdapter.setMemberLayoutNotifyCallback(this);
    }

    @Override
    public void updateView(List<? extends T> dataList) {
        mMlMembers.updateView(dataList);
        // With no setMemberCount call and 3 items the count shows 3; after setMemberCount(20) it
        // shows 20 whatever the list size.
        mTvCount.setText(getResources().getString(R.string.people_count_template, mMemberCount == -1 ? dataList.size() : mMemberCount));
    }

    public void setAllowAdd(boolean allowAdd) {
        mMlMembers.setAllowAdd(allowAdd);
    }
}
