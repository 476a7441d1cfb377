/*
 * Shows the related records of one worksheet control, either as a flow of chips (advance setting
 * showtype "3", the drop-down style) or as a vertical list that grows in pages of 50. The
 * constructor creates both adapters once and routes clicks on the row, the QR icon, the
 * description icon and the arrow to the listeners. Touches on the nested lists are forwarded to
 * the row itself. bind must run for each control. It works out the effective permission, then
 * picks the records from relevanceList, reverseRelevanceList or the JSON in value, and fills the
 * adapter for the chosen style. It then sets the add-row, no-permission, QR, hint and load-more
 * views, and updatePermission finally adjusts them by whether any records exist. The click
 * handlers read the mControl, datalist, mHasPermission and mIsAddRecord values that bind stores.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRelevanceRowAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowDropDownAdapter;
import com.lorbedor.presentation.ui.worksheet.view.NestedRecyclerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action1;

public class WorkSheetAddRelevanceRowV2ViewHolder extends BaseWorkSheetControlViewHolder {

    /**
     * This and the widget fields below are assigned by the ViewBinder. The constructor
     * dereferences them right after super(...), so they must already be set when the superclass
     * constructor returns.
     */
    TextView mTvNoPermission;

    NestedRecyclerView mRvRelevanceRow;

    NestedRecyclerView mRvRelevanceRowDrop;

    ProgressBar mProgressBar;

    ImageView mIvDropDownArrow;

    DrawableBoundsTextView mTvAddRelevanceRow;

    ImageView mIvQrCode;
    FrameLayout mRlAddRelevanceRow;
    TextView mTvHint;

    DrawableBoundsTextView mTvLoadMore;

    /**
     * Result of the last mAdapter.loadMore call; false hides the load-more entry.
     */
    private boolean hasMore = true;

    private final WorkSheetRelevanceRowAdapter mAdapter;
    private final WorkSheetRowDropDownAdapter mDropDownAdapter;
    /**
     * Horizontal padding applied to the drop-down list each time the chip style is bound.
     */
    private final int mRvPadding;
    /**
     * Both decorations are kept as fields so bind can remove the same instance before adding it
     * again; that keeps the spacing from piling up when the holder is rebound.
     */
    private final ItemDecorationAlbumColumns mLinearItemDecoration;
    private final SpaceItemDecoration mFlowItemDecoration;
    private final Context mContext;
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    /**
     * Stored by bind; while true the arrow's delete action also works for relation-search
     * controls.
     */
    private boolean mIsAddRecord;
    /**
     * Holds the permission after bind's downgrades; onItemViewClick reads it.
     */
    private boolean mHasPermission;   //是否有更新权限

    /**
     * Rebuilt on every bind, and left empty while the control is loading; onItemViewClick uses its
     * emptiness.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist;


    /**
     * Builds both adapters once with the relevance-row listener and turns off nested scrolling on
     * both lists so they size to their content inside the outer list.
     */
    public WorkSheetAddRelevanceRowV2ViewHolder(ViewGroup view, OnRecyclerItemClickListener listener, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(view, onNormalOtherClickListener);
        mContext = view.getContext();
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;

        mAdapter = new WorkSheetRelevanceRowAdapter(mOnRelevanceRowActionListener, false);
        mRvRelevanceRow.setAdapter(mAdapter);

        mDropDownAdapter = new WorkSheetRowDropDownAdapter(mOnRelevanceRowActionListener, false);
        mRvPadding = DisplayUtil.dp2Px(0);
        mRvRelevanceRowDrop.setAdapter(mDropDownAdapter);
        mRvRelevanceRow.setNestedScrollingEnabled(false);
        mRvRelevanceRowDrop.setNestedScrollingEnabled(false);

        // Both decorations use 4 dp of spacing, one for the vertical list and one for the chips.
        mLinearItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 1);
        mFlowItemDecoration = new SpaceItemDecoration(DisplayUtil.dp2Px(4));

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onItemViewClick();
            }
        });

        // Returning the row's own onTouchEvent result hands touches over the list area to the row,
        // so tapping the records still reaches the row's click handling.
        mRvRelevanceRow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });

        mRvRelevanceRowDrop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });

        // Reports the current position and the control last stored by bind, so the listener acts
        // on the control this holder now shows.
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRelevanceRowActionListener != null) {
                    onRelevanceRowActionListener.onQrCodeClickListener(getLayoutPosition(), mControl);
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null)
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
            }
        });

        // Index 0 is the only record in this case, because bind enables the arrow only when
        // exactly one record exists and mEnumDefault is 1. Relation-search controls may delete
        // only while adding a record.
        RxViewUtil.clicks(mIvDropDownArrow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if ((!isRelationSearch() || mIsAddRecord) && mOnRelevanceRowActionListener != null) {
                    mOnRelevanceRowActionListener.onDeleteRowListener(getLayoutPosition(), 0, mControl.sourceEntityName);
                }
            }
        });
    }


    /**
     * Decides whether a tap on the row asks the listener to add related records. If the add-row
     * container is visible, the request always goes through. Otherwise only the chip style
     * (showtype "3") opens the add flow. The second argument tells the listener whether the
     * control has no records yet.
     */
    private void onItemViewClick() {
        if (mOnRelevanceRowActionListener == null)
            return;
        if (mRlAddRelevanceRow.getVisibility() == View.VISIBLE) {
            mOnRelevanceRowActionListener.onAddRelevanceRowClick(getLayoutPosition(), datalist.isEmpty());
        } else {
            if (mControl.mWorkSheetRowAdvanceSetting != null
                    && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.showtype)
                    && "3".equals(mControl.mWorkSheetRowAdvanceSetting.showtype)) {
                // A relation-search control without permission and with no records has nothing to
                // show or add, so the tap is ignored.
                if (mControl.isRelationSearch() && !mHasPermission && datalist.isEmpty()) {
                    return;
                }
                mOnRelevanceRowActionListener.onAddRelevanceRowClick(getLayoutPosition(), datalist.isEmpty());
            }
        }
    }

    /**
     * @param control       当前控件
     * @param hasPermission 是否有更新权限
     * @param isSou         是否可被识别
     * @param isAddRecord   是否添加记录
     * @param currentPage   当前页码
     */
    public void bind(WorksheetTemplateControl control, boolean hasPermission, boolean isSou, boolean isAddRecord, AtomicInteger currentPage) {

        // The base class receives the caller's permission, before the downgrades applied further
        // down.
        super.bind(control, isSou, hasPermission);
        ArrayList<WorkSheetRelevanceRowData> relevanceList;


        // Without control.relevanceList, the load-more entry is decided further down, once
        // datalist has been rebuilt for this control.
        if (control.relevanceList != null) {
            relevanceList = control.relevanceList;
        } else {
            relevanceList = null;
        }
        // The entry is shown only when the list exceeds one page and the pages loaded so far do
        // not cover it. For example, with 120 records on page 1, 1*50 = 50 < 120 and it shows; on
        // page 3, 150 >= 120 and it hides.
        if (relevanceList != null && relevanceList.size() > 50 && currentPage.get() * 50 < relevanceList.size()) {
            mTvLoadMore.setVisibility(View.VISIBLE);
        } else {
            mTvLoadMore.setVisibility(View.GONE);
        }
        // Each tap advances the caller-owned page counter before asking the adapter for that page,
        // so the page reached survives later rebinds that pass the same AtomicInteger.
        RxViewUtil.clicks(mTvLoadMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hasMore = mAdapter.loadMore(currentPage.addAndGet(1));
                if (!hasMore) {
                    mTvLoadMore.setVisibility(View.GONE);
                }
            }
        });
        if (control.isRelevanceTabTableShow()) {//如果当前字段是关联表格的tab表格的显示位置，无需布局展示标题
            mLlControlName.setVisibility(View.GONE);
            mBottomDivider.setVisibility(View.GONE);
        } else {
            mLlControlName.setVisibility(View.VISIBLE);
            mBottomDivider.setVisibility(View.VISIBLE);
        }

        // Stored before the permission checks below, which read mControl.
        mControl = control;
        mIsAddRecord = isAddRecord; //当前是否为添加行，如果为添加行 可以删除关联记录
        if (mControl.mType == 30) {  //关联表格不能新建
            hasPermission = false;
        }
        // A relation search shown while adding a record can be picked from but not added to.
        if (mControl.isRelationSearch() && mIsAddRecord) {
            hasPermission = false;
        }
        //编辑状态下“关联的表单”无新建按钮
        if (mControl.isRelationSearch() && mControl.mEnumDefault2 == 1) {
            hasPermission = false;
        }
        // All downgrades are applied by now. The local hasPermission drives the rest of this
        // method and is what updatePermission receives.
        mHasPermission = hasPermission;
        mTvControlName.setTextColor(control.mTitleColor);

        // Set only in the chip branch; updatePermission uses it to choose between the chip and
        // list rules.
        boolean isDropDownMode = false;
        datalist = new ArrayList<>();

        // While loading, only the progress bar shows, neither adapter is refreshed and datalist
        // stays empty.
        if (control.isLoading) {
            mProgressBar.setVisibility(View.VISIBLE);
            mRlAddRelevanceRow.setVisibility(View.GONE);
            mRvRelevanceRowDrop.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);

            //下拉框样式
            if (control.mWorkSheetRowAdvanceSetting != null
                    && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype)
                    && "3".equals(control.mWorkSheetRowAdvanceSetting.showtype)) {

                // Chips wrap in a flow layout with vertical scrolling off, so the outer list does
                // all the scrolling.
                mRvRelevanceRowDrop.setPadding(mRvPadding, 0, mRvPadding, 0);
                mRvRelevanceRowDrop.setLayoutManager(new FlowLayoutManager() {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // Removing the decoration first keeps repeated binds from adding it twice. Any
                // failure is only logged, so the add below still runs.
                try {
                    mRvRelevanceRowDrop.removeItemDecoration(mFlowItemDecoration);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                mRvRelevanceRowDrop.addItemDecoration(mFlowItemDecoration);
                mRvRelevanceRowDrop.setMinimumHeight(DisplayUtil.dp2Px(32));


                // reverseRelevanceList takes priority; otherwise the records are parsed from the
                // JSON in value. If parsing throws, datalist keeps the empty list made above. If
                // it yields null, for example for a null value, the check below replaces it with
                // an empty list.
                if (control.reverseRelevanceList != null) {
                    datalist = control.reverseRelevanceList;
                } else {

                    String value = control.value;
                    try {
                        datalist = new Gson().
                                fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                    } catch (Exception ex) {
                        L.e(ex);
                    }
                }
                if (datalist == null) {
                    datalist = new ArrayList<>();
                }
                boolean isRelationClick = control.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mContext));

                //下拉模式中没有权限且关联的记录条数为0时，完全隐藏，否则显示
                mRvRelevanceRowDrop.setVisibility((!hasPermission && datalist.size() <= 0) ? View.GONE : View.VISIBLE);
                mRvRelevanceRow.setVisibility(View.GONE);
                // The adapter shows relevanceList when present, but the visibility and arrow
                // checks around it count datalist.
                mDropDownAdapter.setDataList(control.relevanceList != null ? control.relevanceList : datalist, isRelationClick, control, getLayoutPosition());
                mIvDropDownArrow.setVisibility((!hasPermission && datalist.size() <= 0) ? View.GONE : View.VISIBLE);

                //下拉模式时，只支持关联单条记录的情况可以删除
                mIvDropDownArrow.setEnabled((datalist.size() == 1 && control.mEnumDefault == 1));


                // With exactly one record and mEnumDefault 1 the arrow becomes a clear icon (and
                // is enabled above); in every other case it shows a plain arrow.
                mIvDropDownArrow.setImageResource((datalist.size() == 1 && control.mEnumDefault == 1) ? R.drawable.ic_clear_9e : R.drawable.ic_arrow_right);
                isDropDownMode = true;
            } else {

                // List style: a vertical layout with scrolling off and no minimum height, so the
                // list collapses when it has no records.
                mRvRelevanceRow.setPadding(0, 0, 0, 0);
                mRvRelevanceRow.setLayoutManager(new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                try {
                    mRvRelevanceRow.removeItemDecoration(mLinearItemDecoration);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                mRvRelevanceRow.addItemDecoration(mLinearItemDecoration);
                mRvRelevanceRow.setMinimumHeight(DisplayUtil.dp2Px(0));


                mIvDropDownArrow.setVisibility(View.GONE);
                mRvRelevanceRow.setVisibility(View.VISIBLE);
                mRvRelevanceRowDrop.setVisibility(View.GONE);
                mRvRelevanceRow.setVisibility(View.VISIBLE);

                // Same source order as the chip branch: reverseRelevanceList, then the JSON in
                // value.
                if (control.reverseRelevanceList != null) {
                    datalist = control.reverseRelevanceList;
                } else {

                    String value = control.value;
                    try {
                        datalist = new Gson().
                                fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                    } catch (Exception ex) {
                        L.e(ex);
                    }

                }
                boolean canRelevanceClick = control.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mContext));
                // The adapter receives control.clone() rather than the bound control itself.
                mAdapter.setRelationControls(control.relationControls, getLayoutPosition(), control.sourceEntityName, control.clone());
                if (datalist == null) {
                    datalist = new ArrayList<>();
                }
                // Carries the control's view id and data source id to the adapter as a
                // WorkSheetView.
                WorkSheetView workSheetView = new WorkSheetView();
                workSheetView.viewId = control.viewId;
                workSheetView.worksheetId = control.mDataSource;
                // The current page count tells the adapter how many 50-record pages to show.
                mAdapter.setDataList(control.relevanceList != null ? control.relevanceList : datalist, hasPermission, null, workSheetView, control.appId, canRelevanceClick, mIsAddRecord, currentPage.get());
            }
        }

        // The add label names the related entity, falling back to the generic row name when
        // sourceEntityName is empty.
        if (!TextUtils.isEmpty(control.sourceEntityName)) {
            mTvAddRelevanceRow.setText(ResUtil.getStringRes(R.string.add_relevance_row, control.sourceEntityName));
        } else {
            mTvAddRelevanceRow.setText(ResUtil.getStringRes(R.string.add_relevance_row, ResUtil.getStringRes(R.string.work_sheet_row)));
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);


        // With permission, mEnumDefault2 picks the controls: 11 hides adding and shows the
        // no-permission text, 10 shows the add row without QR, and 1 or any other value shows the
        // add row with QR unless this is a relation search.
        if (hasPermission) {
            if (mControl.mEnumDefault2 == 11) {//可查询不可新建
                mRlAddRelevanceRow.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
                mTvNoPermission.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.GONE);
            } else if (mControl.mEnumDefault2 == 10) {//可选不可新建
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
            } else if (mControl.mEnumDefault2 == 1) {
                mIvQrCode.setVisibility(mControl.isRelationSearch() ? View.GONE : View.VISIBLE);
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
            } else {
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mIvQrCode.setVisibility(mControl.isRelationSearch() ? View.GONE : View.VISIBLE);
            }

            // On this path the QR icon stays visible only when strDefault is set and parses to
            // onlyQrCodeRelate. When manual adding is forbidden, or mEnumDefault2 is 11, the add
            // label gives way to the no-permission text.
            if (!TextUtils.isEmpty(mControl.strDefault)) {
                mControl.parseRelateRowStrDefault();
                if (mControl.onlyQrCodeRelate) {
                    mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                    mTvNoPermission.setVisibility(View.GONE);
                    mIvQrCode.setVisibility(mControl.isRelationSearch() ? View.GONE : View.VISIBLE);
                    if (mControl.isRelevanceCanNotHandAdd()) {//关联表禁止手动添加
                        mTvAddRelevanceRow.setVisibility(View.GONE);
                        mTvNoPermission.setVisibility(View.VISIBLE);
                    } else {
                        if (mControl.mEnumDefault2 == 11) {//可查询不可新建
                            mTvAddRelevanceRow.setVisibility(View.GONE);
                            mTvNoPermission.setVisibility(View.VISIBLE);
                        } else {
                            mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                            mTvNoPermission.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mIvQrCode.setVisibility(View.GONE);
                }
            } else {
                mIvQrCode.setVisibility(View.GONE);
            }
        } else {
            // Without permission the add row is hidden. The no-permission text shows with an empty
            // hint for relation search and with the not-related hint otherwise.
            if (mControl.isRelationSearch()) {
                mTvNoPermission.setVisibility(View.VISIBLE);
                mTvNoPermission.setHint("");
                mRlAddRelevanceRow.setVisibility(View.GONE);
            } else {
                mTvNoPermission.setVisibility(View.VISIBLE);
                mTvNoPermission.setHint(R.string.not_related);
                mRlAddRelevanceRow.setVisibility(View.GONE);
            }
        }
        // Repeats the load-more check for the case without relevanceList, now that datalist holds
        // the parsed records; it can only show the entry, never hide it.
        if (control.relevanceList == null && datalist.size() > 50 && currentPage.get() * 50 < datalist.size()) {
            mTvLoadMore.setVisibility(View.VISIBLE);
        }
        // Runs last, so its empty versus non-empty rules override the visibilities set above.
        updatePermission(hasPermission, control.relevanceList != null ? control.relevanceList : datalist, control, isDropDownMode);
        //区分是否可被identify
        if (isSou && control.canOcr()) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        }
    }

    /**
     * 是否是关联他表
     */
    private boolean isRelationSearch() {
        // Reads the control stored by bind, so it is valid only after a bind; the arrow click
        // handler depends on it.
        return mControl.getType() == 51;
    }

    /**
     * Returns "" whenever the lookup fails, including a missing key or a value with no string
     * form.
     */
    private String getJsonString(String key, JsonObject jsonObject) {
        try {
            return jsonObject.get(key).getAsString();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * 更新是否包含 添加行 和 空view提示
     */
    private void updatePermission(boolean isAddRecord, ArrayList<WorkSheetRelevanceRowData> datas, WorksheetTemplateControl control, boolean isDropDownMode) {


        // bind passes its adjusted hasPermission as isAddRecord. With no records, the
        // no-permission text shows only without permission. In chip style the hint shows only with
        // permission, the add row is hidden and a relation search without permission hides the
        // text too. In list style the add row follows permission.
        mTvNoPermission.setHint(mControl.isRelationSearch() ? "" : ResUtil.getStringRes(R.string.not_related));
        mTvHint.setHint(!TextUtils.isEmpty(mControl.mHint) ? mControl.mHint : "");
        if (datas == null || datas.size() == 0) {
            mTvNoPermission.setVisibility(isAddRecord ? View.GONE : View.VISIBLE);
            if (isDropDownMode) {
                mTvHint.setVisibility(!isAddRecord ? View.GONE : View.VISIBLE);
                mRlAddRelevanceRow.setVisibility(View.GONE);
                //关联他表且无权限时不显示提示
                if ((mControl.isRelationSearch()) && !isAddRecord) {
                    mTvNoPermission.setVisibility(View.GONE);
                }
            } else {
                mTvHint.setVisibility(View.GONE);
                if (control.isRelationSearch()) {//关联他表
                    mRlAddRelevanceRow.setVisibility(isAddRecord ? View.VISIBLE : View.GONE);
                } else {
                    mRlAddRelevanceRow.setVisibility(isAddRecord ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            // With records present, the hint and text are hidden. With permission, mEnumDefault 1
            // (single record limit) hides the add row, and 2 shows it only in list style and not
            // for a relation search with mEnumDefault2 1; other values keep what bind set. Without
            // permission the add row is hidden.
            mTvNoPermission.setVisibility(View.GONE);
            mTvHint.setVisibility(View.GONE);
            if (isAddRecord) {
                if (control.mEnumDefault == 1) {//限制添加关联行个数时隐藏关联图标
                    mRlAddRelevanceRow.setVisibility(View.GONE);
                    mTvNoPermission.setVisibility(View.GONE);
                } else if (control.mEnumDefault == 2) {
                    if (isDropDownMode) {
                        mRlAddRelevanceRow.setVisibility(View.GONE);
                    } else {
                        if (mControl.isRelationSearch() && (mControl.mEnumDefault2 == 1)) {//编辑状态下“关联的表单”无新建按钮
                            mRlAddRelevanceRow.setVisibility(View.GONE);
                        } else {
                            mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                        }
                    }
                    mTvNoPermission.setVisibility(View.GONE);
                }


            } else {
                mRlAddRelevanceRow.setVisibility(View.GONE);
                mTvNoPermission.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout used for this holder; its view ids must match those the ViewBinder looks up.
        return R.layout.item_control_relevance_row_v2;
    }
}
