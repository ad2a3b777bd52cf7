/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.selvovel.invitation;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.selvovel.invitation.permission.C2D_MESSAGE";
    }
}
