/*
 * Holds a LabelerFactory, a ComponentSource and the ModelManager fetched from ModelManagerProvider
 * at construction; it only stores them and does no work of its own.
 */
package imagelabel;

import app.core.ModelManager;

import app.core.ModelManagerProvider;

import component.ComponentSource;

public final class TaskContext {
    public final LabelerFactory detector;
    public final ComponentSource input;
    public final ModelManager task;

    public TaskContext(LabelerFactory detector1, ComponentSource input1) {
        ModelManager manager = ModelManagerProvider.get();
        this.detector = detector1;
        this.input = input1;
        this.task = manager;
    }
}
