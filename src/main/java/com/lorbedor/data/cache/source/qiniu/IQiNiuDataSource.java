package com.lorbedor.data.cache.source.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;

import java.util.List;

import rx.Observable;

public interface IQiNiuDataSource {

    Observable<QiNiuInfo> getQiNiuInfo(int serverType, int useType);

    void saveQiNiuInfoList(List<QiNiuInfo> qiNiuInfoList);

    void clearQiniuInfoList();
}
