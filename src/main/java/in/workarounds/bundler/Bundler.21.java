package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivityBundler;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragmentBundler;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragmentBundler;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivity;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivity;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivityBundler;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivityBundler;
import com.lorbedor.presentation.ui.other.OnlyViewWebViewActivity;
import com.lorbedor.presentation.ui.other.OnlyViewWebViewActivityBundler;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialogBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5Fragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5FragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivityBundler;

import java.util.ArrayList;

/**
 * Static entry points that forward each screen to its generated Bundler. Activities read their
 * values from getIntent(), and fragments and dialogs read them from getArguments(). Each overload
 * pairs a builder, whose setter names must match the fields the Parser later writes, with inject,
 * saveState and restoreState for the same target type.
 */
public class Bundler {
    //<editor-fold desc="robust api">

    public static void inject(AppRoleMembersListActivity target) {
        final AppRoleMembersListActivityBundler.Parser parser = AppRoleMembersListActivityBundler.parse(target.getIntent());
        // When the parser reports null, into is skipped, so the activity's fields keep their
        // declared defaults. onCreate must therefore cope with every extra being absent, not just
        // with wrong values.
        if(!parser.isNull()) parser.into(target);
    }

    public static AppRoleMembersListActivityBundler.Builder appRoleMembersListActivity(AppDetailData appDetailData, ArrayList<AppRole> allRoleList,String appId,String projectId) {
        // The values are set in the same order as the parameters. allRoleList is handed over as
        // the given list reference.
        return AppRoleMembersListActivityBundler.build().mAppDetailData(appDetailData).mAllRoleList(allRoleList).mAppId(appId).mProjectId(projectId);
    }

    /**
     * This writes the target's fields into the given bundle and returns it. Call it from
     * onSaveInstanceState so that restoreState can bring them back after the activity is
     * recreated.
     */
    public static Bundle saveState(AppRoleMembersListActivity target, Bundle bundle) {
        return AppRoleMembersListActivityBundler.saveState(target, bundle);
    }

