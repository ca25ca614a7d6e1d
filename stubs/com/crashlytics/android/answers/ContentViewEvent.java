// Stand-in for Answers' ContentViewEvent.
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent {
    public ContentViewEvent() {
        super("ContentView");
    }

    public ContentViewEvent putContentName(String name) {
        attributes.put("contentName", name);
        return this;
    }
}
