package com.lorbedor.domain.viewdata.base;

/**
 * View data whose list is fetched page by page.
 */
public class BasePageIndexViewData<T> extends BaseViewData<T> {

    protected int page = 1;
    protected int pageSize = 20;
}
