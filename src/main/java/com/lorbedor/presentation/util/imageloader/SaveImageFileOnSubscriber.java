/*
 * Rx OnSubscribe that copies an existing cache file into a target folder under the given name,
 * emits the resulting File and then completes. If the name is taken, the old file is deleted when
 * overwriting is allowed; otherwise FileUtil chooses a unique name in the folder. Any exception is
 * wrapped and sent to onError.
 */
package com.lorbedor.presentation.util.imageloader;

import android.content.Intent;
import android.net.Uri;

import com.dalteza.utils.FileUtil;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class SaveImageFileOnSubscriber implements Observable.OnSubscribe<File>
{
    private File mCacheFile;
    private String mTargetFolder;
    private String mFileName;
    private boolean mOverwrite;

    public SaveImageFileOnSubscriber(File cacheFile, String targetFolder, String filename, boolean overwrite)
    {
        mCacheFile = cacheFile;
        mTargetFolder = targetFolder;
        mFileName = filename;
        mOverwrite = overwrite;
    }

    @Override
    public void call(Subscriber<? super File> sub)
    {
        try
        {
            File targetFile = new File(mTargetFolder, mFileName);
            if (targetFile.exists())
            {
                if (mOverwrite)
                {
                    targetFile.delete();
                }
                else
                {
                    // In this case the emitted File can have a different name from the one
                    // requested, so callers should read the name from the emitted value.
                    targetFile = new File(mTargetFolder, FileUtil.generateUniqueFileName(mTargetFolder, mFileName));
                }
            }

            FileUtil.copyFile(mCacheFile.getAbsolutePath(), targetFile.getAbsolutePath());
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanFileIntent.setData(Uri.fromFile(targetFile));

            sub.onNext(targetFile);
            sub.onCompleted();
        }
        catch (Exception e)
        {
            sub.onError(new Exception("Save image file failed", e));
        }
    }
}
