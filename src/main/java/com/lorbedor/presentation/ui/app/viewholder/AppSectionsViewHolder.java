/*
 * Shows one group row of an app's list, with a header holding the group name and an expand icon
 * above a nested list of the group's worksheets. The constructor inflates the row, binds views,
 * fixes the text size and padding, and creates one AppWorkSheetAdapter that every later bind
 * refills. A click on the header reports the holder's layout position to the listener as an expand
 * request. bind then sets header and list visibility from isSingle and the section's isListShrink
 * flag, and hands the section's worksheets and child sections to the nested adapter.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppWorkSheetAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

/**
 * 分组item
 */
public class AppSectionsViewHolder extends RecyclerView.ViewHolder {
    /**
     * These view fields are assigned by ButterKnife.bind in the constructor from item_app_section
     * and set back to null by the unbinder.
     */
    ImageView mIvExpend;
    TextView mTvSectionName;
    LinearLayout mLlSection;
    LinearLayout mLlParent;
    RecyclerView mRecyclerView;
    public View bottomView;

    private final Context mContext;
    /**
     * Created once per holder and refilled on each bind, so the nested list keeps the same adapter
     * and layout manager.
     */
    private AppWorkSheetAdapter mAdapter;
    private final AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;

    public AppSectionsViewHolder(ViewGroup viewGroup, AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_section, viewGroup, false));
        ButterKnife.bind(this, itemView);
        mContext = viewGroup.getContext();
        this.mOnWorkSheetClickListener = onWorkSheetClickListener;
        // The header text size is fixed at 14sp in code, whatever the layout declares.
        mTvSectionName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Adds 14dp of bottom padding under the nested list, with zero on the other sides.
        mRecyclerView.setPadding(0,0,0, DisplayUtil.dip2px(mContext,14));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AppWorkSheetAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // getLayoutPosition is read at click time, so the listener gets the row's current position
        // even after items move; with a null listener the click does nothing.
        RxViewUtil.clicks(mLlSection).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null)
                    onWorkSheetClickListener.onExpendClick(getLayoutPosition());
            }
        });
    }


    /**
     * listener is passed to the nested adapter on each bind. When isSingle is true the header is
     * hidden and the list is always shown, whatever isListShrink says.
     */
    public void bind(final AppSection appSection, AppSectionsAdapter.OnWorkSheetClickListener listener, boolean isSingle) {
        if (isSingle) {
            mLlSection.setVisibility(View.GONE);
        } else {
            mLlSection.setVisibility(View.VISIBLE);
            // A null or empty name shows the group_no_named string instead.
            if (TextUtils.isEmpty(appSection.name)) {
                mTvSectionName.setText(mContext.getText(R.string.group_no_named));
            } else {
                mTvSectionName.setText(appSection.name);
            }
            mTvSectionName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        if (isSingle) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // isListShrink true collapses the group, hiding the list and showing
            // icon_adddelegation; false shows the list and icon_reduce_delegation.
            mRecyclerView.setVisibility(appSection.isListShrink ? View.GONE : View.VISIBLE);
            mIvExpend.setImageResource(appSection.isListShrink ? R.drawable.icon_adddelegation : R.drawable.icon_reduce_delegation);
            // Top padding is 10dp in both states; the bottom is 10dp when collapsed and 8dp when
            // expanded.
            if (appSection.isListShrink){
                mLlSection.setPadding(0, DisplayUtil.dp2Px(10), 0,DisplayUtil.dp2Px(10));
            }else {
                mLlSection.setPadding(0, DisplayUtil.dp2Px(10), 0,DisplayUtil.dp2Px(8));
            }
        }
        // Runs in both modes, so the nested adapter always holds this section's data even while
        // the list is hidden; the position passed is the layout position at bind time.
        mAdapter.setDataList(appSection.mAppWorkSheets, appSection.childAppSections, listener, getLayoutPosition());
    }
}
