/*
 * Loads the options of a dropdown from an API query and filters them by keyword. setInitData must
 * run first to supply the control, a JSON request body and the form's controls. onFetchListData
 * posts that JSON through WorksheetViewData.executeApiQuery and maps the response to
 * ApiSearchResultVM items, marking the one that matches the control's current value. For a type-50
 * control with mEnumDefault 2, keywords from setKeyWords are written into the request and
 * startSearch asks the view to refresh; otherwise startSearch filters the view's current list
 * locally.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.data.model.net.worksheet.ApiQueryControlRequestMap;
import com.lorbedor.data.model.net.worksheet.ExcuteApiQueryRequest;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectApiDropDownResultPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectApiDropDownResultView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class SelectApiDropDownResultPresenter<T extends ISelectApiDropDownResultView>
        extends BaseLoadMorePresenter<T, ApiSearchResultVM> implements ISelectApiDropDownResultPresenter {

    /**
     * Rewritten in place when keywords are injected, so a later fetch starts from the JSON already
     * merged the time before.
     */
    private String mRequestJson;
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Empty until setKeyWords is called; read only when building the server-side search request.
     */
    private String mKeyWords = "";
    private WorksheetTemplateControl mControl;
    /**
     * Never null after setInitData, because null input is replaced with an empty list.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    public SelectApiDropDownResultPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void setInitData(WorksheetTemplateControl control,String requestJson, ArrayList<WorksheetTemplateControl> allControls) {
        mControl = control;
        mRequestJson = requestJson;
        mAllControls = allControls;
        if (mAllControls == null) {
            mAllControls = new ArrayList<>();
        }
    }


    @Override
    public void startSearch(String keyWords) {
        // Server-search controls ask the view to refresh instead of filtering here.
        if (mControl.getType() == 50 && mControl.mEnumDefault == 2) {
            mView.refresh();
        } else {
            List<ApiSearchResultVM> dataList = mView.getDataList();
            if (!TextUtils.isEmpty(keyWords)) {
                if (dataList != null) {
                    ArrayList<ApiSearchResultVM> temp = new ArrayList<>();
                    for (ApiSearchResultVM apiSearchResultVM : dataList) {
                        // Case-insensitive substring match on title: for example, keyword "ab"
                        // keeps "Cab" and "ABC" but not "a b".
                        if (apiSearchResultVM.getData().title.toLowerCase().contains(keyWords.toLowerCase())) {
                            temp.add(apiSearchResultVM);
                        }
                    }
                    mView.renderSearchResult(temp);
                }
            } else {
                // An empty keyword shows the view's full list again.
                mView.renderSearchResult(dataList);
            }
        }
    }

    @Override
    public Observable<List<ApiSearchResultVM>> onFetchListData() {
        // Returns null when no request JSON was given, so the caller gets no observable at all.
        if (!TextUtils.isEmpty(mRequestJson)) {
            if (mControl.getType() == 50 && mControl.mEnumDefault == 2) {
                if (mControl.mWorkSheetRowAdvanceSetting != null
                        && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.requestmap)
                        && mControl.mWorkSheetRowAdvanceSetting.requestmap.contains(WorkSheetControlUtils.API_QUERY_SEARCH_KEYWORDS)) {
                    Gson gson = new Gson();
                    ExcuteApiQueryRequest excuteApiQueryRequest = gson.fromJson(mRequestJson, ExcuteApiQueryRequest.class);
                    String requestmap = mControl.mWorkSheetRowAdvanceSetting.requestmap;
                    ArrayList<ApiQueryControlRequestMap> apiQueryControlRequestMaps = new ArrayList<>();
                    try {
                        // If requestmap fails to parse, the list stays empty and nothing is
                        // injected, but the request is still serialized again below.
                        apiQueryControlRequestMaps = gson.fromJson(requestmap, new TypeToken<List<ApiQueryControlRequestMap>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (ApiQueryControlRequestMap apiQueryControlRequestMap : apiQueryControlRequestMaps) {
                        // Only top-level entries (empty parentId) are resolved; each non-null
                        // value overwrites the request's data entry for that control id.
                        if (apiQueryControlRequestMap != null && TextUtils.isEmpty(apiQueryControlRequestMap.parentId)) {
                            Object value = WorkSheetControlUtils.getValueByType(apiQueryControlRequestMap, mAllControls, mView.context(), apiQueryControlRequestMaps, null, mKeyWords, null, null);
                            if (value != null) {
                                excuteApiQueryRequest.data.put(apiQueryControlRequestMap.mControlId, value);
                            }
                        }
                    }
                    mRequestJson = gson.toJson(excuteApiQueryRequest);
                }
            }
            L.d("API查询requestJson:" + mRequestJson);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mRequestJson);
            return mWorkSheetViewData.executeApiQuery(requestBody).map(new Func1<HashMap<String, Object>, List<ApiSearchResultVM>>() {
                @Override
                public List<ApiSearchResultVM> call(HashMap<String, Object> stringObjectHashMap) {
                    // The raw response goes to the view first; the mapped list is then rendered
                    // and its selection flags set before it returns to the load-more pipeline.
                    mView.renderQueryValue(stringObjectHashMap);
                    List<ApiSearchResultVM> vmList = VMUtil.toVMList(WorkSheetControlUtils.getApuSearchResults(mControl,stringObjectHashMap, mAllControls, mView.context()), ApiSearchResultVM.class);
                    mView.renderAllList(vmList);
                    checkSelected(vmList);
                    return vmList;
                }
            });
        } else {
            return null;
        }
    }

    @Override
    public void checkSelected(List<ApiSearchResultVM> resultVMS) {
        if (mControl != null) {
            if (mControl.getType() == 50 && !TextUtils.isEmpty(mControl.value)) {
                if (resultVMS != null) {
                    for (ApiSearchResultVM apiSearchResultVM : resultVMS) {
                        if (apiSearchResultVM.getData().title.equals(mControl.value)) {
                            apiSearchResultVM.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setKeyWords(String keyWords) {
        mKeyWords = keyWords;
    }
}
