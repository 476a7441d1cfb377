/*
 * Binds SendWifiActivity's view fields to views in its layout and clears them again on unbind.
 * bind finds each required view by id, casts it to the field's type and assigns it, and
 * findRequiredView fails with the quoted field description if an id is missing. Two fields use ids
 * whose names differ from theirs: wifi_refresh uses wifi_refresh_textview, and wifi_none uses
 * wifi_none_textview. The returned unbinder holds the target until unbind is called once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendWifiActivity$$ViewBinder<T extends SendWifiActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and bind returns it whether or not the activity
    // ever calls unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.send_wifi_first, "field 'send_wifi_first'");
    target.send_wifi_first = finder.castView(view, R.id.send_wifi_first, "field 'send_wifi_first'");
    view = finder.findRequiredView(source, R.id.send_wifi_second, "field 'send_wifi_second'");
    target.send_wifi_second = finder.castView(view, R.id.send_wifi_second, "field 'send_wifi_second'");
    view = finder.findRequiredView(source, R.id.wifi_open_relativelayout, "field 'wifi_open_relativelayout'");
    target.wifi_open_relativelayout = finder.castView(view, R.id.wifi_open_relativelayout, "field 'wifi_open_relativelayout'");
    view = finder.findRequiredView(source, R.id.wifi_hasselect_relativelayout, "field 'wifi_hasselect_relativelayout'");
    target.wifi_hasselect_relativelayout = finder.castView(view, R.id.wifi_hasselect_relativelayout, "field 'wifi_hasselect_relativelayout'");
    // The id is wifi_refresh_textview, not an id named after the field.
    view = finder.findRequiredView(source, R.id.wifi_refresh_textview, "field 'wifi_refresh'");
    target.wifi_refresh = finder.castView(view, R.id.wifi_refresh_textview, "field 'wifi_refresh'");
    view = finder.findRequiredView(source, R.id.wifi_list_relativelayout, "field 'wifi_list_relativelayout'");
    target.wifi_list_relativelayout = finder.castView(view, R.id.wifi_list_relativelayout, "field 'wifi_list_relativelayout'");
    view = finder.findRequiredView(source, R.id.wifi_none_textview, "field 'wifi_none'");
    target.wifi_none = finder.castView(view, R.id.wifi_none_textview, "field 'wifi_none'");
    view = finder.findRequiredView(source, R.id.wifi_recyclerview, "field 'wifi_recyclerview'");
    target.wifi_recyclerview = finder.castView(view, R.id.wifi_recyclerview, "field 'wifi_recyclerview'");
    return unbinder;
  }

  /**
   * A hook that subclasses can override to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and nulls its view fields on unbind.
   */
  protected static class InnerUnbinder<T extends SendWifiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;

    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so unbinding works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and marks the bindings as cleared.
      target = null;
    }

    /**
     * Every field assigned in bind is nulled here, in the same order.
     */
    protected void unbind(T target) {
      target.send_wifi_first = null;
      target.send_wifi_second = null;
      target.wifi_open_relativelayout = null;
      target.wifi_hasselect_relativelayout = null;
      target.wifi_refresh = null;
      target.wifi_list_relativelayout = null;
      target.wifi_none = null;
      target.wifi_recyclerview = null;

    }
  }
}
