/*
 * A Parcelable holder for up to three file sources: a knowledge node, a preview model and a chat
 * message file. It can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the three fields in the same order, and CREATOR is what Android uses to
 * rebuild the object. Fields not set are written as null and read back as null.
 */
package com.lorbedor.presentation.ui.dispatch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

public class FileDispatchEntity implements Parcelable {

    public Node mNode;
    public PreviewModel mPreviewModel;
    public MsgFileEntity mMsgFileEntity;

    public FileDispatchEntity() {
    }

    @Override
    public int describeContents() {
        // Zero because none of the contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order node, preview model, message file must match the read order in the
        // Parcel constructor. Swapping either side would misread the parcel.
        dest.writeParcelable(this.mNode, flags);
        dest.writeParcelable(this.mPreviewModel, flags);
        dest.writeParcelable(this.mMsgFileEntity, flags);
    }

    protected FileDispatchEntity(Parcel in) {
        // Each read uses its own type's class loader, so the nested parcelables can be resolved
        // when the data is unparceled.
        this.mNode = in.readParcelable(Node.class.getClassLoader());
        this.mPreviewModel = in.readParcelable(PreviewModel.class.getClassLoader());
        this.mMsgFileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<FileDispatchEntity> CREATOR = new Parcelable.Creator<FileDispatchEntity>() {
        @Override
        public FileDispatchEntity createFromParcel(Parcel source) {
            return new FileDispatchEntity(source);
        }

        @Override
        public FileDispatchEntity[] newArray(int size) {
            return new FileDispatchEntity[size];
        }
    };
}
