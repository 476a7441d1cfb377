// Stand-in for MaterialEditText (com.rengwuxian.materialedittext; the app used a changed copy of 2.1.4): a rule for the
// text, with the error shown when it fails.
package com.rengwuxian.materialedittext.validation;

public abstract class METValidator {

    protected String errorMessage;

    public METValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
