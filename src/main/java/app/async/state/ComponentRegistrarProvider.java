package app.async.state;

import P6.w_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {
    /**
     * Fields on an interface are implicitly public static final, so this single instance is shared
     * by every implementation.
     */
    w_2 FALLBACK_REGISTRAR = new w_2(24);

    List getComponents(ComponentRegistrar componentRegistrar);
}
