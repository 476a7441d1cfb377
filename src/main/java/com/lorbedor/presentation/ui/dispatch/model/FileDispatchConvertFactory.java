/*
 * Pairs a dispatch entity, a module type and a URL with a converter, and turns them into upload
 * info. The builder gathers the values, and build copies them into an instance. Every
 * getUploadInfo call runs the converter again with those stored values. When no converter is
 * supplied, a FileDispatchConverter is used.
 */
package com.lorbedor.presentation.ui.dispatch.model;

import com.lorbedor.presentation.ui.dispatch.model.converter.FileDispatchConverter;
import com.lorbedor.presentation.ui.dispatch.model.converter.IFileDispatchConverter;

public class FileDispatchConvertFactory {

    private FileDispatchEntity                    mDispatchEntity;
    private int                                   mDispatchModuleType;
    /**
     * Filled from the builder's mConvertUrl; null if that setter was never called.
     */
    private String                                mRealUrl;
    private IFileDispatchConverter                mFileDispatchConverter;

    private FileDispatchConvertFactory(Builder builder) {
        mDispatchEntity = builder.mDispatchEntity;
        mDispatchModuleType = builder.mDispatchModuleType;
        mRealUrl = builder.mConvertUrl;
        // The default is also written back into the builder, so building again from the same
        // builder reuses that same converter object.
        if (builder.mFileDispatchConverter == null) {
            builder.mFileDispatchConverter = new FileDispatchConverter();
        }
        mFileDispatchConverter = builder.mFileDispatchConverter;
    }

    /**
     * Example: new Builder().mDispatchEntity(e).mDispatchModuleType(2).build().getUploadInfo()
     * calls convert(e, null, 2), because the URL was never set. An unset module type is passed as
     * 0.
     */
    public IUploadInfo getUploadInfo() {
        return mFileDispatchConverter.convert(mDispatchEntity, mRealUrl, mDispatchModuleType);
    }

    /**
     * Has an implicit public constructor. Setters are named after the fields and can be called in
     * any order or skipped.
     */
    public static final class Builder {

        private FileDispatchEntity           mDispatchEntity;
        private int                          mDispatchModuleType;
        private String                       mConvertUrl;
        private IFileDispatchConverter       mFileDispatchConverter;

        public FileDispatchConvertFactory build() {
            return new FileDispatchConvertFactory(this);
        }

        public Builder mConvertUrl(String convertUrl) {
            mConvertUrl = convertUrl;
            return this;
        }

        public Builder mDispatchEntity(FileDispatchEntity dispatchEntity) {
            mDispatchEntity = dispatchEntity;
            return this;
        }

        public Builder mDispatchModuleType(int dispatchModuleType) {
            mDispatchModuleType = dispatchModuleType;
            return this;
        }

        public Builder mFileDispatchConverter(IFileDispatchConverter fileDispatchConverter) {
            mFileDispatchConverter = fileDispatchConverter;
            return this;
        }
    }
}
