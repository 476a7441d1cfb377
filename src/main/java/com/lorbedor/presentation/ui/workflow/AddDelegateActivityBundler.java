/*
 * Moves AddDelegateActivity's launch arguments through intent extras. Builder collects an optional
 * delegation to edit and an isFromList flag, writes only the values that were set into a Bundle,
 * and starts the activity. Parser reads them back, and into copies the ones present onto the
 * activity's fields. Both sides share the key strings in Keys, so a rename must change both, and
 * restoreState and saveState keep no extra state.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.DelegationListEntity;

public class AddDelegateActivityBundler {
  public static final String TAG = "AddDelegateActivityBundler";

  public static void restoreState(AddDelegateActivity target, Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  public static Bundle saveState(AddDelegateActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over no bundle, whose getters return null or the given default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Builder build() {
    return new Builder();
  }

  public interface Keys {
    String EDIT_DELEGATION_ENTITY = "edit_delegation_entity";

    String IS_FROM_LIST = "is_from_list";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasEditDelegationEntity() {
      // Uses the literal key, which must stay equal to Keys.EDIT_DELEGATION_ENTITY.
      return !isNull() && bundle.containsKey("edit_delegation_entity");
    }

    public DelegationListEntity editDelegationEntity() {
      if (isNull()) {
        return null;
      }
      DelegationListEntity returnValue = (DelegationListEntity) bundle.getParcelable(Keys.EDIT_DELEGATION_ENTITY);
      return returnValue;
    }

    public boolean hasIsFromList() {
      return !isNull() && bundle.containsKey("is_from_list");
    }

    public boolean isFromList(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      boolean returnValue = bundle.getBoolean(Keys.IS_FROM_LIST, defaultValue);
      return returnValue;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Assigns only the keys present in the bundle, so absent extras leave the activity's field
     * initializers in place; isFromList passes the field's current value as its default.
     */
    public void into(AddDelegateActivity target) {
      if (hasEditDelegationEntity()) {
        target.editDelegationEntity = editDelegationEntity();
      }
      if (hasIsFromList()) {
        target.isFromList = isFromList(target.isFromList);
      }
    }
  }

  @SuppressWarnings("UnusedReturnValue")
  public static class Builder {
    /**
     * Boxed so an unset flag is left out of the bundle instead of being written as false.
     */
    private Boolean isFromList;

    private DelegationListEntity editDelegationEntity;

    private int flags;

    private Bundle options;

    /**
     * -1 marks an animation as unset.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public AddDelegateActivityBundler.Builder isFromList(boolean isFromList) {
      this.isFromList = isFromList;
      return this;
    }

    public AddDelegateActivityBundler.Builder editDelegationEntity(
        DelegationListEntity editDelegationEntity) {
      this.editDelegationEntity = editDelegationEntity;
      return this;
    }

    public AddDelegateActivityBundler.Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR and replace the intent's flags in intent().
      flags |= flag;
      return this;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AddDelegateActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        // The transition is overridden only for an Activity context, and only when at least one
        // animation was set.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (editDelegationEntity != null) {
        bundle.putParcelable(Keys.EDIT_DELEGATION_ENTITY, editDelegationEntity);
      }
      if (isFromList != null) {
        bundle.putBoolean(Keys.IS_FROM_LIST, isFromList);
      }
      return bundle;
    }

    public Builder options(Bundle options) {
      this.options = options;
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
  }
}
