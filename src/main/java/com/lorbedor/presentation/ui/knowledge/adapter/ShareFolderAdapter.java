/*
 * Shows companies as groups of an expandable list, each with its share folders as children, which
 * are looked up in a map keyed by the company's id. The adapter copies the companies into its own
 * list at construction, but it keeps the caller's folder map and loaded-flags array by reference,
 * so the caller can fill them and then refresh the list. A child row shows either a placeholder
 * message or a folder with a star-dependent icon. Row and option-button taps go to the registered
 * ChildItemClickListener. After handleOnlyOne, the single header is shrunk out of sight, and group
 * 0 is expanded through the list view given to setListView.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.functions.Action1;

public class ShareFolderAdapter extends BaseExpandableListAdapter{

    private List<Company> mCompanies = new ArrayList<>();
    /**
     * Maps companyId to its folders; a company with no key shows no children.
     */
    private LinkedHashMap<String,List<ShareFolder>> expandableData = new LinkedHashMap<>();
    private Context mContext;
    private ExpandableListView mListView;
    /**
     * Indexed by group position, so it needs at least as many entries as there are companies; each
     * entry marks whether that group's children have been loaded.
     */
    private Boolean[] childLoaded;
    private ChildItemClickListener mChildClickListener;
    public void setListView(ExpandableListView mListView) {
        this.mListView = mListView;
    }

    public interface ChildItemClickListener{
         void onItemClick(int groupPosition,int childPosition);
         void onOptionClick(int groupPosition,int childPosition);
    }

    public ShareFolderAdapter(List<Company> companies, Context context, LinkedHashMap<String, List<ShareFolder>> expandableData,Boolean[] childLoaded) {
        // The entries are copied, so later changes to the caller's list do not change the group
        // count.
        this.mCompanies.addAll(companies);
        this.mContext = context;
        this.expandableData = expandableData;
        this.childLoaded = childLoaded;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this expects the map to hold an entry for the group's company.
        return expandableData.get(mCompanies.get(groupPosition).companyId).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child shares id 0; hasStableIds returns false, so the list does not rely on these
        // ids.
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        // Recycled rows keep their holder in the tag, so the view lookups run only once per
        // inflated row.
        if (convertView == null){
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_file,null);
            childHolder.title = convertView.findViewById(R.id.tv_name);
            childHolder.icon = convertView.findViewById(R.id.img_icon);
            childHolder.action = convertView.findViewById(R.id.img_btn);
            childHolder.emptyText = convertView.findViewById(R.id.empty_text);
            convertView.setTag(childHolder);
        }else {
            childHolder = (ChildHolder) convertView.getTag();
        }


        ShareFolder shareFolder = expandableData.get(mCompanies.get(groupPosition).companyId).get(childPosition);

        // A recycled row may last have shown a placeholder, so the empty text is hidden first and
        // shown again only for a placeholder.
        childHolder.emptyText.setVisibility(View.GONE);

        // placeholder entry: show only the empty text and make it unclickable
        if (shareFolder.root_id.equals("empty_flag")){
            childHolder.emptyText.setVisibility(View.VISIBLE);
            childHolder.title.setVisibility(View.GONE);
            childHolder.icon.setVisibility(View.GONE);
            childHolder.action.setVisibility(View.GONE);
            convertView.setClickable(false);
            return convertView;
        }else {
            // Restores views that a previous placeholder binding may have hidden on this recycled
            // row.
            childHolder.title.setVisibility(View.VISIBLE);
            childHolder.icon.setVisibility(View.VISIBLE);
            childHolder.action.setVisibility(View.VISIBLE);
            convertView.setClickable(true);
        }

        childHolder.title.setText(shareFolder.root_name);


        if (shareFolder.star){
            childHolder.icon.setImageResource(R.drawable.ic_knowledge_share_file_starred);
        }else {
            childHolder.icon.setImageResource(R.drawable.ic_knowledge_share_file);
        }


        // Every bind subscribes again with this binding's positions, so taps report the row's
        // current group and child.
        RxViewUtil.clicks(childHolder.action).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mChildClickListener != null){
                    mChildClickListener.onOptionClick(groupPosition,childPosition);
                }
            }
        });

        RxViewUtil.clicks(convertView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mChildClickListener.onItemClick(groupPosition,childPosition);
            }
        });


        return convertView;
    }


    /**
     * Returns 0 when the map is null or empty, or has no key for the group's companyId; for
     * example, a company mapped to three folders gives 3.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (expandableData == null){
            return 0;
        }

        if (expandableData.size() == 0){
            return 0;
        }

        String id = mCompanies.get(groupPosition).companyId;
        if (expandableData.get(id) != null){
            return expandableData.get(id).size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCompanies.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mCompanies.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String companyName = mCompanies.get(groupPosition).getCompanyName();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_kc_company_wing, null);

        }
        TextView tvCompanyName = (TextView) convertView.findViewById(R.id.company_name);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_company);
        ImageView tvArrow = (ImageView) convertView.findViewById(R.id.wing_flag);
        // A disabled company gets the bracket_due string appended to its name and the secondary
        // text colour.
        if (!mCompanies.get(groupPosition).isEnabled()) {
            companyName = companyName + mContext.getString(R.string.bracket_due);
            tvCompanyName.setTextColor(mContext.getResources().getColor(R.color.text_sub));
        } else {
            tvCompanyName.setTextColor(mContext.getResources().getColor(R.color.text_main));
        }
        tvCompanyName.setText(companyName);

        // The expanded arrow appears only when the group is expanded and its children are loaded,
        // so an expanded group still waiting for data shows the collapsed arrow.
        if (isExpanded && childLoaded[groupPosition]) {
            tvArrow.setImageResource(R.drawable.btn_task_detail_drop_down);
        } else {
            tvArrow.setImageResource(R.drawable.btn_task_detail_drop_down2);
        }

        // An empty companyId or the "project_mine" id gets the personal icon; every other company
        // gets the network icon.
        if (TextUtils.isEmpty(mCompanies.get(groupPosition).companyId) || mCompanies.get(groupPosition).companyId.equals("project_mine")) {
            imageView.setImageResource(R.drawable.ic_knowledge_personal);
        } else {
            imageView.setImageResource(R.drawable.ic_internet_blue);
        }

        // with a single group, hide the header and keep the group expanded
        if (isOnlyOne){
            tvCompanyName.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            tvArrow.setVisibility(View.GONE);
            // A height of 1 pixel and zero alpha keep a header row in the list while leaving
            // nothing visible.
            convertView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.getScreenWidthPixel(),1));
            convertView.setAlpha(0);
            // Runs on every bind of the header, and only after setListView has supplied the list.
            if (mListView != null){
                mListView.expandGroup(0);
            }

        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable, so taps arrive only through the click subscriptions set in
        // getChildView.
        return false;
    }

    private class ChildHolder{
        TextView title;
        ImageView icon;
        ImageView action;
        TextView emptyText;
    }


    /**
     * Once set by handleOnlyOne it stays true; nothing shown here clears it.
     */
    private boolean isOnlyOne = false;
    public void handleOnlyOne() {
        this.isOnlyOne = true;
    }


    public void setChildClickListener(ChildItemClickListener mChildClickListener) {
        this.mChildClickListener = mChildClickListener;
    }
}
