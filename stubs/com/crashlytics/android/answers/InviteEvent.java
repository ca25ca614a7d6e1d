// Stand-in for Answers' InviteEvent.
package com.crashlytics.android.answers;

public class InviteEvent extends AnswersEvent {
    public InviteEvent() {
        super("Invite");
    }

    public InviteEvent putMethod(String method) {
        attributes.put("method", method);
        return this;
    }
}
