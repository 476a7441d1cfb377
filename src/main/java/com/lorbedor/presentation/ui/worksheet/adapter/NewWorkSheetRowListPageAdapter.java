/*
 * Pages a caller-built list of fragments in a ViewPager, where position 0 is the record's main tab
 * and later positions are section, relation-list or approval pages. setRelevanceList swaps the
 * list and notifies the pager. getItemPosition then returns POSITION_NONE for any fragment no
 * longer in the list, so the pager calls destroyItem on it. destroyItem removes pages still in the
 * list through the base class but only hides pages that were dropped. instantiateItem re-shows the
 * page on each return, and getCustomView builds the matching tab header for a position.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

public class NewWorkSheetRowListPageAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;

    /**
     * Owned by the caller; index i is both page i and tab i, so getCustomView and the pager read
     * the same entries.
     */
    ArrayList<Fragment> mFragments;

    ArrayList<WorksheetTemplateControl> mRelevanceControls;

    private final WorkSheetDetail mWorkSheetDetail;

    /**
     * Kept only so setRelevanceList can raise the offscreen limit after a swap.
     */
    private final ViewPager mViewPager;

    private final FragmentManager mFragmentManager;

    public NewWorkSheetRowListPageAdapter(FragmentManager fm, Context context, ArrayList<WorksheetTemplateControl> relevances, ArrayList<Fragment> fragments, ViewPager viewPager, WorkSheetDetail workSheetDetail) {
        super(fm);
        mFragmentManager = fm;
        mContext = context;
        mRelevanceControls = relevances;
        mFragments = fragments;
        mViewPager = viewPager;
        mWorkSheetDetail = workSheetDetail;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment keeps its slot only while it is attached and still in the list. For example,
        // after a swap drops the fragment at index 2, it returns POSITION_NONE and the pager
        // destroys that page.
        if (((Fragment) object).isAdded() && mFragments.contains(object)) {
            return mFragments.indexOf(object);
        } else {
            return POSITION_NONE;
        }
    }

    public void setRelevanceList(List<WorksheetTemplateControl> relevances, ArrayList<Fragment> fragments) {
        // Unchecked cast: the passed list must really be an ArrayList, or this throws
        // ClassCastException.
        mRelevanceControls = (ArrayList<WorksheetTemplateControl>) relevances;
        mFragments = fragments;
        notifyDataSetChanged();
        // Runs after the notify and uses the new size as the limit, so every page stays alive
        // instead of being torn down when it scrolls off screen.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base call adds or reattaches the page, but its result is ignored; the list's own
        // fragment is what gets shown and returned.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment showFragment = mFragments.get(position);
        try {
            // Shows the page in its own transaction to undo an earlier hide from destroyItem.
            // Committing with state loss allowed avoids the exception thrown after the state is
            // saved, and any other failure is only printed.
            mFragmentManager.beginTransaction().show(showFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the list's instance so that getItemPosition and destroyItem, which look objects
        // up in mFragments, see the same identity.
        return showFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        Fragment fragment = (Fragment) object;

        // Pages still in the list get the base removal, which saves their state. Pages dropped by
        // a swap are only hidden, and only while the manager has not saved its state.
        if (mFragments.contains(fragment)){
            super.destroyItem(container, position, object);
        } else {
            if (!mFragmentManager.isStateSaved()) {
                mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Builds a new tab view each call. Position 0 gets blue text and an underline, and the label,
     * icon and count come from the fragment type at that position.
     */
    public View getCustomView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_tab_worksheet_relevance_row, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        ImageView mIvSection = view.findViewById(R.id.iv_section);
        View viewLine = view.findViewById(R.id.view_line);
        View viewLeftDivider = view.findViewById(R.id.view_left_divider);
        if (position == 0) {
            tvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            viewLine.setVisibility(View.VISIBLE);
        }

        // Icon and left divider start hidden, and only the branches below turn them back on.
        mIvSection.setVisibility(View.GONE);
        viewLeftDivider.setVisibility(View.GONE);
        if (position == 0) {
            // Falls back to the detail string when the detail object is null or its name is empty.
            String name = mWorkSheetDetail != null ? mWorkSheetDetail.getAdvDefaultSettingName() : "";
            tvName.setText(TextUtils.isEmpty(name) ? mContext.getString(R.string.detail) : name);

            if (mWorkSheetDetail == null || !mWorkSheetDetail.isShowIcon()) {
                mIvSection.setVisibility(View.GONE);
            } else {
                String icon = mWorkSheetDetail.getAdvDefaultSettingIcon();
                mIvSection.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(icon)) {
                    // Loads the icon asynchronously; on success the bitmap is tinted blue to match
                    // the first tab. A failure leaves the image view empty but visible.
                    ImageLoader.displayImageWithGlide(mContext, icon, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            mIvSection.setImageBitmap(bitmap);
                            ImageUtil.changeImageColor(mIvSection,ResUtil.getColorRes(R.color.blue_lorbedor));
                        }
                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    mIvSection.setImageResource(R.drawable.ic_section_default);
                    ImageUtil.changeImageColor(mIvSection,ResUtil.getColorRes(R.color.blue_lorbedor));
                }
            }
        } else if (mFragments.get(position) instanceof WorkSheetRecordDetailFragment) {
            // Section tab: it is labeled with the section control's name, and nothing is set when
            // the fragment has no control.
            WorksheetTemplateControl control = ((WorkSheetRecordDetailFragment) mFragments.get(position)).getSectionControl();
            if (control != null) {
                tvName.setText(control.mControlName);
                String icon = control.getAdvSettingIcon();
                mIvSection.setVisibility(View.VISIBLE);
                // The icon shows only when the detail asks for icons; otherwise it is hidden
                // despite the line above.
                if (mWorkSheetDetail != null && mWorkSheetDetail.isShowIcon()) {

                    mIvSection.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(icon)) {
                        ImageLoader.displayImageWithGlide(mContext, icon, new ImageLoadGlideCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                mIvSection.setImageBitmap(bitmap);
                                // Non-first section icons are tinted gray instead of blue.
                                ImageUtil.changeImageColor(mIvSection,ResUtil.getColorRes(R.color.text_gray_75));
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    } else if (control.mControlId.endsWith("|51")) {
                        mIvSection.setImageResource(R.drawable.ic_section_relation_search_default);
                    } else if (control.mControlId.endsWith("|29")) {
                        mIvSection.setImageResource(R.drawable.ic_section_relation_row_default);
                    } else {
                        mIvSection.setImageResource(R.drawable.ic_section_default);
                    }
                } else {
                    mIvSection.setVisibility(View.GONE);
                }
            }
        } else if (mFragments.get(position) instanceof WorkSheetRelevanceRowListFragment) {
            WorksheetTemplateControl control = ((WorkSheetRelevanceRowListFragment) mFragments.get(position)).getControl();
            // The count is shown as a suffix, as in "Name (3)". It is hidden when the control
            // hides counts, or when the count string is empty or "0".
            String size = WorkSheetControlUtils.getMultipleRelevanceCountByValue(control.value);
            if (control.hideRelevanceCount() || TextUtils.isEmpty(size) || "0".equals(size)) {
                tvName.setText(control.mControlName);
                tvSize.setVisibility(View.GONE);
            } else {
                tvName.setText(control.mControlName);
                tvSize.setVisibility(View.VISIBLE);
                tvSize.setText("(" + size + ")");
            }
        } else {
            // Any other fragment type is labeled as approval and gets a left divider.
            tvName.setText(ResUtil.getStringRes(R.string.approval));
            viewLeftDivider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Builds the same tab layout straight from a control. Unlike getCustomView, it has no position
     * styling, no icon, and ignores hideRelevanceCount, hiding the count only when it is empty or
     * "0".
     */
    public View getCustomViewByControl(WorksheetTemplateControl control) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_tab_worksheet_relevance_row, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        View viewLine = view.findViewById(R.id.view_line);

        String size = WorkSheetControlUtils.getMultipleRelevanceCountByValue(control.value);
        if (TextUtils.isEmpty(size) || "0".equals(size)) {
            tvName.setText(control.mControlName);
            tvSize.setVisibility(View.GONE);
        } else {
            tvName.setText(control.mControlName);
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText("(" + size + ")");
        }
        return view;
    }
}
