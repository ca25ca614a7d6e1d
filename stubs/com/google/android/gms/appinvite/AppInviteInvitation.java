// Stand-in for Google App Invites' AppInviteInvitation: there is no invitation service, so the
// intent built is a plain share of the message and the deep link; invitation ids come back only
// in a result that carries EXTRA_INVITATION_IDS.
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

public class AppInviteInvitation {
    public static final String EXTRA_INVITATION_IDS = "com.google.android.gms.appinvite.extra.INVITATION_IDS";

    public static String[] getInvitationIds(int resultCode, Intent data) {
        String[] ids = data == null ? null : data.getStringArrayExtra(EXTRA_INVITATION_IDS);
        return ids == null ? new String[0] : ids;
    }

    public static class IntentBuilder {
        private final CharSequence title;
        private String message = "";
        private String callToActionText = "";
        private Uri deepLink;

        public IntentBuilder(CharSequence title) {
            this.title = title;
        }

        public IntentBuilder setMessage(CharSequence message) {
            this.message = message.toString();
            return this;
        }

        public IntentBuilder setCallToActionText(CharSequence callToActionText) {
            this.callToActionText = callToActionText.toString();
            return this;
        }

        public IntentBuilder setDeepLink(Uri deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        /** Only devices this new would get the invitation; a share has no such limit. */
        public IntentBuilder setAndroidMinimumVersionCode(int versionCode) {
            return this;
        }

        public Intent build() {
            String text = message + (deepLink == null ? "" : "\n" + callToActionText + ": " + deepLink);
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, text);
            return Intent.createChooser(send, title);
        }
    }
}
