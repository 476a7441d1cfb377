/*
 * Builds and reads the launch extras for the category selection screen. Builder collects the
 * optional selection, mode and hide flags, writes only the ones that were set into a Bundle, and
 * starts the activity with optional flags, options and transition animations. Parser reads that
 * Bundle, or an Intent's extras, back through key-presence checks, and into copies only the keys
 * that exist onto the activity fields, so their declared defaults survive when a key is absent.
 * Both sides share the strings in Keys.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.ArrayList;

public class ScheduleCategorySelectActivityBundler {
  public static final String TAG = "ScheduleCategorySelectActivityBundler";

  /**
   * Nothing is restored, because the activity declares no saved-state fields.
   */
  public static void restoreState(ScheduleCategorySelectActivity target, Bundle state) {
  }

  /**
   * A null state becomes a new empty Bundle, so callers always get a non-null result.
   */
  public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle state) {
    if (state == null) state = new Bundle();
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle intent) {
    return new Parser(intent);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, whose getters return null or the given
    // default.
    if(intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static class Builder {
    /**
     * Boxed types let null mean "not set", so bundle() leaves out the key and the activity keeps
     * its own default.
     */
    private Boolean isHideTaskCategory;
    private Boolean isHideWorkCategory;
    private Integer pageType;
    private ArrayList<ScheduleCategoryVM> selectCategories;
    private ScheduleCategoryVM selectedCategory;
    private Bundle options;
    private int flags;
    /**
     * The value -1 marks an animation that was not chosen.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder isHideTaskCategory(boolean isHideTaskCategory) {
      this.isHideTaskCategory = isHideTaskCategory;
      return this;
    }

    public Builder isHideWorkCategory(boolean isHideWorkCategory) {
      this.isHideWorkCategory = isHideWorkCategory;
      return this;
    }

    public Builder pageType(int pageType) {
      this.pageType = pageType;
      return this;
    }

    public Builder selectCategories(ArrayList<ScheduleCategoryVM> selectCategories) {
      this.selectCategories = selectCategories;
      return this;
    }

    public Builder selectedCategory(ScheduleCategoryVM selectedCategory) {
      this.selectedCategory = selectedCategory;
      return this;
    }

    /**
     * Only values that were set are written, so a builder with nothing set yields an empty Bundle.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(selectCategories != null) {
        bundle.putParcelableArrayList(Keys.SELECT_CATEGORIES, selectCategories);
      }
      if(selectedCategory != null) {
        bundle.putParcelable(Keys.SELECTED_CATEGORY, selectedCategory);
      }
      if(isHideTaskCategory != null) {
        bundle.putBoolean(Keys.IS_HIDE_TASK_CATEGORY, isHideTaskCategory);
      }
      if(isHideWorkCategory != null) {
        bundle.putBoolean(Keys.IS_HIDE_WORK_CATEGORY, isHideWorkCategory);
      }
      if(pageType != null) {
        bundle.putInt(Keys.PAGE_TYPE, pageType);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleCategorySelectActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with everything gathered by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        // When options were given they are passed along with the intent.
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity) {
        // The transition is overridden only when the context is an Activity and at least one
        // animation was chosen, and the one left at -1 is still passed as is.
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Builder addFlag(int flag) {
      // Flags add up with bitwise OR, so adding the same flag twice does nothing more.
      flags = flags | flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasSelectCategories() {
      return !isNull() && bundle.containsKey(Keys.SELECT_CATEGORIES);
    }

    public ArrayList<ScheduleCategoryVM> selectCategories() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.SELECT_CATEGORIES);
    }

    public boolean hasSelectedCategory() {
      return !isNull() && bundle.containsKey(Keys.SELECTED_CATEGORY);
    }

    public ScheduleCategoryVM selectedCategory() {
      return isNull() ? null : (ScheduleCategoryVM) bundle.getParcelable(Keys.SELECTED_CATEGORY);
    }

    public boolean hasIsHideTaskCategory() {
      return !isNull() && bundle.containsKey(Keys.IS_HIDE_TASK_CATEGORY);
    }

    /**
     * The default is used both when the bundle is null and when the key is missing.
     */
    public boolean isHideTaskCategory(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_HIDE_TASK_CATEGORY, defaultValue);
    }

    public boolean hasIsHideWorkCategory() {
      return !isNull() && bundle.containsKey(Keys.IS_HIDE_WORK_CATEGORY);
    }

    public boolean isHideWorkCategory(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_HIDE_WORK_CATEGORY, defaultValue);
    }

    public boolean hasPageType() {
      return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
    }

    public int pageType(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.PAGE_TYPE, defaultValue);
    }

    /**
     * Each field is written only when its key is present, so absent keys leave the activity
     * defaults in place, such as pageType staying Default. copy is the same object as target, so
     * the current field value serves as the fallback default.
     */
    public void into(ScheduleCategorySelectActivity target) {
      ScheduleCategorySelectActivity copy = target;
      if (hasSelectCategories()) {
        target.selectCategories = copy.selectCategories = selectCategories();
      }
      if (hasSelectedCategory()) {
        target.selectedCategory = copy.selectedCategory = selectedCategory();
      }
      if (hasIsHideTaskCategory()) {
        target.isHideTaskCategory = copy.isHideTaskCategory = isHideTaskCategory(copy.isHideTaskCategory);
      }
      if (hasIsHideWorkCategory()) {
        target.isHideWorkCategory = copy.isHideWorkCategory = isHideWorkCategory(copy.isHideWorkCategory);
      }
      if (hasPageType()) {
        target.pageType = copy.pageType = pageType(copy.pageType);
      }
    }

    /**
     * A null bundle makes every has-check false and every getter return null or its default.
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
    String SELECT_CATEGORIES = "select_categories";

    String SELECTED_CATEGORY = "selected_category";

    String IS_HIDE_TASK_CATEGORY = "is_hide_task_category";

    String IS_HIDE_WORK_CATEGORY = "is_hide_work_category";

    String PAGE_TYPE = "page_type";
  }


}