    /**
     * Call this only with a bundle that was filled by the matching saveState. Keys from another
     * screen's Bundler will not line up with these fields.
     */
    public static void restoreState(AppRoleMembersListActivity target, Bundle bundle) {
        AppRoleMembersListActivityBundler.restoreState(target, bundle);
    }
    public static void inject(SelectCalendarOnlyShowWorkActivity target) {
        final SelectCalendarOnlyShowWorkActivityBundler.Parser parser = SelectCalendarOnlyShowWorkActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static SelectCalendarOnlyShowWorkActivityBundler.Builder selectCalendarOnlyShowWorkActivity(String eventBusId, String workDataStr) {
        // Both values are Strings, so swapping eventBusId and workDataStr still compiles but
        // silently mixes the two fields.
        return SelectCalendarOnlyShowWorkActivityBundler.build().mEventBusId(eventBusId).mWorkDataStr(workDataStr);
    }

    public static Bundle saveState(SelectCalendarOnlyShowWorkActivity target, Bundle bundle) {
        return SelectCalendarOnlyShowWorkActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectCalendarOnlyShowWorkActivity target, Bundle bundle) {
        SelectCalendarOnlyShowWorkActivityBundler.restoreState(target, bundle);
    }
    public static void inject(APKIconFragment target) {
        // Fragments read getArguments(), so this only finds data if the fragment was given the
        // Bundle made by aPKIconFragment(...). A fragment created without it falls through the
        // isNull check and stays at its defaults.
        final APKIconFragmentBundler.Parser parser = APKIconFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static APKIconFragmentBundler.Builder aPKIconFragment(ApkInfo apkInfo) {
        return APKIconFragmentBundler.build().mApkInfo(apkInfo);
    }

    public static Bundle saveState(APKIconFragment target, Bundle bundle) {
        return APKIconFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(APKIconFragment target, Bundle bundle) {
        APKIconFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(SecuritySettingActivity target) {
        final SecuritySettingActivityBundler.Parser parser = SecuritySettingActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * There are no extras to set, so this returns an empty builder. inject is still called so that
     * any fields added to the Bundler later are filled the same way.
     */
    public static SecuritySettingActivityBundler.Builder securitySettingActivity() {
        return SecuritySettingActivityBundler.build();
    }

    public static Bundle saveState(SecuritySettingActivity target, Bundle bundle) {
        return SecuritySettingActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SecuritySettingActivity target, Bundle bundle) {
        SecuritySettingActivityBundler.restoreState(target, bundle);
    }
    public static void inject(WorkSheetRowLogH5Fragment target) {
        final WorkSheetRowLogH5FragmentBundler.Parser parser = WorkSheetRowLogH5FragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorkSheetRowLogH5FragmentBundler.Builder workSheetRowLogH5Fragment(String workSheetId,String rowId, boolean isWorkFlowSave) {
        // isWorkFlowSave is passed as a primitive boolean, so the builder always carries a value
        // for it, unlike the String arguments, which may be null.
        return WorkSheetRowLogH5FragmentBundler.build().mWorkSheetId(workSheetId).mRowId(rowId).isWorkFlowSave(isWorkFlowSave);
    }

    public static Bundle saveState(WorkSheetRowLogH5Fragment target, Bundle bundle) {
        return WorkSheetRowLogH5FragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetRowLogH5Fragment target, Bundle bundle) {
        WorkSheetRowLogH5FragmentBundler.restoreState(target, bundle);
    }
    public static void inject(WorksheetTitleFiledFragment target) {
        final WorksheetTitleFiledFragmentBundler.Parser parser = WorksheetTitleFiledFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorksheetTitleFiledFragmentBundler.Builder worksheetTitleFiledFragment(Class mClass,String id,WorksheetTemplateControl control) {
        // mClass and id are forwarded unchanged. The same three-argument shape is used for the
        // title, email and option field fragments, which keeps their launch code interchangeable.
        return WorksheetTitleFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(control);
    }

    public static Bundle saveState(WorksheetTitleFiledFragment target, Bundle bundle) {
        return WorksheetTitleFiledFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorksheetTitleFiledFragment target, Bundle bundle) {
        WorksheetTitleFiledFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(QRScanActivity target) {
        final QRScanActivityBundler.Parser parser = QRScanActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * This builder takes no arguments. The parser may then be null at inject time, which leaves
     * the activity at its defaults.
     */
    public static QRScanActivityBundler.Builder qRScanActivity() {
        return QRScanActivityBundler.build();
    }

    public static Bundle saveState(QRScanActivity target, Bundle bundle) {
        return QRScanActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(QRScanActivity target, Bundle bundle) {
        QRScanActivityBundler.restoreState(target, bundle);
    }
    public static void inject(SelectWorkSheetOptionFragment target) {
        final SelectWorkSheetOptionFragmentBundler.Parser parser = SelectWorkSheetOptionFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static SelectWorkSheetOptionFragmentBundler.Builder selectWorkSheetOptionFragment(WorksheetTemplateControl mControl,String mAppId,String mWorkSheetId,String mProjectId) {
        // Three of the four arguments are Strings in a fixed order: app, worksheet, then project.
        // A swap is not caught by the compiler.
        return SelectWorkSheetOptionFragmentBundler.build().mControl(mControl).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectWorkSheetOptionFragment target, Bundle bundle) {
        return SelectWorkSheetOptionFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectWorkSheetOptionFragment target, Bundle bundle) {
        SelectWorkSheetOptionFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(WorkSheetLogFragment target) {
        final WorkSheetLogFragmentBundler.Parser parser = WorkSheetLogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorkSheetLogFragmentBundler.Builder workSheetLogFragment(String workSheetId,String rowId) {
        // workSheetId comes before rowId. Both are Strings, so their order is only checked at
        // runtime, by the data shown.
        return WorkSheetLogFragmentBundler.build().mWorkSheetId(workSheetId).mRowId(rowId);
    }

    public static Bundle saveState(WorkSheetLogFragment target, Bundle bundle) {
        return WorkSheetLogFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetLogFragment target, Bundle bundle) {
        WorkSheetLogFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(OpinionBottomDialog target) {
        final OpinionBottomDialogBundler.Parser parser = OpinionBottomDialogBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * This returns an empty builder for the dialog. Its arguments Bundle carries no values from
     * this entry point.
     */
    public static OpinionBottomDialogBundler.Builder opinionBottomDialog() {
        return OpinionBottomDialogBundler.build();
    }

    public static Bundle saveState(OpinionBottomDialog target, Bundle bundle) {
        return OpinionBottomDialogBundler.saveState(target, bundle);
    }

    public static void restoreState(OpinionBottomDialog target, Bundle bundle) {
        OpinionBottomDialogBundler.restoreState(target, bundle);
    }
    public static void inject(SelectFilterAreaDialogFragment target) {
        final SelectFilterAreaDialogFragmentBundler.Parser parser = SelectFilterAreaDialogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static SelectFilterAreaDialogFragmentBundler.Builder selectFilterAreaDialogFragment(int mSelectType,String mRowId,Class mClass) {
        // mSelectType is a primitive int, so it is always written. mRowId and mClass may be null
        // and are passed through as given.
        return SelectFilterAreaDialogFragmentBundler.build().mSelectType(mSelectType).mRowId(mRowId).mClass(mClass);
    }

    public static Bundle saveState(SelectFilterAreaDialogFragment target, Bundle bundle) {
        return SelectFilterAreaDialogFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectFilterAreaDialogFragment target, Bundle bundle) {
        SelectFilterAreaDialogFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(ChatHistoryTimelineFragment target) {
        final ChatHistoryTimelineFragmentBundler.Parser parser = ChatHistoryTimelineFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static ChatHistoryTimelineFragmentBundler.Builder chatHistoryTimelineFragment(Session session,SessionMsgEntity sessionMsgEntity) {
        // The session and the message entity are stored as separate fields, and either may be
        // null.
        return ChatHistoryTimelineFragmentBundler.build().mSession(session).mSessionMsgEntity(sessionMsgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineFragment target, Bundle bundle) {
        return ChatHistoryTimelineFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(ChatHistoryTimelineFragment target, Bundle bundle) {
        ChatHistoryTimelineFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(OnlyViewWebViewActivity target) {
        final OnlyViewWebViewActivityBundler.Parser parser = OnlyViewWebViewActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static OnlyViewWebViewActivityBundler.Builder onlyViewWebViewActivity(String url) {
        // The url is stored as given, with no check for null or an empty value.
        return OnlyViewWebViewActivityBundler.build().mUrl(url);
    }

    public static Bundle saveState(OnlyViewWebViewActivity target, Bundle bundle) {
        return OnlyViewWebViewActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(OnlyViewWebViewActivity target, Bundle bundle) {
        OnlyViewWebViewActivityBundler.restoreState(target, bundle);
    }
    public static void inject(FileTransferDetailActivity target) {
        final FileTransferDetailActivityBundler.Parser parser = FileTransferDetailActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * There are no builder arguments. Any state for this activity comes through saveState and
     * restoreState.
     */
    public static FileTransferDetailActivityBundler.Builder fileTransferDetailActivity() {
        return FileTransferDetailActivityBundler.build();
    }

    public static Bundle saveState(FileTransferDetailActivity target, Bundle bundle) {
        return FileTransferDetailActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(FileTransferDetailActivity target, Bundle bundle) {
        FileTransferDetailActivityBundler.restoreState(target, bundle);
    }
    public static void inject(WorkSheetRecordHistroyListFragment target) {
        final WorkSheetRecordHistroyListFragmentBundler.Parser parser = WorkSheetRecordHistroyListFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorkSheetRecordHistroyListFragmentBundler.Builder workSheetRecordHistroyListFragment(Class mClass,String id) {
        // mClass and id are forwarded unchanged to the history list fragment.
        return WorkSheetRecordHistroyListFragmentBundler.build().mClass(mClass).mId(id);
    }

    public static Bundle saveState(WorkSheetRecordHistroyListFragment target, Bundle bundle) {
        return WorkSheetRecordHistroyListFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetRecordHistroyListFragment target, Bundle bundle) {
        WorkSheetRecordHistroyListFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(ChatActivity target) {
        final ChatActivityBundler.Parser parser = ChatActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static ChatActivityBundler.Builder chatActivity(Session session) {
        // Only the session is passed. Any other ChatActivity extras stay unset.
        return ChatActivityBundler.build().mSession(session);
    }

    public static Bundle saveState(ChatActivity target, Bundle bundle) {
        return ChatActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ChatActivity target, Bundle bundle) {
        ChatActivityBundler.restoreState(target, bundle);
    }

    /**
     * Only restoreState is exposed for this activity, with no inject or builder overload. Its
     * fields are filled solely from a Bundle saved earlier, not from the launching Intent.
     */
    public static void restoreState(EditCooperationCardActivity target, Bundle bundle) {
        EditCooperationCardActivityBundler.restoreState(target, bundle);
    }
    public static void inject(WorksheetEmailFiledFragment target) {
        final WorksheetEmailFiledFragmentBundler.Parser parser = WorksheetEmailFiledFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorksheetEmailFiledFragmentBundler.Builder worksheetEmailFiledFragment(Class mClass,String id,WorksheetTemplateControl control) {
        return WorksheetEmailFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(control);
    }

    public static Bundle saveState(WorksheetEmailFiledFragment target, Bundle bundle) {
        return WorksheetEmailFiledFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorksheetEmailFiledFragment target, Bundle bundle) {
        WorksheetEmailFiledFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(SystemSettingActivity target) {
        final SystemSettingActivityBundler.Parser parser = SystemSettingActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * This builder takes no arguments, so inject only has an effect if extras are added elsewhere
     * in the generated Bundler.
     */
    public static SystemSettingActivityBundler.Builder systemSettingActivity() {
        return SystemSettingActivityBundler.build();
    }

    public static Bundle saveState(SystemSettingActivity target, Bundle bundle) {
        return SystemSettingActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SystemSettingActivity target, Bundle bundle) {
        SystemSettingActivityBundler.restoreState(target, bundle);
    }
    public static void inject(OwnPushTestActivity target) {
        final OwnPushTestActivityBundler.Parser parser = OwnPushTestActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * This builder takes no arguments and returns a builder with nothing set.
     */
    public static OwnPushTestActivityBundler.Builder ownPushTestActivity() {
        return OwnPushTestActivityBundler.build();
    }

    public static Bundle saveState(OwnPushTestActivity target, Bundle bundle) {
        return OwnPushTestActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(OwnPushTestActivity target, Bundle bundle) {
        OwnPushTestActivityBundler.restoreState(target, bundle);
    }
    public static void inject(WorksheetOptionFildeFragment target) {
        final WorksheetOptionFildeFragmentBundler.Parser parser = WorksheetOptionFildeFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) parser.into(target);
    }

    public static WorksheetOptionFildeFragmentBundler.Builder worksheetOptionFildeFragment(Class mClass,String id,WorksheetTemplateControl control) {
        return WorksheetOptionFildeFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(control);
    }

    public static Bundle saveState(WorksheetOptionFildeFragment target, Bundle bundle) {
        return WorksheetOptionFildeFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorksheetOptionFildeFragment target, Bundle bundle) {
        WorksheetOptionFildeFragmentBundler.restoreState(target, bundle);
    }
    public static void inject(SelectWorkSheetViewSortValueActivity target) {
        final SelectWorkSheetViewSortValueActivityBundler.Parser parser = SelectWorkSheetViewSortValueActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    public static SelectWorkSheetViewSortValueActivityBundler.Builder selectWorkSheetViewSortValueActivity(WorkSheetFilterItem filterItem,WorksheetTemplateControl control,String source,Class cls) {
        // The parameter names do not match the setters. filterItem is stored as mSortItem, control
        // as mCurrentSortControl, source as mId and cls as mClass. Callers must pass them in this
        // order, because the two String and Class arguments cannot be told apart by type.
        return SelectWorkSheetViewSortValueActivityBundler.build().mSortItem(filterItem).mCurrentSortControl(control).mId(source).mClass(cls);
    }

    public static Bundle saveState(SelectWorkSheetViewSortValueActivity target, Bundle bundle) {
        return SelectWorkSheetViewSortValueActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectWorkSheetViewSortValueActivity target, Bundle bundle) {
        SelectWorkSheetViewSortValueActivityBundler.restoreState(target, bundle);
    }
    public static void inject(EditWorkSheetDescActivity target) {
        final EditWorkSheetDescActivityBundler.Parser parser = EditWorkSheetDescActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) parser.into(target);
    }

    /**
     * This target has inject and a builder but no saveState or restoreState overload here. Its
     * fields come only from the launching Intent each time it is created.
     */
    public static EditWorkSheetDescActivityBundler.Builder editWorkSheetDescActivity(String mOldDesc,int pageType) {
        // pageType is set without the m prefix the other setters use. The setter name must stay
        // aligned with the field name the generated Parser assigns.
        return EditWorkSheetDescActivityBundler.build().mOldDesc(mOldDesc).pageType(pageType);
    }
    //</editor-fold>

}
