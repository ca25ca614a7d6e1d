// Stand-in for Firebase Dynamic Links' DynamicLink: there is no link-shortening service, so the
// "short" link built is the long link given.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {

    public static class Builder {
        private Uri longLink;

        Builder() {
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri link = longLink;
            return Tasks.forResult(() -> link);
        }
    }
}
