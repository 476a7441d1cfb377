/*
 * Copies four views out of a row layout into a WifiViewHolder and clears them again later. bind
 * looks up each id in the source through the Finder, casts the view to the field's widget type and
 * stores it on the target. It then returns an InnerUnbinder holding that target. Calling unbind on
 * that object nulls the same four fields and drops its target, so each unbinder works only once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WifiViewHolder$$ViewBinder<T extends WifiViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView takes the id plus a field description for its error text if the view is
    // absent, and castView then checks that the view really is a CheckBox.
    target.item_wifi_checkbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.item_wifi_checkbox, "field 'item_wifi_checkbox'"), R.id.item_wifi_checkbox, "field 'item_wifi_checkbox'");
    target.item_wifi_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_wifi_name, "field 'item_wifi_name'"), R.id.item_wifi_name, "field 'item_wifi_name'");
    target.item_wifi_ssid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_wifi_ssid, "field 'item_wifi_ssid'"), R.id.item_wifi_ssid, "field 'item_wifi_ssid'");
    target.item_wifi_current_connect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_wifi_current_connect, "field 'item_wifi_current_connect'"), R.id.item_wifi_current_connect, "field 'item_wifi_current_connect'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WifiViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call ends here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so that a subclass binder can override it and clear further fields after calling
     * super.
     */
    protected void unbind(T target) {
      target.item_wifi_checkbox = null;
      target.item_wifi_name = null;
      target.item_wifi_ssid = null;
      target.item_wifi_current_connect = null;
    }
  }
}
