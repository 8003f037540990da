package app.auth;

import com.google.android.gms.common.api.Scope;

/**
 * The scopes built here are not stored. The block runs once, when the class loads.
 */
public abstract class AuthScopes {
    public static final D4.b_2 clientKey = new D4.b_2(2);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
