/*
 * Lets the user edit an app's theme colors, icon, name, description and worksheet sections,
 * holding unsaved edits in fields until the confirm action. setView seeds the pending values from
 * mAppDetailData. The adapter raises header, section and footer callbacks that either update those
 * fields or call the presenter. The presenter answers through the IEditAppDetailView methods,
 * which patch mAppDetailData and refresh adapter rows; header is row 0 and section i is row i + 1.
 * Icon data arrives through renderIconList or renderNewIconList and is cut into pages of 24 for
 * the adapter, while event-bus messages keep this screen and others in sync.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.evvazo.multiitem.adapter.BaseItemAdapter;
import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.helper.ItemDragHelper;
import com.evvazo.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.ui.app.event.EventEditAppDescLocal;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class EditAppDetailActivity extends BaseActivityNoShadowV2 implements IEditAppDetailView {

    /**
     * The app being edited, filled from the launch arguments. Section edits and name changes are
     * written straight into it, so it mirrors the adapter's rows.
     */
    AppDetailData mAppDetailData;

    RecyclerView mRecyclerView;
    Toolbar mMyToolbar;

    @Inject
    IEditAppDetailPresenter mPresenter;

    /**
     * Navigation bar color picked by the user. It is reset to mNewColor whenever the theme color
     * changes, and it stays null until a color is picked or a failed save reloads it.
     */
    private String mNavColor;
    /**
     * Pending edits, seeded from mAppDetailData in setView and sent together when the confirm
     * action is pressed.
     */
    private String mNewColor;
    private String mNewName;
    /**
     * App name as last saved; restored into mAppDetailData when a save fails.
     */
    private String mSavedName;
    private String mNewDesc;
    private String mNewIconUrl;
    private String mSelectIconUrl;
    /**
     * Light color derived from the nav color in onColorChange; getNewLightColor falls back to the
     * app's stored value while this is empty.
     */
    private String mLightColor;

    private EditAppDetailAdapter mAdapter;
    private ArrayList<AppColor> mColorList = new ArrayList<>();

    /**
     * Flat system icons cut into 24-icon pages; read only when getCurrentSystemList takes its
     * OemTypeEnumBiz branch.
     */
    private ArrayList<ArrayList<AppIcon>> mSystemIconList = new ArrayList<>();
    /**
     * System icons grouped by category key, each value a list of 24-icon pages; the Line map holds
     * the line-style set keyed the same way.
     */
    private HashMap<String, ArrayList<ArrayList<AppIcon>>> mSystemIconMapList = new HashMap<>();
    private HashMap<String, ArrayList<ArrayList<AppIcon>>> mSystemIconLineMapList = new HashMap<>();
    private ArrayList<ArrayList<AppIcon>> mCustomIconList = new ArrayList<>();
    /**
     * Category keys in display order, handed to the adapter with every setIconList call.
     */
    private ArrayList<String> mSystemTypeList = new ArrayList<>();

    /**
     * Page index (icon index / 24) of the selected icon within the system and custom page lists.
     */
    private int mCurrentSystemPos;
    private int mCurrentCustomPos;
    private PopupMenu mSectionMorePopMenu;
    /**
     * Selected system category. mIsCustomSelected records that the app's icon was found among
     * custom icons, and mIsLineSystem picks the line-style map.
     */
    private String mCurrentSystemKey;
    private boolean mIsCustomSelected;
    private boolean mIsLineSystem;

    //drag
    private ItemDragHelper mDragHelper;
    /**
     * Adapter and item positions captured when a drag ends; the start positions come from the drag
     * listener's own fields.
     */
    private int mDragEndRecPos;
    private int mDragEndItemPos;
    private int mDragStartRecPos;
    private int mDragStartItemPos;

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter and Bundler fills the launch arguments; setView reads
        // mAppDetailData, so it relies on this having run.
        DaggerAPKComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_app);

        // Pending values start as the stored ones, so an untouched field is resubmitted unchanged
        // on confirm.
        mNewColor = mAppDetailData.getIconColor();
        mNewIconUrl = mAppDetailData.iconUrl;
        mNewName = mAppDetailData.name;
        mSavedName = mAppDetailData.name;
        mNewDesc = mAppDetailData.description;

        // Swatches are built first so setColorList below receives them with the app's current
        // color already marked.
        initColorList();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusableInTouchMode(false);
        // Change animations are off and the change duration is zero, so notifyItemChanged on the
        // header or a section redraws in place without a cross-fade.
        if(mRecyclerView.getItemAnimator() != null){
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EditAppDetailAdapter(mAppDetailData);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setColorList(mColorList);
        // The helper gets every touch through dispatchTouchEvent and reports drops to
        // onDragFinishListener.
        mDragHelper = new ItemDragHelper(mRecyclerView);
        mDragHelper.setOnItemDragListener(onDragFinishListener);
        initClickListener();

        // Sets mCurrentSystemKey to the first category, so system icons open on "general" until
        // renderNewIconList finds the app's icon under another key.
        initTypeList();
    }

    /**
     * These keys must match the keys of the maps filled by renderNewIconList; otherwise
     * getCurrentSystemList returns null for that category.
     */
    private void initTypeList() {
        mSystemTypeList.add("general");
        mSystemTypeList.add("office");
        mSystemTypeList.add("finance");
        mSystemTypeList.add("object");
        mSystemTypeList.add("character");
        mSystemTypeList.add("symbol");
        mSystemTypeList.add("nature");
        mSystemTypeList.add("costume");
        mSystemTypeList.add("biteAndSup");
        mSystemTypeList.add("activity");
        mSystemTypeList.add("traffic");
        mSystemTypeList.add("place");
        mCurrentSystemKey =  mSystemTypeList.get(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The drag helper sees each event first; when it consumes the event, normal view dispatch
        // is skipped.
        return mDragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }


    /**
     * Depth-first search that returns the first RecyclerView at or under view, and null when there
     * is none.
     */
    protected RecyclerView findRecyclerView(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                final RecyclerView findResult = findRecyclerView(viewGroup.getChildAt(i));
                if (findResult != null) {
                    return findResult;
                }
            }
        }
        return null;
    }

    /**
     * Maps screen coordinates into the recycler's content space. It subtracts the on-screen
     * origin, divides by the drag scale, then clamps y between the top padding and height minus
     * bottom padding. Example: touch (500, 900) with the recycler at (0, 200), scale 1 and no
     * padding gives (500, 700); a touch y of 1300 gives 1100, which clamps to a height of 1000.
     */
    private float[] getInsideLocation(RecyclerView recyclerView, float x, float y) {
        float[] pos = new float[2];

        int[] arr = new int[2];
        recyclerView.getLocationOnScreen(arr);
        pos[0] = x - arr[0];
        pos[1] = y - arr[1];

        pos[0] = pos[0] / onDragFinishListener.getScale();
        pos[1] = pos[1] / onDragFinishListener.getScale();

        int top = recyclerView.getPaddingTop();
        int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        pos[1] = Math.min(Math.max(pos[1], top), bottom);

        return pos;
    }

    OnItemDragListener onDragFinishListener = new OnItemDragListener() {
        @Override
        public boolean onRecyclerChanged(RecyclerView recycler_source, RecyclerView recycler_target, int posSrc_recycler, int posSrc_item, int posTar_recycler, int posTar_item) {
            // Cross-list moves are handed to the library only when the target list uses its
            // BaseItemAdapter; any other target refuses the move.
            if(recycler_target.getAdapter() instanceof BaseItemAdapter){
                return super.onRecyclerChanged(recycler_source, recycler_target, posSrc_recycler, posSrc_item, posTar_recycler, posTar_item);
            }
            return false;
        }

        @Override
        public void onDragFinish(RecyclerView recycler, int item_recycler, int item) {
            super.onDragFinish(recycler, item_recycler, item);
            // originalRecyclerPosition and originalItemPosition are inherited from
            // OnItemDragListener and hold where the dragged item started.
            mDragStartRecPos = originalRecyclerPosition;
            mDragStartItemPos = originalItemPosition;
            mDragEndRecPos = item_recycler;
            mDragEndItemPos = item;
            // The whole section list is serialized after the drop, so the presenter gets the order
            // exactly as the local section objects hold it at this moment.
            mPresenter.moveWorkSheetForApp(mAppDetailData.appId, new Gson().toJson(mAppDetailData.appSections));
        }
    };

    private void initClickListener() {
        mAdapter.setOnEditAppHeaderListener(new EditAppDetailAdapter.OnEditAppHeaderListener() {
            @Override
            public void onColorChange(String color) {
                // For a preset color, only the swatch matching it (ignoring case) is marked. A
                // custom color matches no swatch, so all swatches are cleared.
                if (!HomeAppUtils.isCustomThemeColor(color)) {
                    for (AppColor appColor : mColorList) {
                        if (appColor.color.equalsIgnoreCase(color)) {
                            appColor.isSelected = true;
                        } else {
                            appColor.isSelected = false;
                        }
                    }
                    mNewColor = color;
                } else {
                    mNewColor = color;
                    for (AppColor appColor : mColorList) {
                        appColor.isSelected = false;
                    }
                }
                changeToolBarAndStatusBarColor(mNewColor);
                // Choosing a theme color also resets the nav color to it and recomputes the light
                // color, which discards any earlier nav choice.
                mNavColor = mNewColor;
                mLightColor = HomeAppUtils.getLightColorByThemeColor(mNavColor, mAppDetailData.lightColor);
                mAdapter.setBgColorAndNavColor(mNewColor, mNavColor);
            }

            @Override
            public void onNavColorChange(String navColor) {
                mNavColor = navColor;
                changeToolBarAndStatusBarColor(mNavColor);
                mAdapter.setNavColor(mNavColor);
            }

            @Override
            public void onIconClick(int currentPosition, int newPosition) {
                // Indexes into the adapter's current pages: currentPosition is the page and
                // newPosition the icon within it.
                ArrayList<ArrayList<AppIcon>> iconList = mAdapter.getDataList();
                try {
                    // Selection is cleared across the visible system category and every custom
                    // page so that exactly one icon ends up marked. getCurrentSystemList can
                    // return null for a key missing from the map, hence the check.
                    if (getCurrentSystemList() != null && getCurrentSystemList().size() > 0) {
                        for (ArrayList<AppIcon> innerList : getCurrentSystemList()) {
                            for (AppIcon appIcon: innerList) {
                                appIcon.isSelected = false;
                            }
                        }
                    }
                    if (mCustomIconList != null && mCustomIconList.size() > 0) {
                        for (ArrayList<AppIcon> customInnerList : mCustomIconList) {
                            for (AppIcon customAppIcon: customInnerList) {
                                customAppIcon.isSelected = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only header row 0 is redrawn after an icon is chosen.
                iconList.get(currentPosition).get(newPosition).isSelected = true;
                mNewIconUrl = iconList.get(currentPosition).get(newPosition).iconUrl;
                mAdapter.setCurrentIconPos(currentPosition);
                mAdapter.notifyItemChanged(0);
            }

            @Override
            public void onNameChange(String newName) {
                mNewName = newName;
                // Written into mAppDetailData at once; the delete-app dialog compares the typed
                // text against the saved name instead.
                mAppDetailData.name = mNewName;
            }

            @Override
            public void onIconTypeChange(int iconType) {
                // 0 is the system icon tab, anything else the custom icons
                if (iconType == 0) {
                    // The empty-custom flag is always false here; only the render methods compute
                    // it from mCustomIconList.
                    mAdapter.setIconList(getCurrentSystemList(), mCurrentSystemPos, false, false, mCurrentSystemKey, mSystemTypeList, mIsLineSystem);
                } else {
                    mAdapter.setIconList(mCustomIconList, mCurrentCustomPos, true, false, mCurrentSystemKey, mSystemTypeList, mIsLineSystem);
                }
            }

            @Override
            public void onSystemTypeChange(String key) {
                // Switching category keeps mCurrentSystemPos, so the adapter receives the old page
                // index together with the new category's pages.
                mCurrentSystemKey = key;
                mAdapter.setIconList(getCurrentSystemList(), mCurrentSystemPos, false, false, mCurrentSystemKey, mSystemTypeList, mIsLineSystem);
            }

            @Override
            public void onSwLineChanged(boolean isChecked) {
                // Switching line style keeps the category and page; only the map read by
                // getCurrentSystemList changes.
                mIsLineSystem  = isChecked;
                mAdapter.setIconList(getCurrentSystemList(), mCurrentSystemPos, false, false, mCurrentSystemKey, mSystemTypeList, mIsLineSystem);
            }
        });

        mAdapter.setOnWorkSheetActionListener(new EditAppDetailAdapter.OnWorkSheetActionListener() {
            @Override
            public void startDrag(BaseViewHolder holder) {
                // The drag starts from whichever holder the adapter passes in.
                mDragHelper.startDrag(holder);
            }

            @Override
            public void onWorksheetSectionMoreClick(final AppSection appSection, View view, final int position) {
                mSectionMorePopMenu = new PopupMenu(EditAppDetailActivity.this, view);
                mSectionMorePopMenu.getMenuInflater().inflate(R.menu.menu_app_worksheet_section_more, mSectionMorePopMenu.getMenu());
                MenuItem deleteMenuItem = mSectionMorePopMenu.getMenu().findItem(R.id.delete_section);
                MenuItem sortMenuItem = mSectionMorePopMenu.getMenu().findItem(R.id.section_sort);
                // The delete title is wrapped in a red font tag, which Html.fromHtml renders as
                // colored text.
                deleteMenuItem.setTitle(Html.fromHtml("<font color='#ff0000'>" + res().getString(R.string.delete_section) + "</font>"));
                // Delete and sort are hidden for a locked app unless permissionType is 300, and
                // for an expired app in every case.
                if (mAppDetailData.isLock && mAppDetailData.permissionType != 300) {
                    deleteMenuItem.setVisible(false);
                    sortMenuItem.setVisible(false);
                }
                if (mAppDetailData.isExpire()) {
                    deleteMenuItem.setVisible(false);
                    sortMenuItem.setVisible(false);
                }
                mSectionMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit_section_name:
                                showEditSectionNameDialog(appSection, position);
                                break;
                            case R.id.delete_section:
                                // An empty section is deleted at once. A section with worksheets
                                // asks for a target when another section exists. When it is the
                                // only section, the delete is sent with no target.
                                if (appSection.mAppWorkSheets == null || appSection.mAppWorkSheets.isEmpty()) {
                                    submitDeleteSection(appSection, null);
                                } else if(mAppDetailData.appSections.size() > 1){
                                    showDeleteSectionDialog(appSection);
                                } else {
                                    submitDeleteSection(appSection, null);
                                }
                                break;
                            case R.id.section_sort:
                                // Sorting happens on another screen; a sorted list that arrives as
                                // EventSectionSort is applied in onEventSectionSort.
                                Bundler.appWorkSheetSectionSortActivity(mAppDetailData).start(EditAppDetailActivity.this);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
                mSectionMorePopMenu.show();
            }
        });

        mAdapter.setOnEditAppFooterListener(new EditAppDetailAdapter.OnEditAppFooterListener() {
            @Override
            public void onAddSectionClick() {
                showAddSectionDialog();
            }
            @Override
            public void onDeleteAppClick() {
                showDeleteAppDialog();
            }
        });
    }

    /**
     * Builds the move-target choices from every other section. optionsValues and canMoveSection
     * share indexes, so the chosen index maps straight to a section id. Example: sections A, B, C,
     * deleting B, list A and C, and choice 1 moves the worksheets to C.
     */
    private void showDeleteSectionDialog(final AppSection deleteSection) {
        final List<String> optionsValues = new ArrayList<>();
        final List<AppSection> canMoveSection = new ArrayList<>();
        for (AppSection appSection: mAppDetailData.appSections) {
            if (!appSection.appSectionId.equals(deleteSection.appSectionId)) {
                optionsValues.add(appSection.name);
                canMoveSection.add(appSection);
            }
        }
        MaterialDialog materialDialog = new DialogBuilder(this)
                .title(R.string.delete_section)
                .content(R.string.delete_section_dialog_warn)
                .items(optionsValues)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.move_and_delete)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Guards the index before reading canMoveSection.
                        if (which < optionsValues.size()) {
                            submitDeleteSection(deleteSection, canMoveSection.get(which).appSectionId);
                        }
                        return false;
                    }
                })
                .build();

        // The content view is restyled only when the dialog built one.
        if(materialDialog.getContentView() != null){
            materialDialog.getContentView().setTextColor(res().getColor(R.color.text_gray_75));
            materialDialog.getContentView().setTextSize(14);
        }

        materialDialog.show();
    }

    /**
     * A null targetSectionId means the section's worksheets are moved nowhere.
     */
    public void submitDeleteSection(AppSection appSection, String targetSectionId) {
        mPresenter.deleteSection(mAppDetailData.appId, appSection, targetSectionId);
    }

    @Override
    public void editSuccess(AppDetailData appDetailData) {
        // Tells other screens that this app's details changed and that app lists should reload.
        mSavedName = mAppDetailData.name;
        MDEventBus.getBus().post(new EventEditAppDetailInfo(appDetailData));
        MDEventBus.getBus().post(new EventRefreshAppsList());
    }

    @Override
    public void deleteSectionSuccess(AppSection appSection, String targetSectionId) {
        // Worksheet screens for this app are told to reload, then the local rows are patched.
        MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(mAppDetailData.appId));
        if (TextUtils.isEmpty(targetSectionId)) {
            // With no target and several sections, the deleted one is removed. The last remaining
            // section is kept with its name cleared, and row 1 (the first section, after the
            // header) is redrawn.
            if (mAppDetailData.appSections.size() > 1) {
                deleteSectionFromLocal(appSection);
            } else {
                mAppDetailData.appSections.get(0).name = "";
                mAdapter.notifyItemChanged(1);
            }
        } else {
            // Section i sits at adapter position i + 1. Clones made by AppWorkSheet.clone of the
            // deleted section's worksheets are appended to the target, whose row is redrawn before
            // the source section is removed.
            for (AppSection inAppSection : mAppDetailData.appSections) {
                int parentPosition = mAppDetailData.appSections.indexOf(inAppSection);
                if (inAppSection.appSectionId.equals(targetSectionId)) {
                    if (inAppSection.mAppWorkSheets == null) {
                        inAppSection.mAppWorkSheets = new ArrayList<>();
                    }
                    List<AppWorkSheet> deleteWs = new ArrayList<>();
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        deleteWs.add(appWorkSheet.clone());
                    }
                    inAppSection.mAppWorkSheets.addAll(deleteWs);
                    mAdapter.notifyItemChanged(parentPosition + 1);
                }
            }
            deleteSectionFromLocal(appSection);
        }
    }

    /**
     * Removes the matching section and its row (index + 1). The break right after remove stops the
     * for-each before it touches the changed list again.
     */
    private void deleteSectionFromLocal(AppSection appSection) {
        for (AppSection inAppSection : mAppDetailData.appSections) {
            int position = mAppDetailData.appSections.indexOf(inAppSection);
            if (inAppSection.appSectionId.equals(appSection.appSectionId)) {
                mAppDetailData.appSections.remove(inAppSection);
                mAdapter.notifyItemRemoved(position + 1);
                break;
            }
        }
    }

    /**
     * Delete stays disabled until the typed text, trimmed, equals the app name exactly.
     * alwaysCallInputCallback makes this check run on every edit. Example: the name "Sales" is
     * accepted as " Sales " but not as "sales".
     */
    private void showDeleteAppDialog() {
        MaterialDialog materialDialog = new DialogBuilder(this)
                .title(R.string.delete_app_dialog_title)
                .content(R.string.delete_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction which) {
                        // The presenter receives both ids; nothing else on this screen changes
                        // here.
                        mPresenter.deleteApp(mAppDetailData.appId, mAppDetailData.projectId);
                    }
                })
                .alwaysCallInputCallback()
                .input(res().getString(R.string.delete_app_hint), null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence charSequence) {
                        MDButton positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
                        boolean isTrulyName = charSequence.toString().trim().equals(mSavedName);
                        if (!TextUtils.isEmpty(charSequence) && isTrulyName) {
                            positiveButton.setEnabled(true);
                        } else {
                            positiveButton.setEnabled(false);
                        }
                    }
                })
                .build();
        // The button starts disabled because the input callback runs only once the text changes.
        MDButton positiveButton = materialDialog.getActionButton(DialogAction.POSITIVE);
        positiveButton.setEnabled(false);
        materialDialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        materialDialog.show();
    }

    /**
     * When hasSections is false, the entered name goes to appSections.get(0) through
     * updateSectionName with row 1 instead of creating a new section, so that branch needs at
     * least one section in the list.
     */
    private void showAddSectionDialog() {
        new DialogBuilder(this)
                .title(R.string.add_section)
                .input(res().getString(R.string.input_section_name), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if(mAppDetailData.hasSections()){
                            mPresenter.addSection(mAppDetailData.appId, input.toString());
                        } else{
                            mPresenter.updateSectionName(mAppDetailData.appId, mAppDetailData.appSections.get(0), input.toString(), 1);
                        }
                    }
                }).show();
    }

    @Override
    public void addSectionSuccess(String sectionId, String sectionName) {
        // A new section starts with an empty worksheet list, so deleteSectionSuccess and the
        // delete menu can iterate it without a null check; the whole list is then redrawn.
        AppSection appSection = new AppSection();
        appSection.appSectionId = sectionId;
        appSection.name = sectionName;
        appSection.mAppWorkSheets = new ArrayList<>();
        mAppDetailData.appSections.add(appSection);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The section and its adapter position go to the presenter together with the new name.
     */
    private void showEditSectionNameDialog(final AppSection parentAppSection, final int parentPosition) {
        new DialogBuilder(this)
                .title(R.string.section_name)
                .input(res().getString(R.string.input_section_name), parentAppSection.name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        mPresenter.updateSectionName(mAppDetailData.appId, parentAppSection, input.toString(), parentPosition);
                    }
                }).show();

    }

    /**
     * Paints the status bar and toolbar with color, then tints the toolbar's title, subtitle,
     * navigation icon and menu icons. Any exception, such as an unparsable string in
     * Color.parseColor, ends the method with only the updates made so far.
     */
    private void changeToolBarAndStatusBarColor(String color) {
        try {
            int newColor = Color.parseColor(color);
            StatusBarUtils.setColor(this, newColor);
            mToolbar.setBackgroundColor(newColor);

            HomeAppUtils.isCustomThemeColor(color);

            // Elements take the theme color only when color is neither dark (isThemeBlackColor or
            // "#1b2025") nor white or grey, and differs from mNewColor, meaning a nav color
            // distinct from the theme. A white or grey color gives black elements; every other
            // case gives the default toolbar color.
            boolean isThemeBlackAndWhiteColor = HomeAppUtils.isThemeBlackColor(color) || color.equalsIgnoreCase("#1b2025");
            boolean isWhiteColor = HomeAppUtils.isWhiteOrGrey(color);
            boolean isNeedChangeColor = !isThemeBlackAndWhiteColor && !isWhiteColor && !mNewColor.equalsIgnoreCase(color);

            int defaultElementColor = res().getColor(R.color.toolbar_default);
            int toolbarElementColor;
            if (isNeedChangeColor) {
                //当主题色不是白色，也不是黑色的情况，返回点或者图标的颜色为工作表主题色；
                toolbarElementColor = Color.parseColor(mNewColor);
            } else {
                if (isWhiteColor) {
                    //当主题色是白色或者浅灰色的时候，返回点或者图标的颜色为黑色；
                    toolbarElementColor = res().getColor(R.color.black);
                } else {
                    toolbarElementColor = res().getColor(R.color.toolbar_default);
                }
            }

            mToolbar.setBackgroundColor(newColor);
            mToolbar.getNavigationIcon().setColorFilter(toolbarElementColor, PorterDuff.Mode.SRC_IN);
            mToolbar.setTitleTextColor(toolbarElementColor);
            mToolbar.setSubtitleTextColor(toolbarElementColor);

            int finalToolbarElementColor = toolbarElementColor;
            // Menu icons are tinted in a posted runnable so the items inflated in
            // onCreateOptionsMenu can exist by then. mutate keeps the color filter off drawable
            // state shared with other users of the same resource.
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    Menu menu = mToolbar.getMenu();
                    for (int index = 0; index < menu.size(); ++index) {
                        Drawable drawable = menu.getItem(index).getIcon();
                        if (drawable == null)
                            continue;

                        drawable.mutate();
                        drawable.setColorFilter(finalToolbarElementColor, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Rebuilds the swatches from HomeAppUtils.colors, marking the one equal to the app's icon
     * color ignoring case; clearing first stops repeated calls from duplicating entries.
     */
    private void initColorList() {
        if (!mColorList.isEmpty()) {
            mColorList.clear();
        }
        for (String color: HomeAppUtils.colors) {
            AppColor appColor = new AppColor();
            appColor.color = color;
            if (mAppDetailData.getIconColor().toLowerCase().equals(color.toLowerCase())) {
                appColor.isSelected = true;
            } else {
                appColor.isSelected = false;
            }
            mColorList.add(appColor);
        }
    }

    @Override
    protected void initData() {
        // The presenter answers through renderIconList or renderNewIconList.
        mPresenter.getIconList(mAppDetailData.projectId);
    }

    @Override
    protected void initToolbar() {
        // mToolbar is pointed at the layout's toolbar before the base setup runs, and
        // changeToolBarAndStatusBarColor also works through it.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        // Falls back to the first preset when the app has no stored nav color.
        String defaultColor = HomeAppUtils.colors[0];
        String colorStr = !TextUtils.isEmpty(mAppDetailData.getNavColor()) ? mAppDetailData.getNavColor() : defaultColor;
        changeToolBarAndStatusBarColor(colorStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers for the @Subscribe handlers below; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_app_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Handles flat icon data: both lists are rebuilt into 24-icon pages, and the page and source
     * of the icon matching the app's iconUrl are recorded. Example: 50 icons make pages 0–23,
     * 24–47 and 48–49, and a match at index 30 sets page 30 / 24 = 1.
     */
    @Override
    public void renderIconList(ProjectAppIcon iconData) {
        if (!mSystemIconList.isEmpty()) {
            mSystemIconList = new ArrayList<>();
        }

        if (!mCustomIconList.isEmpty()) {
            mCustomIconList = new ArrayList<>();
        }
        mCurrentSystemPos = 0;
        if (iconData.systemIcon != null && iconData.systemIcon.size() > 0) {
            ArrayList<AppIcon> innerList = null;
            for (ProjectAppIcon.IconData data: iconData.systemIcon) {
                ArrayList<ProjectAppIcon.IconData> systemList = iconData.systemIcon;
                int pos = systemList.indexOf(data);
                String iconUrl = data.iconUrl;
                AppIcon appIcon = new AppIcon();
                if (mAppDetailData.iconUrl.equals(iconUrl)) {
                    appIcon.isSelected = true;
                    mCurrentSystemPos = pos / 24;
                    mSelectIconUrl = iconUrl;
                    mIsCustomSelected = false;
                } else {
                    appIcon.isSelected = false;
                }
                appIcon.iconUrl = iconUrl;
                int remainder = pos % 24;
                // A page opens at every multiple of 24 and is added at remainder 23 or at the last
                // icon, so a short final page is still kept.
                if (remainder == 0) {
                    innerList = new ArrayList<>();
                    innerList.add(appIcon);
                } else {
                    if (innerList == null) {
                        innerList = new ArrayList<>();
                    }
                    innerList.add(appIcon);
                }

                if (remainder == 23 || pos == systemList.size() - 1) {
                    mSystemIconList.add(innerList);
                }
            }
        }
        L.d(mSystemIconList.toString());
        mCurrentCustomPos = 0;
        if (iconData.customIcon != null && iconData.customIcon.size() > 0) {
            ArrayList<AppIcon> customInnerList = null;
            for (ProjectAppIcon.IconData data: iconData.customIcon) {
                ArrayList<ProjectAppIcon.IconData> customList = iconData.customIcon;
                int pos = customList.indexOf(data);
                String iconUrl = data.iconUrl;
                AppIcon appIcon = new AppIcon();
                if (mAppDetailData.iconUrl.equals(iconUrl)) {
                    appIcon.isSelected = true;
                    mCurrentCustomPos = pos / 24;
                    mSelectIconUrl = iconUrl;
                    mIsCustomSelected = true;
                } else {
                    appIcon.isSelected = false;
                }
                appIcon.iconUrl = iconUrl;
                int remainder = pos % 24;
                if (remainder == 0) {
                    customInnerList = new ArrayList<>();
                    customInnerList.add(appIcon);
                } else {
                    if (customInnerList == null) {
                        customInnerList = new ArrayList<>();
                    }
                    customInnerList.add(appIcon);
                }

                if (remainder == 23 || pos == customList.size() - 1) {
                    mCustomIconList.add(customInnerList);
                }
            }
        }
        L.d(mCustomIconList.toString());
        // If neither list matched, mIsCustomSelected keeps its earlier value. The empty flag tells
        // the adapter that there are no custom icons to show.
        if (mIsCustomSelected) {
            mAdapter.setIconList(mCustomIconList, mCurrentCustomPos, mIsCustomSelected, mCustomIconList == null || mCustomIconList.isEmpty(), mCurrentSystemKey, mSystemTypeList, mIsLineSystem);
        } else {
            mAdapter.setIconList(getCurrentSystemList(), mCurrentSystemPos, mIsCustomSelected, mCustomIconList == null || mCustomIconList.isEmpty(), mCurrentSystemKey, mSystemTypeList, mIsLineSystem);
        }
    }

    /**
     * Handles categorized icon data: each key gets its own page list in the plain or line map. The
     * key, style and custom flag of the matching icon are recorded so the adapter opens on it. If
     * the icon appears in both maps, the line pass runs later and wins.
     */
    @Override
    public void renderNewIconList(ProjectAppIcon iconData) {
        if (mSystemIconMapList != null) {
            mSystemIconMapList.clear();
        }

        if (mSystemIconLineMapList != null) {
            mSystemIconLineMapList.clear();
        }

        if (!mCustomIconList.isEmpty()) {
            mCustomIconList = new ArrayList<>();
        }
        if (iconData.newSystemIcon != null && iconData.newSystemIcon.size() > 0) {
            Iterator<Map.Entry<String, List<ProjectAppIcon.IconData>>> systemIcon = iconData.newSystemIcon.entrySet().iterator();
            ArrayList<AppIcon> innerList = null;
            while (systemIcon.hasNext()) {
                Map.Entry<String, List<ProjectAppIcon.IconData>> systemIconEntry = systemIcon.next();
                String key = systemIconEntry.getKey();
                List<ProjectAppIcon.IconData> systemList = systemIconEntry.getValue();
                // Each key gets a fresh page list. Every key starts at index 0, so the shared
                // innerList is replaced before any icon is added to it.
                ArrayList<ArrayList<AppIcon>> systemIconList = new ArrayList<>();
                if (systemList != null) {
                    for (ProjectAppIcon.IconData data: systemList) {
                        int pos = systemList.indexOf(data);
                        String iconUrl = data.iconUrl;
                        AppIcon appIcon = new AppIcon();
                        if (mAppDetailData.iconUrl.equals(iconUrl)) {
                            appIcon.isSelected = true;
                            mSelectIconUrl = iconUrl;
                            mIsCustomSelected = false;
                            mIsLineSystem = false;
                            mCurrentSystemKey = key;
                        } else {
                            appIcon.isSelected = false;
                        }
                        appIcon.iconUrl = iconUrl;
                        int remainder = pos % 24;
                        if (remainder == 0) {
                            innerList = new ArrayList<>();
                            innerList.add(appIcon);
                        } else {
                            if (innerList == null) {
                                innerList = new ArrayList<>();
                            }
                            innerList.add(appIcon);
                        }

                        if (remainder == 23 || pos == systemList.size() - 1) {
                            systemIconList.add(innerList);
                        }
                    }
                }
                // A key whose value list was null is still stored, with an empty page list.
                mSystemIconMapList.put(key, systemIconList);
            }
        }

        if (iconData.newLineSystemIcon != null && iconData.newLineSystemIcon.size() > 0) {
            Iterator<Map.Entry<String, List<ProjectAppIcon.IconData>>> lineSystemIcon = iconData.newLineSystemIcon.entrySet().iterator();
            ArrayList<AppIcon> lineInnerList = null;
            while (lineSystemIcon.hasNext()) {
                Map.Entry<String, List<ProjectAppIcon.IconData>> systemIconEntry = lineSystemIcon.next();
                String key = systemIconEntry.getKey();
                List<ProjectAppIcon.IconData> systemList = systemIconEntry.getValue();
                ArrayList<ArrayList<AppIcon>> systemIconList = new ArrayList<>();
                if (systemList != null) {
                    for (ProjectAppIcon.IconData data : systemList) {
                        int pos = systemList.indexOf(data);
                        String iconUrl = data.iconUrl;
                        AppIcon appIcon = new AppIcon();
                        if (mAppDetailData.iconUrl.equals(iconUrl)) {
                            appIcon.isSelected = true;
                            mSelectIconUrl = iconUrl;
                            mIsCustomSelected = false;
                            mIsLineSystem = true;
                            mCurrentSystemKey = key;
                        } else {
                            appIcon.isSelected = false;
                        }
                        appIcon.iconUrl = iconUrl;
                        int remainder = pos % 24;
                        if (remainder == 0) {
                            lineInnerList = new ArrayList<>();
                            lineInnerList.add(appIcon);
                        } else {
                            if (lineInnerList == null) {
                                lineInnerList = new ArrayList<>();
                            }
                            lineInnerList.add(appIcon);
                        }

                        if (remainder == 23 || pos == systemList.size() - 1) {
                            systemIconList.add(lineInnerList);
                        }
                    }
                }
                mSystemIconLineMapList.put(key, systemIconList);
            }
        }

        // Custom icons are paged exactly as in renderIconList.
        mCurrentCustomPos = 0;
        if (iconData.customIcon != null && iconData.customIcon.size() > 0) {
            ArrayList<AppIcon> customInnerList = null;
            for (ProjectAppIcon.IconData data: iconData.customIcon) {
                ArrayList<ProjectAppIcon.IconData> customList = iconData.customIcon;
                int pos = customList.indexOf(data);
                String iconUrl = data.iconUrl;
                AppIcon appIcon = new AppIcon();
                if (mAppDetailData.iconUrl.equals(iconUrl)) {
                    appIcon.isSelected = true;
                    mCurrentCustomPos = pos / 24;
                    mSelectIconUrl = iconUrl;
                    mIsCustomSelected = true;
                } else {
                    appIcon.isSelected = false;
                }
                appIcon.iconUrl = iconUrl;
                int remainder = pos % 24;
                if (remainder == 0) {
                    customInnerList = new ArrayList<>();
                    customInnerList.add(appIcon);
                } else {
                    if (customInnerList == null) {
                        customInnerList = new ArrayList<>();
                    }
                    customInnerList.add(appIcon);
                }

                if (remainder == 23 || pos == customList.size() - 1) {
                    mCustomIconList.add(customInnerList);
                }
            }
        }
        L.d(mCustomIconList.toString());
        if (mIsCustomSelected) {
            mAdapter.setIconList(mCustomIconList, mCurrentCustomPos, mIsCustomSelected, mCustomIconList == null || mCustomIconList.isEmpty(), mCurrentSystemKey, mSystemTypeList, mIsLineSystem);
        } else {
            mAdapter.setIconList(getCurrentSystemList(), mCurrentSystemPos, mIsCustomSelected, mCustomIconList == null || mCustomIconList.isEmpty(), mCurrentSystemKey, mSystemTypeList, mIsLineSystem);
        }
    }

    /**
     * When OemTypeEnumBiz.isPrivateAndVersionLowVersion holds, the flat list from renderIconList
     * is returned. Otherwise the current category comes from the line or plain map. HashMap.get
     * returns null for an absent key, so callers must allow null.
     */
    private ArrayList<ArrayList<AppIcon>> getCurrentSystemList() {
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "4.1.0")) {
            return mSystemIconList;
        }
        HashMap<String, ArrayList<ArrayList<AppIcon>>> map = mIsLineSystem ? mSystemIconLineMapList : mSystemIconMapList;
        try {
            return map.get(mCurrentSystemKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Colors are sent only when non-empty and different from the stored ones, and null
        // otherwise; name, icon, description and light color are always sent. Example: an
        // unchanged theme with a changed nav color sends null for color and the new value for nav.
        if (itemId == R.id.action_confirm) {
            boolean isChangeColor = !TextUtils.isEmpty(mNewColor) && !mNewColor.equals(mAppDetailData.getIconColor());
            boolean isChangeNavColor = !TextUtils.isEmpty(mNavColor) && !mNavColor.equals(mAppDetailData.getNavColor());
            mPresenter.updateAppInfo(mAppDetailData, mNewName, mNewIconUrl, isChangeColor ? mNewColor : null, mNewDesc, isChangeNavColor ? mNavColor : null, getNewLightColor());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty mLightColor means no theme color was picked, so the stored light color is reused.
     */
    private String getNewLightColor() {
        return TextUtils.isEmpty(mLightColor) ? mAppDetailData.lightColor : mLightColor;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventEditAppDescLocal(EventEditAppDescLocal event) {
        // The description is edited on another screen and delivered here; header row 0 is redrawn.
        mNewDesc = event.desc;
        mAppDetailData.description = mNewDesc;
        mAdapter.notifyItemChanged(0);
    }

    /**
     * Reverts every pending field to what mAppDetailData holds and redraws all rows.
     */
    @Override
    public void editInfoFailed() {
        mNewColor = mAppDetailData.getIconColor();
        mNavColor = mAppDetailData.getNavColor();
        mNewIconUrl = mAppDetailData.iconUrl;
        mAppDetailData.name = mSavedName;
        mNewName = mAppDetailData.name;
        mNewDesc = mAppDetailData.description;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanged(int position) {
        // Ignored until setView has created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventSectionSort(EventSectionSort event) {
        // Only a sort result for this app replaces the section list, followed by a full redraw.
        if (mAppDetailData.appId.equals(event.mAppDetailData.appId)) {
            mAppDetailData.appSections = event.mAppDetailData.appSections;
            mAdapter.notifyDataSetChanged();
        }
    }
}
