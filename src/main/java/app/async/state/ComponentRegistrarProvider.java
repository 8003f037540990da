/*
 * Strategy for getting a registrar's component list; FALLBACK_REGISTRAR just asks the registrar
 * itself through getComponents.
 */
package app.async.state;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {
    ComponentRegistrarProvider FALLBACK_REGISTRAR = ComponentRegistrar::getComponents;

    List getComponents(ComponentRegistrar componentRegistrar);
}
