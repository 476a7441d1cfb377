/*
 * Argument helper for ExternalUserAddressBookFragment, which takes no arguments: Keys is empty,
 * Builder.bundle returns an empty Bundle and Parser.into changes nothing. create still calls
 * setArguments, so the new fragment's arguments are an empty bundle rather than null.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

public class ExternalUserAddressBookFragmentBundler {
        public static final String TAG = "ExternalUserAddressBookFragmentBundler" ;
    
   public static Builder build() {
      return new Builder();
   }
   
   public static Parser parse(Bundle bundle) {
      return new Parser(bundle);
   }
   
   public static void restoreState(ExternalUserAddressBookFragment target, Bundle state) {
                   
   }
   
   /**
    * Adds nothing to the state; it only supplies a new Bundle when state is null, so callers
    * always get a non-null bundle back.
    */
   public static Bundle saveState(ExternalUserAddressBookFragment target, Bundle state) {
           if (state == null) {
               state = new Bundle() ;
           }    

            return state;
   }

    public interface Keys {
                            }

    public static class Builder {

        private Builder() {
        }
                    
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            
                return bundle;
        }
            
        public ExternalUserAddressBookFragment create() {
              ExternalUserAddressBookFragment fragment = new ExternalUserAddressBookFragment();
              fragment.setArguments(bundle());
              
              return fragment;
        }
    }
   
    public static class Parser {
        
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
                    
        public void into(ExternalUserAddressBookFragment target) {
                
        }
        
        /**
         * True when parse was given null.
         */
        public boolean isNull () {
            return bundle == null;
        }
    }
}
