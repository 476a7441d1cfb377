/*
 * ButterKnife binding for the location picker screen. bind resolves the map view, the address text
 * and the results list by id from the source and assigns them to the activity's fields, then
 * returns an unbinder. The unbinder nulls those three fields once and throws on a second unbind.
 */
package com.lorbedor.presentation.ui.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.lorbedor.R;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, so a layout missing one of these ids fails at bind time with
        // the field name in the message.
        view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.tv_location_address, "field 'tvLocationAddress'");
        target.tvLocationAddress = finder.castView(view, R.id.tv_location_address, "field 'tvLocationAddress'");
        view = finder.findRequiredView(source, R.id.rv_location, "field 'rvLocation'");
        target.rvLocation = finder.castView(view, R.id.rv_location, "field 'rvLocation'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends LocationActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Only the view references are cleared here; the map view's own lifecycle calls come from
         * the activity.
         */
        protected void unbind(T target) {
            target.mapView = null;
            target.tvLocationAddress = null;
            target.rvLocation = null;
        }
    }
}
