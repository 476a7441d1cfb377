/*
 * Renders one app section as a row with a name header, an expand toggle, a more-action button and
 * a nested list of worksheets. The constructor inflates the row layout, binds views with
 * ButterKnife and wires two click handlers. bind stores the section, divider flag and detail data
 * in fields so those handlers act on the last bound values. Toggling expansion flips isExpend on
 * the section object and calls bind again, which redraws the row and rebuilds the nested adapter.
 * bind must run before any click, since both handlers read mAppSection.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvazo.multiitem.adapter.BaseItemAdapter;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.adapter.AppWorksheetItemRvManager;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditAppDetailSectionsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;

    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_expend)
    ImageView mIvExpend;

    @BindView(R.id.rl_section_name)
    RelativeLayout mRlSectionName;

    @BindView(R.id.divider)
    View mDivider;

    /**
     * These three fields hold the last arguments given to bind so the expand handler can re-run
     * bind with the same values.
     */
    private AppSection mAppSection;
    private boolean mHideDivider;
    private final EditAppDetailAdapter.OnWorkSheetActionListener mOnWorkSheetActionListener;
    private final Context mContext;
    private AppDetailData mAppDetailData;

    public EditAppDetailSectionsViewHolder(ViewGroup parent, EditAppDetailAdapter.OnWorkSheetActionListener onWorkSheetActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_edit_detail_worksheet_section, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnWorkSheetActionListener = onWorkSheetActionListener;

        RxViewUtil.clicks(mIvExpend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // isExpend lives on the AppSection model rather than in the holder, so the
                // expanded state stays with the data when this holder is reused for another
                // position.
                mAppSection.isExpend = !mAppSection.isExpend;
                bind(mAppSection, mHideDivider,mAppDetailData);
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnWorkSheetActionListener != null) {
                    // getLayoutPosition is read at click time, so the listener gets the row's
                    // current position rather than one captured earlier.
                    mOnWorkSheetActionListener.onWorksheetSectionMoreClick(mAppSection, mIvMoreAction,getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppSection appSection, boolean hideDivider,AppDetailData appDetailData) {
        mAppSection = appSection;
        mHideDivider = hideDivider;
        mAppDetailData = appDetailData;
        mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);

        // TextUtils.isEmpty treats null and "" alike, so a section with no name hides the whole
        // header strip.
        if (TextUtils.isEmpty(appSection.name)) {
            mRlSectionName.setVisibility(View.GONE);
        } else {
            mRlSectionName.setVisibility(View.VISIBLE);
            mTvSectionName.setText(appSection.name);
        }

        // Expanded shows the nested list with the btn_task_detail_drop_down icon; collapsed hides
        // it and shows btn_task_detail_drop_down2.
        if (appSection.isExpend) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down2);
        }
        // A new layout manager and adapter are built on every bind, including each expand toggle,
        // so the nested list always shows appSection.mAppWorkSheets as of this call.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseItemAdapter adapter = new BaseItemAdapter();
        // The worksheet item manager gets this row's layout position as of bind time, together
        // with the shared listener and detail data.
        adapter.register(AppWorkSheet.class, new AppWorksheetItemRvManager(getLayoutPosition(), mContext, mOnWorkSheetActionListener,mAppDetailData));
        adapter.setDataItems(appSection.mAppWorkSheets);
        mRecyclerView.setAdapter(adapter);
    }
}
