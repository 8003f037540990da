/*
 * Holds a shared API client key, and its static initializer builds profile and email scope objects
 * when the class loads.
 */
package app.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final Api.ClientKey clientKey = new Api.ClientKey();

    static {
        new Scope("profile");
        new Scope("email");
    }
}
