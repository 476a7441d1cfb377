/*
 * Attaches the select-project-role fragment's search box, clear icon, search bar, current-role
 * row, company label and search list to its fields, and detaches them again. bind lets the base
 * load-more binder bind its own views first and then reuses the unbinder that call returns.
 * createUnbinder supplies this class's InnerUnbinder, whose unbind clears the base fields and then
 * these six.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment$$ViewBinder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SelectProjectRoleFragment$$ViewBinder<T extends SelectProjectRoleFragment> extends BaseLoadMoreFragment$$ViewBinder<T> {


	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The cast to this class's InnerUnbinder only holds if the base bind obtained its unbinder
		// from the overridden createUnbinder below.
		InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

		// findRequiredView fails with the quoted field description when the id is missing from the
		// inflated layout, and castView fails when the view has a different type.
		target.mEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
		target.mIvClearSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'"), R.id.iv_clear_search, "field 'mIvClearSearch'");
		target.mLlSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
		// The layout must declare this id as a DrawableBoundsTextView, not a plain TextView, or
		// the cast fails.
		target.mTvCurrentRoleName = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_role_name, "field 'mTvCurrentRoleName'"), R.id.tv_current_role_name, "field 'mTvCurrentRoleName'");
		target.mTvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
		target.mRvSearchView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_search_recycler, "field 'mRvSearchView'"), R.id.rv_search_recycler, "field 'mRvSearchView'");

		return unbinder;
	}

	@Override
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	/**
	 * Extends the base unbinder so one unbind call clears the views bound at both levels of the
	 * hierarchy.
	 */
	protected static class InnerUnbinder<T extends SelectProjectRoleFragment> extends BaseLoadMoreFragment$$ViewBinder.InnerUnbinder<T> {
		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override protected void unbind(T target) {
			// The base fields are cleared first, then this level's, so the fragment keeps no view
			// references once unbound.
			super.unbind(target);

			target.mEtSearch = null;
			target.mIvClearSearch = null;
			target.mLlSearch = null;
			target.mTvCurrentRoleName = null;
			target.mTvCompanyName = null;
			target.mRvSearchView = null;
		}
	}
}
