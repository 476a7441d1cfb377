/*
 * Fetches the URL with OkHttp on a background call and emits whatever sits between the title tags
 * near the start of the page, then completes. Each subscription builds and enqueues a fresh GET
 * request, and the callback reports to the subscriber. Network failures, read errors, non-success
 * responses and pages with no title all end in onError.
 */
package com.lorbedor.data.util.onsubscribe;

import java.io.IOException;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public class TitleExtractorOnSubscribe implements Observable.OnSubscribe<String> {

  /**
   * Greedy with DOTALL, so the group runs from the first opening tag to the last closing tag in
   * the buffer, across lines.
   */
  private static final Pattern TITLE_TAG = Pattern.compile(
      "<title>(.*)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  private static final int MAX_LENGTH = 4096;

  private String mUrl;
  private OkHttpClient mOkHttpClient;

  public TitleExtractorOnSubscribe(OkHttpClient okHttpClient, String url) {
    mOkHttpClient = okHttpClient;
    mUrl = url;
  }

  @Override public void call(Subscriber<? super String> subscriber) {
    try {
      Request request = new Request.Builder().url(mUrl).get().build();

      mOkHttpClient.newCall(request).enqueue(new Callback() {
        @Override public void onFailure(final Call call, IOException e) {
          subscriber.onError(e);
        }

        @Override public void onResponse(final Call call, Response response) throws IOException {
          if (response.isSuccessful()) {
            Reader reader = response.body().charStream();

            // Only the beginning of the page is read to look for the title
            char[] buffer = new char[1024];
            int bytesRead;
            StringBuilder sb = new StringBuilder();
            try {
              // Length is checked before each read, so four full 1024-char reads stop at exactly
              // 4096, while a short read reaching 4000 allows one more, up to 5024.
              while (sb.length() < MAX_LENGTH && (bytesRead = reader.read(buffer, 0, buffer.length)) != -1) {
                sb.append(buffer, 0, bytesRead);
              }
            } catch (IOException e) {
              subscriber.onError(e);
              return;
            } finally {
              reader.close();
            }

            final Matcher matcher = TITLE_TAG.matcher(sb);
            if (matcher.find()) {
              subscriber.onNext(matcher.group(1));
              subscriber.onCompleted();
              return;
            }

          }
          // Reached for non-success responses and for pages with no title match.
          response.body().close();
          subscriber.onError(new Exception(
              String.format("Request %s failed.",
                  mUrl)));
        }
      });
    } catch (Exception e) {
      // Errors raised while building the request, such as a malformed URL, arrive here
      // synchronously.
      subscriber.onError(e);
    }
  }
}
