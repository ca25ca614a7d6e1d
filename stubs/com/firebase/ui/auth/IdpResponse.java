// Stand-in for FirebaseUI Auth's IdpResponse: read from the result of the sign-in screen
// stand-in. A screen left with back gives no data and so no response.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA_ERROR_CODE = "com.firebase.ui.auth.extra.ERROR_CODE";

    private final int errorCode;

    IdpResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public static IdpResponse fromResultIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ERROR_CODE)) return null;
        return new IdpResponse(data.getIntExtra(EXTRA_ERROR_CODE, 0));
    }

    /** 0 when the sign-in succeeded. */
    public int getErrorCode() {
        return errorCode;
    }
}
