package app.permission;

import A4.I_2;

import H9.k_2;

import O1.b_2;
import O1.c_2;
import O1.d;

import P1.h_2;

import android.content.Context;

public final class NoBackupOpenHelperFactory implements c_2 {
    public final Context context;

    public NoBackupOpenHelperFactory(Context context) {
        this.context = context;
    }

    /**
     * A null or empty name throws IllegalArgumentException before any helper is built.
     */
    @Override
    public d c(b_2 configuration) {
        String name = (String) configuration.d;
        I_2 callback = (I_2) configuration.e;
        k_2.g(callback, "callback");
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new h_2(this.context, name, callback, true, true);
    }
}
