package app.async.state;

public interface ComponentFactory {
    /**
     * The factory receives the container so it can resolve its own dependencies, as
     * AvatarLauncher.create does for i7.g.
     */
    Object create(x3.b_2 container);
}
