/*
 * Login counts only for a present, non-anonymous Firebase user.
 */
package com.selrenia.boxy.usecase

import com.google.firebase.auth.FirebaseAuth

class AuthChecker {

    val isLoggedIn: Boolean
        get() = FirebaseAuth.getInstance().currentUser?.isAnonymous == false
}
