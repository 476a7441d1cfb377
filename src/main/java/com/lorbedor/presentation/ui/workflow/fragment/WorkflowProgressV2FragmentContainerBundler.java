/*
 * Turns the arguments of a WorkflowProgressV2FragmentContainer into a Bundle and back. Builder
 * collects optional values, including a Class and an id string, and writes only those that were
 * set; create attaches the Bundle as a new container's arguments. Parser reads the same keys, and
 * into copies each present value onto the container's fields. saveState and restoreState carry no
 * fields, so data reaches the container only through its arguments.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkflowProgressV2FragmentContainerBundler {
  public static final String TAG = "WorkflowProgressV2FragmentContainerBundler";

  /**
   * Empty, so saved instance state restores none of the container's fields.
   */
  public static void restoreState(WorkflowProgressV2FragmentContainer mAcceptor, Bundle bundle) {
  }

  /**
   * Returns the given {@link Bundle}, or a new one if it is null.
   */
  public static Bundle saveState(WorkflowProgressV2FragmentContainer mBase, Bundle mIn) {
    // A null Bundle is replaced so the caller always gets a non-null one, but nothing is written
    // into it.
    if(mIn == null) {
      mIn = new Bundle();
    }
    return mIn;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Extract all the required state to inject on {@link WorkflowProgressV2FragmentContainer} from the provided {@link Bundle}.
   */
  public static Parser parse(Bundle mBase) {
    return new Parser(mBase);
  }

  /**
   * Class exposing all the necessary keys for the annotated parameters of {@link WorkflowProgressV2FragmentContainer}.
   */
  public interface Keys {
    /**
     * The six strings from M_WORKFLOW_BEANS on are equal to those in
     * WorkflowProgressV2FragmentBundler.Keys.
     */
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORKFLOW_BEANS = "m_workflow_beans";

    String M_ENTITY = "m_entity";

    String NEED_LOAD_FROM_NET = "need_load_from_net";

    String M_IS_APP_ADMIN = "m_is_app_admin";

    String M_IS_FROM_ROW = "m_is_from_row";

    String M_INNER_CLICK_POS = "m_inner_click_pos";
  }

  /**
   * Builder class used to generate a Bundle object suited for {@link WorkflowProgressV2FragmentContainer}.
   */
  public static class Builder {
    /**
     * Object and boxed fields stay null until their setter runs, and bundle() writes only non-null
     * ones, so an unset argument leaves no key and the container keeps its field default.
     */
    private Class mClass;

    private String mId;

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
      // Example: build().mId("a").mIsAppAdmin(true).bundle() holds just m_id="a" and
      // m_is_app_admin=true.
      Bundle mIn = new Bundle();

      if(mClass !=null) {
        // Class implements Serializable, which is why it is stored with putSerializable.
        mIn.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mId !=null) {
        mIn.putString(Keys.M_ID, mId);
      }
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
     * Create the {@link WorkflowProgressV2FragmentContainer} instance using the data supplied to this builder.
     */
    public WorkflowProgressV2FragmentContainer create() {
      WorkflowProgressV2FragmentContainer mIn = new WorkflowProgressV2FragmentContainer();
      mIn.setArguments(bundle());
      return mIn;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mEntity(NewWorkflowDetailInfoEntity mEntity) {
      this.mEntity = mEntity;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mWorkflowBeans(ArrayList<WorkflowBean> mWorkflowBeans) {
      this.mWorkflowBeans = mWorkflowBeans;
      return this;
    }
  }

  /**
   * Parser class to deserialize arguments into the fields of {@link WorkflowProgressV2FragmentContainer}.
   */
  public static class Parser {
    /**
     * May be null; every getter checks for that, so a null Bundle yields null objects or the
     * caller's default instead of throwing.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the other getters, this one checks hasMClass itself, so a null Bundle or a missing
      // key returns null without reading. The stored object goes through Utils.silentCast, with
      // null and TAG, instead of a direct cast.
      if(hasMClass()) {
        Object object = bundle.getSerializable(Keys.M_CLASS);
        return Utils.silentCast("mClass", object, "java.lang.Class", null, TAG);
      }
      return null;
    }


    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if(isNull()) return null;

      // getString gives null when the key is absent.
      return bundle.getString(Keys.M_ID);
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
      // The default comes back both for a null Bundle and, through getInt's own default, for a
      // missing key.
      if(isNull()) return defaultValue;

      return bundle.getInt(Keys.M_INNER_CLICK_POS, defaultValue);
    }

    /**
     * Inject the deserialized arguments into the corresponding fields.
     */
    public void into(WorkflowProgressV2FragmentContainer mAcceptor) {
      // Each field is assigned only when its key exists, so missing keys leave the container's
      // field defaults (false flags, zero position, null objects) in place. With the builder
      // example above, into sets mId to "a" and mIsAppAdmin to true, and every other field keeps
      // its value.
      if(hasMClass()) {
        mAcceptor.mClass = mClass();
      }
      if(hasMId()) {
        mAcceptor.mId = mId();
      }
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
