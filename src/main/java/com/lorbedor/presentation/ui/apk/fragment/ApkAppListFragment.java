/*
 * Shows one APK's applications as a list under a header with the APK and project names, and lets
 * the user open an application, post a delete request or pin a home-screen shortcut to the APK.
 * initInjector fills isFromLorbedor and mApkInfo from the arguments and joins the event bus;
 * setView and initData read mApkInfo, so the arguments must carry it. The event handlers change
 * mApkInfo in place and then notify the adapter by position, which assumes mApkInfo.applications
 * and the adapter rows stay in the same order. onDestroy leaves the bus again.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.ApkAppListAdapter;
import com.lorbedor.presentation.ui.apk.event.EventDeleteApk;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApkName;
import com.lorbedor.presentation.ui.apk.event.EventUpdateAppName;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApplicationDeletedStatus;
import com.lorbedor.presentation.ui.apk.event.EventUpdateDeletedStatus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivityBundler;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ApkAppListFragment extends BaseFragmentV2 {

    /**
     * Chooses the tall header with the image and white text when true, or the compact header with
     * the darker text colours when false.
     */
    boolean isFromLorbedor;
    /**
     * Filled from the arguments; its name, project, id, deleted flag and application list are read
     * by setView, the clicks and the dialog, and updated by the event handlers.
     */
    ApkInfo mApkInfo;
    /**
     * These view fields are assigned by the view binder and reset to null by its unbinder.
     */
    TextView mTvTitle;
    TextView mTvCompany;
    ImageView mIcArrow;
    ImageView mIvDot;
    LinearLayout mLlCompany;
    RecyclerView mRecyclerView;
    ImageView mIvImage;
    ConstraintLayout mTopContainer;
    TextView mTvReload;
    LinearLayout mLlEmpty;
    ImageView mIvMoreAction;
    ConstraintLayout mConstraintLayout;
    private ApkAppListAdapter mAdapter;
    /**
     * Created in setView and set to null in onDestroy; the more-action click toggles it.
     */
    private FloatMenu mFloatMenu;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: all logic for this page lives in the fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_package_list;
    }

    @Override
    protected void initInjector() {
        // Copies isFromLorbedor and mApkInfo from the fragment arguments into the fields, as
        // ApkAppListFragmentBundler.Parser.into does.
        Bundler.inject(this);
        // The check keeps a repeated initInjector call from registering the same fragment twice.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    protected void setView() {
        // mApkInfo must already be set here, or this line throws.
        mTvTitle.setText(mApkInfo.apkName);
        mTvCompany.setText(mApkInfo.projectName);
        // The menu must exist before initClick runs, because initClick attaches its item listener.
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.setOutsideTouchable(true);
        mFloatMenu.inflate(R.menu.menu_add_apk_to_screen);
        mFloatMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mIvImage.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is 20 px taller than the view with a 20 px radius, so the bottom
                // rounded corners fall below the clipped area and only the top corners look round.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 20, 20);
            }
        });
        mIvImage.setClipToOutline(true);
        if (isFromLorbedor) {
            mIvImage.setVisibility(View.VISIBLE);
            // Converts 180 dp to pixels to give the header a fixed height for the image; the other
            // branch lets the header wrap its content.
            mTopContainer.getLayoutParams().height = DisplayUtil.dp2Px(180);
            mTvTitle.setTextColor(res().getColor(R.color.white));
            mTvCompany.setTextColor(res().getColor(R.color.white));
        } else {
            mIvImage.setVisibility(View.GONE);
            mTopContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTvTitle.setTextColor(res().getColor(R.color.text_main));
            mTvCompany.setTextColor(res().getColor(R.color.gray_link_bg));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ApkAppListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mApkInfo.applications);
        mAdapter.setOnRecyclerItemListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mApkInfo.applications directly, so the list must stay in
                // the same order as the adapter rows.
                ApkApplication item = mApkInfo.applications.get(position);
                // 3: worksheet, 4: files, 5: project entities
                switch (item.appType) {
                    case 3:
                        // Worksheet screens get only the application and the APK name, while the
                        // files and project screens also get projectId.
                        Bundler.appEntityWorkSheetListActivity(item, mApkInfo.apkName)
                                .start(getActivity());
                        break;
                    case 4:
                        Bundler.appEntityFilesListActivity(item, mApkInfo.apkName, mApkInfo.projectId)
                                .start(getActivity());
                        break;

                    case 5:
                        Bundler.appEntityProjectListActivity(item, mApkInfo.apkName, mApkInfo.projectId)
                                .start(getActivity());
                        break;
                }
            }
        });
        // Must follow the creation of mFloatMenu above, which initClick uses.
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only posts a delete request with this APK's id; this page reacts only when a
                // matching EventUpdateDeletedStatus comes back.
                MDEventBus.getBus().post(new EventDeleteApk(mApkInfo.apkId));
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A second tap on the icon while the menu is open closes it instead of opening it
                // again.
                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                } else {
                    int[] location = new int[2];
                    mIvMoreAction.getLocationInWindow(location);
                    // Places the menu at the icon's left edge just below it: an icon at window
                    // position (300, 120) with height 48 opens the menu at (300, 168).
                    mFloatMenu.show(mIvMoreAction, location[0], location[1] + mIvMoreAction.getHeight());
                }
            }
        });
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.add_to_screen:
                        showAddToScreenDialog();
                        break;
                }
                // Returning false for every item, add_to_screen included.
                return false;
            }
        });
    }

    private void showAddToScreenDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_apk_to_screen, null);
        final EditText mEtContent = view.findViewById(R.id.et_apk_name);
        final TextView mTvErrorMsg = view.findViewById(R.id.tv_error);
        // Prefills the name as the APK name, a hyphen and the app name string, and puts the cursor
        // at the end of it.
        mEtContent.setText(new StringBuilder(mApkInfo.apkName).append("-").append(res().getString(R.string.app_name)).toString());
        mEtContent.setSelection(mEtContent.getText().length());
        // autoDismiss(false) keeps the dialog open after an invalid entry so the error text can
        // show; only a valid add or Cancel closes it.
        new DialogBuilder(getActivity())
                .customView(view, false)
                .title(R.string.add_to_screen)
                .positiveText(R.string.add)
                .autoDismiss(false)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // An empty field is checked first, then a field of only whitespace, and
                        // each gets its own message.
                        if (TextUtils.isEmpty(mEtContent.getText())) {
                            mTvErrorMsg.setText(R.string.enter_content_cant_be_none);
                            mTvErrorMsg.setVisibility(View.VISIBLE);
                        } else if (StringUtil.isBlank(mEtContent.getText().toString())) {
                            mTvErrorMsg.setText(R.string.input_can_not_all_space);
                            mTvErrorMsg.setVisibility(View.VISIBLE);
                        } else {
                            // When the shortcut is launched, these extras take OldHomeActivity to
                            // tab index 1 with this APK's id.
                            Bundle bundle = new Bundle();
                            bundle.putString("apkId", mApkInfo.apkId);
                            bundle.putInt(OldHomeActivityBundler.Keys.M_TAB_INDEX, 1);
                            Intent pinnedShortcutCallbackIntent = new Intent(Intent.ACTION_MAIN);
                            pinnedShortcutCallbackIntent.setClass(getActivity(), OldHomeActivity.class);
                            pinnedShortcutCallbackIntent.putExtras(bundle);
                            pinnedShortcutCallbackIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // With CLEAR_TOP and SINGLE_TOP, an existing home activity in the task
                            // is reused and the activities above it are closed, instead of a
                            // second copy starting.
                            pinnedShortcutCallbackIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            pinnedShortcutCallbackIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // The user's text becomes the shortcut label; the APK id, the launch
                            // intent and the package icon, both as a resource and as a bitmap, go
                            // with it.
                            LauncherUtil.addShortCut(getActivity()
                                    , mEtContent.getText().toString()
                                    , mApkInfo.apkId
                                    , pinnedShortcutCallbackIntent
                                    , R.drawable.ic_package
                                    , BitmapUtil.drawableToBitmap2(ContextCompat.getDrawable(getContext(), R.drawable.ic_package)));
                            dialog.dismiss();
                        }
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).show();

    }

    @Override
    protected void initData() {
        // A deleted APK shows the empty view in place of the list; the event handler below calls
        // this again after the flag changes.
        if (mApkInfo.isDeleted) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void eventUpdateAPKDeletedStatus(EventUpdateDeletedStatus event) {
        // Events for other APKs are ignored; TextUtils.equals also treats two null ids as equal.
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)) {
            // Only ever sets the flag to true; nothing here restores it.
            mApkInfo.isDeleted = true;
            initData();
        }
    }

    @Subscribe
    public void eventUpdateApkName(EventUpdateApkName event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mApkId)) {
            // Updating mApkInfo as well as the title means a later shortcut dialog prefills the
            // new name.
            mApkInfo.apkName = event.mApkName;
            mTvTitle.setText(event.mApkName);
        }
    }

    @Subscribe
    public void eventUpdateAppName(EventUpdateAppName event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mApkId)) {
            // index follows the loop position, so it is the adapter row of the first matching
            // application; later matches are not updated.
            int index = 0;
            for (ApkApplication item : mApkInfo.applications) {
                if (TextUtils.equals(item.appId, event.mAppId)) {
                    item.appName = event.mAppName;
                    mAdapter.notifyItemChanged(index);
                    break;
                }
                index++;
            }
        }
    }

    @Subscribe
    public void eventUpdateAppDeletedStatus(EventUpdateApplicationDeletedStatus event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)) {
            // Removing through the iterator avoids a ConcurrentModificationException, and index at
            // the match is the row passed to notifyItemRemoved.
            Iterator<ApkApplication> itemValues = mApkInfo.applications.iterator();
            int index = 0;
            while (itemValues.hasNext()) {
                if (TextUtils.equals(itemValues.next().appId, event.mAppId)) {
                    itemValues.remove();
                    mAdapter.notifyItemRemoved(index);
                    break;
                }
                index++;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, bus events no longer reach the destroyed fragment.
        MDEventBus.getBus().unregister(this);
        mFloatMenu = null;
    }
}
