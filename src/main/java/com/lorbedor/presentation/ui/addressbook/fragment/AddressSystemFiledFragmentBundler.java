/*
 * Moves the fragment's mSelectMode argument in and out of a Bundle. Builder records an optional
 * value and writes it under Keys.M_SELECT_MODE when creating the fragment; Parser reads the same
 * key back, and into copies it onto a fragment. restoreState does nothing, and saveState returns
 * the bundle it got, or a new empty one when given null.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

public class AddressSystemFiledFragmentBundler {
        public static final String TAG = "AddressSystemFiledFragmentBundler" ;
    
   public static Builder build() {
      return new Builder();
   }
   
   public static Parser parse(Bundle bundle) {
      return new Parser(bundle);
   }
   
   public static void restoreState(AddressSystemFiledFragment target, Bundle state) {
                   
   }
   
   public static Bundle saveState(AddressSystemFiledFragment target, Bundle state) {
           if (state == null) {
               state = new Bundle() ;
           }    

            return state;
   }

    public interface Keys {
                     public static final String M_SELECT_MODE = "m_select_mode" ;
            }

    public static class Builder {
                     /**
                      * Integer rather than int so an unset value can be told apart: if
                      * mSelectMode(...) is never called, no key is written.
                      */
                     private Integer mSelectMode;

        private Builder() {
        }
            
               
        public Builder mSelectMode(int section) {
            this.mSelectMode = section;
            return this;
        }
            
        public Bundle bundle() {
            Bundle bundle = new Bundle();
                             if (mSelectMode != null) {
                     bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
                 }
            
                return bundle;
        }
            
        public AddressSystemFiledFragment create() {
              AddressSystemFiledFragment fragment = new AddressSystemFiledFragment();
              fragment.setArguments(bundle());
              
              return fragment;
        }
    }
   
    public static class Parser {
        
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
                     public boolean hasMSelectMode() {
                 return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
             }

             /**
              * Returns defaultValue when the bundle is null or lacks the key; for example, with
              * m_select_mode set to 2 it returns 2 whatever the default.
              */
             public int mSelectMode(int defaultValue){
                if (isNull()) {
                        return defaultValue;
            }
                
                  return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
             }
            
        /**
         * Only touches the field when the key exists, passing the field's current value as the
         * default, so a missing key leaves the fragment unchanged.
         */
        public void into(AddressSystemFiledFragment target) {
                             if (hasMSelectMode()) {
                     target.mSelectMode = mSelectMode(target.mSelectMode);
                 }
            
        }
        
        public boolean isNull () {
            return bundle == null;
        }
    }
}
