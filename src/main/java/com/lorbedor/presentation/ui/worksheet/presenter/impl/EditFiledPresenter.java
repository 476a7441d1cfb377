/*
 * Loads a worksheet's field template for editing and saves an edited field list back.
 * getTemplateFiled fetches the worksheet detail, hands it to the view, and then hands the view its
 * template. saveTemplate copies the edited controls and turns them into one JSON string with
 * generateControlJson. It then sends that string, with the app version name, through
 * WorksheetViewData. generateControlJson rewrites the controls in place in a fixed order (layout
 * positions, then per-type option keys and defaults, then the ids of new controls), then
 * serializes the list and empties it.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IEditTemplateFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class EditFiledPresenter<T extends IEditTemplateFiledView> extends BasePresenter<T> implements IEditFiledPresenter {

    /**
     * Data-layer entry used by both the fetch and the save; the injected constructor sets it.
     */
    public WorksheetViewData mWorksheetViewData;

    @Inject
    public EditFiledPresenter(WorksheetViewData worksheetViewData) {
        mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void getTemplateFiled(final String worksheetId, final String projectId) {
        // The map step calls view.loadWorksheetInfo with the full detail as a side effect. So the
        // view receives the worksheet info before loadFiled receives the template part of the same
        // detail.
        mWorksheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, projectId, false, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .map(new Func1<WorkSheetDetail, WorksheetTemplateEntity>() {
                    @Override
                    public WorksheetTemplateEntity call(WorkSheetDetail workSheetDetail) {
                        mView.loadWorksheetInfo(workSheetDetail);
                        return workSheetDetail.template;
                    }
                })
                .subscribe(new SimpleSubscriber<WorksheetTemplateEntity>() {
                    @Override
                    public void onNext(WorksheetTemplateEntity worksheetTemplateEntity) {
                        mView.loadFiled(worksheetTemplateEntity);
                    }
                });

    }

    @Override
    public void saveTemplate(final String sourceId,final String appId,
                             final String worksheetId,final int openAppId, final String description,
                             ArrayList<WorksheetTemplateControl> list, ArrayList<String> row2IdCaches) {
        // Works on clone() results in a new list because generateControlJson assigns rows,
        // columns, keys and defaults, blanks the ids of new controls, and finally clears the list
        // it is given.
        final ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        for (WorksheetTemplateControl control : list) {
            controls.add(control.clone());
        }

        // The JSON is built inside Observable.create, so it is produced only when the chain is
        // subscribed. flatMap then sends that single string to saveTemplateFiled.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String s = generateControlJson(controls, row2IdCaches);
                subscriber.onNext(s);
            }
        })
        .flatMap(new Func1<String, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(String controlJson) {
                return mWorksheetViewData.saveTemplateFiled(sourceId, appId, worksheetId, openAppId, description, controlJson, PackageUtil.getVersionName(mView.context()));
            }
        })
        .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("e");
                    }

                    // Any Boolean the save emits reaches the view as showSuccess; its value is not
                    // checked.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSuccess();
                    }
                });
    }

    /**
     * Returns the JSON of the whole mutated list. The list is empty afterwards, so callers must
     * not reuse it.
     */
    public String generateControlJson(ArrayList<WorksheetTemplateControl> list, ArrayList<String> row2IdCaches){
        Gson gson = new Gson();
        int size = list.size();
        WorksheetTemplateControl templateControl;
        // Rows follow list order. The column is 1 only for controls whose id is in row2IdCaches,
        // otherwise 0. For three controls where only the second id is cached, this gives (0,0),
        // (1,1) and (2,0). This pass runs before the switch so that case 25 can read the row and
        // column of any control, including controls later in the list.
        for (int i = 0; i < size; i++) {
            templateControl = list.get(i);
            templateControl.mRow = i;
            templateControl.mCol = 0;
            if (row2IdCaches.contains(templateControl.mControlId)) {
                templateControl.mCol = 1;
            }
        }
        for (WorksheetTemplateControl control : list) {
            int type = control.mType;
            switch (type) {
                case 9:
                case 10://由key value -> key
                case 11:
                    int length = control.mOptions.size();
                    TaskProjectOption options;
                    String t = "";
                    for (int i = 0; i < length; i++) {
                        options = control.mOptions.get(i);
                        if (!options.isNew) {
                            if (options.key.length() > t.length()) {
                                t = options.key;
                            }
                        }
                    }
                    // New options get a random UUID key before any default is built, so the
                    // defaults below use the new key. For types 9 and 11, each selected option
                    // that is not deleted overwrites mDefault with a one-element JSON array of its
                    // key, so the last such option in list order wins.
                    for (int i= 0; i < length; i++) {
                        options = control.mOptions.get(i);
                        if (options.isNew) {
                            options.key = UUID.randomUUID().toString();
                        }
                        if ((control.mType == 9 || control.mType == 11)  && !options.mIsDelete
                                && options.isSelected ) {
                            ArrayList<String> t1 = new ArrayList<>();
                            t1.add(options.key);
                            control.mDefault = gson.toJson(t1);
                        }
                    }
                    // For type 10 the key of every selected option is collected, so mDefault
                    // becomes a JSON array such as ["a","b"]. It becomes [] when there are no
                    // options or none is selected.
                    if (control.mType == 10) {
                        ArrayList<String> tmp = new ArrayList<>();
                        if (length > 0) {
                            for (TaskProjectOption o : control.mOptions) {
                                if (o.isSelected) {
                                    try {
                                        tmp.add(o.key);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        control.mDefault = gson.toJson(tmp);
                    }
                    break;
                case 25:
                    // Point the data source of a new control at the row/column of the control it references
                    if (control.isNewControl) {
                        for (WorksheetTemplateControl source : list) {
                            if (TextUtils.equals(source.mControlId, control.mDataSource)) {
                                // For a source at row 3, column 1 this writes $3,1$. If no
                                // control's id matches, mDataSource keeps the id it had.
                                control.mDataSource = "$" + source.mRow + "," + source.mCol + "$";
                                break;
                            }
                        }
                    }
                    break;
                case 26:
                    // Each entry is parsed as Contact JSON and replaced by its contactId. ids is
                    // assigned only after the loop, so if any entry throws, mDefaultMen keeps all
                    // its original strings.
                    if (!CollectionUtil.isEmpty(control.mDefaultMen)) {
                        ArrayList<String> ids;
                        try {
                            ids = new ArrayList<>();
                            for (String men : control.mDefaultMen) {
                                Contact contact = gson.fromJson(men, Contact.class);
                                ids.add(contact.contactId);
                            }
                            control.mDefaultMen = ids;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 17:
                case 18:
                    Type stringArrayType = new TypeToken<String[]>() {}.getType();
                    // When mEnumDefault is 5, mDefault is read as a JSON string array whose first
                    // two entries use the pattern yyyy-MM-dd HH:mm. It is rewritten as the start
                    // and end epoch milliseconds joined by a comma, for example "1000,2000".
                    if (control.mEnumDefault ==  5) {
                        String[] tt  = gson.fromJson(control.mDefault, stringArrayType);
                        Date start = DateUtil.getDate(tt[0], "yyyy-MM-dd HH:mm");
                        Date end = DateUtil.getDate(tt[1], "yyyy-MM-dd HH:mm");
                        long s = start.getTime();
                        long e = end.getTime();
                        control.mDefault = s + ",";
                        control.mDefault = control.mDefault+ e;
                    }

            }
        }
        // Ids of new controls are blanked only after the switch, because case 25 matches sources
        // by mControlId. Blanking earlier would stop it from finding new source controls.
        for (WorksheetTemplateControl control : list) {
            if (control.isNewControl) {
                control.mControlId = "";
            }

        }
        String t = gson.toJson(list);
        L.d(t);
        list.clear();
        return t;
    }
}
