package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface IRichTextView extends IBaseView {
    void renderQiniuToken(QiNiuInfo qiNiuInfo);
    void renderNewToken(List<QiNiuInfo> data, String uuid);
}
