/*
 * Thin wrapper over the QiNiu repository for converting attachments and looking up preview data.
 * Each method forwards its single argument and returns the repository's Observable unchanged. No
 * state is kept besides the repository reference set in the constructor.
 */
package com.lorbedor.domain.viewdata.dispatch;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import rx.Observable;

public class DispatchViewData extends BaseViewData {

    IQiNiuRepository mQiNiuRepository;

    public DispatchViewData(IQiNiuRepository qiNiuRepository){
        mQiNiuRepository = qiNiuRepository;
    }




    public Observable<ConvertedMsgFileEntity> convertMessageAttachment(String attachment) {
        return mQiNiuRepository.convertMessageAttachment(attachment);
    }

    public Observable<String> convertOtherAttachment(String attachment) {
        return mQiNiuRepository.convertOtherAttachment(attachment);
    }


    /**
     * Forwards type unchanged to the repository's getQiNiuInfo and emits the list it returns.
     */
    public Observable<List<QiNiuInfo>> getQiniuInfos(int type){
        return mQiNiuRepository.getQiNiuInfo(type);
    }

    public Observable<String> getQiNiuPreviewUrl(String url){
        return mQiNiuRepository.getQiNiuPreviewUrl(url);
    }


}
