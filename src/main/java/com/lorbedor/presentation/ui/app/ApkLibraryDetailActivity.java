/*
 * Shows one app library entry and lets the user install it into a chosen company. The injected
 * presenter loads the entry by the intent-supplied id and hands it back to renderLibraryDetail,
 * which stores it in mAppLibrary; the click and scroll handlers do nothing until that field is
 * set. Tapping install asks the presenter for companies, and showInstallAppDialog builds a picker.
 * The presenter then reports the request's outcome to installAppResult, which opens the installed
 * app or shows an error dialog chosen by error code. Sharing reloads the icon, recolors its
 * transparent pixels and passes it to a share dialog.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.ApkLibraryCategoryTabAdapter;
import com.lorbedor.presentation.ui.app.adapter.ApkLibraryPicturesAdapter;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IApkLibraryDetailView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ApkLibraryDetailActivity extends BaseActivityV2 implements IApkLibraryDetailView {
    /**
     * Filled from the launch extras by Bundler.inject in initInjector, then read once in initData
     * to load the entry.
     */
    @Arg
    String mAppLibraryId;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.recycler_view_tab)
    RecyclerView mRecyclerViewTab;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;
    @BindView(R.id.tv_video)
    DrawableBoundsTextView mTvVideo;
    @BindView(R.id.recycler_view_pictures)
    RecyclerView mRecyclerViewPictures;
    @BindView(R.id.tv_install)
    TextView mTvInstall;
    @BindView(R.id.scroll_view)
    MyVerticalScrollview mScrollView;

    @Inject
    IApkLibraryDetailPresenter mPresenter;
    /**
     * Null until renderLibraryDetail runs. Handlers check it, except the picture click, which can
     * only fire after the pictures were bound from this same object.
     */
    private AppLibrary mAppLibrary;
    private ApkLibraryCategoryTabAdapter mTabAdapter;
    private ApkLibraryPicturesAdapter mPicturesAdapter;
    /**
     * Scroll offset in pixels past which the toolbar shows the entry name instead of an empty
     * title.
     */
    private int mHeaderTop;
    /**
     * The most recent install dialog, kept so installAppResult can close it when the request
     * finishes.
     */
    private MaterialDialog mInstallDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apk_detail;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        mHeaderTop = DisplayUtil.dp2Px(16);
        // The flow layout wraps category tabs onto new lines, with 4dp between items.
        mRecyclerViewTab.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewTab.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        mTabAdapter = new ApkLibraryCategoryTabAdapter();
        mRecyclerViewTab.setAdapter(mTabAdapter);
        mRecyclerViewPictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Snapping makes each fling of the horizontal screenshot strip settle on a single picture.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerViewPictures);
        mPicturesAdapter = new ApkLibraryPicturesAdapter();
        mRecyclerViewPictures.setAdapter(mPicturesAdapter);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvVideo)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Starts the video player with the file and preview URLs. The button is
                        // visible only when renderLibraryDetail found a non-empty video URL.
                        if (mAppLibrary != null && !TextUtils.isEmpty(mAppLibrary.video.fileUrl)) {
                            Bundler.videoPlayerActivity(mAppLibrary.video.fileUrl, mAppLibrary.video.previewUrl).start(ApkLibraryDetailActivity.this);
                        }
                    }
                });
        RxViewUtil.clicks(mTvInstall)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only fetches the user's companies here; the dialog opens when the
                        // presenter calls showInstallAppDialog.
                        if (mAppLibrary != null) {
                            mPresenter.getCompanies();
                        }
                    }
                });
        RxViewUtil.clicks(mTvLookMore)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Toggles between the two states set in this class: 4 lines with a "more"
                        // label, and unlimited lines with a "retract" label. Any other max-lines
                        // value leaves the text unchanged.
                        if (mTvContent.getMaxLines() == Integer.MAX_VALUE) {
                            mTvContent.setMaxLines(4);
                            mTvLookMore.setText(R.string.more);
                        } else if (mTvContent.getMaxLines() == 4) {
                            mTvContent.setMaxLines(Integer.MAX_VALUE);
                            mTvLookMore.setText(R.string.retract);
                        }
                    }
                });

        mScrollView.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (mAppLibrary != null) {
                    // If mHeaderTop is 48px and t is 50, the name becomes the title; scrolling
                    // back to 48 or less clears it. The equality checks skip setTitle when the
                    // title is already right, since this runs on every scroll event.
                    if (t > mHeaderTop) {
                        if (!getTitle().equals(mAppLibrary.name))
                            setTitle(mAppLibrary.name);
                    } else {
                        if (!getTitle().equals(""))
                            setTitle("");
                    }
                }
            }
        });
        mPicturesAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the full picture list in the previewer, starting at the tapped picture.
                PreviewUtil.previewImagesNoBottomBar(ApkLibraryDetailActivity.this, mAppLibrary.mobilePictures, mAppLibrary.mobilePictures.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        // The entry arrives asynchronously through renderLibraryDetail.
        mPresenter.getApkLibraryDetail(mAppLibraryId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderLibraryDetail(final AppLibrary appLibrary) {
        // Stored before any view work, so the click, scroll and share handlers see the loaded
        // entry.
        mAppLibrary = appLibrary;
        mTvName.setText(appLibrary.name);
        // The header background takes the entry's icon color. Color.parseColor throws
        // IllegalArgumentException on an unparseable color string.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appLibrary.getIconColor()));
        ImageLoader.displayImageWithGlide(this, appLibrary.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvIcon.setImageBitmap(bitmap);
                try {
                    // Built-in icons are tinted white
                    if (!HomeAppUtils.isCustomIcon(appLibrary.iconUrl)) {
                        ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
            }
        });
        mTvIntro.setText(appLibrary.intro);
        if (appLibrary.video != null && !TextUtils.isEmpty(appLibrary.video.fileUrl)) {
            mTvVideo.setVisibility(View.VISIBLE);
        } else {
            mTvVideo.setVisibility(View.GONE);
        }
        Spannable spannable = new MDStringFormatter(appLibrary.description).addEvent(true, this).format();
        mTvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
        mTvContent.setText(spannable);
        mTvContent.getLineCount();
        // A description of more than 4 lines is collapsed to 4 and gets the toggle button. For
        // example, 6 lines shows 4 plus "more", while 3 lines hides the button.
        if (mTvContent.getLineCount() > 4) {
            mTvLookMore.setVisibility(View.VISIBLE);
            mTvContent.setMaxLines(4);
        } else {
            mTvLookMore.setVisibility(View.GONE);
        }
        // Category tabs and pictures are bound last, from the same stored entry.
        mTabAdapter.setDataList(appLibrary.mCategoryInfos);
        mPicturesAdapter.setDataList(appLibrary.mobilePictures);
    }

    @Override
    public void showInstallAppDialog(final List<Company> companies) {
        // With no companies, only a toast is shown and no dialog opens.
        if (CollectionUtil.isEmpty(companies)) {
            Toastor.showToast(this, R.string.no_can_install_app_company);
            return;
        }
        // Preselect the last used company, falling back to the first one
        final String[] mSelectCompanyId = {util()
                .preferenceManager()
                .uGet("install_app_project_id", "")};
        // One-element arrays let the anonymous dialog and list callbacks share and change the
        // selected id, the selected company and the in-progress flag.
        final boolean[] isInstallIng = {false};
        final Company[] mSelectedCompany = new Company[1];
        // With no saved company id, the first company is preselected, and its id becomes the one
        // that will be installed into.
        if (TextUtils.isEmpty(mSelectCompanyId[0])) {
            if (!CollectionUtil.isEmpty(companies)) {
                companies.get(0).isSelected = true;
                mSelectedCompany[0] = companies.get(0);
                mSelectCompanyId[0] = companies.get(0).companyId;
            }
        } else {
            if (!CollectionUtil.isEmpty(companies)) {
                boolean isContainCache = false;
                // A matching saved id selects that company and keeps the id. If no company
                // matches, selection falls back to the first company and replaces the id, so an
                // install never targets a company missing from this list.
                for (Company company : companies) {
                    if (company.companyId.equals(mSelectCompanyId[0])) {
                        isContainCache = true;
                        company.isSelected = true;
                        mSelectedCompany[0] = company;
                        break;
                    }
                }
                if (!isContainCache) {
                    companies.get(0).isSelected = true;
                    mSelectedCompany[0] = companies.get(0);
                    mSelectCompanyId[0] = companies.get(0).companyId;
                }
            }
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_install_app, null);
        RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        final ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView mTvLibraryName = (TextView) view.findViewById(R.id.tv_library_name);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The dialog header repeats the page's icon color and white tinting for built-in icons.
        ImageUtil.changeDrawableColor(rlBg.getBackground(), Color.parseColor(mAppLibrary.getIconColor()));
        ImageLoader.displayImageWithGlide(this, mAppLibrary.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvIcon.setImageBitmap(bitmap);
                try {
                    // Built-in icons are tinted white
                    if (!HomeAppUtils.isCustomIcon(mAppLibrary.iconUrl)) {
                        ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });
        mTvLibraryName.setText(mAppLibrary.name);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes an ArrayList, so the cast throws ClassCastException if the presenter
        // supplies another List type.
        final SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList<Company>) companies);
        mRecyclerView.setAdapter(adapter);

        // autoDismiss(false) keeps the dialog open while it shows the installing state; the
        // negative button therefore dismisses explicitly. The positive button view is kept so that
        // picking a row re-enables it.
        View positiveAb = (mInstallDialog = new DialogBuilder(this)
                .customView(view, false)
                .autoDismiss(false)
                .positiveText(R.string.install)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Ignores further taps while an install request is pending.
                        if (isInstallIng[0]) {
                            return;
                        }
                        MDButton action = dialog.getActionButton(DialogAction.POSITIVE);
                        MDButton cacelAction = dialog.getActionButton(DialogAction.NEGATIVE);
                        if (isInstallIng[0])
                            return;

                        // A company that is neither on a normal nor a free plan gets the price
                        // dialog instead, and the picker closes.
                        if (!mSelectedCompany[0].isNormalOrFree()) {
                            new PriceDialog(ApkLibraryDetailActivity.this, 5)
                                    .showNegativeButton(false)
                                    .showPositiveButton(false)
                                    .show();
                            dialog.dismiss();
                            return;
                        }
                        // When only managers may create apps, a non-admin gets a toast and the
                        // dialog stays open to pick another company.
                        if (mSelectedCompany[0].mOnlyManagerCreateApp && !mSelectedCompany[0].isAdmin) {
                            Toastor.showToast(ApkLibraryDetailActivity.this, R.string.only_admin_can_add_app);
                            return;
                        }

                        // Locks the dialog into the installing state: the label changes, the
                        // adapter is marked installing, the flag is set, and back and cancel are
                        // disabled. Only installAppResult closes the dialog after this point.
                        action.setText(R.string.installing);
                        adapter.setInstalling(true);
                        isInstallIng[0] = true;
                        dialog.setCancelable(false);
                        cacelAction.setEnabled(false);
                        mPresenter.installApp(mAppLibrary.libraryId, mSelectCompanyId[0]);
                    }
                })
                .build()).getActionButton(DialogAction.POSITIVE);

        adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks only the company whose list index equals the tapped position and records
                // it as the install target. All other companies are unselected.
                for (Company company : companies) {
                    if (companies.indexOf(company) == position) {
                        company.isSelected = true;
                        mSelectCompanyId[0] = company.companyId;
                        mSelectedCompany[0] = company;
                    } else {
                        company.isSelected = false;
                    }
                }
                adapter.notifyDataSetChanged();
                positiveAb.setEnabled(true);
            }
        });
        mInstallDialog.show();
    }

    @Override
    public void installAppResult(boolean isSuccess, HomeApp app, Throwable throwable, String projectId) {
        // The dialog is closed whatever the outcome, which also ends the installing state.
        if (mInstallDialog != null && mInstallDialog.isShowing()) {
            mInstallDialog.dismiss();
        }
        // On success, opens the new app, broadcasts the install event and closes this page.
        if (isSuccess) {
            Bundler.appDetailActivity(app).start(this);
            MDEventBus.getBus().post(new EventInstallAppSuccess(app));
            finishView();
        } else {
            if (throwable != null) {
                if (throwable instanceof APIException) {
                    // Only two API error codes produce UI. 300009 shows the app-limit dialog, and
                    // 300010 asks the presenter to load the company, which leads to
                    // showWorkSheetNumDialog. Other errors, or a null throwable, show nothing.
                    if (((APIException) throwable).errorCode == 300009) {
                        new DialogBuilder(this).showNegativeButton(false)
                                .positiveColor(res().getColor(R.color.blue_lorbedor))
                                .title(R.string.company_app_num_max_title)
                                .content(res().getString(R.string.company_app_num_max_content, 1))
                                .show();
                    } else if (((APIException) throwable).errorCode == 300010) {
                        mPresenter.getCompanyByIdAndShowDialog(projectId);
                    }
                }
            }
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        // Delegates to the shared worksheet-limit dialog for this company.
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menu_share) {
            if (mAppLibrary != null) {
                // Does nothing before the entry is loaded or if the icon fails to load. On
                // success, transparent icon pixels are filled with the icon color, and the result
                // is shared along with the share URL, name and intro.
                ImageLoader.displayImageWithGlide(this, mAppLibrary.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        Bitmap mBitmap = BitmapUtil.replaceBitmapColor(bitmap, Color.TRANSPARENT, Color.parseColor(mAppLibrary.getIconColor()));
                        ShareUtil.Builder builder = new ShareUtil.Builder(ApkLibraryDetailActivity.this)
                                .mUrl(mAppLibrary.shareUrl)
                                .mTitle(mAppLibrary.name)
                                .mText(mAppLibrary.intro)
                                .mBitmap(mBitmap);
                        new ShareDialog(ApkLibraryDetailActivity.this, builder.build()).show();
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        }
        // The super result is returned even after the share item has been handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
