/*
 * Turns a FileDispatchEntity into the upload-info object a post needs, choosing the concrete type
 * from where the file came from and from its name. A knowledge node takes priority over the
 * preview model. The preview model is consulted only when scene is 2 or 3, and any other
 * combination returns null.
 */
package com.lorbedor.presentation.ui.dispatch.model.converter;

import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.dalteza.utils.FileUtil;

public class FileDispatchConverter implements IFileDispatchConverter {

    @Override
    public IUploadInfo convert(FileDispatchEntity fileDispatchEntity, String key, int scene) {
        IUploadInfo data = null;
        // A null entity is rejected with IllegalArgumentException before any of its fields are
        // read.
        if (fileDispatchEntity == null) {
            throw new IllegalArgumentException("必须传递一个包装类型为 FileDispatchEntity 的文件");
        }
        if (fileDispatchEntity.mNode != null) {
            // Video nodes are wrapped as PostUploadPicInfo with the boolean flag set, and every
            // other node becomes a knowledge-document reference.
            if (FileUtil.isVideo(fileDispatchEntity.mNode.node_name)) {
                data = new PostUploadPicInfo(fileDispatchEntity.mNode, true);
            } else {
                data = new PostDocFromKnowledge(fileDispatchEntity.mNode);
            }
        } else if (scene == 2 || scene == 3) {
            if (fileDispatchEntity.mPreviewModel instanceof PreviewImage) {
                PreviewImage mPreviewModel = (PreviewImage) fileDispatchEntity.mPreviewModel;
                data = new PostUploadPicInfo(mPreviewModel);
            } else if (fileDispatchEntity.mPreviewModel instanceof PreviewFile) {
                PreviewFile mPreviewModel = (PreviewFile) fileDispatchEntity.mPreviewModel;
                if (FileUtil.isVideo(mPreviewModel.getName()))
                    data = new PostUploadPicInfo(mPreviewModel);
                else
                    data = new PostUploadDocInfo(mPreviewModel);
            }
        }
        return data;
    }
}
