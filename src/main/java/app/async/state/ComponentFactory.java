/*
 * Single-method factory that builds a component instance from the library's component container.
 */
package app.async.state;

public interface ComponentFactory {
    Object create(com.google.firebase.components.ComponentContainer container);
}
