package com.lorbedor.domain.viewdata.base;

import java.util.List;
import rx.Observable;

public interface IViewData<T> {

    Observable<T> fetchData();

    Observable<List<T>> fetchListData();
}
