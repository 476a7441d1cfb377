package com.lorbedor.domain.viewdata.base.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import java.util.List;

/**
 * A comment or reply as the reply views show it.
 */
public interface IReply {

    String getId();

    String getContent();

    Contact getUser();

    String getCreateTime();

    List<PostAttachment> getPicList();

    List<PostAttachmentFolder> getFolderList();

    List<PostAttachment> getDocumentList();

    String getSource();

    Contact getUserReplyTo();

    UpLoadLocation getLocation();
}
