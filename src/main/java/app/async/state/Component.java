/*
 * Describes one registrable component: the interfaces it provides, its dependencies, two int flags
 * for lifecycle and type, the factory that builds its instance, and its exported interfaces. The
 * constructor wraps each set in an unmodifiable view, so the public fields cannot be used to
 * change them. The static helpers either start a library component builder for one qualified key
 * or class, or use createComponent to build a ready component around an existing instance.
 */
package app.async.state;

import com.google.firebase.components.Component.Builder;
import com.google.firebase.components.Preconditions;
import com.google.firebase.components.Qualified;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final Set provides;
    public final Set dependencies;
    public final int lifecycle;
    public final int type;
    public final ComponentFactory factory;
    public final Set exports;
    public final String name;

    public Component(
            String name,
            Set provides,
            Set dependencies,
            int lifecycle,
            int type,
            ComponentFactory factory,
            Set exports) {
        super();
        this.name = name;
        // This is only a read-only view, so later changes to the set that was passed in still show
        // through; createComponent passes fresh HashSet copies for provides and dependencies.
        this.provides = Collections.unmodifiableSet(provides);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.lifecycle = lifecycle;
        this.type = type;
        this.factory = factory;
        this.exports = Collections.unmodifiableSet(exports);
    }

    /**
     * Lifecycle prints without a label, e.g. "Component<[...]>{0, type=0, deps=[]}" for a
     * component built by createComponent.
     */
    public final String toString() {
        return "Component<"
                + Arrays.toString(this.provides.toArray())
                + ">{"
                + this.lifecycle
                + ", type="
                + this.type
                + ", deps="
                + Arrays.toString(this.dependencies.toArray())
                + "}";
    }

    public static Builder required(Qualified dependency) {
        // The empty array fills the varargs, so no keys are added beyond the given dependency.
        return com.google.firebase.components.Component.builder(dependency, new Qualified[0]);
    }

    public static Builder requiredClass(Class anInterface) {
        return com.google.firebase.components.Component.builder(anInterface, new Class[0]);
    }

    /**
     * Each interface is stored unqualified. A duplicate interface collapses in the HashSet. A null
     * extra interface fails the precondition check before any component is built. Name is null and
     * lifecycle and type are both 0, and the factory hands back the given instance.
     */
    public static Component createComponent(Object instance, Class anInterface, Class... additionalInterfaces) {
        HashSet interfaces = new HashSet();
        HashSet dependencies = new HashSet();
        HashSet parameterizedInterfaces = new HashSet();
        interfaces.add(Qualified.unqualified(anInterface));
        int length = additionalInterfaces.length;
        int i = 0;
        while (i < length) {
            Class element = additionalInterfaces[i];
            Preconditions.checkNotNull(element, "Null interface");
            interfaces.add(Qualified.unqualified(element));
            i++;
        }
        InstanceHolder factory = new InstanceHolder(instance);
        return new Component(null, new HashSet(interfaces), new HashSet(dependencies), 0, 0, factory, parameterizedInterfaces);
    }
}
