/*
 * Turns the arguments of a WorkflowProgressV2Fragment into a Bundle and back. Builder collects
 * optional values and writes only the ones that were set, under the Keys strings; create attaches
 * that Bundle as a new fragment's arguments. Parser later reads the same keys, and into copies
 * each present value onto the fragment's fields. saveState writes no fields and restoreState reads
 * none, so data reaches the fragment only through the arguments Bundle.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;

import java.util.ArrayList;

public class WorkflowProgressV2FragmentBundler {
  public static final String TAG = "WorkflowProgressV2FragmentBundler";

  /**
   * Empty, so no fragment field is restored from saved instance state here.
   */
  public static void restoreState(WorkflowProgressV2Fragment mAcceptor, Bundle bundle) {
  }

  /**
   * Returns the given {@link Bundle}, or a new one if it is null.
   */
  public static Bundle saveState(WorkflowProgressV2Fragment mBase, Bundle mIn) {
    // A null Bundle is replaced so the caller always gets a non-null one, but no fragment field is
    // written into it.
    if(mIn == null) {
      mIn = new Bundle();
    }
    return mIn;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Extract all the required state to inject on {@link WorkflowProgressV2Fragment} from the provided {@link Bundle}.
   */
  public static Parser parse(Bundle mBase) {
    return new Parser(mBase);
  }

  /**
   * Class exposing all the necessary keys for the annotated parameters of {@link WorkflowProgressV2Fragment}.
   */
  public interface Keys {
    String M_WORKFLOW_BEANS = "m_workflow_beans";

    String M_ENTITY = "m_entity";

    String NEED_LOAD_FROM_NET = "need_load_from_net";

    String M_IS_APP_ADMIN = "m_is_app_admin";

    String M_IS_FROM_ROW = "m_is_from_row";

    String M_INNER_CLICK_POS = "m_inner_click_pos";
  }

  /**
   * Builder class used to generate a Bundle object suited for {@link WorkflowProgressV2Fragment}.
   */
  public static class Builder {
    /**
     * Each field stays null until its setter is called, and bundle() skips null fields, so a value
     * that was never set leaves no key at all. That is why the flags and the position are held as
     * boxed Boolean and Integer rather than primitives.
     */
    private ArrayList<WorkflowBean> mWorkflowBeans;

    private NewWorkflowDetailInfoEntity mEntity;

    private Boolean needLoadFromNet;

    private Boolean mIsAppAdmin;

    private Boolean mIsFromRow;

    private Integer mInnerClickPos;

    private Builder() {
    }

    public Builder needLoadFromNet(boolean value) {
      needLoadFromNet = value;
      return this;
    }

    public Builder mIsAppAdmin(boolean value) {
      mIsAppAdmin = value;
      return this;
    }

    public Builder mIsFromRow(boolean value) {
      mIsFromRow = value;
      return this;
    }

    public Builder mInnerClickPos(int value) {
      mInnerClickPos = value;
      return this;
    }

    /**
     * Create a Bundle object suitable to usages such as {@link Bundle Fragment.setArguments(Bundle)}.
     */
    public Bundle bundle() {
      // Example: build().needLoadFromNet(true).mInnerClickPos(2).bundle() holds exactly
      // need_load_from_net=true and m_inner_click_pos=2, and the list, the entity and the other
      // two flags get no key.
      Bundle mIn = new Bundle();

      if(mWorkflowBeans !=null) {
        mIn.putParcelableArrayList(Keys.M_WORKFLOW_BEANS, mWorkflowBeans);
      }
      if(mEntity !=null) {
        mIn.putParcelable(Keys.M_ENTITY, mEntity);
      }
      if(needLoadFromNet !=null) {
        mIn.putBoolean(Keys.NEED_LOAD_FROM_NET, needLoadFromNet);
      }
      if(mIsAppAdmin !=null) {
        mIn.putBoolean(Keys.M_IS_APP_ADMIN, mIsAppAdmin);
      }
      if(mIsFromRow !=null) {
        mIn.putBoolean(Keys.M_IS_FROM_ROW, mIsFromRow);
      }
      if(mInnerClickPos !=null) {
        mIn.putInt(Keys.M_INNER_CLICK_POS, mInnerClickPos);
      }

      return mIn;
    }

    /**
     * Create the {@link WorkflowProgressV2Fragment} instance using the data supplied to this builder.
     */
    public WorkflowProgressV2Fragment create() {
      WorkflowProgressV2Fragment mIn = new WorkflowProgressV2Fragment();
      mIn.setArguments(bundle());
      return mIn;
    }

    public Builder mEntity(NewWorkflowDetailInfoEntity mEntity) {
      this.mEntity = mEntity;
      return this;
    }

    public Builder mWorkflowBeans(ArrayList<WorkflowBean> mWorkflowBeans) {
      this.mWorkflowBeans = mWorkflowBeans;
      return this;
    }
  }

  /**
   * Parser class to deserialize arguments into the fields of {@link WorkflowProgressV2Fragment}.
   */
  public static class Parser {
    /**
     * May be null; every getter checks isNull first, so parsing a null Bundle yields null objects
     * or the caller's default instead of throwing.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMWorkflowBeans() {
      return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_BEANS);
    }

    public ArrayList<WorkflowBean> mWorkflowBeans() {
      if(isNull()) return null;

      return bundle.getParcelableArrayList(Keys.M_WORKFLOW_BEANS);
    }


    public boolean hasMEntity() {
      return !isNull() && bundle.containsKey(Keys.M_ENTITY);
    }

    public NewWorkflowDetailInfoEntity mEntity() {
      if(isNull()) return null;

      return (NewWorkflowDetailInfoEntity)bundle.getParcelable(Keys.M_ENTITY);
    }


    public boolean hasNeedLoadFromNet() {
      return !isNull() && bundle.containsKey(Keys.NEED_LOAD_FROM_NET);
    }

    /**
     * The default comes back both when the Bundle is null and, through getBoolean's own default,
     * when the key is absent.
     */
    public boolean needLoadFromNet(boolean defaultValue) {
      if(isNull()) return defaultValue;

      return bundle.getBoolean(Keys.NEED_LOAD_FROM_NET, defaultValue);
    }

    public boolean hasMIsAppAdmin() {
      return !isNull() && bundle.containsKey(Keys.M_IS_APP_ADMIN);
    }

    public boolean mIsAppAdmin(boolean defaultValue) {
      if(isNull()) return defaultValue;

      return bundle.getBoolean(Keys.M_IS_APP_ADMIN, defaultValue);
    }

    public boolean hasMIsFromRow() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FROM_ROW);
    }

    public boolean mIsFromRow(boolean defaultValue) {
      if(isNull()) return defaultValue;

      return bundle.getBoolean(Keys.M_IS_FROM_ROW, defaultValue);
    }

    public boolean hasMInnerClickPos() {
      return !isNull() && bundle.containsKey(Keys.M_INNER_CLICK_POS);
    }

    public int mInnerClickPos(int defaultValue) {
      if(isNull()) return defaultValue;

      return bundle.getInt(Keys.M_INNER_CLICK_POS, defaultValue);
    }

    /**
     * Inject the deserialized arguments into the corresponding fields.
     */
    public void into(WorkflowProgressV2Fragment mAcceptor) {
      // Each field is assigned only when its key exists, so absent keys keep whatever the fragment
      // already holds; the primitive getters get the field's current value as their default.
      // Continuing the builder example, into sets needLoadFromNet to true and mInnerClickPos to 2,
      // and leaves mIsAppAdmin, mIsFromRow, the list and the entity unchanged.
      if(hasMWorkflowBeans()) {
        mAcceptor.mWorkflowBeans = mWorkflowBeans();
      }
      if(hasMEntity()) {
        mAcceptor.mEntity = mEntity();
      }
      if(hasNeedLoadFromNet()) {
        mAcceptor.needLoadFromNet = needLoadFromNet(mAcceptor.needLoadFromNet);
      }
      if(hasMIsAppAdmin()) {
        mAcceptor.mIsAppAdmin = mIsAppAdmin(mAcceptor.mIsAppAdmin);
      }
      if(hasMIsFromRow()) {
        mAcceptor.mIsFromRow = mIsFromRow(mAcceptor.mIsFromRow);
      }
      if(hasMInnerClickPos()) {
        mAcceptor.mInnerClickPos = mInnerClickPos(mAcceptor.mInnerClickPos);
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
