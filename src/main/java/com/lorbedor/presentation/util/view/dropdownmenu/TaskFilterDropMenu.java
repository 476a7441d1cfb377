/*
 * Builds a dropdown filter as a vertical layout: a horizontal tab strip on top and, below it, a
 * container holding a dimming mask and a popup list. setDropDownMenu creates one tab per label, an
 * optional filter view, the mask, and a single DropDownItemAdapter that all tabs share. Tapping a
 * tab loads that tab's options into the shared list with its remembered choice checked. Picking an
 * option stores it in mTabCheckedItemIndex, calls FilterChangeListener with the tab and position,
 * and closes the menu, which writes the chosen option's text into the tab. mCurrentTabIndex holds
 * the shared open state: -1 when closed, otherwise the index of the open tab.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskFilterDropMenu extends LinearLayout {

    /**
     * These defaults stay in effect when the matching styled attribute is absent.
     */
    private int mTextSelectedColor = 0xff890c85;
    private int mTextUnselectedColor = 0xff111111;
    private int menuBackgroundColor = 0xffffffff;
    private int mMaskColor = 0x99000000;
    private int mTabSelectedIcon;
    private int mTabUnselectedIcon;

    /**
     * mTabItems, mTabViewList and mTabCheckedItemIndex run in parallel, indexed by tab position;
     * mTabItems stays empty until setDropDownMenu runs.
     */
    private List<List<String>> mTabItems = new ArrayList<>();
    private List<TextView> mTabViewList = new ArrayList<>();
    private int[] mTabCheckedItemIndex;

    private LinearLayout mTaViewGroup;
    private FrameLayout mContainerView;

    private RelativeLayout mFilterView;
    private ImageView mFilterIcon;
    private TextView mTvCount;
    private TextView mTvFilter;

    private FrameLayout mPopupMenuViews;
    private RecyclerView mRecyclerView;
    private DropDownItemAdapter mAdapter;

    private View mMaskView;
    /**
     * -1 means no menu is open; isShowing, closeMenu, setTabText and the item listener all test
     * for this value.
     */
    private int mCurrentTabIndex = -1;

    private FilterChangeListener mFilterChangeListener;
    private FilterIconClickListener mFilterIconClickListener;

    public TaskFilterDropMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskFilterDropMenu(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.VERTICAL);

        // The numeric indices are positions within R.styleable.TaskFilterDropMenu, and each read
        // falls back to the field's current value when the attribute is unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TaskFilterDropMenu);
        mTextSelectedColor = a.getColor(6, mTextSelectedColor);
        mTextUnselectedColor = a.getColor(7, mTextUnselectedColor);
        menuBackgroundColor = a.getColor(2, menuBackgroundColor);
        mMaskColor = a.getColor(1, mMaskColor);
        mTabSelectedIcon = a.getResourceId(3, mTabSelectedIcon);
        mTabUnselectedIcon = a.getResourceId(5, mTabUnselectedIcon);

        // The TypedArray must be recycled once read, so every read stays above this line.
        a.recycle();

        // init tabManuView
        mTaViewGroup = new LinearLayout(context);
        mTaViewGroup.setOrientation(HORIZONTAL);
        mTaViewGroup.setBackgroundColor(menuBackgroundColor);
        int padding = dpTpPx(16);
        mTaViewGroup.setPadding(padding, padding, padding, padding);

        // At index 0 the tab strip sits on top; the container added at index 1 goes beneath it in
        // this vertical layout.
        addView(mTaViewGroup, 0);

        mContainerView = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainerView.setLayoutParams(params);

        addView(mContainerView, 1);
    }

    public TaskFilterDropMenu(Context context) {
        this(context, null);
    }

    /**
     * tabTexts and popupViews match by index: tabTexts.get(i) labels tab i and popupViews.get(i)
     * lists its options, and mismatched sizes throw before any view is added. Each tab starts with
     * option 0 checked, but its label stays tabTexts.get(i) until the tab is closed or
     * updateTabSelectStatus changes it.
     */
    public void setDropDownMenu(List<String> tabTexts, List<List<String>> popupViews, boolean showFilter) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        mTabCheckedItemIndex = new int[tabTexts.size()];

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
            mTabCheckedItemIndex[i] = 0;
        }

        if (showFilter) {
            // The filter view joins the strip after all tabs, so tab indices still equal child
            // indices in mTaViewGroup.
            mFilterView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_task_tab_filter_icon, mTaViewGroup, false);
            mFilterIcon = (ImageView) mFilterView.findViewById(R.id.iv_filter_icon);
            mTvCount = (TextView) mFilterView.findViewById(R.id.tv_count);
            mTvFilter = (TextView) mFilterView.findViewById(R.id.tv_filter);
            mTaViewGroup.addView(mFilterView);

            mFilterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFilterIconClickListener != null) {
                        mFilterIconClickListener.onFilterIconClick(v);
                    }
                }
            });
        }

        mTabItems = popupViews;

        // init maskView
        mMaskView = new View(getContext());
        mMaskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMaskView.setBackgroundColor(mMaskColor);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The mask sits at index 0 and the popup at index 1, so the popup draws above the mask; a
        // tap on the visible mask area below the list closes the menu.
        mContainerView.addView(mMaskView, 0);
        mMaskView.setVisibility(GONE);


        // init popupMenuViews
        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setVisibility(GONE);
        mContainerView.addView(mPopupMenuViews, 1);

        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setBackgroundColor(menuBackgroundColor);
        mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DropDownItemAdapter(getContext());
        // Runs only while a tab is open. The picked position is stored before closeMenu because
        // closeMenu reads it to set the tab text. For example, with tab 1 open on options A, B, C,
        // a tap on the third row stores 2, reports (1, 2), and the tab then reads C.
        mAdapter.setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mCurrentTabIndex != -1) {
                    mTabCheckedItemIndex[mCurrentTabIndex] = position;
                    if (mFilterChangeListener != null)
                        mFilterChangeListener.onChanged(mCurrentTabIndex, position);
                    closeMenu();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mPopupMenuViews.addView(mRecyclerView);
    }

    private void addTab(List<String> tabTexts, final int i) {
        // Inflated with the strip as parent but not attached, so getLayoutParams returns the
        // strip's LinearLayout params; these are MarginLayoutParams, so the cast below holds.
        final TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_task_filter_tab_text, mTaViewGroup, false);
        tabView.setTextColor(mTextUnselectedColor);
        // setCompoundDrawables draws nothing if the drawable has no bounds, so the
        // WithIntrinsicBounds variant is used here as on the open and close paths.
        Drawable up = getResources().getDrawable(mTabUnselectedIcon);
        tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
        tabView.setText(tabTexts.get(i));
        // Every tab except the last gets a 10dp right margin, which spaces the tabs without
        // leaving a gap after the final one.
        if (i != tabTexts.size() - 1) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) tabView.getLayoutParams();
            layoutParams.setMargins(0, 0, dpTpPx(10), 0);
            tabView.setLayoutParams(layoutParams);
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tabView);
            }
        });
        mTabViewList.add(tabView);
        mTaViewGroup.addView(tabView);
        ViewCompat.setElevation(mTaViewGroup, DisplayUtil.dip2px(getContext(), 3));
    }

    /**
     * Changes only the open tab's label, and closeMenu later replaces it with the checked option's
     * text; with no tab open, it does nothing.
     */
    public void setTabText(String text) {
        if (mCurrentTabIndex != -1) {
            ((TextView) mTaViewGroup.getChildAt(mCurrentTabIndex)).setText(text);
        }
    }

    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < mTaViewGroup.getChildCount(); i++) {
            // Every child is toggled: all tabs and, when shown, the filter view.
            mTaViewGroup.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Does nothing when already closed, so calling it again or tapping the mask after closing
        // changes nothing.
        if (mCurrentTabIndex != -1) {
            TextView currentTab = mTabViewList.get(mCurrentTabIndex);
            currentTab.setTextColor(mTextUnselectedColor);
            Drawable up = getResources().getDrawable(mTabUnselectedIcon);
            currentTab.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
            // Restores the label to the checked option; for example, options "All", "Open", "Done"
            // with checked index 2 show "Done".
            currentTab.setText(mTabItems.get(mCurrentTabIndex).get(mTabCheckedItemIndex[mCurrentTabIndex]));
            mPopupMenuViews.setVisibility(GONE);
            mPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            mMaskView.setVisibility(GONE);
            mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            // Cleared last because the text lookup above still needs the index.
            mCurrentTabIndex = -1;
        }
    }

    /**
     * Walks every tab: the tapped tab toggles or opens, and every other tab gets the unselected
     * color and icon. Tapping the open tab closes the menu. Tapping a different tab while one is
     * open swaps the list contents without replaying the in-animations, which play only when
     * opening from the closed state.
     */
    private void switchMenu(View target) {
        System.out.println(mCurrentTabIndex);
        for (int i = 0; i < mTabViewList.size(); i++) {
            TextView tabView = mTabViewList.get(i);
            if (target == tabView) {
                if (mCurrentTabIndex == i) {
                    closeMenu();
                } else {
                    if (mCurrentTabIndex == -1) {
                        mPopupMenuViews.setVisibility(VISIBLE);
                        mPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        mMaskView.setVisibility(VISIBLE);
                        mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                    }
                    // The checked position is set before setItems because only setItems notifies
                    // the adapter, so the new mark appears in that same rebind.
                    mAdapter.setCheckedPosition(mTabCheckedItemIndex[i]);
                    mAdapter.setItems(mTabItems.get(i));
                    mCurrentTabIndex = i;
                    tabView.setTextColor(mTextSelectedColor);
                    Drawable up = getResources().getDrawable(mTabSelectedIcon);
                    tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
                }
            } else {
                tabView.setTextColor(mTextUnselectedColor);
                Drawable up = getResources().getDrawable(mTabUnselectedIcon);
                tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
            }
        }
    }

    /**
     * Converts dp to pixels and rounds half up; for example, 10dp at density 1.75 gives 17.5,
     * which becomes 18.
     */
    private int dpTpPx(float value) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
        return (int) (dp + 0.5);
    }

    /**
     * Sets a tab's checked option and label without opening the menu or calling
     * FilterChangeListener. Out-of-range indices are ignored, including any call made before
     * setDropDownMenu, since mTabItems is empty then. For example, a tab with 3 options ignores
     * checkedIndex 3.
     */
    public void updateTabSelectStatus(int tabIndex, int checkedIndex) {
        if (tabIndex < 0 || tabIndex >= mTabItems.size()) {
            return;
        }

        if (checkedIndex < 0 || checkedIndex >= mTabItems.get(tabIndex).size()) {
            return;
        }

        mTabCheckedItemIndex[tabIndex] = checkedIndex;
        TextView tabView = mTabViewList.get(tabIndex);
        tabView.setText(mTabItems.get(tabIndex).get(checkedIndex));
    }

    /**
     * Has an effect only when the filter view exists, that is, when showFilter was true. With
     * isNormal true, it sets the normal selector icon and text that uses the first color resource
     * when unpressed and the second when pressed. Otherwise it sets the other icon and uses the
     * second color in both states.
     */
    public void toggleFilterIcon(boolean isNormal) {
        if (mFilterIcon != null) {
            mFilterIcon.setImageResource(isNormal ? R.drawable.selector_post_filter_normal : R.drawable.ic_post_filter_after_blue);
            // ColorStateList uses the first spec that matches, so the first entry applies when not
            // pressed and the second when pressed.
            final int[][] status = {{-android.R.attr.state_pressed}, {android.R.attr.state_pressed}};
            final int[] colors = {getResources().getColor(R.color.gray_not_enable), getResources().getColor(R.color.blue_lorbedor)};
            final int[] colors1 = {getResources().getColor(R.color.blue_lorbedor), getResources().getColor(R.color.blue_lorbedor)};
            final ColorStateList csl = new ColorStateList(status, colors);
            final ColorStateList csl1 = new ColorStateList(status, colors1);
            mTvFilter.setTextColor(isNormal ? csl : csl1);
        }
    }

    /**
     * Shows the count only when it is positive; zero or a negative value hides it, and nothing
     * happens without the filter view.
     */
    public void toogleCount(int count) {
        if (mTvCount != null) {
            if (count > 0) {
                mTvCount.setVisibility(VISIBLE);
                mTvCount.setText(String.valueOf(count));
            } else {
                mTvCount.setVisibility(GONE);
            }
        }
    }

    public boolean isShowing() {
        return mCurrentTabIndex != -1;
    }

    public void setFilterChangeListener(FilterChangeListener filterChangeListener) {
        mFilterChangeListener = filterChangeListener;
    }

    public void setFilterIconClickListener(FilterIconClickListener filterIconClickListener) {
        mFilterIconClickListener = filterIconClickListener;
    }
}
