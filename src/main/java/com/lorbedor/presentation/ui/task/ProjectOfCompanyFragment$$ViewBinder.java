/*
 * Attaches the five views a ProjectOfCompanyFragment uses and detaches them again. bind looks up
 * each required id in the source, casts it to the field's type and assigns it on the target; the
 * cover is kept as a plain View. The returned InnerUnbinder sets all five fields back to null. Its
 * public unbind works once, then throws IllegalStateException because it has dropped its target.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectOfCompanyFragment$$ViewBinder<T extends ProjectOfCompanyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRvProject = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'"), R.id.rv_project, "field 'mRvProject'");
    target.mFamTask = (FloatingActionsMenu) finder.castView((View) finder.findRequiredView(source, R.id.fam_task, "field 'mFamTask'"), R.id.fam_task, "field 'mFamTask'");
    target.mFabAddTaskProject = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab_add_task_project, "field 'mFabAddTaskProject'"), R.id.fab_add_task_project, "field 'mFabAddTaskProject'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mVCover = (View) finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that also clears extra fields
   * by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectOfCompanyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvProject = null;
      target.mFamTask = null;
      target.mFabAddTaskProject = null;
      target.mRefreshLayout = null;
      target.mVCover = null;
    }
  }
}
