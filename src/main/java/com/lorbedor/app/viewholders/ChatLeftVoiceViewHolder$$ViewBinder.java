/*
 * Binds the voice icon, length bar and length text of a left-side chat holder on top of the
 * parent's bindings. On unbind it nulls them after the parent has cleared its own fields.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatLeftVoiceViewHolder$$ViewBinder<T extends ChatLeftVoiceViewHolder> extends ChatLeftViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast assumes super.bind returns the unbinder built by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'");
    target.ivVoiceIcon = finder.castView(view, R.id.iv_voice_icon, "field 'ivVoiceIcon'");
    view = finder.findRequiredView(source, R.id.v_voice_length, "field 'vVoiceLength'");
    // vVoiceLength is declared as a plain View, so the found view is assigned directly with no
    // castView type check.
    target.vVoiceLength = view;
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.tv_voice_length, "field 'tvVoiceLength'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftVoiceViewHolder> extends ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.ivVoiceIcon = null;
      target.vVoiceLength = null;
      target.tvVoiceLength = null;
    }
  }
}
