package com.lorbedor.domain.viewdata.base.vm;

public interface IViewModel<T> {

    T getData();

    void setData(T t);
}
