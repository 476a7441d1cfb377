/*
 * Drives a two-row edit screen for one app: row 0 is a header showing name, colors, icon pages and
 * system options, and row 1 is a footer. State lives in this adapter's fields. Each setter stores
 * its values and then asks the RecyclerView to rebind: the color setters refresh only row 0, while
 * setColorList and setIconList rebind every row. Header, footer and section listeners are handed
 * to each holder's constructor, so they must be set before the first holders are created; setting
 * one later does not reach holders that already exist.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.EditAppDetailFooterViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.EditAppDetailHeaderViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.EditAppDetailSectionsViewHolder;

import java.util.ArrayList;

public class EditAppDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are returned from getItemViewType and switched on in onCreateViewHolder, so
     * each one must stay distinct.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    /**
     * The header, section and footer binds all read from this; replacing it through
     * setAppDetailData does not reset mBgColor or mNavColor, which keep their last values.
     */
    private AppDetailData mAppDetailData;
    private ArrayList<AppColor> mColorList;
    private ArrayList<ArrayList<AppIcon>> mIconList;
    /**
     * Seeded from the data's icon color in the constructor, then changed on its own through
     * setBgColor or setBgColorAndNavColor.
     */
    private String mBgColor;
    private int mCurrentIconPos;
    private boolean mIsCustomIconPage;
    //隐藏应用自定义图标栏
    private boolean mNoCustomIconList;
    private String mNavColor;
    private String mCurrentSystemKey;
    /**
     * Starts as an empty list so the header bind has a list before setIconList runs; setIconList
     * then replaces it with whatever the caller passes.
     */
    private ArrayList<String> mTypeList = new ArrayList<String>();
    private boolean mIsLineSystem;

    /**
     * The data must not be null, because both colors are read from it at once.
     */
    public EditAppDetailAdapter(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
        mBgColor = appDetailData.getIconColor();
        mNavColor = mAppDetailData.getNavColor();
    }

    public void setBgColor(String bgColor){
        mBgColor = bgColor;
        // Only the header row shows the background color, so only position 0 is rebound.
        notifyItemChanged(0);
    }
    public void setAppDetailData(AppDetailData appDetailData){
        mAppDetailData = appDetailData;
        notifyItemChanged(0);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the listener field's value at this moment.
        switch (viewType) {
            case TYPE_HEADER:
                return new EditAppDetailHeaderViewHolder(parent, mOnEditAppHeaderListener);

            case TYPE_ITEM:
                return new EditAppDetailSectionsViewHolder(parent, mOnWorkSheetActionListener);

            case TYPE_FOOTER:
                return new EditAppDetailFooterViewHolder(parent,mOnEditAppFooterListener);
        }
        // A view type not listed above yields a null holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EditAppDetailHeaderViewHolder) {
            ((EditAppDetailHeaderViewHolder) holder).bind(mAppDetailData, mColorList, mIconList, mBgColor, mCurrentIconPos, mIsCustomIconPage, mNoCustomIconList, mNavColor, mCurrentSystemKey, mTypeList,mIsLineSystem);
        } else if (holder instanceof EditAppDetailSectionsViewHolder) {
            ((EditAppDetailSectionsViewHolder) holder).bind(mAppDetailData.appSections.get(position-1),position-1 == mAppDetailData.appSections.size()-1,mAppDetailData);
        } else if (holder instanceof EditAppDetailFooterViewHolder){
            ((EditAppDetailFooterViewHolder) holder).bind(mAppDetailData.permissionType == 200, mAppDetailData);
        }
    }

    public void setColorList(ArrayList<AppColor> colorList) {
        mColorList = colorList;
        // The full refresh rebinds the footer as well as the header.
        notifyDataSetChanged();
    }

    public void setIconList(ArrayList<ArrayList<AppIcon>> iconList, int currentIconPos, boolean isCustomIconPage, boolean noCustomIconList, String currentSystemKey, ArrayList<String> typeList, boolean isLineSystem) {
        mIconList = iconList;
        mCurrentIconPos = currentIconPos;
        mIsCustomIconPage = isCustomIconPage;
        mNoCustomIconList = noCustomIconList;
        mCurrentSystemKey = currentSystemKey;
        mTypeList = typeList;
        mIsLineSystem = isLineSystem;
        notifyDataSetChanged();
    }

    public void setNavColor(String color){
        mNavColor = color;
        notifyItemChanged(0);
    }

    public void setBgColorAndNavColor(String bgColor, String navColor) {
        mBgColor = bgColor;
        mNavColor = navColor;
        notifyItemChanged(0);
    }

    public ArrayList<ArrayList<AppIcon>> getDataList() {
        return mIconList;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 2, so only positions 0 and 1 are ever bound.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; every other position maps to the footer.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_FOOTER;
        }
    }

    public void setCurrentIconPos(int pos){
        // No notify call follows, so the new position appears only on the next header bind.
        mCurrentIconPos = pos;
    }

    private OnEditAppFooterListener mOnEditAppFooterListener;

    public void setOnEditAppFooterListener(OnEditAppFooterListener onEditAppFooterListener){
        mOnEditAppFooterListener = onEditAppFooterListener;
    }

    public interface OnEditAppFooterListener {
        void onAddSectionClick();

        void onDeleteAppClick();
    }

    private OnEditAppHeaderListener mOnEditAppHeaderListener;

    public void setOnEditAppHeaderListener(OnEditAppHeaderListener onEditAppHeaderListener) {
        mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    public interface OnEditAppHeaderListener {
        void onIconTypeChange(int position);

        void onNameChange(String name);

        void onColorChange(String color);

        void onIconClick(int position, int clickPosition);

        void onNavColorChange(String navColor);

        void onSystemTypeChange(String systemKey);

        void onSwLineChanged(boolean isCheck);
    }

    private OnWorkSheetActionListener mOnWorkSheetActionListener;

    public void setOnWorkSheetActionListener(OnWorkSheetActionListener onWorkSheetActionListener) {
        mOnWorkSheetActionListener = onWorkSheetActionListener;
    }

    public interface OnWorkSheetActionListener {
        void onWorksheetSectionMoreClick(AppSection appSection,View view, int position);

        void startDrag(BaseViewHolder viewHolder);
    }

}
