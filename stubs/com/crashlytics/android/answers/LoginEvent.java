// Stand-in for Answers' LoginEvent.
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent {
    public LoginEvent() {
        super("Login");
    }
}
