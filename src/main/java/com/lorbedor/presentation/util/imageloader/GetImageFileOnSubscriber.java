/*
 * Rx OnSubscribe that downloads the image at the URL through ImageLoader's Glide helper each time
 * it is subscribed to. It waits for the file and emits it, followed by completion. The subscriber
 * gets a Subscription whose unsubscribe clears the Glide target, which releases the request. A
 * failed wait, a null file and a missing file all end in onError carrying the URL.
 */
package com.lorbedor.presentation.util.imageloader;

import android.content.Context;

import com.bumptech.glide.request.FutureTarget;
import com.dalteza.assist.L;

import java.io.File;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class GetImageFileOnSubscriber implements Observable.OnSubscribe<File>
{
    private Context mContext;
    private String mUrl;

    public GetImageFileOnSubscriber(Context context, String url)
    {
        mContext = context;
        mUrl = url;

        L.d("imageUrl: " + mUrl);
    }

    @Override
    public void call(final Subscriber<? super File> sub)
    {
        try
        {
            final FutureTarget target = ImageLoader.downloadImageWithGlide(mContext, mUrl);

            sub.add(new Subscription()
            {
                @Override
                public void unsubscribe()
                {
                    ImageLoader.glideClear(mContext, target);
                }

                @Override
                public boolean isUnsubscribed()
                {
                    return false;
                }
            });

            // Blocks the subscribing thread until Glide delivers the file or fails; a failure
            // surfaces as ExecutionException.
            File file = (File) target.get();
            // Nothing is emitted if the subscriber left while this call was blocked.
            if(!sub.isUnsubscribed())
            {
                // A null or missing file is reported through onError.
                if(file != null && file.exists())
                {
                    sub.onNext(file);
                    sub.onCompleted();
                }
                else
                {
                    sub.onError(new Exception("Download big image file failed: " + mUrl));
                }
            }
        }
        catch (InterruptedException | ExecutionException e)
        {
            sub.onError(new Exception("Download big image file failed: " + mUrl, e));
        }
    }
}
