/*
 * Fills the view fields of a CreateProjectActivity (or a subclass) from a view source and returns
 * an Unbinder that later clears them. bind looks up each of the fourteen views by resource id
 * through the Finder. It casts each view to the field's declared type and stores it straight into
 * the package-visible field, so the field names and types here must match the activity's. The
 * returned InnerUnbinder keeps the target until unbind is called once, which nulls the same
 * fourteen fields and drops the reference.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateProjectActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.CreateProjectActivity> implements butterknife.internal.ViewBinder<T> {
	/**
	 * The unbinder is created before any lookup. If a required view is missing or has the wrong
	 * type, the Finder raises an error naming the quoted field, and fields assigned earlier in
	 * this method stay set.
	 */
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// Each line looks the id up and then casts through castView, with the quoted text used
		// only in failure messages, so a type mismatch reports the field name rather than a bare
		// ClassCastException.
		target.mProjectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.project_icon, "field 'mProjectIcon'"), R.id.project_icon, "field 'mProjectIcon'");
		target.mEtTitle = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frag_task_project_create_title, "field 'mEtTitle'"), R.id.et_frag_task_project_create_title, "field 'mEtTitle'");
		target.mTitleContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_project_create_title, "field 'mTitleContainer'"), R.id.rl_frag_task_project_create_title, "field 'mTitleContainer'");
		target.mCompanyIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.company_icon, "field 'mCompanyIcon'"), R.id.company_icon, "field 'mCompanyIcon'");
		target.mIvCharger = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.charger, "field 'mIvCharger'"), R.id.charger, "field 'mIvCharger'");
		target.mNet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.net, "field 'mNet'"), R.id.net, "field 'mNet'");
		target.mCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'"), R.id.company_name, "field 'mCompanyName'");
		target.mCompanyContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.company_container, "field 'mCompanyContainer'"), R.id.company_container, "field 'mCompanyContainer'");
		target.mProjectChargerIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.project_charger_icon, "field 'mProjectChargerIcon'"), R.id.project_charger_icon, "field 'mProjectChargerIcon'");
		target.mChargeUserText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_task_project_create_charge_user, "field 'mChargeUserText'"), R.id.tv_frag_task_project_create_charge_user, "field 'mChargeUserText'");
		target.mChargeUserContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_project_create_charge_user, "field 'mChargeUserContainer'"), R.id.rl_frag_task_project_create_charge_user, "field 'mChargeUserContainer'");
		target.mProjectVisibilityIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.project_visibility_icon, "field 'mProjectVisibilityIcon'"), R.id.project_visibility_icon, "field 'mProjectVisibilityIcon'");
		target.mVisibilityText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_task_project_create_visibility, "field 'mVisibilityText'"), R.id.tv_frag_task_project_create_visibility, "field 'mVisibilityText'");
		target.mVisibilityContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_project_create_visibility, "field 'mVisibilityContainer'"), R.id.rl_frag_task_project_create_visibility, "field 'mVisibilityContainer'");
		return unbinder;
	}

	/**
	 * Hook for subclasses to return an unbinder that also clears their own fields; the default
	 * clears only the fields listed in InnerUnbinder.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the bound activity until unbinding; target becoming null is the only record that
	 * unbinding has happened.
	 */
	protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.CreateProjectActivity> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * A second call throws IllegalStateException because the first call nulls target; the
		 * overridable unbind(T) runs before the reference is dropped.
		 */
		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Nulls every field that bind assigned so the activity no longer holds its views; a field
		 * added to bind needs a matching line here.
		 */
		protected void unbind(T target) {
			target.mProjectIcon = null;
			target.mEtTitle = null;
			target.mTitleContainer = null;
			target.mCompanyIcon = null;
			target.mIvCharger = null;
			target.mNet = null;
			target.mCompanyName = null;
			target.mCompanyContainer = null;
			target.mProjectChargerIcon = null;
			target.mChargeUserText = null;
			target.mChargeUserContainer = null;
			target.mProjectVisibilityIcon = null;
			target.mVisibilityText = null;
			target.mVisibilityContainer = null;
		}
	}
}
