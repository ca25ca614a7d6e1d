/*
 * Records sign-up and login to both Answers and Firebase Analytics, using the standard Firebase
 * event names with an empty parameter Bundle.
 */
package com.selrenia.boxy.common.analytics

import android.content.Context
import android.os.Bundle
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.LoginEvent
import com.crashlytics.android.answers.SignUpEvent
import com.google.firebase.analytics.FirebaseAnalytics

fun logSignUp(context: Context) {
    Answers.getInstance().logSignUp(SignUpEvent())
    // The Firebase instance is looked up from the context on every call and is not kept.
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, Bundle())
}

fun logLogin(context: Context) {
    Answers.getInstance().logLogin(LoginEvent())
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, Bundle())
}
