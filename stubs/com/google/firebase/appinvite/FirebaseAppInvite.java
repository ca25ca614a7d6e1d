// Stand-in for Firebase App Invite's FirebaseAppInvite: the invitation a dynamic link came with,
// when the intent that opened it carried an EXTRA_INVITATION_ID.
package com.google.firebase.appinvite;

import android.os.Bundle;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class FirebaseAppInvite {
    public static final String EXTRA_INVITATION_ID = "com.google.firebase.appinvite.extra.INVITATION_ID";

    private final String invitationId;

    private FirebaseAppInvite(String invitationId) {
        this.invitationId = invitationId;
    }

    public static FirebaseAppInvite getInvitation(PendingDynamicLinkData data) {
        Bundle extensions = data == null ? null : data.getExtensions();
        String id = extensions == null ? null : extensions.getString(EXTRA_INVITATION_ID);
        return id == null ? null : new FirebaseAppInvite(id);
    }

    public String getInvitationId() {
        return invitationId;
    }
}
