/*
 * Subscriber that drops every item, leaving other callbacks to SimpleSubscriber.
 */
package com.lorbedor.data.util.rx;

public class IgnoredSubscriber<T> extends SimpleSubscriber<T> {

  @Override public void onNext(T data) {
    // ignore
  }
}
