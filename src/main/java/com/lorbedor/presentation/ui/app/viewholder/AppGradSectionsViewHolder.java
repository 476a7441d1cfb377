/*
 * Shows one section with a header row (name and expand icon) and a nested vertical list of
 * worksheets driven by its own AppGradeWorksheetListAdapter. bind reads isListShrink to collapse
 * or expand the list. When expanded, it first regroups the section's worksheets with getGroupData.
 * It then passes the worksheets, child sections, key, layout position and column count to the
 * nested adapter. Header clicks only report the layout position to the listener; this class never
 * changes isListShrink itself.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.adapter.AppGradeWorksheetListAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class AppGradSectionsViewHolder extends StickyHeaderGridAdapter.ViewHolder {

    private Context mContext;
    /**
     * One nested adapter per holder, created here and reused on every bind.
     */
    private final AppGradeWorksheetListAdapter mAdapter;
    private final AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;

    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_expend)
    ImageView mIvExpend;

    @BindView(R.id.ll_section)
    LinearLayout mLlSection;

    @BindView(R.id.bottom_view)
    public View bottomView;
    /**
     * Column count from the constructor, passed through to the nested adapter on each expanded
     * bind.
     */
    private int mChildColumn;

    public AppGradSectionsViewHolder(ViewGroup parent, int childColumn, final AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_section, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mChildColumn = childColumn;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mAdapter = new AppGradeWorksheetListAdapter(onWorkSheetClickListener);
        mRecyclerView.setPadding(0, 0, 0, DisplayUtil.dp2Px(16));
        mRecyclerView.setAdapter(mAdapter);
        mOnWorkSheetClickListener = onWorkSheetClickListener;

        RxViewUtil.clicks(mLlSection)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onWorkSheetClickListener != null) {
                            onWorkSheetClickListener.onExpendClick(getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(AppSection appSection, String key) {
        // An empty name hides the whole header, expand icon included, so such a section offers no
        // header to tap.
        if(TextUtils.isEmpty(appSection.name)){
            mLlSection.setVisibility(View.GONE);
        }else {
            mLlSection.setVisibility(View.VISIBLE);
            mTvSectionName.setText(appSection.name);
            mTvSectionName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }
        // isListShrink true means collapsed: the list is hidden and the add icon shows. false
        // shows the list and the reduce icon.
        mRecyclerView.setVisibility(appSection.isListShrink ? View.GONE : View.VISIBLE);
        mIvExpend.setImageResource(appSection.isListShrink ? R.drawable.icon_adddelegation : R.drawable.icon_reduce_delegation);
        if(!appSection.isListShrink){
            getGroupData(appSection);
            // Nested data is refreshed only when expanded, so a collapsed section leaves the
            // adapter with its earlier contents.
            mAdapter.setDataList(appSection.mAppWorkSheets, appSection.childAppSections, key, getLayoutPosition(), mChildColumn);
            mLlSection.setPadding(0, DisplayUtil.dp2Px(10), 0, 0);
        }else {
            // Collapsed headers get 10 dp of padding at top and bottom. Expanded ones drop the
            // bottom padding because the list follows directly.
            mLlSection.setPadding(0, DisplayUtil.dp2Px(10), 0, DisplayUtil.dp2Px(10));
        }
    }

    // Moves worksheets whose page type isn't 2 into an extra "other" group with its own entry
    private void getGroupData(AppSection appSection) {
        // Changes appSection in place. Example: page types [2, 1, 2, 3] leave [2, 2]. The 1 and 3
        // move into a new child section labelled R.string.other. A page-type-2 entry with an empty
        // id is then appended, leaving three entries.
        ArrayList<AppWorkSheet> listOther = new ArrayList<>();
        Iterator<AppWorkSheet> iteratorMain = appSection.mAppWorkSheets.iterator();
        while (iteratorMain.hasNext()) {
            AppWorkSheet worksheet = iteratorMain.next();
            if (worksheet.mPageType != 2) {
                listOther.add(worksheet);
                // Removing through the iterator avoids ConcurrentModificationException while
                // scanning the same list.
                iteratorMain.remove();
            }
        }
        if (listOther.size() > 0) {
            AppSection mWorkSheetGroup = new AppSection();
            mWorkSheetGroup.name = mContext.getString(R.string.other);
            mWorkSheetGroup.mAppWorkSheets = listOther;
            mWorkSheetGroup.appSectionId = "";
            appSection.childAppSections.add(mWorkSheetGroup);
            AppWorkSheet worksheet = new AppWorkSheet();
            worksheet.workSheetId = "";
            worksheet.workSheetName = mContext.getString(R.string.other);
            // The appended entry has page type 2, so a later call on the same section finds
            // nothing to move and adds no second other group.
            worksheet.mPageType = 2;
            appSection.mAppWorkSheets.add(worksheet);
        }
    }

}
