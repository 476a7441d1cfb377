/*
 * Builds launch intents for ContactMoreInfoActivity that carry a ContactCard as a Parcelable, and
 * reads the card back from an intent or a bundle. Builder collects the card, intent flags,
 * transition animations and start options. start turns these into an intent, launches it, and
 * overrides the transition only for an Activity context. Parser wraps a bundle that may be null
 * and sets the activity's card only when the key exists. The state methods store and restore
 * nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.contact.ContactCard;

public class ContactMoreInfoActivityBundler {
  public static final String TAG = "ContactMoreInfoActivityBundler";
  /**
   * Returns the given state unchanged, or a new empty Bundle when state is null.
   */
  public static Bundle saveState(ContactMoreInfoActivity injectionTarget, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ContactMoreInfoActivity injectionTarget, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(Intent source) {
    if(source == null) return new Parser(null);
    return parse(source.getExtras());
  }

  public static class Builder {
    /**
     * null means unset, and a null card is left out of the bundle; the activity reads this card in
     * setView.
     */
    private ContactCard mContactCard;

    private int flags;

    /**
     * -1 means no animation was requested; the same holds for exitAnimRes.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mContactCard(ContactCard mContactCard) {
      this.mContactCard = mContactCard;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      // The card travels as a Parcelable, so the activity receives an unparcelled instance, not
      // this object.
      if(mContactCard != null) bundler.putParcelable(Keys.M_CONTACT_CARD, mContactCard);
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ContactMoreInfoActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the value ORed together by addFlag, which is 0
      // if none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (null == options) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // If either animation is set, both values are passed, so the unset one goes through as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR; for example, adding 0x1 and then 0x4 gives 0x5.
      flags |= flag;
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

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMContactCard() {
      return !isNull() && bundle.containsKey(Keys.M_CONTACT_CARD);
    }

    public ContactCard mContactCard() {
      if(isNull()) return null;
      // Returns null when the key is absent; the cast assumes the stored Parcelable is a
      // ContactCard.
      return (ContactCard) this.bundle.getParcelable(Keys.M_CONTACT_CARD);
    }

    public void into(ContactMoreInfoActivity injectionTarget) {
      // The field is assigned only when the key exists, so a launch without a card leaves the
      // activity's field unchanged.
      if (hasMContactCard()) injectionTarget.mContactCard = mContactCard();
    }
  }

  public interface Keys {
    String M_CONTACT_CARD = "m_contact_card";
  }
}
