/*
 * Renders the header of the app-edit screen: the name field, the preset, custom and navigation
 * color grids, the icon-type tabs with the icon pager, the line switch and the description
 * preview. The constructor wires the click and switch callbacks once and creates the icon pager
 * and system-type adapters. bind is called with fresh state to refresh every view and rebuild the
 * color adapters. User actions go to the OnEditAppHeaderListener, and each action that changes the
 * icon set first clears the icon pager adapter's cache. mAppDetailData, mBgColor and mCurrentPos
 * are shared between bind and the callbacks, so a callback reads whatever the latest bind stored.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.app.adapter.AppColorAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppIconTypeListAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppNavColorAdapter;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.ui.app.adapter.ViewPagerAdapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DisplayUtil;
import com.rd.PageIndicatorView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class EditAppDetailHeaderViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.et_app_name)
  EditText mEtAppName;
  @BindView(R.id.ll_name)
  LinearLayout mLlName;
  @BindView(R.id.recycler_view_color)
  RecyclerView mRecyclerViewColor;
  @BindView(R.id.recycler_view_custom_color)
  RecyclerView mRecyclerViewCustomColor;
  @BindView(R.id.ll_custom_color)
  LinearLayout mLlCustomColor;
  @BindView(R.id.recycler_view_nav_color)
  RecyclerView mRecyclerViewNavColor;
  @BindView(R.id.ll_nav_color)
  LinearLayout mLlNavColor;
  @BindView(R.id.tv_icon_default)
  TextView mTvIconDefault;
  @BindView(R.id.line_default)
  View mLineDefault;
  @BindView(R.id.rl_system_bg)
  RelativeLayout mRlSystemBg;
  @BindView(R.id.tv_icon_custom)
  TextView mTvIconCustom;
  @BindView(R.id.line_custom)
  View mLineCustom;
  @BindView(R.id.rl_custom_bg)
  RelativeLayout mRlCustomBg;
  @BindView(R.id.ll_select_icon_page)
  ConstraintLayout mLlSelectIconPage;
  @BindView(R.id.view_pager_icon)
  ViewPager mViewPagerIcon;
  @BindView(R.id.view_pager_indicator)
  PageIndicatorView mViewPagerIndicator;
  @BindView(R.id.tv_desc_empty)
  DrawableBoundsTextView mTvDescEmpty;
  @BindView(R.id.re_description)
  TextView mReDescription;
  @BindView(R.id.tv_look_more)
  TextView mTvLookMore;
  @BindView(R.id.iv_arrow)
  ImageView mIvArrow;
  @BindView(R.id.rl_desc)
  RelativeLayout mRlDesc;
  @BindView(R.id.ll_desc)
  LinearLayout mLlDesc;
  @BindView(R.id.recycler_system_types)
  RecyclerView mRecyclerSystemTypes;
  @BindView(R.id.sw_line)
  SwitchButton mSwLine;

  /**
   * System icon type names; this list instance is handed to the type adapter in the constructor,
   * and bind later passes the real list through setCurrentType.
   */
  private ArrayList<String> mTypeList = new ArrayList<>();
  private AppIconTypeListAdapter mAppTypeListAdapter;
  private final Context mContext;
  /**
   * Theme color from the latest bind; it is still null when the constructor passes it to the icon
   * pager adapter, and bind later supplies the real value through setDataList.
   */
  private String mBgColor;
  /**
   * Selected icon page; bind sets it, and the page change listener keeps it in step with swipes.
   */
  private int mCurrentPos;
  /**
   * Icon pages, one inner list per pager page; this instance is given to the pager adapter and
   * refilled in place by bind.
   */
  private ArrayList<ArrayList<AppIcon>> mIconList = new ArrayList<>();

  private final ViewPagerAdapter mIconadapter;
  private AppDetailData mAppDetailData;
  private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;
  private final ItemDecorationAlbumColumns colorItemDecoration;
  private final ItemDecorationAlbumColumns navColorItemDecoration;
  /**
   * Null until the first bind, so the type adapter is created with a null key and gets the real
   * one through setCurrentType.
   */
  private String mCurrentSystemKey;
  private TextWatcher mNameWatcher;
  private ViewPager.OnPageChangeListener mPageChangeListener;

  public EditAppDetailHeaderViewHolder(ViewGroup parent, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_app_detail_header, parent, false));
    ButterKnife.bind(this, itemView);
    mContext = parent.getContext();
    // The spacing decorations are built once so bind can remove and re-add the same instances;
    // their column counts of 8 and 5 match the spans of the color and navigation-color grids set
    // up in bind.
    colorItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(mContext, 8.0F), 8);
    navColorItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(mContext, 8.0F), 5);
    mOnEditAppHeaderListener = onEditAppHeaderListener;
    RxViewUtil.clicks(mLlDesc).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        // Opens the description editor with the data stored by the latest bind.
        Bundler.editAppDescriptionActivity(mAppDetailData, false)
            .start(mContext);
      }
    });
    // The two tab rows report icon type 0 for the system backgrounds and 1 for the custom ones;
    // the pager cache is cleared so its pages rebuild for the new type.
    RxViewUtil.clicks(mRlSystemBg).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        if (onEditAppHeaderListener != null) {
          onEditAppHeaderListener.onIconTypeChange(0);
          mIconadapter.clearCache();
        }
      }
    });
    RxViewUtil.clicks(mRlCustomBg).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        if (onEditAppHeaderListener != null) {
          onEditAppHeaderListener.onIconTypeChange(1);
          mIconadapter.clearCache();
        }
      }
    });
    mSwLine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // a non-null tag marks a programmatic change made in bind()
        if (mSwLine.getTag() == null && mOnEditAppHeaderListener != null) {
          mIconadapter.clearCache();
          mOnEditAppHeaderListener.onSwLineChanged(isChecked);
        }

      }
    });
    // The callbacks above reach this adapter only when tapped, which happens after construction,
    // so the field is assigned before any of them can run.
    mIconadapter = new ViewPagerAdapter(mIconList, mContext, mBgColor, onEditAppHeaderListener);
    mViewPagerIcon.setAdapter(mIconadapter);

    mRecyclerSystemTypes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    // This click callback only clears the pager cache; the header listener is passed to the
    // adapter separately.
    mAppTypeListAdapter = new AppIconTypeListAdapter(mTypeList, mCurrentSystemKey, onEditAppHeaderListener, new OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        if (mIconadapter != null) {
          mIconadapter.clearCache();
        }
      }
    });
    mRecyclerSystemTypes.setAdapter(mAppTypeListAdapter);
  }


  /**
   * Refreshes every view from the given state; appDetailData and bgColor must be non-null because
   * its description and icon color are read and bgColor.equalsIgnoreCase is called.
   */
  public void bind(AppDetailData appDetailData, ArrayList<AppColor> colorList,
          ArrayList<ArrayList<AppIcon>> iconList, String bgColor, int currentPost,
          boolean defaultIcon, boolean hideSelectIconPage, String navColor, String currentSystemKey, ArrayList<String> typeList, boolean lineChecked) {
    mCurrentSystemKey = currentSystemKey;
    mLlSelectIconPage.setVisibility(hideSelectIconPage ? View.GONE : View.VISIBLE);
    // The two icon tabs always take opposite styles: when defaultIcon is true the custom tab gets
    // the blue text and its underline while the default tab is grayed, otherwise the reverse.
    mTvIconDefault.setTextColor(defaultIcon ? ResUtil.getColorRes(R.color.text_gray_75) : ResUtil.getColorRes(R.color.blue_lorbedor));
    mLineDefault.setVisibility(defaultIcon ? View.GONE : View.VISIBLE);
    mTvIconCustom.setTextColor(defaultIcon ? ResUtil.getColorRes(R.color.blue_lorbedor) : ResUtil.getColorRes(R.color.text_gray_75));
    mLineCustom.setVisibility(defaultIcon ? View.VISIBLE : View.GONE);
    // The type list and the line switch are hidden together whenever defaultIcon is true or the
    // OEM version check returns true.
    mRecyclerSystemTypes.setVisibility(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mContext, "4.1.0") || defaultIcon ? View.GONE : View.VISIBLE);
    mSwLine.setVisibility(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mContext, "4.1.0") || defaultIcon ? View.GONE : View.VISIBLE);
    // The tag is set before setChecked so the switch listener ignores this change, then cleared so
    // later user toggles are reported again; in any other order either every bind would fire
    // onSwLineChanged or user taps would be dropped.
    mSwLine.setTag(false);
    mSwLine.setChecked(lineChecked);
    mSwLine.setTag(null);
    mAppTypeListAdapter.setCurrentType(typeList, mCurrentSystemKey);
    mAppDetailData = appDetailData;
    mCurrentPos = currentPost;
    mBgColor = bgColor;
    // The color adapters are rebuilt on every bind, so the selection state comes entirely from
    // colorList.
    mRecyclerViewColor.setLayoutManager(new GridLayoutManager(mContext, 8));
    AppColorAdapter appColorAdapter = new AppColorAdapter(colorList, mOnEditAppHeaderListener);
    mRecyclerViewColor.setAdapter(appColorAdapter);
    // Removing before adding keeps a single spacing decoration when the holder is bound
    // repeatedly; adding alone would stack the 8dp offsets.
    mRecyclerViewColor.removeItemDecoration(colorItemDecoration);
    mRecyclerViewColor.addItemDecoration(colorItemDecoration);

    // The custom grid always holds exactly one swatch, the app's icon color, and it is selected
    // only when it equals the theme color ignoring case, so #1E88E5 matches #1e88e5.
    boolean isCustomThemeColor = HomeAppUtils.isCustomThemeColor(mAppDetailData.getIconColor());
    mLlCustomColor.setVisibility(isCustomThemeColor ? View.VISIBLE : View.GONE);
    mRecyclerViewCustomColor.setLayoutManager(new GridLayoutManager(mContext, 8));
    ArrayList<AppColor> customColorList = new ArrayList<>();
    AppColor appColor = new AppColor();
    appColor.color = mAppDetailData.getIconColor();
    appColor.isSelected = mBgColor.equalsIgnoreCase(mAppDetailData.getIconColor());
    customColorList.add(appColor);
    AppColorAdapter customColorAdapter = new AppColorAdapter(customColorList, mOnEditAppHeaderListener);
    mRecyclerViewCustomColor.setAdapter(customColorAdapter);
    mRecyclerViewCustomColor.removeItemDecoration(colorItemDecoration);
    mRecyclerViewCustomColor.addItemDecoration(colorItemDecoration);


    mRecyclerViewNavColor.setLayoutManager(new GridLayoutManager(mContext, 5));
    // The navigation colors are derived on each bind from the current theme color and the app's
    // lightColor.
    ArrayList<String> navColors = HomeAppUtils.getNavColorsByThemeColor(mBgColor, mAppDetailData.lightColor);
    AppNavColorAdapter appNavColorAdapter = new AppNavColorAdapter(navColors, navColor, mBgColor, mOnEditAppHeaderListener);
    mRecyclerViewNavColor.setAdapter(appNavColorAdapter);
    mRecyclerViewNavColor.removeItemDecoration(navColorItemDecoration);
    mRecyclerViewNavColor.addItemDecoration(navColorItemDecoration);

    // A null or empty description shows the placeholder and hides both the preview and the more
    // link.
    if (TextUtils.isEmpty(appDetailData.description)) {
      mTvDescEmpty.setVisibility(View.VISIBLE);
      mRlDesc.setVisibility(View.GONE);
      mTvLookMore.setVisibility(View.GONE);
    } else {
      mTvDescEmpty.setVisibility(View.GONE);
      mRlDesc.setVisibility(View.VISIBLE);
      // The description is treated as HTML: its image markup is rewritten first, then the markup
      // is parsed and only the plain text is shown.
      mReDescription.setText(Html.fromHtml(ImageUtil.replaceImageText(appDetailData.description)).toString());
      mTvLookMore.setVisibility(View.VISIBLE);
    }

    // The name is set before this call adds its watcher, so that watcher misses the initial text;
    // every later edit goes to onNameChange.
    mEtAppName.removeTextChangedListener(mNameWatcher);
    mEtAppName.setText(appDetailData.name);
    mLlName.setFocusable(true);
    mLlName.setFocusableInTouchMode(true);
    mNameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (mOnEditAppHeaderListener != null) {
          mOnEditAppHeaderListener.onNameChange(editable.toString());
        }
      }
    };
    mEtAppName.addTextChangedListener(mNameWatcher);

    // The shared page list is cleared in place; when iconList is null it stays empty and
    // setDataList is not called.
    mIconList.clear();
    if (iconList != null) {
      mIconList.addAll(iconList);
      mIconadapter.setDataList(mIconList, mBgColor);
    }

    // Swipes keep mCurrentPos equal to the visible page until the next bind overwrites it with
    // currentPost.
    mViewPagerIcon.removeOnPageChangeListener(mPageChangeListener);
    mPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int i) {
        mCurrentPos = i;
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    };
    mViewPagerIcon.addOnPageChangeListener(mPageChangeListener);
    // The page moves only when it differs: with currentPost 2 and the pager on page 0 it jumps to
    // page 2, while an equal index leaves the pager untouched.
    if(mViewPagerIcon.getCurrentItem() != mCurrentPos){
      mViewPagerIcon.setCurrentItem(mCurrentPos);
    }
    // The indicator is attached last so it reads the pager after its data and current page are
    // set.
    mViewPagerIndicator.setViewPager(mViewPagerIcon);
  }
}
