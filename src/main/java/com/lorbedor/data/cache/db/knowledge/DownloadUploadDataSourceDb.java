/*
 * Local cache for four transfer lists: pending downloads, finished downloads, pending uploads and
 * finished uploads. Each list lives in its own DBFlow table, and each read method looks only at
 * the row with id 1, whose content column holds the whole list as JSON. Reads fetch that row
 * through the helper and use Gson to turn it into a typed list. Writes hand the wrapper entity
 * back to the helper, so the caller builds the JSON content and id beforehand.
 */
package com.lorbedor.data.cache.db.knowledge;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadInfoFile_Table;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile_Table;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadInfoFile_Table;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile_Table;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class DownloadUploadDataSourceDb implements IDownloadUploadDataSource {

    private DbHelper mHelper;

    public DownloadUploadDataSourceDb(DbHelper mHelper) {
        this.mHelper = mHelper;
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadInfoList() {
        // When no row with id 1 exists the callback gets null and emits a null list, not an empty
        // one, so subscribers must check for null.
        return mHelper.selectSingle(DownloadInfoFile.class, DownloadInfoFile_Table.id.eq(1)).flatMap(new Func1<DownloadInfoFile, Observable<List<DownloadInfo>>>() {
            @Override
            public Observable<List<DownloadInfo>> call(DownloadInfoFile downloadInfoFile) {
                if (downloadInfoFile != null) {
                    // The anonymous TypeToken subclass carries the generic type
                    // List<DownloadInfo>, so Gson builds DownloadInfo elements rather than untyped
                    // maps.
                    return Observable.just((List<DownloadInfo>) new Gson().fromJson(downloadInfoFile.content, new TypeToken<List<DownloadInfo>>() {
                    }.getType()));
                }
                return Observable.just(null);
            }
        });
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadedInfoList() {
        return mHelper.selectSingle(DownloadedInfoFile.class, DownloadedInfoFile_Table.id.eq(1)).flatMap(new Func1<DownloadedInfoFile, Observable<List<DownloadInfo>>>() {
            @Override
            public Observable<List<DownloadInfo>> call(DownloadedInfoFile cacheFile) {
                if (cacheFile != null) {
                    // Finished downloads are stored in their own table but are decoded into the
                    // same DownloadInfo element type as pending ones.
                    return Observable.just((List<DownloadInfo>) new Gson().fromJson(cacheFile.content, new TypeToken<List<DownloadInfo>>() {
                    }.getType()));
                }
                return Observable.just(null);
            }
        });
    }

    @Override
    public void save(DownloadInfoFile downloadInfoFile, UploadInfoFile uploadInfoFile, UploadedInfoFile uploadedInfoFile, DownloadedInfoFile downloadedInfoFile) {
        // Each argument is optional; a null one is skipped, so a caller can refresh one list
        // without touching the other three.
        if (downloadInfoFile != null) {
            mHelper.save(downloadInfoFile);
        }
        if (uploadInfoFile != null) {
            mHelper.save(uploadInfoFile);
        }
        if (uploadedInfoFile != null) {
            mHelper.save(uploadedInfoFile);
        }
        if (downloadedInfoFile != null) {
            mHelper.save(downloadedInfoFile);
        }
    }

    @Override
    public Observable<List<UploadInfo>> getUploadInfoList() {
        return mHelper.selectSingle(UploadInfoFile.class, UploadInfoFile_Table.id.eq(1)).flatMap(new Func1<UploadInfoFile, Observable<List<UploadInfo>>>() {
            @Override
            public Observable<List<UploadInfo>> call(UploadInfoFile uploadInfoFile) {
                if (uploadInfoFile != null) {
                    // Same single-row JSON scheme as the download lists, decoded into UploadInfo
                    // elements.
                    return Observable.just((List<UploadInfo>) new Gson().fromJson(uploadInfoFile.content, new TypeToken<List<UploadInfo>>() {
                    }.getType()));
                }
                return Observable.just(null);
            }
        });
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList() {
        return mHelper.selectSingle(UploadedInfoFile.class, UploadedInfoFile_Table.id.eq(1)).flatMap(new Func1<UploadedInfoFile, Observable<List<UploadInfo>>>() {
            @Override
            public Observable<List<UploadInfo>> call(UploadedInfoFile cacheFile) {
                if (cacheFile != null) {
                    // Finished uploads are decoded into UploadInfo, like the pending uploads.
                    return Observable.just((List<UploadInfo>) new Gson().fromJson(cacheFile.content, new TypeToken<List<UploadInfo>>() {
                    }.getType()));
                }
                return Observable.just(null);
            }
        });
    }

    @Override
    public Observable<Boolean> updateUploadInfoList(UploadInfoFile uploadInfoFile) {
        // Observable.just takes an already computed value, so the save runs right away on the
        // calling thread when this method is invoked, not when someone subscribes, and the
        // Observable only replays its boolean result.
        return Observable.just(mHelper.save(uploadInfoFile));
    }

    @Override
    public Observable<Boolean> updateUploadedInfoList(UploadedInfoFile uploadedInfoFile) {
        return Observable.just(mHelper.save(uploadedInfoFile));
    }

    @Override
    public Observable<Boolean> updateDownloadInfoList(DownloadInfoFile downloadInfoFile) {
        return Observable.just(mHelper.save(downloadInfoFile));
    }

    @Override
    public Observable<Boolean> updateDownloadedInfoList(DownloadedInfoFile downloadedInfoFile) {
        return Observable.just(mHelper.save(downloadedInfoFile));
    }

}
