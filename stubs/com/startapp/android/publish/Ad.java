// Stand-in for the StartApp ad service, which is not available here: called members only.
package com.startapp.android.publish;

public class Ad {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
