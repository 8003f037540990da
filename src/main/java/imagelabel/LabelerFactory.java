/*
 * Each call to create returns a new CustomImageLabeler for the given LabelerOptions, and all of
 * them share the ComponentRegistry passed to the constructor.
 */
package imagelabel;

import provider.ModelProvider;

import component.ComponentRegistry;

import options.LabelerOptions;

public final class LabelerFactory extends ModelProvider {
    public final ComponentRegistry context;

    public LabelerFactory(ComponentRegistry context1) {
        super(7);
        this.context = context1;
    }

    @Override
    public final Object create(Object options) {
        LabelerOptions options1 = (LabelerOptions) options;
        return new CustomImageLabeler(this.context, options1);
    }
}
