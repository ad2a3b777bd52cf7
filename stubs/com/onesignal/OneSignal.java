/*
 * A plain stand-in for the OneSignal push SDK, which needs OneSignal's servers and firebase-messaging
 * (not served here). It only keeps what the app starts it with; no notification is ever sent.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption { Notification }

    /** The settings of the last init(), null before it. */
    public static Builder started;
    public static String email;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void setEmail(String email) {
        OneSignal.email = email;
    }

    public static class Builder {
        public OSInFocusDisplayOption inFocusDisplaying;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplaying = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            started = this;
        }
    }
}
