/*
 * Passes a company, a node and an OCR control to SelectFileFragment as arguments. Builder writes
 * the values that are set into a Bundle under the Keys names, and create attaches it to a new
 * fragment. Parser reads the values back, and into copies only the present ones onto the fragment.
 * saveState and restoreState carry just the node across state saves.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectFileFragmentBundler {
  public static final String TAG = "SelectFileFragmentBundler";

  public static Bundle saveState(SelectFileFragment toBundle, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    // Only node is saved. The literal "node" equals Keys.NODE, which restoreState reads, so the
    // two must stay the same.
    if (toBundle.node != null) {
      bundle.putParcelable("node", toBundle.node);
    }
    return bundle;
  }

  public static void restoreState(SelectFileFragment toBundle, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    // The field is overwritten only when the key exists, so a Bundle saved with a null node leaves
    // the current node in place.
    if (bundle.containsKey(Keys.NODE)) {
      toBundle.node = bundle.getParcelable(Keys.NODE);
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String COMPANY = "company";

    String NODE = "node";

    String M_OCR_CONTROL = "m_ocr_control";
  }

  public static class Builder {
    private Company company;

    private Node node;

    private WorksheetTemplateControl mOcrControl;

    private Builder() {
    }

    public Builder company(Company company) {
      this.company = company;
      return this;
    }

    public Builder node(Node node) {
      this.node = node;
      return this;
    }

    public Builder mOcrControl(WorksheetTemplateControl mOcrControl) {
      this.mOcrControl = mOcrControl;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler_out = new Bundle();
      if (company != null) {
        bundler_out.putParcelable(Keys.COMPANY, company);
      }
      if (node != null) {
        bundler_out.putParcelable(Keys.NODE, node);
      }
      if (mOcrControl != null) {
        bundler_out.putParcelable(Keys.M_OCR_CONTROL, mOcrControl);
      }
      return bundler_out;
    }

    /**
     * Each call makes a new fragment whose arguments are a fresh Bundle from bundle(), so values
     * never set are absent from them.
     */
    public SelectFileFragment create() {
      SelectFileFragment fragment = new SelectFileFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle delegate) {
      this.bundle = delegate;
    }

    public boolean hasCompany() {
      return !isNull() && bundle.containsKey(Keys.COMPANY);
    }

    public Company company() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.COMPANY);
    }

    public boolean hasNode() {
      return !isNull() && bundle.containsKey(Keys.NODE);
    }

    public Node node() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.NODE);
    }

    public boolean hasMOcrControl() {
      return !isNull() && bundle.containsKey(Keys.M_OCR_CONTROL);
    }

    public WorksheetTemplateControl mOcrControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_OCR_CONTROL);
    }

    /**
     * Copies each value only when its key exists, leaving the fragment's fields untouched for keys
     * the Builder never wrote.
     */
    public void into(SelectFileFragment output) {
      if (hasCompany()) {
        output.company = company();
      }
      if (hasNode()) {
        output.node = node();
      }
      if (hasMOcrControl()) {
        output.mOcrControl = mOcrControl();
      }
    }

    public boolean isNull() {
      return bundle == null;
    }
  }
}
