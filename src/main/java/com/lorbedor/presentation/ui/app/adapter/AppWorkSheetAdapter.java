/*
 * Shows the worksheets of one section and routes taps on each row to the shared section listener,
 * tagged with the section index mOutpos. A worksheet with page type 2 stands for a sub-group.
 * Tapping it asks for an expand instead of opening it. Long-pressing it also passes the child
 * section whose id equals the worksheet id. setDataList replaces every input at once and redraws
 * the rows.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppWorkSheetViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class AppWorkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppWorkSheet> mDataList = new ArrayList<>();
    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;
    /**
     * Index of the owning section in the outer list, passed back as the first argument of click
     * callbacks.
     */
    private int mOutpos;
    private ArrayList<AppSection> mChildAppSections = new ArrayList<>();

    public AppWorkSheetAdapter(){

    }

    /**
     * This constructor leaves the listener null, so clicks are ignored until one is set.
     */
    public AppWorkSheetAdapter(ArrayList<AppWorkSheet> appWorkSheets, ArrayList<AppSection> childAppSections, int outpos) {
        this.mOutpos = outpos;
        this.mDataList = appWorkSheets;
        this.mChildAppSections = childAppSections;
    }

    public AppWorkSheetAdapter(ArrayList<AppWorkSheet> appWorkSheets, ArrayList<AppSection> childAppSections, AppSectionsAdapter.OnWorkSheetClickListener listener, int outpos) {
        this.mDataList = appWorkSheets;
        this.mChildAppSections = childAppSections;
        this.mOnWorkSheetClickListener = listener;
        this.mOutpos = outpos;
    }

    public void setDataList(ArrayList<AppWorkSheet> appWorkSheets, ArrayList<AppSection>childAppSections, AppSectionsAdapter.OnWorkSheetClickListener listener, int outpos){
        this.mDataList = appWorkSheets;
        this.mChildAppSections = childAppSections;
        this.mOnWorkSheetClickListener = listener;
        this.mOutpos = outpos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the listener held at creation time, but the click handlers in
        // onBindViewHolder read the field when the click happens.
        return new AppWorkSheetViewHolder(parent, mOnWorkSheetClickListener, mOutpos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AppWorkSheetViewHolder) {
            final AppWorkSheet appWorkSheet = mDataList.get(position);
            ((AppWorkSheetViewHolder) holder).bind(appWorkSheet, mChildAppSections, position < mDataList.size() - 1);
            // A new subscription is made on every bind. The position and worksheet are captured at
            // bind time, so the callback reports the values from the last bind.
            RxViewUtil.clicks(((AppWorkSheetViewHolder) holder).mLlSection).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnWorkSheetClickListener != null) {
                        // page type 2 is a sub group that expands instead of opening
                        if (appWorkSheet.mPageType != 2) {
                            mOnWorkSheetClickListener.onWorkSheetClick(mOutpos, position, appWorkSheet);
                        } else {
                            mOnWorkSheetClickListener.onExpendClick(position);
                        }
                    }
                }
            });

            RxViewUtil.longClicks(((AppWorkSheetViewHolder) holder).mLlSection).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnWorkSheetClickListener != null) {
                        if (appWorkSheet.mPageType != 2) {
                            mOnWorkSheetClickListener.onWorkSheetLongClick(mOutpos, position, appWorkSheet, null);
                        } else {
                            // Sub-group worksheets are matched to their child section by id; null
                            // is passed when nothing matches.
                            mOnWorkSheetClickListener.onWorkSheetLongClick(mOutpos, position, appWorkSheet, getChildSection(appWorkSheet));
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Iterates mChildAppSections directly, so it needs a non-null list; returns null when no
     * section id equals the worksheet id.
     */
    private AppSection getChildSection(AppWorkSheet appWorkSheet) {
        for (AppSection sect : mChildAppSections) {
            if (appWorkSheet.workSheetId.equals(sect.appSectionId)) {
                return sect;
            }
        }
        return null;
    }

    public void setOnWorkSheetClickListener(AppSectionsAdapter.OnWorkSheetClickListener listener) {
        this.mOnWorkSheetClickListener = listener;
    }
}
