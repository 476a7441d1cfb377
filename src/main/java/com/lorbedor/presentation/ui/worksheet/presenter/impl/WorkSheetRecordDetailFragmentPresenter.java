/*
 * Loads a worksheet's detail, its query rules and its app detail for a record-detail screen, and
 * submits new rows and sub rows to the server. getWorkSheetInfo drives the loading: it fetches the
 * worksheet detail, optionally starts the query-rule load in parallel, and chains into
 * loadAppDetail when the detail carries an app id. When isFirstGetDetail is set, the view's
 * initAddData is called once along whichever branch ends the chain. Both create methods serialize
 * the controls with Gson, post them, and read the raw response with fastjson to pick a view
 * reaction from success or error_code.
 *
 * Loads worksheet record rows for a record detail fragment and hands them to the view, trimming
 * each row's controls first. Each method builds an Rx stream from the worksheet or knowledge data
 * source. The stream is composed with the common scheduling helpers and a destroy binding, so
 * callbacks stop once the view is destroyed. In onNext it reacts by calling one view method. Three
 * loaders share the same permission pass: controls the user may not read are dropped or flagged,
 * and controls hidden by a view are flagged and have their field permission rewritten. Relation
 * rows are packed into JSON sourcevalue strings keyed by control id before they reach the view.
 *
 * Turns the edited controls of a worksheet record into the JSON body the server expects and
 * submits it, either as a single-row update or as one batch change applied to many rows. updateRow
 * walks every control of the record, normalises each value by its numeric control type into a
 * WorkSheetControlUploadBean, serialises the whole list once, and then picks the request by
 * whether rowIds is empty. The single-row response is parsed by hand to drive the view, post an
 * EventUpdateRow on MDEventBus and notify an optional listener, while error codes and one failure
 * message steer toasts and crash reports. The batch path posts EvetUpdatePiliangValue and closes
 * the view on completion. Some cases write the normalised value back into the control, so the
 * controls the view receives afterwards carry those changes.
 *
 * Acts as the presenter for a worksheet record detail view. It sends title edits, related-row
 * edits, deletes, restores and permanent removals through mWorkSheetViewData, parses each reply
 * and calls back into the view. It also computes formula and embed controls on the device by
 * rewriting the $id$ placeholders in a control's mDataSource with the current values of other
 * controls. The WorksheetTemplateControl objects passed in are shared with the view: this
 * presenter writes their value, divEmbledUrl and flag fields in place, then asks the view to
 * refresh them. Most remote calls are composed with bindToDestroyEvent, so their results are
 * dropped once the view is destroyed.
 *
 * Presenter for a worksheet record detail screen: it loads a workflow row, removes or hides the
 * controls that the row's permissions and view settings exclude, and fills in calculated control
 * values. Date formula controls are worked out in place by shifting a source date by signed unit
 * offsets. Numeric formulas are either evaluated locally through EvalExUtils or sent to the server
 * as an id:value map. Other methods fetch comment counts, subordinate contacts and company data
 * and hand each result to the view. Every request is tied to the view's destroy event, and the
 * local calculation pipeline is also held in mCompositeSubscription, which destroy clears and
 * unsubscribes.
 *
 * Presenter for a record-detail view. It fetches worksheet definitions, button lists, share ids
 * and row data through a WorksheetViewData source, and passes the results back to the view's
 * render and callback methods. Each request is an Rx chain wrapped with RxUtil.common or
 * commonWithDialog and with bindToDestroyEvent, so the subscription is tied to the view's
 * lifetime; results are acted on only in onNext. The sub-row ("sun row") methods also write into
 * the WorksheetTemplateControl they receive, setting sunRowQueries, relationSourceDetail and
 * mBatchControls, so later calls can reuse that state. The batch-select path stores data in
 * WeakDataHolder before it starts the row selection screen.
 *
 * Loads worksheet records, relation rows and control rules for a record detail screen, changes
 * relation and owner fields, and starts workflow processes, passing each result to the bound view.
 * Every request follows one pipeline: an Observable from mWorkSheetViewData or mWorkFlowViewData
 * is composed with an RxUtil transformer built from mView, then with bindToDestroyEvent so the
 * subscription ends with the presenter, and a Subscriber forwards usable results to a view
 * callback. Most onError handlers are empty, so a failed request reaches the view only through
 * whatever the RxUtil transformer does. Both view-data fields must be set before any request
 * method is called.
 *
 * Acts as the presenter for a worksheet record detail screen. It turns view requests into calls on
 * the worksheet, knowledge and company data sources, runs them as Rx observables tied to the
 * view's destroy event, and pushes results back through the view interface. Some methods compute
 * control values locally instead, such as date durations and dynamic summaries: they write the
 * result into the control and then call onControlValueUpdated. The view is read back during a call
 * for row data, worksheet detail, context and project id, so it must be attached while these
 * methods run. formulateStaticDateBetweenToday only prepares times and leaves the duration
 * arithmetic to formateTwoDateDurationValue.
 *
 * Presenter that loads a worksheet's query definitions and company watermark settings for a
 * record-detail view, and turns filter settings stored on a control into a JSON filter string.
 * getQueryBySheetId either reuses queries the view already holds or fetches them, adds system
 * controls to each query's first template, and caches fetched results under "WorkSheetQuerys" plus
 * the sheet id. getMultipleTopFilters parses filter items from the control's advance setting and
 * passes them to handleItemValues. handleItemValues fills each item's values, using
 * getControlByQueryTemplate to find the target control and getValueByControlId to read source
 * values from the view's current controls.
 *
 * Fetches the rows that a worksheet query selects for one form control, then writes them back into
 * that control and the view. getQueryRowsAndSetValue first prepares the query items and skips the
 * request when WorkSheetControlUtils reports that no query value is needed. Otherwise it works out
 * a page size and a merged sort list and asks mWorkSheetViewData for matching rows; for type 34 it
 * also fetches the source sheet's template, control rules and queries. The result is then handled
 * by query.controlType: type 29 fills relevance rows, type 34 rebuilds sub rows one source row at
 * a time on quickJSScheduler, and any other type renders a single mapped value. Control state such
 * as value, relevanceList, mSunRows, controlBeans and relationControls is changed in place and
 * shared with the view.
 *
 * Presenter logic for a worksheet record detail form that fills sub-row controls from configured
 * worksheet queries and resolves related-row data. fetchAndMergeExtraData starts queries through
 * getSunControlQueryByControl and getSunRowQueryRowsAndSetValue, whose doOnNext callbacks write
 * results straight into the shared WorksheetTemplateControl objects. Each finished query feeds
 * back into fetchAndMergeExtraData as the changed control, so dependent queries cascade until none
 * remain; the result is one WorkSheetRecordHistoryEntity snapshot built from the controls. The
 * flags valueByQueryMoved, sunRowDatasGetting and mRelevanceRowIdsLoaded carry state between these
 * calls. getSunRowIdsValueOBs and getSunRowIdsValue load full related rows by id, one
 * asynchronously and one blocking.
 *
 * Maps a query result onto a target control's value, and evaluates a worksheet rule's filter
 * conditions to record show/hide, edit/read and required outcomes on the affected controls.
 * handleQueryTextValue finds the source control in the query's first template, stores the raw text
 * on it, then writes a value to the target control in a format chosen by the control types. Rule
 * handling runs handleRuleMap, then isControlRuleFilterMatch, then isMatch. isMatch checks each
 * filter item against a control found by getControlByRuleAndId and hands the per-item results and
 * operators to WorkSheetControlUtils.getFormulateBoolean. No state is kept in the presenter
 * itself: every outcome is written into the control objects passed in. The view in mView gives
 * the context, the add-record flag, the current company and the sub-users.
 *
 * Decides whether spliced filter items in a sub-row form should be hidden, and reruns dependent
 * calculations when a sub-row control value changes. isAllHide walks the spliced filter list from
 * one position in one direction, asking isFilterItemNeedHide about each neighbour, and stops at
 * the list ends or at a spliceType 2 boundary. onSunRowValueUpdated recalculates in a fixed order:
 * data-source formulas, function defaults, type 38 controls, then the edit-time formula pass and
 * text stitching.
 *
 * Rebuilds the display text of stitched sub-table controls (type 32) after one of the controls
 * they reference changes. For each such item whose data source mentions the changed control, the
 * template is split on "$". Each piece becomes the current user's name, the current time, a
 * sibling control's formatted value, or literal text, and the pieces are joined into item.value.
 * Each rebuilt item is then fed back into the same method as the changed control, so stitched
 * fields that reference other stitched fields update in turn. Afterwards it goes to
 * formaluteControlValueWhenEdited. The sibling list is read and changed in place, including some
 * control.value fields.
 *
 * Computes a control's default value by running its formula expression in an embedded QuickJS
 * context. It also hands query result rows to the record detail view and maps one control's value
 * onto another control of a different kind. For a formula, getSunRowControlFuncDefault collects
 * the controls named in the expression and sends their values to the script function
 * executeMdFunction as Base64 JSON. It then writes the result into the control and normalizes it
 * by type in handleControlFuncValue. The script context, the loaded script text and the shared
 * WorksheetViewData are held in fields and reused across calls.
 *
 * Computes the default value a worksheet record control should take from its advanced-setting
 * sources, and writes that value into the control's value field. A source either copies a field
 * from the first record related through another control, or supplies a static default. A static
 * default is read according to the control's type: numbers are rounded, dates and date ranges are
 * built from the current calendar, and current-user placeholders are replaced with the signed-in
 * user's data. Results from several sources are collected into shared lists and a string builder,
 * and the control's type then picks which of them becomes the final value. The view supplies
 * control lookup, the project id and a context, and it receives callbacks for relation rows,
 * formula dates and sub-table rows.
 *
 * Presenter for the worksheet record detail screen that loads department and role data for member
 * controls, builds sub-table rows from related records the user selects, and pushes field-linkage
 * changes through a row's controls. Network calls go through mWorkSheetViewData and
 * mOrganzieViewData, wrapped with RxUtil.common and bindToDestroyEvent so results reach the view
 * and stop once it is destroyed. addSunRowBySelectParentRow evaluates the relation template, makes
 * one control list per selected record, fills copied fields from that record's source JSON through
 * handleAddRelevanceRowFiledAndSummry, then runs formaluteControlValueWhenEdited. That method
 * recursively recomputes every control whose default source names the control that changed. The
 * finished rows are appended to the parent control's controlBeans on the main thread and passed to
 * addQuerySunRows.
 *
 * Presenter for a worksheet record detail screen that computes control values, fetches sheet,
 * signature and draft data, and runs API queries for the view it is bound to. Control default
 * values come from a QuickJS runtime that loads a JavaScript bundle from assets once and then
 * evaluates formula expressions against the current values of referenced controls. Network calls
 * go through mWorkSheetViewData or mPassportViewData as Rx streams tied to the view's destroy
 * event, and results are handed back through mView render callbacks. initQuickJs must run before
 * any script evaluation; getControlFuncDefault calls it itself.
 *
 * Presenter for a worksheet record detail screen that checks the screen's controls before saving,
 * runs button-triggered workflow pushes, reloads rows and reports results back to the view. The
 * local checks (required sub-table fields, duplicate values across sub-rows) work by setting flags
 * such as mShowMustInputError and showUnique on the WorksheetTemplateControl objects themselves,
 * then asking the view to scroll or refresh. So the controls act as state shared between this
 * presenter and the adapter. Remote calls all go through mWorkSheetViewData and are composed with
 * an RxUtil transformer and bindToDestroyEvent, so their callbacks stop once the view's destroy
 * event fires. Callbacks report back only through mView methods.
 *
 * Runs a worksheet control's custom events on a record detail form. It takes the first event of
 * the requested type and walks that event's action groups in order, then runs the first group
 * whose outer filters pass or that has no filters. A filter is one of three kinds: field-value
 * rules checked against the view's controls, a saved query whose returned row count is tested, or
 * a function evaluated in a QuickJS context. Each kind yields a single Boolean observable.
 * Matching actions then mark controls as shown, hidden, editable or read-only per event id, or
 * pass the work to the value, refresh, process, message and audio handlers. Lookups of controls,
 * queries, company and users all go through mView. The event object carries the refresh flag and
 * the updated ids from the action handlers to the final permission refresh.
 *
 * Carries out the custom event actions configured on worksheet controls and checks attachment file
 * names against a naming rule before upload. Each action reads the current controls, including
 * rule-hidden ones, from the view and reports results back through view callbacks such as
 * onControlValueUpdated, findSummaryView and trueIntoAttachmentUploadActivity. The available
 * actions are: play audio through AudioPlaybackService, show a message whose field references are
 * filled in by the formula evaluator, run a query through startExecuteQuery, refresh summary or
 * relation counts, and assign values computed by a function or by referenced fields. For
 * attachments, checkValidateRegx either goes straight to the upload screen or opens a rename
 * dialog that re-checks the name as the user types.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;
import android.view.View;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dalteza.assist.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.AddWorkSheetRowResultSuccess;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.quickjs.JSContext;
import com.quickjs.QuickJS;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.EvalExUtils;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.AccountsDepartmentData;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.AccountsDepartmentInnerData;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.NewUploadControlOptionValue;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.CheckControlUnique;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.model.net.worksheet.ControlDefaultFunc;
import com.lorbedor.data.model.net.worksheet.ControlDefaultFuncValue;
import com.lorbedor.data.model.net.worksheet.ControlEvent;
import com.lorbedor.data.model.net.worksheet.ControlEventToast;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.DefaultFuncFormulateModel;
import com.lorbedor.data.model.net.worksheet.DefaultFuncSheetControl;
import com.lorbedor.data.model.net.worksheet.DivEmbedReportData;
import com.lorbedor.data.model.net.worksheet.ExcuteApiQueryRequest;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.GetProjectRolesByAccountRequestBody;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAdvancedSettingReqBody;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlQueryConfig;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQueryConfig;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowBatchHandleData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.ControlEventFilterOut;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.customview.CustomToastManager;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.service.AudioPlaybackService;
import com.lorbedor.presentation.ui.worksheet.util.AssetsUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.other.NumberToCN;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.quickjs.JSArray;
import in.workarounds.bundler.Bundler;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Presenter bound to an IWorkSheetRecordDetailFragmentView; every Rx chain is tied to the view's
 * destroy event, so callbacks stop once the view is gone.
 * Presenter bound to an IWorkSheetRecordDetailFragmentView; mView and bindToDestroyEvent are
 * inherited from BasePresenter, so the subscriptions started here are tied to the view's
 * destruction.
 * Results go back through the view in mView; only the private helpers return values to their
 * callers.
 * Generic over the view type, so a subclass can work with a richer view interface; every method
 * reads mView and its context, so the view must be attached before any call.
 * Generic over the view type so subclasses can bind a richer view while mView keeps the
 * IWorkSheetRecordDetailFragmentView callbacks used here.
 * Generic over the view type so subclasses can require a richer view interface; every callback
 * reaches the view through mView without a null check, so calls are only valid while a view is
 * attached.
 * Presenter for the record detail fragment. mView is the inherited view of type T, and the
 * callbacks below report back through it, either to render results or to call
 * checkQueryNeedUpdateRow or checkQueryNeedNextSubmit.
 * 工作表的数据-详情
 * Holds no fields of its own, so each call works only on the controls, rows and rules its caller
 * supplies and changes them in place.
 * Presenter for the record-detail fragment view; the method shown works only on the control
 * objects passed to it, plus getCurUser and getString from the base presenter.
 * Presenter for the record detail fragment. Its view in mView gives control lookup, the context,
 * the project id and callbacks from the view.
 * 详情
 * Generic over the view interface so subclasses can use a richer view; every method reads screen
 * state (add/edit mode, permissions, controls) from mView at call time.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {


    /**
     * Milliseconds in one day: 24 * 3600 * 1000 = 86,400,000, which still fits in an int.
     */
    public static final int DAY = 24 * 3600 * 1000;


    private static final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    /**
     * Holds only the subscription made by calculateFromLocal. That pipeline clears it on
     * completion or error, and destroy clears it and then unsubscribes it.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * QuickJS runtime, released together with mJsContext in closeQuickJs.
     */
    private QuickJS mQuickJs;

    /**
     * QuickJS context used to call executeMdFunction; initQuickJs runs before every formula
     * evaluation.
     * Script context closed alongside mQuickJs; closeQuickJs takes a non-null mQuickJs as the sign
     * that both exist.
     * Context created with mQuickJs that holds the loaded bundle; executeMdFunction is called on
     * it, so it is only usable after initQuickJs.
     * QuickJS context that createEventFunctionObs calls executeMdFunction on, right after calling
     * initQuickJs() in that method.
     */
    private JSContext mJsContext;

    /**
     * A single-thread executor wrapped as a scheduler. It is created together with the presenter
     * and shared by every call, so sub row work from separate calls also queues on this one
     * thread.
     */
    private Scheduler quickJSScheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    /**
     * Text of the mdfunction.bundle.js asset, read on the first formula run and kept so later runs
     * skip the asset read.
     * Cached bundle text, so the asset is read only when it is still empty.
     */
    private String fileContent;

    /**
     * mWorkSheetViewData provides worksheet details, query rules and row creation; mApkViewData
     * provides app details. Both are set once in the constructor.
     * Worksheet data source behind every row request here, including the relation-row conversion
     * used by getRelevanceRowByIdCheck.
     * Source of the two update requests used below; both return observables that are composed with
     * a dialog transformer from RxUtil and the destroy binding.
   * Source of every remote call made here; each method dereferences it without a null check.
     * Single source for all network and entity calls below; every public method dereferences it
     * without a null check, so it must be set before use.
     * Source of every worksheet request in this class; it is dereferenced without a null check.
     * Data source for relation rows, control rules, worksheet detail, summary refresh and OCR
     * requests.
     * Source of worksheet query definitions; it is dereferenced without a null check, so it must
     * be set before getQueryBySheetId runs.
     * Source of every request made here (row filter, sheet detail, control rules, queries) and of
     * getJsonString, which reads a field from a row's JSON. It has to be non-null before
     * getQueryRowsAndSetValue runs.
     * Source of both the filtered-row query and the fetch by row ids; it must be non-null before
     * either network path runs.
     * Shared view data used for date validation and for turning history entities into list
     * entities; both uses dereference it without a null check.
     * Source of the department lookups in getCurrentUserDepartment, both the single-user call and
     * the batch call.
     * Backs every worksheet request here: detail info, advanced settings, API queries and record
     * history.
     * Source of every network call here; any method that reaches a remote call dereferences it, so
     * it must be set before those methods run.
     * Data source for saved-query filters; getEventQueryRowsMatch fetches filtered rows through
     * it.
     */
    private WorksheetViewData mWorkSheetViewData;

    /**
     * Knowledge data source, used only by getNodeDetail.
     * Used only by checkSelectFileOver to read the project's attachment usage.
     */
    private KnowledgeViewData mKnowledgeViewData;

    private DiscussionViewData mDiscussionViewData;

    private APKViewData mApkViewData;

    /**
     * Used only by getCompayAndShowAttachmentDialog to load the company list.
     * Supplies the locally stored company and the user watermark text; both watermark methods
     * dereference it without a null check.
     */
    private CompanyViewData mCompanyViewData;

    /**
     * Used only by startProcess to submit the workflow request.
     */
    private WorkflowViewData mWorkFlowViewData;

    /**
     * Source of the signature image fetch and upload used by getSignLast and uploadSign.
     */
    PassportViewData mPassportViewData;

    private ContactViewData mContactViewData;

    /**
   * Supplies the login token that goes into the H5 report URL built by
   * calculateDetailDivEmbedValue.
     */
    private final GlobalEntity mGlobaEntity;

    /**
     * Only used to look up project roles for a set of account ids in getCurrentUserRoles.
     */
    private final OrganzieViewData mOrganzieViewData;

    /**
     * Used in actionPlayAudio only, to turn a non-numeric audio file key into a playable preview
     * URL.
     */
    private final DispatchViewData mQiniuViewData;

    /**
     * Only stores the injected data sources and starts no requests; loading begins with
     * getWorkSheetInfo.
     */
    public WorkSheetRecordDetailFragmentPresenter(WorksheetViewData workSheetViewData,
                                                  KnowledgeViewData knowledgeViewData,
                                                  DiscussionViewData discussionViewData,
                                                  APKViewData apkViewData,
                                                  CompanyViewData companyViewData,
                                                  WorkflowViewData workFlowViewData,
                                                  PassportViewData passportViewData,
                                                  ContactViewData contactViewData,
                                                  GlobalEntity globaEntity,
                                                  OrganzieViewData organzieViewData,
                                                  DispatchViewData qiniuViewData) {
        mWorkSheetViewData = workSheetViewData;
        mKnowledgeViewData = knowledgeViewData;
        mDiscussionViewData = discussionViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
        mWorkFlowViewData = workFlowViewData;
        mPassportViewData = passportViewData;
        mContactViewData = contactViewData;
        mGlobaEntity = globaEntity;
        mOrganzieViewData = organzieViewData;
        mQiniuViewData = qiniuViewData;
    }


    @Override
    public void getWorkSheetInfo(String worksheetId, String viewId, boolean getRowById,
                                 RowDetailData rowDetailData, boolean isFirstGetDetail, WorkSheetDetail existDetail) {
        // The query-rule load runs on its own subscription, alongside the detail request below,
        // and is not sequenced with it.
        if (getRowById) {
            getQueryRulesRowDetail(worksheetId);
        }
        // A detail the caller already holds is replayed with Observable.just, so no request is
        // made; otherwise the view id is normalised to "" when empty or null before the request.
        Observable<WorkSheetDetail> detailObservable = existDetail != null ? Observable.just(existDetail) : mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, TextUtils.isEmpty(viewId) ? "" : viewId, true, LanguageUtil.getLocalWebLang(), mView.context());
        detailObservable
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                        // The error is recognised only by comparing its exact message text; on a
                        // match while loading by row id the view is sent to error screen 4.
                        if (getRowById && "Attempt to read from field 'java.lang.String com.lorbedor.data.model.local.Contact.contactId' on a null object reference".equals(e.getMessage())) {
                            mView.intoErrorActivity(4);
                        }
                        // Even after a failed detail load, the add-data setup still runs on the
                        // first load, so the form is initialised.
                        if (isFirstGetDetail) {
                            mView.initAddData();
                        }
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // When loading by row id, any result code other than 1 routes to the error
                        // screen with that code and skips rendering and initAddData.
                        if (getRowById && workSheetDetail.mResultCode != 1) {
                            mView.intoErrorActivity(workSheetDetail.mResultCode);
                            return;
                        } else {
                            // With an app id, initAddData is deferred to loadAppDetail's terminal
                            // callback; without one it runs here. Either way it runs once per
                            // first load.
                            if (!TextUtils.isEmpty(workSheetDetail.appId)) {
                                loadAppDetail(workSheetDetail.appId, isFirstGetDetail);
                            } else {
                                if (isFirstGetDetail) {
                                    mView.initAddData();
                                }
                            }
                            // loadAppDetail is asynchronous, so this render normally happens
                            // before the app detail arrives.
                            mView.renderWorkSheetDetail(workSheetDetail, getRowById);
                            // A row detail passed in by the caller is rendered straight after the
                            // worksheet detail, with no row request.
                            if (rowDetailData != null) {
                                mView.renderDetail(rowDetailData, true);
                            }
                        }

                    }
                });

    }

    /**
     * Gets the worksheet's query rules from the view's cache when it has them, or from the server
     * otherwise, then hands them to the view.
     */
    private void getQueryRulesRowDetail(final String workSheetId) {
        Observable<ArrayList<WorkSheetQuery>> queryObser;
        final boolean finalIsNet;
        // finalIsNet records the source so that only server results are written back to the shared
        // holder.
        if (mView.hasControlRulesCatch()) {
            queryObser = Observable.just(mView.getWorkSheetQuerys());
            finalIsNet = false;
        } else {
            // The extra flag comes from a private-deployment version check against "5.6.0".
            queryObser = mWorkSheetViewData.getQueryByWorkSheetId(workSheetId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.6.0"));
            finalIsNet = true;
        }
        // Unlike the other loads, this one uses the delayed common transformer, and its errors are
        // dropped silently.
        queryObser.compose(RxUtil.commonDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetQuery>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<WorkSheetQuery> workSheetQueries) {

                        // System controls are appended to the first template of each query that
                        // has one. A failure is only printed, and the list is still rendered.
                        if (workSheetQueries != null) {
                            try {
                                for (WorkSheetQuery query : workSheetQueries) {
                                    if (query.templates != null && query.templates.size() > 0 && query.templates.get(0).mControls != null) {
                                        WorkSheetControlUtils.addSystemControls(query.templates.get(0).mControls);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Cached under "WorkSheetQuerys" plus the worksheet id, which gives each
                        // worksheet its own entry.
                        if (finalIsNet) {
                            WeakDataHolder.getInstance().saveData("WorkSheetQuerys" + workSheetId, workSheetQueries);
                        }
                        // The view receives the list even when it is null.
                        mView.renderWorkSheetQuery(workSheetQueries);

                    }
                });
    }


    /**
     * Fetches the app detail for the worksheet's app and lets the view react. Nothing happens for
     * an empty app id, so initAddData is then never reached from here.
     */
    private void loadAppDetail(String appId, final boolean isFirstGetDetail) {
        if (!TextUtils.isEmpty(appId)) {
            Observable<AppDetailData> detailObservable;
            // An app detail the view already holds is replayed, which skips the network call; the
            // check calls getAppDetailData twice.
            if (mView.getAppDetailData() != null) {
                detailObservable = Observable.just(mView.getAppDetailData());
            } else {
                detailObservable = mApkViewData.getAppDetail(appId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang());
            }
            // Errors are not shown by the common transformer; onError handles the one case it
            // cares about.
            detailObservable.compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.commonNoShowError(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {
                        @Override
                        public void onCompleted() {
                            // RxJava delivers exactly one of onCompleted or onError, so
                            // initAddData runs once whether the app load succeeds or fails.
                            if (isFirstGetDetail) {
                                mView.initAddData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only an APIException with code 300006 shows the join-app view; any
                            // other error just continues to initAddData.
                            if (e instanceof APIException && ((APIException) e).errorCode == 300006) {
                                mView.showJoinAppView();
                            }
                            // Failure still falls through to the add-data setup so the first load
                            // is not left uninitialised.
                            if (isFirstGetDetail) {
                                mView.initAddData();
                            }
                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);

                        }
                    });
        }
    }

    /**
     * Builds the sub-row payload locally and hands it to the view without any request. The beans
     * are built with isNewRecord true and no unique retry.
     */
    @Override
    public void handleCreateSunRelevanceData(ArrayList<WorksheetTemplateControl> mControls, boolean moveNext, boolean createNext, View view, boolean isFromTemp) {
        final ArrayList<WorkSheetControlUploadBean> jsonBeans = handleCreateJsons(mControls, true, false);
        // The same beans are passed along both as objects and as their Gson JSON string.
        String createSunRowControls = new Gson().toJson(jsonBeans);
        mView.createSunRowLocalSuccess(jsonBeans, createSunRowControls, moveNext, createNext, view, isFromTemp);

    }

    /**
     * @param isUniqueReCreate 是否为唯一校验失败后的重新新建
     */
    @Override
    public ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> mControls, boolean isNewRecord, boolean isUniqueReCreate) {
        // Delegates to WorkSheetControlUtils with the third argument fixed to false; isNewRecord
        // and isUniqueReCreate are passed through unchanged.
        return WorkSheetControlUtils.handleCreateJsons(mControls, isNewRecord, false, isUniqueReCreate);
    }


    /**
     * Submits a new sub row to the server with save type 1 and no temp row id, then maps the
     * response to the view. The three config arguments are forwarded as given.
     */
    @Override
    public void createWorkSheetSunRow(String workSheetId, ArrayList<WorksheetTemplateControl> mControls, String projectId, String appId, String viewId, WorkSheetRowBtn btn, String rowId, String workSheetIdConfig, String rowIdConfig, String controlId, boolean createNext, boolean isAutoSubmit, String selectWorkFlowId) {
        // Beans are built as a new record; unlike createWorkSheetRow, system controls are not
        // removed first.
        final ArrayList<WorkSheetControlUploadBean> jsonBeans = handleCreateJsons(mControls, true, false);
        String createSunRowControls = new Gson().toJson(jsonBeans);
        // Button id, button worksheet id and rowId are sent only when a button is given; with a
        // null btn all three are null even if rowId is set. Push ids are derived from the view's
        // event-bus id.
        mWorkSheetViewData.addWorksheetSunRow(workSheetId, createSunRowControls, projectId, util().socketManager().getSocketId(),
                appId, viewId, btn != null ? btn.btnId : null, btn != null ? btn.worksheetId : null, btn != null ? rowId : null, workSheetIdConfig, rowIdConfig, controlId,
                WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()), 1, "", selectWorkFlowId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport or API error is reported to the crash reporter before
                        // the one code-specific reaction.
                        CrashReport.postCatchedException(e);
                        if (e instanceof APIException && ((APIException) e).errorCode == 430001) {
                            mView.addRowNumError();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result;
                        try {
                            // The body can be read only once, so the string is kept and parsed
                            // twice: fastjson for the status fields, Gson for the success model.
                            result = responseBody.string();
                            JSONObject resJson = JSONObject.parseObject(result);
                            // fastjson's getIntValue below yields 0 when error_code is absent, so
                            // a missing code falls into the final branch that shows error_msg.
                            boolean success = resJson.getBoolean("success");
                            Object data = resJson.get("data");
                            int code = resJson.getIntValue("error_code");
                            if (success) {
                                // A success without a parsed entity produces no view call at all.
                                AddWorkSheetRowResultSuccess addWorkSheetRowResultSuccess = new Gson().fromJson(result, AddWorkSheetRowResultSuccess.class);
                                if (addWorkSheetRowResultSuccess != null && addWorkSheetRowResultSuccess.mEntity != null) {
                                    mView.renderCreateSuccess(addWorkSheetRowResultSuccess.mEntity, isAutoSubmit, createNext, null, false);
                                }
                            } else {
                                // Codes 100005 and 430020 both carry a JSON array of ids in data;
                                // the view is told with the flag false. Code 430019 uses the same
                                // path but with the flag true.
                                if (code == 100005 || code == 430020) {
                                    if (data != null) {
                                        if (data instanceof List) {
                                            try {
                                                // The array is re-serialised and parsed as strings.
                                                // Non-list data, or a parse failure, shows nothing.
                                                List<String> uniqueValueList = JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                mView.updateUniqueValueToast((ArrayList) uniqueValueList, false);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                } else if (code == 430019) {
                                    if (data != null) {
                                        if (data instanceof List) {
                                            try {
                                                List<String> uniqueValueList = JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                mView.updateUniqueValueToast((ArrayList) uniqueValueList, true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (code == 9998) {
                                    // Code 9998 opens a PriceDialog of type 5 instead of a
                                    // message.
                                    new PriceDialog(mView.context(), 5).show();
                                } else if (code == 430001) {
                                    mView.addRowNumError();
                                } else {
                                    // Any other failure code shows the server's error_msg text.
                                    mView.showMsg(resJson.getString("error_msg"));
                                }
                            }


                        } catch (IOException e1) {
                            // A body that cannot be read is only printed; the view gets no
                            // callback and any dialog is left to the common transformer.
                            e1.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Submits a new row, or saves one as a draft, linked to an optional master record, and maps
     * the response to the view. On a unique-check failure on a reverse-relation field it resubmits
     * once with isUniqueReCreate set.
     */
    @Override
    public void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> mControls, String projectId, String appId, String viewId, WorkSheetRowBtn btn, String rowId, boolean createNext, AddRowMasterRecord masterRecord, View createClickView, boolean isFromDraft, String selectWorkFlow, boolean isUniqueReCreate) {
        // System controls are removed before serialization so the upload beans come from the
        // remaining controls; a retry runs this again on the same list.
        WorkSheetControlUtils.removeSystemControls(mControls);
        final ArrayList<WorkSheetControlUploadBean> jsonBeans = handleCreateJsons(mControls, false, isUniqueReCreate);
        String createOrUpdateControls = new Gson().toJson(jsonBeans);
        // The save type depends on which view started the save. For example, a click on
        // tv_save_draft gives 21, while a null view or any other button gives 1.
        int saveType = (createClickView != null && createClickView.getId() == R.id.tv_save_draft) ? 21 : 1;
        // A draft resumed from storage sends its own row id as the temp row id. For example,
        // isFromDraft true with rowId "r1" sends "r1"; otherwise "" is sent.
        String tempRowId = isFromDraft ? rowId : "";
        // With no master record, its worksheet id, row id and control id are each sent as ""
        // rather than null.
        mWorkSheetViewData.addWorksheetSunRow(workSheetId, createOrUpdateControls, projectId, util().socketManager().getSocketId(), appId, viewId, btn != null ? btn.btnId : null,
                btn != null ? btn.worksheetId : null, btn != null ? rowId : null, masterRecord != null ? masterRecord.worksheetId : "", masterRecord != null ? masterRecord.rowId : "", masterRecord != null ? masterRecord.controlId : "",
                WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()), saveType, tempRowId, selectWorkFlow).compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        // Transport-level APIExceptions with codes 430001 and 430018 get the same
                        // view reactions as those codes in a failed response body.
                        if (e instanceof APIException) {
                            APIException apiException = (APIException) e;
                            if (apiException.errorCode == 430001) {
                                mView.addRowNumError();
                            } else if (apiException.errorCode == 430018) {
                                mView.showDraftsCountOver();
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result;
                        try {
                            // As in the sub-row path, the body string is kept so fastjson and Gson
                            // can both parse it.
                            result = responseBody.string();
                            JSONObject resJson = JSONObject.parseObject(result);
                            boolean success = resJson.getBoolean("success");
                            Object data = resJson.get("data");
                            int code = resJson.getIntValue("error_code");
                            String errType = resJson.getString("error_msg");
                            if (success) {
                                AddWorkSheetRowResultSuccess addWorkSheetRowResultSuccess = new Gson().fromJson(result, AddWorkSheetRowResultSuccess.class);
                                if (addWorkSheetRowResultSuccess != null && addWorkSheetRowResultSuccess.mEntity != null) {
                                    // Arguments are the entity, createNext, false, the clicked
                                    // view and the draft flag, so the view can tell a draft save
                                    // from a normal create.
                                    mView.renderCreateSuccess(addWorkSheetRowResultSuccess.mEntity, createNext, false, createClickView, isFromDraft);
                                }
                            } else {
                                if (code == 100005 || code == 430020) {
                                    if (data != null) {
                                        if (data instanceof List) {
                                            try {
                                                List<String> uniqueValueList = JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                // The retry is tried only on the first attempt; the
                                                // recursive call passes true, so at most one retry
                                                // happens per submission.
                                                if (!isUniqueReCreate) {
                                                    if (uniqueValueList != null) {
                                                        for (String controlId : uniqueValueList) {
                                                            WorksheetTemplateControl control = mView.getControlById(controlId);
                                                            //反向关联字段唯一校验失败时，重新创建一次
                                                            if (control != null && control.isReverseRelevanceFiled) {
                                                                // The first reported id whose control is a
                                                                // reverse-relation field triggers a full
                                                                // resubmission with the same arguments, and the
                                                                // toast is skipped. Ids the view cannot resolve are
                                                                // passed over.
                                                                createWorkSheetRow(workSheetId, mControls, projectId, appId, viewId, btn, rowId, createNext, masterRecord, createClickView, isFromDraft, selectWorkFlow, true);
                                                                return;
                                                            }
                                                        }
                                                    }

                                                }
                                                // Reached when no reverse-relation field was found,
                                                // or when this already was the retry, so the user
                                                // then sees the failing unique values.
                                                mView.updateUniqueValueToast((ArrayList) uniqueValueList, false);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                }
                                else if (code == 430019) {
                                    if (data != null) {
                                        if (data instanceof List) {
                                            try {
                                                List<String> uniqueValueList = JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                // Code 430019 reuses the unique-value toast with the
                                                // flag true.
                                                mView.updateUniqueValueToast((ArrayList) uniqueValueList, true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (code == 9998) {
                                    new PriceDialog(mView.context(), 5).show();
                                } else if (code == 430001) {
                                    mView.addRowNumError();
                                } else if (code == 430018) {
                                    mView.showDraftsCountOver();
                                } else {
                                    // Unlisted codes show the server message first; one specific
                                    // message also triggers a crash report below.
                                    mView.showMsg(resJson.getString("error_msg"));
                                    // Matched by exact message text, not by code; the report must
                                    // not break the error flow, so its failures are only printed.
                                    if (!TextUtils.isEmpty(errType) && errType.equals("附件上传失败")) {
                                        try {
                                            CrashReport.getUserSceneTagId(mView.context());
                                            // The user scene tag is set to 221150 before the
                                            // report is posted.
                                            CrashReport.setUserSceneTag(mView.context(), 221150);
                                            // The serialized controls are appended to the message
                                            // and also set as data, so the report carries the
                                            // payload that failed.
                                            APIException body = new APIException(errType + ":" + createOrUpdateControls);
                                            body.errorCode = code;
                                            body.errorMsg = errType;
                                            body.data = createOrUpdateControls;
                                            CrashReport.postCatchedException(body);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }


                        } catch (IOException e1) {
                            // An unreadable body is only printed; no view method is called, so the
                            // user gets no result message from this path.
                            e1.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Loads the main row, filters its controls by read permission and by view-hidden ids, and
     * renders it. If the view already holds a RowDetailData, that object is emitted instead and
     * goes through the same filtering. worksheetDetail decides whether the template must be
     * fetched along with the row.
     */
    @Override
    public void getRowById(final String workSheetId, final String rowId, int source, final String appId, final String viewId,
                           final boolean isFromWorkFlow, WorkSheetView workSheetView, final boolean clearViewId, final boolean isSubRow,
                           WorkSheetDetail worksheetDetail) {
        // Private deployments below the given version take the older getRowByIdCheck path, and all
        // others use newGetRowDetail; both send an empty string in place of viewId when
        // clearViewId is set.
        boolean isGetUserSummaryText = OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.7.0");
        Observable<RowDetailData> o;
        if (isGetUserSummaryText) {
            o = mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, clearViewId ? "" : viewId, true);
        } else {
            // The template is requested only when none is held locally: a null detail, null
            // template, null control list or empty control list each make needGetTemplate true, so
            // a template with zero controls still triggers a fetch.
            boolean needGetTemplate = worksheetDetail == null || worksheetDetail.template == null || worksheetDetail.template.getControls() == null
                    || worksheetDetail.template.getControls().isEmpty();
            // Controls already known are passed along; with no template a fresh empty list is
            // sent, so this argument is never null.
            o = mWorkSheetViewData.newGetRowDetail(workSheetId, rowId, source, appId, clearViewId ? "" : viewId, false, needGetTemplate,
                    worksheetDetail != null && worksheetDetail.template != null ? worksheetDetail.template.mControls : new ArrayList<>(), getString(com.lorbedor.R.string.title),
                    LanguageUtil.getLocalWebLang());
        }
        // Row data already held by the view is reused instead of loading it again
        (mView.getRowDetailData() != null
                ? Observable.just(mView.getRowDetailData()) : o)
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    // Hiding the refresh indicator and clearing the last-modified controls list
                    // happen only on completion, not on error.
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                        mView.clearLastModifyControlsList();
                    }

                    // On failure only the loading dialog is closed; hideRefresh is not called on
                    // this path.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        mView.hideLoadingDialog();
                        // Any result code other than 1 sends the user to the error screen. The
                        // exception is a row opened from a workflow, which is rendered whatever
                        // the code.
                        if (!isFromWorkFlow && rowDetailData.resultCode != 1) {
                            mView.intoErrorActivity(rowDetailData.resultCode);
                            return;
                        }
                        // Read-permission pass: for each permission with notRead set, every
                        // control whose id matches, or whose mDataSource contains that id, is
                        // taken out.
                        if (rowDetailData.controlPermissions != null
                                && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission per : rowDetailData.controlPermissions) {
                                if (per.notRead) {
                                    // 相关，关联都去掉
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    // The explicit iterator lets controls be removed during the
                                    // walk; removing through the list inside a for-each loop would
                                    // throw ConcurrentModificationException.
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                        // The contains test is a substring match on the
                                        // mDataSource string, so a control that refers to the
                                        // unreadable control through its data source goes with it.
                                        if (worksheetTemplateControl.mControlId.equals(per.controlId)
                                                || worksheetTemplateControl.mDataSource.contains(per.controlId)) {
                                            // Controls with mAttribute 1 stay in the list and are
                                            // only marked needRemove; all other matches are
                                            // removed outright.
                                            if (worksheetTemplateControl.mAttribute != 1) {
                                                iterator.remove();
                                            } else {
                                                worksheetTemplateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // View-hidden pass, using the view passed in by the caller. It runs after
                        // the permission pass, so only controls that survived removal are touched.
                        if (workSheetView != null && workSheetView.mHideControlIds != null
                                && !workSheetView.mHideControlIds.isEmpty()) {
                            for (String hideControlId : workSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                                    // A hidden control with mAttribute 1 is flagged needRemove
                                    // rather than deleted, the same treatment the permission pass
                                    // gives it.
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)
                                            && worksheetTemplateControl.mAttribute == 1) {
                                        worksheetTemplateControl.needRemove = true;
                                    }
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)) {
                                        // The first character of fieldPermission is forced to '0'
                                        // and the rest is kept: '111' becomes '011' and '1'
                                        // becomes '0'. A null or empty value is set to '011'.
                                        if (TextUtils.isEmpty(worksheetTemplateControl.fieldPermission)) {
                                            worksheetTemplateControl.fieldPermission = "011";
                                        } else {
                                            worksheetTemplateControl.fieldPermission = worksheetTemplateControl.fieldPermission.substring(1, worksheetTemplateControl.fieldPermission.length());
                                            worksheetTemplateControl.fieldPermission = "0" + worksheetTemplateControl.fieldPermission;
                                        }
                                        // Marks the control as hidden by the view, a flag only
                                        // this loader sets; getSunRowById applies the same rewrite
                                        // without it.
                                        worksheetTemplateControl.isViewHideControl = true;
                                    }
                                }
                            }
                        }
                        mView.renderDetail(rowDetailData, true);
                    }
                });
    }

    /**
     * Reloads a row for a button edit and hands it to refreshBtnEditRow. Control rules for the
     * worksheet are requested in onCompleted, so they always follow the refresh, and an error
     * skips them. When isGetUserSummaryText is set, an empty string replaces viewId.
     */
    @Override
    public void getBtnEditRowById(String workSheetId, String rowId, int source, String appId, String viewId, boolean isCurrentRow, WorkSheetView workSheetView,
                                  boolean isGetUserSummaryText) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, isGetUserSummaryText ? "" : viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                        getControlRules(workSheetId, true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        mView.refreshBtnEditRow(rowDetailData);
                    }
                });
    }

    /**
     * Fetches the row behind a relation-editing button, always passing an empty string for the
     * view, then starts the edit flow with the relation control taken from that row.
     * isCurrentAddRelevance chooses between the current-row handler, which also receives the row
     * data, and the plain handler.
     */
    @Override
    public void getBtnRelevanceEditCurrentRowDetail(String workSheetId, String rowId, int source, String appId, String viewId, boolean
            isCurrentRow, WorkSheetView workSheetView, WorkSheetRowBtn btn, boolean isCurrentAddRelevance) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, "", LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch still starts the edit flow, with null for the control and
                        // the row data, so the button action is not dropped.
                        if (isCurrentAddRelevance) {
                            mView.startHnaldeCurrentRelevanceBtnEdit(btn, null, null);
                        } else {
                            mView.startHnaldeRelevanceBtnEdit(btn, null);
                        }
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // A null row ends the call silently and no edit handler runs.
                        if (rowDetailData == null) return;
                        if (isCurrentAddRelevance) {
                            // The control is looked up by btn.addRelationControl here and by
                            // btn.relationControl in the other branch.
                            WorksheetTemplateControl relevanceControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.addRelationControl);
                            mView.startHnaldeCurrentRelevanceBtnEdit(btn, relevanceControl, rowDetailData);
                        } else {
                            WorksheetTemplateControl relevanceControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.relationControl);
                            mView.startHnaldeRelevanceBtnEdit(btn, relevanceControl);
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Loads a sub-row with an empty string in place of viewId and renders it through
     * renderSunRowDetail. Unlike getRowById there is no result-code check and no reuse of held row
     * data. The two filtering passes match, except that isViewHideControl is never set.
     */
    @Override
    public void getSunRowById(String workSheetId, String rowId, int source, String appId, String viewId, boolean isCurrentRow, WorkSheetView workSheetView) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, "", LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {

                        // Same read-permission pass as in getRowById: notRead controls matched by
                        // id or by mDataSource substring are removed, or only flagged when
                        // mAttribute is 1.
                        if (rowDetailData.controlPermissions != null
                                && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission per : rowDetailData.controlPermissions) {
                                if (per.notRead) {
                                    // 相关，关联都去掉
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                        if (worksheetTemplateControl.mControlId.equals(per.controlId)
                                                || worksheetTemplateControl.mDataSource.contains(per.controlId)) {
                                            if (worksheetTemplateControl.mAttribute != 1) {
                                                iterator.remove();
                                            } else {
                                                worksheetTemplateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Hidden ids come from the caller's view. Matching controls get needRemove
                        // when mAttribute is 1, and always have the first fieldPermission
                        // character set to '0'.
                        if (workSheetView != null && workSheetView.mHideControlIds != null
                                && !workSheetView.mHideControlIds.isEmpty()) {
                            for (String hideControlId : workSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)
                                            && worksheetTemplateControl.mAttribute == 1) {
                                        worksheetTemplateControl.needRemove = true;
                                    }
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)) {
                                        if (TextUtils.isEmpty(worksheetTemplateControl.fieldPermission)) {
                                            worksheetTemplateControl.fieldPermission = "011";
                                        } else {
                                            worksheetTemplateControl.fieldPermission = worksheetTemplateControl.fieldPermission.substring(1, worksheetTemplateControl.fieldPermission.length());
                                            worksheetTemplateControl.fieldPermission = "0" + worksheetTemplateControl.fieldPermission;
                                        }

                                    }
                                }
                            }
                        }
                        mView.renderSunRowDetail(rowDetailData);
                    }
                });
    }

    /**
     * Checks that a row still belongs to the given view and closes the detail screen when it does
     * not; completion and errors are ignored.
     */
    @Override
    public void checkRowIsViewData(String worksheetId, String rowId, String appId, int source, String viewId) {
        // Without a view id there is nothing to check against, so no request is made.
        if (TextUtils.isEmpty(viewId)) {
            return;
        }
        mWorkSheetViewData.getRowByIdCheck(worksheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, viewId, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // EventDeleteRow is posted before finishView, so subscribers on the bus
                        // can drop the row from their lists while this screen closes.
                        if (!rowDetailData.isViewData) {
                            MDEventBus.getBus().post(new EventDeleteRow(rowId));
                            L.d("不在试图下需要过滤");
                            mView.finishView();
                        }
                    }
                });
    }

    /**
     * Fetches a row picked for a relation field and rejects it when a view is given and the row
     * falls outside it. Otherwise it trims the row's controls and adds the row to the view as a
     * new relation row. Only onNext is overridden on the SimpleSubscriber.
     */
    @Override
    public void getRelevanceRowByIdCheck(String worksheetId, String rowId, int source, String appId, String viewId) {
        mWorkSheetViewData.getRowByIdCheck(worksheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, viewId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // The membership test applies only when viewId is non-empty. A rejected
                        // row shows a message, then checkAutoScanRelevance is called and nothing
                        // is added.
                        if (!TextUtils.isEmpty(viewId) && !rowDetailData.isViewData) {
                            mView.showMsg(com.lorbedor.R.string.relevance_row_not_in_view);
                            mView.checkAutoScanRelevance();
                            return;
                        }
                        if (rowDetailData.controlPermissions != null
                                && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission per : rowDetailData.controlPermissions) {
                                if (per.notRead) {
                                    // 相关，关联都去掉
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                        if (worksheetTemplateControl.mControlId.equals(per.controlId)
                                                || worksheetTemplateControl.mDataSource.contains(per.controlId)) {
                                            if (worksheetTemplateControl.mAttribute != 1) {
                                                iterator.remove();
                                            } else {
                                                worksheetTemplateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Hidden ids here come from the view carried in the response, not from a
                        // parameter. Only needRemove is set, for mAttribute 1 controls, and
                        // fieldPermission is left unchanged.
                        if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null
                                && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                            for (String hideControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)
                                            && worksheetTemplateControl.mAttribute == 1) {
                                        worksheetTemplateControl.needRemove = true;
                                    }
                                }
                            }
                        }
                        // Conversion goes through the data source's
                        // changeToWorkSheetRelevanceRowData, not the method of the same name
                        // below. isNewAdd is set true on the result before it is handed over with
                        // the trimmed controls.
                        WorkSheetRelevanceRowData workSheetRelevanceRowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                        workSheetRelevanceRowData.isNewAdd = true;
                        mView.addRelevanceRowData(workSheetRelevanceRowData, rowDetailData.receiveControls);
                    }
                });
    }

    /**
     * Packs a row into a WorkSheetRelevanceRowData whose sid is the row id and whose sourcevalue
     * is JSON object text. createAccount and ownerAccount must be non-null because their contactId
     * is read directly. caid and ownerid hold only those ids, whereas getStageRelevanceRowById
     * stores the whole accounts as JSON.
     */
    @Override
    public WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData newRowDetailData) {
        WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
        relevanceRowData.sid = newRowDetailData.rowId;

        JSONObject valueInfo = new JSONObject();
        valueInfo.put("rowid", newRowDetailData.rowId);
        valueInfo.put("wsid", newRowDetailData.worksheetId);
        valueInfo.put("caid", newRowDetailData.createAccount.contactId);
        valueInfo.put("ownerid", newRowDetailData.ownerAccount.contactId);
        valueInfo.put("ctime", newRowDetailData.createTime);
        valueInfo.put("utime", newRowDetailData.updateTime);
        valueInfo.put("isviewdata", newRowDetailData.isViewData);
        // Control values are written after the fixed keys, so a control whose id equals one of
        // them, such as rowid, would replace that entry. A null or empty control list leaves only
        // the fixed keys.
        if (newRowDetailData.receiveControls != null && !newRowDetailData.receiveControls.isEmpty()) {
            for (WorksheetTemplateControl control : newRowDetailData.receiveControls) {
                valueInfo.put(control.mControlId, control.value);
            }
        }
        relevanceRowData.sourcevalue = valueInfo.toString();
        return relevanceRowData;
    }

    /**
     * Loads the row a stage control points at: mDataSource holds the worksheet id and mDefault the
     * row id, with source fixed at 1. The view gets a Gson JSON array with one relation row.
     * initAddRecordData is called instead when the result code is not 1 or building the data
     * throws.
     */
    @Override
    public void getStageRelevanceRowById(WorksheetTemplateControl controlInfo) {
        String worksheetId = controlInfo.mDataSource;
        String rowId = controlInfo.mDefault;
        String appId = controlInfo.appId;
        String viewId = controlInfo.viewId;
        final Gson gson = new Gson();
        mWorkSheetViewData.getRowById(worksheetId, rowId, 1, getString(com.lorbedor.R.string.title), appId, viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // A result code other than 1 skips building entirely and resets through
                        // initAddRecordData.
                        if (rowDetailData.resultCode != 1) {
                            mView.initAddRecordData();
                            return;
                        }
                        // Any exception while building the JSON takes the same initAddRecordData
                        // path as a bad result code, after printing the stack trace.
                        try {
                            List<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                            WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
                            relevanceRowData.sid = rowId;
                            relevanceRowData.name = controlInfo.titleName;
                            JSONObject valueInfo = new JSONObject();
                            valueInfo.put("wsid", worksheetId);
                            valueInfo.put("rowid", rowId);
                            valueInfo.put("status", rowDetailData.status);
                            valueInfo.put("ctime", rowDetailData.createTime);
                            valueInfo.put("utime", rowDetailData.updateTime);
                            valueInfo.put("sharerange", rowDetailData.shareRange);
                            if (rowDetailData.createAccount != null) {
                                // Accounts are serialized whole with Gson and stored as strings,
                                // so caid and ownerid nest a JSON document inside sourcevalue; a
                                // null account leaves the key out.
                                valueInfo.put("caid", gson.toJson(rowDetailData.createAccount));
                            }
                            if (rowDetailData.ownerAccount != null) {
                                valueInfo.put("ownerid", gson.toJson(rowDetailData.ownerAccount));
                            }
                            if (rowDetailData.receiveControls != null) {
                                for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                                    valueInfo.put(control.mControlId, control.value);
                                }
                            }
                            relevanceRowData.sourcevalue = valueInfo.toJSONString();
                            relevanceRowDatas.add(relevanceRowData);
                            // The list is serialized with Gson, so the view gets a one-element
                            // JSON array whose sourcevalue field is itself an escaped JSON string.
                            String result = gson.toJson(relevanceRowDatas);
                            mView.renderStageRelevanceRowDetail(result, rowDetailData.receiveControls);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.initAddRecordData();
                        }
                    }
                });
    }

    /**
     * Fetches a knowledge node and previews it only when can_preview is true; otherwise it shows
     * the no-preview-authority message.
     */
    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node o) {
                        if (!o.can_preview) {
                            mView.showMsg(com.lorbedor.R.string.no_preview_authority);
                            return;
                        }
                        mView.previewNode(o);
                    }
                });
    }

    /**
     * needUpdateControls holds the edited controls and allControls the full record; every control
     * in allControls is considered, with an edited control taking the place of the original when
     * one exists. A worksheetRowBtn marks a button-triggered submission and adds its button id,
     * its worksheet id and an instance id to the request. A non-empty rowIds switches to the batch
     * request, which sends neither rowId, viewFilter, isDraft, instanceId nor socketId, and never
     * calls the listener.
     */
    @Override
    public void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> needUpdateControls,
                          ArrayList<WorksheetTemplateControl> allControls, String viewId, String viewSort,
                          String viewFilter, String isDraft, WorkflowDetailActivity.OnWorkSheetRowSubmitListener onWorkSheetRowSubmitListener,
                          WorkSheetRowBtn worksheetRowBtn, String instanceId, ArrayList<String> rowIds,
                          String socketId) {
        // 将所有控件重新转换为json
        ArrayList<WorkSheetControlUploadBean> jsonList = new ArrayList<>();
        // Mirrors allControls in order with edited controls substituted; unlike jsonList it also
        // keeps relation-search and type 103 controls, because the add happens before those cases
        // skip the rest of the loop body. It is handed to the view on success.
        ArrayList<WorksheetTemplateControl> needUpdateControlsNewCtrls = new ArrayList<>();
        // One Gson instance serves every parse and serialisation in the loop.
        Gson gson = new Gson();
        for (WorksheetTemplateControl control : allControls) {
            // indexOf relies on WorksheetTemplateControl.equals; when it reports a match, the
            // edited control is fetched by mControlId so the edited value, not the original, is
            // uploaded.
            int index = needUpdateControls.indexOf(control);
            if (index > -1) {
                control = WorkSheetControlUtils.getControlById(needUpdateControls, control.mControlId);
            }
            needUpdateControlsNewCtrls.add(control);
            // Every uploaded entry carries id, name and type; value is filled per type below and
            // stays null when a case neither assigns it nor falls back to the raw value.
            WorkSheetControlUploadBean updateControlData = new WorkSheetControlUploadBean();
            updateControlData.controlid = control.mControlId;
            updateControlData.controlname = control.mControlName;
            updateControlData.type = control.mType;

            if (control.isRelationSearch()) {
                // relation search controls are not submitted
                continue;
            } else {
                // A case that hits a parse error keeps whatever value it had assigned before the
                // failure, so the raw value or null is uploaded for that control.
                switch (control.mType) {
                    // Spaces are stripped first, then "+86" is prefixed whenever no "+" appears
                    // anywhere; for example "123 456" becomes "+86123456", while "+1 555" only
                    // loses its space. An empty or null value is uploaded as it is.
                    case 3: {
                        updateControlData.value = control.value;
                        if (!TextUtils.isEmpty(control.value) && control.value.contains(" ")) {
                            updateControlData.value = control.value.replace(" ", "");
                        }
                        if (!TextUtils.isEmpty(updateControlData.value) && !updateControlData.value.contains("+")) {
                            updateControlData.value = "+86" + updateControlData.value;
                        }
                    }
                    break;

                    // Only the upload value is lowercased; the control keeps its original text,
                    // and a null or empty value uploads an empty string.
                    case 5: {
                        if (!TextUtils.isEmpty(control.value)) {
                            updateControlData.value = control.value.toLowerCase();
                        } else {
                            updateControlData.value = "";
                        }
                    }
                    break;

                    // Unlike the lowercase case, the uppercased text is written back into
                    // control.value, so the control returned to the view after success also holds
                    // the uppercase form.
                    case 7: {
                        if (!TextUtils.isEmpty(control.value)) {
                            control.value = control.value.toUpperCase();
                        }
                        if (!TextUtils.isEmpty(control.value)) {
                            updateControlData.value = control.value;
                        } else {
                            updateControlData.value = "";
                        }
                    }
                    break;

                    case 103:
                        // submitted with type 2 and left out of the upload list
                        updateControlData.type = 2;
                        continue;

                    // The value is a JSON array of selected option keys. Options created on the
                    // device (isNew) are replaced by a serialised object of their colour and text,
                    // stored as a string inside the array, while existing options keep their key.
                    // If parsing fails or the array is empty, the raw value is uploaded unchanged.
                    case 10: {
                        updateControlData.value = control.value;
                        if (!TextUtils.isEmpty(control.value)) {
                            try {
                                ArrayList<String> newValue2 = gson.fromJson(control.value, new TypeToken<List<String>>() {
                                }.getType());
                                if (newValue2 != null && newValue2.size() > 0) {
                                    ArrayList<String> newUploadControlOptionValueJsons = new ArrayList<>();
                                    for (String selectedKey : newValue2) {
                                        for (TaskProjectOption option : control.mOptions) {
                                            // Matching uses contains, so one selected key adds an
                                            // entry for every option whose key is a substring of
                                            // it, and a key matching no option is left out of the
                                            // upload.
                                            if (selectedKey.contains(option.key)) {
                                                if (option.isNew) {
                                                    NewUploadControlOptionValue newUploadControlOptionValue = new NewUploadControlOptionValue(option.getColor(), option.value);
                                                    newUploadControlOptionValueJsons.add(gson.toJson(newUploadControlOptionValue));
                                                } else {
                                                    newUploadControlOptionValueJsons.add(selectedKey);
                                                }
                                            }
                                        }
                                    }
                                    // The result is a JSON array of strings in which existing keys
                                    // sit next to serialised new-option objects.
                                    updateControlData.value = gson.toJson(newUploadControlOptionValueJsons);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

                    // These controls upload only an id: the cached cityId when present, otherwise
                    // the id parsed from the stored ProvinceCity JSON.
                    case 19:
                    case 23:
                    case 24:
                        if (!TextUtils.isEmpty(control.cityId)) {
                            updateControlData.value = control.cityId;
                        } else {
                            try {
                                // If the parse returns null or throws, value stays null for this
                                // control.
                                ProvinceCity provinceCity = gson.fromJson(control.value, ProvinceCity.class);
                                if (provinceCity != null) {
                                    updateControlData.value = provinceCity.id;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    // dates
                    case 15:
                    // The value is reformatted only when the control's upload format is the full
                    // date-time pattern; for any other format the upload carries the text as it
                    // was read before any trimming.
                    case 16:
                        if (TextUtils.isEmpty(control.value)) {
                            updateControlData.value = "";
                        } else {
                            String format = WorkSheetDateTimeFormatUtils.getInstance().getUploadApiSdfFormatByControl(control);

                            updateControlData.value = control.value;
                            try {
                                if ("yyyy-MM-dd HH:mm:ss".equals(format)) {
                                    // Pads the text up to the nineteen-character pattern length
                                    // before parsing: a ten-character date gets " 00:00:00" and a
                                    // sixteen-character value without seconds gets ":00", so both
                                    // reach length 19.
                                    if (control.value.length() == 10) {
                                        control.value = control.value + " " + "00:00:00";
                                    }
                                    if (control.value.length() == 16) {
                                        control.value = control.value + ":00";
                                    }

                                    // Anything longer than nineteen characters is cut so the parse
                                    // with the nineteen-character pattern sees exactly the
                                    // expected length.
                                    if (control.value.length() > 19) {
                                        control.value = control.value.substring(0, 19);
                                    }

                                    // The padded text is parsed and formatted again through
                                    // DateUtil.getChinaDateStr; if that throws, the unpadded raw
                                    // value assigned earlier is uploaded instead. The padding and
                                    // trimming stay in control.value either way.
                                    updateControlData.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, format), format);
                                } else if ("yyyy-MM-dd".equals(format)) {
                                    if (control.value.length() > 10) {
                                        control.value = control.value.substring(0, 10);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        break;

                    // date ranges
                    case 17:
                    // The value is a JSON array of two date-time strings; each non-empty end is
                    // parsed with the full date-time pattern and formatted through
                    // DateUtil.getChinaDateStr, and an empty end stays an empty string, so a range
                    // with only an end uploads an empty first entry.
                    case 18: {
                        if (TextUtils.isEmpty(control.value)) {
                            updateControlData.value = "";
                        } else {
                            ArrayList<String> dates = gson.fromJson(control.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (dates == null || dates.size() == 0) {
                                updateControlData.value = "";
                            } else {
                                // The pair is written by hand as a JSON array of two quoted
                                // strings rather than through Gson, so the upload always has
                                // exactly two entries.
                                StringBuilder dateString = new StringBuilder("[");
                                String date1Str = "";
                                String date2Str = "";
                                if (!TextUtils.isEmpty(dates.get(0))) {
                                    date1Str = DateUtil.getChinaDateStr(DateUtil.getDate(dates.get(0), "yyyy-MM-dd HH:mm:ss"));
                                }

                                if (dates.size() > 1 && !TextUtils.isEmpty(dates.get(1))) {
                                    date2Str = DateUtil.getChinaDateStr(DateUtil.getDate(dates.get(1), "yyyy-MM-dd HH:mm:ss"));
                                }
                                updateControlData.value = dateString.append("\"").append(date1Str).append("\",\"").append(date2Str).append("\"]").toString();
                            }
                        }
                    }
                    break;

                    // attachments
                    case 14: {
                        // Attachment values arrive in more than one shape, so this list is filled
                        // by whichever parse succeeds and then split into ordinary files and
                        // isKnowledge entries.
                        ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
                        // A value containing the file_size field is read as a list of
                        // TaskpreviewImagesModel and converted with RnModelUtil.rn2Java; the raw
                        // cast to ArrayList assumes that conversion yields AttachmentUploadInfo
                        // items.
                        if (!TextUtils.isEmpty(control.value) && control.value.contains("file_size")) {// 类型有混乱
                            Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
                            }.getType();
                            ArrayList<TaskpreviewImagesModel> images = gson.fromJson(control.value, type);
                            attachmentUploadInfos = (ArrayList) RnModelUtil.rn2Java(images);
                        } else {
                            try {
                                // Otherwise the value is first read as a plain
                                // AttachmentUploadInfo array; if Gson rejects it, it is read as a
                                // WorkSheetUploadJson object and converted by
                                // WorkSheetControlUtils.converseUploadJsonToInfos. If both fail
                                // the list stays empty, and a null parse result is caught by the
                                // null check below; either way the control uploads an empty
                                // string.
                                ArrayList<AttachmentUploadInfo> infos = gson.fromJson(control.value,
                                        new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                                        }.getType());
                                attachmentUploadInfos = infos;
                            } catch (Exception e) {
                                try {
                                    WorkSheetUploadJson attachmentJson = gson.fromJson(control.value,
                                            WorkSheetUploadJson.class);
                                    if (attachmentJson != null) {
                                        ArrayList<AttachmentUploadInfo> infos = WorkSheetControlUtils
                                                .converseUploadJsonToInfos(attachmentJson);
                                        attachmentUploadInfos = infos;
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        WorkSheetUploadJson attachmentJsonWorksheet = new WorkSheetUploadJson();
                        ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                        ArrayList<WorkSheetKnowledage> knowledageAtts = new ArrayList<>();
                        if (attachmentUploadInfos != null) {
                            for (AttachmentUploadInfo attachment : attachmentUploadInfos) {
                                // Each attachment records its position in the list, which is
                                // copied into the uploaded entry as index.
                                int attachmentIndex = attachmentUploadInfos.indexOf(attachment);
                                attachment.index = attachmentIndex;
                                // Only knowledge entries added in this edit go into knowledgeAtts,
                                // with their nodeId as both fileID and refId; every other entry,
                                // including knowledge entries not newly added, is uploaded as an
                                // ordinary attachment.
                                if (attachment.isKnowledge && attachment.isNewAddNode) {
                                    WorkSheetKnowledage uploadFile = new WorkSheetKnowledage();
                                    uploadFile.isUpload = true;
                                    uploadFile.fileID = attachment.nodeId;
                                    uploadFile.refId = attachment.nodeId;
                                    uploadFile.originalFileName = FileUtil.getFileNameWithoutExtension(attachment.originalFileName);
                                    if (!TextUtils.isEmpty(attachment.ext)) {
                                        // Extensions are normalised to start with a dot: "png"
                                        // becomes ".png" and ".png" stays as is.
                                        uploadFile.fileExt = attachment.ext.startsWith(".") ? attachment.ext : "." + attachment.ext;
                                    }
                                    uploadFile.fileSize = attachment.size;
                                    uploadFile.allowDown = attachment.allowDown;
                                    uploadFile.viewUrl = attachment.viewUrl;
                                    uploadFile.isEdit = attachment.isEdit;
                                    uploadFile.index = attachment.index;
                                    knowledageAtts.add(uploadFile);

                                } else {
                                    WorkSheetAttachments uploadFile = new WorkSheetAttachments();
                                    uploadFile.fileID = attachment.fileID;
                                    uploadFile.fileSize = attachment.size;
                                    uploadFile.serverName = attachment.server;
                                    uploadFile.filePath = attachment.filePath;
                                    uploadFile.fileName = attachment.filename;
                                    uploadFile.index = attachment.index;
                                    if (!TextUtils.isEmpty(attachment.ext)) {
                                        uploadFile.fileExt = attachment.ext.startsWith(".") ? attachment.ext : "." + attachment.ext;
                                    }
                                    // The storage key is split into a folder path and a bare file
                                    // name. For key "a/b/c.png" the last segment is "c.png" at
                                    // offset 4, so filePath becomes "a/b/", prefixed with "/" only
                                    // when the server name is non-null and has no "/"; with
                                    // extension ".png" the file name becomes "c" and the key
                                    // "a/b/c".
                                    if (!TextUtils.isEmpty(attachment.key)) {
                                        String[] filePaths = attachment.key.split("/");
                                        if (filePaths != null && filePaths.length > 0) {
                                            String fileName = filePaths[filePaths.length - 1];
                                            // An offset of 0 means the key has no folder part, and
                                            // filePath keeps the value copied from the attachment.
                                            int fileNameIndex = attachment.key.indexOf(fileName);
                                            if (fileNameIndex != 0) {
                                                uploadFile.filePath = (attachment.server == null || attachment.server.contains("/") ? "" : "/") + attachment.key.substring(0, fileNameIndex);
                                            }

                                            // When the attachment had no extension of its own, the
                                            // extension is taken from the original file name,
                                            // separator included, before it is stripped from the
                                            // stored name.
                                            if (TextUtils.isEmpty(uploadFile.fileExt) && !TextUtils.isEmpty(attachment.originalFileName)) {
                                                uploadFile.fileExt = FileUtil.getFileExtensionWithSeparator(attachment.originalFileName);
                                            }
                                            if (!TextUtils.isEmpty(uploadFile.fileExt)) {
                                                if (fileName.contains(uploadFile.fileExt)) {
                                                    fileName = fileName.replace(uploadFile.fileExt, "");
                                                }
                                                uploadFile.fileName = fileName;
                                            }
                                        }
                                        // The key is uploaded without its extension, matching the
                                        // bare fileName set above.
                                        uploadFile.key = !TextUtils.isEmpty(uploadFile.fileExt) && attachment.key.contains(uploadFile.fileExt) ? attachment.key.replace(uploadFile.fileExt, "") : attachment.key;
                                    }
                                    // The server name is removed from the folder path, so filePath
                                    // does not repeat serverName.
                                    if (uploadFile.filePath.contains(uploadFile.serverName)) {
                                        uploadFile.filePath = uploadFile.filePath.replace(uploadFile.serverName, "");
                                    }
                                    // Both name fields start out as the original file name without
                                    // its extension.
                                    uploadFile.originalFileName = FileUtil.getFileNameWithoutExtension(attachment.originalFileName);
                                    uploadFile.oldOriginalFileName = FileUtil.getFileNameWithoutExtension(attachment.originalFileName);
                                    // isEdit is true exactly when the entry already has a
                                    // non-empty fileID.
                                    uploadFile.isEdit = !TextUtils.isEmpty(uploadFile.fileID);
                                    uploadFile.allowDown = attachment.allowDown;
                                    attachments.add(uploadFile);
                                }
                            }
                        }

                        // With no entries of either kind the control uploads an empty string
                        // instead of an empty JSON object.
                        if (attachments.isEmpty() && knowledageAtts.isEmpty()) {
                            updateControlData.value = "";
                        } else {
                            attachmentJsonWorksheet.attachments = attachments;
                            attachmentJsonWorksheet.knowledgeAtts = knowledageAtts;
                            updateControlData.value = gson.toJson(attachmentJsonWorksheet);
                        }
                    }
                    break;

                    // signature
                    case 42: {

                        // Only the first parsed entry's key is used; it is wrapped with a fixed
                        // bucket of 4 into a WorkSheetSignature JSON object. A null or empty list
                        // leaves value null.
                        ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
                        try {
                            ArrayList<AttachmentUploadInfo> infos = gson.fromJson(control.value,
                                    new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                                    }.getType());
                            if (infos != null && infos.size() > 0) {
                                String key = infos.get(0).key;
                                WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                                workSheetSignature.bucket = 4;
                                workSheetSignature.key = key;
                                updateControlData.value = gson.toJson(workSheetSignature);
                            }
                        } catch (Exception e) {
                            if (!TextUtils.isEmpty(control.value)) {//为了保持兼容性，又上传原来的key格式，新的为json格式
                                // When the value is not a JSON array,
                                // PatternUtils.getKeyBySignatureOrgin extracts the key from the
                                // raw text, and the same bucket-4 object is built from it.
                                String key = PatternUtils.getKeyBySignatureOrgin(control.value);
                                WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                                workSheetSignature.bucket = 4;
                                workSheetSignature.key = key;
                                updateControlData.value = gson.toJson(workSheetSignature);
                            }
                            e.printStackTrace();
                        }
                    }
                    break;

                    // Single-select values are a JSON array holding one key. Matching here uses
                    // equals, not contains: only when that key equals the key of an option created
                    // on the device is it replaced by a one-element array holding that option's
                    // serialised colour and text; otherwise the raw value is uploaded.
                    case 9:
                    case 11: {
                        updateControlData.value = control.value;
                        if (!TextUtils.isEmpty(control.value)) {
                            try {
                                ArrayList<String> newValue2 = gson.fromJson(control.value, new TypeToken<List<String>>() {
                                }.getType());
                                if (newValue2 != null && newValue2.size() == 1) {
                                    for (TaskProjectOption option : control.mOptions) {
                                        if (option.isNew && option.key.equals(newValue2.get(0))) {
                                            NewUploadControlOptionValue newUploadControlOptionValue = new NewUploadControlOptionValue(option.getColor(), option.value);
                                            ArrayList<String> newValues = new ArrayList<>();
                                            newValues.add(gson.toJson(newUploadControlOptionValue));
                                            updateControlData.value = gson.toJson(newValues);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

                    // sub-table rows
                    case 34: {
                        // The control itself carries editType 9, and its value is an array of
                        // per-row changes; rows that are neither deleted, added nor edited are
                        // left out. If the control has no rows, value stays null.
                        updateControlData.editType = 9;
                        if (control.mSunRows != null && control.mSunRows.size() > 0) {
                            ArrayList<WorkSheetSunRowUploadBean> beans = new ArrayList<>();
                            for (SunRowData sunRowData : control.mSunRows) {
                                // Deletion is checked first, so a row flagged both deleted and new
                                // counts as deleted; a deleted row without a row id is skipped
                                // entirely, since there is no id to delete by.
                                if (sunRowData.isDelete || sunRowData.isNewAdd || sunRowData.isEdit) {
                                    WorkSheetSunRowUploadBean bean = new WorkSheetSunRowUploadBean();
                                    if (sunRowData.isDelete) {
                                        if (TextUtils.isEmpty(sunRowData.mRowId)) {
                                            continue;
                                        }
                                        // editType values used per row: 2 for delete, 1 for add
                                        // with an empty rowId, and 0 for edit with the existing
                                        // rowId or an empty one.
                                        bean.editType = 2;
                                        bean.rowId = sunRowData.mRowId;
                                    } else {
                                        // The row's control list is copied so the removals below
                                        // never change sunRowData.mControls itself.
                                        ArrayList<WorksheetTemplateControl> templateControls = new ArrayList<>();
                                        if (sunRowData.mControls != null) {
                                            templateControls.addAll(sunRowData.mControls);
                                        }
                                        if (sunRowData.isNewAdd) {
                                            bean.rowId = "";
                                            bean.editType = 1;
                                        } else if (sunRowData.isEdit) {
                                            bean.rowId = !TextUtils.isEmpty(sunRowData.mRowId) ? sunRowData.mRowId : "";
                                            bean.editType = 0;
                                            // drop the first control whose data source is this worksheet
                                            Iterator<WorksheetTemplateControl> sourceIterator = templateControls.iterator();
                                            while (sourceIterator.hasNext()) {
                                                if (sourceIterator.next().mDataSource.equals(worksheetId)) {
                                                    sourceIterator.remove();
                                                    break;
                                                }
                                            }
                                        }

                                        bean.newOldControl = new ArrayList<>();
                                        // For an edited row with a recorded list of changed
                                        // control ids, only those controls are sent; if the id
                                        // list fails to parse, all remaining controls are sent.
                                        if (sunRowData.isEdit && !TextUtils.isEmpty(sunRowData.mUpdateCrlIds)) {
                                            try {
                                                ArrayList<String> newIds = gson.fromJson(sunRowData.mUpdateCrlIds, new TypeToken<List<String>>() {
                                                }.getType());
                                                if (newIds != null) {
                                                    Iterator templateControlIterator = templateControls.iterator();
                                                    while (templateControlIterator.hasNext()) {
                                                        WorksheetTemplateControl templateControl = (WorksheetTemplateControl) templateControlIterator.next();
                                                        if (!newIds.contains(templateControl.mControlId)) {
                                                            templateControlIterator.remove();
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Added rows send all their controls; the flags passed to
                                        // handleCreateJsons follow the row's isEdit state.
                                        bean.newOldControl.addAll(WorkSheetControlUtils.handleCreateJsons(templateControls, true, sunRowData.isEdit, false));
                                    }

                                    beans.add(bean);
                                }
                            }
                            // When rows exist but none changed, this serialises an empty array.
                            updateControlData.value = gson.toJson(beans);
                        }

                    }
                    break;

                    // members
                    case 26: {
                        // Each picked contact is reduced to its contactId and fullName. A null
                        // parse result, as for an empty value, uploads an empty string, while a
                        // parse error leaves value null.
                        try {
                            ArrayList<Contact> userPickerSubHints = gson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                            }.getType());
                            if (userPickerSubHints != null) {
                                ArrayList<WorksheetRowMember> worksheetRowMembers = new ArrayList<>();
                                for (Contact contact : userPickerSubHints) {
                                    worksheetRowMembers.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                                }
                                updateControlData.value = gson.toJson(worksheetRowMembers);
                            } else {
                                updateControlData.value = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                    // departments
                    case 27: {
                        // The departments are parsed only as a check; on success the original text
                        // is uploaded unchanged, and an empty value or any parse error uploads an
                        // empty string.
                        try {
                            ArrayList<SelectDepartment> departments = gson.fromJson(control.value, new TypeToken<ArrayList<SelectDepartment>>() {
                            }.getType());
                            if (departments != null) {
                                updateControlData.value = TextUtils.isEmpty(control.value) ? "" : control.value;
                            } else {
                                updateControlData.value = "";
                            }
                        } catch (Exception e) {
                            updateControlData.value = "";
                            e.printStackTrace();
                        }
                    }
                    break;

                    // For mEnumDefault 1 or 2 the number is capped at 10 and truncated toward
                    // zero, so "7.8" uploads "7" and "12.5" uploads "10". A non-numeric value, or
                    // any other mEnumDefault, leaves value null.
                    case 28:
                        if (control.mEnumDefault == 1) {
                            try {
                                double dValueScore = Double.parseDouble(control.value);
                                dValueScore = Math.min(10, dValueScore);
                                updateControlData.value = String.valueOf((int) dValueScore);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (control.mEnumDefault == 2) {
                            try {
                                double dValueScore = Double.parseDouble(control.value);
                                dValueScore = Math.min(10, dValueScore);
                                updateControlData.value = String.valueOf((int) dValueScore);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Every other type uploads its stored text unchanged.
                    default: {
                        updateControlData.value = control.value;
                    }
                    break;
                }
            }
            // Reached only by cases that end in break; relation-search and type 103 controls
            // bypass this through continue.
            jsonList.add(updateControlData);
        }

        // The request body is serialised once here and reused for the request, the log line and
        // the crash reports built on failure.
        String allControlsNewJson = gson.toJson(jsonList);

        // Clearing the bean list does not affect the JSON string already built from it.
        jsonList.clear();

        L.d("修改记录详情提交的json:" + allControlsNewJson);

        // An instance id is sent only for button-triggered submissions, preferring the given
        // instanceId and falling back to the row id.
        String newInstanceId = null;
        if (worksheetRowBtn != null) {
            newInstanceId = !TextUtils.isEmpty(instanceId) ? instanceId : rowId;
        }

        // A null or empty rowIds means a single record is being saved; otherwise the same control
        // values go to every listed row.
        if (rowIds == null || rowIds.isEmpty()) {
            // Two socket ids travel with the request: the current one from the socket manager and
            // the socketId argument. The push ids are generated from the view's event-bus id. The
            // response is read as a raw body because success is signalled inside it.
            mWorkSheetViewData.updateWorksheetBtnPushRow(worksheetId, rowId, allControlsNewJson,
                    util().socketManager().getSocketId(), viewId, viewSort, viewFilter, isDraft,
                    worksheetRowBtn != null ? worksheetRowBtn.btnId : null,
                    worksheetRowBtn != null ? worksheetRowBtn.worksheetId : null, newInstanceId,
                    WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()), socketId)
                    .compose(RxUtil.commonWithDialog(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        // The menu is refreshed whether the request finishes normally or fails.
                        @Override
                        public void onCompleted() {
                            mView.refreshMenu();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.refreshMenu();
                            // The crash reporter's scene tag is saved, switched only for the
                            // attachment-failure message, and restored after the report, so later
                            // reports keep the previous tag.
                            int oldCode = CrashReport.getUserSceneTagId(mView.context());
                            if ("附件上传失败".equals(e.getMessage())) {
                                CrashReport.setUserSceneTag(mView.context(), 221150);
                            }

                            // Attaching the submitted JSON to an APIException puts the exact
                            // request body in the crash report.
                            if (e instanceof APIException) {
                                ((APIException) e).data = allControlsNewJson;
                            }
                            CrashReport.postCatchedException(e);
                            CrashReport.setUserSceneTag(mView.context(), oldCode);
                        }

                        @Override
                        public void onNext(ResponseBody requestParam) {
                            try {
                                // The body is a JSON object with success, data, error_code and
                                // error_msg fields; any exception while reading or handling it is
                                // only printed, leaving the view unchanged.
                                JSONObject msgObic = JSONObject.parseObject(requestParam.string());
                                boolean success = msgObic.getBoolean("success");
                                Object data = msgObic.get("data");
                                int error_code = msgObic.getIntValue("error_code");
                                String error_msg = msgObic.getString("error_msg");
                                if (success) {
                                    mView.refreshButtonInfo();
                                    // handleSunRow runs on the edited controls before they are
                                    // cloned, so the clones reflect what it does.
                                    handleSunRow(needUpdateControls);
                                    // Clones of the edited controls, not the controls themselves,
                                    // go into the event and to the view.
                                    ArrayList<WorksheetTemplateControl> newControls = new ArrayList<WorksheetTemplateControl>();
                                    for (WorksheetTemplateControl control : needUpdateControls) {
                                        newControls.add(control.clone());
                                    }
                                    EventUpdateRow eventUpdateRow = new EventUpdateRow(rowId, newControls);
                                    // The event is marked as a button update only for a button
                                    // with writeType 1.
                                    eventUpdateRow.isBtnUpdate = worksheetRowBtn != null && worksheetRowBtn.writeType == 1;
                                    MDEventBus.getBus().post(eventUpdateRow);
                                    // When the view reports MDH5Interface as its class, the result
                                    // goes back through getRowDetailAndSendH5Response instead of
                                    // the normal success callback.
                                    if (mView.getmClass() == MDH5Interface.class) {
                                        mView.getRowDetailAndSendH5Response(newControls, rowId, needUpdateControlsNewCtrls);
                                    } else {
                                        mView.updateRowSuccess(newControls, rowId, needUpdateControlsNewCtrls);
                                    }
                                    // The listener receives the response's data field as the
                                    // instance id; a null data passes null, and data that is not a
                                    // String fails the cast and passes an empty string.
                                    if (onWorkSheetRowSubmitListener != null) {
                                        String finalInstanceId = "";
                                        try {
                                            finalInstanceId = (String) data;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        onWorkSheetRowSubmitListener.updateSuccess(true, finalInstanceId);
                                    }
                                } else {
                                    // Codes 100005 and 430020 share one handling and 430019
                                    // another; both read data as an array of ids and pass it to
                                    // updateUniqueValueToast, differing only in the boolean flag.
                                    // Data that is not a list is ignored.
                                    if (error_code == 100005 || error_code == 430020) {
                                        // 处理唯一性错误data
                                        if (data != null && data instanceof List) {
                                            try {
                                                ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                mView.updateUniqueValueToast(ids, false);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (error_code == 430019) {
                                        if (data != null && data instanceof List) {
                                            try {
                                                ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                mView.updateUniqueValueToast(ids, true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // For the attachment-failure message a crash report is
                                        // also posted, carrying the error code, the message and
                                        // the submitted JSON under the same scene tag that onError
                                        // uses.
                                        mView.showMsg(error_msg);
                                        if (error_msg.equals("附件上传失败")) {
                                            try {
                                                int oldCode = CrashReport.getUserSceneTagId(mView.context());
                                                CrashReport.setUserSceneTag(mView.context(), 221150);
                                                APIException apiException = new APIException(error_msg + ":" + allControlsNewJson);
                                                apiException.errorCode = error_code;
                                                apiException.errorMsg = error_msg;
                                                apiException.data = allControlsNewJson;
                                                CrashReport.postCatchedException(apiException);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else {
            // Row ids are joined with commas and the trailing comma dropped, so ["r1","r2"]
            // becomes "r1,r2".
            StringBuilder rowsBuilder = new StringBuilder();
            for (String rowId1 : rowIds) {
                rowsBuilder.append(rowId1).append(",");
            }
            String rowIdsStr = rowsBuilder.toString();
            if (rowsBuilder.length() > 0) {
                rowIdsStr = rowsBuilder.substring(0, rowsBuilder.length() - 1);
            }
            final String finalRowIdsStr = rowIdsStr;
            // The batch request takes the same serialised controls and uses the delayed-dialog
            // transformer instead of the plain one.
            mWorkSheetViewData.newUpdateWorksheetRows(worksheetId, rowIdsStr, viewId, viewSort, allControlsNewJson, util().socketManager().getSocketId(),
                    worksheetRowBtn != null ? worksheetRowBtn.btnId : null, worksheetRowBtn != null ? worksheetRowBtn.worksheetId : null,
                    WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()))
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        // The view is closed when the stream completes normally, whatever onNext
                        // received; an error only logs and leaves the view open.
                        @Override
                        public void onCompleted() {
                            mView.finishView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            com.dalteza.assist.L.d("e" + e.getMessage());
                        }

                        @Override
                        public void onNext(Boolean b) {
                            // A true result posts the batch change with the worksheet id, view id,
                            // joined row ids and JSON, then shows the success message; false does
                            // nothing here.
                            if (b) {
                                MDEventBus.getBus().post(new EvetUpdatePiliangValue(worksheetId, viewId, finalRowIdsStr, allControlsNewJson));
                                mView.showMsg(R.string.modify_success);
                            }
                        }
                    });
        }
    }

  /**
   * Resets the type 34 controls after a save so that their nested rows match the stored state. A
   * null or empty list does nothing, and any exception is only printed.
   */
  private void handleSunRow(ArrayList<WorksheetTemplateControl> worksheetTemplateControlArrayList){
    try {
      if (worksheetTemplateControlArrayList!= null && worksheetTemplateControlArrayList.size()>0){
        for (WorksheetTemplateControl controlItem : worksheetTemplateControlArrayList) {
          if (controlItem.mType == 34) {
            // Pending deletion ids are dropped together with the deleted rows, so the next save
            // does not send them again.
            controlItem.mDeleteRelevanceRowIds.clear();
            if (controlItem.mSunRows != null && controlItem.mSunRows.size() > 0) {
              // Uses an explicit Iterator because removing rows inside a for-each loop over
              // mSunRows would throw ConcurrentModificationException.
              Iterator<SunRowData> iterator = controlItem.mSunRows.iterator();
              while (iterator.hasNext()) {
                SunRowData sunRow = iterator.next();
                if (sunRow.isDelete) {
                  iterator.remove();
                }
              }
              // Rows that remain are marked as neither new, edited nor deleted, so they look
              // unchanged until the user edits them again.
              for (SunRowData sunRowData : controlItem.mSunRows) {
                sunRowData.isDelete = false;
                sunRowData.isNewAdd = false;
                sunRowData.isEdit = false;
              }
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public void updateRelRelRow(String controlId, String value,
                              WorksheetTemplateControl selectedControl, String submitType,
                              String appId, String appSelectRowId, String schemeId
  ) {
    // Wraps the selected control in a one-element JSON array of upload beans. The bean carries
    // selectedControl.value, while the value argument is passed to the request on its own.
    ArrayList<WorkSheetControlUploadBean> uploadBeanArrayList = new ArrayList<>();
    Gson gson = new Gson();
    WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
    uploadBean.controlid = selectedControl.mControlId;
    uploadBean.controlname = selectedControl.mControlName;
    uploadBean.type = selectedControl.mType;
    uploadBean.value = selectedControl.value;
    uploadBeanArrayList.add(uploadBean);
    String uploadControlValueData = gson.toJson(uploadBeanArrayList);
    uploadBeanArrayList.clear();
    mWorkSheetViewData.updateWorksheetWorkFlowRow(controlId,
            value,
            uploadControlValueData,
            util().socketManager().getSocketId(),
            submitType,
            appId,
            appSelectRowId,
            schemeId,
            "",
            "",
            ""
    )
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new Subscriber<ResponseBody>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // Failures are only reported to the crash service; the view gets no callback and shows
            // no message.
            CrashReport.postCatchedException(e);
          }

          @Override
          public void onNext(ResponseBody s) {
            try {
              JSONObject result = JSONObject.parseObject(s.string());
              // getBoolean returns a Boolean. If "success" is missing, unboxing it throws, the
              // outer catch prints the exception, and the view hears nothing.
              boolean success = result.getBoolean("success");
              Object resultObj = result.get("data");
              int errorCode = result.getIntValue("error_code");
              String errorMsg = result.getString("error_msg");
              if (success) {
                mView.updateRelRelRowSuccess();
              } else if (errorCode == 100005 || errorCode == 430020) {
                if (resultObj != null && resultObj instanceof List) {
                  try {
                    // Any parse or cast failure is caught and printed, so no toast appears.
                    ArrayList<String> list = (ArrayList<String>) JSONObject.parseArray(((JSONArray) resultObj).toJSONString(), String.class);
                    mView.updateUniqueValueToast(list, false);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              } else if (errorCode == 430019) {
                if (resultObj != null && resultObj instanceof List) {
                  try {
                    ArrayList<String> uniqueContentList = (ArrayList<String>) JSONObject.parseArray(
                        ((JSONArray) resultObj).toJSONString(), String.class);
                    mView.updateUniqueValueToast(uniqueContentList, true);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              } else {
                // Every other failure code shows the server's error_msg as it is.
                mView.showMsg(errorMsg);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }


  @Override
  public void updateRowTitle(String worksheetId, String rowId, WorksheetTemplateControl titleControl,
                             String value, String worksheetViewId, String appId) {
    // Builds the same single-bean payload as updateRelRelRow, but the value comes from the
    // argument and not from titleControl, and no control name is set.
    ArrayList<WorkSheetControlUploadBean> uploadBeanArrayList = new ArrayList<>();
    Gson gson = new Gson();
    WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
    uploadBean.controlid = titleControl.mControlId;
    uploadBean.type = titleControl.mType;
    uploadBean.value = value;
    uploadBeanArrayList.add(uploadBean);
    String uploadControlValueData = gson.toJson(uploadBeanArrayList);
    uploadBeanArrayList.clear();
    mWorkSheetViewData.updateWorksheetRow(worksheetId,
        rowId,
        uploadControlValueData,
        util().socketManager().getSocketId(),
        worksheetViewId,
        appId)
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new Subscriber<ResponseBody>() {
          @Override
          public void onCompleted() {

          }

          // Errors are ignored here; the dialog transformer only controls the progress display.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(ResponseBody s) {
            try {
              JSONObject result = JSONObject.parseObject(s.string());
              boolean success = result.getBoolean("success");
              Object resultObj = result.get("data");
              int errorCode = result.getIntValue("error_code");
              String errorMsg = result.getString("error_msg");
              // On success the title control is posted on the event bus with the row id so that
              // other screens can update that row, and only then does the view show the new title.
              if (success) {
                ArrayList<WorksheetTemplateControl> list = new ArrayList<>();
                list.add(titleControl);
                MDEventBus.getBus().post(new EventUpdateRow(rowId, list));
                mView.updateTitleSuccess(value);
              } else if (errorCode == 100005 || errorCode == 430020) {
                if (resultObj != null && resultObj instanceof List) {
                  try {
                    ArrayList<String> list = (ArrayList<String>) JSONObject.parseArray(((JSONArray) resultObj).toJSONString(), String.class);
                    mView.updateUniqueValueToast(list, false);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              } else if (errorCode == 430019) {
                if (resultObj != null && resultObj instanceof List) {
                  try {
                    ArrayList<String> uniqueContentList = (ArrayList<String>) JSONObject.parseArray(
                        ((JSONArray) resultObj).toJSONString(), String.class);
                    mView.updateUniqueValueToast(uniqueContentList, true);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              } else {
                mView.showMsg(errorMsg);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  @Override
  public void getMemberPermission(String entityId) {
    // Runs in two stages. The summary roles are fetched first, and flatMap then chains the
    // permission request for the role it picks.
    mWorkSheetViewData.getEntitySummaryRole(3, entityId)
        .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
          @Override
          public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
            String roleId = "";
            int entityType = 0;
            String enityId = "";
            // Picks the first role whose entityType is 3 and hands it to the view. If there is
            // none, the permission request goes out with empty ids and type 0.
            for (SummaryRole role : summaryRoles) {
              if (role.entityType != 3) {
                continue;
              }
              roleId = role.roleId;
              enityId = role.entityId;
              entityType = role.entityType;
              mView.loadSummaryRole(role);
              break;
            }

            return mWorkSheetViewData.getRolePermissions(
                roleId,
                enityId,
                entityType);
          }
        })
        .compose(RxUtil.applyAsySchedulers())
        .compose(RxUtil.loadingDialog(mView))
        .compose(RxUtil.error(mView))
        .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
          @Override
          public void onNext(ArrayList<Integer> memArrayList) {
            // The view receives the permission codes only after both requests have succeeded;
            // errors go to RxUtil.error.
            mView.loadRolePermissions(memArrayList);
          }
        });
  }

  @Override
  public void deleteRow(String worksheetId, String rowId, String worksheetViewId, String appId) {
    mWorkSheetViewData.deleteWorksheetRows(worksheetId,
        rowId,
        util().socketManager().getSocketId(),
        worksheetViewId,
        appId)
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<Integer>() {
          @Override
          public void onNext(Integer integer) {
            // Only a result of 1 counts as deleted; any other number is ignored silently.
            if (integer==1){
              mView.deletesSuccess(rowId);
            }
          }
        });
  }

  @Override
  public void restoreRow(String worksheetId, String rowId, String worksheetViewId, String appId,
      boolean restoreAll) {
    mWorkSheetViewData.restoreWorksheetRows(worksheetId,
        rowId,
        util().socketManager().getSocketId(),
        worksheetViewId,
        appId,
        restoreAll)
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<Integer>() {
          @Override
          public void onNext(Integer integer) {
            // Unlike deleteRow, any returned number is treated as success.
            mView.restoreRowSuccess(rowId);
          }
        });
  }

  @Override
  public void removeRowCompletely(String worksheetId, String rowId, String worksheetViewId, String appId) {
    mWorkSheetViewData.removeWorksheetRowComplete(
        worksheetId,
        rowId,
        worksheetViewId,
        appId)
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<Integer>() {
          @Override
          public void onNext(Integer integer) {
            // As with restoreRow, the returned number is not checked.
            mView.removeRowCompletelySucess(rowId);
          }
        });
  }

  @Override
  public void getRowsByIds(String worksheetId, String rowIds, WorksheetTemplateControl control, boolean needGetMoveValue) {
    // Asks for the rows in the current web language, with an empty third argument.
    mWorkSheetViewData.getRowsByIds(worksheetId,
        rowIds,
        "",
        LanguageUtil.getLocalWebLang())
        .compose(RxUtil.common(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
          @Override
          public void onNext(WorkSheetRecordHistoryEntity recordHistoryEntity) {
            try {
              // A reply without templates or data throws here; the catch only prints it, so
              // nothing is rendered.
              mView.renderRowsIdsValue(recordHistoryEntity.mDatas, recordHistoryEntity.mTemplates.mControls,control.mControlId,needGetMoveValue);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  @Override
  public void getFormulaControlValue(ArrayList<WorksheetTemplateControl> worksheetTemplateControlArrayList,
                                     WorksheetTemplateControl worksheetTemplateControl, AppDetailData mAppDetailData, boolean needGetMoveValue) {
    // Results are pushed to the view, and move values are fetched when requested.
    calculateFromLocal(worksheetTemplateControlArrayList, worksheetTemplateControl,true, mAppDetailData,needGetMoveValue);
  }

  @Override
  public void getFormulaControlValueNoMove(ArrayList<WorksheetTemplateControl> worksheetTemplateControlArrayList,
      WorksheetTemplateControl worksheetTemplateControl, AppDetailData mAppDetailData) {
    // Values are computed without updating the view or fetching move values; adapter position
    // refresh still happens inside calculateFromLocal.
    calculateFromLocal(worksheetTemplateControlArrayList, worksheetTemplateControl, false, mAppDetailData, false);
  }

  /**
   * Recomputes every type 31 or type 45 control whose mDataSource mentions the trigger's id. For
   * example, with mDataSource "$a$+$b$", a = "3" and b = "4kg" with unit "kg", the formula becomes
   * "3+4". If the evaluator returns "7" and getPercentDot() is 2, the stored value is "7.00".
   */
  private void calculateFromLocal(ArrayList<WorksheetTemplateControl> worksheetTemplateControlArrayList,
                                  WorksheetTemplateControl triggerControl,
                                  boolean needUpdateUi,
                                  AppDetailData data,
                                  boolean needGetmoveValue) {

    for (WorksheetTemplateControl templateControl : worksheetTemplateControlArrayList) {
      if (templateControl.mType== 31 &&
              templateControl.mDataSource.contains(triggerControl.mControlId)) {
        // Works on a copy so that mDataSource keeps its placeholders for the next recomputation.
        String newFormula = new String(templateControl.mDataSource);
        for (WorksheetTemplateControl control : worksheetTemplateControlArrayList) {
          if (templateControl.mDataSource.contains(control.mControlId)) {
            // A nested formula operand is recomputed before use, so chained formulas take fresh
            // values instead of possibly stale ones.
            if (control.mType==31) {
              control.value = calculateValueFromLocal(worksheetTemplateControlArrayList, control);
            }
            // Option controls are used even when their value is empty. With no option selected
            // they count as "0"; otherwise they count as their score from getScoreByControl.
            if (!TextUtils.isEmpty(control.value) || control.isOptionControl()) {
              templateControl.cantCalculate = false;
              String singleValue = control.value;
              if (control.isOptionControl()){
                ArrayList<String> optionIndexs = (ArrayList<String>) control.getOptionSelectIndexBinary();
                if (optionIndexs!=null && optionIndexs.size()>0){
                  singleValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(control));
                }else {
                  singleValue = "0";
                }
              }
              // Strips a unit suffix such as "kg" from "4kg". Type 38 operands keep their text
              // unchanged.
              if (!TextUtils.isEmpty(control.mUnit) && control.mType!=38 && singleValue.contains(control.mUnit)){
                singleValue = singleValue.replace(control.mUnit,"");
              }
              newFormula = newFormula.replace("$" + control.mControlId + "$", singleValue);

            } else {
              // An empty operand either stops the calculation and blanks the result, or, when
              // isNullEero() is true, is replaced with "0" so that the sum can continue.
              if (!templateControl.isNullEero()) {
                templateControl.cantCalculate = true;
                break;
              } else {
                templateControl.cantCalculate = false;
                newFormula = newFormula.replace("$" + control.mControlId + "$", "0");
              }
            }
          }
        }
        if (templateControl.cantCalculate) {
          templateControl.value = "";
        } else {
          L.d("calculateFromLocal:" + templateControl.mDataSource);
          // A formula the evaluator rejects gives "" or "0" in the else branch below. A valid
          // formula that evaluates to null gives "0" or the localized cannot-be-calculated text.
          if (EvalExUtils.validateEvl(newFormula)) {
            String calValue = EvalExUtils.calculateEvl(newFormula);
            if (calValue != null) {
              calValue = getResultStringByDot(calValue, templateControl.getPercentDot());
            } else {
              calValue = templateControl.isNullEero() ? "0" : mView.context().getString(com.lorbedor.R.string.cannot_be_calculated);

            }
            templateControl.value = calValue;
            L.d("calculateFromLocal当前计算控件名称:" + templateControl.mControlName + "  id:" + templateControl.mControlId +
                    "   计算公式：" + (!TextUtils.isEmpty(newFormula)?newFormula:"") + " 结算结果:" + templateControl.value);
            // Type 38 controls that depend on this formula are recomputed right away with the new
            // value, without their own view update.
            for (WorksheetTemplateControl control : worksheetTemplateControlArrayList) {
              if (control.mType== 38 &&
                      control.mDataSource.contains(templateControl.mControlId)) {
                formulaOneDate(worksheetTemplateControlArrayList,control,false,needGetmoveValue);
              }
            }

            if(needUpdateUi){
              mView.checkControlMoveDefault(templateControl,false,true);
              mView.onControlValueUpdated(templateControl, true, null, false);
            }
          } else {
            templateControl.value = !templateControl.isNullEero() ? "" : "0";
          }
        }
        // Runs on every path, including the cannot-calculate one, so the adapter row is refreshed
        // even when the value was blanked.
        templateControl.valueByQueryMoved = true;
        mView.notifyAdapterItemPosChanged(templateControl);

      }  else if (templateControl.mType== 45 &&
              templateControl.mDataSource.contains(triggerControl.mControlId)) {
        String newFormula = new String(templateControl.mDataSource);
        for (WorksheetTemplateControl control : worksheetTemplateControlArrayList) {
          if (templateControl.mDataSource.contains(control.mControlId)) {
            String singleValue = control.value;
            if (!TextUtils.isEmpty(control.value)){
              if (control.isOptionControl()) {
                ArrayList<String> optionIndexs = (ArrayList<String>) control.getOptionSelectIndexBinary();
                if (optionIndexs != null && optionIndexs.size() > 0) {
                  singleValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(control));
                } else {
                  singleValue = "0";
                }
              }else {
                if (!TextUtils.isEmpty(control.mUnit) && control.mType != 38 && singleValue.contains(control.mUnit)) {
                  singleValue = singleValue.replace(control.mUnit, "");
                }
              }
            }
            newFormula = newFormula.replace("$" + control.mControlId + "$", TextUtils.isEmpty(singleValue)?"":singleValue);
          }
        }
        // replaceSystemParam then fills system placeholders from the current user, the app data
        // and the view's worksheet, view and row ids. The result is written to both value and
        // divEmbledUrl.
        templateControl.value = templateControl.divEmbledUrl = WorkSheetControlUtils.replaceSystemParam(newFormula,getCurUser(), data,
                mView.context(),
                mView.getWorkSheetId(),
                mView.getWorkSheetViewId(),
                mView.getCurrentRowId());
        // The control is registered as changed whether or not the view is updated right away.
        mView.addUpdateControls(templateControl);
        if(needUpdateUi){
          mView.onControlValueUpdated(templateControl, true, null, false);
        }
        templateControl.valueByQueryMoved = true;
        mView.notifyAdapterItemPosChanged(templateControl);

      }
    }

  }


  /**
   * Sets itemObj.divEmbledUrl only and leaves value unchanged. A source containing "reportid" is
   * read as JSON report settings; any other source is treated as a template with placeholders, in
   * the same way as the type 45 branch of calculateFromLocal.
   */
  @Override
  public void calculateDetailDivEmbedValue(WorksheetTemplateControl itemObj,
                                           ArrayList<WorksheetTemplateControl> detailDatas,
                                           AppDetailData mAppDetailData,RowDetailData rowDetailData){
    String newFormula = new String(itemObj.mDataSource);
    String reportUrl = new String(itemObj.mDataSource);
    if (!TextUtils.isEmpty(reportUrl) && reportUrl.contains("reportid")){
      DivEmbedReportData divEmbedReportData = new Gson().fromJson(reportUrl,DivEmbedReportData.class);
      // mEnumDefault 3 selects the custom report address built from app, worksheet and report ids.
      // Any other value selects the H5 address, which is signed with the login token.
      if (itemObj.mEnumDefault==3){
        reportUrl = WorkSheetReportUtils.getCustomReportUrl(divEmbedReportData.appId,
                divEmbedReportData.wsid,divEmbedReportData.reportid);
      }else {
        reportUrl = WorkSheetReportUtils.getH5ReportUrl(divEmbedReportData.reportid,
                mGlobaEntity.getToken());

      }
      // The filter flag is appended only when filters are set and the report names a worksheet.
      if (itemObj.mWorkSheetRowAdvanceSetting!=null &&
              !TextUtils.isEmpty(itemObj.mWorkSheetRowAdvanceSetting.filters)
              && !TextUtils.isEmpty(divEmbedReportData.wsid)) {
        try {
          if (itemObj.mWorkSheetRowAdvanceSetting !=null
              && !TextUtils.isEmpty(itemObj.mWorkSheetRowAdvanceSetting.filters)) {
            reportUrl += "&getFilters=true";
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    }else {
      // Substitutes each referenced control's value. Option controls become their score, or "0"
      // when no option is selected, units are stripped, and empty values become "".
      for (WorksheetTemplateControl control : detailDatas) {
        if (itemObj.mDataSource.contains(control.mControlId)) {
          String singleValue = control.value;
          if (!TextUtils.isEmpty(control.value)){
            if (control.isOptionControl()) {
              ArrayList<String> optionIndexs = (ArrayList<String>) control.getOptionSelectIndexBinary();
              if (optionIndexs != null && optionIndexs.size() > 0) {
                singleValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(control));
              } else {
                singleValue = "0";
              }
            }else {
              if (!TextUtils.isEmpty(control.mUnit) && control.mType != 38 && singleValue.contains(control.mUnit)) {
                singleValue = singleValue.replace(control.mUnit, "");
              }
            }
          }
          newFormula = newFormula.replace("$" + control.mControlId + "$", TextUtils.isEmpty(singleValue)?"":singleValue);
        }
      }
      // System placeholders are replaced last, after the control values have been substituted.
      newFormula = WorkSheetControlUtils.replaceSystemParam(newFormula,getCurUser(), mAppDetailData,
              mView.context(),
              mView.getWorkSheetId(),
              mView.getWorkSheetViewId(),
              mView.getCurrentRowId());
      reportUrl = newFormula;
    }
    itemObj.divEmbledUrl = reportUrl;
  }

  /**
   * Formats a numeric string to exactly dot decimals, rounding half up. dot 2 builds the pattern
   * "#0.00", so "3.14159" becomes "3.14" and "2" becomes "2.00". dot 0 or less builds "#0", so
   * "2.5" becomes "3".
   */
  public String getResultStringByDot(String resultValue, int dot) {
    StringBuilder resultBuilder = new StringBuilder();
    resultBuilder.append("#0");
    if (dot > 0) {
      resultBuilder.append(".");
    }
    //点的位数
    for (int consumer = 0; consumer < dot; consumer++) {
      resultBuilder.append("0");
    }
    String resultFormat = resultBuilder.toString();
    DecimalFormat df = new DecimalFormat(resultFormat);
    df.setRoundingMode(RoundingMode.HALF_UP);
    // Adds a leading zero so that ".5" becomes "0.5" before it is parsed.
    if (resultValue.indexOf(".") == 0) {
      resultValue = "0" + resultValue;
    }
    // An empty string is returned unchanged. A non-numeric string makes Double.parseDouble throw
    // NumberFormatException to the caller.
    if (!TextUtils.isEmpty(resultValue)) {
      double result = Double.parseDouble(resultValue);
      resultValue = df.format(result);
    }

    return resultValue;
  }

    /**
     * 根据公式中的偏移量，在源日期上加减得到结果日期
     */
    @Override
    public void formulaOneDate(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl currentControl, boolean isPublicShare, boolean isRequestSuccess) {
        // The source control id is stored wrapped in '$' signs, and stripping them gives the plain
        // id. If no control has that id, getPositionByControlId returns 0 and the first control
        // becomes the date source.
        String oneDateId = currentControl.mSourceContrilId.replace("$", "");
        WorksheetTemplateControl oneDateControl = controls.get(getPositionByControlId(oneDateId, controls));
        String dateString = oneDateControl.value;
        int sourceType = controls.get(getPositionByControlId(oneDateId, controls)).mType;
        if (TextUtils.isEmpty(dateString)) {
            dateString = "";
        }
        // Brings the source value to the 19-character "yyyy-MM-dd HH:mm:ss" form parsed below. A
        // type 15 value keeps only its 10-character date part, and a date-only value then gets "
        // 00:00:00". A 16-character value without seconds gets ":00", and anything longer is cut
        // to 19. An empty value stays empty and marks the control as not calculable.
        if (oneDateControl.mType == 15 && dateString.length() >= 10) {
            dateString = dateString.substring(0, 10);
        }
        if (dateString.length() == 10) {
            dateString = dateString + " 00:00:00";
        }
        if (dateString.length() == 16) {
            dateString = dateString + ":00";
        }
        if (dateString.length() > 19) {
            dateString = dateString.substring(0, 19);
        }
        Calendar calendar = Calendar.getInstance();
        // Working copy of the formula; each "$id$" placeholder is replaced by the referenced
        // control's value before the offsets are applied.
        String calUniiArray_formula = new String(currentControl.mDataSource);
        if (!TextUtils.isEmpty(dateString)) {
            currentControl.cantCalculate = false;
            calendar.setTime(DateUtil.getDate(dateString, "yyyy-MM-dd HH:mm:ss"));
            String startTime = DateUtil.getStr(calendar.getTime());
            for (WorksheetTemplateControl c : controls) {
                // Only controls whose id appears in the formula are substituted. A referenced
                // control with no value is replaced by "0" and the calculation still goes ahead.
                if (currentControl.mDataSource.contains(c.mControlId)) {
                    if (!TextUtils.isEmpty(c.value)) {
                        currentControl.cantCalculate = false;
                        String valueStr = c.value;
                        // Type 46 values are trimmed or padded according to the current control's
                        // unit. Unit 1 keeps the first five characters, and units 1 and 6 then
                        // append ":00" to a five-character value. On a successful parse the value
                        // becomes "<hour>h+<minute>m", which splits into two offset segments
                        // below. Any exception in this block is caught, and the string built so
                        // far is substituted as is.
                        if (c.getType() == 46) {
                            try {
                                int dataType = Integer.parseInt(currentControl.getUnit());
                                switch (dataType) {
                                    case 1:
                                        if (valueStr.length() > 5) {
                                            valueStr = valueStr.substring(0, 5);
                                        }
                                        if (valueStr.length() == 5) {
                                            valueStr = valueStr + ":00";
                                        }
                                        break;
                                    case 6:
                                        if (valueStr.length() == 5) {
                                            valueStr = valueStr + ":00";
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                Date date = DateUtil.getDate(valueStr, "yyyy-MM-dd");
                                Calendar c1 = Calendar.getInstance();
                                c1.setTime(date);
                                valueStr = c1.get(Calendar.HOUR_OF_DAY) + "h+" + c1.get(Calendar.MINUTE) + "m";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (c.getType() == 38 && c.mEnumDefault == 1) {
                        } else {
                            // Type 38 controls with mEnumDefault 1 skip this branch and keep their
                            // raw value; other option controls are replaced by their score from
                            // WorkSheetControlUtils.getScoreByControl.
                            if (c.isOptionControl()) {
                                valueStr = String.valueOf(WorkSheetControlUtils.getScoreByControl(c));
                            }
                        }
                        calUniiArray_formula = calUniiArray_formula.replace("$" + c.mControlId + "$", valueStr);
                    } else {
                        currentControl.cantCalculate = false;
                        calUniiArray_formula = calUniiArray_formula.replace("$" + c.mControlId + "$", "0");
                    }
                }
            }
        } else {
            currentControl.cantCalculate = true;
        }

        // When the source date was empty, the control is blanked and the view is not notified.
        if (currentControl.cantCalculate) {
            currentControl.value = "";
        } else {
            L.d("calculateFromLocal:" + currentControl.mDataSource);
            L.d("calculateFromLocal-最终计算公式:" + calUniiArray_formula);
            // A formula with no operator at all gets a leading '+', so a single term such as "5x"
            // still forms one segment below. A formula that starts without a sign but has one
            // later keeps its first term unsigned, and that term is never applied.
            if (!TextUtils.isEmpty(calUniiArray_formula) && !calUniiArray_formula.contains("+") && !calUniiArray_formula.contains("-")
                    && !calUniiArray_formula.contains("*") && !calUniiArray_formula.contains("/")) {
                calUniiArray_formula = "+" + calUniiArray_formula;
            }
            // Splits the formula into segments that each start at a '+' or '-' and run to the next
            // sign or to the end. The last character of a segment picks the Calendar field through
            // getDateFiledByChar, and the rest, sign included, is the amount. For "+5x-2y" the
            // segments are "+5x" and "-2y": 5 is added to the field for 'x', then -2 to the field
            // for 'y'.
            for (int i = 0; i < calUniiArray_formula.length(); i++) {
                char charU = calUniiArray_formula.charAt(i);
                if (charU == '+' || charU == '-') {
                    // 截取之间的字符串，做处理
                    int migrationDaySize = 0;
                    if (calUniiArray_formula.length() > i + 1) {
                        for (int j = i + 1; j < calUniiArray_formula.length(); j++) {
                            char u = calUniiArray_formula.charAt(j);
                            if (u == '+' || u == '-') {
                                migrationDaySize = j;
                                break;
                            }
                        }
                    }
                    // j starts at i + 1, so 0 can only mean no later sign was found, and the
                    // segment runs to the end of the formula.
                    if (migrationDaySize == 0) {
                        migrationDaySize = calUniiArray_formula.length();
                    }
                    String timeType_ = calUniiArray_formula.substring(i, migrationDaySize);
                    char dataTypeSize_ = timeType_.charAt(timeType_.length() - 1);
                    int dataTypeSize = mWorkSheetViewData.getDateFiledByChar(dataTypeSize_);
                    // A trailing character that maps to no field, returned as 0, leaves the date
                    // unchanged for this segment.
                    if (dataTypeSize == 0) {
                        continue;
                    }
                    String value = timeType_.substring(0, timeType_.length() - 1);

                    double valueDouble = 0;
                    try {
                        double v = Double.parseDouble(value);
                        valueDouble = v;
                        // The amount is truncated to an int, so "+1.5x" adds 1; a non-numeric
                        // amount throws, is caught, and the segment is skipped.
                        calendar.add(dataTypeSize, (int) valueDouble);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The shifted date is written back as the control's value. The view is told the value
            // changed, the control is flagged valueByQueryMoved, and then the view refreshes that
            // item.
            String content = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            currentControl.value = content;
            mView.onControlValueUpdated(currentControl, isRequestSuccess, null, false);
            currentControl.valueByQueryMoved = true;
            mView.notifyAdapterItemPosChanged(currentControl);
        }
    }

    @Override
    public void getWorkItem(String worksheetId, String instanceId) {
        // Fetches the worksheet and row ids for the workflow instance and passes them to the
        // view's getWorkflowRowDetail, which carries the load on.
        mWorkSheetViewData.getWorkItem(worksheetId, instanceId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetAndRowIdData>() {
                    @Override
                    public void onNext(WorkSheetAndRowIdData workSheetAndRowIdData) {
                        mView.getWorkflowRowDetail(workSheetAndRowIdData);
                    }
                });
    }

    /**
     * 如果工作流数据不为空，则直接使用工作流数据，否则调用接口
     */
    @Override
    public void getWorkFlowDetail(final String worksheetId, String rowId, ArrayList<WorkflowFormProperties> workItems, final WorkSheetDetail workSheetDetailCache) {
        // The network observable is used only when the view holds no RowDetailData; otherwise the
        // view's own row is emitted through Observable.just.
        Observable<RowDetailData> workFlowRow = mWorkSheetViewData.getWorkFlowRowById(9, worksheetId, rowId, LanguageUtil.getLocalWebLang());
        Observable<RowDetailData> observable = mView.getRowDetailData() != null ? Observable.just(mView.getRowDetailData()) : workFlowRow;

        observable.compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // For each field marked notRead, controls with that id are dropped from
                        // receiveControls, and so are controls whose data source refers to it,
                        // such as formulas built on it. Controls with mAttribute 1 are kept and
                        // only flagged needRemove instead of being removed.
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                if (permission.notRead) {
                                    //将指定字段去除
                                    Iterator<WorksheetTemplateControl> it = rowDetailData.receiveControls.iterator();
                                    while (it.hasNext()) {
                                        WorksheetTemplateControl c = it.next();
                                        if (c.mControlId.equals(permission.controlId) || c.mDataSource.contains(permission.controlId)) {
                                            if (c.mAttribute != 1) {
                                                it.remove();
                                            } else {
                                                c.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //工作表筛选，隐藏指定字段
                        if (rowDetailData.mWorkSheetView != null
                                && rowDetailData.mWorkSheetView.mHideControlIds != null
                                && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                            //存在需要隐藏的字段
                            for (String controlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                // For each id the worksheet view hides, a matching control with
                                // mAttribute 1 is flagged needRemove. Every matching control is
                                // marked isViewHideControl, and the first character of its
                                // fieldPermission is replaced by "0", so "111" becomes "011". An
                                // empty permission becomes "011".
                                for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                                    if (c.mControlId.equals(controlId) && c.mAttribute == 1) {
                                        c.needRemove = true;
                                    }
                                    //详情的隐藏控件数据
                                    if (c.mControlId.equals(controlId)) {
                                        //设置字段权限
                                        if (!TextUtils.isEmpty(c.fieldPermission)) {
                                            c.fieldPermission = c.fieldPermission.substring(1, c.fieldPermission.length());
                                            c.fieldPermission = "0" + c.fieldPermission;
                                        } else {
                                            c.fieldPermission = "011";
                                        }
                                        c.isViewHideControl = true;
                                    }
                                }
                            }
                        }

                        // getWorkSheetInfo receives the row only after the removals and flags
                        // above are applied; getQueryBySheetId gets just the worksheet id.
                        getQueryBySheetId(rowDetailData.worksheetId);
                        getWorkSheetInfo(rowDetailData.worksheetId, "", false, rowDetailData, false, workSheetDetailCache);
                    }
                });
    }

    /**
     * Linear search by control id. It returns 0 when no control matches, so callers read the first
     * control; with an empty list the caller's get(0) throws.
     */
    private int getPositionByControlId(String controlId, ArrayList<WorksheetTemplateControl> controls) {
        for (WorksheetTemplateControl control : controls) {
            if (control.mControlId.equals(controlId)) {
                return controls.indexOf(control);
            }
        }
        return 0;
    }

    /**
     * Evaluates one formula control from local values, stores the result in control.value and also
     * returns it. Referenced formula controls (type 31) are evaluated first by recursion, so
     * nested formulas use fresh values.
     */
    private String calculateValueFromLocal(ArrayList<WorksheetTemplateControl> worksheetTemplateControls, WorksheetTemplateControl control) {
        String calUniiArray_formula = new String(control.mDataSource);
        for (WorksheetTemplateControl c : worksheetTemplateControls) {
            if (control.mDataSource.contains(c.mControlId)) {
                if (c.mType == 31) {
                    c.value = calculateValueFromLocal(worksheetTemplateControls, c);
                }
                if (!TextUtils.isEmpty(c.value)) {
                    String sourceStr = c.value;
                    // Option controls contribute their score when at least one option is selected,
                    // otherwise "0".
                    if (c.isOptionControl()) {
                        ArrayList<String> indexs = (ArrayList<String>) c.getOptionSelectIndexBinary();
                        if (indexs != null && indexs.size() > 0) {
                            sourceStr = String.valueOf(WorkSheetControlUtils.getScoreByControl(c));
                        } else {
                            sourceStr = "0";
                        }
                    }
                    if (!TextUtils.isEmpty(c.mUnit)) {
                        int type = c.mType;
                    }
                    control.cantCalculate = false;
                    calUniiArray_formula = calUniiArray_formula.replace("$" + c.mControlId + "$", sourceStr);
                } else {
                    // A referenced control without a value stops the substitution unless
                    // isNullEero is true, in which case the missing value counts as "0". If the
                    // formula references no control, cantCalculate keeps whatever it held before
                    // the call.
                    if (!control.isNullEero()) {
                        control.cantCalculate = true;
                        break;
                    } else {
                        control.cantCalculate = false;
                        calUniiArray_formula = calUniiArray_formula.replace("$" + c.mControlId + "$", "0");
                    }
                }
            }
        }
        if (!control.cantCalculate) {
            L.d("calculateFromLocal:" + control.mDataSource);
            // A valid expression is evaluated and formatted by getResultStringByDot with
            // control.getPercentDot(). An invalid expression, a null result or a non-calculable
            // control each end as the cannot_be_calculated text, or as "0" when isNullEero is
            // true.
            if (EvalExUtils.validateEvl(calUniiArray_formula)) {
                String result = EvalExUtils.calculateEvl(calUniiArray_formula);
                if (result != null) {
                    result = getResultStringByDot(result, control.getPercentDot());
                } else {
                    if (!control.isNullEero()) {
                        result = mView.context().getString(R.string.cannot_be_calculated);
                    } else {
                        result = "0";
                    }
                }
                control.value = result;
                L.d("calculateValueFromLocal" + "当前计算控件名称:" + control.mControlName + "  id:" + control.mControlId
                        + "   计算公式：" + (TextUtils.isEmpty(calUniiArray_formula) ? "" : calUniiArray_formula.toString()) +
                        " 结算结果:" + control.value);
            } else {
                if (!control.isNullEero()) {
                    control.value = mView.context().getString(R.string.cannot_be_calculated);
                } else {
                    control.value = "0";
                }
            }
        } else {
            if (!control.isNullEero()) {
                control.value = mView.context().getString(R.string.cannot_be_calculated);
            } else {
                control.value = "0";
            }
        }
        return control.value;
    }

    /**
     * Recomputes every formula control in one asynchronous pass and sends the resulting id/value
     * list to the view's updateFormulaValue. Unlike calculateValueFromLocal it reads referenced
     * values as they stand, so a formula built on another formula uses that formula's current, not
     * recalculated, value.
     */
    private void calculateFromLocal(final ArrayList<WorksheetTemplateControl> controls) {
        mCompositeSubscription.add(
                Observable.create(new Observable.OnSubscribe<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>() {
                    @Override
                    public void call(Subscriber<? super Pair<ArrayMap<String, String>, ArrayMap<String, String>>> subscriber) {
                        // First stage: for every type 31 control with a data source, the ids
                        // matched by EvalExUtils.formulaPartten, with '$' removed, become keys of
                        // formulaMap with empty values. formulaIdMap maps the formula control's id
                        // to its expression.
                        Iterator<WorksheetTemplateControl> ite = controls.iterator();
                        WorksheetTemplateControl control;
                        ArrayMap<String, String> formulaMap = new ArrayMap<>();
                        ArrayMap<String, String> formulaIdMap = new ArrayMap<>();
                        while (ite.hasNext()) {
                            control = ite.next();
                            if (control.mType == 31 && !TextUtils.isEmpty(control.mDataSource)) {
                                Matcher matcher = Pattern.compile(EvalExUtils.formulaPartten).matcher(control.mDataSource);
                                while (matcher.find()) {
                                    String formulaId = matcher.group().replaceAll("\\$", "");
                                    formulaMap.put(formulaId, "");
                                }
                                formulaIdMap.put(control.mControlId, control.mDataSource);
                            }
                        }
                        subscriber.onNext(new Pair<>(formulaMap, formulaIdMap));
                    }
                }).compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .filter(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, Boolean>() {
                            @Override
                            public Boolean call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> p) {
                                // Nothing goes further when no formula control or no referenced id
                                // was found, so the view is not called.
                                return p.first.size() > 0 && p.second.size() > 0;
                            }
                        })
                        .map(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, ArrayList<FormulaIdValue>>() {
                            @Override
                            public ArrayList<FormulaIdValue> call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> p) {
                                // Values are read from the controls when this stage runs, not when
                                // the first stage collected the ids.
                                Iterator<WorksheetTemplateControl> ite = controls.iterator();
                                WorksheetTemplateControl c;
                                ArrayMap<String, String> formulaMap = p.first;
                                ArrayMap<String, String> formulaIdMap = p.second;
                                while (ite.hasNext()) {
                                    c = ite.next();
                                    if (formulaMap.containsKey(c.mControlId)) {
                                        formulaMap.put(c.mControlId, c.value);
                                    }
                                }
                                Iterator<Map.Entry<String, String>> entryIte = formulaIdMap.entrySet().iterator();
                                ArrayList<FormulaIdValue> formulaIdValues = new ArrayList<>();
                                while (entryIte.hasNext()) {
                                    Map.Entry<String, String> entry = entryIte.next();
                                    Set<Map.Entry<String, String>> formulaSet = formulaMap.entrySet();
                                    FormulaIdValue idValue = new FormulaIdValue();
                                    idValue.mId = entry.getKey();
                                    idValue.mValue = entry.getValue();
                                    // Each referenced id with a non-empty value replaces its
                                    // "$id$" placeholders, and the value is used as replacement
                                    // text for replaceAll. Ids with empty values stay as
                                    // placeholders, so the expression still contains them when
                                    // validateEvl checks it.
                                    for (Map.Entry<String, String> entry1 : formulaSet) {
                                        if (idValue.mValue.contains(entry1.getKey())) {
                                            if (!TextUtils.isEmpty(entry1.getValue())) {
                                                idValue.mValue = idValue.mValue.replaceAll("\\$" + entry1.getKey() + "\\$", entry1.getValue());
                                            }
                                        }
                                    }
                                    // Unlike calculateValueFromLocal there is no isNullEero
                                    // fallback here: an invalid expression or a null result always
                                    // becomes the cannot_be_calculated text.
                                    if (EvalExUtils.validateEvl(idValue.mValue)) {
                                        String result = EvalExUtils.calculateEvl(idValue.mValue);
                                        if (result == null) {
                                            result = mView.context().getString(R.string.cannot_be_calculated);
                                        }
                                        idValue.mValue = result;
                                    } else {
                                        idValue.mValue = mView.context().getString(R.string.cannot_be_calculated);
                                    }
                                    formulaIdValues.add(idValue);
                                }
                                // The maps are emptied after use; the returned list holds one
                                // entry per formula control, in formulaIdMap order.
                                formulaMap.clear();
                                formulaIdMap.clear();
                                return formulaIdValues;
                            }
                        })
                        .subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
                            @Override
                            public void onNext(ArrayList<FormulaIdValue> formulaIdValues) {
                                mView.updateFormulaValue(formulaIdValues);
                            }

                            // clear() unsubscribes and drops everything held in
                            // mCompositeSubscription, not only this pipeline.
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                mCompositeSubscription.clear();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mCompositeSubscription.clear();
                            }
                        })
        );
    }

    /**
     * Sends every value referenced by any formula control to the server in one "{id:value,...}"
     * string, keyed by currentControl's id. For referenced ids a and b with values 1 and 2, the
     * built text "{a:1,b:2," becomes "{a:1,b:2}".
     */
    private void calculateFromApi(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl currentControl) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        boolean isNeedReturn = false;
        for (WorksheetTemplateControl control : controls) {
            if (control.mType != 31) {
                continue;
            }
            for (WorksheetTemplateControl c : controls) {
                if (control.mDataSource.contains(c.mControlId)) {
                    //过滤公式，拼接公式的key/value
                    boolean data = EvalExUtils.validateEvl(control.mDataSource);
                    L.d("validateEvl: " + data);
                    // Each id is written once, and the check is a substring search over the text
                    // built so far. A referenced control with an empty value blanks this formula
                    // and ends its inner loop. The outer loop still runs, but the request is then
                    // abandoned and the view's formulaError is called.
                    if (!builder.toString().contains(c.mControlId)) {
                        //如果出现空的参数，那么直接返回
                        if (TextUtils.isEmpty(c.value)) {
                            control.value = "";
                            isNeedReturn = true;
                            break;
                        }
                        builder.append(c.mControlId);
                        builder.append(":");
                        builder.append(c.value);
                        builder.append(",");
                    }
                }
            }
        }
        if (isNeedReturn) {
            mView.formulaError();
            return;
        }
        String ids = builder.toString();
        // Removes the trailing comma and closes the brace. If nothing was appended, the builder
        // holds only "{", which is removed, leaving "}".
        ids = ids.substring(0, ids.length() - 1) + "}";
        mWorkSheetViewData.getFormulaControlValue(currentControl.mControlId, ids)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
                    @Override
                    public void onNext(ArrayList<FormulaIdValue> result) {
                        // A null or empty answer leaves the view's formula values unchanged.
                        if (result != null && result.size() > 0) {
                            mView.updateFormulaValue(result);
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        // clear() first unsubscribes any running local calculation; unsubscribe() then closes the
        // container, so anything added later is unsubscribed as soon as it is added.
        super.destroy();
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void getCommentNum(String rowId) {
        // Only the discussion count from the response is used, and it is handed to
        // renderCommentCount.
        mDiscussionViewData.getDiscussions(rowId, 8, 1, 20, false, PackageUtil.getVersionName(mView.context()))
                .compose(RxUtil.<DiscussionData>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DiscussionData>() {
                    @Override
                    public void onNext(DiscussionData discussionData) {
                        mView.renderCommentCount(discussionData.count);
                    }
                });
    }

    /**
     * Loads the user's subordinates and passes them to renderSubUsers. Errors delivered to the
     * subscriber are ignored; the try/catch only covers exceptions thrown while the chain is built
     * and subscribed.
     */
    @Override
    public void getCompanySubUser(String userId) {
        try {
            mContactViewData.getSubordinate(userId)
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<List<Contact>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(List<Contact> contacts) {
                            mView.renderSubUsers(contacts);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCompanyById(final String projectId) {
        try {
            // zip pairs the company list with the company card. The card is attached to the
            // company whose companyId equals projectId. If several match, the last one is
            // returned; with no match null is emitted and the view is not called. Errors are
            // ignored.
            Observable.zip(mCompanyViewData.getCompaniesFromNet(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0")), mPassportViewData.getCompanyCard(projectId), new Func2<List<Company>, Company.CompanyCard, Company>() {
                @Override
                public Company call(List<Company> companies, Company.CompanyCard companyCard) {
                    Company currentCompany = null;
                    Iterator<Company> ite = companies.iterator();
                    while (ite.hasNext()) {
                        Company c = ite.next();
                        if (c.companyId.equals(projectId)) {
                            c.companyCard = companyCard;
                            currentCompany = c;
                        }
                    }
                    return currentCompany;
                }
            })
                    .compose(RxUtil.<Company>common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<Company>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(Company company) {
                            if (company != null) {
                                mView.loadCurrentCompany(company);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the company list through RxUtil.commonWithDialogDelay, then opens the view's worksheet
     * number dialog once for each company whose id equals projectId. No match shows nothing, and
     * errors are ignored.
     */
    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        Iterator<Company> ite = companies.iterator();
                        while (ite.hasNext()) {
                            Company c = ite.next();
                            if (c.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(c);
                            }
                        }
                    }
                });
    }



    /**
     * Loads the definition of the worksheet the relation control points to (mDataSource within
     * control.appId) and lets the view start adding a related row only when that worksheet permits
     * adding.
     */
    @Override
    public void getRelevanceControlCanAdd(WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // When allowAdd is false the view callback is not called; the user gets
                        // only the permission toast.
                        if (workSheetDetail.allowAdd) {
                            mView.allowAddRelevance(control, workSheetDetail);
                        } else {
                            Toastor.showToast(mView.context(), R.string.no_permission_add_relevance_row);
                        }
                    }
                });
    }



    /**
     * Before opening an existing sub-row, fills each live sub-row of the control with any template
     * controls it lacks, so every row carries the full column set of the related worksheet.
     */
    @Override
    public void getSunRelevanceControlTemplateAndInto(final WorksheetTemplateControl control,
                                                      final int mSunRowPosition,
                                                      final SunRowData sunRowData) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {

                        if (control.mSunRows != null) {
                            for (SunRowData data : control.mSunRows) {
                                // Rows marked as deleted are skipped and keep their current
                                // controls.
                                if (data.isDelete) continue;

                                if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
                                    for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                                        // Membership uses WorksheetTemplateControl's equals, so
                                        // only controls the row does not already hold are
                                        // appended, and a repeated call adds no duplicates.
                                        if (!data.mControls.contains(control)) {
                                            // The control is cloned so its permission can be
                                            // changed for this row without changing the shared
                                            // template control.
                                            WorksheetTemplateControl control1 = control.clone();
                                            // An empty permission string gets the default "110".
                                            if (TextUtils.isEmpty(control1.fieldPermission)) {
                                                control1.fieldPermission = "110";
                                            } else if (control1.fieldPermission.length() > 2) {
                                                control1.fieldPermission = control1.fieldPermission.substring(0, 2) + "0";
                                            }
                                            data.mControls.add(control1);
                                        }
                                    }
                                }
                            }
                        }

                        // The fetched template's control list is replaced by the chosen row's own
                        // controls, so the view shows that row's values instead of a blank
                        // template.
                        workSheetDetail.template.mControls = sunRowData.mControls;
                        // The row position and row id are passed so the view can tell which
                        // existing sub-row is being edited.
                        mView.allowAddSunRelevance(control, workSheetDetail, mSunRowPosition, true,
                                sunRowData != null ? sunRowData.mRowId : null, sunRowData);

                    }
                });
    }



    /**
     * Prepares adding a new sub-row. It fetches the related worksheet definition together with its
     * batch queries and caches the queries on the control.
     */
    @Override
    public void getSunRelevanceControlCanAdd(final WorksheetTemplateControl control) {

        Observable<WorkSheetDetail> detailObservable;
        // The work-item endpoint is used only when the view has a work id and the deployment is
        // either not private or not older than 3.9.0. For example, a private deployment below
        // 3.9.0 that has a work id falls back to the app-level request on the next branch.
        if (!TextUtils.isEmpty(mView.getWorkId()) && (!OemTypeEnumBiz.isPrivate() || !OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "3.9.0"))) {//工作流相关
            detailObservable = mWorkSheetViewData.getWorkSheetDetailInfoByWorkItem(control.mDataSource, true, control.mControlId, mView.getInstanceId(), mView.getWorkId(), LanguageUtil.getLocalWebLang());
        } else {
            detailObservable = mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context());
        }
        // zipWith pairs the first detail with the first query list; if either request emits
        // nothing, onNext never runs.
        detailObservable
                .zipWith(mWorkSheetViewData.getQueryByWorkSheetId(control.mDataSource, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.6.0")),
                        new Func2<WorkSheetDetail, ArrayList<WorkSheetQuery>, WorkSheetDetail>() {
                            @Override
                            public WorkSheetDetail call(WorkSheetDetail workSheetDetail,
                                                        ArrayList<WorkSheetQuery> workSheetQueries) {
                                workSheetDetail.queries = workSheetQueries;
                                return workSheetDetail;
                            }
                        }).compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                // The cached queries let getControlSunRowWorksheetDetailIntoSelect skip its own
                // query request for this control.
                control.sunRowQueries = workSheetDetail.queries;
                // Position -1 and null row id and row data are passed, unlike the edit path in
                // getSunRelevanceControlTemplateAndInto.
                mView.allowAddSunRelevance(control, workSheetDetail, -1, true, null, null);
            }
        });
    }


    // 获取关联的关联
    @Override
    public void getControlSunRowWorksheetDetailIntoSelect(final WorksheetTemplateControl control) {
        // 关联wo详细信息
        Observable<WorkSheetDetail> relObservable = mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context());
        // 批量查询的info
        if (control.sunRowQueries == null) {
            // The query list is requested only when none is cached yet. The zip writes it both
            // onto the detail and onto control.sunRowQueries, so a second call on the same control
            // makes one request instead of two.
            relObservable = mWorkSheetViewData.getQueryByWorkSheetId(control.mDataSource, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.6.0"))
                    .zipWith(relObservable,
                            new Func2<ArrayList<WorkSheetQuery>, WorkSheetDetail, WorkSheetDetail>() {
                                @Override
                                public WorkSheetDetail call(ArrayList<WorkSheetQuery> workSheetQueries,
                                                            WorkSheetDetail workSheetDetail) {
                                    workSheetDetail.queries = workSheetQueries;
                                    control.sunRowQueries = workSheetQueries;
                                    return workSheetDetail;
                                }
                            });
        }

        // Turns the related worksheet detail into a batch-handling payload: it reads the batch
        // control id and appends a synthetic control that links back to the current worksheet.
        relObservable.flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetSunRowBatchHandleData>>() {
            @Override
            public Observable<WorkSheetSunRowBatchHandleData> call(WorkSheetDetail workSheetDetail1) {
                // The fetched detail is kept on the control as relationSourceDetail for later use
                // by whoever reads that control.
                control.relationSourceDetail = workSheetDetail1;
                Gson gson = new Gson();
                // batchcids must be a JSON array of strings, and only its first element is used,
                // so ["c1","c2"] yields "c1". An empty array makes get(0) throw inside the chain.
                String batchId = gson.<List<String>>fromJson(control.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                }.getType()).get(0);
                // A detail without a template or control list produces no payload in place of an
                // Observable.
                if (workSheetDetail1.template == null || workSheetDetail1.template.mControls == null) {
                    return null;
                }
                // Synthetic control of type code 29 whose id and data source are both the current
                // worksheet id. mSourceContrilId points back to the relation control being
                // handled.
                WorksheetTemplateControl control1 = new WorksheetTemplateControl();
                control1.mType = 29;
                control1.mControlId = mView.getWorkSheetId();
                control1.mDataSource = mView.getWorkSheetId();
                control1.mSourceContrilId = control.mControlId;
                // The view must return an ArrayList here, or the cast fails. ArrayList.clone is
                // shallow, so the copy holds the same control objects as the view.
                control1.relationControls = (ArrayList<WorksheetTemplateControl>) mView.getControlsAndRuleHideControls().clone();

                // 给控件附上一个关联列的控件
                try {
                    // Any equal control left from an earlier call is removed before the new one is
                    // added, so the template never holds two copies of the synthetic control.
                    if (workSheetDetail1.template.mControls.contains(control1)) {
                        workSheetDetail1.template.mControls.remove(control1);
                    }
                    workSheetDetail1.template.mControls.add(control1);
                } catch (Exception e) {
                    // A failure while editing the list is only printed; the payload is still
                    // emitted with whatever list remains.
                    e.printStackTrace();
                }
                return Observable.just(new WorkSheetSunRowBatchHandleData(batchId, workSheetDetail1));
            }
        }).compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetSunRowBatchHandleData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetSunRowBatchHandleData workSheetSunRowBatchHandleData) {
                        // The batch control is looked up by batchId in the enriched template. If
                        // it is absent, nothing further happens and no screen opens.
                        WorksheetTemplateControl batchControl = WorkSheetControlUtils.getControlById(
                                workSheetSunRowBatchHandleData.mWorkSheetDetail.template.mControls,
                                workSheetSunRowBatchHandleData.batchId
                        );
                        if (batchControl != null) { // 找到了新控件
                            // mBatchControls is replaced on each call, so it always holds just the
                            // control found this time.
                            control.mBatchControls = new ArrayList<>();
                            control.mBatchControls.add(batchControl);
                            try {
                                // The template is updated against the view's current row detail
                                // data and worksheet id, then default values are computed over the
                                // same control list. This order lets the defaults see the
                                // related-row values already applied.
                                WorkSheetControlUtils
                                        .handleCurrentRowDetailRelevanceRow(workSheetSunRowBatchHandleData.mWorkSheetDetail.template,
                                                mView.getWorkSheetId(), mView.getRowDetailDataDymanic(), control.mControlId, true);
                                handleCreateDefaultValue(workSheetSunRowBatchHandleData.mWorkSheetDetail.template.mControls, false);
                                // Builds a row-detail snapshot (title plus a copy of the controls)
                                // for the selection screen.
                                RowDetailData data = new RowDetailData();
                                ArrayList<WorksheetTemplateControl> mControls = workSheetSunRowBatchHandleData.mWorkSheetDetail.template.mControls;
                                try {
                                    String title = "";
                                    if (mControls != null && mControls.size() > 0) {
                                        for (WorksheetTemplateControl control1 : mControls) {
                                            // The first control with mAttribute 1 supplies the
                                            // title. If none matches, the title stays an empty
                                            // string. A clone is formatted, so the template's
                                            // control object is not passed to the formatter.
                                            if (control1.mAttribute == 1) {
                                                title = WorkSheetControlUtils.formatControlTitleValue(control1.clone(), mView.context());
                                                break;
                                            }
                                        }
                                    }
                                    data.titleName = title;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (mControls != null) {
                                    // A shallow copy of the list is stored, so later adds or
                                    // removes on the template list do not change the snapshot. The
                                    // view then appends its system fields to it.
                                    data.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                                    mView.addRowDetailSystemFileds(data);
                                }

                                // Any exception earlier in this block skips this save but still
                                // lets the selection screen open below.
                                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY", data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //传入这一个控件给关联wo也好再入创建一个同样的来
                            WeakDataHolder.getInstance().saveData("control" + batchControl.mControlId, batchControl);
                            // Overwrites any earlier selection stored under this key before a new
                            // selection starts.
                            WeakDataHolder.getInstance().saveData("SelectedRowJson", "");
                            ArrayList<String> relevancedRowIds = null;
                            // Already related row ids are collected only when the batch control
                            // must be unique, either through its own flag or because the control
                            // lists it among its sun-row unique ids. Otherwise null is passed on.
                            if (batchControl.isUnique || (control != null && control.getSunRowUniqueControlIds() != null && control.getSunRowUniqueControlIds().contains(batchControl.mControlId))) {
                                relevancedRowIds = WorkSheetControlUtils.getRelevancedRowIds(new WorkSheetControlUtils.RowDetailsProvider<SunRowData>() {
                                    @Override
                                    public List<SunRowData> getRowDetails() {
                                        // Existing sub-rows of the control are the source scanned
                                        // for ids already used by the batch control.
                                        return control.mSunRows;
                                    }
                                }, batchControl.mControlId);
                                // In the unique case a null result becomes an empty list, so the
                                // screen gets a list instead of null.
                                if (relevancedRowIds == null) {
                                    relevancedRowIds = new ArrayList<>();
                                }
                            }

                            // Opens row selection on the batch control's worksheet and view, with
                            // the relation control's data source and the presenter class passed as
                            // routing data.
                            Bundler.selectRelevanceRowActivity(batchControl.mDataSource,
                                    null,
                                    false,
                                    batchControl.sourceEntityName,
                                    batchControl.mControlId,
                                    WorkSheetRecordDetailFragmentPresenter.class,
                                    null, control.mDataSource,
                                    batchControl.mSourceContrilId,
                                    null,
                                    batchControl.viewId,
                                    null,
                                    batchControl.appId,
                                    null)
                                    .mSunRowUniqueRelevancedIds(relevancedRowIds)
                                    .start(mView.context());
                        }
                    }
                });
    }

    /**
     * Runs the view's formula calculation for each control against the whole list, with the third
     * flag always true and fromEdit passed through. One exception stops the loop, and the
     * remaining controls are not calculated.
     */
    private void handleCreateDefaultValue(ArrayList<WorksheetTemplateControl> controls, boolean fromEdit) {
        try {
            if (controls != null) {
                for (WorksheetTemplateControl control : controls) {
                    mView.formaluteCurrentControlValue(control, controls, true, fromEdit);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the related worksheet definition and passes it to the view with the OCR results and
     * upload infos, so the view can build a sub-row from them.
     */
    @Override
    public void getSunRelevanceDetailAndAddOcr(WorksheetTemplateControl control,
                                               ArrayList<WorkSheetOcrBackData> mOrcInfos,
                                               ArrayList<AttachmentUploadInfo> qiniuInfos) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.addSunRowOcr(control, workSheetDetail, mOrcInfos, qiniuInfos);
                    }
                });
    }

    /**
     * Same fetch as the OCR path, but the view receives the API query response and search result
     * to fill a sub-row.
     */
    @Override
    public void getSunRelevanceDetailAndAddAPIQuery(WorksheetTemplateControl control,
                                                    HashMap<String, Object> apiQueryResponse,
                                                    ApiSearchResult apiSearchResult) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.addSunRowAPIQuery(control, workSheetDetail, apiQueryResponse, apiSearchResult);
                    }
                });
    }


    /**
     * Turns a history entity into list entities, tags each one with the sub-row control ids to
     * update, and reports the add to the view with the type and row id it received.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity worksheetRecordListEntity, int type, String rowId, String updateSunRowCtrlIds) {
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        // The count 1, the "unnamed" fallback title and true are passed through to
        // generatedEntity, which fills the records list in place.
        mWorkSheetViewData.generatedEntity(records, worksheetRecordListEntity, 1, getString(R.string.unnamed), true);
        for (WorksheetRecordListEntity entity : records) {
            entity.updateSunRowCtrlIds = updateSunRowCtrlIds;
        }
        mView.renderAddSuccess(records, worksheetRecordListEntity, type, rowId);
    }

    /**
     * Same conversion as addRecord, without the sub-row control id tagging, reported as a handled
     * record.
     */
    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity worksheetRecordListEntity) {
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(records, worksheetRecordListEntity, 1, getString(R.string.unnamed), true);
        mView.handleRecordSuccess(records, worksheetRecordListEntity);
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        // The dialog variant of RxUtil wraps this request, unlike the plain common wrapper used
        // for most others.
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is only logged; the view is not told.
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetShareIds ids) {
                        // A null result renders nothing.
                        if (ids != null) {
                            mView.renderShareInfo(ids);
                        }
                    }
                });
    }

    /**
     * Fetches the custom buttons for a row in a view, optionally scoped by a workflow instance id,
     * and hands the list to the view as is.
     */
    @Override
    public void getButtonInfo(String workSheetId, String viewId, String actualRowId, String instanceId) {
        mWorkSheetViewData.getWorkSheetBtns(workSheetId, viewId, actualRowId, instanceId, LanguageUtil.getLocalWebLang()).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderRowBtns(workSheetRowBtns);
                    }
                });
    }

    /**
     * Makes sure row data is available before loading the related worksheet for a button action.
     * The current row is fetched only when the caller did not supply it.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfo(final String workSheetId,
                                                final WorksheetTemplateControl currentControl,
                                                final WorkSheetRowBtn workSheetRowBtn,
                                                final boolean isCurrentRow,
                                                RowDetailData rowDetailData) {
        if (rowDetailData == null) {
            // The row is loaded by the view's own worksheet and current row id, not by the
            // workSheetId argument, which is used only for the later detail request.
            mWorkSheetViewData.getRowById(mView.getWorkSheetId(), mView.getCurrentRowId(), 1, null, null, null, LanguageUtil.getLocalWebLang()).compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(RowDetailData rowDetailData) {
                            getRelSheetInfoDoBtn(workSheetId, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                        }
                    });
        } else {
            // When row data is supplied, the detail request starts at once with no row fetch.
            getRelSheetInfoDoBtn(workSheetId, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
        }


    }

    /**
     * Shared tail of getRelevanceWorkSheetDetailInfo: it loads the target worksheet definition and
     * renders it with the button, control and row data.
     */
    private void getRelSheetInfoDoBtn(String workSheetId,
                                      final WorksheetTemplateControl currentControl,
                                      final WorkSheetRowBtn workSheetRowBtn,
                                      final boolean isCurrentRow,
                                      RowDetailData rowDetailData) {
        // The appId is null here, unlike the control-based requests that pass control.appId; the
        // dialog wrapper is used.
        Observable<WorkSheetDetail> workSheetInfoSync = mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent());

        workSheetInfoSync.subscribe(new SimpleSubscriber<WorkSheetDetail>() {
            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                // A null detail is ignored and nothing is rendered.
                if (workSheetDetail != null) {
                    mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                }
            }
        });
    }

    /**
     * Long-press counterpart: it loads the target worksheet definition with a dialog and passes it
     * to the view with the control, row id and type string unchanged.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfoLongClick(String workSheetId, final WorksheetTemplateControl worksheetTemplateControl,
                                                         final String rowId, final String type) {
        Observable<WorkSheetDetail> workSheetInfoSync = mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent());

        workSheetInfoSync.subscribe(new SimpleSubscriber<WorkSheetDetail>() {
            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                // As in getRelSheetInfoDoBtn, only a non-null detail reaches the view.
                if (workSheetDetail != null) {
                    mView.renderLongClickRelevanceDetail(workSheetDetail, worksheetTemplateControl, rowId, type);
                }
            }
        });
    }

    /**
     * Fetches the full row behind one entry of a multi-row relation and renders it with the
     * control, button and item that asked for it.
     */
    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, WorksheetTemplateControl control, WorkSheetRowBtn mBtn, WorkSheetRelevanceRowData item) {
        // The row is looked up by item.sid in the given worksheet, scoped by the control's appId,
        // with no view id passed.
        mWorkSheetViewData.getRowById(workSheetId, item.sid,
                1, "",
                control.appId, null, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.common(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // A null result is dropped, and errors are ignored, so in both cases the
                        // view gets no callback.
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData,control,mBtn,item);
                        }
                    }
                });
    }

    /**
     * Starts a workflow process for the given rows and reports the Boolean outcome together with
     * the button.
     */
    @Override
    public void startProcess(String appId, ArrayList<String> rowIds, WorkSheetRowBtn mBtn) {
        // The body is built before subscribing, so mView.getEventBusId() is read at call time, not
        // when the response arrives.
        RequestBody requestBody= generateStartProcessBody(appId, rowIds, mBtn);
        mWorkFlowViewData.startProcess(requestBody)
                .compose(RxUtil.common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Only a fixed tag is logged; on failure startProcessResult is never
                        // called.
                        L.d("e");
                    }

                    @Override
                    public void onNext(Boolean b) {
                        // The button is passed back so the view can tell which button's process
                        // finished.
                        mView.startProcessResult(b,mBtn);
                    }
                });
    }

    /**
     * Serialises a StartWorkFlowProcessBody to a JSON RequestBody for startProcess; appId is
     * always set, rowIds and btnId only when their sources are non-null.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> rowIds, WorkSheetRowBtn btn) {
        StartWorkFlowProcessBody startProcess = new StartWorkFlowProcessBody();
        startProcess.appId = appId;
        // With a null rowIds list the field keeps the value StartWorkFlowProcessBody starts with.
        if (rowIds != null) {
            startProcess.rowIds = rowIds;
        }
        // Without a button btnId is left untouched, so the body carries no button id of its own.
        if (btn != null) {
            startProcess.btnId = btn.btnId;
        }

        // The push id comes from the view's event-bus id, so calling this with no bound view
        // throws.
        startProcess.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId());

        // A default Gson instance leaves fields that are null out of the JSON.
        String bodyJson = new Gson().toJson(startProcess);
        RequestBody bodyType = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                bodyJson);
        return bodyType;
    }

    /**
     * Adds or removes relation ids on a row's relation control and tells the view only when an add
     * succeeds.
     */
    @Override
    public void updateRowRelationRows(String mWorkSheetId, String mRowId
            , String controlId, boolean isAdd, String ids,
                                      String appId, String viewId, String socketId, String sourcevalue) {
        // The shared relation update; removals and failed or false results produce no view
        // callback.
        mWorkSheetViewData.updateRowRelationRows(mWorkSheetId, mRowId
                , controlId, isAdd, ids, appId, viewId, socketId,sourcevalue)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Boolean b) {
                        // Both the server result and isAdd must be true; a successful removal is
                        // silent here.
                        if (b && isAdd) {
                            mView.updateRelRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * Sends the same request as updateRowRelationRows; only the success callback differs, so the
     * view can tell which relation list changed.
     */
    @Override
    public void updateCurrentRelationRows(String mWorkSheetId, String mRowId
            , String controlId, boolean isAdd, String ids, String appId, String viewId, String socketId, String sourcevalue) {
        mWorkSheetViewData.updateRowRelationRows(mWorkSheetId, mRowId
                , controlId, isAdd, ids, appId, viewId, socketId,sourcevalue)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        // As above, only a successful add reaches the view.
                        if (b && isAdd) {
                            mView.updateCurrentRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * Relates or unrelates several rows at once by joining their sids into one comma-separated ids
     * string.
     */
    @Override
    public void updateCurentMoreRowRelevance(String mWorkSheetId, String mRowId
            , String controlId, boolean isadd, ArrayList<WorkSheetRelevanceRowData> relevanceRows,
                                             String appId, String viewId, String socketId, String sourcevalue) {
        // For rows with sids a, b and c the loop builds "a,b,c,", and the trailing comma is cut
        // below to "a,b,c".
        StringBuilder ids = new StringBuilder();
        // A null relevanceRows list throws here; an empty list yields an empty ids string that is
        // still sent.
        for (WorkSheetRelevanceRowData row : relevanceRows) {
            ids.append(row.sid).append(",");
        }
        // The guard keeps substring from being called with an end of -1 when there are no rows.
        if (ids.length() > 0) {
            ids = new StringBuilder(ids.substring(0, ids.length() - 1));
        }

        mWorkSheetViewData.updateRowRelationRows(mWorkSheetId, mRowId
                , controlId, isadd, ids.toString(), appId, viewId, socketId,sourcevalue)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Boolean b) {
                        // The view hears back only when rows were added and the server reported
                        // success.
                        if (b && isadd) {
                            mView.updateCurentMoreRowRelevanceSuccess();
                        }
                    }
                });
    }

    /**
     * Loads the first related row from the control's data source, using the button type and the
     * control's view, so the view can open it for editing.
     */
    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl control, final WorkSheetRelevanceRowData firstRow, final WorkSheetRowBtn workSheetRowBtn, int btnType) {
        // control.mDataSource is passed as the worksheet id, so the row is read from the related
        // worksheet, not the current one.
        mWorkSheetViewData.getRowById(control.mDataSource, firstRow.sid,
                btnType, "", control.appId,control.viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // Null results and errors produce no callback, so the dialog closes with
                        // nothing opened.
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, control, firstRow, workSheetRowBtn);
                        }
                    }
                });
    }

    /**
     * Finds rows that can be related to the control: it first loads the related worksheet's
     * detail, then queries candidate rows filtered by the control, the current row and any scan
     * text.
     */
    @Override
    public void getCanRelevanceRowList(String dataSource, String workSheetId, String rowId, String controlId, String appId, String viewId, final String scanResult, final WorksheetTemplateControl control, RowDetailData rowDetailDataDymanic) {
        // The first step runs inside flatMap so the row query can use the template it returns.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(dataSource,true,null,true, LanguageUtil.getLocalWebLang(),mView.context())
        .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
            @Override
            public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail worksheetViewEntity) {
                // This writes the related worksheet's controls into the caller's control object,
                // and does so before the filter helpers below, which receive that same control.
                if (worksheetViewEntity.template != null && worksheetViewEntity.template.mControls != null) {
                    control.relationControls = worksheetViewEntity.template.mControls;
                }

                // The filter combines the control's settings, the related worksheet detail and the
                // current row's data for the given view.
                String filterContrls = WorkSheetControlUtils.getFilterControlItemsJson(control, worksheetViewEntity, rowDetailDataDymanic, viewId);
                String scanTextFilterString = WorkSheetControlUtils.getScanTextControlFilterString(control, scanResult);

                boolean isScanTextControlFilterSystemFiled = WorkSheetControlUtils.isScanTextControlFilterSystemFiled(control, scanResult);
                // The scan text becomes the search keyword after trimming, so " ABC " is sent as
                // "ABC", and a null or empty scan becomes "".
                String wsRlt = TextUtils.isEmpty(scanResult) ? "" : scanResult.trim();
                // When the scan targets a system field the keyword is cleared, leaving the match
                // to scanTextFilterString alone.
                if (isScanTextControlFilterSystemFiled) {
                    wsRlt = "";
                }

                // Asks for the first page of at most 20 rows with the default sort from
                // WorksheetRecordFilter.
                return mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(dataSource, wsRlt, 1
                        , new WorksheetRecordFilter().getSortValue()
                        , filterContrls, null
                        , 1, 1
                        , 20, false, 7,null, false, workSheetId, rowId, controlId, appId, viewId, scanTextFilterString,null);
            }
        }).compose(RxUtil.commonWithDialogDelay(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
            @Override
            public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                // No candidates: the user is told by toast and checkAutoScanRelevance lets the
                // view continue its scan flow before returning.
                if (workSheetRecordHistoryEntity == null
                        || workSheetRecordHistoryEntity.mDatas == null
                        || workSheetRecordHistoryEntity.mDatas.length == 0) {
                    Toastor.showToast(mView.context(), com.lorbedor.R.string.no_can_relevance_row);
                    mView.checkAutoScanRelevance();
                    return;
                }
                if (workSheetRecordHistoryEntity != null &&
                        workSheetRecordHistoryEntity.mDatas != null &&
                        workSheetRecordHistoryEntity.mDatas.length > 0) {
                    // scanResult goes back with the rows so the view can match them against what
                    // was scanned.
                    mView.renderCanRelevanceList(workSheetRecordHistoryEntity.mDatas
                            , scanResult);
                }
            }
        });
    }

    /**
     * Reloads the full row behind a list entity and hands it to the view with sourcevalue, to
     * update that relation entry.
     */
    @Override
    public void getEntityRowId(final WorksheetRecordListEntity entity, final String sourcevalue) {
        // No app id or view id is sent, only the entity's worksheet and row ids.
        mWorkSheetViewData.getRowById(entity.mWsid, entity.mRowId, 3,
                "", "", "", LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // Only a result with resultCode 1 updates the view; anything else is
                        // dropped.
                        if (rowDetailData != null && rowDetailData.resultCode == 1) {
                            mView.updateEntityRelevanceRow(entity, rowDetailData, sourcevalue);
                        }
                    }
                });
    }

    /**
     * Supplies control rules from the view's cache when it has one, otherwise fetches them, then
     * asks the view to apply them.
     */
    @Override
    public void getControlRules(final String workSheetId, final boolean isAddRecord) {

        Observable<List<WorkSheetControlRule>> ruleObseverble;
        // The cache check decides the source; a cached list skips the network.
        if (mView.hasControlRulesCatch()) {
            ruleObseverble = Observable.just(mView.getControlRules());
        } else {
            ruleObseverble = mWorkSheetViewData.getControlRules(workSheetId, 1);
        }
        ruleObseverble
                .compose(RxUtil.commonDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetControlRule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If rules fail to load while adding a record, the view still initialises
                        // the new record's data so the add form is not left unset; this reads
                        // mView.isAddRecord(), not the isAddRecord argument.
                        if (mView.isAddRecord()) {
                            mView.initAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetControlRule> workSheetControlRules) {
                        // The same isAddRecord flag given by the caller is passed through with
                        // false as the last argument.
                        mView.renderControlRules(workSheetControlRules,isAddRecord,false);
                    }
                });
    }

    /**
     * Loads a page of rows for a relation control, turns them into list entities and renders them
     * for that control.
     */
    @Override
    public void getWorkSheetRowEntities(String workSheetId, String keyword, int currentPageIndex,
                                        String sortValue, String filterControlId, String scanTextControlFilter,
                                        int currentTabType, int viewType, int pageSize, boolean isOpenAsc,
                                        int submitType, String sourcevalue, boolean needrules,
                                        String appId, String instanceId, String controlId, String viewId,
                                        String userId,
                                        final WorksheetTemplateControl mControl) {
        // The keyword is reformatted by PatternUtils.formatOcrSearchValue before it is used as the
        // search text.
        String keywordResult = PatternUtils.formatOcrSearchValue(keyword);
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId, keywordResult, currentPageIndex,
                sortValue, filterControlId, scanTextControlFilter, currentTabType, viewType
                , pageSize, isOpenAsc, submitType, sourcevalue, true, appId, instanceId, controlId, viewId,userId,
                true,null,null)
                .compose(RxUtil.common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRowEntitiesResult) {
                        // With resultCode 7 the view first gets an empty list; execution then
                        // continues to the build and render below.
                        if (workSheetRowEntitiesResult.resultCode == 7) {
                            mView.renderControlRelevanceEntities(mControl,new ArrayList<WorksheetRecordListEntity>(),new String[]{});
                        }
                        // This must run before rendering, since it fills mRecordListEntities,
                        // which the next line reads.
                        generateRecordTemplate(workSheetRowEntitiesResult,workSheetRowEntitiesResult.getTemplates(), 1,null,null,mControl);
                        mView.renderControlRelevanceEntities(mControl,workSheetRowEntitiesResult.mRecordListEntities,workSheetRowEntitiesResult.mDatas);
                    }
                });
    }

    /**
     * Sets the row's owner to the chosen contact by sending a one-item control update, then
     * reports success or the server message.
     */
    @Override
    public void updateNewRowOwner(String workSheetId,String rowId, Contact singleSelectedContact, String appId, String viewId) {
        List<WorkSheetControlUploadBean> uploads = new ArrayList<>();
        WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
        // The update targets the "ownerid" control with type 26 and the contact's id as its value.
        uploadBean.controlid = "ownerid";
        uploadBean.type = 26;
        uploadBean.value = singleSelectedContact.contactId;
        uploads.add(uploadBean);
        String uploadListStr = new Gson().toJson(uploads);
        // The socket id is sent with the update request.
        String socketId = util().socketManager().getSocketId();
        mWorkSheetViewData.updateWorksheetRow(workSheetId, rowId, uploadListStr,socketId, appId, viewId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>()
                {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // responseBody.string() reads the OkHttp body, which can be consumed
                            // only once.
                            JSONObject responseJson = JSONObject.parseObject(responseBody.string());
                            // fastjson returns a Boolean here; a missing "success" key makes the
                            // unboxing throw, which is caught below.
                            boolean success = responseJson.getBoolean("success");
                            responseJson.get("data");
                            responseJson.getIntValue("error_code");
                            String msg = responseJson.getString("error_msg");
                            // Success updates the view's owner, otherwise the server's error_msg
                            // is shown.
                            if(success){
                                mView.updateOwnerAccount(singleSelectedContact);
                            }else{
                                mView.showMsg(msg);
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed, so the view gets neither callback.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Rebuilds model's list entities in place: it stores the template on model, lets the view-data
     * fill a fresh list from model's rows, with the "unnamed" string as fallback title, and
     * replaces model.mRecordListEntities.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity model,
                                        WorksheetTemplateEntity entity,
                                        int type,
                                        ArrayList<WorkSheetControlPermission> views,
                                        WorkSheetView currentView,
                                        WorksheetTemplateControl control) {
        // The template is attached first, before generatedMoreRelevanceRowEntity reads model.
        model.mTemplates = entity;
        ArrayList<WorksheetRecordListEntity> lists = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(lists, model, type,
                getString(com.lorbedor.R.string.unnamed),
                false,
                views,control,
                false);

        // Existing list entities on model are replaced, not merged.
        model.mRecordListEntities = lists;
    }

    /**
     * Loads up to 50 rows of a relation and stores them as JSON in the control's value, then
     * refreshes that control's item in the view.
     */
    @Override
    public void getSunRowRelationRows(String workSheetId, String rowId, final String controlId, final boolean isFirstLoad,
                                      final WorksheetTemplateControl relevanceFiledControls, boolean isNeedRefresh,
                                      WorksheetTemplateEntity entity, boolean isFromDraft) {
        // The template holds cloned controls, so the request works on copies rather than the
        // control's own relationControls list.
        WorksheetTemplateEntity sunEntity = new WorksheetTemplateEntity();
        if(relevanceFiledControls != null) {
            sunEntity.mControls = WorkSheetControlUtils.cloneControlsList(relevanceFiledControls.relationControls);
        }

        // isFromDraft switches the fifth-from-last argument between 21 and 1, and the last
        // argument comes from a check against version 5.2.0.
        mWorkSheetViewData.getRowRelationRows(workSheetId, rowId, controlId, 1,
                50, true, relevanceFiledControls, sunEntity,
                null, true, isFromDraft ? 21 : 1,
                null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(),"5.2.0"))
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {
                        relevanceFiledControls.mRelevanceLoaded = true;//加载完之后再修改控件状态
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity result) {
                        L.d("");
                        // A null entity list leaves the control untouched apart from
                        // mRelevanceLoaded set on completion.
                        if (result.mRecordListEntities != null) {
                            ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
                            for (WorksheetRecordListEntity listEntity : result.mRecordListEntities) {
                                // Each list entity is converted to relation row data, so value
                                // ends up as a JSON array with one object per row.
                                WorkSheetRelevanceRowData data = WorkSheetControlUtils.converListEntityToWorkSheetRelevanceRowData(listEntity,mView.context());
                                rows.add(data);
                            }
                            relevanceFiledControls.mSunRowRelevanceLoaded = true;
                            relevanceFiledControls.value = new Gson().toJson(rows);
                            // The flag and value are set before the refresh so the redrawn item
                            // sees the loaded rows.
                            mView.refreshItemByControl(relevanceFiledControls);
                        }
                    }
                });
    }

    /**
     * Loads a relation control's rows, up to 1000, after fetching its data source's worksheet
     * detail, then sends control type 34 through getSunRowRules and renders all others directly.
     */
    @Override
    public void getRowRelationRows(final String workSheetId
            , final String rowId
            , final String controlId, boolean isFirstLoad,
                                   final WorksheetTemplateControl relevanceFiledControls,
                                   boolean isNeedRefresh, WorksheetTemplateEntity entity, boolean isFromDraft) {
        // Returns at once when the control reports that no load is needed, so repeated calls do
        // not refetch.
        if (!relevanceFiledControls.isNeedLoadRelevance()) {
            return;
        }

        // The view is notified before any request starts.
        mView.needCheckLoaded();

        // The default path loads the detail straight from the control's data source.
        Observable<WorkSheetDetail> workSheetDetailObserver = mWorkSheetViewData
                .getAppWorkSheetDetailInfo(relevanceFiledControls.mDataSource,true, "", true, LanguageUtil.getLocalWebLang(), mView.context());

        // Within a workflow, load the worksheet detail through the work item
        if (mView.isFromWorkFlow() &&
                !TextUtils.isEmpty(mView.getWorkId())
                    && !(OemTypeEnumBiz.isPrivate() && OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(),"3.9.0"))) {
            // Inside a workflow with a work id the detail is read through the work item instead,
            // except on private deployments where the 3.9.0 version check is true.
            workSheetDetailObserver = mWorkSheetViewData.getWorkSheetDetailInfoByWorkItem(relevanceFiledControls.mDataSource
                    ,true, relevanceFiledControls.mControlId, mView.getInstanceId(), mView.getWorkId(), LanguageUtil.getLocalWebLang());
        }

        workSheetDetailObserver
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail worksheetViewEntity) {
                        // The view receives the detail for controlId before the rows arrive, and
                        // its template drives the row query below.
                        mView.setSunRowControlDetail(worksheetViewEntity,controlId);
                        L.d("子表加载数据");
                        return mWorkSheetViewData.getRowRelationRows(workSheetId, rowId,
                                controlId, 1,
                                1000, true, relevanceFiledControls,
                                worksheetViewEntity.template, null, true, isFromDraft ? 21 : 1,
                                null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(),"5.2.0"));
                    }
                })
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {
                        relevanceFiledControls.mRelevanceLoaded = true;//加载完之后再修改控件状态
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity result) {
                        L.d("子表获取规则");
                        // Type 34 results go to getSunRowRules with 1 as the second argument
                        // instead of being rendered here.
                        if (relevanceFiledControls.getType() == 34) {
                            getSunRowRules(relevanceFiledControls, 1, result, controlId);
                        } else {
                            // All other control types render the result straight away.
                            mView.renderRowEntity(result,relevanceFiledControls,controlId);
                        }
                    }
                });
    }

    /**
     * Loads rows for a relation-search control and passes them to renderRelationSearchRows as a
     * JSON array of sid/sourcevalue pairs. For a relation search, the result filters are parsed
     * and their dynamic values are filled from the current row before the request is sent.
     */
    @Override
    public void getRelationSearchRelationRows(String workSheetId,
                                              String viewId,
                                              String rowId,
                                              boolean isSelect,
                                              WorksheetTemplateControl hierarchyControl,
                                              boolean needReload,
                                              WorksheetTemplateEntity templateEntity, boolean isDraft) {
        String filterRelationControls = hierarchyControl.mWorkSheetRowAdvanceSetting.resultfilters;
        // Starts as an empty list, so a control that is not a relation search sends the filter
        // JSON "[]".
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = new ArrayList<>();
        if (hierarchyControl.isRelationSearch()) {
            // A parse failure is swallowed and the empty list is kept. A null or empty JSON string
            // makes Gson return null, which is why there is a null check below.
            try {
                // The anonymous TypeToken subclass captures the generic List type so Gson can
                // build the filter items.
                workSheetFilterItems = new Gson().fromJson(hierarchyControl.mWorkSheetRowAdvanceSetting.resultfilters, new TypeToken<List<WorkSheetFilterItem>>() {
                }.getType());
            } catch (Exception e) {
            }
            if (workSheetFilterItems != null && workSheetFilterItems.size() > 0) {
                for (WorkSheetFilterItem workSheetFilterItem : workSheetFilterItems) {
                    // For a group filter only its child filters are filled in; the group item
                    // itself is left unchanged.
                    if (workSheetFilterItem.mIsGroup) {
                        for (WorkSheetFilterItem item : workSheetFilterItem.mGroupFilters) {
                            // Row values come from getRowDetailData, or from
                            // getRowDetailDataDymanic when that is null. The worksheet detail
                            // supplies the control definitions that handleItemValues resolves
                            // against.
                            WorkSheetControlUtils.handleItemValues(item, null, mView.getRowDetailData() != null ? mView.getRowDetailData() : mView.getRowDetailDataDymanic(), WorkSheetControlUtils.getControlsByDetail(mView.getWorkSheetDetail()));
                        }
                    } else {
                        WorkSheetControlUtils.handleItemValues(workSheetFilterItem, null, mView.getRowDetailData() != null ? mView.getRowDetailData() : mView.getRowDetailDataDymanic(), WorkSheetControlUtils.getControlsByDetail(mView.getWorkSheetDetail()));
                    }
                }
            }
            // When no filter needs a value from the record, the view gets an empty row string and
            // no request is made.
            if (!WorkSheetControlUtils.needQueryValue(workSheetFilterItems)) {
                mView.renderRelationSearchRows(hierarchyControl, "");
                return;
            }
        }
        // Serialized only after the values are filled in, so the request carries the resolved
        // filter values.
        String filterRelationControlsReal = new Gson().toJson(workSheetFilterItems);
        int count = 50;
        // For example, a type 29 control with showtype "5" requests 500 rows, while any other
        // control type requests 50 whatever its showtype.
        if (hierarchyControl.getType() == 29) {
            // 展示类型为 1 或 5 时一次取 500 条，其余取 50 条
            if (hierarchyControl.mWorkSheetRowAdvanceSetting != null) {
                String viewType = hierarchyControl.mWorkSheetRowAdvanceSetting.showtype;
                if ("1".equals(viewType) || "5".equals(viewType)) {
                    count = 500;
                }
            }
        }
        // Always asks for page 1 with the chosen count. The draft flag switches one argument
        // between 21 and 1, and the last argument is the result of the deployment version check
        // against "5.2.0".
        Observable<WorkSheetRecordHistoryEntity> observableWorkSheetInfo = mWorkSheetViewData.getRowRelationRows(workSheetId,
                viewId,
                rowId,
                1, count, true,
                hierarchyControl,
                null,
                null,
                true,
                isDraft ? 21 : 1,
                filterRelationControlsReal,
                OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.2.0"));
        // bindToDestroyEvent ends the subscription when the view is destroyed, so a late response
        // is not rendered into a dead view.
        observableWorkSheetInfo.compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
            @Override
            public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                List<WorkSheetRelevanceRowData> mRelevanceRowDatas = new ArrayList<>();
                // Stays empty when the response has no rows, so the view gets "" both for no data
                // and for the short-circuit above.
                String hierarchyRows = "";
                // mDatas and mRecordListEntities are read in parallel by index. This assumes the
                // record list has at least as many entries as mDatas and in the same order.
                if (workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length > 0) {
                    for (int i = 0; i < workSheetRecordHistoryEntity.mDatas.length; i++) {
                        String rows = workSheetRecordHistoryEntity.mDatas[i];
                        WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                        workSheetRelevanceRowData.sourcevalue = rows;
                        workSheetRelevanceRowData.sid = workSheetRecordHistoryEntity.mRecordListEntities.get(i).mRowId;
                        mRelevanceRowDatas.add(workSheetRelevanceRowData);
                    }
                    hierarchyRows = new Gson().toJson(mRelevanceRowDatas);
                }
                // Mutates the control with the related worksheet's template controls and entity
                // name before rendering, so the view can lay out the related rows.
                hierarchyControl.relationControls = workSheetRecordHistoryEntity.getTemplates().mControls;
                hierarchyControl.sourceEntityName = workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname;
                mView.renderRelationSearchRows(hierarchyControl, hierarchyRows);
            }
        });
    }

    /**
     * Fetches the control rules of the worksheet named by the control's data source, then renders
     * the row entity. On success it also applies the sub-table rules.
     */
    private void getSunRowRules(WorksheetTemplateControl control,int position,WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,String rowId){
        Observable<List<WorkSheetControlRule>> observable = mWorkSheetViewData.getControlRules(control.mDataSource, 1);
        observable.compose(RxUtil.commonWithDialog(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<List<WorkSheetControlRule>>() {
            @Override
            public void onCompleted() {

            }

            // A rule-loading failure still renders the row, and in add mode it initialises the new
            // record data, so missing rules never block the form. The dialog is hidden here by
            // hand.
            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.renderRowEntity(workSheetRecordHistoryEntity,control,rowId);
                if (mView.isAddRecord()){
                    mView.initAddRecordData();
                }
            }

            @Override
            public void onNext(List<WorkSheetControlRule> data) {
                mView.renderRowEntity(workSheetRecordHistoryEntity,control,rowId);
                mView.renderSunrelevanceControlRules(control,data);
            }
        });
    }

    /**
     * Loads the detail of the worksheet the control points to, showing a loading dialog. The
     * multi-level dialog opens only when a non-null detail comes back.
     */
    @Override
    public void getMultipleLevelRelWorkSheetInfoShowDialog(WorksheetTemplateControl mControl) {
        Observable<WorkSheetDetail> workSheetInfoObservable = mWorkSheetViewData.getAppWorkSheetDetailInfo(mControl.mDataSource, true, null, true, LanguageUtil.getLocalWebLang(), mView.context());
        workSheetInfoObservable.compose(RxUtil.commonWithDialog(mView)).compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail worksheetDetail) {
                        if (worksheetDetail != null) {
                            mView.showMultipleLevelDialog(worksheetDetail, mControl);
                        }
                    }
                });
    }

    /**
     * When the check below does not return, computes the summary locally through
     * WorkSheetControlUtils and then notifies the view with the control and the choose flag.
     */
    @Override
    public void formulateSummary(final WorksheetTemplateControl control, WorksheetTemplateControl parent, boolean isChoose) {
        // 汇总列存在筛选条件时不做动态汇总
        if (control!=null && control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.filters) && !"[]".equals(control.mWorkSheetRowAdvanceSetting.filters)){
            // A filters value of "[]" counts as no filter, so only a non-empty filter array skips
            // the local summary.
            return;
        }
        WorkSheetControlUtils.formulateSummary(control,parent);
        mView.onControlValueUpdated(control,isChoose,null,false);
    }

    /**
     * Computes the duration between two "yyyy-MM-dd HH:mm:ss" strings in the control's unit. It
     * writes the formatted string into control.value and then notifies the view.
     */
    @Override
    public void formateTwoDateDurationValue(WorksheetTemplateControl control, WorksheetTemplateControl startControl, WorksheetTemplateControl endControl, String startTime, String endTime, boolean isChoose) {
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        Date startDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
        Date endDate = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm:ss");
        startCal.setTime(startDate);
        endCal.setTime(endDate);

        // Show type 2 truncates the time to the hour and show type 1 to the minute. For example,
        // 08:47:30 becomes 08:00:00 under type 2 and 08:47:00 under type 1, so the duration
        // matches what the date controls display.
        if (startControl != null && startControl.isDateTimeControl()) {
            int startDateType = startControl.getDateTimeShowType();
            if (startDateType == 2) {
                startCal.set(Calendar.MINUTE, 0);
                startCal.set(Calendar.SECOND, 0);
                startCal.set(Calendar.MILLISECOND, 0);
            } else if (startDateType == 1) {
                startCal.set(Calendar.SECOND, 0);
                startCal.set(Calendar.MILLISECOND, 0);
            }
        }

        if (endControl != null && endControl.isDateTimeControl()) {
            int endDateType = endControl.getDateTimeShowType();
            if (endDateType == 2) {
                endCal.set(Calendar.MINUTE, 0);
                endCal.set(Calendar.SECOND, 0);
                endCal.set(Calendar.MILLISECOND, 0);
            } else if (endDateType == 1) {
                endCal.set(Calendar.SECOND, 0);
                endCal.set(Calendar.MILLISECOND, 0);
            }
        }

        // When mEnumDefault2 is 1, the end is moved into the start's year and pushed one year
        // later if it would fall before the start. For example, a start in December and an end in
        // January give an end in the following January, a span of about one month.
        if (control.mEnumDefault2 == 1) {
            endCal.set(Calendar.YEAR, startCal.get(Calendar.YEAR));
            if (endCal.getTimeInMillis() < startCal.getTimeInMillis()) {
                endCal.add(Calendar.YEAR, 1);
            }
        }

        // 计算时长差
        long mEndTime = endCal.getTimeInMillis();
        long mStartTime = startCal.getTimeInMillis();

        // 保留位数
        int mDot = control.mDot;
        // The weekday setting is passed to the minute, hour, day and second helpers but not to the
        // month and year ones.
        String disabledSpace = control.mWorkSheetRowAdvanceSetting != null? control.mWorkSheetRowAdvanceSetting.weekday : "";
        String result = "";
        // The unit must be a numeric string, because parseInt is not guarded here. An empty or
        // unlisted unit leaves the result as "".
        if (!TextUtils.isEmpty(control.mUnit)) {
            switch (Integer.parseInt(control.mUnit)) {
                case 1://分
                    result = DateUtil.getNewMinuteBetween(startCal, endCal, mDot, disabledSpace,control.isRoundTypeUp());
                    break;
                case 2://小时
                    result = DateUtil.getNewHoursBetween(startCal, endCal, mDot, disabledSpace,control.isRoundTypeUp());
                    break;
                case 3://天
                    result = DateUtil.getNewDaysBetween(startCal, endCal, mDot, disabledSpace,control.isRoundTypeUp());
                    break;
                case 4://月
                    result = DateUtil.getNewMonthBetween(startCal, endCal, mDot,control.isRoundTypeUp());
                    break;
                case 5://年
                    result = DateUtil.getNewYearBetween(startCal, endCal, mDot,control.isRoundTypeUp());
                    break;
                case 6://秒
                    result = DateUtil.getNewSecondBetween(startCal, endCal, mDot,disabledSpace,control.isRoundTypeUp());
                    break;
            }
        }
        // Always overwrites the value, even with "", before notifying the view.
        control.value = result;
        mView.onControlValueUpdated(control, isChoose, null, false);
    }

    /**
     * Computes the duration between a base time and the current moment. The result goes into
     * control.value through formateTwoDateDurationValue, and the method itself always returns "".
     * Nothing happens when the control has no advance setting.
     */
    @Override
    public String formulateStaticDateBetweenToday(WorksheetTemplateControl control, String time, WorksheetTemplateControl parent, boolean isChoose) {
        // 获取当前时间,设置毫秒为0
        if (control.mWorkSheetRowAdvanceSetting != null) {
            WorkSheetRowAdvanceSetting advanceSetting = control.mWorkSheetRowAdvanceSetting;
            Calendar calNow = Calendar.getInstance();
            calNow.set(Calendar.MILLISECOND, 0);
            // Formatted as a string because formateTwoDateDurationValue parses its times back from
            // this pattern.
            String mNowTime = DateUtil.getStr(calNow.getTime(), "yyyy-MM-dd HH:mm:ss");

            Calendar calBaseTime = Calendar.getInstance();
            // An empty mSourceContrilId leaves the passed time as it is, without normalization. A
            // value without "$" and longer than 10 characters replaces the passed time. A value
            // with "$" keeps the passed time and only normalizes it.
            if (!TextUtils.isEmpty(control.mSourceContrilId)) {
                if (!control.mSourceContrilId.contains("$")) {
                    // 来源不是控件引用时，较长的 mSourceContrilId 本身即为日期
                    if (control.mSourceContrilId.length() > 10) {
                        // Normalization to 19 characters: a 10-character date gets " 00:00:00"
                        // appended, a 16-character value gets ":00", and anything longer than 19
                        // is cut. For date controls the value is first cut to its date part, so
                        // the time becomes midnight.
                        time = control.mSourceContrilId;
                        if (control.isDateControl()) {
                            time = time.substring(0, 10);
                        }
                        if (time.length() == 10) {
                            time = time + " 00:00:00";
                        }
                        if (time.length() == 16) {
                            time = time + ":00";
                        }
                        if (time.length() > 19) {
                            time = time.substring(0, 19);
                        }
                    }
                } else {
                    // 来源为控件引用时，补全传入的时间
                    if (!TextUtils.isEmpty(time)) {
                        // Cutting to 10 characters assumes the passed time has at least a full
                        // date part.
                        if (parent != null && parent.isDateControl()) {
                            time = time.substring(0, 10);
                        }
                        if (time.length() == 10) {
                            time = time + " 00:00:00";
                        }
                        if (time.length() == 16) {
                            time = time + ":00";
                        }
                        if (time.length() > 19) {
                            time = time.substring(0, 19);
                        }
                    }
                }
            }
            calBaseTime.setTime(DateUtil.getDate(time, "yyyy-MM-dd HH:mm:ss"));
            long beginTime = calBaseTime.getTimeInMillis();
            long endTime = calNow.getTimeInMillis();
            // The default formula type is written back into the advance setting, so the setting
            // itself keeps "1" afterwards.
            if (TextUtils.isEmpty(advanceSetting.mDateFormulatype))
                advanceSetting.mDateFormulatype = "1";
            switch (advanceSetting.mDateFormulatype) {
                // Type 1 measures from now to the base time. When mHideNeg is "1" and the base
                // time is already past, nothing is computed and the control keeps its previous
                // value. The parent is passed as the end control, so its show type truncates the
                // base time.
                case "1":
                    if (TextUtils.isEmpty(advanceSetting.mHideNeg) || !"1".equals(advanceSetting.mHideNeg) || (beginTime - endTime) >= 0) {
                        formateTwoDateDurationValue(control, null, parent, mNowTime, time, isChoose);
                    }
                    break;
                // Type 2 measures from the base time to now. The day count is truncated toward
                // zero, so a base time 10 hours in the future gives -36,000,000 / 86,400,000 = 0
                // days and is still computed even when negatives are hidden.
                case "2":
                    int day = (int) ((endTime - beginTime) / (1000 * 60 * 60 * 24));
                    if (TextUtils.isEmpty(advanceSetting.mHideNeg) || !"1".equals(advanceSetting.mHideNeg) || day >= 0) {
                        formateTwoDateDurationValue(control, parent, null, time, mNowTime, isChoose);
                    }
                    break;
            }
        }
        // The duration never comes from this return value; it is read from control.value.
        return "";
    }

    /**
     * Converts a day count to months (divide by 30) or years (divide by 365) with integer
     * division. For example, 400 days with unit 5 gives 1. A non-numeric unit is logged and the
     * day count comes back unchanged.
     */
    private int formateUnit(int day, WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.mUnit)) {
            try {
                switch (Integer.parseInt(control.mUnit)) {
                    case 4:
                        day = day / 30;
                        break;
                    case 5:
                        day = day / 365;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return day;
    }

    /**
     * Checks the project's attachment quota before uploading, with 9 as the usage query type. It
     * opens the upload screen with all the selection events only when the new files fit.
     */
    @Override
    public void checkSelectFileOver(long fileSize, String projectId, ArrayList<ImageFile> imageFiles, ImageSelectResultEvent imageSelectResultEvent
            , FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, EventVideoRecordEnd videoRecordEvent, LinkFileEvent event, List<AttachmentUploadInfo> attachmentsUploadInfo) {
        mKnowledgeViewData.getAccountUsage(projectId, 9)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error code 430017 also shows the over-limit dialog. Any other error ends
                        // silently with no upload and no dialog.
                        if (e instanceof APIException && ((APIException) e).errorCode == 430017) {
                            mView.showAttachmentOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        // A null usage does nothing at all.
                        if (kcAccountUsage != null) {
                            // The upload is refused when usage has already reached the limit or
                            // when usage plus fileSize would go over it. For example, with a limit
                            // of 100 and usage of 80, a fileSize of 30 gives 110 and is refused,
                            // while 20 gives exactly 100 and is allowed.
                            if (kcAccountUsage.usage >= kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(projectId);
                                return;
                            } else if (kcAccountUsage.usage + fileSize > kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(projectId);
                                return;
                            } else {
                                mView.intoAttachmentUploadActivity(imageFiles, imageSelectResultEvent
                                        , fileSelectResultEvent, nodeSelectResultEvent, videoRecordEvent, event, attachmentsUploadInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void getCompayAndShowAttachmentDialog(String projectId) {
        // The result of the version check against "5.5.0" chooses the protocol for the company
        // request.
        boolean isOlderProtocol =   OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(),"5.5.0");
        mCompanyViewData.getCompaniesFromNet( isOlderProtocol)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // Shows the dialog for every company whose id matches the project id; if
                        // none matches, nothing is shown. companyId must be non-null for this
                        // comparison.
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showAttachmentOverDialogByCompany(company);
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to recalculate a summary control and passes the returned string to the view.
     */
    @Override
    public void refreshSummary(String worksheetId, String rowId, String controlId, View view, WorksheetTemplateControl control, WorksheetTemplateControl parent) {
        Observable<String> observable = mWorkSheetViewData.refreshSummary(worksheetId, rowId, controlId);
        observable.compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // On completion and on error alike, the view's animation is cleared and the view
                // is re-enabled, so the caller can disable and animate it while the request runs.
                if (view != null) {
                    if (view.getAnimation() != null) {
                        view.clearAnimation();
                    }
                    view.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    if (view.getAnimation() != null) {
                        view.clearAnimation();
                    }
                    view.setEnabled(true);
                }
            }

            @Override
            public void onNext(String data) {
                mView.refreshSummary(data, control, parent);
            }
        });
    }

    /**
     * Controls that use an OCR API go through startExecuteQuery with the view's controls, project,
     * app and worksheet detail, and only the first upload model. Other controls call the OCR
     * endpoints directly.
     */
    @Override
    public void startOcr(String workSheetId, String controlId, ArrayList<String> imagUrls, ArrayList<AttachmentUploadInfo> models, WorksheetTemplateControl control) {
        // This path requires models to hold at least one entry.
        if (control.isOcrApi()) {
            startExecuteQuery(mView.getControlsAndRuleHideControls(),
                    mView.getProjectId(),
                    workSheetId,
                    control,
                    mView.getAppDetailData(),
                    mView.getWorkSheetDetail(),
                    models.get(0), null, null);
            return;
        }
        // Private deployments below "4.6.0" use the older endpoint with only the first image URL;
        // all others send every URL through the V2 call. In both cases imagUrls must not be empty.
        Observable<WorkSheetOcrOutData> observable = OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.6.0")
                ? mWorkSheetViewData.getOcrControl(workSheetId, controlId, imagUrls.get(0))
                : mWorkSheetViewData.getOcrControlV2(workSheetId, controlId, imagUrls, control);
        observable.compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetOcrOutData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed OCR request gives the view no callback.
                L.d("");
            }

            @Override
            public void onNext(WorkSheetOcrOutData data) {
                // A null result is ignored; otherwise the data is returned together with the same
                // models and control that started the request.
                if (data != null) {
                    mView.getOcrControlBack(data, models, control);
                }
            }
        });
    }


    /**
     * Looks up the locally stored company for the given project id and hands it to the view, which
     * decides from it whether to show a watermark.
     */
    @Override
    public void checkProjectEanbledWaterMark(String projectId) {
        // The subscription is bound with bindToDestroyEvent, so a lookup that finishes after the
        // view is destroyed does not reach mView.
        mCompanyViewData.getLocalCompanyById(projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        // A null company renders nothing, which leaves the view's watermark state
                        // as it was.
                        if (company != null) {
                            mView.renderCompanyWaterMartShow(company);
                        }
                    }
                });
    }

    @Override
    public String getUserWaterMark() {
        if (getCurUser() != null) {
            return mCompanyViewData.getUserWaterMark(getCurUser());
        }
        return "";
    }

    @Override
    public void getQueryBySheetId(final String id) {
        Observable<ArrayList<WorkSheetQuery>> observable;
        final boolean finalIsNet;
        // Queries the view already holds are reused and marked as not from the network, so they
        // are not written back to the cache in onNext.
        if (mView.hasControlRulesCatch()) {
            observable = Observable.just(mView.getWorkSheetQuerys());
            finalIsNet = false;
        } else {
            // The second argument is a flag from OemTypeEnumBiz computed from the view's context;
            // it is passed through to the query call unchanged.
            observable = mWorkSheetViewData.getQueryByWorkSheetId(id, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(),"5.6.0"));
            finalIsNet = true;
        }
        observable
                .compose(RxUtil.commonDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetQuery>>() {
                    // Add-record initialisation runs in both onCompleted and onError, so a new
                    // record is still set up when loading fails; it runs after onNext has rendered
                    // the queries.
                    @Override
                    public void onCompleted() {
                        if (mView.isAddRecord()) {
                            mView.handleInitAddRecordData();
                        }
                    }

                    // Errors are not shown to the user; the only reaction is the same add-record
                    // setup that onCompleted performs.
                    @Override
                    public void onError(Throwable e) {
                        if (mView.isAddRecord()) {
                            mView.handleInitAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetQuery> workSheetQueries) {
                        // System controls are appended in place to the first template of each
                        // query only. A query with no templates, or whose first template has a
                        // null control list, is skipped. Any exception is only printed, so
                        // rendering below still happens.
                        try {
                            if (workSheetQueries != null) {
                                for (WorkSheetQuery workSheetQuery : workSheetQueries) {
                                    if (workSheetQuery.templates != null && workSheetQuery.templates.size() > 0 && workSheetQuery.templates.get(0).mControls != null) {
                                        WorkSheetControlUtils.addSystemControls(workSheetQuery.templates.get(0).mControls);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only network results are cached, and the stored object is the result of
                        // cloneQueryList rather than the list passed to the view.
                        if (finalIsNet) {
                            WeakDataHolder.getInstance().saveData("WorkSheetQuerys" + id, WorkSheetControlUtils.cloneQueryList(workSheetQueries));
                        }
                        // The view receives the same list that was just changed in place, so it
                        // already contains the appended system controls.
                        mView.renderWorkSheetQuery(workSheetQueries);

                    }

                });
    }

    /**
     * Fills the values of each filter item in place, in two ways. Items without default sources
     * get their stored values rewritten from member JSON to contact ids. Items with default
     * sources get values read from the current record's controls, listed in controls. Only the
     * first template is ever searched.
     */
    private void handleItemValues(List<WorkSheetFilterItem> topfilters, List<WorksheetTemplateEntity> templates, ArrayList<WorksheetTemplateControl> controls) {
        if (topfilters != null) {
            for (WorkSheetFilterItem item : topfilters) {
                // Items with no default sources are handled here and then skipped by the continue
                // below; only the stored values may change.
                if (item.mDefSources == null || item.mDefSources.isEmpty()) {
                    //处理默认string数据
                    WorksheetTemplateControl filterControl = null;
                    if (templates != null && templates.size() > 0) {
                        filterControl = WorkSheetControlUtils.getControlById(templates.get(0).mControls, item.controlId);
                    }
                    if (filterControl != null) {
                        // When the control's type is 30, its mSourceControlType decides the
                        // rewrite instead of its own type.
                        int type = filterControl.mType;
                        if (filterControl.mType == 30) {
                            type = filterControl.mSourceControlType;
                        }
                        if (type == 19
                                || type == 29
                                || type == 35
                                || type == 23
                                || type == 24
                                || type == 26
                                || type == 27
                        ) {
                            // Each stored value is parsed as a WorkSheetFilterMember and replaced
                            // by its contactId. Values are only replaced after every entry parses.
                            // If any entry fails, the exception is printed and item.values keeps
                            // its original strings.
                            try {
                                Gson gson = new Gson();
                                ArrayList<String> values = new ArrayList<>();
                                if (item.values != null && item.values.size() > 0) {
                                    for (String tempValue : item.values) {
                                        WorkSheetFilterMember stringFilterMember = gson.fromJson(tempValue, WorkSheetFilterMember.class);
                                        values.add(stringFilterMember.contactId);
                                    }
                                }
                                item.values = values;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Items without default sources never reach the default-source lookup below.
                    continue;
                }
                if (item.mDefSources != null && templates != null) {
                    WorksheetTemplateControl templateControl = null;
                    // The control is looked up in the first template and, failing that, among the
                    // system controls.
                    WorksheetTemplateControl temp = getControlByQueryTemplate(item.controlId, templates);
                    if (temp != null) {
                        templateControl = temp;
                    }
                    if (templateControl != null && item.mDefSources != null) {
                        // For types 15 and 16 the item's dateRange is forced to 18 before its
                        // values are filled.
                        if (templateControl.getType() == 15 || templateControl.getType() == 16) {
                            item.dateRange = 18;
                        }
                        ArrayList<String> values = new ArrayList<>();
                        String singleValue = "";
                        // Each default source with a non-empty cid adds the values read from the
                        // control with that id. Sources with an empty cid contribute nothing.
                        for (DefSource defSource : item.mDefSources) {
                            if (!TextUtils.isEmpty(defSource.cid)) {
                                ArrayList<String> vs = getValueByControlId(defSource.cid, templateControl, defSource.rcid, controls);

                                //仅获取
                                if (WorkSheetControlUtils.isControlNeedGetValueNotValues(templateControl.getType())) {
                                    // singleValue takes the first value of each source in turn, so
                                    // the last source that yields a value wins. For example,
                                    // sources giving ["a"] then ["b"] leave singleValue as "b".
                                    if (vs != null && vs.size() > 0) {
                                        singleValue = vs.get(0);
                                    }
                                }

                                if (vs != null && vs.size() > 0) {
                                    values.addAll(vs);
                                }
                            }
                        }

                        // The item's previous values are always replaced, even by an empty list
                        // when no source yields anything.
                        item.values = values;

                        // For control types flagged by isControlNeedGetValueNotValues, the filter
                        // uses the single value field. The list is cleared only when a single
                        // value was found. Continuing the example, item.value becomes "b" and
                        // values becomes empty.
                        if (WorkSheetControlUtils.isControlNeedGetValueNotValues(templateControl.getType())) {
                            if (!TextUtils.isEmpty(singleValue)) {
                                item.value = singleValue;
                                item.values.clear();
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * Builds the JSON string of filter items stored on a control's advance setting. It returns
     * null when there is nothing to send: no advance setting, a type other than 1 or 2, empty or
     * unparsable text, or filters that needQueryValue rejects.
     */
    @Override
    public String getMultipleTopFilters(WorksheetTemplateControl templateControl, WorkSheetDetail workSheetDetail, int type) {
        if (templateControl.mWorkSheetRowAdvanceSetting != null) {
            String items = null;
            // Type 1 reads topfilters and type 2 reads filters. Any other type leaves items null,
            // and the method returns null.
            if (type == 1) {
                items = templateControl.mWorkSheetRowAdvanceSetting.topfilters;
            } else if (type == 2) {
                items = templateControl.mWorkSheetRowAdvanceSetting.filters;
            }
            if (!TextUtils.isEmpty(items)) {
                try {
                    Gson gson = new Gson();
                    // The filter list is parsed with Guava's TypeToken. Malformed JSON throws, is
                    // printed, and falls through to return null.
                    ArrayList<WorkSheetFilterItem> topfilters = gson.fromJson(items, new com.google.common.reflect.TypeToken<List<WorkSheetFilterItem>>() {
                    }.getType());
                    if (topfilters != null) {
                        gson = new Gson();
                        // Values are resolved against the detail's own template and the view's
                        // current controls, including controls hidden by rules. The items are
                        // changed in place before being serialised.
                        handleItemValues(topfilters, Collections.singletonList(workSheetDetail.template), mView.getControlsAndRuleHideControls());
                        //需要等待再查询
                        if (!WorkSheetControlUtils.needQueryValue(topfilters)) {
                            // A null return tells the caller not to query yet.
                            return null;
                        }
                        // The serialised list carries the values filled in by handleItemValues,
                        // not the original stored text.
                        return gson.toJson(topfilters);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Returns the filter values for source id cid, formatted for the target control
     * currentControl. The special id "currenttime" yields the current time as text. Otherwise the
     * method searches list for a control with that id, or, when rcid is "parent", for a control
     * whose reverse relation holds the value. The result is an empty list when nothing matches.
     */
    private ArrayList<String> getValueByControlId(String cid, WorksheetTemplateControl currentControl, String rcid, ArrayList<WorksheetTemplateControl> list) {
        ArrayList<String> values = new ArrayList<>();
        try {
            //特殊处理'今天'
            if ("currenttime".equals(cid)) {
                // The current time is formatted by target type: type 16 gets "yyyy-MM-dd HH:mm:ss"
                // through getChinaDateStr, type 15 gets "yyyy-MM-dd", and type 46 gets "HH:mm:ss".
                Calendar calendar = Calendar.getInstance();
                String today = "";
                //按类型去判断要给时间，还是日期
                if (currentControl.getType() == 16) {
                    today = DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                } else if (currentControl.getType() == 15) {
                    today = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
                } else if (currentControl.getType() == 46) {
                    today = DateUtil.getStr(calendar.getTime(), "HH:mm:ss");
                }

                // Other target types leave today empty, so "currenttime" then returns an empty
                // list and never reaches the control search.
                if (!TextUtils.isEmpty(today)) {
                    values.add(today);
                }
                return values;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Controls are checked in list order, and the first hit of either kind returns. A
        // parent-relation hit on an earlier control therefore wins over a direct id match further
        // down the list.
        if (list != null) {
            for (WorksheetTemplateControl control : list) {
                // A control whose id equals cid returns its value, formatted for the target
                // control by WorkSheetControlUtils.
                if (control.mControlId.equals(cid)) {
                    values = WorkSheetControlUtils.getFormattedControlValue(control, currentControl);
                    return values;
                } else {
                    // Parent lookup applies only to controls whose id differs from cid, and only
                    // when rcid is exactly "parent".
                    if (!TextUtils.isEmpty(rcid) && "parent".equals(rcid)) {
                        try {
                            if (control.reverseRelevanceList != null && control.reverseRelevanceList.size() > 0) {
                                // Only the first reverse relation entry is used. Its sourcevalue
                                // must be a JSON object whose "wsid" equals this control's own id
                                // before the control's relationControls are searched for cid.
                                WorkSheetRelevanceRowData sourceRelevanceRowData = control.reverseRelevanceList.get(0);
                                JsonParser parser = new JsonParser();
                                if (!TextUtils.isEmpty(sourceRelevanceRowData.sourcevalue)) {
                                    JsonElement parsed = parser.parse(sourceRelevanceRowData.sourcevalue);
                                    JsonObject root = parsed.getAsJsonObject();
                                    // The lookup needs both a "wsid" match and a key named cid in
                                    // the same JSON object; otherwise the search moves on to the
                                    // next control.
                                    if (root.has("wsid") && root.get("wsid").getAsString().equals(control.mControlId)) {
                                        WorksheetTemplateControl tempControl = WorkSheetControlUtils.getControlById(control.relationControls, cid);
                                        //拿到这个属性的控件
                                        if (tempControl != null) {
                                            // The value is assigned to the object returned by
                                            // clone() rather than to the entry found in
                                            // relationControls, and that object is what gets
                                            // formatted.
                                            tempControl = tempControl.clone();
                                            if (root.has(cid)) {
                                                tempControl.value = root.get(cid).getAsString();
                                                values = WorkSheetControlUtils.getFormattedControlValue(tempControl, currentControl);
                                                return values;
                                            }
                                        }


                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Any parse or lookup failure during the parent lookup returns an
                            // empty list at once, without checking the remaining controls.
                            e.printStackTrace();
                            values = new ArrayList<>();
                            return values;
                        }
                    }
                }
            }
        }
        // Reached when no control matched; the list is still empty at this point.
        return values;
    }


    /**
     * Converts the value of source control cid into filter strings shaped for the target control
     * currentControl, choosing the conversion by the source's mType. It works only when cid has a
     * value or a non-empty reverse relation list; otherwise it returns an empty list. Exceptions
     * are printed, and any values collected before them are kept.
     */
    private ArrayList<String> getFormattedControlValue(WorksheetTemplateControl cid, WorksheetTemplateControl currentControl) {
        ArrayList<String> values = new ArrayList<>();
        // A control with neither a value nor reverse relation rows produces an empty list.
        if (!TextUtils.isEmpty(cid.value) || (cid.reverseRelevanceList != null && !cid.reverseRelevanceList.isEmpty())) {
            Gson gson = new Gson();
            try {
                // Spaces are removed from the whole text, so a value such as "1 2 3" becomes
                // "123".
                if (cid.mType == 3) {
                    if (!TextUtils.isEmpty(cid.value)) {
                        String replaceValue = cid.value.replace(" ", "");
                        values.add(replaceValue);
                    }
                } else if (cid.mType == 29) {
                    //处理关联表
                    if (TextUtils.isEmpty(cid.value) && cid.reverseRelevanceList == null) {
                        return values;
                    }
                    try {
                        // Rows already on the control are preferred; the JSON in value is parsed
                        // only when reverseRelevanceList is null.
                        ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = null;
                        if (cid.reverseRelevanceList != null) {
                            relevanceRowDatas = cid.reverseRelevanceList;
                        } else {
                            TypeToken<List<WorkSheetRelevanceRowData>> listType = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            };
                            relevanceRowDatas = gson.fromJson(cid.value, listType.getType());
                        }
                        if (relevanceRowDatas != null && relevanceRowDatas.size() > 0) {
                            for (WorkSheetRelevanceRowData relevanceRowData : relevanceRowDatas) {
                                // Targets of type 29 or 35 receive each row's sid, and other
                                // targets receive the row's name, so one source can yield ids or
                                // display text.
                                if (currentControl.mType == 29 || currentControl.mType == 35) {
                                    //筛选同样类型的控件，直接取sid
                                    values.add(relevanceRowData.sid);
                                } else {
                                    values.add(relevanceRowData.name);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (cid.mType == 35) {
                    //处理关联表
                    if (!TextUtils.isEmpty(cid.value)) {
                        try {
                            TypeToken<List<WorkSheetRelevanceRowData>> listType = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            };
                            // Unlike type 29, only the JSON in value is read here;
                            // reverseRelevanceList is ignored.
                            ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = gson.fromJson(cid.value, listType.getType());
                            if (relevanceRowDatas != null && relevanceRowDatas.size() > 0) {
                                for (WorkSheetRelevanceRowData relevanceRowData : relevanceRowDatas) {
                                    if (currentControl.mType == 29 || currentControl.mType == 35) {
                                        //筛选同样类型的控件，直接取sid
                                        values.add(relevanceRowData.sid);
                                    } else {
                                        values.add(relevanceRowData.name);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (cid.mType == 40) {
                    //定位处理
                    if (!TextUtils.isEmpty(cid.value)) {
                        try {
                            // The location is reduced to title and address joined by a single
                            // space.
                            WorkSheetLocation location = gson.fromJson(cid.value, WorkSheetLocation.class);
                            if (location != null) {
                                values.add(location.title + " " + location.address);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (cid.mType == 46) {
                    //处理时分秒，要用原始数据
                    String valueData = cid.value;
                    if (!TextUtils.isEmpty(cid.value)) {
                        try {
                            // The unit text is parsed as an integer. A non-numeric unit throws and
                            // falls back to the full value.
                            int valueType = Integer.parseInt(cid.getUnit());
                            //按单位截取时间长度
                            switch (valueType) {
                                // With unit 1, a value longer than 5 characters keeps only its
                                // first 5; for example, an 8-character value is cut to 5.
                                case 1:
                                    if (cid.value.length() > 5) {
                                        valueData = cid.value.substring(0, 5);
                                    }
                                    break;
                                // With unit 6, a value longer than 8 characters is cut to 8. Any
                                // other unit keeps the value whole.
                                case 6:
                                    if (cid.value.length() > 8) {
                                        valueData = cid.value.substring(0, 8);
                                    }
                                    break;
                                default:
                                    break;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            valueData = cid.value;
                        }
                    }
                    values.add(valueData);
                    L.d("筛选日期的时间:" + valueData);
                } else if (cid.mType == 15 || cid.mType == 16) {
                    //日期按默认格式输出
                    if (cid.mWorkSheetRowAdvanceSetting == null) {
                        // A missing advance setting is created on the source control itself, so
                        // the change below persists on that object.
                        cid.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                    }
                    // showformat is forced to 0 on the source control before formatting, so the
                    // output does not depend on the control's own display format; the change stays
                    // on the control afterwards.
                    cid.mWorkSheetRowAdvanceSetting.showformat = String.valueOf(0);
                    String formatedValue = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(cid);
                    values.add(formatedValue);
                    L.d("筛选日期的时间:" + formatedValue);
                } else if (cid.mType == 26) {
                    //成员
                    try {
                        // The literal "[]" returns an empty list without parsing. Other values are
                        // parsed as a Contact list, and each contactId is added.
                        if (TextUtils.equals("[]", cid.value)) {
                            return values;
                        }
                        TypeToken<List<Contact>> listType = new TypeToken<List<Contact>>() {
                        };
                        List<Contact> contacts = gson.fromJson(cid.value, listType.getType());
                        if (contacts != null && contacts.size() > 0) {
                            for (Contact contact : contacts) {
                                values.add(contact.contactId);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (cid.mType == 48) {
                    //组织角色
                    try {
                        // Same pattern as the member case: "[]" returns early, and otherwise each
                        // parsed ProjectRole adds its mOrganizeId.
                        if (TextUtils.equals("[]", cid.value)) {
                            return values;
                        }
                        TypeToken<List<ProjectRole>> typeToken = new TypeToken<List<ProjectRole>>() {
                        };
                        List<ProjectRole> projectRoles = gson.fromJson(cid.value, typeToken.getType());
                        if (projectRoles != null && projectRoles.size() > 0) {
                            for (ProjectRole contact : projectRoles) {
                                values.add(contact.mOrganizeId);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (cid.mType == 27) {
                    //部门
                    try {
                        // Same pattern again: "[]" returns early, and otherwise each parsed
                        // SelectDepartment adds its departmentId.
                        if (TextUtils.equals("[]", cid.value)) {
                            return values;
                        }
                        TypeToken<List<SelectDepartment>> typeToken = new TypeToken<List<SelectDepartment>>() {
                        };
                        List<SelectDepartment> projectRoles = gson.fromJson(cid.value, typeToken.getType());
                        if (projectRoles != null && projectRoles.size() > 0) {
                            for (SelectDepartment contact : projectRoles) {
                                values.add(contact.departmentId);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (cid.mType == 9
                        || cid.mType == 10
                        || cid.mType == 11) {
                    // Selected options of the source are matched to the target's options by
                    // display value, and the target's key is emitted. A selection with no match in
                    // the target adds nothing, and a target with no options yields an empty list.
                    List<SelectOptionValue> selectOptions = WorkSheetControlUtils.getOptionSelectIndexBinary(cid.mOptions, cid);
                    //选中项按当前控件的选项转成key
                    if (currentControl != null && currentControl.mOptions != null && currentControl.mOptions.size() > 0) {
                        if (selectOptions != null && selectOptions.size() > 0) {
                            for (SelectOptionValue value : selectOptions) {
                                for (TaskProjectOption option : currentControl.mOptions) {
                                    // Every target option with an equal value adds its key, so
                                    // duplicate option values in the target add several keys.
                                    if (value.mValue.equals(option.value)) {
                                        values.add(option.key);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //当前控件是选项类控件，原控件不是，此时要转成key进行筛选
                    if (currentControl.mType == 9
                            || currentControl.mType == 10
                            || currentControl.mType == 11) {
                        // The source's raw value is compared with each option value of the target,
                        // and every matching option's key is added.
                        if (currentControl != null && currentControl.mOptions != null && currentControl.mOptions.size() > 0) {
                            for (TaskProjectOption option : currentControl.mOptions) {
                                if (cid.value.equals(option.value)) {
                                    values.add(option.key);
                                }
                            }
                        }
                    } else if (currentControl.mType == 15) {
                        //处理日期的日，由于显示时会考虑格式化，所以这里特殊处理
                        if (!TextUtils.isEmpty(cid.value) && cid.value.length() >= 10) {
                            // A value of 10 or more characters keeps its first 10; shorter or
                            // empty values pass through unchanged.
                            values.add(cid.value.substring(0, 10));
                        } else {
                            values.add(cid.value);
                        }

                    } else if (currentControl.mType == 16) {
                        //处理日期时间
                        values.add(cid.value);

                    } else {
                        values.add(cid.value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    /**
     * Finds the control with the given id in the first template. If none matches, it searches a
     * fresh list of system controls and returns null when neither has it.
     */
    private WorksheetTemplateControl getControlByQueryTemplate(String controlId, List<WorksheetTemplateEntity> templates) {
        if (templates != null && templates.size() > 0) {
            WorksheetTemplateEntity tempalte = templates.get(0);
            if (tempalte != null) {
                // Only the first template is searched; any later templates in the list are never
                // consulted.
                for (WorksheetTemplateControl control : tempalte.mControls) {
                    if (controlId.equals(control.mControlId)) {
                        return control;
                    }
                }
            }
        }
        // The system controls are built anew on each call, so a control returned from here is not
        // one held by any template.
        ArrayList<WorksheetTemplateControl> systemControls = new ArrayList<>();
        WorkSheetControlUtils.addSystemControls(systemControls);
        for (WorksheetTemplateControl control : systemControls) {
            if (controlId.equals(control.mControlId)) {
                return control;
            }
        }
        return null;

    }

    /**
     * Runs the query for control and applies its result. needUpdateRow takes precedence over
     * isCheckNextSubmit: when both are true, only checkQueryNeedUpdateRow is called. That
     * follow-up is issued on the no-query path, on completion and on error. For type 34, though,
     * the per-row work started in onNext is asynchronous and can finish after the follow-up.
     */
    @Override
    public void getQueryRowsAndSetValue(String filters, final WorkSheetQuery query, final WorksheetTemplateControl control, final boolean needUpdateRow, final ArrayList<WorksheetTemplateControl> controls, final boolean isCheckNextSubmit) {
        // One Gson instance serves all parsing in this call, including the nested callbacks that
        // capture it.
        final Gson gson = new Gson();
        // Must run before the needQueryValue check, because that check and the request body both
        // read query.items after handleItemValues has processed them against
        // mView.getControlsAndRuleHideControls().
        handleItemValues(query.items, query.templates, mView.getControlsAndRuleHideControls());
        // No request is needed. The control's fetching flag is cleared and the same follow-up used
        // after a request is issued at once, so a caller waiting on the check still proceeds.
        if (!WorkSheetControlUtils.needQueryValue((ArrayList) query.items)) {
            control.setSunRowDatasGetting(false);
            if (needUpdateRow) {
                mView.checkQueryNeedUpdateRow(control.mControlId);
            } else if (isCheckNextSubmit) {
                mView.checkQueryNeedNextSubmit(control.mControlId);
            }
            return;
        }
        // A default of two rows is enough for the later mDatas.length > 1 checks to tell one match
        // from several without loading more. Type 34 always uses the query's own count; type 29
        // uses it only when mEnumDefault is 2, which is the case that keeps every row below.
        // Example: type 29 with mEnumDefault 1 requests 2 rows and keeps only the first.
        int pageSize = 2;
        if (query.controlType == 34) {
            pageSize = query.getQueryCount();
        } else if (query.controlType == 29) {
            if (control.mEnumDefault == 2) {
                pageSize = query.getQueryCount();
            }
        }
        // Sort order comes from two sources: the control's advanced setting, which holds a JSON
        // array, and query.getMoreSort(). A missing setting or an empty sorts string leaves the
        // first source empty.
        String sorts = "";
        if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.sorts)) {
            sorts = control.mWorkSheetRowAdvanceSetting.sorts;
        }
        final String requestSorts;
        ArrayList<WorkSheetSortBean> newSortList = new ArrayList<>();
        ArrayList<String> sortContilIds = new ArrayList<>();
        // Each rule sort keeps its direction, and its controlId is remapped through query.configs
        // by getSortIdByConfig. The remapped ids are remembered so that entries from the second
        // source with the same id can be dropped.
        if (!TextUtils.isEmpty(sorts)) {
            List<WorkSheetSortBean> sortList = gson.fromJson(sorts, new TypeToken<List<WorkSheetSortBean>>() {
            }.getType());
            for (WorkSheetSortBean item : sortList) {
                WorkSheetSortBean ruleSortBean = new WorkSheetSortBean();
                //规则表里存储的contil 是之前字段的ID 这边需要根据实际item的id然后去获取对应新的id
                String newControlId = getSortIdByConfig(item.controlId, query.configs);
                ruleSortBean.isAsc = item.isAsc;
                ruleSortBean.controlId = newControlId;
                newSortList.add(ruleSortBean);
                sortContilIds.add(newControlId);
            }
        }
        // The extra sorts are turned into WorkSheetSortBean objects through a JSON round trip. An
        // extra sort is appended only if no rule sort already uses its controlId, so rule sorts
        // win on conflict and keep their place. Example: rule sorts [A' asc] and extra sorts [A'
        // desc, B asc] give [A' asc, B asc].
        if (query.getMoreSort() != null) {
            String moreSorts = gson.toJson(query.getMoreSort());
            List<WorkSheetSortBean> moreSortList = gson.fromJson(moreSorts, new TypeToken<List<WorkSheetSortBean>>() {
            }.getType());
            for (WorkSheetSortBean item : moreSortList) {
                WorkSheetSortBean multiSort = new WorkSheetSortBean();
                multiSort.isAsc = item.isAsc;
                multiSort.controlId = item.controlId;
                if (!sortContilIds.contains(multiSort.controlId)) {
                    newSortList.add(multiSort);
                }
            }
        }
        // Serialized once and passed to the row request; with no sorts from either source this is
        // an empty JSON array.
        requestSorts = gson.toJson(newSortList);
        final int queryPageSize = pageSize;
        L.d("请求数据大小：" + pageSize);
        Observable<WorkSheetRecordHistoryEntity> sunListSubRowsOb;
        // Type 34 needs more than the rows. zipWith pairs the row request with the source sheet's
        // detail, its control rules and its queries, so the subscriber gets one entity only after
        // all four requests have emitted. An error in any one of them goes to onError.
        if (query.controlType == 34) {
            sunListSubRowsOb = mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, null, false, LanguageUtil.getLocalWebLang(), mView.context())
                    .zipWith(mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, requestSorts, gson.toJson(query.items), getString(com.lorbedor.R.string.unnamed), 1, 1, queryPageSize, false, 7, null, query.mId), new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                        @Override
                        public WorkSheetRecordHistoryEntity call(WorkSheetDetail details, WorkSheetRecordHistoryEntity entity) {
                            // Stored as a side effect of the zip. The type 34 branch in onNext
                            // clones these controls as the template for every sub row.
                            control.relationControls = details.template.mControls;
                            return entity;
                        }
                    })
                    .zipWith(mWorkSheetViewData.getControlRules(control.mDataSource, 1), new Func2<WorkSheetRecordHistoryEntity, List<WorkSheetControlRule>, WorkSheetRecordHistoryEntity>() {
                        @Override
                        public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity, List<WorkSheetControlRule> workSheetControlRules) {
                            // Rules travel on the entity so that onNext can apply them to each sub
                            // row copy through handleAllSunrowRules.
                            entity.mControlRules = workSheetControlRules;
                            return entity;
                        }
                    })
                    .zipWith(mWorkSheetViewData.getQueryByWorkSheetId(control.mDataSource, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.6.0")), new Func2<WorkSheetRecordHistoryEntity, ArrayList<WorkSheetQuery>, WorkSheetRecordHistoryEntity>() {
                        @Override
                        public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity, ArrayList<WorkSheetQuery> queries) {
                            // A null query list leaves entity.queries as it was rather than
                            // overwriting it.
                            if (queries != null) {
                                entity.queries = queries;
                            }
                            return entity;
                        }
                    });

        } else {
            // For other types the controls come from the query's first template and are cloned, so
            // later edits do not touch query.templates. When there is no usable template,
            // relationControls keeps whatever it held before.
            if (query.templates != null && query.templates.size() > 0 && query.templates.get(0).mControls != null && !query.templates.get(0).mControls.isEmpty()) {
                control.relationControls = WorkSheetControlUtils.cloneControlsList(query.templates.get(0).mControls);
            }
            // The same row request as for type 34, with the same sorts, items JSON, page size and
            // query id, but without the extra lookups.
            sunListSubRowsOb = mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, requestSorts, gson.toJson(query.items), getString(com.lorbedor.R.string.unnamed), 1, 1, queryPageSize, false, 7, null, query.mId);
        }
        // bindToDestroyEvent ties the subscription to the view's lifetime, and loadingView shows
        // the view's loading state while the request runs.
        sunListSubRowsOb.compose(bindToDestroyEvent()).compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    // onCompleted and onError issue the same follow-up, so a failed request still
                    // lets the caller continue. onCompleted fires after onNext returns, which for
                    // type 34 is before its nested per-row work ends.
                    @Override
                    public void onCompleted() {
                        if (needUpdateRow) {
                            mView.checkQueryNeedUpdateRow(control.mControlId);
                        } else if (isCheckNextSubmit) {
                            mView.checkQueryNeedNextSubmit(control.mControlId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (needUpdateRow) {
                            mView.checkQueryNeedUpdateRow(control.mControlId);
                        } else if (isCheckNextSubmit) {
                            mView.checkQueryNeedNextSubmit(control.mControlId);
                        }
                    }

                    @Override
                    public void onNext(final WorkSheetRecordHistoryEntity sunQueryEntity) {
                        // Only the first row is taken here. It serves as the emptiness test and is
                        // the only row used for type 29 with mEnumDefault 1 and for other types.
                        String sourcevalue = null;
                        if (sunQueryEntity != null && sunQueryEntity.mDatas != null && sunQueryEntity.mDatas.length > 0) {
                            sourcevalue = sunQueryEntity.mDatas[0];
                        }
                        // Type 29: the matched rows become relevance rows of control.
                        if (query.controlType == 29) {
                            final ArrayList<WorksheetRecordListEntity> newRowList = new ArrayList<>();
                            final ArrayList<String> newRowStrings = new ArrayList<>();
                            // No match clears the existing relevance list and value, then renders
                            // empty lists so the view drops the old rows.
                            if (sourcevalue == null) {
                                if (control.relevanceList != null) {
                                    control.relevanceList.clear();
                                }
                                control.value = "";
                                mView.renderQueryRelevanceRow(query, control, newRowList, newRowStrings);
                                return;
                            }
                            // With more than one match, a single-relevance control under
                            // isMoreRelevanceNotRenderValue keeps its value and nothing is
                            // rendered; the follow-up still comes from onCompleted.
                            if (control.isSingleRelevanceRow() && query.isMoreRelevanceNotRenderValue() && sunQueryEntity.mDatas != null && sunQueryEntity.mDatas.length > 1) {
                                //多行不允许立即合并关联另外一条记录
                                return;
                            }
                            // Every row is parsed, keeps its raw JSON in sourceValue and is
                            // flagged isLocalData.
                            final ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
                            for (String item : sunQueryEntity.mDatas) {
                                WorksheetRecordListEntity entity = gson.fromJson(item, WorksheetRecordListEntity.class);
                                entity.sourceValue = item;
                                entity.isLocalData = true;
                                list.add(entity);
                            }
                            // mEnumDefault 1 keeps only the first row and 2 keeps all of them. Any
                            // other value leaves both lists empty, so the render below clears the
                            // rows even though matches exist.
                            if (control.mEnumDefault == 1) {
                                newRowList.add(list.get(0));
                                newRowStrings.add(sourcevalue);
                            } else if (control.mEnumDefault == 2) {
                                newRowList.addAll(list);
                                Collections.addAll(newRowStrings, sunQueryEntity.mDatas);
                            }
                            // Titles are set on all parsed rows, including ones that were not
                            // kept. The first relation control with mAttribute 1 supplies the
                            // title: its value is read from the row's JSON and stored on a clone
                            // as the title control, which also records the original type in
                            // mOrginType.
                            for (WorksheetRecordListEntity e : list) {
                                JsonParser jsonParser = new JsonParser();
                                JsonObject jonObj = jsonParser.parse(e.sourceValue).getAsJsonObject();
                                // control.relationControls must be non-null here; for this type it
                                // is filled from query.templates before the request.
                                for (int i = 0; i < control.relationControls.size(); i++) {
                                    WorksheetTemplateControl templateControl = control.relationControls.get(i).clone();
                                    if (templateControl.mAttribute == 1) {
                                        String titleValue = WorkSheetControlUtils.getJsonString(templateControl.mControlId, jonObj);
                                        WorksheetTemplateControl c = templateControl.clone();
                                        c.value = titleValue;
                                        c.mOrginType = templateControl.mType;
                                        e.setTitleControl(c);
                                        // An empty value becomes the unnamed string for the title
                                        // only; the title control set above keeps the empty value.
                                        if (TextUtils.isEmpty(titleValue)) {
                                            titleValue = getString(com.lorbedor.R.string.unnamed);
                                        }
                                        e.setTitle(titleValue);
                                        break;
                                    }
                                }
                            }
                            // Renders the kept rows together with their raw JSON strings, index
                            // for index.
                            mView.renderQueryRelevanceRow(query, control, newRowList, newRowStrings);
                        } else if (query.controlType == 34) {
                            final ArrayList<WorkSheetRecordHistoryEntity> sunrowLists = new ArrayList<>();
                            if (control.controlBeans != null) {
                                control.controlBeans.clear();
                            }
                            //先将所有行置为删除
                            if (control.mSunRows != null) {
                                // Every existing sub row is marked deleted and loses its new-row
                                // flag before anything is added, so rows from an earlier fill give
                                // way to the query result. The value is reset for the same reason.
                                for (SunRowData rowData : control.mSunRows) {
                                    if (rowData.isNewAdd) {
                                        rowData.isNewAdd = false;
                                    }
                                    rowData.isDelete = true;
                                }
                            }
                            //先置空值再设置
                            control.value = "";
                            // An empty result renders the empty list, and every old row stays
                            // marked deleted.
                            if (sourcevalue == null) {
                                //查询结果为空时直接渲染并返回
                                mView.renderQuerySunRows(sunrowLists, control, query);
                                return;
                            }
                            // controlBeans is non-null from here on, because the per-row callbacks
                            // log its size.
                            if (control.controlBeans != null) {
                                control.controlBeans.clear();
                            } else {
                                control.controlBeans = new ArrayList<>();
                            }
                            com.dalteza.assist.L.d("子表数量开始：" + control.controlBeans.size());
                            // Queries from the source sheet are kept on the control only when the
                            // type 34 zip delivered them.
                            if (sunQueryEntity.queries != null) {
                                control.sunRowQueries = sunQueryEntity.queries;
                            }
                            // A single-slot array is used because the anonymous callbacks below
                            // must reassign the list for every row, and captured locals must be
                            // effectively final. The list starts as a clone of relationControls,
                            // so the additions below do not change the control's own list.
                            final ArrayList<WorksheetTemplateControl>[] sunRegionControls = new ArrayList[]{new ArrayList<>()};
                            sunRegionControls[0].addAll(WorkSheetControlUtils.cloneControlsList(control.relationControls));
                            //插入一个用于查询父级用的ID
                            WorksheetTemplateControl parentTypeControl = new WorksheetTemplateControl();
                            parentTypeControl.mType = 29;
                            parentTypeControl.mControlId = mView.getWorkSheetId();
                            parentTypeControl.mDataSource = mView.getWorkSheetId();
                            parentTypeControl.mSourceContrilId = control.mControlId;
                            //设置一份复制的控件集合
                            ArrayList<WorksheetTemplateControl> templateControls = (ArrayList<WorksheetTemplateControl>) mView.getControlsAndRuleHideControls().clone();
                            parentTypeControl.relationControls = templateControls;
                            // An equal entry already in the list is removed first, so the list
                            // holds only one; equality is whatever WorksheetTemplateControl.equals
                            // defines. Any exception here is printed and the build continues.
                            try {
                                if (sunRegionControls[0].contains(parentTypeControl)) {
                                    sunRegionControls[0].remove(parentTypeControl);
                                }
                                sunRegionControls[0].add(parentTypeControl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Default values are filled into the shared list before any row is
                            // cloned, so every row copy starts with them.
                            handleCreateDefaultValue(sunRegionControls[0], true);
                            //完善当前的控件信息 给公式使用
                            WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
                            templateEntity.mControls = sunRegionControls[0];
                            WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(templateEntity, mView.getWorkSheetId(), mView.getRowDetailDataDymanic(), control.mControlId, true);
                            // Every type 29 control, the parent control included, gets its value
                            // recalculated by formaluteControlValueWhenEdited against the whole
                            // list.
                            for (WorksheetTemplateControl c : sunRegionControls[0]) {
                                if (c.mType == 29) {
                                    formaluteControlValueWhenEdited(c, null, null, null, sunRegionControls[0], true);
                                }
                            }
                            // Controls for which getSunRowIdsValueOBs returns null add nothing. If
                            // none return an observable, the rows are processed at once in the
                            // else branch.
                            List<Observable<WorkSheetRecordHistoryEntity>> reductionValueObs = new ArrayList<>();
                            for (WorksheetTemplateControl control : sunRegionControls[0]) {
                                Observable<WorkSheetRecordHistoryEntity> ret = getSunRowIdsValueOBs(control);
                                if (ret != null) {
                                    reductionValueObs.add(ret);
                                }
                            }
                            if (reductionValueObs.size() > 0) {
                                // merge runs the loads together and toList waits until all of them
                                // have finished. An error in any load skips the row processing,
                                // because both terminal handlers are empty.
                                Observable.merge(reductionValueObs).toList().compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<List<WorkSheetRecordHistoryEntity>>() {
                                    @Override
                                    public void onNext(List<WorkSheetRecordHistoryEntity> workSheetRecordHistoryEntities) {
                                        // The type 29 values are recalculated again so they see
                                        // the loaded data before any row is cloned.
                                        for (WorksheetTemplateControl c : sunRegionControls[0]) {
                                            if (c.mType == 29) {
                                                formaluteControlValueWhenEdited(c, null, null, null, sunRegionControls[0], true);
                                            }
                                        }
                                        // concatMap handles one source row at a time and in order,
                                        // so the result list matches mDatas. Each row's work is
                                        // subscribed on the io scheduler and then moved to
                                        // quickJSScheduler, whose single thread runs the row work
                                        // one row after another.
                                        Observable.from(sunQueryEntity.mDatas).concatMap(new Func1<String, Observable<WorkSheetRecordHistoryEntity>>() {
                                            @Override
                                            public Observable<WorkSheetRecordHistoryEntity> call(String sourcevalue) {
                                                return Observable.just(sourcevalue).subscribeOn(Schedulers.io()).observeOn(quickJSScheduler).flatMap(new Func1<String, Observable<WorkSheetRecordHistoryEntity>>() {
                                                    @Override
                                                    public Observable<WorkSheetRecordHistoryEntity> call(String sourcevalue) {
                                                        // The list is cloned and the clone stored back, so
                                                        // each row works on its own copy and the list handed
                                                        // to fetchAndMergeExtraData for an earlier row is
                                                        // not changed by later rows. Because the clone is
                                                        // taken from the previous row's result, fields that
                                                        // the configs do not set carry over from the row
                                                        // before.
                                                        ArrayList<WorksheetTemplateControl> cloneRegionControls = WorkSheetControlUtils.cloneControlsList(sunRegionControls[0]);
                                                        sunRegionControls[0] = cloneRegionControls;
                                                        // The row is read twice: as an entity for its title
                                                        // and row id, and as a JsonObject for field lookups.
                                                        final WorksheetRecordListEntity entity = gson.fromJson(sourcevalue, WorksheetRecordListEntity.class);
                                                        JsonParser jsonParser = new JsonParser();
                                                        JsonObject jonObj = jsonParser.parse(sourcevalue).getAsJsonObject();
                                                        //字段关联设置
                                                        if (query.configs != null && query.configs.size() > 0) {
                                                            // Each config copies one field: subCid names the
                                                            // field in the source row and cid names the control
                                                            // in the row's copy. When no control matches cid,
                                                            // the value is dropped.
                                                            for (WorkSheetQueryConfig config : query.configs) {
                                                                //先获取原控件里面的cid 然后去取关系控件查询出来对应的ID
                                                                String titleValue = mWorkSheetViewData.getJsonString(config.subCid, jonObj);
                                                                //获取主表模版里面的配置ID
                                                                WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(sunRegionControls[0], config.cid);
                                                                // For subCid "rowid" the copied value is a
                                                                // one-element JSON array of
                                                                // WorkSheetRelevanceRowData that carries the row's
                                                                // title, row id and full source JSON.
                                                                if ("rowid".equals(config.subCid)) {
                                                                    List<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                                                                    WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
                                                                    relevanceRowData.name = entity.mTitle;
                                                                    relevanceRowData.sid = entity.getRowId();
                                                                    relevanceRowData.sourcevalue = sourcevalue;
                                                                    relevanceRowDatas.add(relevanceRowData);
                                                                    titleValue = gson.toJson(relevanceRowDatas);
                                                                }
                                                                // After the value is set, dependent controls are
                                                                // updated through onSunControlValueOtherFiledChange
                                                                // (called twice for rowid), the view is told through
                                                                // renderQueryValue with true as the last argument,
                                                                // and onSunRowValueUpdated runs. All of this happens
                                                                // on the quickJSScheduler thread.
                                                                if (templateControl != null) {
                                                                    templateControl.value = titleValue;
                                                                    //需要完善关联表的控件
                                                                    if ("rowid".equals(config.subCid)) {
                                                                        onSunControlValueOtherFiledChange(templateControl, sunRegionControls[0]);
                                                                    }
                                                                    onSunControlValueOtherFiledChange(templateControl, sunRegionControls[0]);
                                                                    //刷新界面
                                                                    mView.renderQueryValue(query, titleValue, templateControl, true);
                                                                    //关系控件初始化的时候完善数量
                                                                    onSunRowValueUpdated(templateControl, sunRegionControls[0]);
                                                                }
                                                            }
                                                        }

                                                        //初始化的时候处理副本中所有子表的规则

                                                        handleAllSunrowRules(sunRegionControls[0], sunQueryEntity.mControlRules);
                                                        //字段关联设置
                                                        if (query.configs != null && query.configs.size() > 0) {
                                                            // handleAllSunrowRules has just run on the copy with
                                                            // the rules fetched alongside the rows.
                                                            // onSunRowValueUpdated therefore runs again for
                                                            // every config target, so their dependants see the
                                                            // values after the rules.
                                                            for (WorkSheetQueryConfig config : query.configs) {
                                                                WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(sunRegionControls[0], config.cid);
                                                                if (templateControl != null) {
                                                                    onSunRowValueUpdated(templateControl, sunRegionControls[0]);
                                                                }
                                                            }
                                                        }
                                                        com.dalteza.assist.L.d("子表数量中：" + control.controlBeans.size());
                                                        // fetchAndMergeExtraData turns the finished copy
                                                        // into the entity emitted for this row; its
                                                        // controlBeans become one sub row below.
                                                        return fetchAndMergeExtraData(sunRegionControls[0], control, null);
                                                    }
                                                });
                                            }
                                        }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<WorkSheetRecordHistoryEntity>>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            // A failure in any row drops the whole batch: the
                                            // error is printed and nothing is rendered.
                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                                L.d("");
                                            }

                                            // Results arrive on the main thread as one list in
                                            // source order.
                                            @Override
                                            public void onNext(List<WorkSheetRecordHistoryEntity> recoredBeans) {
                                                // controlBeans is rebuilt from scratch with one
                                                // entry per row, so it always matches the rendered
                                                // list.
                                                if (control.controlBeans != null) {
                                                    control.controlBeans.clear();
                                                } else {
                                                    control.controlBeans = new ArrayList<>();
                                                }
                                                for (WorkSheetRecordHistoryEntity entity : recoredBeans) {
                                                    control.controlBeans.add(entity.controlBeans);
                                                }
                                                com.dalteza.assist.L.d("子表数量处理结束：" + control.controlBeans.size());
                                                // sunrowLists is still empty at this point, so the
                                                // view receives exactly the entities of this query.
                                                sunrowLists.addAll(recoredBeans);
                                                mView.renderQuerySunRows(sunrowLists, control, query);
                                            }

                                        });
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                            } else {
                                // The same per-row processing as above, used when no control
                                // needed values loaded first; a change to one copy has to be made
                                // to the other as well.
                                Observable.from(sunQueryEntity.mDatas).concatMap(new Func1<String, Observable<WorkSheetRecordHistoryEntity>>() {
                                    @Override
                                    public Observable<WorkSheetRecordHistoryEntity> call(String sourcevalue) {
                                        return Observable.just(sourcevalue).subscribeOn(Schedulers.io()).observeOn(quickJSScheduler).flatMap(new Func1<String, Observable<WorkSheetRecordHistoryEntity>>() {
                                            @Override
                                            public Observable<WorkSheetRecordHistoryEntity> call(String sourcevalue) {
                                                // Each row works on a clone stored back into the
                                                // slot, exactly as in the branch above.
                                                ArrayList<WorksheetTemplateControl> cloneRegionControls = WorkSheetControlUtils.cloneControlsList(sunRegionControls[0]);
                                                sunRegionControls[0] = cloneRegionControls;
                                                final WorksheetRecordListEntity entity = gson.fromJson(sourcevalue, WorksheetRecordListEntity.class);
                                                JsonParser jsonParser = new JsonParser();
                                                JsonObject jonObj = jsonParser.parse(sourcevalue).getAsJsonObject();
                                                //字段关联设置
                                                if (query.configs != null && query.configs.size() > 0) {
                                                    // Field mapping per config, with the same rowid
                                                    // handling as above.
                                                    for (WorkSheetQueryConfig config : query.configs) {
                                                        //先获取原控件里面的cid 然后去取关系控件查询出来对应的ID
                                                        String titleValue = mWorkSheetViewData.getJsonString(config.subCid, jonObj);
                                                        //获取主表模版里面的配置ID
                                                        WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(sunRegionControls[0], config.cid);
                                                        if ("rowid".equals(config.subCid)) {
                                                            List<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                                                            WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
                                                            relevanceRowData.name = entity.mTitle;
                                                            relevanceRowData.sid = entity.getRowId();
                                                            relevanceRowData.sourcevalue = sourcevalue;
                                                            relevanceRowDatas.add(relevanceRowData);
                                                            titleValue = gson.toJson(relevanceRowDatas);
                                                        }
                                                        // The target is updated, rendered and counted as
                                                        // above, on the quickJSScheduler thread.
                                                        if (templateControl != null) {
                                                            templateControl.value = titleValue;
                                                            //需要完善关联表的控件
                                                            if ("rowid".equals(config.subCid)) {
                                                                onSunControlValueOtherFiledChange(templateControl, sunRegionControls[0]);
                                                            }
                                                            onSunControlValueOtherFiledChange(templateControl, sunRegionControls[0]);
                                                            //刷新界面
                                                            mView.renderQueryValue(query, titleValue, templateControl, true);
                                                            //关系控件初始化的时候完善数量
                                                            onSunRowValueUpdated(templateControl, sunRegionControls[0]);
                                                        }
                                                    }
                                                }

                                                //初始化的时候处理副本中所有子表的规则

                                                handleAllSunrowRules(sunRegionControls[0], sunQueryEntity.mControlRules);
                                                //字段关联设置
                                                if (query.configs != null && query.configs.size() > 0) {
                                                    // The update pass after handleAllSunrowRules, as
                                                    // above.
                                                    for (WorkSheetQueryConfig config : query.configs) {
                                                        WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(sunRegionControls[0], config.cid);
                                                        if (templateControl != null) {
                                                            onSunRowValueUpdated(templateControl, sunRegionControls[0]);
                                                        }
                                                    }
                                                }
                                                com.dalteza.assist.L.d("子表数量中：" + control.controlBeans.size());
                                                // The entity for this row, later collected in source
                                                // order.
                                                return fetchAndMergeExtraData(sunRegionControls[0], control, null);
                                            }
                                        });
                                    }
                                }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<WorkSheetRecordHistoryEntity>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    // As above, the error is printed and the batch is not
                                    // rendered.
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        L.d("");
                                    }

                                    @Override
                                    public void onNext(List<WorkSheetRecordHistoryEntity> recoredBeans) {
                                        // controlBeans and sunrowLists are rebuilt and rendered
                                        // exactly as in the branch above.
                                        if (control.controlBeans != null) {
                                            control.controlBeans.clear();
                                        } else {
                                            control.controlBeans = new ArrayList<>();
                                        }
                                        for (WorkSheetRecordHistoryEntity entity : recoredBeans) {
                                            control.controlBeans.add(entity.controlBeans);
                                        }
                                        com.dalteza.assist.L.d("子表数量处理结束：" + control.controlBeans.size());
                                        sunrowLists.addAll(recoredBeans);
                                        mView.renderQuerySunRows(sunrowLists, control, query);
                                    }

                                });
                            }
                        } else {
                            // Any other type uses only the first config, copying one field from
                            // the first row into control; without configs nothing is rendered.
                            if (query.configs != null && query.configs.size() > 0) {
                                // Several matches under isMoreRelevanceNotRenderValue keep the
                                // current value and render nothing.
                                if (query.isMoreRelevanceNotRenderValue() && sunQueryEntity.mDatas != null && sunQueryEntity.mDatas.length > 1) {
                                    //多行不允许立即合并关联另外一条记录
                                    return;
                                }
                                // With no row, an empty string is rendered, which clears the
                                // value. false is passed where the type 34 path passes true.
                                String titleValue = "";
                                if (sourcevalue != null) {
                                    JsonParser jsonParser = new JsonParser();
                                    JsonObject jonObj = jsonParser.parse(sourcevalue).getAsJsonObject();
                                    titleValue = mWorkSheetViewData.getJsonString(query.configs.get(0).subCid, jonObj);
                                }
                                //刷新界面
                                mView.renderQueryValue(query, titleValue, control, false);
                            }
                        }
                    }
                });
    }

    /**
     * With changedControl null, starts a query for every control that has one; otherwise reruns
     * only controls whose query filter takes a default from the changed control or from a control
     * flagged valueByQueryMoved. parentSunControl must be non-null, since its sunRowQueries is
     * read on both paths.
     */
    private Observable<WorkSheetRecordHistoryEntity> fetchAndMergeExtraData(final ArrayList<WorksheetTemplateControl> controls, final WorksheetTemplateControl parentSunControl, WorksheetTemplateControl changedControl) {
        List<Observable<WorkSheetRecordHistoryEntity>> obList = new ArrayList<>();
        // Ids of controls flagged as moved since the last pass; they count as changed alongside
        // changedControl.
        ArrayList<String> valueByQueryControlIds = new ArrayList<>();
        if (controls != null) {
            //重置所有标记
            if (changedControl != null) {
                // Clearing each flag while collecting it means a moved control triggers its
                // dependents in one pass only, unless the flag is set again.
                for (WorksheetTemplateControl control : controls) {
                    if (control.valueByQueryMoved) {
                        valueByQueryControlIds.add(control.mControlId);
                        control.valueByQueryMoved = false;
                    }
                }
            }

            for (final WorksheetTemplateControl control : controls) {
                if (changedControl == null) {
                    //表单从未加载过数据时，初始化全部有查询数据的字段对象
                    Observable<WorkSheetRecordHistoryEntity> ob = getSunControlQueryByControl(control, null, parentSunControl.sunRowQueries, controls);
                    if (ob != null) obList.add(ob);
                } else {
                    if (control.mControlQueryConfig != null) {
                        String queryId = control.mControlQueryConfig.id;
                        // The query is looked up by the control's config id among the parent's
                        // sub-row queries; with no match, or no items, the control is left alone.
                        final WorkSheetQuery currentQuery = WorkSheetControlUtils.getQueryById(parentSunControl.sunRowQueries, queryId);
                        if (currentQuery != null && currentQuery.items != null) {
                            boolean contain = false;
                            // contain stops the outer loop at the first hit; for example, if
                            // control "A" changed and any item lists a DefSource with cid "A",
                            // this control's query reruns.
                            for (WorkSheetFilterItem item : currentQuery.items) {
                                if (contain) {
                                    break;
                                }
                                if (item.mDefSources != null) {
                                    for (DefSource source : item.mDefSources) {
                                        // source.cid is dereferenced, so every DefSource here must
                                        // carry a non-null cid.
                                        if (valueByQueryControlIds.contains(source.cid) || source.cid.equals(changedControl.mControlId)) {
                                            contain = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (contain) {
                                Observable<WorkSheetRecordHistoryEntity> ob = getSunControlQueryByControl(control, null, parentSunControl.sunRowQueries, controls);
                                if (ob != null) obList.add(ob);
                            }
                        }
                    }
                }
            }
        }
        // Base case of the recursion: nothing depends on the change, so the current control values
        // are returned as a snapshot.
        if (obList.isEmpty()) {
            //默认第一级数据
            return createDefaultObservable(controls);
        }
        // merge runs all queries together; concatMap feeds each result back in as the new changed
        // control, and toList waits for every branch. The final map ignores the list and rebuilds
        // from controls, because the queries have already written into those shared objects.
        return Observable.merge(obList)
                .concatMap(new Func1<WorkSheetRecordHistoryEntity, Observable<? extends WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<? extends WorkSheetRecordHistoryEntity> call(WorkSheetRecordHistoryEntity data) {
                        // getQueryValueControl is set on each result in
                        // getSunRowQueryRowsAndSetValue, so the recursion knows which control's
                        // value just changed.
                        return fetchAndMergeExtraData(controls, parentSunControl, data.getQueryValueControl);
                    }
                })
                .toList()
                .map(new Func1<List<WorkSheetRecordHistoryEntity>, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(List<WorkSheetRecordHistoryEntity> lists) {
                        // Same snapshot construction as createDefaultObservable, run only after
                        // every cascaded query has finished.
                        ArrayList<WorkSheetControlUploadBean> jsonControls = handleCreateJsons(controls, true, false);
                        //转换成数据对象格式以供页面显示
                        WorkSheetRecordHistoryEntity o = WorkSheetControlUtils.convertControlBeansToHistroyEntity(jsonControls, controls, true);
                        o.mTemplates = new WorksheetTemplateEntity();
                        o.mTemplates.mControls = WorkSheetControlUtils.cloneControlsList(controls);
                        o.controlBeans = jsonControls;
                        return o;
                    }
                })
                .onErrorResumeNext(createDefaultObservable(controls));
    }

    /**
     * Builds upload beans from controls, converts them to a history entity for display, and
     * attaches both the beans and the list from cloneControlsList, wrapped as a one-item
     * Observable.
     */
    private Observable<WorkSheetRecordHistoryEntity> createDefaultObservable(ArrayList<WorksheetTemplateControl> controls) {
        ArrayList<WorkSheetControlUploadBean> jsonControls = handleCreateJsons(controls, true, false);
        //转换成数据对象格式以供页面显示
        WorkSheetRecordHistoryEntity o = WorkSheetControlUtils.convertControlBeansToHistroyEntity(jsonControls, controls, true);
        o.mTemplates = new WorksheetTemplateEntity();
        o.mTemplates.mControls = WorkSheetControlUtils.cloneControlsList(controls);
        o.controlBeans = jsonControls;
        return Observable.just(o);
    }

    /**
     * 获取子表字段的查询请求
     */
    private Observable<WorkSheetRecordHistoryEntity> getSunControlQueryByControl(final WorksheetTemplateControl control, WorksheetTemplateControl changedControl, List<WorkSheetQuery> queries, ArrayList<WorksheetTemplateControl> controls) {
        // Needs both hasWorkSheetQuery and a query config; the query is matched by config id in
        // the given list.
        if (control.hasWorkSheetQuery() && control.mControlQueryConfig != null) {
            String queryId = control.mControlQueryConfig.id;
            final WorkSheetQuery currentQuery = WorkSheetControlUtils.getQueryById(queries, queryId);
            if (currentQuery != null) {
                com.dalteza.assist.L.d("导致查询变更的字段：" + (changedControl != null ? changedControl.mControlName : "null") + " 正在查询的字段:" + control.mControlName);
                // Marks the control as loading and refreshes its item before the request starts;
                // getSunRowQueryRowsAndSetValue clears the flag when no value is needed.
                control.setSunRowDatasGetting(true);
                mView.notifyAdapterItemPosChanged(control);//更新UI
                return getSunRowQueryRowsAndSetValue(null, currentQuery, control, controls);
            }
        }
        // Callers treat null as nothing to query.
        return null;
    }

    /**
     * 获取子表查询的行的ids和值
     */
    public Observable<WorkSheetRecordHistoryEntity> getSunRowQueryRowsAndSetValue(final String sourceKey, final WorkSheetQuery query, final WorksheetTemplateControl control, final ArrayList<WorksheetTemplateControl> controls) {
        // Fills filter item values from the current controls first; if needQueryValue then finds
        // nothing to query, the loading flag is cleared and null returned. Default page size 2
        // lets the type-29 branch tell whether more than one row matches.
        final Gson gson = new Gson();
        handleItemValues(query.items, query.templates, controls);
        if (!WorkSheetControlUtils.needQueryValue((ArrayList<WorkSheetFilterItem>) query.items)) {
            control.setSunRowDatasGetting(false);
            return null;
        }
        int pageSize = 2;
        // Type 34, and type 29 with mEnumDefault 2, ask for getQueryCount rows instead of 2.
        if (query.controlType == 34) pageSize = query.getQueryCount();
        else {
            if (query.controlType == 29 && control.mEnumDefault == 2) {
                pageSize = query.getQueryCount(); //多条改成显示全部
            }
        }

        // Sort order comes from the control's sorts JSON with ids mapped through the query
        // configs, then query.getMoreSort is appended without repeats; e.g. sorts on "a" with
        // config cid "a" to subCid "x" gives "x", and moreSort "x","y" adds only "y".
        String orderUrl = "";
        if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.sorts))
            orderUrl = control.mWorkSheetRowAdvanceSetting.sorts;

        ArrayList<WorkSheetSortBean> sortList = new ArrayList<>();
        ArrayList<String> sortIds = new ArrayList<>();
        if (!TextUtils.isEmpty(orderUrl)) {
            // Malformed sort JSON throws here, before any request is built.
            ArrayList<WorkSheetSortBean> tmpSortList = gson.fromJson(orderUrl, new TypeToken<List<WorkSheetSortBean>>() {
            }.getType());
            for (WorkSheetSortBean item : tmpSortList) {
                WorkSheetSortBean sort = new WorkSheetSortBean();
                String sortId = getSortIdByConfig(item.controlId, query.configs);
                sort.isAsc = item.isAsc;
                sort.controlId = sortId;
                sortList.add(sort);
                // sortIds records the mapped ids, so the moreSort loop can skip ones already
                // present.
                sortIds.add(sortId);//多级排序去重
            }
        }
        if (query.getMoreSort() != null) {
            // moreSort is round-tripped through JSON so that whatever type it has is read as
            // WorkSheetSortBean entries.
            String tmpMoreSort = gson.toJson(query.getMoreSort());
            ArrayList<WorkSheetSortBean> tmpSortList = gson.fromJson(tmpMoreSort, new TypeToken<List<WorkSheetSortBean>>() {
            }.getType());
            for (WorkSheetSortBean item : tmpSortList) {
                WorkSheetSortBean sort = new WorkSheetSortBean();
                sort.isAsc = item.isAsc;
                sort.controlId = item.controlId;
                if (!sortIds.contains(sort.controlId)) {
                    sortList.add(sort);
                }
            }
        }
        String sorts = new Gson().toJson(sortList);
        L.d("请求数据大小：" + pageSize);
        // Type 34 returns null after this setup, like the no-value case. Other types copy the
        // first template's controls into relationControls, which the type-29 callback needs to
        // find the title field.
        if (query.controlType == 34) {
            return null;
        } else {
            if (query.templates != null && query.templates.size() > 0 && query.templates.get(0).mControls != null && !query.templates.get(0).mControls.isEmpty())
                control.relationControls = WorkSheetControlUtils.cloneControlsList(query.templates.get(0).mControls);
        }
        // Requests the first page of pageSize rows from query.sourceId, filtered by the serialized
        // items and ordered by sorts. The doOnNext writes results into control as a side effect
        // and passes the entity on unchanged apart from its getQueryValueControl tag.
        return mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, sorts, gson.toJson(query.items), getString(com.lorbedor.R.string.unnamed), 1, 1, pageSize, false, 7, null, query.mId)
                .doOnNext(new Action1<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void call(WorkSheetRecordHistoryEntity data) {
                        // Tags the result with its control so fetchAndMergeExtraData can find the
                        // queries that depend on it.
                        data.getQueryValueControl = control;
                        String tempRowStr = null;
                        if (data != null && data.mDatas != null && data.mDatas.length > 0)
                            tempRowStr = data.mDatas[0];
                        String textValue = "";
                        ArrayList<WorksheetRecordListEntity> dataList = new ArrayList<>();
                        ArrayList<String> sourceValueList = new ArrayList<>();
                        if (query.controlType == 29) {
                            // No matching row empties the relation list and value and returns
                            // without calling onSunRowValueUpdated.
                            if (tempRowStr == null) {
                                if (control.relevanceList != null) control.relevanceList.clear();
                                control.value = "";
                                return;
                            }
                            // A single-relation control whose query is set not to render multiple
                            // matches keeps its old value when two or more rows come back.
                            if (control.isSingleRelevanceRow() && query.isMoreRelevanceNotRenderValue() && data.mDatas != null && data.mDatas.length > 1) {//判断单条关联多条
                                return;
                            }
                            ArrayList<WorksheetRecordListEntity> rowList = new ArrayList<>();
                            // Each row keeps its raw JSON in sourceValue; it is used for the title
                            // lookup and the stored relation data.
                            for (String rowdata : data.mDatas) {
                                WorksheetRecordListEntity entity = gson.fromJson(rowdata, WorksheetRecordListEntity.class);
                                entity.sourceValue = rowdata;
                                rowList.add(entity);
                            }
                            // mEnumDefault 1 keeps only the first row and 2 keeps all; any other
                            // value leaves dataList empty, so the control ends up with an empty
                            // list and value "[]".
                            if (control.mEnumDefault == 1) {
                                dataList.add(rowList.get(0));
                                sourceValueList.add(tempRowStr);
                            } else if (control.mEnumDefault == 2) {
                                dataList.addAll(rowList);
                                Collections.addAll(sourceValueList, data.mDatas);
                            }
                            // Titles are set on every parsed row, and dataList holds the same
                            // objects. The first relation control with mAttribute 1 is the title
                            // field; its value is read from the row JSON by control id, and an
                            // empty value shows the unnamed string.
                            for (WorksheetRecordListEntity aData : rowList) {
                                JsonParser parser = new JsonParser();
                                JsonObject jobject = parser.parse(aData.sourceValue).getAsJsonObject();
                                for (int i = 0; i < control.relationControls.size(); i++) {
                                    WorksheetTemplateControl relationControl = control.relationControls.get(i);
                                    relationControl = relationControl.clone();//否则会改变原数据
                                    //找到标题字段对象
                                    if (relationControl.mAttribute == 1) {
                                        String showValue = WorkSheetControlUtils.getJsonString(relationControl.mControlId, jobject);
                                        WorksheetTemplateControl newControl = relationControl.clone();
                                        newControl.value = showValue;
                                        newControl.mOrginType = relationControl.mType;
                                        aData.setTitleControl(newControl);
                                        aData.setTitle(TextUtils.isEmpty(showValue) ? getString(com.lorbedor.R.string.unnamed) : showValue);
                                        break;
                                    }
                                }
                            }
                            // Writes relevanceList and value on the control, then
                            // onSunRowValueUpdated passes the change on to the other controls.
                            handleQueryRelevanceRowValue(control, dataList, sourceValueList);
                            onSunRowValueUpdated(control, controls);
                        } else {
                            // Other types take the text under the first config's subCid in the
                            // first row; with no row the text stays "" and is still applied. With
                            // no configs nothing is updated.
                            if (query.configs != null && query.configs.size() > 0) {
                                if (tempRowStr != null) {
                                    JsonParser parser = new JsonParser();
                                    JsonObject jobject = parser.parse(tempRowStr).getAsJsonObject();
                                    textValue = mWorkSheetViewData.getJsonString(query.configs.get(0).subCid, jobject);
                                }
                                handleQueryTextValue(query, textValue, control, false);
                                onSunRowValueUpdated(control, controls);
                            }
                        }


                    }
                });
    }

    /**
     * Maps a sort control id to the subCid of the config whose cid matches; the last match wins
     * and an unmatched id is returned as is. cId must be non-null.
     */
    private String getSortIdByConfig(String cId, List<WorkSheetQueryConfig> configs) {
        String result = cId;
        if (configs != null) {
            for (WorkSheetQueryConfig item : configs) {
                if (cId.equals(item.cid)) {
                    result = item.subCid;
                }
            }
        }
        return result;
    }

    /**
     * 处理所有子表行的规则
     */
    private void handleAllSunrowRules(ArrayList<WorksheetTemplateControl> controls, List<WorkSheetControlRule> rules) {
        // Skips disabled rules and passes a null changed control, so each remaining rule is
        // evaluated in full.
        if (rules != null) {
            for (WorkSheetControlRule rule : rules) {
                if (rule.disabled)
                    continue;
                handleRule(rule, null, controls);
            }
        }
    }

    /**
     * 处理规则
     */
    private void handleRule(WorkSheetControlRule rule, WorksheetTemplateControl changeControl, ArrayList<WorksheetTemplateControl> controls) {
        // Rules without filters are ignored, and a rule none of whose filter controls can be found
        // is skipped. A rule tied to a sub-row control is applied once per sub-row, otherwise once
        // with no row.
        if (rule != null) {
            if (rule.mFilters != null && rule.mFilters.size() > 0) {
                //判断当前控件字段的条件都找不到了，则把本条规则直接禁用
                boolean ruleCanntFound = isAllRuleControlsCanNotFound(rule.mFilters, rule.sunRowControl, controls);
                if (ruleCanntFound) {
                    com.dalteza.assist.L.d("子表规则:" + rule.mName + "->id:" + rule.mRuleId + "   所有条件都找不到，禁用该规则");
                    return;
                }
                if (rule.sunRowControl != null) {
                    if (rule.sunRowControl.mSunRows != null) {
                        for (SunRowData data : rule.sunRowControl.mSunRows) {
                            handleRuleMap(rule, data, changeControl, controls);
                        }
                    }
                } else {
                    handleRuleMap(rule, null, changeControl, controls);
                }
            }
        }
    }

    /**
     * 处理查询关联行的值
     */
    @Override
    public void handleQueryRelevanceRowValue(final WorksheetTemplateControl control, final ArrayList<WorksheetRecordListEntity> dataList, final ArrayList<String> dataSourceList) {
        // Converts the chosen rows into WorkSheetRelevanceRowData and stores them on the control;
        // null or empty input leaves an empty list and value "[]". dataSourceList must line up by
        // index with dataList.
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            // mEnumDefault 1 stores only the last entry; from getSunRowQueryRowsAndSetValue that
            // is the single first row.
            if (control.mEnumDefault == 1) {
                if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype) && "3".equals(control.mWorkSheetRowAdvanceSetting.showtype) && datalist.size() > 0) {
                    datalist.clear();
                }
                try {
                    // The title is formatted with the view's context; if formatting throws, mTitle
                    // keeps whatever it held.
                    String title = WorkSheetControlUtils.formatControlTitleValue(dataList.get(dataList.size() - 1).getTitleControl(), mView.context());
                    dataList.get(dataList.size() - 1).mTitle = title;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = dataList.get(dataList.size() - 1).mTitle;
                rowData.sid = dataList.get(dataList.size() - 1).getRowId();
                rowData.sourcevalue = dataSourceList.get(dataList.size() - 1);
                datalist.add(rowData);
            } else {
                for (WorksheetRecordListEntity entity : dataList) {
                    try {
                        String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mView.context());
                        entity.mTitle = title;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.name = entity.mTitle;
                    rowData.sid = entity.getRowId();
                    // Raw JSON is found by the entity's own position via indexOf, so the two lists
                    // must be aligned entry for entry.
                    rowData.sourcevalue = dataSourceList.get(dataList.indexOf(entity));
                    datalist.add(rowData);
                }
            }
        }
        // Both fields are overwritten every time, including with an empty list.
        control.relevanceList = datalist;
        control.value = new Gson().toJson(datalist);
    }

    /**
     * 获取要查询的关联的行
     *
     * @return 查询关联行的Observable，不需要查询时为null
     */
    public Observable<WorkSheetRecordHistoryEntity> getSunRowIdsValueOBs(final WorksheetTemplateControl control) {
        // Returns an Observable that fetches full rows for the relation entries stored in
        // control.value and puts each fetched row's JSON into the matching entry's sourcevalue. It
        // returns null when the control is not type 29, is already loaded, has no
        // relationControls, or holds no entry with a row id.
        if (control.mType != 29) {
            return null;
        }
        if (control.mRelevanceRowIdsLoaded)
            return null;
        if (control.relationControls == null || control.relationControls.isEmpty())
            return null;
        if (control.relationControls.size() < 4) {
            control.relationControls.size();
        }
        String relevanceListValue = control.value;
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        try {
            // A null value parses to null and unparsable JSON leaves the empty list; both end in
            // the null return.
            datalist = new Gson().fromJson(relevanceListValue,
                    new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datalist == null || datalist.size() <= 0)
            return null;
        String worksheetId = control.mDataSource;
        final ArrayList<WorkSheetRelevanceRowData> finalDatalist = datalist;
        ArrayList<String> rowidlist = new ArrayList<>();
        for (WorkSheetRelevanceRowData data : datalist) {
            if (!TextUtils.isEmpty(data.sid))
                rowidlist.add(data.sid);
        }
        // Joins the ids with commas: ["r1","r2"] prints as "[r1, r2]" and becomes "r1,r2"; spaces
        // inside ids are stripped too.
        String rowids = rowidlist.size() > 0 ? rowidlist.toString().replace("[", "").replace("]", "").replace(" ", "") : "";
        if (rowids.length() > 0) {
            return mWorkSheetViewData.getRowsByIds(worksheetId, rowids, "", LanguageUtil.getLocalWebLang()).doOnNext(new Action1<WorkSheetRecordHistoryEntity>() {
                @Override
                public void call(WorkSheetRecordHistoryEntity data) {
                    try {
                        // The loaded flag is set only when a response arrives and before parsing,
                        // so a parse failure still leaves the control marked loaded.
                        control.mRelevanceRowIdsLoaded = true;
                        JsonParser parser = new JsonParser();
                        if (finalDatalist != null) {
                            for (int i = 0; i < finalDatalist.size(); i++) {
                                // Response rows are matched to entries by their rowid field, not
                                // by position; only the first finalDatalist.size() response rows
                                // are examined.
                                if (i < data.mDatas.length) {
                                    JsonObject jobject = parser.parse(data.mDatas[i]).getAsJsonObject();
                                    String rowid = WorkSheetControlUtils.getJsonString
                                            ("rowid", jobject);
                                    for (int j = 0; j < finalDatalist.size(); j++) {
                                        // An entry with a null sid throws here; the catch logs it
                                        // and keeps any updates made so far.
                                        if (finalDatalist.get(j).sid.equals(rowid)) {
                                            finalDatalist.get(j).sourcevalue =
                                                    data.mDatas[i];
                                        }
                                    }
                                }
                            }
                            // Rewrites control.value with the updated entries.
                            control.value = new Gson().toJson(finalDatalist);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return null;
    }

    /**
     * 获取要查询的关联的行
     *
     * @return true表示已完成查询，false表示未启动查询
     */
    @Override
    public boolean getSunRowIdsValue(final WorksheetTemplateControl control) {
        // Same lookup as getSunRowIdsValueOBs, but it blocks the calling thread until the first
        // response. It returns true once the request finishes and false when no request was
        // needed.
        if (control.mType != 29) {
            return false;
        }
        if (control.mRelevanceRowIdsLoaded)
            return false;
        if (control.relationControls == null || control.relationControls.isEmpty())
            return false;
        if (control.relationControls.size() < 4) {
            control.relationControls.size();
        }
        String relevanceListValue = control.value;
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        try {
            datalist = new Gson().fromJson(relevanceListValue,
                    new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datalist == null || datalist.size() <= 0)
            return false;
        String worksheetId = control.mDataSource;
        ArrayList<WorkSheetRelevanceRowData> finalDatalist = datalist;
        ArrayList<String> rowidlist = new ArrayList<>();
        for (WorkSheetRelevanceRowData data : datalist) {
            if (!TextUtils.isEmpty(data.sid))
                rowidlist.add(data.sid);
        }
        String rowids = rowidlist.size() > 0 ? rowidlist.toString().replace("[", "").replace("]", "").replace(" ", "") : "";
        if (rowids.length() > 0) {
            Observable<WorkSheetRecordHistoryEntity> ob = mWorkSheetViewData.getRowsByIds(worksheetId, rowids, "", LanguageUtil.getLocalWebLang());
            // toBlocking().first() rethrows a request error, or throws if nothing is emitted; that
            // happens outside the try below and reaches the caller.
            WorkSheetRecordHistoryEntity data = ob.toBlocking().first();
            try {
                control.mRelevanceRowIdsLoaded = true;
                JsonParser parser = new JsonParser();
                if (finalDatalist != null) {
                    for (int i = 0; i < finalDatalist.size(); i++) {
                        if (i < data.mDatas.length) {
                            JsonObject jobject = parser.parse(data.mDatas[i]).getAsJsonObject();
                            String rowid = WorkSheetControlUtils.getJsonString
                                    ("rowid", jobject);
                            for (int j = 0; j < finalDatalist.size(); j++) {
                                if (finalDatalist.get(j).sid.equals(rowid)) {
                                    finalDatalist.get(j).sourcevalue =
                                            data.mDatas[i];
                                }
                            }
                        }
                    }
                    // datalist and finalDatalist are the same list, so the updated sourcevalues
                    // are serialized.
                    control.value = new Gson().toJson(datalist);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // True even if parsing failed, because the catch only logs the exception.
            return true;
        }
        return false;
    }


    /**
     * Sets subQueryControl.value from the query text and also overwrites the source sub-control's
     * value with that raw text. An option target ends with a JSON string array, a type 26 target
     * with a JSON array of Contact, and any other target with the text built in values. When no
     * source sub-control is found, the three outcomes are "[]", "[]" and the empty string.
     */
    @Override
    public void handleQueryTextValue(WorkSheetQuery query, String text, WorksheetTemplateControl subQueryControl, boolean isAssign) {
        // Both lists stay empty unless a branch below fills them, so the final assignment then
        // serializes "[]" for option and type 26 targets.
        List<Contact> contactList = new ArrayList<>();
        List<String> optionValues = new ArrayList<>();

        // One Gson instance is reused for every parse and serialization in this call.
        Gson gson = new Gson();
        StringBuilder values = new StringBuilder();

        //子表内 控件
        String mSubCid = query.configs.get(0).subCid;
        // The first config's subCid is the default, so query.configs must not be empty. When
        // assigning, a config whose cid equals the target's mControlId replaces it, and with
        // several matches the last one wins.
        if(isAssign){
            for (WorkSheetQueryConfig config : query.configs) {
                if (config.cid.equals(subQueryControl.mControlId)) {
                    mSubCid = config.subCid;
                }
            }
        }
        WorksheetTemplateControl subControl = null;
        // Lookup errors, such as an empty templates list, are caught and leave subControl null,
        // which skips all formatting and keeps values empty.
        try {
            subControl = WorkSheetControlUtils.getControlById(query.templates.get(0).mControls, mSubCid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (subControl != null) {
            // The raw text is stored on the source control first, because formateNormControlValue
            // and getScoreByControl below read the control rather than the text.
            subControl.value = text;
            if (subQueryControl.isOptionControl()) {
                List<String> optionValuesList = new ArrayList<>();
                // Empty text for an option target yields an empty list, so the target value
                // becomes "[]".
                if (!TextUtils.isEmpty(text)) {
                    ArrayList<String> tempList = new ArrayList<>();
                    try {
                        // The text is expected to be a JSON string array. A parse error is logged
                        // and tempList keeps the empty list created above, which again gives "[]".
                        tempList = gson.fromJson(
                                text,
                                new TypeToken<List<String>>() {
                                }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Gson returns null for text such as "null", in which case no option values
                    // are added.
                    if (tempList != null) {
                        // 数据源相同时无需转换选项值
                        boolean sameDataSource = false;
                        try {
                            // Values are copied unchanged only when both controls name the same
                            // non-empty data source. In every other case, including when either
                            // source is empty, handleQueryOptionValues converts them from the
                            // source control's options to the target's.
                            sameDataSource = !TextUtils.isEmpty(subQueryControl.mDataSource) &&
                                    !TextUtils.isEmpty(subControl.mDataSource) &&
                                    subQueryControl.mDataSource.equals(subControl.mDataSource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!sameDataSource)
                            tempList = WorkSheetControlUtils.handleQueryOptionValues(tempList, subQueryControl, subControl);
                        optionValuesList.addAll(tempList);
                    }
                }
                // optionValues is the list finally serialized into the target. values receives the
                // same JSON, but the option branch of the final assignment does not read it.
                optionValues.addAll(optionValuesList);
                values = new StringBuilder(gson.toJson(optionValuesList));
            } else if (subQueryControl.mType == 1 ||
                    subQueryControl.mType == 2 ||
                    subQueryControl.mOrginType == 1 ||
                    subQueryControl.mOrginType == 2 ||
                    subQueryControl.getType() == 41) {
                // For these target types the source control's display-formatted value is used
                // instead of the raw text. It is built with the view's context and a true flag.
                values.append(WorkSheetControlUtils.formateNormControlValue(subControl, mView.context(), true));
            } else if (subQueryControl.mType == 28) {
                // When the source is an option control and the target is not, the text becomes the
                // source's score as a double string, for example a score of 3 gives "3.0".
                if (subControl.isOptionControl()) {
                    double score = WorkSheetControlUtils.getScoreByControl(subControl);
                    if (!subQueryControl.isOptionControl()) {
                        text = String.valueOf(score);
                    }
                }
                // For mEnumDefault 1 or 2 the number is truncated to an int and capped at 10. For
                // example "12.7" becomes "10" and "3.9" becomes "3"; a negative value is truncated
                // but not raised. Text that does not parse throws, is logged, and stays unchanged.
                if (subQueryControl.mEnumDefault == 1) {
                    try {
                        int number = Math.min(10, (int) Double.parseDouble(text));
                        text = String.valueOf(number);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (subQueryControl.mEnumDefault == 2) {
                    try {
                        int number = Math.min(10, (int) Double.parseDouble(text));
                        text = String.valueOf(number);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                values.append(text);
            } else if (subQueryControl.mType == 46) {
                // Text with exactly two space-separated parts keeps only the second part. If
                // hour-minute-second is enabled and the result has five characters, ":00" is
                // appended, so "A 09:30" becomes "09:30:00". Text with any other number of parts
                // is checked as it stands.
                if (!TextUtils.isEmpty(text)) {
                    String[] valueArray = text.split(" ");
                    if (valueArray != null && valueArray.length == 2) {
                        text = valueArray[1];
                    }
                    if (subQueryControl.isTimeControlHourMinSecEnabled() && !TextUtils.isEmpty(text) && text.length() == 5) {
                        text += ":00";
                    }
                }
                values.append(text);

            } else {
                // For a type 26 target the text is parsed as a Contact list. This parse is not
                // wrapped in a try, so malformed JSON propagates out of the method before
                // subQueryControl.value is assigned.
                if (subQueryControl.mType == 26 && !TextUtils.isEmpty(text)) {
                    contactList = new ArrayList<>();
                    contactList.addAll((List<Contact>) gson.fromJson(
                            text,
                            new TypeToken<List<Contact>>() {
                            }.getType()));
                }
                // Same score substitution as in the type 28 branch: an option source feeding a
                // non-option target contributes its score instead of its text.
                if (subControl.isOptionControl()) {
                    double score = WorkSheetControlUtils.getScoreByControl(subControl);
                    if (!subQueryControl.isOptionControl()) {
                        text = String.valueOf(score);
                    }
                }
                values.append(text);
            }
        }

        // The target's kind decides which accumulated result is stored. For example, an option
        // target always takes the serialized optionValues, even if no source control was found.
        if (subQueryControl.isOptionControl()) {
            subQueryControl.value = gson.toJson(optionValues);
        } else if (subQueryControl.mType == 26) {
            subQueryControl.value = gson.toJson(contactList);
        } else {
            subQueryControl.value = values.toString();
        }
    }

    /**
     * 如果都有查不到的条件则不做限制
     */
    public boolean isAllRuleControlsCanNotFound(ArrayList<WorkSheetFilterItem> filterItems,
                                                 WorksheetTemplateControl sunRowControl,
                                                 ArrayList<WorksheetTemplateControl> mControlList) {
        // Returns false as soon as any plain item, or any item inside a group, names a control
        // that exists in the lookup scope, and true only when none does. The scope is
        // sunRowControl.relationControls when a sub-row control is given and mControlList
        // otherwise. An empty filterItems list returns true.
        for (WorkSheetFilterItem item : filterItems) {
            if(!item.mIsGroup){
                WorksheetTemplateControl fControl = null;
                if(sunRowControl == null){
                    fControl= WorkSheetControlUtils.getControlById(mControlList, item.controlId);
                }else{
                    fControl= WorkSheetControlUtils.getControlById(sunRowControl.relationControls, item.controlId);
                }
                if(fControl != null){
                    return false;
                }
            }else{
                for (WorkSheetFilterItem inItem : item.mGroupFilters) {
                    WorksheetTemplateControl fControl = null;
                    if(sunRowControl == null){
                        fControl= WorkSheetControlUtils.getControlById(mControlList, inItem.controlId);
                    }else{
                        fControl= WorkSheetControlUtils.getControlById(sunRowControl.relationControls, inItem.controlId);
                    }
                    if(fControl != null){
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 处理该控件的显示隐藏、禁用状态和必填状态
     */
    private void handleRuleMap(WorkSheetControlRule controlRule, SunRowData mSunRow,
                               WorksheetTemplateControl sunRowControl,
                               ArrayList<WorksheetTemplateControl> mControlList) {
        // Each rule item evaluates the rule's whole filter set again. isCheckHide is true only for
        // type 6 items, which have no case below and so write nothing. Entries are keyed by
        // ruleItemId in LinkedHashMaps on the controls, so running the same rule again replaces an
        // entry rather than adding one.
        if(controlRule.mRuleItems != null) {
            for (WorkSheetRuleItem ruleItem : controlRule.mRuleItems) {
                if(ruleItem != null){
                    boolean isRuleFilterMatch = isControlRuleFilterMatch(controlRule, mSunRow,
                            ruleItem.type == 6, mControlList);
                    // Types 1 and 2 write to mShowOrHideHasMap, 3 and 4 to mEditOrReadHasMap, and
                    // 5 to mRequiredOrNotHasMap. Types 2 and 4 work from the negated match, and
                    // any other type is ignored.
                    switch (ruleItem.type){
                        case 1:
                            // Rule controls with an empty controlId are skipped. A non-empty
                            // childControlIds list moves the entry onto those children, looked up
                            // in the target's relationControls, instead of onto the target itself.
                            for (WorkSheetRuleItem.ControlsBean ruleControl : ruleItem.controls) {
                                if(!TextUtils.isEmpty(ruleControl.controlId)){
                                    WorksheetTemplateControl showOrHideControl = getControlByRuleAndId(controlRule, ruleControl.controlId, mSunRow, mControlList);
                                    if(showOrHideControl != null) {
                                        if(ruleControl.childControlIds != null && ruleControl.childControlIds.size() > 0){
                                            for (String scid : ruleControl.childControlIds) {
                                                WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(
                                                        showOrHideControl.relationControls, scid);
                                                if(childControl != null){
                                                    if(childControl.mShowOrHideHasMap == null){
                                                        childControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                                    }
                                                    // Show/hide entries are always written, true or
                                                    // false, so every applied type 1 item has an entry
                                                    // on each affected control.
                                                    childControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                                }
                                            }
                                        }else{
                                            if(showOrHideControl.mShowOrHideHasMap == null){
                                                showOrHideControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                            }
                                            showOrHideControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                        }
                                    }
                                }
                            }
                            break;
                        case 2:
                            // Same as type 1 but storing the negated match, so a matching filter
                            // records false.
                            boolean isReverseFilterMatch2 = !isRuleFilterMatch;
                            for (WorkSheetRuleItem.ControlsBean ruleControl : ruleItem.controls) {
                                if(!TextUtils.isEmpty(ruleControl.controlId)){
                                    WorksheetTemplateControl showOrHideControl = getControlByRuleAndId(controlRule, ruleControl.controlId, mSunRow, mControlList);
                                    if(showOrHideControl != null) {
                                        if(ruleControl.childControlIds != null && ruleControl.childControlIds.size() > 0){
                                            for (String scid : ruleControl.childControlIds) {
                                                WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(
                                                        showOrHideControl.relationControls, scid);
                                                if(childControl != null) {
                                                    if(childControl.mShowOrHideHasMap == null){
                                                        childControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                                    }
                                                    childControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, isReverseFilterMatch2);
                                                }
                                            }
                                        }else{
                                            if (showOrHideControl.mShowOrHideHasMap == null) {
                                                showOrHideControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                            }
                                            showOrHideControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, isReverseFilterMatch2);
                                        }
                                    }
                                }
                            }
                            break;
                        case 3:
                            for (WorkSheetRuleItem.ControlsBean ruleControl : ruleItem.controls) {
                                if(!TextUtils.isEmpty(ruleControl.controlId)){
                                    WorksheetTemplateControl showOrHideControl = getControlByRuleAndId(controlRule, ruleControl.controlId, mSunRow, mControlList);
                                    if(showOrHideControl != null) {
                                        if(ruleControl.childControlIds != null && ruleControl.childControlIds.size() > 0){
                                            for (String scid : ruleControl.childControlIds) {
                                                WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(
                                                        showOrHideControl.relationControls, scid);
                                                if(childControl != null){
                                                    if(childControl.mEditOrReadHasMap == null){
                                                        childControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                                    }
                                                    // Edit/read entries exist only while the filter
                                                    // matches: a match stores true and a non-match
                                                    // removes the entry. Both the presence of a key and
                                                    // its value carry the state.
                                                    if(isRuleFilterMatch) {
                                                        childControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                                    }else{
                                                        childControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                    }
                                                }
                                                // The same put or remove is repeated on the control
                                                // with id scid in every existing sub-row of the
                                                // target, so rows already loaded follow the child
                                                // control. Each row control's mEditOrReadHasMap must
                                                // already exist, because it is not created here.
                                                if (showOrHideControl.mSunRows != null) {
                                                    for (SunRowData row : showOrHideControl.mSunRows) {
                                                        WorksheetTemplateControl childControlRow = WorkSheetControlUtils.getControlById(
                                                                row.mControls, scid);
                                                        if (childControlRow == null) continue;
                                                        if(isRuleFilterMatch) {
                                                            childControlRow.mEditOrReadHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                                        }else
                                                            childControlRow.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                    }
                                                }
                                            }
                                        }else{
                                            if (showOrHideControl.mEditOrReadHasMap == null) {
                                                showOrHideControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                            }
                                            if (isRuleFilterMatch) {
                                                showOrHideControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                            }else{
                                                showOrHideControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 4:
                            // On a match the negated value is stored, so put(ruleItemId, false);
                            // on a non-match the entry is removed. A type 4 item therefore never
                            // leaves a true entry.
                            boolean isReverseFilterMatch4 = !isRuleFilterMatch;
                            for (WorkSheetRuleItem.ControlsBean ruleControl : ruleItem.controls) {
                                if(!TextUtils.isEmpty(ruleControl.controlId)){
                                    WorksheetTemplateControl showOrHideControl = getControlByRuleAndId(controlRule, ruleControl.controlId, mSunRow, mControlList);
                                    if(showOrHideControl != null) {
                                        if(ruleControl.childControlIds != null && ruleControl.childControlIds.size() > 0){
                                            for (String scid : ruleControl.childControlIds) {
                                                WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(
                                                        showOrHideControl.relationControls, scid);
                                                if(childControl != null){
                                                    if(childControl.mEditOrReadHasMap == null){
                                                        childControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                                    }
                                                    if(isRuleFilterMatch) {
                                                        childControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, isReverseFilterMatch4);
                                                    }else{
                                                        childControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                    }
                                                }
                                                // Sub-rows of the target get the same
                                                // false-or-remove treatment, with the same
                                                // requirement that their maps already exist.
                                                if (showOrHideControl.mSunRows != null) {
                                                    for (SunRowData row : showOrHideControl.mSunRows) {
                                                        WorksheetTemplateControl childControlRow = WorkSheetControlUtils.getControlById(
                                                                row.mControls, scid);
                                                        if (childControlRow == null) continue;
                                                        if(isRuleFilterMatch) {
                                                            childControlRow.mEditOrReadHasMap.put(ruleItem.ruleItemId, isReverseFilterMatch4);
                                                        }else
                                                            childControlRow.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                    }
                                                }
                                            }
                                        }else{
                                            if (showOrHideControl.mEditOrReadHasMap == null) {
                                                showOrHideControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                            }
                                            if (isRuleFilterMatch) {
                                                showOrHideControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, isReverseFilterMatch4);
                                            }else{
                                                showOrHideControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 5:
                            for (WorkSheetRuleItem.ControlsBean ruleControl : ruleItem.controls) {
                                if(!TextUtils.isEmpty(ruleControl.controlId)){
                                    WorksheetTemplateControl showOrHideControl = getControlByRuleAndId(controlRule, ruleControl.controlId, mSunRow, mControlList);
                                    if(showOrHideControl != null) {
                                        if(ruleControl.childControlIds != null && ruleControl.childControlIds.size() > 0){
                                            for (String scid : ruleControl.childControlIds) {
                                                WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(
                                                        showOrHideControl.relationControls, scid);
                                                if(childControl != null){
                                                    if(childControl.mRequiredOrNotHasMap == null){
                                                        childControl.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                                    }
                                                    // Both outcomes are stored, so the required map
                                                    // always holds an entry for the rule item, true or
                                                    // false. Unlike types 3 and 4, existing sub-rows are
                                                    // not updated.
                                                    if(isRuleFilterMatch) {
                                                        childControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                                    }else{
                                                        childControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                                    }
                                                }
                                            }
                                        }else{
                                            if (showOrHideControl.mRequiredOrNotHasMap == null) {
                                                showOrHideControl.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                            }
                                            if (isRuleFilterMatch) {
                                                showOrHideControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                            }else{
                                                showOrHideControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * 判断逻辑规则的筛选条件是否成立
     */
    private boolean isControlRuleFilterMatch(WorkSheetControlRule controlRule, SunRowData mSunRow,
                                             boolean isCheckHide, ArrayList<WorksheetTemplateControl> mControlList) {
        // The first filter's mIsGroup decides the mode for the whole list. A null or empty
        // mFilters returns false. A flat list that yields no evaluated item (a null isMatch
        // result) also returns false.
        Boolean isMatch = false;
        if (controlRule.mFilters == null) return false;
        if(controlRule.mFilters.size() > 0 && !controlRule.mFilters.get(0).mIsGroup) {
            Boolean result = isMatch(controlRule.mFilters, mSunRow, isCheckHide, controlRule, mControlList);
            if (result != null) isMatch = result;
        }else if(controlRule.mFilters.size() > 0 && controlRule.mFilters.get(0).mIsGroup){
            // Groups that are empty, or whose isMatch returns null, are dropped together with
            // their operator, so the two lists stay the same length. For example, groups giving
            // true, null and false with spliceType 1, 2 and 1 produce results [true, false] and
            // operators ["&&", "&&"].
            ArrayList<Boolean> resultList = new ArrayList<>();
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (WorkSheetFilterItem itemList : controlRule.mFilters) {
                if(itemList.mGroupFilters != null && itemList.mGroupFilters.size() > 0) {
                    Boolean result = isMatch(itemList.mGroupFilters, mSunRow, isCheckHide, controlRule, mControlList);
                    if (result != null) {
                        resultList.add(result);
                        if(itemList.spliceType == 1) {
                            stringArrayList.add("&&");
                        }else{
                            stringArrayList.add("||");
                        }
                    }
                }
            }
            // Group results and operators are combined by getFormulateBoolean, labelled with the
            // rule name plus a group suffix. An empty result list is passed through as it is.
            isMatch = WorkSheetControlUtils.getFormulateBoolean(resultList, stringArrayList,
                    controlRule != null ? (controlRule.mName + " 分组计算") : "");
        }
        return isMatch;
    }

    /**
     * 子表规则从子表行的控件中查找，否则从控件列表中查找
     */
    private WorksheetTemplateControl getControlByRuleAndId(WorkSheetControlRule controlRule, String controlId, SunRowData mSunRow, ArrayList<WorksheetTemplateControl> mControlList) {
        // The scope is chosen by controlRule.sunRowControl, not by mSunRow. A sub-table rule
        // therefore needs a non-null mSunRow, and a main-form rule ignores it.
        WorksheetTemplateControl showOrHideControl = null;
        if(controlRule.sunRowControl == null) {
            showOrHideControl = WorkSheetControlUtils.getControlById(mControlList, controlId);
        }else{
            showOrHideControl = WorkSheetControlUtils.getControlById(mSunRow.mControls, controlId);
        }
        return showOrHideControl;
    }

    /**
     * Turns a flat filter list into parallel lists of per-item results and operators and combines
     * them with getFormulateBoolean. It returns null when no item produced a result, so callers
     * can leave that list out. Each item's operator comes from its own spliceType.
     */
    private Boolean isMatch(ArrayList<WorkSheetFilterItem> arrayList, SunRowData mSunRow, boolean isCheckHide,
                            WorkSheetControlRule controlRule, ArrayList<WorksheetTemplateControl> mControlList) {
        ArrayList<Boolean> resultList = new ArrayList<>();
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (WorkSheetFilterItem item : arrayList) {
            WorkSheetFilterItem beforeItem = null;
            WorkSheetFilterItem nextItem = null;
            // indexOf returns the first equal element, so duplicate items get the neighbours of
            // the first occurrence. beforeItem is set only from index 2 on, so the items at index
            // 0 and 1 see a null beforeItem.
            int index = arrayList.indexOf(item);
            if (index > 1) {
                try {
                    beforeItem = arrayList.get(index - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                if (index < (arrayList.size() - 1)) {
                    nextItem = arrayList.get(index + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int spliceType = item.spliceType;

            WorksheetTemplateControl control = getControlByRuleAndId(controlRule, item.controlId, mSunRow, mControlList);
            // Outside hide checking, items whose control cannot be found are skipped and add no
            // result.
            if(control == null && !isCheckHide) continue;

            // In hide-check mode an item is examined when its control is missing, hidden by a
            // rule, not viewable, or not addable while adding a record. isFilterItemNeedHide
            // decides, and its answer is kept on item.needHide.
            if(isCheckHide && (control == null || control.ruleHide
                    || !control.filedPermissionView || (((IWorkSheetRecordDetailFragmentView)mView).isAddRecord() && !control.filedPermissionAdd))) {
                item.needHide = isFilterItemNeedHide(controlRule, mSunRow, item, isCheckHide, mControlList);
                if (item.needHide) {
                    // For a hidden item with spliceType 2: it is skipped outright when beforeItem
                    // is null or also has spliceType 2. Otherwise it is skipped only if isAllHide
                    // with the false direction flag reports everything hidden.
                    if(item.spliceType == 2){
                        if(beforeItem != null && beforeItem.spliceType != 2){
                            if(isAllHide(controlRule, mSunRow, arrayList.indexOf(item), arrayList, false, mControlList)){
                                continue;
                            }
                        }else{
                            continue;
                        }
                    }else {
                        //前后都是隐藏 才不处理
                        boolean beforeHide = isAllHide(controlRule, mSunRow, arrayList.indexOf(item), arrayList, false, mControlList);
                        boolean afterHide = isAllHide(controlRule, mSunRow, arrayList.indexOf(item), arrayList, true, mControlList);
                        if (beforeHide && afterHide) {
                            continue;
                        }
                    }
                }
            }
            // An item that passed the hide check while its control is null still reaches this
            // point and contributes no result.
            if (control != null) {
                // Null or empty values are normalised to "" before the checkers run, and this also
                // changes the control's stored value.
                if (control != null && TextUtils.isEmpty(control.value)) {
                    control.value = "";
                }

                String value = control.value;
                //这个控件的值
                int type = control.getFilterRuleTypeByType();
                WorksheetTemplateControl comControl = null;
                // Each default source with a cid copies the referenced control's current value
                // into item.value and item.values. With several sources the last one found wins,
                // and it is also the comControl passed to the date check.
                if(item.mDefSources != null){
                    for (DefSource source : item.mDefSources) {
                        if(!TextUtils.isEmpty(source.cid)) {
                            comControl = getControlByRuleAndId(controlRule, source.cid, mSunRow, mControlList);
                            if(comControl != null) {
                                String refValue = comControl.value;
                                if (type == 5) {
                                    // For date filters (type 5), a reference control of type 15
                                    // whose value has at least 10 characters keeps its first ten
                                    // characters plus " 00:00". For example "abcdefghijXY" becomes
                                    // "abcdefghij 00:00". dateRange is set to 18 whenever a
                                    // reference is used.
                                    if (comControl.getType() == 15 && refValue != null && refValue.length() >= 10) {
                                        refValue = refValue.substring(0, 10) + " 00:00";
                                    }
                                    item.dateRange = 18;
                                }
                                item.value = refValue;
                                item.values = new ArrayList<>();
                                // item.value keeps a null reference value, while item.values gets
                                // "" in its place.
                                if (refValue == null) {
                                    refValue = "";
                                }
                                item.values.add(refValue);
                            }
                        }
                    }
                }
                boolean isOK = false;
                // Filter types with no case here still add a result, and that result is false.
                switch (type) {
                    //文本类型
                    case 1:
                        isOK = WorkSheetControlUtils.checkTextTypeFilterMatch(item, value, false);
                        break;
                    //数值类型
                    case 2:
                        isOK = WorkSheetControlUtils.checkNumberTypeFilterMatch(item, value);
                        break;
                    //选项类型
                    case 3:
                        // Option matching also receives the view's current company and sub-users.
                        isOK = WorkSheetControlUtils.checkOptionTypeFilterMatch(item, control, false,
                                mView.getCurrentCompany(),
                                mView.getSubUsers());
                        break;
                    //选择框类型
                    case 4:
                        isOK = WorkSheetControlUtils.checkCheckBoxBooleanTypeFilterMatch(item, control);
                        break;
                    //时间类型
                    case 5:
                        isOK = WorkSheetControlUtils.newCheckDateTypeFilterMatch(item, control, comControl);
                        break;
                    //关联类型
                    case 6:
                    case 7:
                    case 8:
                        isOK = WorkSheetControlUtils.checkRelevanceRowTypeFilterMatch(item, control, false);
                        break;
                }

                resultList.add(isOK);
                // spliceType 1 maps to "&&" and every other value, including 0, to "||".
                if (item.spliceType == 1) {
                    //1为&&
                    stringArrayList.add("&&");
                } else {
                    stringArrayList.add("||");
                }
            }
        }
        // Null, rather than false, signals that nothing was evaluated, which lets the caller drop
        // the list from a group combination.
        if (resultList.isEmpty()) {
            return null;
        } else {
            return WorkSheetControlUtils.getFormulateBoolean(resultList, stringArrayList,
                    controlRule != null ? controlRule.mName : "");
        }
    }


    /**
     * Returns true when every item from pos to the group edge in the given direction needs hiding.
     * Example: three filters, pos 1, isNext true, item 1 not spliceType 2: item 2 is tested, and
     * if it needs hiding the recursion at pos 2 reaches the last index and returns true.
     */
    private boolean isAllHide(WorkSheetControlRule item, SunRowData sunRowData, int pos, ArrayList<WorkSheetFilterItem> mSpliceFilters, boolean isNext, ArrayList<WorksheetTemplateControl> controls) {
        if (pos == 0 && !isNext) { //第一个，同时是往前走
            return true;
        }
        if (isNext && pos == mSpliceFilters.size() - 1) { //最后一个同时是往后走
            return true;
        }
        // The spliceType on item i governs the link between i and i+1, so moving backward reads
        // pos - 1 while moving forward reads pos.
        if (!isNext && mSpliceFilters.get(pos - 1).spliceType == 2) { //方向前 && 上一个spliceType = 2
            return true;
        }
        if (isNext && mSpliceFilters.get(pos).spliceType == 2) { //方向后 && 当前spliceType = 2
            return true;
        }
        //判断相邻方向的item是否也需要隐藏，是则继续向该方向判断
        int nextPos = isNext ? pos + 1 : pos - 1;
        // Neighbours are always tested with isSpliceFilter true, so the permission checks always
        // apply to them.
        boolean isNeedHide = isFilterItemNeedHide(item, sunRowData, mSpliceFilters.get(nextPos), true, controls);
        if (isNeedHide) {
            return isAllHide(item, sunRowData, nextPos, mSpliceFilters, isNext, controls);
        } else {
            return false;
        }
    }

    /**
     * True only when isSpliceFilter is set, the control is absent, rule-hidden, not viewable or,
     * on add, not addable, and no default source points to a visible, viewable, addable control;
     * with isSpliceFilter false it always returns false.
     */
    private boolean isFilterItemNeedHide(WorkSheetControlRule item, SunRowData sunRowData, WorkSheetFilterItem filteritem, boolean isSpliceFilter, ArrayList<WorksheetTemplateControl> mControls) {

        WorksheetTemplateControl control = getControlByRuleAndId(item, filteritem.controlId, sunRowData, mControls);
        boolean noEdit = false;
        if (isSpliceFilter) {
            if (control == null || control.ruleHide || !control.filedPermissionView || (mView.isAddRecord() && !control.filedPermissionAdd)) {
                //如果控件不存在或已隐藏或不可见或不可编辑
                if (filteritem.mDefSources != null) {
                    noEdit = true;
                    for (DefSource defSource : filteritem.mDefSources) {
                        // One usable source control clears noEdit, and no later source sets it
                        // back to true.
                        if (!TextUtils.isEmpty(defSource.cid)) {//可能配置了指定值
                            WorksheetTemplateControl defControl = getControlByRuleAndId(item, defSource.cid, sunRowData, mControls);
                            if (defControl != null
                                    && !defControl.ruleHide
                                    && defControl.filedPermissionView
                                    && defControl.filedPermissionAdd) {
                                noEdit = false;
                            }
                        }
                    }
                } else {
                    noEdit = true;
                }
            }
        }
        return noEdit;
    }

    private void onSunControlValueOtherFiledChange(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls) {
        //关联记录后，根据第一个关联记录，获取对应字段值和汇总
        if (control == null || control.getType() != 29) {
            return;
        }

        ArrayList<WorkSheetRelevanceRowData> relevanceItems = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        Gson gson = new Gson();
        try {
            // On a parse error the list keeps its empty initial value, and Gson returns null for a
            // null or empty value, so both cases take the empty-string branch.
            relevanceItems = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            com.dalteza.assist.L.e(e);
        }
        if (relevanceItems != null && relevanceItems.size() > 0) {
            // Only the first related record's sourcevalue drives the backfill.
            handleAddRelevanceRowFiledAndSummry(relevanceItems.get(0).sourcevalue, control, controls);  //获取关联记录回填字段信息
        } else {
            handleAddRelevanceRowFiledAndSummry("", control, controls);
        }


    }

    @Override
    public void onSunRowValueUpdated(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> mControls) {

        if (control == null) {
            return;
        }

        // mDataSource is matched by substring, and one formula recomputation covers all
        // dependents, hence the break.
        for (WorksheetTemplateControl tempControl : mControls) {  //有控件的dataSource依赖当前控件时，重新计算公式
            if (!TextUtils.isEmpty(tempControl.mDataSource) && tempControl.mDataSource.contains(control.mControlId)) {
                getFormulaControlValue(mControls, control, null, false);
                break;
            }
        }

        // Every control whose defaultfunc mentions this control is recomputed; there is no break
        // here.
        for (WorksheetTemplateControl tempControl : mControls) { //重新计算使用当前控件的函数默认值
            if (tempControl.hasFunDefaultValue()) {
                if (tempControl.mWorkSheetRowAdvanceSetting.defaultfunc.contains(control.mControlId)) {
                    getSunRowControlFuncDefault(tempControl, mControls);
                }
            }
        }

        // The loop stops at the first type 38 control that references this one, even when its
        // mEnumDefault is not 2.
        for (WorksheetTemplateControl tempControl : mControls) {   //类型38且来源包含当前控件的控件
            if (tempControl.mType == 38 && tempControl.mSourceContrilId.contains(control.mControlId)) {
                if (tempControl.mEnumDefault == 2) {
                    formulaOneDate(mControls, tempControl, false, false);
                }
                break;
            }
        }
        //值编辑时，进行formulate计算
        formaluteControlValueWhenEdited(control, null, null, null, mControls, true);
        //处理文本拼接
        checkSunControlsTextStitching(control, mControls);

    }


    /**
     * 检测子表控件是否包含@名称， 的文本拼接，取显示文本
     */
    private void checkSunControlsTextStitching(WorksheetTemplateControl subControl, ArrayList<WorksheetTemplateControl> subControls) {
        // One Gson instance is reused for most of the JSON parsing inside the loop; a few branches
        // create their own instead.
        Gson gson = new Gson();
        // A null list means there is nothing to scan, and the method returns without changes.
        if (subControls != null) {
            for (WorksheetTemplateControl item : subControls) {
                // Only type-32 items are rebuilt, and only when their raw template text contains
                // the changed control's id as a substring.
                if (item.mType == 32 && item.mDataSource.contains(subControl.mControlId)) {
                    // Both the owner and creator placeholders resolve to the current user's full
                    // name, read once per rebuilt item.
                    String nameid = getCurUser().fullName;
                    String usersid = getCurUser().fullName;
                    // Created and updated times both resolve to the moment of the rebuild,
                    // formatted as "yyyy-MM-dd HH:mm", so the two values come out identical.
                    String ctime = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm");
                    String utime = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm");
                    // The escaped pattern splits on a literal dollar sign. A template
                    // "$ownerid$-$abc$" yields ["", "ownerid", "-", "abc"], because String.split
                    // drops trailing empty strings but keeps the leading one.
                    String[] dataSource = item.mDataSource.split("\\$");
                    // item.value becomes a working copy with the system placeholders removed and
                    // every "$" stripped, so "$ownerid$-$abc$" becomes "-abc". The switch below
                    // replaces control ids inside this copy, and the unmatched-piece check at the
                    // end reads it.
                    item.value = item.mDataSource.replace("$ownerid$", "").replace("$caid$", "").replace("$ctime$", "")
                            .replace("$utime$", "").replace("$", "");
                    // desc collects the resolved text piece by piece and becomes the final value
                    // at the end; it starts empty for every item.
                    StringBuilder desc = new StringBuilder();
                    // An exception inside the piece loop skips the assignment from desc, leaving
                    // item.value as the partially replaced working copy. The recursive call and
                    // the edit callback below still run.
                    try {
                        for (String data : dataSource) {
                            // Empty pieces from the leading separator or doubled separators are
                            // skipped.
                            if (!TextUtils.isEmpty(data) && !"$".equals(data)) {
                                // For system fields only the four names in the switch append text;
                                // any other name the utility accepts appends nothing.
                                if (WorkSheetControlUtils.checkIsSystemFiled(data)) {
                                    switch (data) {
                                        case "ownerid":
                                            desc.append(nameid);
                                            break;
                                        case "caid":
                                            desc.append(usersid);
                                            break;
                                        case "ctime":
                                            desc.append(ctime);
                                            break;
                                        case "utime":
                                            desc.append(utime);
                                            break;
                                    }
                                } else {
                                    // haveControl records whether any sibling id matched this
                                    // piece; if none did, the piece is handled as literal text
                                    // after the scan.
                                    boolean haveControl = false;
                                    // The scan walks a fresh copy of the sibling list, rebuilt for
                                    // every piece; subControls was already checked for null above.
                                    ArrayList<WorksheetTemplateControl> worksheetTemplateControls = new ArrayList();
                                    if (subControls != null && subControls.size() > 0) {
                                        worksheetTemplateControls.addAll(subControls);
                                    }
                                    if (worksheetTemplateControls.size() > 0) {
                                        for (WorksheetTemplateControl control : worksheetTemplateControls) {
                                            //查询到对应的控件信息了
                                            if (data.equals(control.mControlId)) {
                                                haveControl = true;
                                                String formatUserValue = "";
                                                // A type-30 control is formatted by its
                                                // mSourceControlType, so it goes through the branch
                                                // of the type it mirrors.
                                                int templateType = control.mType == 30 ? control.mSourceControlType : control.mType;
                                                switch (templateType) {
                                                    case 14: {
                                                        // Attachments are first read as
                                                        // AttachmentUploadInfo; listType is the other model,
                                                        // used when that reading is flagged or fails.
                                                        Type listType = new TypeToken<List<TaskpreviewImagesModel>>() {
                                                        }.getType();
                                                        ArrayList<AttachmentUploadInfo> attachmentInfos = new ArrayList<>();
                                                        try {
                                                            String param = control.value;
                                                            ArrayList<AttachmentUploadInfo> attachmentInfosChild = (ArrayList<AttachmentUploadInfo>)
                                                                    gson.fromJson(param, new TypeToken<List<AttachmentUploadInfo>>() {
                                                                    }.getType());
                                                            // When the first parsed entry reports isErrorData,
                                                            // the same JSON is read again as
                                                            // TaskpreviewImagesModel and converted with
                                                            // RnModelUtil.rn2Java. control.value is then
                                                            // rewritten as the JSON of the model list.
                                                            if (attachmentInfosChild != null && attachmentInfosChild.size() > 0 && attachmentInfosChild.get(0).isErrorData()) {
                                                                ArrayList<TaskpreviewImagesModel> attachmentInfosModelList = gson.fromJson(param, listType);
                                                                attachmentInfosChild = RnModelUtil.rn2Java(attachmentInfosModelList);
                                                                control.value = new Gson().toJson(attachmentInfosModelList);
                                                            }
                                                            attachmentInfos = attachmentInfosChild;
                                                        } catch (Exception e) {
                                                            String param = control.value;
                                                            ArrayList<TaskpreviewImagesModel> attachmentInfosModelList = gson.fromJson(param, listType);
                                                            attachmentInfos = RnModelUtil.rn2Java(attachmentInfosModelList);
                                                        }
                                                        StringBuilder paths = new StringBuilder();
                                                        if (attachmentInfos != null) {
                                                            for (AttachmentUploadInfo infoServer : attachmentInfos) {
                                                                // Each file name is followed by a comma, so
                                                                // "a.png,b.pdf," is built and then trimmed to
                                                                // "a.png,b.pdf" below.
                                                                paths.append(infoServer.originalFileName + ",");
                                                            }
                                                        }
                                                        // This length check keeps a null or empty list from
                                                        // reaching substring(0, -1).
                                                        if (paths.length() > 0) {
                                                            paths = new StringBuilder(paths.toString().substring(0, paths.length() - 1));
                                                        }
                                                        formatUserValue = paths.toString();
                                                        // Replacing the id in the working copy keeps the
                                                        // later "$piece$" check current; the appended
                                                        // formatUserValue is what reaches the final text.
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                        break;
                                                    }
                                                    case 10:
                                                    case 9:
                                                    case 11: {
                                                        StringBuilder sb = new StringBuilder();
                                                        // Selected options come from
                                                        // WorkSheetControlUtils.getOptionSelectIndexBinary
                                                        // and are sorted by their natural order before
                                                        // joining.
                                                        ArrayList<SelectOptionValue> singleLIstOptions = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
                                                        Collections.sort(singleLIstOptions);
                                                        // Values are joined with "、", with no separator
                                                        // after the last, so options A, B, C give "A、B、C";
                                                        // no selection leaves formatUserValue empty.
                                                        for (int i = 0; i < singleLIstOptions.size(); i++) {
                                                            if (i == singleLIstOptions.size() - 1) {
                                                                sb.append(singleLIstOptions.get(i).mValue);
                                                            } else {
                                                                sb.append(singleLIstOptions.get(i).mValue);
                                                                sb.append("、");
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(sb.toString())) {
                                                            formatUserValue = sb.toString();
                                                        }
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                        break;
                                                    }
                                                    case 15:
                                                    case 16: {
                                                        // Both types use the shared date formatter, which
                                                        // reads the control itself.
                                                        formatUserValue = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(control);
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                    }
                                                    break;
                                                    case 28: {
                                                        // mEnumDefault picks the string resource. An empty
                                                        // value or "0" yields empty text, and a non-numeric
                                                        // value makes parseInt throw into the outer catch.
                                                        if (control.mEnumDefault == 1) {
                                                            if (!TextUtils.isEmpty(control.value) && !control.value.equals("0")) {
                                                                formatUserValue = getString(R.string.relation_grade_star, Integer.parseInt(control.value));
                                                            }
                                                            item.value = item.value.replace(control.mControlId, formatUserValue);
                                                            break;
                                                        }
                                                        // For any mEnumDefault other than 1 or 2, the id is
                                                        // not replaced in the working copy and an empty
                                                        // string is appended to desc.
                                                        if (control.mEnumDefault == 2) {
                                                            if (!TextUtils.isEmpty(control.value) && !control.value.equals("0")) {
                                                                formatUserValue = getString(R.string.relation_grade_seek_bar, Integer.parseInt(control.value));
                                                            }
                                                            item.value = item.value.replace(control.mControlId, formatUserValue);
                                                        }
                                                    }
                                                    break;
                                                    case 27: {
                                                        // An empty value or an empty JSON array "[]" leaves
                                                        // the text empty; otherwise only the first
                                                        // department is shown.
                                                        if (!TextUtils.isEmpty(control.value) && !control.value.equals("[]")) {
                                                            ArrayList<SelectDepartment> selectDepartments = gson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                                                            }.getType());
                                                            if (selectDepartments != null) {
                                                                // A department entry with no name is shown as the
                                                                // department_deleted resource text.
                                                                if (TextUtils.isEmpty(selectDepartments.get(0).departmentName)) {
                                                                    formatUserValue = getString(R.string.department_deleted);
                                                                } else {
                                                                    formatUserValue = selectDepartments.get(0).departmentName;
                                                                }
                                                            }
                                                        }
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                        break;
                                                    }
                                                    case 26: {
                                                        StringBuilder traffic = new StringBuilder();
                                                        if (!TextUtils.isEmpty(control.value)) {
                                                            // Each contact's fullName is followed by "、" and the
                                                            // last separator is cut off, so contacts A and B
                                                            // give "A、B".
                                                            ArrayList<Contact> contacts = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
                                                            }.getType());
                                                            if (contacts.size() > 0) {
                                                                for (Contact contact : contacts) {
                                                                    traffic.append(contact.fullName);
                                                                    traffic.append("、");
                                                                }
                                                                if (traffic.length() > 0) {
                                                                    formatUserValue = traffic.toString().substring(0, traffic.length() - 1);
                                                                }
                                                            }
                                                        }
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                    }
                                                    break;
                                                    case 17:
                                                    case 18: {
                                                        StringBuilder traffic = new StringBuilder();
                                                        Type listType = new TypeToken<List<String>>() {
                                                        }.getType();

                                                        // The value is a JSON list of up to two strings,
                                                        // start and end; a null or empty list leaves the
                                                        // text empty.
                                                        ArrayList<String> dates = gson.fromJson(control.value, listType);
                                                        if (dates != null && !dates.isEmpty()) {
                                                            if (!TextUtils.isEmpty(dates.get(0))) {
                                                                // Type 17 keeps the first 10 characters of each
                                                                // bound and type 18 the first 16; shorter strings
                                                                // are kept whole. These checks read control.mType,
                                                                // so a type-30 control mirroring 17 or 18 gets no
                                                                // date text from them, only the placeholders and the
                                                                // separator.
                                                                if (control.mType == 17) {
                                                                    if (dates.get(0).length() >= 10) {
                                                                        traffic.append(dates.get(0).substring(0, 10));
                                                                    } else {
                                                                        traffic.append(dates.get(0));
                                                                    }
                                                                } else if (control.mType == 18) {
                                                                    if (dates.get(0).length() >= 16) {
                                                                        traffic.append(dates.get(0).substring(0, 16));
                                                                    } else {
                                                                        traffic.append(dates.get(0));
                                                                    }
                                                                }
                                                            } else {
                                                                //如果没有开始时间，用 - 占位
                                                                traffic.append("-");
                                                            }
                                                            // The separator is always written once the list has
                                                            // entries. A one-element list [s] gives "s ~ ", and
                                                            // an empty start with end e gives "- ~ e".
                                                            traffic.append(" ~ ");
                                                            if (dates.size() > 1) {
                                                                if (!TextUtils.isEmpty(dates.get(1))) {
                                                                    if (control.mType == 17) {
                                                                        if (dates.get(1).length() >= 10) {
                                                                            traffic.append(dates.get(1).substring(0, 10));
                                                                        } else {
                                                                            traffic.append(dates.get(1));
                                                                        }
                                                                    } else if (control.mType == 18) {
                                                                        if (dates.get(1).length() >= 16) {
                                                                            traffic.append(dates.get(1).substring(0, 16));
                                                                        } else {
                                                                            traffic.append(dates.get(1));
                                                                        }
                                                                    }
                                                                } else {
                                                                    //如果没有结束时间，用 - 占位
                                                                    traffic.append("-");
                                                                }
                                                            }
                                                        }
                                                        // A full two-bound list reads "start ~ end", with
                                                        // each bound cut as above.
                                                        formatUserValue = traffic.toString();
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                        break;
                                                    }
                                                    case 29:
                                                    case 35: {
                                                        try {
                                                            String param = control.value;
                                                            // An empty value removes the id from the working
                                                            // copy and contributes nothing.
                                                            if (TextUtils.isEmpty(param)) {
                                                                formatUserValue = "";
                                                                item.value = item.value.replace(control.mControlId, "");
                                                            } else {
                                                                ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                                                                // Only the first related row is shown, as its name
                                                                // plus the control's unit, or the unnamed resource
                                                                // when the name is empty.
                                                                relevanceRowDatas = gson.fromJson(param, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                                                }.getType());
                                                                if (relevanceRowDatas != null && relevanceRowDatas.size() > 0) {
                                                                    if (!TextUtils.isEmpty(relevanceRowDatas.get(0).name)) {
                                                                        formatUserValue = relevanceRowDatas.get(0).name + control.getUnit();
                                                                    } else {
                                                                        formatUserValue = getString(R.string.unnamed);
                                                                    }
                                                                    // The same text as formatUserValue is worked out
                                                                    // again here for the replacement.
                                                                    item.value = item.value.replace(control.mControlId,
                                                                            TextUtils.isEmpty(relevanceRowDatas.get(0).name) ? getString(R.string.unnamed) : relevanceRowDatas.get(0).name + control.getUnit());
                                                                } else {
                                                                    formatUserValue = "";
                                                                    item.value = item.value.replace(control.mControlId, "");
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            // A parse failure appends nothing and leaves the id
                                                            // unreplaced in the working copy.
                                                            formatUserValue = "";
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    break;
                                                    case 46: {
                                                        if (!TextUtils.isEmpty(control.value)) {
                                                            try {
                                                                int temp;
                                                                temp = 1;
                                                                // The unit is parsed as an integer that sets how
                                                                // many leading characters of the value to keep: 1
                                                                // keeps 5, 6 keeps 8, and any other unit leaves the
                                                                // text empty.
                                                                temp = Integer.valueOf(control.getUnit());
                                                                if (temp == 1) {
                                                                    if (control.value.length() > 5) {
                                                                        formatUserValue = (control.value.substring(0, 5));
                                                                    } else {
                                                                        formatUserValue = control.value;
                                                                    }
                                                                } else if (temp == 6) {
                                                                    if (control.value.length() > 8) {
                                                                        formatUserValue = (control.value.substring(0, 8));
                                                                    } else {
                                                                        formatUserValue = control.value;
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                // A unit that is not a number falls back to showing
                                                                // the whole value.
                                                                e.printStackTrace();
                                                                formatUserValue = control.value;
                                                            }
                                                        } else {
                                                            formatUserValue = "";
                                                        }
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                    }
                                                    break;
                                                    case 48: {
                                                        StringBuilder roles = new StringBuilder();
                                                        if (!TextUtils.isEmpty(control.value)) {
                                                            try {
                                                                // Each role's mOrganizeName is appended, with "、"
                                                                // placed between entries using indexOf, so roles X
                                                                // and Y give "X、Y"; a parse failure leaves the text
                                                                // empty.
                                                                ArrayList<ProjectRole> projectRoles = new Gson().fromJson(control.value, new TypeToken<List<ProjectRole>>() {
                                                                }.getType());
                                                                if (projectRoles.size() > 0) {
                                                                    for (ProjectRole role : projectRoles) {
                                                                        int index = projectRoles.indexOf(role);
                                                                        roles.append(role.mOrganizeName);
                                                                        if (index < projectRoles.size() - 1) {
                                                                            roles.append("、");
                                                                        }
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        formatUserValue = roles.toString();
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                    }
                                                    break;
                                                    // Any other type shows its raw value, or an empty
                                                    // string when the value is null or empty.
                                                    default:
                                                        formatUserValue = TextUtils.isEmpty(control.value) ? "" : control.value;
                                                        item.value = item.value.replace(control.mControlId, TextUtils.isEmpty(control.value) ? formatUserValue : control.value);
                                                        break;
                                                }
                                                // Whatever a branch produced, including an empty
                                                // string, is appended in template order.
                                                desc.append(formatUserValue);
                                            }
                                        }
                                    }
                                    // A piece that matched no sibling is kept as literal text
                                    // unless "$piece$" still appears in the working copy. Every
                                    // "$" was stripped earlier, so that only happens if a
                                    // substituted control value brought one in.
                                    if (!haveControl) {
                                        try {
                                            if (item.value.contains("$" + data + "$")) {
                                                desc.append("");
                                            } else {
                                                desc.append(data);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            desc.append("");
                                        }
                                    }
                                }
                            }
                        }
                        // The joined pieces replace the working copy. For "$ownerid$-$abc$" with
                        // control abc valued "x", the result is the user's full name followed by
                        // "-x".
                        item.value = desc.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The rebuilt item is passed as the changed control, so any other stitched
                    // item whose template contains its id is rebuilt next against the same sibling
                    // list.
                    checkSunControlsTextStitching(item, subControls);
                    // This runs only after the recursion above, so stitched items that depend on
                    // this one are already rebuilt when it is handed over with the full sibling
                    // list.
                    formaluteControlValueWhenEdited(item, null, null, null, subControls, true);
                    // Set on every item that was selected for rebuilding, even when the piece loop
                    // threw.
                    item.valueByQueryMoved = true;
                }
            }
        }
    }

    /**
     * Evaluates the control's default formula against the current values in allControlList and
     * stores the result in worksheetTemplateControl.value. Any exception is logged and swallowed,
     * so on failure the value may be left as it was and valueByQueryMoved is not set.
     */
    public void getSunRowControlFuncDefault(WorksheetTemplateControl worksheetTemplateControl,ArrayList<WorksheetTemplateControl> allControlList) {
        initQuickJs();
        try {
            // Loading is keyed on emptiness, so an asset that reads back empty is read again on
            // every call.
            if (TextUtils.isEmpty(fileContent)) {
                fileContent = AssetsUtil.getAssetsFileContent("mdfunction.bundle.js", mView.context());
            }
            L.d("函数计算开始"+worksheetTemplateControl.mControlName);
            // The model sent to the script carries the target control's id, type, advanced
            // settings, options and unit, plus one formData entry per referenced control.
            DefaultFuncFormulateModel defaultFuncFormulateModel = new DefaultFuncFormulateModel();
            defaultFuncFormulateModel.control = new DefaultFuncSheetControl();
            defaultFuncFormulateModel.control.controlId = worksheetTemplateControl.mControlId;
            defaultFuncFormulateModel.control.type = worksheetTemplateControl.mType;
            defaultFuncFormulateModel.control.mWorkSheetRowAdvanceSetting = worksheetTemplateControl.mWorkSheetRowAdvanceSetting;
            defaultFuncFormulateModel.control.options = worksheetTemplateControl.mOptions;
            defaultFuncFormulateModel.control.unit = worksheetTemplateControl.mUnit;
            defaultFuncFormulateModel.formData = new ArrayList<>();

            String func = worksheetTemplateControl.getDefaultFunc().expression;
            // Control references appear as $id$ tokens with letters and digits only; for an
            // expression like "$ab12$+$cd34$*2" the loop collects "ab12" then "cd34". Tokens
            // containing other characters are not matched and contribute no formData.
            Pattern pattern = Pattern.compile("\\$([a-zA-Z0-9]+)\\$");
            Matcher matcher = pattern.matcher(func);
            ArrayList<String> formualList = new ArrayList<>();
            while (matcher.find()) {
                String formaulObj = matcher.group(1).replace("$", "");
                formualList.add(formaulObj);
            }
            ArrayList<String> usedId = new ArrayList<>();
            // Ids not found in allControlList are skipped, and usedId keeps a control referenced
            // twice from being sent twice, in order of first appearance.
            for (String controlId : formualList) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(allControlList, controlId);
                if (control != null && !usedId.contains(control.mControlId)) {
                    ControlDefaultFuncValue controlDefaultFuncValue = new ControlDefaultFuncValue();
                    controlDefaultFuncValue.controlId = control.mControlId;
                    controlDefaultFuncValue.type = control.getType();
                    // Empty or null values are sent as "" so the JSON always has a string value
                    // field.
                    controlDefaultFuncValue.value = TextUtils.isEmpty(control.value) ? "" : control.value;
                    // Type 15 values are cut to their first 10 characters before being sent, for
                    // example "yyyy-MM-dd hh:mm" becomes "yyyy-MM-dd".
                    if (controlDefaultFuncValue.type == 15 && !TextUtils.isEmpty(controlDefaultFuncValue.value) && controlDefaultFuncValue.value.length() > 10) {
                        controlDefaultFuncValue.value = controlDefaultFuncValue.value.substring(0, 10);
                    }
                    if (control.isOptionControl()) {
                        controlDefaultFuncValue.mOptions = control.mOptions;
                    }
                    defaultFuncFormulateModel.formData.add(controlDefaultFuncValue);
                    usedId.add(control.mControlId);
                }
            }

            String controlJson = new Gson().toJson(defaultFuncFormulateModel);
            L.d("函数计算json:" + controlJson);
            // The JSON is UTF-8 encoded and Base64'd without line breaks, so the script receives a
            // single-line string argument.
            String b64 = Base64.encodeToString(controlJson.getBytes("UTF-8"), Base64.NO_WRAP);
            JSArray jsArray = new JSArray(mJsContext);
            jsArray.push(b64);
            Object object = mJsContext.executeStringFunction("executeMdFunction",jsArray);

            L.d("函数计算结束"+worksheetTemplateControl.mControlName+"："+object);

            // A string result goes through getTrueNumberDefault; any other result, including null,
            // becomes its String.valueOf text.
            if (object instanceof String) {
                worksheetTemplateControl.value = worksheetTemplateControl.getTrueNumberDefault((String) object);
            } else if (object instanceof Number) {
                worksheetTemplateControl.value = String.valueOf(object);
            } else {
                worksheetTemplateControl.value = String.valueOf(object);
            }
            // A script result of undefined arrives as the text "undefined" and is stored as an
            // empty value instead.
            if ("undefined".equals(worksheetTemplateControl.value)){
                worksheetTemplateControl.value = "";
            }

            // Normalization runs after the raw result is stored, so it sees the already
            // stringified value.
            handleControlFuncValue(worksheetTemplateControl);

            // Set only when evaluation and normalization both complete without throwing.
            worksheetTemplateControl.valueByQueryMoved = true;

        } catch (Exception e) {
            L.d("函数计算出错："+worksheetTemplateControl.mControlName+e.getMessage());
            e.printStackTrace();
        } finally {
            L.d("函数计算释放"+worksheetTemplateControl.mControlName+":");
        }
    }

    /**
     * 子表函数控件值处理
     */
    private void handleControlFuncValue(WorksheetTemplateControl worksheetTemplateControl) {
        // For type 28 with mEnumDefault 1 or 2, the value is truncated to an int and capped at 10,
        // so "12.7" becomes "10" and "3.9" becomes "3". Other mEnumDefault values and unparseable
        // text are left unchanged.
        if (worksheetTemplateControl.mType == 28) {
            if (worksheetTemplateControl.mEnumDefault == 1) {
                try {
                    worksheetTemplateControl.value = String.valueOf(Math.min(10, (int) Double.parseDouble(worksheetTemplateControl.value)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (worksheetTemplateControl.mEnumDefault == 2) {
                try {
                    worksheetTemplateControl.value = String.valueOf(Math.min(10, (int) Double.parseDouble(worksheetTemplateControl.value)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (worksheetTemplateControl.mType == 15 ||
                worksheetTemplateControl.mType == 16) {
            //截取日期长度并把 / 换成 -，无效日期置空
            if (!TextUtils.isEmpty(worksheetTemplateControl.value)) {
                // Type 15 keeps at most 10 characters and type 16 at most 16. A type 16 value
                // "yyyy/MM/dd hh:mm:ss" becomes "yyyy/MM/dd hh:mm" and then "yyyy-MM-dd hh:mm".
                if (worksheetTemplateControl.mType == 15) {
                    if (worksheetTemplateControl.value.length() > 10) {
                        worksheetTemplateControl.value = worksheetTemplateControl.value.substring(0, 10);
                    }
                } else if (worksheetTemplateControl.mType == 16) {
                    if (worksheetTemplateControl.value.length() > 16) {
                        worksheetTemplateControl.value = worksheetTemplateControl.value.substring(0, 16);
                    }
                }
                worksheetTemplateControl.value = worksheetTemplateControl.value.replace("/", "-");
                // Validation runs after truncation and slash replacement, so only the normalized
                // text is checked; failing text is cleared to "".
                if (!mWorkSheetViewData.isValidDate(worksheetTemplateControl.value)) {
                    worksheetTemplateControl.value = "";
                }
            }
        } else if (worksheetTemplateControl.isOptionControl()) {

        }
    }

    @Override
    public void addQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> rows, WorksheetTemplateControl child, WorkSheetQuery refreshQuery, boolean refreshOther, boolean needNotifyRelRecordControl) {
        // A null rows list returns early without notifying the view.
        if (rows == null) return;
        ArrayList<WorksheetRecordListEntity> dataList = new ArrayList<>();
        ArrayList<WorksheetRecordListEntity> sunrows = new ArrayList<>();
        // Each history entity is expanded into a fresh list, so rows from separate entities are
        // appended to dataList in input order.
        for (WorkSheetRecordHistoryEntity historyEntity : rows) {
            sunrows = new ArrayList<>();
            mWorkSheetViewData.generatedEntity(sunrows, historyEntity, 1, getString(R.string.unnamed), true);
            dataList.addAll(sunrows);
        }
        mView.addQuerySunRowsSuccess(dataList, null, child, refreshOther, needNotifyRelRecordControl);

    }

    /**
     * Copies the value of the control named by defSource.cid into the target control's
     * representation. Results go into stringBuilder, contacts, options or
     * workSheetRelevanceRowDatas depending on the target type. Nothing happens when the source
     * control is missing or its value is empty.
     */
    private void handleEmptyRcidValue(WorksheetTemplateControl worksheetTemplateControl, DefSource defSource, StringBuilder stringBuilder, ArrayList<Contact> contacts, ArrayList<String>options, ArrayList<WorksheetTemplateControl> allControlList, ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas) {
        Gson gson = new Gson();
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(allControlList, defSource.cid);
        if (control != null && !TextUtils.isEmpty(control.value)) {
            String trueValue = control.value;
            control.value = trueValue;
            // When only the source is an option control, the value passed on is its score text
            // from getScoreByControl rather than the raw option JSON.
            if (control.isOptionControl()) {//如果当前控件选项控件
                //如果是,记录对应的分数
                double score = WorkSheetControlUtils.getScoreByControl(control);
                if(!worksheetTemplateControl.isOptionControl()){
                    trueValue = String.valueOf(score);
                }
            }
            //两个控件同源时保留原选项，否则匹配选项
            if (worksheetTemplateControl.isOptionControl()) {
                ArrayList<String> newOptionsList = new ArrayList<>();
                if (!TextUtils.isEmpty(trueValue)) {
                    ArrayList<String> currentControlOptions = new ArrayList<>();
                    try {
                        currentControlOptions = gson.fromJson(trueValue, new TypeToken<List<String>>() {}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (currentControlOptions != null) {
                        boolean sameDataSource = false;
                        try {
                            // Controls with the same non-empty data source keep option keys as
                            // they are; otherwise handleQueryOptionValues maps them onto the
                            // target's options.
                            sameDataSource = !TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && !TextUtils.isEmpty(control.mDataSource)
                                    && worksheetTemplateControl.mDataSource.equals(control.mDataSource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!sameDataSource) {
                            currentControlOptions = WorkSheetControlUtils.handleQueryOptionValues(currentControlOptions, worksheetTemplateControl, control);
                        }
                        newOptionsList.addAll(currentControlOptions);
                    }
                }
                //目标控件是选项
                options.addAll(newOptionsList);
                stringBuilder = new StringBuilder(gson.toJson(newOptionsList));
            } else {
                //目标控件不是选项
                if (worksheetTemplateControl.mType == 26) {
                    //要写入的用户数组
                    ArrayList<Contact> userList = new ArrayList<>();
                    // Users already in the builder are parsed first, so the source users are added
                    // after them in userList.
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        userList = gson.fromJson(stringBuilder.toString(), new TypeToken<List<Contact>>() {}.getType());
                    }
                    if (!TextUtils.isEmpty(trueValue)) {
                        // A system field may hold a single contact object, so that is tried first,
                        // with a JSON contact list as the fallback. For other fields a malformed
                        // value throws out of this method.
                        if (WorkSheetControlUtils.checkIsSystemFiled(control.mControlId)) {
                            //系统字段
                            try {
                                Contact contact = gson.fromJson(control.value, Contact.class);
                                userList.add(contact);
                            } catch (Exception e) {
                                try {
                                    ArrayList<Contact> sysContactList = gson.fromJson(trueValue, new TypeToken<List<Contact>>() {}.getType());
                                    if (sysContactList != null) {
                                        userList.addAll(sysContactList);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                e.printStackTrace();
                            }
                        } else {
                            ArrayList<Contact> sysContactList = gson.fromJson(trueValue, new TypeToken<List<Contact>>() {}.getType());
                            if (sysContactList != null) {
                                userList.addAll(sysContactList);
                            }
                        }
                    }
                    // The contacts list is replaced, not extended, with the combined users.
                    contacts.clear();
                    contacts.addAll(userList);
                    stringBuilder.append(gson.toJson(userList));
                } else if (worksheetTemplateControl.mType == 27) {
                    stringBuilder.append(trueValue);
                    //获取当前用户所在部门
                    if (control.mType == 26 && !TextUtils.isEmpty(trueValue)) {
                        ArrayList<Contact> uesrList = new ArrayList<>();
                        uesrList = gson.fromJson(trueValue, new TypeToken<List<Contact>>() {}.getType());
                        if (uesrList != null && uesrList.size() > 0) {
                            Contact contact = uesrList.get(0);
                            String currentProjectId = mView.getProjectId();
                            getCurrentUserDepartment(currentProjectId, worksheetTemplateControl, contact.contactId, uesrList);
                        }
                    }
                } else if (worksheetTemplateControl.mType == 48) {
                    stringBuilder.append(trueValue);
                    // When the source is a user control, all parsed users are passed to
                    // getCurrentUserRoles with the current project id.
                    if (control.mType == 26 && !TextUtils.isEmpty(trueValue)) {
                        ArrayList<Contact> uesrList = new ArrayList<>();
                        uesrList = gson.fromJson(trueValue, new TypeToken<List<Contact>>() {}.getType());
                        if (uesrList != null && uesrList.size() > 0) {
                            String currentProjectId = mView.getProjectId();
                            getCurrentUserRoles(currentProjectId, worksheetTemplateControl, uesrList);
                        }
                    }
                } else if (worksheetTemplateControl.mType == 46) {
                    if (control != null && control.getType() != 46) {
                        // A type 15 source gives "00:00:00". A type 16 source such as "yyyy-MM-dd
                        // 10:30" keeps the part after the single space, "10:30", and values with
                        // no space or several spaces are kept as they are.
                        if (control.getType() == 15) {
                            trueValue = "00:00:00";
                        } else if (control.getType() == 16) {
                            try {
                                if (!TextUtils.isEmpty(trueValue)) {
                                    String[] timeStrs = trueValue.split(" ");
                                    if (timeStrs.length == 2) {
                                        trueValue = timeStrs[1];
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // When hour-minute-second is enabled, a 5-character value gains seconds, so
                    // "10:30" becomes "10:30:00".
                    stringBuilder.append(worksheetTemplateControl.isTimeControlHourMinSecEnabled() && !TextUtils.isEmpty(trueValue) && trueValue.length() == 5 ? (trueValue + ":00") : trueValue);
                } else if (worksheetTemplateControl.mType == 29) {
                    try {
                        // Relevance rows are added to the caller's list, and the first row's
                        // sourcevalue is passed to the view. A parse failure skips the append
                        // entirely.
                        ArrayList<WorkSheetRelevanceRowData> uesrList = gson.fromJson(trueValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {}.getType());
                        if (uesrList != null && uesrList.size() > 0) {
                            workSheetRelevanceRowDatas.addAll(uesrList);
                            mView.handleAddRelevanceRowFiledAndSummry(uesrList.get(0).sourcevalue, worksheetTemplateControl, false);
                        }
                        stringBuilder.append(trueValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Text-like targets (type or original type 1 or 2, or type 41) use the source
                    // control's formatted display text instead of its raw value.
                    if (worksheetTemplateControl.mType == 1 || worksheetTemplateControl.mType == 2 ||worksheetTemplateControl.mOrginType == 1 || worksheetTemplateControl.mOrginType == 2 || worksheetTemplateControl.getType() == 41) {
                        trueValue = WorkSheetControlUtils.formateNormControlValue(control, mView.context(), false);
                    }
                    try {
                        // Targets of type 8 or 6 normalize the value with getTrueNumberDefault
                        // and, when mDot is nonzero, pass it to getResultStringByDot with that
                        // digit count. A failure keeps the value from before the failing step.
                        if(worksheetTemplateControl.mType == 8 || worksheetTemplateControl.mType == 6){
                            trueValue = worksheetTemplateControl.getTrueNumberDefault(trueValue);
                            if(worksheetTemplateControl.mDot != 0){
                                trueValue = getResultStringByDot(trueValue,worksheetTemplateControl.mDot);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    stringBuilder.append(trueValue);
                }

            }
        }
    }


    /**
     * Returns the default value for currentControl. On every path that computes a value, it also
     * stores that value in currentControl.value, so callers may read either one. When
     * ignoreFilterControlChild is true, beforeControls is used for lookup in place of the view,
     * and a non-empty existing value is kept. needChangeView is passed through unchanged to every
     * view callback. Without a def source, or when the parsed source list is empty, the existing
     * value comes back unchanged.
     */
    @Override
    public String getFormaluteCurrentControlValue(WorksheetTemplateControl currentControl, ArrayList<WorksheetTemplateControl> beforeControls, boolean ignoreFilterControlChild, boolean needChangeView) {
        // Controls flagged as static date formulas relative to today skip all def-source handling;
        // formulateStaticDateBetweenToday computes their value.
        if (currentControl.isFormaluateDataStaticWithToday()) {
            return formulateStaticDateBetweenToday(currentControl, "", null, needChangeView);
        }
        // The default-value logic runs only when the defSource string is non-empty; otherwise the
        // method returns the current value untouched.
        if (currentControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(currentControl.mWorkSheetRowAdvanceSetting.defSource)) {
            // In filter mode an already filled value wins, so a recomputed default never replaces
            // it.
            if (ignoreFilterControlChild && !WorkSheetControlUtils.listStrIsEmpty(currentControl.value)) {
                return currentControl.value;
            }
            // parse is called on every invocation, before defSourceList is read below.
            currentControl.mWorkSheetRowAdvanceSetting.parse();
            //其他暂时保存字符串，关联表单字符串信息则为jsonarray
            StringBuilder allStringBuilder = new StringBuilder();
            // The builder declared above collects plain-text results across all sources. Several
            // branches replace it with a JSON array, or store its content in value and then reset
            // it. With a null or empty source list, value is returned as it is.
            if (currentControl.mWorkSheetRowAdvanceSetting.defSourceList != null && currentControl.mWorkSheetRowAdvanceSetting.defSourceList.size() != 0) {
                // These lists accumulate across every source in the loop. After the loop, the
                // control type decides whether strings, contacts, relevanceRowDatas or the builder
                // text becomes the value. departments and roles are rebuilt and serialized only
                // inside their own static cases.
                ArrayList<Contact> contacts = new ArrayList<>();
                ArrayList<String> strings = new ArrayList<>();
                ArrayList<SelectDepartment> departments = new ArrayList<>();
                ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                ArrayList<ProjectRole> roles = new ArrayList<>();
                // One Gson instance is reused for every parse and serialization in the loop.
                Gson gson = new Gson();
                // Sources are handled in list order. A later source can replace builder content
                // written by an earlier one, so the order affects the final text.
                for (DefSource defSource : currentControl.mWorkSheetRowAdvanceSetting.defSourceList) {
                    // A non-empty cid means the value is copied from field cid of some control. An
                    // empty cid means the source carries a static value, handled in the else
                    // branch.
                    if (!TextUtils.isEmpty(defSource.cid)) {
                        if (TextUtils.isEmpty(defSource.rcid)) {//如果rcid为空
                            // With no rcid, handleEmptyRcidValue reads the field and fills the
                            // shared accumulators passed to it.
                            handleEmptyRcidValue(currentControl, defSource, allStringBuilder, contacts, strings, beforeControls, relevanceRowDatas);
                        } else {//如果rcid不为空
                            // The rcid control is looked up in the live view normally, and in
                            // beforeControls in filter mode.
                            WorksheetTemplateControl rcidControl = !ignoreFilterControlChild ? mView.getControlById(defSource.rcid) : WorkSheetControlUtils.getControlById(beforeControls, defSource.rcid);
                            // An rcid that resolves to no control falls back to the same
                            // handleEmptyRcidValue call as an empty rcid.
                            if (rcidControl != null) {
                                // Rows already held in reverseRelevanceList are used as they are;
                                // otherwise the control's JSON value is parsed into rows.
                                ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas1 = new ArrayList<>();
                                if (rcidControl.reverseRelevanceList != null) {
                                    relevanceRowDatas1 = rcidControl.reverseRelevanceList;
                                } else {
                                    try {
                                        Gson gson1 = new Gson();
                                        relevanceRowDatas1 = gson1.fromJson(rcidControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                        }.getType());
                                    } catch (Exception e) {
                                        // On a parse failure the list stays the empty one created
                                        // above. A null result from Gson is caught by the check
                                        // below, so in both cases this source contributes nothing.
                                        L.e(e);
                                    }
                                }
                                // Only the first related record is read. With several related
                                // rows, the others are ignored for this source.
                                if (relevanceRowDatas1 != null && relevanceRowDatas1.size() > 0) {
                                    WorksheetTemplateEntity worksheetTemplate = new WorksheetTemplateEntity();
                                    worksheetTemplate.mControls = WorkSheetControlUtils.cloneControlsList(rcidControl.relationControls);
                                    //将关联记录的系统控件也添加进来
                                    WorkSheetControlUtils.addSystemControls(worksheetTemplate.mControls);
                                     //分为两类一类是直接从字段中取，一类是其他的从工作表中取
                                    String strValue = "";
                                    // temp keeps the source field's control so that later branches
                                    // can test its type, for example whether it is type 26.
                                    WorksheetTemplateControl temp = null;
                                    // When the first row has no sourcevalue, the field is read
                                    // from the rcid control's relationControls. Otherwise it is
                                    // taken from the row's JSON object by cid.
                                    if (TextUtils.isEmpty(relevanceRowDatas1.get(0).sourcevalue)) {
                                        if (rcidControl.relationControls != null && rcidControl.relationControls.size() > 0) {
                                            // The loop does not break, so if several relation
                                            // controls share the cid, the last one with a
                                            // non-empty value wins.
                                            for (WorksheetTemplateControl worksheetTemplateControl : rcidControl.relationControls) {
                                                if (worksheetTemplateControl.mControlId.equals(defSource.cid)) {
                                                    if (!TextUtils.isEmpty(worksheetTemplateControl.value)) {
                                                        strValue = worksheetTemplateControl.value;
                                                        temp = worksheetTemplateControl;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // sourcevalue is read as a JSON object keyed by control
                                        // id, and getJsonString returns the entry for cid.
                                        JsonParser jsonParser = new JsonParser();
                                        JsonObject jsonObject = jsonParser.parse(relevanceRowDatas1.get(0).sourcevalue).getAsJsonObject();
                                        strValue = WorkSheetControlUtils.getJsonString(defSource.cid,jsonObject);
                                    }
                                    WorksheetTemplateControl currentTemplateControl = null;
                                    // The field's control definition is searched for again on a
                                    // clone of relationControls extended with the create/use
                                    // system controls. This lets system fields match as well,
                                    // without changing the original list.
                                    if(rcidControl.relationControls!=null){
                                        ArrayList<WorksheetTemplateControl>  currentWorks = WorkSheetControlUtils.cloneControlsList(rcidControl.relationControls);
                                        WorkSheetControlUtils.addCreateUsedSystemControls(currentWorks);
                                        for (WorksheetTemplateControl currentControlTemp : currentWorks) {
                                            if (currentControlTemp.mControlId.equals(defSource.cid)) {
                                                // currentTemplateControl gets strValue as its value.
                                                // temp is cloned before that assignment, so temp
                                                // keeps the source control's own type and stored
                                                // value.
                                                currentTemplateControl = currentControlTemp.clone();
                                                temp=currentTemplateControl.clone();
                                                currentTemplateControl.value =strValue;
                                                //如果是选项控件则获取其分值
                                                if(currentTemplateControl.isOptionControl()){
                                                    // When an option field feeds a non-option control,
                                                    // the option's score replaces the text.
                                                    // String.valueOf on a double turns a score of 3 into
                                                    // the string 3.0.
                                                    double optionValue =WorkSheetControlUtils.getScoreByControl(currentTemplateControl);
                                                    //如果当前控件不是选项控件则需要去分数值
                                                    if(!currentControl.isOptionControl()){
                                                        strValue = String.valueOf(optionValue);
                                                    }
                                                }
                                                // The first control matching cid ends the search.
                                                break;
                                            }
                                        }
                                    }


                                    // If cid matches neither a relation control nor a system
                                    // control, this source adds nothing to any accumulator.
                                    if (currentTemplateControl != null) {
                                        //选择选项控件的情况
                                        if (currentControl.isOptionControl()) {
                                            // tempStrings holds only this source's option keys.
                                            ArrayList<String> tempStrings = new ArrayList<>();
                                            if (!TextUtils.isEmpty(strValue)) {
                                                ArrayList<String> optStrings = new ArrayList<String>();
                                                try {
                                                    // strValue is read as a JSON string array of option
                                                    // keys. If parsing fails, the empty list stays and
                                                    // nothing is added.
                                                    optStrings = gson.fromJson(strValue, new TypeToken<List<String>>() {
                                                    }.getType());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (optStrings != null) {//此处的选项控件可能发生其他的字段进行了查询关联
                                                    // Option keys carry over unchanged only when both
                                                    // controls name the same non-empty data source.
                                                    // Otherwise handleQueryOptionValues maps them onto
                                                    // the target control's options.
                                                    boolean sameDataSource = false;
                                                    try {
                                                        //优化判断datasource属性是否相同
                                                        sameDataSource = !TextUtils.isEmpty(currentControl.mDataSource) && !TextUtils.isEmpty(currentTemplateControl.mDataSource) && currentControl.mDataSource.equals(currentTemplateControl.mDataSource);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    if (!sameDataSource) {
                                                        optStrings = WorkSheetControlUtils.handleQueryOptionValues(optStrings, currentControl, currentTemplateControl);
                                                    }
                                                    tempStrings.addAll(optStrings);
                                                }


                                            }
                                            strings.addAll(tempStrings);
                                            // The builder is replaced, not appended to, with this
                                            // source's keys as JSON. The value returned for option
                                            // controls still comes from the accumulated strings
                                            // list.
                                            allStringBuilder = new StringBuilder(gson.toJson(tempStrings));
                                        } else {
                                            //文本、公式，文本，普通函数的情况
                                            if (currentControl.mType == 1 || currentControl.mType == 2 || currentControl.mOrginType == 1 || currentControl.mOrginType == 2 || currentControl.getType() == 41) {
                                                // For type 1 or 2 targets (by mType or mOrginType)
                                                // and for type 41, the source control is formatted
                                                // as display text using the view's context, rather
                                                // than copying its raw stored value.
                                                allStringBuilder.append(WorkSheetControlUtils.formateNormControlValue(currentTemplateControl, mView.context(), false));
                                            } else if (currentControl.mType == 26) {//成员
                                                // The member value may be a JSON array or a single
                                                // JSON object. If the array parse throws, the empty
                                                // initial list is kept and the single-object parse
                                                // is tried and added instead. Parsed contacts feed
                                                // the contacts list returned for type 26.
                                                if (!TextUtils.isEmpty(strValue)) {
                                                    ArrayList<Contact> contactsTemp = new ArrayList<>();
                                                    try {
                                                        contactsTemp = gson.fromJson(strValue, new TypeToken<List<Contact>>() {
                                                        }.getType());
                                                    } catch (Exception e) {
                                                        try {
                                                            Contact contact = gson.fromJson(strValue, Contact.class);
                                                            contactsTemp.add(contact);
                                                        } catch (Exception e1) {
                                                            e1.printStackTrace();
                                                        }
                                                        e.printStackTrace();
                                                    }
                                                    contacts.addAll(contactsTemp);
                                                }
                                                // The raw text is appended even when both parses
                                                // failed.
                                                allStringBuilder.append(strValue);
                                            } else if (currentControl.mType == 27) {//部门
                                                // When the source field is a member field, the
                                                // department is resolved through
                                                // getCurrentUserDepartment from the first member's
                                                // contactId, and nothing is appended here. Text from
                                                // any other source is appended as it is.
                                                if (temp != null && temp.getType() == 26) {
                                                    ArrayList<Contact> tempContactsTemp = gson.fromJson(strValue, new TypeToken<List<Contact>>() {
                                                    }.getType());
                                                    if (tempContactsTemp != null && tempContactsTemp.size() > 0) {
                                                        getCurrentUserDepartment(mView.getProjectId(), currentControl, tempContactsTemp.get(0).contactId, tempContactsTemp);
                                                    }
                                                } else {
                                                    allStringBuilder.append(strValue);
                                                }
                                            } else if (currentControl.mType == 48) {//角色
                                                // The raw text is always appended. When the source
                                                // is a non-empty member field, every parsed member
                                                // is also passed to getCurrentUserRoles.
                                                allStringBuilder.append(strValue);
                                                if (temp != null && temp.getType() == 26 && !TextUtils.isEmpty(strValue)) {
                                                    ArrayList<Contact> tempContactsTemp = gson.fromJson(strValue, new TypeToken<List<Contact>>() {
                                                    }.getType());
                                                    if (tempContactsTemp != null && tempContactsTemp.size() > 0) {
                                                        getCurrentUserRoles(mView.getProjectId(), currentControl, tempContactsTemp);
                                                    }
                                                }
                                            } else if (currentControl.mType == 29) {//关联记录
                                                // Parsed rows join relevanceRowDatas, which becomes
                                                // the return value for type 29. The view gets the
                                                // first row's sourcevalue to fill its related fields
                                                // and summary. A parse failure skips the rows, the
                                                // callback and the append.
                                                try {
                                                    ArrayList<WorkSheetRelevanceRowData> rowDataList = gson.fromJson(strValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                                    }.getType());
                                                    if (rowDataList != null && rowDataList.size() > 0) {
                                                        relevanceRowDatas.addAll(rowDataList);
                                                        mView.handleAddRelevanceRowFiledAndSummry(rowDataList.get(0).sourcevalue, currentControl, needChangeView);
                                                    }
                                                    allStringBuilder.append(strValue);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } else if (currentControl.mType == 6 || currentControl.mType == 8) {
                                                // getTrueNumberDefault normalizes the text for types
                                                // 6 and 8. A non-zero mDot then sets the number of
                                                // decimal places through getResultStringByDot.
                                                String resultStr = currentControl.getTrueNumberDefault(strValue);
                                                //需要转换精度大小
                                                if (currentControl.mDot != 0) {
                                                    resultStr = getResultStringByDot(resultStr, currentControl.mDot);
                                                }
                                                allStringBuilder.append(resultStr);
                                            } else {
                                                // Any other target type receives the source text
                                                // unchanged.
                                                allStringBuilder.append(strValue);
                                            }
                                        }
                                    }
                                }
                            } else {
                                //源控件未找到
                                handleEmptyRcidValue(currentControl, defSource, allStringBuilder, contacts, strings, beforeControls, relevanceRowDatas);
                            }

                        }
                    } else {
                        // The static value overwrites mDefault first, because the cases below read
                        // the default from mDefault or from staticValue. Static defaults apply
                        // only when there is no row button, or when its writeType is 1 or 2. For
                        // any other writeType, this source is skipped entirely, including the
                        // append after the switch.
                        currentControl.mDefault = defSource.staticValue;
                        //默认值为固定值情况
                        if (mView.getWorkSheetRowBtn() == null || mView.getWorkSheetRowBtn().writeType == 2 || mView.getWorkSheetRowBtn().writeType == 1) {
                            // In filter mode an existing value is kept. The switch runs only when
                            // not filtering or when the value is empty, but the value is still
                            // appended after the switch either way.
                            if (!ignoreFilterControlChild || TextUtils.isEmpty(currentControl.value)) {
                                switch (currentControl.mType) {
                                    case 6:
                                    case 8:
                                        // The static default is normalized by getTrueNumberDefault
                                        // and rounded to mDot places when mDot is non-zero.
                                        String resultStr = currentControl.getTrueNumberDefault(currentControl.mDefault);
                                        //需要转换精度大小
                                        if (currentControl.mDot != 0) {
                                            currentControl.value = getResultStringByDot(resultStr, currentControl.mDot);
                                        } else {
                                            currentControl.value = resultStr;
                                        }
                                        break;
                                    case 9:
                                    case 10:
                                    case 11:
                                        // A default of "0", or an empty one, leaves value
                                        // untouched.
                                        if (!TextUtils.isEmpty(currentControl.mDefault) && !currentControl.mDefault.equals("0")) {
                                            currentControl.value = currentControl.mDefault;
                                        }
                                        // A static value containing a bracket is read as a JSON
                                        // array, and each key is added. Anything else, including
                                        // an empty value, is added to strings as a single entry.
                                        if (!TextUtils.isEmpty(defSource.staticValue) && defSource.staticValue.contains("[")) {
                                            ArrayList<String> defaultOptions = gson.fromJson(defSource.staticValue, new TypeToken<List<String>>() {
                                            }.getType());
                                            if (defaultOptions != null && defaultOptions.size() > 0) {
                                                strings.addAll(defaultOptions);
                                            }
                                        } else {
                                            strings.add(defSource.staticValue);
                                        }
                                        break;
                                    case 15:
                                    case 16:
                                        // Types 15 and 16 keep an existing value;
                                        // checkControlFormulaDate is then not called.
                                        if (!TextUtils.isEmpty(currentControl.value)) {
                                            break;
                                        }
                                        Calendar calendar = Calendar.getInstance();
                                        String resultDateStr = "";
                                        // A static value containing a dash is a literal date and
                                        // forces mEnumDefault to 4. Otherwise the value is parsed
                                        // as the mode number, and a non-numeric value leaves
                                        // mEnumDefault as it was.
                                        try {
                                            if (!TextUtils.isEmpty(defSource.staticValue)) {
                                                if (defSource.staticValue.contains("-")) {
                                                    currentControl.mEnumDefault = 4;
                                                } else {
                                                    currentControl.mEnumDefault = Integer.parseInt(defSource.staticValue);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Mode 2 is the current moment and mode 3 is the same time
                                        // one day later. Mode 4 is the literal default: raw for
                                        // type 15, converted by getDateStrFromAPI for type 16. Any
                                        // other mode yields an empty value.
                                        if (currentControl.mEnumDefault == 2) {
                                            resultDateStr = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        } else if (currentControl.mEnumDefault == 3) {
                                            calendar.add(Calendar.DATE, 1);
                                            resultDateStr = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        } else if (currentControl.mEnumDefault == 4) {
                                            if (currentControl.mType == 15) {
                                                resultDateStr = currentControl.mDefault;
                                            } else {
                                                resultDateStr = TextUtils.isEmpty(currentControl.mDefault) ? "" : DateUtil.getDateStrFromAPI(currentControl.mDefault, "yyyy-MM-dd HH:mm:ss");
                                            }
                                        }
                                        currentControl.value = resultDateStr;
                                        // The view is told about the new date value so it can run
                                        // its date-dependent formula checks.
                                        mView.checkControlFormulaDate(currentControl, needChangeView);
                                        break;
                                    case 17:
                                    case 18:
                                        // Mode parsing here is as in the date case, but a dash
                                        // selects mode 5, the designated range. Every
                                        // listed mode builds a two-element JSON array holding
                                        // start and end timestamps.
                                        String resultDateIntervalStr = "";
                                        String startDate = "", endDate = "";
                                        try {
                                            if (!TextUtils.isEmpty(defSource.staticValue)) {
                                                if (defSource.staticValue.contains("-")) {
                                                    currentControl.mEnumDefault = 5;
                                                } else {
                                                    currentControl.mEnumDefault = Integer.parseInt(defSource.staticValue);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Calendar calendarDateInterval = Calendar.getInstance();
                                        Calendar endCalendarDateInterval = Calendar.getInstance();
                                        ArrayList<String> datePickedList = new ArrayList<>();
                                        // Both calendars start from now. Start is moved to
                                        // 00:00:00.000 today and end to 23:59:00.000 today; the
                                        // week, past-seven-days and month modes keep these times.
                                        calendarDateInterval.set(Calendar.HOUR_OF_DAY, 0);
                                        calendarDateInterval.set(Calendar.MINUTE, 0);
                                        calendarDateInterval.set(Calendar.SECOND, 0);
                                        calendarDateInterval.set(Calendar.MILLISECOND, 0);
                                        endCalendarDateInterval.set(Calendar.HOUR_OF_DAY, 23);
                                        endCalendarDateInterval.set(Calendar.MINUTE, 59);
                                        endCalendarDateInterval.set(Calendar.SECOND, 0);
                                        endCalendarDateInterval.set(Calendar.MILLISECOND, 0);
                                        // Mode 6 is today from 09:00 to 18:00.
                                        if (currentControl.mEnumDefault == 6) {
                                            calendarDateInterval.set(Calendar.HOUR_OF_DAY, 9);
                                            calendarDateInterval.set(Calendar.MINUTE, 0);
                                            endCalendarDateInterval.set(Calendar.HOUR_OF_DAY, 18);
                                            endCalendarDateInterval.set(Calendar.MINUTE, 0);
                                            startDate = DateUtil.getStr(calendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endDate = DateUtil.getStr(endCalendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            datePickedList.add(startDate);
                                            datePickedList.add(endDate);
                                            resultDateIntervalStr = gson.toJson(datePickedList);
                                        } else if (currentControl.mEnumDefault == 2) {
                                            // DAY_OF_WEEK counts Sunday as 1, so subtracting one
                                            // and turning 0 into 7 numbers Monday 1 through Sunday
                                            // 7. On a Wednesday day is 3, so start moves back 2
                                            // days to Monday and end moves forward 4 days to
                                            // Sunday.
                                            int day = calendarDateInterval.get(Calendar.DAY_OF_WEEK) - 1;
                                            if (day == 0) {
                                                day = 7;
                                            }
                                            calendarDateInterval.add(Calendar.DAY_OF_MONTH, -day + 1);
                                            int endDay = endCalendarDateInterval.get(Calendar.DAY_OF_WEEK) - 1;
                                            if (endDay == 0) {
                                                endDay = 7;
                                            }
                                            endCalendarDateInterval.add(Calendar.DAY_OF_MONTH, -endDay + 7);
                                            startDate = DateUtil.getStr(calendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endDate = DateUtil.getStr(endCalendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            datePickedList.add(startDate);
                                            datePickedList.add(endDate);
                                            resultDateIntervalStr = gson.toJson(datePickedList);
                                        } else if (currentControl.mEnumDefault == 3) {
                                            // Mode 3 covers the seven days before today: start is
                                            // 00:00 seven days back and end is 23:59 yesterday.
                                            calendarDateInterval.add(Calendar.DAY_OF_MONTH, -7);
                                            endCalendarDateInterval.add(Calendar.DAY_OF_MONTH, -1);
                                            startDate = DateUtil.getStr(calendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endDate = DateUtil.getStr(endCalendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            datePickedList.add(startDate);
                                            datePickedList.add(endDate);
                                            resultDateIntervalStr = gson.toJson(datePickedList);
                                        } else if (currentControl.mEnumDefault == 4) {
                                            // Mode 4 spans the current month, from day 1 to
                                            // getActualMaximum. In a leap-year February, for
                                            // example, that is day 29.
                                            calendarDateInterval.set(Calendar.DAY_OF_MONTH, 1);
                                            endCalendarDateInterval.set(Calendar.DAY_OF_MONTH, endCalendarDateInterval.getActualMaximum(Calendar.DAY_OF_MONTH));
                                            startDate = DateUtil.getStr(calendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endDate = DateUtil.getStr(endCalendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            datePickedList.add(startDate);
                                            datePickedList.add(endDate);
                                            resultDateIntervalStr = gson.toJson(datePickedList);
                                        } else if (currentControl.mEnumDefault == 5) {
                                            //时间段
                                            resultDateIntervalStr = currentControl.mDefault;
                                        }
                                        // Any mode not listed stores an empty string.
                                        currentControl.value = resultDateIntervalStr;


                                        break;

                                    case 26:
                                        // Member defaults are filled only when adding a record. On
                                        // an existing record, value is left alone and only
                                        // appended after the switch.
                                        if (mView.isAddRecord()) {
                                            // contactsBefore lets a failure put the accumulated
                                            // list back.
                                            ArrayList<Contact> contactsBefore = contacts;
                                            try {
                                                contacts = new ArrayList<>();
                                                // Builder text from earlier sources is parsed as the
                                                // current member list. The static contact is added
                                                // unless Contact's equals finds it already present,
                                                // or the control selects external users.
                                                if (!TextUtils.isEmpty(allStringBuilder.toString())) {
                                                    contacts = gson.fromJson(allStringBuilder.toString(), new TypeToken<List<Contact>>() {
                                                    }.getType());
                                                }
                                                Contact defContact = gson.fromJson(defSource.staticValue, Contact.class);
                                                if (contacts == null) {
                                                    contacts = new ArrayList<>();
                                                }
                                                //默认值为当前用户时替换为当前用户信息
                                                if (defContact.contactId.equals(util().res().getString(com.lorbedor.R.string.user_self_id)) && getCurUser() != null) {
                                                    // Reached only when the static contact is the
                                                    // user_self_id placeholder and a current user
                                                    // exists. The placeholder then takes the signed-in
                                                    // user's account id, name and avatar.
                                                    defContact.contactId = getCurUserAccountId();
                                                    defContact.fullName = getCurUser().fullName;
                                                    defContact.avatar = getCurUser().avatar;
                                                }
                                                if (!contacts.contains(defContact) && !currentControl.isExternalUserSelect()) {
                                                    contacts.add(defContact);
                                                }
                                                //需要更新当前变量字符串
                                                allStringBuilder = new StringBuilder(gson.toJson(contacts));
                                                // value receives the merged list as JSON, and the
                                                // builder is cleared. The append after the switch
                                                // then puts exactly that JSON back in once, and the
                                                // final return serializes the same contacts list.
                                                currentControl.value = allStringBuilder.toString();
                                                allStringBuilder = new StringBuilder();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                // Any parse failure keeps the previous contacts and
                                                // leaves value unchanged.
                                                contacts = contactsBefore;
                                            }
                                        }
                                        break;
                                    case 5:
                                        // For type 5, a JSON contact default whose contactId is
                                        // "user-self" becomes the current user's email, or an
                                        // empty string without one. A non-JSON default is copied
                                        // as it is by the catch. Any other contact leaves value
                                        // unchanged.
                                        if (!TextUtils.isEmpty(currentControl.mDefault)) {//有默认值，则要匹配是不是'user-self'
                                            try {
                                                //说明是特殊的人员
                                                Contact defaultContact = gson.fromJson(currentControl.mDefault, Contact.class);
                                                if (defaultContact != null && "user-self".equals(defaultContact.contactId)) {
                                                    Contact curent = getCurUser();
                                                    if (curent != null && !TextUtils.isEmpty(curent.email)) {
                                                        currentControl.value = curent.email;
                                                    } else {
                                                        currentControl.value = "";
                                                    }
                                                }
                                            } catch (Exception e) {
                                                currentControl.value = currentControl.mDefault;
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case 3:
                                        // Type 3 follows the same rule as type 5, using the
                                        // current user's mobile phone instead of the email.
                                        if (!TextUtils.isEmpty(currentControl.mDefault)) {
                                            try {
                                                //说明是特殊的人员
                                                Contact defaultContact = gson.fromJson(currentControl.mDefault, Contact.class);
                                                if (defaultContact != null && "user-self".equals(defaultContact.contactId)) {
                                                    Contact contactTemp = getCurUser();
                                                    if (contactTemp != null && !TextUtils.isEmpty(contactTemp.mobilePhone)) {
                                                        currentControl.value = contactTemp.mobilePhone;
                                                    } else {
                                                        currentControl.value = "";
                                                    }
                                                }
                                            } catch (Exception e) {
                                                currentControl.value = currentControl.mDefault;
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case 46:
                                        // A default of "2" gives the current time as HH:mm:ss, for
                                        // example 14:05:09; any other default is copied.
                                        if ("2".equals(currentControl.mDefault)) {
                                            //当前时间
                                            currentControl.value = DateUtil.getStr(new Date(), "HH:mm:ss");
                                        } else {
                                            currentControl.value = currentControl.mDefault;
                                        }

                                        break;
                                    case 27:
                                        //获取部门信息
                                        SelectDepartment dp = gson.fromJson(defSource.staticValue, SelectDepartment.class);
                                        // The static value is a department object. The
                                        // CURRENT_DEPARTMENT_ID marker clears value and asks
                                        // getCurrentUserDepartment to resolve the signed-in user's
                                        // department.
                                        if (WorkSheetControlUtils.CURRENT_DEPARTMENT_ID.equals(dp.departmentId)) {
                                            currentControl.value = "";
                                            ArrayList<Contact> tempContacts = new ArrayList<>();
                                            if (getCurUser() != null && !TextUtils.isEmpty(getCurUser().contactId)) {
                                                tempContacts.add(getCurUser());
                                            }
                                            getCurrentUserDepartment(mView.getProjectId(), currentControl, getCurUser().contactId, tempContacts);
                                        } else {
                                            // Otherwise, departments from earlier sources are read
                                            // back from the builder text, and the static
                                            // department is added unless mEnumDefault is 0 and
                                            // exactly one department is already present. With
                                            // mEnumDefault 0 and one earlier department, that
                                            // department stays alone.
                                            departments = new ArrayList<>();
                                            if (!TextUtils.isEmpty(allStringBuilder.toString())) {
                                                departments = gson.fromJson(allStringBuilder.toString(), new TypeToken<List<SelectDepartment>>() {
                                                }.getType());
                                            }
                                            if (currentControl.mEnumDefault != 0 || departments == null || departments.size() != 1) {
                                                departments.add(dp);
                                            }
                                            //需要更新当前变量字符串
                                            allStringBuilder = new StringBuilder(gson.toJson(departments));
                                            // As in the member case, value takes the JSON list and
                                            // the builder is cleared, so the following append adds
                                            // it once.
                                            currentControl.value = allStringBuilder.toString();
                                            allStringBuilder = new StringBuilder();
                                        }

                                        break;
                                    case 48:
                                        //获取角色信息
                                        try {
                                            // Roles follow the department pattern. A
                                            // CURRENT_PROJECT_ROLE_ID in mOrganizeId hands the
                                            // signed-in user to getCurrentUserRoles instead.
                                            ProjectRole projectRole = gson.fromJson(defSource.staticValue, ProjectRole.class);
                                            if (projectRole != null && WorkSheetControlUtils.CURRENT_PROJECT_ROLE_ID.equals(projectRole.mOrganizeId)) {
                                                currentControl.value = "";
                                                ArrayList<Contact> tempContact = new ArrayList<>();
                                                tempContact.add(getCurUser());
                                                getCurrentUserRoles(mView.getProjectId(), currentControl, tempContact);
                                            } else {
                                                roles = new ArrayList<>();
                                                if (!TextUtils.isEmpty(allStringBuilder.toString())) {
                                                    roles = gson.fromJson(allStringBuilder.toString(), new TypeToken<List<ProjectRole>>() {
                                                    }.getType());
                                                }
                                                if (currentControl.mEnumDefault != 0 || roles == null || roles.size() != 1) {
                                                    roles.add(projectRole);
                                                }
                                                //需要更新当前变量字符串
                                                allStringBuilder = new StringBuilder(gson.toJson(roles));
                                                currentControl.value = allStringBuilder.toString();
                                                allStringBuilder = new StringBuilder();
                                            }

                                        } catch (Exception e) {
                                            // A parse failure leaves value and the builder
                                            // unchanged.
                                            e.printStackTrace();
                                        }

                                        break;
                                    case 29:
                                    case 35:
                                        try {
                                            // mDefault is a JSON array of strings whose first
                                            // element is a record's JSON. That record becomes a
                                            // relation row, with its row id as sid.
                                            WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                                            ArrayList<String> relevanceControlStrings = gson.fromJson(currentControl.mDefault, new TypeToken<List<String>>() {
                                            }.getType());
                                            if (relevanceControlStrings != null && relevanceControlStrings.size() > 0 && !TextUtils.isEmpty(relevanceControlStrings.get(0))) {
                                                WorksheetRecordListEntity temp = gson.fromJson(relevanceControlStrings.get(0), WorksheetRecordListEntity.class);
                                                workSheetRelevanceRowData.sourcevalue = relevanceControlStrings.get(0);
                                                workSheetRelevanceRowData.sid = temp.getRowId();
                                                //获取关联记录标题
                                                if (currentControl.relationControls != null) {
                                                    // The title is formatted from the title control's
                                                    // field in the record JSON. If that lookup fails,
                                                    // the record keeps the title it was parsed with.
                                                    WorksheetTemplateControl titleControl = WorkSheetControlUtils.getTitleControl(currentControl.relationControls);
                                                    JsonParser jsonParser = new JsonParser();
                                                    try {
                                                        JsonObject jsonObject = jsonParser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
                                                        WorksheetTemplateControl titleControl1= titleControl.clone();
                                                        titleControl1.value = jsonObject.get(titleControl1.mControlId).getAsString();
                                                        temp.setTitle(WorkSheetControlUtils.formatControlTitleValue(titleControl1, mView.context()));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                                // The row name prefers the record's relateControl
                                                // name and otherwise uses the title.
                                                workSheetRelevanceRowData.name = temp.relateControl != null ? temp.relateControl.name : temp.getTitle();
                                                relevanceRowDatas.add(workSheetRelevanceRowData);
                                                // value holds every relation row gathered so far,
                                                // not only this one. The view is then told to fill
                                                // related fields from this record.
                                                currentControl.value = gson.toJson(relevanceRowDatas);
                                                mView.handleAddRelevanceRowFiledAndSummry(workSheetRelevanceRowData.sourcevalue, currentControl, needChangeView);

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 30:
                                        // Type 30 keeps its current value, which is still appended
                                        // after the switch.
                                        break;
                                    //关联子表
                                    case 34:
                                        // For type 34, staticValue is a JSON array of row objects.
                                        // Each row becomes one list of upload beans in
                                        // controlBeans and one entry in mDatas.
                                        if (!TextUtils.isEmpty(defSource.staticValue)) {
                                            ArrayList<WorkSheetRecordHistoryEntity> recordHistoryEntities = new ArrayList<>();
                                            WorkSheetRecordHistoryEntity historyEntity = new WorkSheetRecordHistoryEntity();

                                            historyEntity.mTemplates = new WorksheetTemplateEntity();

                                            // ArrayList.clone is shallow, so this list holds the
                                            // same control objects as relationControls.
                                            historyEntity.mTemplates.mControls = (ArrayList) currentControl.relationControls.clone();

                                            JsonParser parser = new JsonParser();
                                            try {
                                                JsonArray result = parser.parse(defSource.staticValue).getAsJsonArray();
                                                if (!result.isJsonNull() && result.size() > 0) {
                                                    if (result.size() > 0) {
                                                        String[] array = new String[result.size()];
                                                        if (currentControl.controlBeans == null) {
                                                            currentControl.controlBeans = new ArrayList<>();
                                                        }
                                                        for (int i = 0; i < result.size(); i++) {
                                                            JsonElement jsonElement = result.get(i);
                                                            JsonObject object = jsonElement.getAsJsonObject();
                                                            array[i] = object.toString();
                                                            // Because the controls are shared, each row's values
                                                            // are written onto the same objects, and
                                                            // handleCreateJsons runs right after, so each row's
                                                            // beans are built from that row's values. A key
                                                            // missing from a row leaves whatever value that
                                                            // control already held.
                                                            ArrayList<WorksheetTemplateControl> controls = (ArrayList) currentControl.relationControls.clone();
                                                            for (WorksheetTemplateControl c : controls) {
                                                                if (object.has(c.mControlId)) {
                                                                    c.value = object.get(c.mControlId).getAsString();
                                                                }
                                                            }
                                                            ArrayList<WorkSheetControlUploadBean> jsonBeans = handleCreateJsons(controls, true, false);
                                                            currentControl.controlBeans.add(jsonBeans);
                                                        }
                                                        historyEntity.mDatas = array;
                                                        recordHistoryEntities.add(historyEntity);
                                                        // All rows go to addQuerySunRows together, as one
                                                        // history entity.
                                                        addQuerySunRows(recordHistoryEntities, currentControl, null, true, false);

                                                    }
                                                }
                                            } catch (Exception e) {
                                                // A malformed array stops processing, and rows
                                                // already added to controlBeans stay there.
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    default:
                                        // Other types take mDefault, rounded to mDot places when
                                        // mDot is non-zero.
                                        if (currentControl.mDot != 0) {
                                            currentControl.value = getResultStringByDot(currentControl.mDefault, currentControl.mDot);
                                        } else {
                                            currentControl.value = currentControl.mDefault;
                                        }
                                        break;
                                }
                            }
                            // The value is appended even when the switch was skipped, so an
                            // existing value in filter mode still feeds the builder.
                            allStringBuilder.append(currentControl.value);
                        }

                    }
                }
                // After all sources, option controls return the collected keys as a JSON array,
                // type 26 the collected contacts, type 29 the collected relation rows, and every
                // other type the builder text. Each result is also stored in value.
                if (currentControl.isOptionControl()) {
                    currentControl.value = gson.toJson(strings);
                    return currentControl.value;
                } else if (currentControl.mType == 26) {
                    currentControl.value = gson.toJson(contacts);
                    return currentControl.value;
                } else if (currentControl.mType == 29) {
                    currentControl.value = gson.toJson(relevanceRowDatas);
                    return currentControl.value;
                } else {
                    currentControl.value = allStringBuilder.toString();
                    return allStringBuilder.toString();
                }

            } else {
                // A null or empty source list after parsing leaves the value as it was.
                return currentControl.value;
            }
        } else {
            // Without a def source at all, the value is returned unchanged.
            return currentControl.value;
        }

    }



    /**
     * Picks one of two department lookups and sends the result to the view for targetControl; the
     * map below binds only to the batch branch, so the single-user branch must already emit
     * ArrayList<SelectDepartment>.
     */
    @Override
    public void getCurrentUserDepartment(String mProjectId, WorksheetTemplateControl targetControl, String mCurrentUserId, ArrayList<Contact> worksheetRowAccounts) {
        // Private deployments older than "5.5.0" get the single-user lookup keyed by
        // mCurrentUserId; every other deployment gets the batch lookup over the row's accounts.
        boolean isPrivateProjectOldVersion = OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0");//是否是老版本的私有云
        (isPrivateProjectOldVersion ?
                mWorkSheetViewData.getAccountDepartment(mProjectId, mCurrentUserId) :
                mWorkSheetViewData.getAccountsDepartment(mProjectId, worksheetRowAccounts)
                        .map(new Func1<AccountsDepartmentData, ArrayList<SelectDepartment>>() {
                            // Flattens the per-account department lists into one list.
                            @Override
                            public ArrayList<SelectDepartment> call(AccountsDepartmentData accountsDepartmentData) {
                                // Result keeps first-seen order and drops repeats through
                                // contains, so it depends on SelectDepartment equality; for
                                // example accounts with [D1, D2] and [D2, D3] yield [D1, D2, D3].
                                ArrayList<SelectDepartment> result = new ArrayList<>();
                                // Null data, or a null outer list, yields an empty list instead of
                                // an error, so onNext still fires.
                                if (accountsDepartmentData != null && accountsDepartmentData.mSelectDepartments != null) {
                                    for (AccountsDepartmentInnerData accountsDepartmentInnerData : accountsDepartmentData.mSelectDepartments) {
                                        if (accountsDepartmentInnerData.departments != null) {
                                            for (SelectDepartment selectDepartment : accountsDepartmentInnerData.departments) {
                                                if (!result.contains(selectDepartment)) {
                                                    result.add(selectDepartment);
                                                }
                                            }
                                        }
                                    }
                                }
                                return result;
                            }
                        })
        )
                .compose(RxUtil.<ArrayList<SelectDepartment>>common(mView))
                .compose(this.<ArrayList<SelectDepartment>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<SelectDepartment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are swallowed, so the control simply keeps its previous department
                    // value.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<SelectDepartment> selectDepartments) {
                        // An empty list is still rendered; only a null result is skipped.
                        if (selectDepartments != null) {
                            mView.renderCurrentControlDepartment(selectDepartments, targetControl);
                        }
                    }
                });
    }

    /**
     * Builds a JSON body of project id and account ids and asks mOrganzieViewData for those
     * accounts' roles, then hands them to the view for targetControl.
     */
    private void getCurrentUserRoles(String mProjectId, WorksheetTemplateControl targetControl, ArrayList<Contact> worksheetRowAccounts){
        GetProjectRolesByAccountRequestBody getProjectRolesByAccountRequestBody = new GetProjectRolesByAccountRequestBody();
        getProjectRolesByAccountRequestBody.projectId = mProjectId;
        getProjectRolesByAccountRequestBody.accountIds = new ArrayList<>();
        // A null account list sends an empty accountIds array, and null entries in the list are
        // skipped rather than sent.
        if(worksheetRowAccounts!=null){
            for (Contact accountBean : worksheetRowAccounts) {
                if(accountBean!=null){
                    getProjectRolesByAccountRequestBody.accountIds.add(accountBean.contactId);
                }
            }
        }
        // The body is serialized by hand with Gson and posted as a UTF-8 JSON request body.
        String jsonString = new Gson().toJson(getProjectRolesByAccountRequestBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);
        mOrganzieViewData.getProjectRolesByAccountId(requestBody)
                .compose(RxUtil.common(mView))
                .compose(this.<ContactProjectRolesData>bindToDestroyEvent())
                 .subscribe(new Subscriber<ContactProjectRolesData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the view is not told and the roles are not
                        // rendered.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ContactProjectRolesData contactProjectRolesData) {
                        mView.renderCurrentControlRoles(contactProjectRolesData, targetControl);
                    }
                });
    }



    /**
     * 从关联记录的源数据中取出字段值
     */
    private void handleRlevanceFiledValue(JsonObject jsonObject, WorksheetTemplateControl sunControl, WorksheetTemplateControl parentControl){
        // Copies one field of a related record into sunControl, taking the value from the record's
        // source JSON by mSourceContrilId.
        Gson gson = new Gson();
        // Type 37 controls are recalculated through formulateSummary instead of being read from
        // the source JSON.
        if(sunControl.mType == 37){
            formulateSummary(sunControl, parentControl,true);
        }else{
            try {
                // Existing value is read as a JSON string list; a parse failure or null leaves an
                // empty list.
                ArrayList<String> jsonValuse = null;
                try {
                    jsonValuse = gson.fromJson(sunControl.value, new TypeToken<List<String>>() {
                    }.getType());
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                if(jsonValuse == null){
                    jsonValuse = new ArrayList<>();
                }

                // The source field, or "" when the key is absent, is put at the head of the list,
                // and only that head element is read below.
                if(jsonObject.has(sunControl.mSourceContrilId)){
                    jsonValuse.add(0,WorkSheetControlUtils.getJsonString(sunControl.mSourceContrilId, jsonObject));
                }else{
                    jsonValuse.add(0,"");
                }

                String relevanceValue;
                try {
                    // An empty JSON array "[]" counts as no value, so the control becomes "".
                    sunControl.value = !"[]".equals(jsonValuse.get(0)) ? jsonValuse.get(0) : "";
                    relevanceValue = sunControl.value;
                }catch (Exception ex){
                    ex.printStackTrace();
                    return;
                }
                try {
                    // If the copied value is itself a JSON array of related records, the first
                    // one's non-empty name replaces it; for example a one-element array whose name
                    // is "Alpha" becomes "Alpha".
                    ArrayList<RelevanceControl> relevanceControls = new Gson().fromJson(relevanceValue, new TypeToken<List<RelevanceControl>>() {}.getType());
                    if(relevanceControls!=null&& relevanceControls.size()>0){
                        if(!TextUtils.isEmpty(relevanceControls.get(0).name)){
                            sunControl.value = relevanceControls.get(0).name;
                        }
                    }
                    // A successful parse ends here, keeping either the name or the raw array text
                    // when the name is empty.
                    return;
                }catch (Exception e){
                    com.dalteza.assist.L.e(e);
                }
                // Reached only when the value isn't a related-record array (plain text such as
                // "hello"), so the raw copied text is kept.
                sunControl.value = relevanceValue;
            } catch (Exception e) {
                com.dalteza.assist.L.d(e.getMessage());
            }
        }
    }

    /**
     * Fills every control of a new sub-row that depends on parentRelevanceControl from the chosen
     * record's source JSON, then notifies each updated control through onSunRowValueUpdated.
     */
    public void handleAddRelevanceRowFiledAndSummry(String sourceValue, WorksheetTemplateControl parentRelevanceControl, ArrayList<WorksheetTemplateControl> controls){
        try {
            JsonParser parser = new JsonParser();
            // sourceValue must be a JSON object; anything else throws and sends control to the
            // fallback below.
            JsonObject jsonObject = parser.parse(sourceValue).getAsJsonObject();
            if (controls != null && controls.size() > 0) {
                for (WorksheetTemplateControl control : controls) {
                    // Dependency is a plain substring test: a control counts when its mDataSource
                    // contains the parent control id anywhere.
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(parentRelevanceControl.mControlId)){
                        // Summary controls are recalculated first; if they also carry
                        // mSourceContrilId, they then go through handleRlevanceFiledValue, which
                        // recalculates them again.
                        if(control.mType == 37){
                            formulateSummary(control, parentRelevanceControl,true);
                        }
                        // Controls with a source field id copy from the record; the rest are
                        // cleared only when sourceValue is empty.
                        if(!TextUtils.isEmpty(control.mSourceContrilId)){
                            //関聯記録
                            handleRlevanceFiledValue(jsonObject, control, parentRelevanceControl);
                        }else{
                            if(TextUtils.isEmpty(sourceValue))
                            control.value = "";
                        }
                        onSunRowValueUpdated(control, controls);
                    }
                }
            }
        } catch (Exception e) {
            // Fallback when the source can't be read as an object: dependent summaries are
            // recalculated and every other dependent control is cleared, including any already
            // filled before the failure.
            e.printStackTrace();
            if (controls != null && controls.size() > 0) {
                for (WorksheetTemplateControl control : controls) {
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(parentRelevanceControl.mControlId)){
                        if(control.mType == 37){
                            formulateSummary(control, parentRelevanceControl,true);
                        }else{
                            control.value = "";
                        }
                        onSunRowValueUpdated(control, controls);
                    }

                }
            }
        }
    }

    /**
     * Turns each related record chosen in the event into a new sub-table row under
     * parentRelevanceControl and renders the rows once all are built.
     */
    @Override
    public void addSunRowBySelectParentRow(WorksheetTemplateControl parentRelevanceControl, EventSelectRelevanceRow eventSelectRelevanceRows) {
        //关联内容 start
        //获取关联子表的控件 start
        ArrayList<WorksheetTemplateControl> relationControls = new ArrayList<>();
        // Without a template, relationControls stays an empty list, and that empty list is what
        // each row copies.
        if (parentRelevanceControl.relationSourceDetail != null
                && parentRelevanceControl.relationSourceDetail.template != null
                && parentRelevanceControl.relationSourceDetail.template.mControls != null) {

            // Works on the list returned by cloneControlsList, not on the template's own list.
            relationControls = WorkSheetControlUtils.cloneControlsList(parentRelevanceControl.relationSourceDetail.template.mControls);
            WorkSheetControlUtils.getControlById(relationControls,parentRelevanceControl.mBatchControls.get(0).mControlId);
            // Each template control gets its formula value and linkage applied once up front, so
            // every row copy starts from the same evaluated state.
            for (WorksheetTemplateControl relationControl : relationControls) {
                    getFormaluteCurrentControlValue(relationControl, relationControls, true, false);
                    formaluteControlValueWhenEdited(relationControl, null, null, null, relationControls, true);
            }
            //获取关联子表的控件 end
        }
        // Collects the finished rows for addQuerySunRows, filled only in onNext after all rows are
        // built.
        ArrayList<WorkSheetRecordHistoryEntity> sunRowEntities = new ArrayList<>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        //关联内容 end

        if (parentRelevanceControl.controlBeans == null) {
            // Guarantees a list for the size log and for the append in onNext.
            parentRelevanceControl.controlBeans = new ArrayList<>();//创建子表关联实体集合
        }

        // An empty or null selection does nothing: no rows are built and nothing is rendered.
        if (eventSelectRelevanceRows.selectedList != null && eventSelectRelevanceRows.selectedList.size() > 0) {
            // relationControls is reassigned above, so this unchanged copy is what the anonymous
            // classes capture.
            ArrayList<WorksheetTemplateControl> finalRelationControls = relationControls;
            // concatMap keeps selection order: each record is processed on the io scheduler, but
            // its row is emitted before the next record starts, so row i matches selectedList[i].
            Observable.from(eventSelectRelevanceRows.selectedList).concatMap(new Func1<WorksheetRecordListEntity, Observable<WorkSheetRecordHistoryEntity>>() {
                @Override
                public Observable<WorkSheetRecordHistoryEntity> call(WorksheetRecordListEntity worksheetRecordListEntity) {
                    return Observable.just(worksheetRecordListEntity).subscribeOn(Schedulers.io())
                            .flatMap(new Func1<WorksheetRecordListEntity, Observable<WorkSheetRecordHistoryEntity>>() {
                                @Override
                                public Observable<WorkSheetRecordHistoryEntity> call(WorksheetRecordListEntity worksheetRecordListEntity) {
                                    ArrayList<WorksheetTemplateControl> sunRowControlsTemp = new ArrayList<>();
                                    // Each selected record gets its own list from
                                    // cloneControlsList, so the rows of one batch don't share a
                                    // list.
                                    sunRowControlsTemp = WorkSheetControlUtils.cloneControlsList(finalRelationControls != null ? finalRelationControls : parentRelevanceControl.relationControls);

                                    //对数据进行初始化 start
                                    for (WorksheetTemplateControl control : sunRowControlsTemp) {//对引用的数据需要特殊处理
                                        // Only controls for which getSunRowIdsValue returns true
                                        // have their linkage run during row setup.
                                        if (getSunRowIdsValue(control)) {
                                            formaluteControlValueWhenEdited(control, null, null, null, sunRowControlsTemp, true);
                                        }
                                    }
                                    //对数据进行初始化 end
                                    WorksheetTemplateControl tempControl = WorkSheetControlUtils.getControlById(sunRowControlsTemp, parentRelevanceControl.mBatchControls.get(0).mControlId);
                                    if (tempControl != null) {
                                        // Gives the row's relation field its own list object of
                                        // the event's relation controls.
                                        tempControl.relationControls = (ArrayList<WorksheetTemplateControl>) eventSelectRelevanceRows.mRelationControls.clone();
                                        ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                                        try {
                                            // A title that fails to format leaves mTitle
                                            // unchanged, and that value is still used as the row
                                            // data name.
                                            worksheetRecordListEntity.mTitle = WorkSheetControlUtils.formatControlTitleValue(worksheetRecordListEntity.getTitleControl(), mView.context());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
                                        relevanceRowData.name = worksheetRecordListEntity.mTitle;
                                        relevanceRowData.sid = worksheetRecordListEntity.getRowId();
                                        // mSourceValue must run parallel to selectedList; indexOf
                                        // uses equals, so two equal records both take the first
                                        // record's source value.
                                        relevanceRowData.sourcevalue = eventSelectRelevanceRows.mSourceValue.get(eventSelectRelevanceRows.selectedList.indexOf(worksheetRecordListEntity));
                                        // Fills dependent fields of this row from the record's
                                        // source JSON before the relation value itself is set.
                                        handleAddRelevanceRowFiledAndSummry(relevanceRowData.sourcevalue, tempControl, sunRowControlsTemp);
                                        workSheetRelevanceRowDatas.add(relevanceRowData);

                                        tempControl.relevanceList = workSheetRelevanceRowDatas;
                                        // Stores the single chosen record as a one-element JSON
                                        // array, the same form the linkage code parses back with
                                        // Gson.
                                        tempControl.value = gson.toJson(workSheetRelevanceRowDatas);
                                        // Notifies and then propagates linkage from the relation
                                        // field, so fields whose default source names it are
                                        // recomputed with the new value.
                                        onSunRowValueUpdated(tempControl, sunRowControlsTemp);
                                        formaluteControlValueWhenEdited(tempControl, null, null, null, sunRowControlsTemp, true);

                                        L.d("子表数量中：" + parentRelevanceControl.controlBeans.size());
                                    }
                                    // fetchAndMergeExtraData turns the prepared controls into the
                                    // row entity that is emitted for this record.
                                    return fetchAndMergeExtraData(sunRowControlsTemp, parentRelevanceControl, null);
                                }
                            });
                }
            }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<WorkSheetRecordHistoryEntity>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(List<WorkSheetRecordHistoryEntity> entityList) {
                    if (parentRelevanceControl.controlBeans == null) {
                        parentRelevanceControl.controlBeans = new ArrayList<>();
                    }
                    for (WorkSheetRecordHistoryEntity entity : entityList) {
                        // Row control lists are appended in selection order after any existing
                        // rows.
                        parentRelevanceControl.controlBeans.add(entity.controlBeans);
                    }
                    com.dalteza.assist.L.d("子表数量处理结束：" + parentRelevanceControl.controlBeans.size());
                    sunRowEntities.addAll(entityList);
                    // Rendering happens only once, after all rows of the batch are attached to the
                    // parent control.
                    addQuerySunRows(sunRowEntities, parentRelevanceControl, null, false, false);
                }
            });
        }
    }

    /**
     * Runs one linkage pass over the row; on ConcurrentModificationException it restarts the pass
     * from the beginning once, and a second such exception escapes to the caller.
     */
    @Override
    public void formaluteControlValueWhenEdited(WorksheetTemplateControl nowControl, ArrayList<String> uploadNewKeys, ArrayList<String> uploadNewTokens, String arrayLastControlId, ArrayList<WorksheetTemplateControl> workSheetRowControlDatas, boolean edited) {
        try {
            controlValueUpdatedHandle(nowControl, uploadNewKeys, uploadNewTokens, arrayLastControlId, workSheetRowControlDatas, edited);
        } catch (ConcurrentModificationException mex) {
            controlValueUpdatedHandle(nowControl, uploadNewKeys, uploadNewTokens, arrayLastControlId, workSheetRowControlDatas, edited);
        } catch (Exception e) {
            // Any other failure is only printed, so controls updated before it keep their new
            // values.
            e.printStackTrace();
        }
    }

    /**
     * Visits every control in the row and lets excuteControlValueMoveDefault decide whether that
     * control depends on nowControl.
     */
    @Override
    public void controlValueUpdatedHandle(WorksheetTemplateControl nowControl, ArrayList<String> uploadNewKeys, ArrayList<String> uploadNewTokens, String arrayLastControlId, ArrayList<WorksheetTemplateControl> workSheetRowControlDatas, boolean edited) {
        for (WorksheetTemplateControl sunControl : workSheetRowControlDatas) {
            excuteControlValueMoveDefault(nowControl, uploadNewKeys, uploadNewTokens, arrayLastControlId, sunControl, null, workSheetRowControlDatas, edited);
        }
    }

    /**
     * Recomputes one control if its default source names nowControl, stores and reports the new
     * value, then recurses with sunControl as the new changed control.
     */
    private void excuteControlValueMoveDefault(WorksheetTemplateControl nowControl, ArrayList<String> uploadNewKeys, ArrayList<String> uploadNewTokens, String arrayLastControlId, WorksheetTemplateControl sunControl, WorkSheetControlUploadBean workSheetControlUploadBean, ArrayList<WorksheetTemplateControl> workSheetRowControlDatas, boolean edited) {
        int index = workSheetRowControlDatas.indexOf(sunControl);
        com.dalteza.assist.L.d("lastName:" + (TextUtils.isEmpty(arrayLastControlId) ? "null" :WorkSheetControlUtils.getControlById(workSheetRowControlDatas, arrayLastControlId).mControlName) + "--- controlName:" + sunControl.mControlName);
        // arrayLastControlId is the control that triggered the current level, so it is skipped to
        // stop immediate back-propagation; for example, when A changes B, the pass for B skips A.
        if(arrayLastControlId != null && sunControl.mControlId.equals(arrayLastControlId)){
            com.dalteza.assist.L.d("跳出循环");
            return ;
        }

        // The changed control is never recomputed from itself.
        if (nowControl != null && nowControl.mControlId.equals(sunControl.mControlId)) {
            return;
        }

        // A quick substring check on the raw defSource comes first; parse() then fills
        // defSourceList for the exact match on cid or rcid below.
        if(sunControl.mWorkSheetRowAdvanceSetting != null &&
                !TextUtils.isEmpty(sunControl.mWorkSheetRowAdvanceSetting.defSource) && sunControl.mWorkSheetRowAdvanceSetting.defSource.contains(nowControl.mControlId)) {
            StringBuilder stringBuilder = new StringBuilder();
            sunControl.mWorkSheetRowAdvanceSetting.parse();
            boolean hasRelationWithCurrentControl = false;
            for (DefSource defSource : sunControl.mWorkSheetRowAdvanceSetting.defSourceList) { //判断是否字段联动多个数据源中是否含有当前控件 start
                if ((!TextUtils.isEmpty(defSource.cid) && defSource.cid.equals(nowControl.mControlId)) || (!TextUtils.isEmpty(defSource.rcid) && defSource.rcid.equals(nowControl.mControlId))) {
                    hasRelationWithCurrentControl = true;
                }
            }//判断是否字段联动多个数据源中是否含有当前控件 end

            if (hasRelationWithCurrentControl) {
                // In the card view with a button-driven edit, a linked field the user lacks view
                // permission for is left untouched.
                if(!edited && ((IWorkSheetRecordDetailFragmentView)mView).mIsBtnEditRow() && !sunControl.filedPermissionView){
                    //卡片页-字段有联动-没有被允许编辑-工作表配置没有勾选允许编辑-结束
                    return ;
                }
                // The new value comes entirely from the control's formula; valueByQueryMoved marks
                // that it was filled by linkage.
                String value = getFormaluteCurrentControlValue(sunControl, workSheetRowControlDatas, true, false);
                stringBuilder.append(value);

                sunControl.value = stringBuilder.toString();
                sunControl.valueByQueryMoved = true;
                if(workSheetControlUploadBean !=null ){
                    workSheetControlUploadBean.value = sunControl.value;
                }
                // Outside sub-row building, each changed control is added to the view's update
                // list once, and only when that list already has entries.
                if(index >=0 && !edited){
                    if(((IWorkSheetRecordDetailFragmentView)mView).getUpdatePosLists() !=null && !((IWorkSheetRecordDetailFragmentView)mView).getUpdatePosLists().isEmpty()){

                        if(!((IWorkSheetRecordDetailFragmentView)mView).getUpdatePosLists().contains(workSheetRowControlDatas.get(index))){
                            if(((IWorkSheetRecordDetailFragmentView)mView).mIsBtnEditRow() && !sunControl.filedPermissionView){
                                //卡片页-(字段有联动，子字段未改变，无权限编辑，因此排除子字段)-结束
                                return ;
                            }
                            ((IWorkSheetRecordDetailFragmentView)mView).getUpdatePosLists().add(workSheetRowControlDatas.get(index));
                        }
                    }
                }

                // The screen is notified directly, while sub-row building goes through
                // onSunRowValueUpdated instead.
                if(!edited){
                    ((IWorkSheetRecordDetailFragmentView)mView).onControlValueUpdatedNotMove(sunControl, true);
                }else{
                    onSunRowValueUpdated(sunControl, workSheetRowControlDatas); ;
                }
                // When a row button exists, a type 29 control filled from another type 29 control
                // that can't be edited also becomes non-editable.
                if(((IWorkSheetRecordDetailFragmentView)mView).getWorkSheetRowBtn() !=null &&  sunControl.mType == nowControl.mType &&  sunControl.mType == 29 &&  !nowControl.mCanEditable){
                    sunControl.mCanEditable = false;
                }

                // Recomputed values also refresh the type 25 controls that take their text from
                // this control.
                handleCapMoney(stringBuilder.toString(), sunControl, workSheetRowControlDatas);   //处理大写金额计算
                try{
                    // For type 29 controls with mEnumDefault 1, the first related record's
                    // sourcevalue fills the type 30 fields that depend on it.
                    if (sunControl.mType == 29 && sunControl.mEnumDefault == 1 && !TextUtils.isEmpty(sunControl.value)) {
                        ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new Gson().fromJson(sunControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (relevanceRowDatas != null && relevanceRowDatas.size() > 0){
                            handleRelevanceRowFiledValue(relevanceRowDatas.get(0).sourcevalue, sunControl, workSheetRowControlDatas);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                //递归改变联动的控件值
                formaluteControlValueWhenEdited(sunControl, uploadNewKeys, uploadNewTokens, nowControl.mControlId, workSheetRowControlDatas, edited);
            }
        }
    }


    /**
     * 从关联记录的源数据中取出字段值
     */
    private void handleRelevanceRowFiledValue(String sourceValue, WorksheetTemplateControl sunControl, ArrayList<WorksheetTemplateControl> controls){
        // A sourceValue that isn't a JSON object throws here, uncaught, and the caller's
        // surrounding try catches it.
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(sourceValue).getAsJsonObject();
        for (WorksheetTemplateControl control : controls) {
            // Only type 30 controls whose mDataSource names sunControl are filled, each from its
            // own mSourceContrilId key.
            if (control.mType == 30 && control.mDataSource != null && control.mDataSource.contains(sunControl.mControlId)) {
                try {
                    control.value = WorkSheetControlUtils.getJsonString(control.mSourceContrilId, jsonObject);
                    String relevanceValue = control.value;
                    ArrayList<RelevanceControl> relevanceControls = null;
                    try {
                        relevanceControls = new Gson().fromJson(relevanceValue, new TypeToken<List<RelevanceControl>>() {}.getType());
                    }catch (Exception e){
                        com.dalteza.assist.L.e(e);
                    }
                    // When the copied value is a related-record array, the first record's
                    // non-empty name replaces it; other values stay as copied.
                    if(relevanceControls!=null &&!TextUtils.isEmpty(relevanceControls.get(0).name)){
                        control.value = relevanceControls.get(0).name;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理计算中文大写金额的数值
     */
    private void handleCapMoney(String formaluteValue, WorksheetTemplateControl sunControl, ArrayList<WorksheetTemplateControl> controls) {
        // Only controls that pass canBeCaptialMoney feed the type 25 controls whose mDataSource
        // names them.
        if(sunControl.canBeCaptialMoney()){
            // An empty computed value clears every dependent type 25 control.
            if(TextUtils.isEmpty(formaluteValue)){
                for (int i = 0 ; i < controls.size();i++) {
                    WorksheetTemplateControl worksheetTemplateControl = controls.get(i);
                    if(!TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && worksheetTemplateControl.mType == 25 && worksheetTemplateControl.mDataSource.contains(sunControl.mControlId)){
                        worksheetTemplateControl.value = "";
                    }
                }
            }else{
                try{
                    // The value must parse as a double, for example "1234.5" becomes 1234.5 and is
                    // written as NumberToCN text; non-numeric text is caught and leaves dependents
                    // unchanged.
                    double moneyValue = Double.parseDouble(formaluteValue);
                    for (int i = 0 ; i < controls.size();i++) {
                        WorksheetTemplateControl worksheetTemplateControl = controls.get(i);
                        if(!TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && worksheetTemplateControl.mType == 25 && worksheetTemplateControl.mDataSource.contains(sunControl.mControlId)){
                            worksheetTemplateControl.value = NumberToCN.number2CNMontrayUnit(new BigDecimal(moneyValue));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void closeQuickJs() {
        // Closes the runtime and then its context, and only when a runtime exists; the fields keep
        // their references afterward.
        if(mQuickJs != null){
            mQuickJs.close();
            mJsContext.close();
        }
    }

    /**
     * Lazily builds the runtime and context once and runs the bundle in that context. Later calls
     * return the same runtime without reloading, because the null check on mQuickJs guards the
     * whole setup.
     */
    @Override
    public QuickJS initQuickJs() {
        if (mQuickJs == null) {
            mQuickJs = QuickJS.createRuntime();
            if (TextUtils.isEmpty(fileContent)) {
                fileContent = AssetsUtil.getAssetsFileContent("mdfunction.bundle.js", mView.context());
            }
            mJsContext = mQuickJs.createContext();
            mJsContext.executeScript(fileContent, "mdfunction.bundle.js");
        }
        return mQuickJs;
    }

    /**
     * Evaluates a control's default-function expression in JavaScript and stores the result in
     * control.value. Each `$id$` token in the expression names another control; those controls'
     * current values go into formData as JSON, which is Base64-encoded and passed to
     * executeMdFunction. Any exception is only logged, so on failure control.value is left
     * unchanged and the view is not notified.
     */
    @Override
    public void getControlFuncDefault(WorksheetTemplateControl control, boolean moveToControl, final boolean updateOnly) {
        initQuickJs();
        try {
            long st = new Date().getTime();
            L.d("函数计算开始" + control.mControlName);
            DefaultFuncFormulateModel defaultFuncFormulateModel = new DefaultFuncFormulateModel();
            DefaultFuncSheetControl sheetControl = new DefaultFuncSheetControl();
            defaultFuncFormulateModel.control = sheetControl;
            sheetControl.controlId = control.mControlId;
            sheetControl.type = control.mType;
            sheetControl.mWorkSheetRowAdvanceSetting = control.mWorkSheetRowAdvanceSetting;
            sheetControl.options = control.mOptions;
            sheetControl.unit = control.mUnit;

            defaultFuncFormulateModel.formData = new ArrayList<>();
            String expression = control.getDefaultFunc().expression;
            // Captures the id between dollar signs. For "$a1$+$b2$+$a1$" the loop below collects
            // [a1, b2, a1].
            Pattern p = Pattern.compile("\\$([a-zA-Z0-9]+)\\$");
            Matcher m = p.matcher(expression);
            ArrayList<String> guidPatterns = new ArrayList<>();
            while (m.find()) {
                guidPatterns.add(m.group(1).replace("$", ""));
            }
            ArrayList<String> controlIds = new ArrayList<>();

            // controlIds drops repeated controls, so the example above sends only a1 and b2 in
            // formData. Ids with no matching control are skipped.
            for (String pattern : guidPatterns) {
                WorksheetTemplateControl c = mView.getControlById(pattern);
                if (c != null && !controlIds.contains(c.mControlId)) {
                    ControlDefaultFuncValue controlDefaultFuncValue = new ControlDefaultFuncValue();
                    controlDefaultFuncValue.controlId = c.mControlId;
                    controlDefaultFuncValue.type = c.getType();
                    // Reverse-relation fields send their related list serialized as JSON instead
                    // of a plain value.
                    if (c.isReverseRelevanceFiled) {
                        String s = new Gson().toJson(c.reverseRelevanceList);
                        controlDefaultFuncValue.value = s;
                    } else {
                        controlDefaultFuncValue.value = TextUtils.isEmpty(c.value) ? "" : c.value;
                    }
                    // For type 15, values longer than 10 characters are cut to their first 10; for
                    // example, "abcdefghijkl" is sent as "abcdefghij".
                    if (controlDefaultFuncValue.type == 15 && !TextUtils.isEmpty(controlDefaultFuncValue.value) && controlDefaultFuncValue.value.length() > 10) {
                        controlDefaultFuncValue.value = controlDefaultFuncValue.value.substring(0, 10);
                    }
                    if (c.isOptionControl()) {
                        controlDefaultFuncValue.mOptions = c.mOptions;
                    }
                    defaultFuncFormulateModel.formData.add(controlDefaultFuncValue);
                    controlIds.add(c.mControlId);
                }
            }

            String json = new Gson().toJson(defaultFuncFormulateModel);
            L.d("函数计算json:" + json);
            // NO_WRAP keeps the Base64 text on a single line, and the JSON is encoded as UTF-8
            // bytes first.
            String base = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);

            // The encoded payload is the only argument passed to the script function.
            JSArray jsArray = new JSArray(mJsContext);
            jsArray.push(base);

            String o = mJsContext.executeStringFunction("executeMdFunction", jsArray);
            long et = new Date().getTime();
            L.d("函数计算结束" + control.mControlName + "：" + o + "   耗时:" + (et - st));
            // A string result goes through getTrueNumberDefault before being stored.
            if (o instanceof String) {
                control.value = control.getTrueNumberDefault(o);
            } else if ((Object) o instanceof Number) {
                control.value = String.valueOf(o);
            } else if ((Object) o instanceof JSArray) {
                control.value = String.valueOf(o);
            } else {
                control.value = String.valueOf(o);
            }
            // A JavaScript undefined result arrives as the text "undefined" and is stored as an
            // empty value.
            if ("undefined".equals(control.value)) {
                control.value = "";
            }
            // The value is post-processed first, then registered as updated, and only then is the
            // view told to redraw.
            handleControlFuncValue(control);
            mView.addUpdateControls(control);
            // moveToControl selects the callback that also moves to the control; the other
            // callback updates it in place.
            if (moveToControl) {
                mView.onControlValueUpdated(control, updateOnly, null, false);
            } else {
                mView.onControlValueUpdatedNotMove(control, updateOnly);
            }
        } catch (Exception e) {
            L.d("函数计算出错：" + control.mControlName + e.getMessage());
            e.printStackTrace();
        } finally {
            L.d("函数计算释放" + control.mControlName + ":");
        }

    }

    /**
     * Loads app worksheet detail in the local web language and passes any non-null result to
     * renderCurrentSheetAppId. Errors are ignored, so the view gets nothing on failure.
     */
    @Override
    public void getCurrentSheetAppId(String appId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(appId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null)
                            mView.renderCurrentSheetAppId(workSheetDetail);
                    }
                });
    }

    /**
     * Sets needRefreshDivReportShow to true when any default source of the control's filters has
     * the cid passed in. A filter string that fails to parse leaves the list empty, so the flag
     * becomes false. Without advance settings the flag is left as it was.
     */
    @Override
    public void checkDivReporNeedRefresh(WorksheetTemplateControl control, String cid) {
        boolean isInRefresh = false;
        if (control.mWorkSheetRowAdvanceSetting != null) {
            List<WorkSheetFilterItem> defaultFilterItemsConvert = new ArrayList<>();
            try {
                defaultFilterItemsConvert = new Gson().fromJson(control.mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
                }.getType());
            } catch (Exception e) {

            }
            // Gson returns null for a null filter string, which this check covers.
            if (defaultFilterItemsConvert != null && defaultFilterItemsConvert.size() > 0) {
                for (WorkSheetFilterItem filterItem : defaultFilterItemsConvert) {
                    if (filterItem.mDefSources != null && !filterItem.mDefSources.isEmpty()) {
                        for (DefSource defSource : filterItem.mDefSources) {
                            if (!TextUtils.isEmpty(defSource.cid) && defSource.cid.equals(cid)) {
                                isInRefresh = true;
                                break;
                            }
                        }
                        // Stops the outer loop as soon as the inner loop finds a match.
                        if (isInRefresh) {
                            break;
                        }
                    }
                }
            }
            control.needRefreshDivReportShow = isInRefresh;
        }
    }

    /**
     * Fills the barcode control's value from its mDataSource template by replacing the child's
     * `$id$` token with the child's value, or with an empty string when the child has none.
     * Example: mDataSource "NO-$c1$" and child c1 = "42" give "NO-42". mDataSource must be
     * non-null, and only this one child's token is replaced.
     */
    @Override
    public void getControlBarCodeDateSource(WorksheetTemplateControl control, WorksheetTemplateControl childControl, AppDetailData appDetailData, boolean isRelationControl) {
        String carcodedatasource_old = control.mDataSource;
        String value = !TextUtils.isEmpty(childControl.value) ? childControl.value : "";
        control.value = carcodedatasource_old.replace("$" + childControl.mControlId + "$", value);

        L.d("条码动态值 字段名称 " + control.mControlName + " 新的值：" + control.value);
    }

    /**
     * Posts a JSON body with the current token, appId and worksheetId and passes the returned
     * advanced settings to renderDetailAdvancedSetting. Errors are ignored.
     */
    @Override
    public void getAdvancedSetting(String appId, String worksheetId) {
        WorkSheetAdvancedSettingReqBody workSheetAdvancedSettingReqBody = new WorkSheetAdvancedSettingReqBody();
        workSheetAdvancedSettingReqBody.access_token = new GlobalEntity().getToken();
        workSheetAdvancedSettingReqBody.appId = appId;
        workSheetAdvancedSettingReqBody.worksheetId = worksheetId;
        String json = new Gson().toJson(workSheetAdvancedSettingReqBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        L.d("getAdvancedSetting body:" + json);
        mWorkSheetViewData.getWorkSheetAdvanceSetting(requestBody)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetailAdvanceSetting>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetailAdvanceSetting workSheetDetailAdvanceSetting) {
                        mView.renderDetailAdvancedSetting(workSheetDetailAdvanceSetting);
                    }
                });
    }

    /**
     * Fetches the user's last saved signature, showing the delayed-dialog variant while loading,
     * and hands it to renderLastSign together with the control it belongs to.
     */
    @Override
    public void getSignLast(final WorksheetTemplateControl mControl) {
        mPassportViewData.getSignImage()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<SignImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SignImage o) {
                        mView.renderLastSign(o, mControl);
                    }
                });
    }

    /**
     * Sends the Base64 signature through editSignImage with the mode argument 4, showing a dialog
     * while it runs. Neither success nor error is forwarded to the view.
     */
    @Override
    public void uploadSign(String base64Str) {
        mPassportViewData.editSignImage(4, base64Str)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean success) {

                    }
                });
    }

    /**
     * Builds an API query request from the sheet, control, app and event action, each of which is
     * optional; a null source leaves its fields unset. handleApiRequestParam then fills the
     * parameters from items and the upload info. The response map goes to
     * renderBtnQueryControlValue.
     */
    @Override
    public void startExecuteQuery(ArrayList<WorksheetTemplateControl> items, String projectId, String workSheetId,
                                  final WorksheetTemplateControl mControl,
                                  AppDetailData appDetailData,
                                  WorkSheetDetail workSheetDetail,
                                  QiNiuUploadInfo qiNiuUploadInfoOut, WorksheetTemplateControl mAttachmentControl, ControlEvent.EventActions.Actions actions) {
        ExcuteApiQueryRequest excuteApiQueryRequest = new ExcuteApiQueryRequest();
        excuteApiQueryRequest.projectId = projectId;
        excuteApiQueryRequest.workSheetId = workSheetId;
        if (workSheetDetail != null) {
            excuteApiQueryRequest.workSheetName = workSheetDetail.mName;
        }
        if (mControl != null) {
            excuteApiQueryRequest.controlId = mControl.mControlId;
            excuteApiQueryRequest.controlName = mControl.mControlName;
            excuteApiQueryRequest.apiTemplateId = mControl.mDataSource;
        }
        if (appDetailData != null) {
            excuteApiQueryRequest.apkId = appDetailData.appId;
            excuteApiQueryRequest.apkName = appDetailData.name;
        }
        if (actions != null && actions.getAdvancedSetting() != null) {
            excuteApiQueryRequest.apiEventId = actions.getAdvancedSetting().getApiEventId();
        }
        WorkSheetControlUtils.handleApiRequestParam(excuteApiQueryRequest, mControl, items, mView.context(), qiNiuUploadInfoOut);

        String json = new Gson().toJson(excuteApiQueryRequest);
        L.d("API查询requestJson:" + json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mWorkSheetViewData.executeApiQuery(requestBody)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HashMap<String, Object>>() {
                    // onCompleted runs after onNext, so the map is rendered before apiBtnStatus
                    // becomes 2. Both callbacks dereference mControl, so it must be non-null here
                    // even though request building tolerates null.
                    @Override
                    public void onCompleted() {
                        mControl.apiBtnStatus = 2;
                        mView.refreshAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error resets apiBtnStatus to 0 and redraws, without showing the
                        // error.
                        mControl.apiBtnStatus = 0;
                        mView.refreshAdapter();
                    }

                    @Override
                    public void onNext(HashMap<String, Object> map) {
                        L.d("");
                        mView.renderBtnQueryControlValue(map, null, qiNiuUploadInfoOut, mAttachmentControl);
                    }
                });
    }


    /**
     * Extracts share ids from an inner URL whose first parameter is "work_sheet_row". At least
     * five parameters with a non-empty fifth are required. For example, params [work_sheet_row, A,
     * x, R, W] give appId A, rowId R and worksheetId W; params[2] is not used. Any parsing
     * exception is only printed.
     */
    @Override
    public void getRowByInnerUrl(String url) {
        String[] params;
        try {
            params = StringUtil.getParams(Uri.parse(url));
            if (params != null && params[0].equals("work_sheet_row")) {
                WorkSheetShareIds workSheetShareIds = null;
                try {
                    if (params.length > 4) {
                        if (!TextUtils.isEmpty(params[4])) {
                            workSheetShareIds = new WorkSheetShareIds();
                            workSheetShareIds.appId = params[1];
                            workSheetShareIds.worksheetId = params[4];
                            workSheetShareIds.rowId = params[3];
                            mView.renderShareInfo(workSheetShareIds);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the record history with fixed query arguments and reports the length of mDatas in
     * that single response as the draft count. While the request runs, the loading view is shown.
     * A null entity or a null data array produces no callback.
     */
    @Override
    public void getDraftRowsCount(String appId, String workSheetId) {
        mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetId, "", 1, "", "", getString(R.string.title), 1, 1, 20, false, 21, getString(R.string.unnamed), appId, "")
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null) {
                            mView.renderDraftCount(workSheetRecordHistoryEntity.mDatas.length);
                        }
                    }
                });
    }

    /**
     * @param control
     * @param currentAdapterpos
     * @return 返回一个bool值，即是否可以认定显示的必填子表字段没有输入，弹一个toast，提示xx必填，自动滚动到指定位置
     */
    @Override
    public boolean checkSunRowMustInput(WorksheetTemplateControl control, int currentAdapterpos) {
        // Stays false unless some shown, required, editable field in a live sub-row is found
        // empty; it is the method's return value.
        boolean hasMustInputNoFill = false;
        ArrayList<SunRowData> sunRows;
        WorksheetTemplateControl mustInputNoFillControl = null;
        // sunRows only guards the early exit; the loop below reads control.mSunRows directly.
        if (null != control.mSunRows) {
            sunRows = control.mSunRows;
        } else {
            sunRows = null;
        }

        // A sub-table with no rows (null or empty) has nothing to check, so it never counts as
        // missing input.
        if (sunRows == null || sunRows.isEmpty()) {
            return hasMustInputNoFill;
        }





        for (SunRowData sunRowData : control.mSunRows) {
            //过滤掉delete行
            if (sunRowData.isDelete || sunRowData.mControls == null) {
                continue;
            }
            for (WorksheetTemplateControl currentControl : sunRowData.mControls) {
                // A null showControls means every control in the row is checked; otherwise only
                // listed ids are.
                if (control.showControls != null && !control.showControls.contains(currentControl.mControlId)) {
                    //不在子表showControls中的字段跳过
                    continue;
                }
                // Only required controls get past this point; every empty-value test below is
                // nested inside this condition.
                if (currentControl.isRequiredResult()) {
                    // Permission flags are parsed before the skip test so filedPermissionView,
                    // filedPermissionAdd and filedPermissionEdit match the current update mode.
                    currentControl.parseFiledPermission(mView.isUpdateRow());
                    // Skips the field when adding and it is not viewable, when only-add or
                    // button-add and it lacks add permission, when its type is 103, or when a view
                    // permission marks it notEdit (edit row) or notAdd (otherwise), unless the
                    // screen came from a workflow.
                    if ((mView.isAddRecord() &&  !currentControl.filedPermissionView)
                            ||
                            ((mView.isOnlyAddRecord() || mView.isBtnAddRow()) && !currentControl.filedPermissionAdd)
                            || currentControl.mType == 103
                            || (mView.getPermissionById(currentControl.mControlId) != null
                            && !mView.isFromWorkFlow()
                            && ((mView.isEditRow() ?
                            mView.getPermissionById(currentControl.mControlId).notEdit && currentControl.isRequiredResult()
                            : mView.getPermissionById(currentControl.mControlId).notAdd && currentControl.isRequiredResult())))
                    ) {
                        continue;
                    }
                    //fieldPermission不为空时重新解析权限字段值
                    if (!TextUtils.isEmpty(currentControl.fieldPermission)) {
                        // Parses again with the same argument whenever fieldPermission is
                        // non-empty, so the flags read below always come from the latest
                        // fieldPermission text.
                        currentControl.parseFiledPermission(mView.isUpdateRow());
                    }
                    if (!currentControl.filedPermissionView) {
                        continue;
                        //如果控件被隐藏了，就不需要校验是否为空
                    }

                    // Hidden controls are skipped, so a rule that hides a required field also
                    // removes its required check.
                    if (!currentControl.getShowOrHide()) {
                        continue;
                        /*
                         *   没有filedPermissionEdit权限而且应该编辑或者添加，则不判断必填
                         */
                    }
                    // In edit, button-add or workflow modes, a field without edit permission is
                    // skipped even though it is required.
                    if ((mView.isEditRow() || mView.isBtnAddRow() || mView.isFromWorkFlow()) && !currentControl.filedPermissionEdit) {
                        continue;
                    }
                    /*    仅添加记录时， 如果该字段不能编辑，那么直接跳过
                     *
                     */
                    if (mView.isOnlyAddRecord() && !currentControl.mCanEditable) {
                        continue;
                    }
                    if (!currentControl.getEditOrRead()) {
                        continue;
                    }

                    // Types 28 and 36 treat the literal "0" as empty as well as an empty value.
                    if (currentControl.mType == 28) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "0".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            // This break only leaves the current sub-row's control loop. The outer
                            // loop goes on, so each sub-row flags at most one control, but several
                            // sub-rows can each flag one and moveToPosition runs once per flagged
                            // row.
                            break;
                        }
                    } else if (currentControl.mType == 21) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);

                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 18
                            || currentControl.mType == 17) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
                                        || "[\"\",\"\"]".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 14) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 26) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 36) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "0".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 29
                            || currentControl.mType == 34) {
                        // For types 29 and 34 a non-empty reverseRelevanceList counts as filled
                        // even when value is empty or "[]".
                        if (currentControl.isRequiredResult()
                                && ((currentControl.reverseRelevanceList == null || currentControl.reverseRelevanceList.isEmpty())
                                && (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)))
                        ) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 11
                            || currentControl.mType == 9
                            || currentControl.mType == 10) {
                        // Option types 11, 9 and 10 pass only if value is non-empty and
                        // getOptionSelectIndexBinary yields at least one index; a non-empty value
                        // that selects no option is still flagged.
                        if (currentControl.isRequiredResult()) {
                            if (!TextUtils.isEmpty(currentControl.value)) {
                                ArrayList optionSelectIndexBinary = (ArrayList) WorkSheetControlUtils.getOptionSelectIndexBinary(currentControl.mOptions, currentControl);
                                Collections.sort(optionSelectIndexBinary);
                                if (!optionSelectIndexBinary.isEmpty()) {
                                    //必填控件
                                    //不为空值
                                    //并且不是没有选择任何选项
                                    continue;
                                }
                            }
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else {
                        // All remaining types pass on any non-empty value; whitespace counts as
                        // filled because TextUtils.isEmpty only tests null or length zero.
                        if (currentControl.isRequiredResult()) {
                            if (!TextUtils.isEmpty(currentControl.value)) {
                                //控件必填，且已填写
                                continue;
                            }
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    }
                }
            }
        }
        // One message per sub-table however many rows were flagged, naming the sub-table control
        // rather than the empty field.
        if (mustInputNoFillControl != null) {
            mView.showMsg("子表\"" + control.mControlName + "\"内有必填字段未填写");
        }
        return hasMustInputNoFill;
    }

    @Override
    public void startProcessWithRemark(String workID, String workSheetID, WorkSheetRowBtn btn, RowDetailData data, String remark) {
        // Sends the push with the socket id, the button's btnId and worksheetId when btn is
        // non-null (null otherwise), push ids derived from the view's event bus id, and the
        // remark.
        mWorkSheetViewData.updateWorksheetBtnPushRow(workID, workSheetID, "", util().socketManager().getSocketId(), null, null, null, null,
                btn != null ? btn.btnId : null,
                btn != null ? btn.worksheetId : null, workSheetID, WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()), remark)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The remark is cleared on both completion and error, so it is never
                        // resent by a later push.
                        mView.clearRemarkString();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.clearRemarkString();
                    }

                    @Override
                    public void onNext(ResponseBody bodys) {
                        try {
                            // The body is read as text and parsed with fastjson; of the parsed
                            // fields only success is passed to the view.
                            String string = bodys.string();
                            JSONObject jsonObject = JSONObject.parseObject(string);
                            // getBoolean returns a Boolean, so a body without "success" makes the
                            // unboxing throw; the catch below absorbs it and startProcessResult is
                            // not called.
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int code = jsonObject.getIntValue("error_code");
                            String msg = jsonObject.getString("error_msg");
                            mView.startProcessResult(success, btn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取原始记录详情，然后编辑当前行字段
     */
    @Override
    public void getOrginDetailAndEditFiled(RowDetailData changeControlRowDetailData, WorkSheetRowBtn addRowBtn,
                                           ArrayList<WorksheetTemplateControl> entityControls, WorkSheetDetail workSheetDetail,
                                           String appId, String workSheetId, String rowId, int getType, WorkSheetView workSheetView, Class detailClass,
                                           FragmentActivity activity, String remarkString, boolean isUpdate, String sourceRowId, ArrayList<WorksheetRecordListEntity> selectedRow) {
        // Loads the row named by changeControlRowDetailData's worksheetId and rowId, not the rowId
        // parameter; the fetched receiveControls and row replace any local copy when editing.
        mWorkSheetViewData.getRowById(changeControlRowDetailData.worksheetId, changeControlRowDetailData.rowId, getType, util().res().getString(R.string.unnamed), null, null, LanguageUtil.getLocalWebLang())
        .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are dropped silently, so editCurrentRowFiled never runs if the
                    // fetch fails.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData data) {
                        // Every other parameter is forwarded unchanged; this presenter only
                        // supplies the freshly loaded row data.
                        WorkSheetControlUtils.editCurrentRowFiled(addRowBtn, data.receiveControls,
                                workSheetDetail, appId, workSheetId, rowId, getType, workSheetView, detailClass, activity, data, selectedRow, remarkString, sourceRowId, entityControls);
                    }
                });
    }


    @Override
    public void makeControlShowOrHideMap(WorksheetTemplateControl control, String id, boolean show) {
        // The map is created lazily, so a control that never had a rule result keeps a null map.
        if (control.mShowOrHideHasMap == null) {
            control.mShowOrHideHasMap = new LinkedHashMap<>();
        }
        // A repeated id overwrites its earlier value; in a LinkedHashMap re-putting a key keeps
        // its original position, so order reflects each id's first insertion.
        control.mShowOrHideHasMap.put(id, show);
    }

    /**
     * 检查是否ocr失败
     *
     * @param event
     */
    @Override
    public void checkOcrShowErrorNum(EventOCRControlBackData event) {
        // Without OCR output there is nothing to compare, so no toast is shown.
        if (event.mWorkSheetOcrOutData == null || event.mWorkSheetOcrOutData.mOcrBackData == null) {
            return;
        }
        int successSize = event.mWorkSheetOcrOutData.mOcrBackData.size();
        int totalPicCount;

        // A null upload list counts as zero pictures, so successSize can never fall below it and
        // no toast follows.
        if (event.mQiniuInfo != null) {
            totalPicCount = event.mQiniuInfo.size();
        } else {
            totalPicCount = 0;
        }

        // Example: 3 uploaded pictures with 2 OCR results gives a toast carrying 3 − 2 = 1 failed
        // picture.
        if (successSize < totalPicCount) {
            util().toastor().showToast(util().res().getString(R.string.ocr_error_num, totalPicCount - successSize));
        }
    }

    @Override
    public void onRowUpdatedRelevanceControls(EventRelevanceRowChanged event, String changeControlId) {
        try {


            if (event.changedControls != null && event.changedControls.size() > 0) {

                // Only the control named by changeControlId is updated; with no id, or no such
                // control on screen, the event is ignored.
                if (!TextUtils.isEmpty(changeControlId)) {
                    WorksheetTemplateControl control = mView.getControlById(changeControlId);
                    if (control != null) {
                        //说明需要更新该控件
                        //必须有这个控件的情况下，才去遍历修改值
                        ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDataList = null;
                        // The list to patch comes from relevanceList first, then
                        // reverseRelevanceList, and only then from parsing value as JSON; a parse
                        // failure is logged and leaves the list null.
                        if (control.relevanceList != null) {
                            workSheetRelevanceRowDataList = control.relevanceList;
                        } else if (control.reverseRelevanceList != null) {
                            workSheetRelevanceRowDataList = control.reverseRelevanceList;
                        } else {
                            String json = control.value;
                            try {
                                workSheetRelevanceRowDataList = new Gson().fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                            } catch (Exception e) {
                                L.e(e);
                            }
                        }
                        if (workSheetRelevanceRowDataList != null) {
                            for (WorkSheetRelevanceRowData mRelevanceRow : workSheetRelevanceRowDataList) {
                                // Matching is by sid; a row with a null sid throws here and the
                                // outer catch ends the whole update.
                                if (mRelevanceRow.sid.equals(event.mChageRowId)) {
                                    //逻辑要求:直接更新sid相同的关联记录的sourcevalue字段的json对象的对应key的值
                                    JSONObject sourceJsonObj = JSONObject.parseObject(mRelevanceRow.sourcevalue);
                                    for (WorksheetTemplateControl controlTemp : event.changedControls) {
                                        sourceJsonObj.put(controlTemp.mControlId, controlTemp.value);
                                    }
                                    mRelevanceRow.sourcevalue = sourceJsonObj.toJSONString();
                                    //更新control
                                    control.relevanceList = workSheetRelevanceRowDataList;
                                    control.value = new Gson().toJson(workSheetRelevanceRowDataList);
                                    //重置filed
                                    mView.handleAddRelevanceRowFiledAndSummry(mRelevanceRow.sourcevalue, control, true);
                                    mView.notifyAdapterItemPosChanged(control);
                                    // Only the first row with a matching sid is patched.
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception ex) {
            //sourcevalue数据可能有问题，仅仅catch异常
            ex.printStackTrace();
        }
    }

    @Override
    public void getRowDetailAndSendH5Response(String worksheetId, String rowId,int getType, String viewId, String rowName,
                                              boolean notgetTemplate, WorkSheetView workSheetView,
                                              boolean isNewRecord, boolean isWorkFlow, WorkSheetDetail workSheetDetail,
                                              ArrayList<WorksheetTemplateControl> tempControls, ArrayList<WorksheetTemplateControl> changeControls) {
        // Template controls come from workSheetDetail when it and its template exist, otherwise an
        // empty list; new records don't pass rowName.
        mWorkSheetViewData.newGetRowDetail(worksheetId, rowId, getType, viewId, isNewRecord ? "" : rowName, false, false, workSheetDetail != null && workSheetDetail.template != null ? workSheetDetail.template.mControls : new ArrayList<>(), getString(R.string.title), LanguageUtil.getLocalWebLang())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                        // onNext runs before onCompleted, so the H5 response is sent before
                        // updateRowSuccess; on error neither runs and only the dialog is hidden.
                        mView.updateRowSuccess(tempControls, rowId, changeControls);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();


                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        mView.hideLoadingDialog();
                        mView.sendUpdateRowToH5Response(rowDetailData);
                    }
                });
    }

    @Override
    public void checkControlValueUnique(String worksheetId,WorksheetTemplateControl control, int position) {

        // Runs only for controls marked unique and only when position is negative; any position of
        // zero or more returns at once.
        if (!control.isUnique) {
            return;
        }
        if (position >= 0) {
            return;
        }
        ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDataList = null;
        try {
            String jsonString = control.value;

            Gson gson = new Gson();
            Type listType = new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType();
            try {
                // value is read as a relevance-row JSON list; a parse failure is logged and leaves
                // the list null, which skips the server check.
                workSheetRelevanceRowDataList = gson.fromJson(jsonString, listType);
            } catch (Exception e) {
                L.e(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the first relevance row's sid is sent for the uniqueness check.
        if (workSheetRelevanceRowDataList != null && workSheetRelevanceRowDataList.size() > 0) {
            /**
             * 只取第一个关联记录
             */
            mWorkSheetViewData.checkFieldUnique(worksheetId, control.mControlId, control.mType, workSheetRelevanceRowDataList.get(0).sid)
                    .compose(RxUtil.commonNoShowError(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<CheckControlUnique>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            // Only an APIException with code 100005 carrying CheckControlUnique
                            // data changes the flag; other errors leave showUnique as it was.
                            if (e instanceof APIException) {
                                APIException apiException = (APIException) e;
                                if (apiException.errorCode == 100005) {
                                    if(apiException.data != null && apiException.data instanceof CheckControlUnique){
                                        CheckControlUnique object = (CheckControlUnique) apiException.data;

                                        // The duplicate warning shows only when the server
                                        // returned a non-empty controlValue.
                                        boolean showAlert = object != null && !TextUtils.isEmpty(object.controlValue);

                                        /**
                                         * 显示错误提示语
                                         */
                                        control.showUnique = showAlert;
                                        mView.notifyAdapterItemPosChanged(control);
                                    }
                                }
                            }


                        }

                        // A successful response clears the flag and redraws the control's adapter
                        // item.
                        @Override
                        public void onNext(CheckControlUnique object) {
                            /**
                             * 进入next方法即校验通过，不显示重复提示
                             */
                            control.showUnique = false;
                            mView.notifyAdapterItemPosChanged(control);
                        }
                    });
        }
    }

    @Override
    public boolean checkSunRowCurrentRowUnique() {
        // Returned only on the empty-list exit; otherwise the result is whether no sub-table had
        // duplicates.
        boolean safeCheckUnique = true;
        ArrayList<WorksheetTemplateControl> rowUniqueValueControls = mView.getControlsAndRuleHideControls();
        ArrayList<WorksheetTemplateControl> hasInvalidValueNeedToShowSubControls = new ArrayList<>();

        if (rowUniqueValueControls == null || rowUniqueValueControls.isEmpty()) {
            return safeCheckUnique;
        }

        /**
         * 当前页出现相同的唯一值
         */
        int size = rowUniqueValueControls.size();
        for (int index = 0; index < size; index++) {
            /**
             * 是否检查子表的唯一值是相同的标志位
             */
            boolean hasSameSunControlData = false;
            WorksheetTemplateControl templateControl = rowUniqueValueControls.get(index);
            // Only type 34 controls that list unique sub-control ids are checked; others are left
            // untouched.
            if (templateControl.mType == 34) {
                ArrayList<String> sunRowUniqueControlIds = templateControl.getSunRowUniqueControlIds();
                if (sunRowUniqueControlIds != null && sunRowUniqueControlIds.size() > 0) {
                    ArrayList<SunRowData> allNotDeleteSunRows = WorkSheetControlUtils.getAllNotDeleteSunRows(templateControl.mSunRows);
                    for (String unqueControlId : sunRowUniqueControlIds) {
                        // A fresh map per unique id, keyed by the formatted value, so duplicates
                        // are only looked for within one column across the live sub-rows.
                        Map<String, List<WorksheetTemplateControl>> valueMap = new HashMap<>();
                        for (SunRowData sunRowData : allNotDeleteSunRows) {
                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(sunRowData.mControls, unqueControlId);
                            if (control == null) {
                                continue;
                            }
                            String value = control.getUniqueFormatValue();
                            // Empty values are skipped, so blank cells never clash with each
                            // other.
                            if (TextUtils.isEmpty(value)) {
                                continue;
                            }
                            if (!valueMap.containsKey(value)) {
                                List<WorksheetTemplateControl> valueControls = new ArrayList<>();
                                valueControls.add(control);
                                valueMap.put(value, valueControls);
                            } else {
                                // Example: rows A, B, C holding "x", "y", "x" flag A and C when C
                                // is reached; B stays unflagged. Sub-control flags are only ever
                                // set to true here, never cleared.
                                for (WorksheetTemplateControl equalControl : valueMap.get(value)) {
                                    equalControl.showUnique = true;
                                }
                                control.showUnique = true;
                                valueMap.get(value).add(control);

                                // The matching control in relationControls is flagged too when
                                // present.
                                WorksheetTemplateControl relationControl = WorkSheetControlUtils.getControlById(templateControl.relationControls, unqueControlId);
                                if(relationControl != null){
                                    relationControl.showUnique = true;
                                }
                                hasSameSunControlData = true;
                            }
                        }
                    }
                    // The sub-table's own flag is recomputed every call: true if any of its unique
                    // columns had a duplicate, false otherwise.
                    if(hasSameSunControlData){
                        templateControl.showUnique = true;
                        hasInvalidValueNeedToShowSubControls.add(templateControl);
                    }else {
                        templateControl.showUnique = false;
                    }


                }
            }
        }

        // Scrolls to the first sub-table with duplicates, passing -1 as the first argument, then
        // refreshes so the new flags are drawn.
        if (!hasInvalidValueNeedToShowSubControls.isEmpty()) {
            /**
             * 有错误的值
             * 移动到第一个有重复值的子表， 并且告知刷新界面
             */
            mView.moveFragmentByControl(-1, hasInvalidValueNeedToShowSubControls.get(0));
            mView.refreshAdapter();
        }
        return hasInvalidValueNeedToShowSubControls.isEmpty();
    }

    /**
     * 判断两个值是否相同
     */
    @Override
    public boolean checkSunUniqueValueSame(WorksheetTemplateControl subControl, String uniqueValue) {
        // Compares the control's formatted unique value with the given text; TextUtils.equals
        // treats two nulls as equal.
        return TextUtils.equals(subControl.getUniqueFormatValue(), uniqueValue);
    }

    /**
     * 获取toast 管理器
     */
    private CustomToastManager getManager() {
        // Delegates to the view, which owns the toast manager.
        return mView.getManager();
    }

    /**
     * Entry point for one control event type. It returns without doing anything when firstControl
     * is null or when triggeredControl has the same id as firstControl. A null triggeredControl
     * becomes firstControl. Only the first event returned by getCustomEventByType is run. Its
     * refresh flag and update ids are cleared first, so only handlers from this run can set them
     * before eventActionHandle's completion check reads them.
     */
    @Override
    public void triggerCheckControlNeedExeEvent(WorksheetTemplateControl firstControl, int eventType, WorksheetTemplateControl triggeredControl) {

        if (firstControl == null) {
            return;
        }
        if (triggeredControl != null && triggeredControl.mControlId.equals(firstControl.mControlId)) {
            return;
        }
        if (triggeredControl == null) {
            triggeredControl = firstControl;
        }
        List<ControlEvent> controlEventList = firstControl.getCustomEventByType(eventType);
        if (controlEventList == null || controlEventList.size() <= 0) {
            return;
        }
        // One-element array so the anonymous callbacks below can assign it; it is written when a
        // filtered action group matches.
        final ControlEvent[] endEvent = {null};
        final ControlEvent event = controlEventList.get(0);

        final WorksheetTemplateControl finalTriggeredControl = triggeredControl;
        List<ControlEvent.EventActions> actions = event.getEventActions();

        event.setNeedRefreshPermission(false);
        event.clearUpdateIds();
        L.d("执行event:" + event.getEventId());
        // concatMap checks the action groups one at a time, so a later group's filters are not
        // evaluated until the earlier group has produced its item. Each group emits itself when it
        // should run, or null when its filters fail.
        Observable.from(actions)
                .concatMap(new Func1<ControlEvent.EventActions, Observable<ControlEvent.EventActions>>() {
                    @Override
                    public Observable<ControlEvent.EventActions> call(final ControlEvent.EventActions eventActions) {
                        int eventActionIndex = actions.indexOf(eventActions);
                        // A group without filters passes through unconditionally, so it stops the
                        // walk and runs even if later groups exist.
                        if (eventActions.getFilters() != null && !eventActions.getFilters().isEmpty()) {
                            // 一层filters当中的判断之间只选择或、且，所以spliceType取index为1的
                            String spliceType = "1";
                            if (eventActions.getFilters().size() > 1) {
                                spliceType = eventActions.getFilters().get(1).getSpliceType();
                            }
                            L.d("执行event:" + event.getEventId() + "  " + "第" + eventActionIndex + "个外部条件正在执行，整体逻辑且或：" + spliceType);
                            Observable<Boolean> mapObs;
                            if (String.valueOf(1).equals(spliceType)) { // 且
                                // AND mode evaluates every filter in order on the io scheduler and
                                // collects the results into one list. all then applies the check
                                // to that single list and emits true only when no element is
                                // false. For example, [true, false, true] gives false.
                                mapObs = Observable.from(eventActions.getFilters())
                                        .subscribeOn(Schedulers.io())
                                        .concatMap(new Func1<ControlEventFilterOut, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(ControlEventFilterOut eventFilterOut) {
                                                if (eventFilterOut != null) {
                                                    return exeFilterMatch(eventFilterOut, event, eventActions.getFilters().indexOf(eventFilterOut));
                                                }
                                                return Observable.just(false);
                                            }
                                        })
                                        .toList()
                                        .all(new Func1<List<Boolean>, Boolean>() {
                                            @Override
                                            public Boolean call(List<Boolean> booleen) {
                                                L.d("event 且执行结果:" + booleen.toString());
                                                boolean allMatch = true;
                                                if (booleen != null) {
                                                    for (Boolean b : booleen) {
                                                        if (b != null && !b) {
                                                            allMatch = false;
                                                        }
                                                    }
                                                }
                                                return allMatch;
                                            }
                                        });
                            } else { // 或
                                // OR mode uses firstOrDefault, which emits the first true result
                                // and unsubscribes, so with concatMap the filters after the first
                                // match are never evaluated. If no filter is true, it emits false.
                                // For example, results false then true stop after the second
                                // filter.
                                mapObs = Observable.from(eventActions.getFilters())
                                        .subscribeOn(Schedulers.io())
                                        .concatMap(new Func1<ControlEventFilterOut, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(ControlEventFilterOut eventFilterOut) {
                                                if (eventFilterOut != null) {
                                                    return exeFilterMatch(eventFilterOut, event, eventActions.getFilters().indexOf(eventFilterOut));
                                                }
                                                return Observable.just(false);
                                            }
                                        })
                                        .firstOrDefault(false, new Func1<Boolean, Boolean>() {
                                            @Override
                                            public Boolean call(Boolean matched) {
                                                L.d("event 或执行结果：" + matched);
                                                return matched != null && matched;
                                            }
                                        });
                            }

                            // A passing group is emitted as itself. A failing group becomes null,
                            // which the subscriber ignores and which lets the walk continue to the
                            // next group.
                            return mapObs.flatMap(new Func1<Boolean, Observable<ControlEvent.EventActions>>() {
                                @Override
                                public Observable<ControlEvent.EventActions> call(Boolean aBoolean) {
                                    if (aBoolean != null && aBoolean) {
                                        endEvent[0] = event;
                                        return Observable.just(eventActions);
                                    } else {
                                        return Observable.just(null);
                                    }
                                }
                            });
                        }
                        return Observable.just(eventActions);
                    }
                })
                .takeUntil(new Func1<ControlEvent.EventActions, Boolean>() {
                    @Override
                    public Boolean call(ControlEvent.EventActions eventActions) {
                        return eventActions != null;
                    }
                })
                .subscribe(new Subscriber<ControlEvent.EventActions>() {
                    @Override
                    public void onCompleted() {
                        L.d("controlEvent结果：onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("controlEvent结果 onError： " + e.getMessage());
                    }

                    @Override
                    public void onNext(ControlEvent.EventActions action) {
                        L.d("controlEvent结果 onNext:" + action);
                        // Null items come from groups whose filters failed and are skipped here.
                        // The non-null item is run with the resolved triggered control.
                        if (action != null) {
                            eventActionHandle(action, event, finalTriggeredControl);
                        }
                    }
                });
    }

    /**
     * Dispatches one outer filter by value type: 1 runs field-value rules, 2 runs a saved query
     * and 4 runs a function. Any other value type yields false.
     */
    private Observable<Boolean> exeFilterMatch(ControlEventFilterOut eventFilterOut, ControlEvent event, int exeTimes) {
        Observable<Boolean> filterMatchObs = Observable.just(false);
        if (eventFilterOut.getValueType() == 1) { // 字段值筛选
            filterMatchObs = createEventFilterControlValueObs(eventFilterOut);
        } else if (eventFilterOut.getValueType() == 2) { // 查询筛选
            filterMatchObs = createEventQuerySheetObs(eventFilterOut);
        } else if (eventFilterOut.getValueType() == 4) { // 函数
            filterMatchObs = createEventFunctionObs(eventFilterOut);
        }
        return filterMatchObs;
    }

    /**
     * Evaluates a function filter. It builds a model of a type-2 control plus the current values
     * of every control the expression references, serializes that to JSON, base64-encodes it and
     * passes it to the script function executeMdFunction. The script result is turned into text
     * and parsed as a boolean, so only a case-insensitive "true" passes. A missing default
     * function or any exception gives false.
     */
    private Observable<Boolean> createEventFunctionObs(ControlEventFilterOut eventFilterOut) {
        if (eventFilterOut.getAdvancedSetting() == null || eventFilterOut.getAdvancedSetting().getDefaultfunc() == null) {
            return Observable.just(false);
        }

        // Called before any use of mJsContext in this method.
        initQuickJs();

        try {
            ControlDefaultFunc controlDefaultFunc = eventFilterOut.getAdvancedSetting().getDefaultfunc();
            long start = new Date().getTime();
            DefaultFuncFormulateModel model = new DefaultFuncFormulateModel();

            model.control = new DefaultFuncSheetControl();
            model.control.controlId = null;
            model.control.type = 2;
            model.control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
            model.control.mWorkSheetRowAdvanceSetting.defaultfunc = eventFilterOut.getAdvancedSetting().getDefaultfuncString();
            model.control.options = null;
            model.control.unit = null;

            model.formData = new ArrayList<>();

            String expression = controlDefaultFunc.expression;
            // 收集表达式中引用的控件值
            String sourceControlId;
            // Referenced controls appear as alphanumeric ids wrapped in dollar signs. For example,
            // the expression "$a1$ + $b2$ > 3" yields the ids a1 and b2, in order of appearance.
            Pattern pattern = Pattern.compile("\\$([a-zA-Z0-9]+)\\$");
            Matcher matcher = pattern.matcher(expression);
            ArrayList<String> array = new ArrayList<>();
            while (matcher.find()) {
                sourceControlId = matcher.group(1).replace("$", "");
                array.add(sourceControlId);
            }
            // Ids already added are tracked so a control referenced several times enters formData
            // only once. Ids with no matching control on the view are dropped.
            ArrayList<String> excludeControlId = new ArrayList<>();
            for (String controlId : array) {
                WorksheetTemplateControl control = mView.getControlById(controlId);
                if (control != null) {
                    if (!excludeControlId.contains(control.mControlId)) {
                        ControlDefaultFuncValue value = new ControlDefaultFuncValue();
                        value.controlId = control.mControlId;
                        value.type = control.mType;
                        // Reverse-relation fields send their related list as JSON in place of the
                        // plain value. An empty plain value is sent as an empty string.
                        if (control.isReverseRelevanceFiled) {
                            value.value = new Gson().toJson(control.reverseRelevanceList);
                        } else {
                            value.value = TextUtils.isEmpty(control.value) ? "" : (control.value);
                        }
                        // Type 15 values longer than ten characters are cut to their first ten, so
                        // a 16-character value keeps only characters 0 to 9.
                        if (value.type == 15 && !TextUtils.isEmpty(value.value) && value.value.length() > 10) { // 日期
                            value.value = value.value.substring(0, 10);
                        }
                        // Option controls also carry their option list in mOptions next to the
                        // value.
                        if (control.isOptionControl()) {
                            value.mOptions = control.mOptions;
                        }
                        model.formData.add(value);
                        excludeControlId.add(control.mControlId);
                    }
                }
            }

            Gson gs = new Gson();
            String formulateJsonStr = gs.toJson(model);
            L.d("函数计算json:" + formulateJsonStr);
            // NO_WRAP keeps the base64 text on one line. The bytes are UTF-8, so non-ASCII control
            // values survive the encoding.
            String base64Json = Base64.encodeToString(formulateJsonStr.getBytes("UTF-8"), Base64.NO_WRAP);

            JSArray jsArray = new JSArray(mJsContext).push(base64Json);

            Object resultObj = mJsContext.executeStringFunction("executeMdFunction", jsArray);
            String str;

            // Whatever type comes back is turned into text before parsing. For example, a numeric
            // 1 becomes "1", which parses as false, and a null result becomes "null", which is
            // also false.
            if (resultObj instanceof String) {
                str = (String) resultObj;
            } else if (resultObj instanceof Number) {
                str = String.valueOf(resultObj);
            } else {
                str = String.valueOf(resultObj);
            }

            // 脚本返回"undefined"时按false处理
            if ("undefined".equals(str)) {
                str = "false";
            }

            return Observable.just(Boolean.parseBoolean(str));
        } catch (Exception e) {
            L.d("函数计算出错：");
            e.printStackTrace();
        } finally {
            L.d("函数计算释放");
        }
        return Observable.just(false);
    }

    //1.字段值筛选
    private Observable<Boolean> createEventFilterControlValueObs(ControlEventFilterOut eventFilterOut) {
        // Field-value filter: evaluates the rules once, synchronously, against the view's controls
        // including those hidden by rules, and wraps the single result.
        ArrayList<WorksheetTemplateControl> children = mView.getControlsAndRuleHideControls();
        return Observable.just(isControlRegexFilterMatch(eventFilterOut, children));
    }

    /**
     * 字段值筛选判断
     */
    private boolean isControlRegexFilterMatch(ControlEventFilterOut eventFilterOut, ArrayList<WorksheetTemplateControl> controlDataList) {
        // Returns false when the filter has no items. The first item decides the shape. If it is
        // not a group, the whole item list is matched at once. If it is a group, each group's
        // inner filters are matched separately and the results are combined with the groups' own
        // join operators. A null result from isEventFilterMatch leaves false in the flat case and
        // drops that group in the grouped case.
        boolean isMatch = false;
        if (eventFilterOut.getFilterItems() != null) {
            if (eventFilterOut.getFilterItems().size() > 0 && !eventFilterOut.getFilterItems().get(0).mIsGroup) { // 非分组
                Boolean filterMatched = WorkSheetControlUtils.isEventFilterMatch(eventFilterOut.getFilterItems(),
                        controlDataList, mView.isAddRecord(), mView.getCurrentCompany(), mView.getSubUsers());
                if (filterMatched != null) {
                    isMatch = filterMatched;
                }
            } else if (eventFilterOut.getFilterItems().size() > 0 && eventFilterOut.getFilterItems().get(0).mIsGroup) { // 分组
                ArrayList<Boolean> booleens = new ArrayList<>();
                ArrayList<String> spliceTypes = new ArrayList<>();

                for (WorkSheetFilterItem filterItem : eventFilterOut.getFilterItems()) {
                    if (filterItem.mGroupFilters != null && filterItem.mGroupFilters.size() > 0) {
                        Boolean filterMatched = WorkSheetControlUtils.isEventFilterMatch(filterItem.mGroupFilters,
                                controlDataList, mView.isAddRecord(), mView.getCurrentCompany(), mView.getSubUsers());
                        // Skipping here keeps booleens and spliceTypes index-aligned: a group
                        // contributes only when both its result and its operator are added.
                        if (filterMatched == null) {
                            continue;
                        }
                        booleens.add(filterMatched);
                        // spliceType 1 maps to "&&" and any other value maps to "||". For example,
                        // groups (true, type 1) and (false, type 2) give the lists [true, false]
                        // and ["&&", "||"] for getFormulateBoolean.
                        if (filterItem.spliceType == 1) {
                            spliceTypes.add("&&");
                        } else {
                            spliceTypes.add("||");
                        }
                    }
                }

                isMatch = WorkSheetControlUtils.getFormulateBoolean(booleens, spliceTypes, "");
            }
        }
        return isMatch;
    }

    /**
     * Looks a control up by id in the given list through WorkSheetControlUtils.getControlById and
     * returns whatever that finds, null included.
     */
    private WorksheetTemplateControl getControlByEventFilterAndId(String controlId, ArrayList<WorksheetTemplateControl> controlDataList) {
        WorksheetTemplateControl currentControl;
        currentControl = WorkSheetControlUtils.getControlById(controlDataList, controlId);
        return currentControl;
    }

    //2.查找表
    private Observable<Boolean> createEventQuerySheetObs(ControlEventFilterOut eventFilterOut) {
        // Query filter: passes only when the filter carries a query, has a query config, and
        // config.id names one of the view's saved queries. Every other path yields false.
        if (eventFilterOut.hasWorkSheetQuery()) {

            WorkSheetControlQueryConfig queryConfig = eventFilterOut.getControlQueryConfig();
            if (queryConfig == null) {
                return Observable.just(false);
            }
            WorkSheetQuery query = WorkSheetControlUtils.getQueryById(mView.getWorkSheetQuerys(), queryConfig.id);
            if (query != null) {
                return getEventQueryRowsMatch(query, mView.getControlsAndRuleHideControls(), queryConfig);
            }
        }
        return Observable.just(false);
    }

    /**
     * Fills the query's items from the current controls, then requests filtered rows from the
     * query's source sheet and maps the response to a Boolean by row count. The request is bound
     * to the presenter's destroy event, runs through RxUtil's async schedulers and shows the
     * view's loading indicator.
     */
    public Observable<Boolean> getEventQueryRowsMatch(final WorkSheetQuery query, ArrayList<WorksheetTemplateControl> controls, WorkSheetControlQueryConfig config) {
        // Must run before the request line below, because gson.toJson(query.items) captures the
        // items as they are at that moment and passes them as the filter argument.
        handleItemValues(query.items, query.templates, controls);
        Gson gson = new Gson();
        L.d("请求数据大小：" + 1);
        return mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, "", gson.toJson(query.items), getString(com.lorbedor.R.string.unnamed), 1, 1, 1, false, 7, null, query.mId)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .map(new Func1<WorkSheetRecordHistoryEntity, Boolean>() {
                    @Override
                    public Boolean call(WorkSheetRecordHistoryEntity record) {
                        // A null record or a null row array counts as zero rows.
                        int dataSize = 0;
                        if (record != null && record.mDatas != null) {
                            dataSize = record.mDatas.length;
                        }
                        // The result type chooses the test: 0 needs any rows, 1 exactly one, 2
                        // more than one and 3 none; other values never match. For example, 2 rows
                        // pass types 0 and 2 and fail types 1 and 3.
                        int showRules = query.getResultType();
                        boolean isMatch = false;
                        switch (showRules) {
                            case 0: // 有记录
                                isMatch = dataSize > 0;
                                break;
                            case 1: // 只有一条记录
                                isMatch = dataSize == 1;
                                break;
                            case 2: // 多条记录
                                isMatch = dataSize > 1;
                                break;
                            case 3: // 无记录
                                isMatch = dataSize == 0;
                                break;
                            default:
                                break;
                        }
                        return isMatch;
                    }
                });
    }

    /**
     * Runs one matched action group. Every action except audio is delivered on the Android main
     * thread, while audio actions are handled in order on the calling thread. One random id is
     * created per call and shared by all its actions; the audio handler receives it.
     */
    private void eventActionHandle(ControlEvent.EventActions action, ControlEvent event, WorksheetTemplateControl firstControl) {
        if (action.getActions() != null) {
            final String actionUniqueId = UUID.randomUUID().toString();

            // observeOn posts delivery to the main thread, so these actions can run after the
            // audio actions below, whose subscription is made right away.
            Observable.from(action.getWithOutPlayAudioActions())
                    .flatMap(new Func1<ControlEvent.EventActions.Actions, Observable<ControlEvent.EventActions.Actions>>() {
                        @Override
                        public Observable<ControlEvent.EventActions.Actions> call(ControlEvent.EventActions.Actions actions) {
                            return Observable.just(actions);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ControlEvent.EventActions.Actions>() {
                        // Completion arrives once, after every non-audio action has run, so the
                        // permission check happens once per group rather than once per action. In
                        // this class only the show, hide, edit and read handlers set the flag it
                        // tests, and the event is passed along with its collected update ids.
                        @Override
                        public void onCompleted() {

                            // 在actions的action都执行完成以后，再刷新控件是否隐藏或禁用
                            if (event.isNeedRefreshPermission()) {
                                mView.newCheckControlRuleNeedFormulate(null, true, event);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ControlEvent.EventActions.Actions actions) {
                            trueEventActionHandle(actions, event, firstControl, actionUniqueId);
                        }
                    });

                    // Audio actions use concatMap with no scheduler change, so they are handled
                    // one after another, synchronously, during this subscribe call.
                    Observable.from(action.getPlayAudioActions())
                        .concatMap(new Func1<ControlEvent.EventActions.Actions, Observable<ControlEvent.EventActions.Actions>>() {
                            @Override
                            public Observable<ControlEvent.EventActions.Actions> call(ControlEvent.EventActions.Actions actions) {
                                return Observable.just(actions);
                            }
                        })
                        .subscribe(new Subscriber<ControlEvent.EventActions.Actions>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(ControlEvent.EventActions.Actions actions) {
                                trueEventActionHandle(actions, event, firstControl, actionUniqueId);
                            }
                        });
        }
    }


    /**
     * Routes one action by its string type code. Show, hide, edit and read only record per-event
     * state on controls. Set value, refresh and business process receive firstControl, which is
     * the triggered control chosen in triggerCheckControlNeedExeEvent. Codes not listed here do
     * nothing.
     */
    private void trueEventActionHandle(ControlEvent.EventActions.Actions action, ControlEvent event, WorksheetTemplateControl firstControl, String actionUniqueId) {
        switch (action.getActionType()) {
            case "1": //显示控件
                actionShowControl(action, event);
                break;
            case "2": //隐藏控件
                actionHideControl(action, event);
                break;
            case "3": //编辑控件
                actionEditControl(action, event);
                break;
            case "4": //只读控件
                actionReadControl(action, event);
                break;
            case "5": //赋值控件
                actionSetValue(action, firstControl);
                break;
            case "7": //刷新控件
                actionRefreshValue(action, firstControl);
                break;
            case "8": //运行业务处理
                actionExeProcess(action, firstControl, event);
                break;
            case "9": //显示消息
                actionShowToast(action);
                break;
            case "10": //播放音频
                actionPlayAudio(action, actionUniqueId);
                break;
        }
    }

    /**
     * 显示控件
     */
    private void actionShowControl(ControlEvent.EventActions.Actions action, ControlEvent event) {
        // Records a visible vote from this event on each listed control, keyed by event id.
        // Several events can hold separate entries, and a repeat from the same event overwrites
        // its own entry. Each touched control id is added to the event's update list and the
        // refresh flag is set. A null item list does nothing.
        WorksheetTemplateControl currentControl;
        if (action.getActionItems() != null) {
            for (ControlEvent.EventActions.Actions.ActionItems actionItem : action.getActionItems()) {
                currentControl = WorkSheetControlUtils.getControlById(mView.getControlsAndRuleHideControls(), actionItem.getControlId());
                if (currentControl.mEventShowOrHideHasMap == null) {
                    currentControl.mEventShowOrHideHasMap = new LinkedHashMap<>();
                }
                currentControl.mEventShowOrHideHasMap.put(event.getEventId(), true);
                event.setNeedRefreshPermission(true);
                event.addUpdateControlIds(currentControl.mControlId);
            }
        }
    }

    /**
     * 隐藏控件
     */
    private void actionHideControl(ControlEvent.EventActions.Actions action, ControlEvent event) {
        // Mirrors the show handler with a false vote in the same per-event map, so a later show
        // from the same event replaces this hide rather than adding to it.
        WorksheetTemplateControl currentControl;
        if (action.getActionItems() != null) {
            for (ControlEvent.EventActions.Actions.ActionItems actionItem : action.getActionItems()) {
                currentControl = WorkSheetControlUtils.getControlById(mView.getControlsAndRuleHideControls(), actionItem.getControlId());
                if (currentControl.mEventShowOrHideHasMap == null) {
                    currentControl.mEventShowOrHideHasMap = new LinkedHashMap<>();
                }
                currentControl.mEventShowOrHideHasMap.put(event.getEventId(), false);
                event.setNeedRefreshPermission(true);
                event.addUpdateControlIds(currentControl.mControlId);
            }
        }
    }

    /**
     * 只读控件
     */
    private void actionReadControl(ControlEvent.EventActions.Actions action, ControlEvent event) {
        // Stores a read-only entry (false) under this event's id in each control's edit-or-read
        // map. When isAll is set, the action items are ignored and every control from the view,
        // rule-hidden ones included, gets the entry. The item list must still be non-null for
        // either branch. Unlike show and hide, no ids are added to the event's update list.
        WorksheetTemplateControl currentControl;
        if (action.getActionItems() != null) {
            if (action.isAll()) {
                for (WorksheetTemplateControl control : mView.getControlsAndRuleHideControls()) {
                    if (control.mEventEditOrReadHasMap == null) {
                        control.mEventEditOrReadHasMap = new LinkedHashMap<>();
                    }
                    control.mEventEditOrReadHasMap.put(event.getEventId(), false);
                    event.setNeedRefreshPermission(true);
                }
            } else {
                for (ControlEvent.EventActions.Actions.ActionItems actionItem : action.getActionItems()) {
                    currentControl = WorkSheetControlUtils.getControlById(mView.getControlsAndRuleHideControls(), actionItem.getControlId());
                    if (currentControl.mEventEditOrReadHasMap == null) {
                        currentControl.mEventEditOrReadHasMap = new LinkedHashMap<>();
                    }
                    currentControl.mEventEditOrReadHasMap.put(event.getEventId(), false);
                    event.setNeedRefreshPermission(true);
                }
            }
        }
    }

    /**
     * 编辑控件
     */
    private void actionEditControl(ControlEvent.EventActions.Actions action, ControlEvent event) {
        // Stores an editable entry (true) under this event's id in the same map the read-only
        // handler writes, so the later of the two from one event wins. Only the listed controls
        // are touched; there is no all-controls branch here.
        WorksheetTemplateControl currentControl;
        if (action.getActionItems() != null) {
            for (ControlEvent.EventActions.Actions.ActionItems actionItem : action.getActionItems()) {
                currentControl = WorkSheetControlUtils.getControlById(mView.getControlsAndRuleHideControls(), actionItem.getControlId());
                if (currentControl.mEventEditOrReadHasMap == null) {
                    currentControl.mEventEditOrReadHasMap = new LinkedHashMap<>();
                }
                currentControl.mEventEditOrReadHasMap.put(event.getEventId(), true);
                event.setNeedRefreshPermission(true);
            }
        }
    }

    //播放音频
    private void actionPlayAudio(ControlEvent.EventActions.Actions actions,String actionUniqueId) {
        // With no action or no advanced setting there is no file key, so nothing plays and nothing
        // is reported.
        if(actions == null || actions.getAdvancedSetting() == null){
            return;
        }
        String fileKey = actions.getAdvancedSetting().getFileKey();
        if(TextUtils.isEmpty(fileKey)){
            return;
        }
        // Integer.parseInt decides which kind of key this is. For example, "12345" counts as
        // numeric and is used as is, while "clip.mp3", or "9999999999" (which overflows int),
        // throws NumberFormatException and is treated as a storage key.
        boolean isIntType = true;
        try {
            Integer.parseInt(fileKey);
        }catch (NumberFormatException e) {
            e.printStackTrace();
            isIntType = false;
        }

        Observable<String> observable;
        if(!isIntType){//这是key 需要通过七牛获取预览地址
            // The URL request uses the full path built by getWholeFilePathByKey, not the bare
            // fileKey.
            observable = mQiniuViewData.getQiNiuPreviewUrl(actions.getAdvancedSetting().getWholeFilePathByKey());
        }else {//数字直接使用
            observable = Observable.just(fileKey);
        }

        observable
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are swallowed, so a failed URL lookup starts no playback and shows
                    // nothing to the user.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String preivewUrl) {
                        // An empty URL starts nothing. A non-empty one starts the service with the
                        // URL and the action's unique id, which the service receives under the
                        // "audioUrl" and "actionUniqueId" extra keys.
                        if(!TextUtils.isEmpty(preivewUrl)){
                            L.d("service播放启动:"+preivewUrl);
                            Intent intent = new Intent(mView.context(), AudioPlaybackService.class);
                            intent.putExtra("audioUrl",preivewUrl);
                            intent.putExtra("actionUniqueId",actionUniqueId);
                            mView.context().startService(intent);
                        }
                    }
                });

    }

    //弹出提示消息
    private void actionShowToast(ControlEvent.EventActions.Actions actions) {
        // An empty message skips the whole action. Any exception inside, including one from a
        // missing advanced setting, is caught and printed, so the toast is simply dropped.
        if(!TextUtils.isEmpty(actions.getMessages())){
            try {
                // A temporary control of type 2 carries the message as its defSource. The formula
                // evaluator then resolves field references in the text against the current
                // controls, and the message never touches a real control.
                WorksheetTemplateControl control = new WorksheetTemplateControl();
                control.mType = 2;
                control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                control.mWorkSheetRowAdvanceSetting.defSource = actions.getMessages();

                String resultMessage = getFormaluteCurrentControlValue(control, mView.getControlsAndRuleHideControls(),false,false);

                L.d("自定义事件 弹出提示消息内容event:"+resultMessage);

                ControlEventToast controlEventToast = new ControlEventToast();
                controlEventToast.setMessage(resultMessage);
                controlEventToast.setType(actions.getAdvancedSetting().getAlerttype());

                // The toast is shown only when a manager is present; otherwise the evaluated
                // message is computed and logged but never displayed.
                if(getManager()!=null){
                    getManager().showMessage(controlEventToast);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //显示消息
    private void showEventMessage(String message, ControlEvent.EventActions.Actions actions) {
        // The short Snackbar is anchored to the fragment's root view. Its text is the message
        // passed in as given; no formula evaluation happens here.
        Snackbar snackbar = Snackbar.make(mView.getRootView(), message, Snackbar.LENGTH_SHORT);
        // Get the Snackbar's layout view
        ViewGroup layout = (ViewGroup) snackbar.getView();
        // The code takes for granted that the Snackbar view's first child is the Material
        // SnackbarContentLayout holding the text, so the icon can be inserted into it.
        SnackbarContentLayout layout1 = (SnackbarContentLayout) layout.getChildAt(0);
        Context context = layout.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The icon layout is inflated with no parent, which is why explicit wrap-content layout
        // params are built below before adding it.
        View snackView = inflater.inflate(com.lorbedor.R.layout.layout_workflow_socket_snack_bar_icon, null);
        ImageView ivIcon = (ImageView) snackView.findViewById(com.lorbedor.R.id.iv_icon);
        // Without an advanced setting, the icon keeps whatever image the inflated layout declares.
        if(actions.getAdvancedSetting()!=null){
            ivIcon.setImageResource(getDialogIcon(actions.getAdvancedSetting().getAlerttype()));
        }
        LinearLayout.LayoutParams lpc = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lpc.gravity = Gravity.CENTER_VERTICAL;
        // Insert the icon before the text
        layout1.addView(snackView, 0, lpc);
        // Show the Snackbar
        snackbar.show();
    }

    /**
     * Maps the alert type string to an icon: "1" gives success, "2" failed and "3" warn, while any
     * other value, such as "4" or "", falls back to the info icon.
     */
    private int  getDialogIcon(String alerttype) {
        switch (alerttype){
            case "1":
                return com.lorbedor.R.drawable.ic_event_toast_success;
            case "2":
                return com.lorbedor.R.drawable.ic_event_toast_failed;
            case "3":
                return com.lorbedor.R.drawable.ic_event_toast_warn;
            default:
                return com.lorbedor.R.drawable.ic_event_toast_info;
        }
    }

    //查询
    private void actionExeProcess(ControlEvent.EventActions.Actions actions ,WorksheetTemplateControl control,ControlEvent controlEvent) {
        // The query control copy takes only the id and name from the triggering control. Its
        // advanced setting and data source come from the action, so the query configuration is
        // read from the action, not from the control.
        WorksheetTemplateControl copy = new WorksheetTemplateControl();
        copy.mControlId = control.mControlId;
        copy.mControlName = control.mControlName;
        copy.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        copy.mWorkSheetRowAdvanceSetting = actions.getAdvancedSetting();
        copy.mDataSource = actions.getDataSource();
        // The copy is passed as the query control, while the original control and the action are
        // passed separately, so results can be tied back to what triggered them.
        startExecuteQuery(mView.getControlsAndRuleHideControls(),
                mView.getProjectId(),
                mView.getWorkSheetId(),
                copy,
                mView.getAppDetailData(),
                mView.getWorkSheetDetail(),
                null,
                control,
                actions);
    }




    //刷新工作表数据
    private void actionRefreshValue(ControlEvent.EventActions.Actions actions,WorksheetTemplateControl control) {
        // Null action items mean nothing to refresh. An item whose control id is not found among
        // the current controls is skipped.
        if(actions.getActionItems() != null){
            for (ControlEvent.EventActions.Actions.ActionItems actionItems : actions.getActionItems()) {
                WorksheetTemplateControl targetControl = WorkSheetControlUtils.getControlById(mView.getControlsAndRuleHideControls(),
                        actionItems.getControlId());
                if(targetControl != null) {// 刷新汇总 关联记录控件 数量和汇总
                    // The canRefreshSummary check is repeated for every item. When it is false, no
                    // targets are refreshed.
                    if (mView.canRefreshSummary()) {
                        // Type 37 targets are always refreshed. Type 30 targets are refreshed only
                        // when isRelevanceFiledOnlyShow is false. The first test reads getType()
                        // and the second reads mType. Both branches pass the same arguments, with
                        // the triggering control last.
                        if (targetControl.getType() == 37) {
                            View summaryItemView = mView.findSummaryView(targetControl);
                            refreshSummary(mView.getWorkSheetId(), mView.getCurrentRowId(), targetControl.mControlId, summaryItemView, targetControl, control);
                        } else if (targetControl.mType == 30 && !targetControl.isRelevanceFiledOnlyShow()) {
                            View summaryItemView = mView.findSummaryView(targetControl);
                            refreshSummary(mView.getWorkSheetId(), mView.getCurrentRowId(), targetControl.mControlId, summaryItemView, targetControl, control);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置了赋值动作 需要给控件赋值 + UI显示
     */
    private void actionSetValue(ControlEvent.EventActions.Actions actions ,WorksheetTemplateControl control) {

        // Each item names a target control, found by id among the controls including rule-hidden
        // ones, and says how its value is computed: type "1" means a function, and anything else
        // means referenced fields.
        if(actions.getActionItems() != null){
            for (ControlEvent.EventActions.Actions.ActionItems actionItems : actions.getActionItems()) {
                WorksheetTemplateControl view = WorkSheetControlUtils.getControlById(mView.getControlsAndRuleHideControls(), actionItems.getControlId());
                if ("1".equals(actionItems.getType())) {//函数
                    ControlDefaultFunc controlDefaultFunc = actionItems.getDefaultFunc();
                    if (controlDefaultFunc != null) {
                        // Only javascript and mdfunction function types are evaluated. Any other
                        // function type leaves the value unchanged and sends no update.
                        if ("javascript".equals(controlDefaultFunc.type) || "mdfunction".equals(controlDefaultFunc.type)) {//用控件副本计算函数结果
                            // The expression is set on a clone, so the original control's advanced
                            // settings keep their own defaultfunc. Only the computed value is
                            // copied back afterwards.
                            WorksheetTemplateControl controlNew = view.clone();
                            if (controlNew.mWorkSheetRowAdvanceSetting == null) {
                                controlNew.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                            }
                            controlNew.mWorkSheetRowAdvanceSetting.defaultfunc = actionItems.getValue();//设置函数执行表达式
                            getControlFuncDefault(controlNew,false,false);
                            view.value = controlNew.value;//把副本计算出的值赋给原控件
                            mView.onControlValueUpdated(view, true, control, false);
                        }
                    }
                } else {//引用字段
                    // With at least one formatted source, the item's raw value is evaluated as a
                    // defSource expression on a clone, and the result becomes the control's value.
                    ArrayList<DefSource> defSources = actionItems.getValueFormated();
                    if (defSources != null && defSources.size() > 0) {
                        WorksheetTemplateControl controlNew = view.clone();
                        if (controlNew.mWorkSheetRowAdvanceSetting == null) {
                            controlNew.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                        }
                        controlNew.mWorkSheetRowAdvanceSetting.defSource = actionItems.getValue();//表达式
                        view.value = getFormaluteCurrentControlValue(controlNew, mView.getControlsAndRuleHideControls(),false,false);
                        mView.onControlValueUpdated(view, true, control, false);
                    }else {
                        // With no referenced sources the value is cleared to an empty string, and
                        // the view is still notified so the cleared value is shown.
                        view.value = "";
                        mView.onControlValueUpdated(view, true, control, false);
                    }

                }
            }
        }
    }


    /**
     * 附件录入前校验文件名规则，不通过时弹窗让用户修改文件名
     */
    @Override
    public void checkValidateRegx(WorksheetTemplateControl control,
                                  ArrayList<ImageFile> imageFiles,
                                  ImageSelectResultEvent imageSelectResultEvent,
                                  FileSelectResultEvent fileSelectResultEvent,
                                  NodeSelectResultEvent nodeSelectResultEvent,
                                  EventVideoRecordEnd eventVideoRecordEnd,
                                  LinkFileEvent linkFileEvent,
                                  List<AttachmentUploadInfo> models) {

        // 校验正则表达式
        String filePath = "";
        // The name to check comes from the first image file, or else from the selected file path.
        // For node, video or link events it stays "", and the rule is checked against that empty
        // name.
        if (imageFiles != null && imageFiles.size() > 0) {
            filePath = imageFiles.get(0).name;
        } else if (fileSelectResultEvent != null && !TextUtils.isEmpty(fileSelectResultEvent.getSelectedFilePath())) {
            filePath = fileSelectResultEvent.getSelectedFilePath();
        }
        // The extension is dropped before checking, so the rule applies to the base name only.
        filePath = FileUtil.getFileNameWithoutExtension(filePath);
        boolean pass = checkRegexPass(control, filePath, mView.getControlsAndRuleHideControls());
        // When the name passes, the upload screen opens with an empty name argument, which keeps
        // the file's own name.
        if (pass) {
            mView.trueIntoAttachmentUploadActivity(
                    imageFiles,
                    imageSelectResultEvent,
                    fileSelectResultEvent,
                    nodeSelectResultEvent,
                    eventVideoRecordEnd,
                    linkFileEvent,
                    models,
                    "");
        } else {
            // The rename dialog is prefilled with the base name that failed the check.
            new DialogBuilder(mView.context())
                    .input("", filePath, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                            // Empty input always fails. Otherwise each edit is re-checked against
                            // the same control and current controls, because the dialog is built
                            // with alwaysCallInputCallback.
                            boolean isPass = false;
                            if (!TextUtils.isEmpty(charSequence)) {
                                isPass = checkRegexPass(control, charSequence.toString(), mView.getControlsAndRuleHideControls());
                            }
                            // The confirm button is enabled only while the current text passes, so
                            // a confirmed name has met the rule when last checked.
                            materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(isPass);
                            if (!isPass) {
                                // A failing name shows the control's errRegex text, colored red
                                // across its full length. A passing name clears that message.
                                SpannableString ss = new SpannableString(control.errRegex);
                                ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
                                ss.setSpan(fcsRed, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                materialDialog.setContent(ss);
                            } else {
                                materialDialog.setContent("");
                            }
                        }
                    })
                    .alwaysCallInputCallback().onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            // The typed text is passed on as the new file name, without an
                            // extension, together with every original selection argument
                            // unchanged.
                            String name = materialDialog.getInputEditText().getText().toString();
                            mView.trueIntoAttachmentUploadActivity(
                                    imageFiles,
                                    imageSelectResultEvent,
                                    fileSelectResultEvent,
                                    nodeSelectResultEvent,
                                    eventVideoRecordEnd,
                                    linkFileEvent,
                                    models,
                                    name);
                        }
                    }).show();
        }
    }

    /**
     * 检验校验文件命名规则
     */
    @Override
    public boolean checkRegexPass(WorksheetTemplateControl control, String filePath,
                                  ArrayList<WorksheetTemplateControl> datas
    ) {
        // Delegates to WorkSheetControlUtils, adding the view's add-record flag, current company
        // and sub-users, so the result can differ between new and existing records for the same
        // name.
        return WorkSheetControlUtils.checkRegexPass(
                control,
                filePath,
                datas,
                mView.isAddRecord(),
                mView.getCurrentCompany(),
                mView.getSubUsers()
        );
    }
}
