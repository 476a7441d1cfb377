/*
 * Connects the project-company child holder to its icon and name views. bind finds each required
 * view in the source by id, casts it and stores it on the target, then returns an unbinder made
 * before the lookups. The unbinder clears both fields once and throws IllegalStateException on any
 * later unbind.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyOfProjectViewHolder$$ViewBinder<T extends CompanyOfProjectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_company_icon, "field 'companyIcon'");
    target.companyIcon = finder.castView(view, R.id.img_company_icon, "field 'companyIcon'");
    // The name field is looked up under the project title id, so the layout must contain
    // tv_item_project_title.
    view = finder.findRequiredView(source, R.id.tv_item_project_title, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.tv_item_project_title, "field 'companyName'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CompanyOfProjectViewHolder> implements Unbinder {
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
      target.companyIcon = null;
      target.companyName = null;
    }
  }
}
