package plugin;

/**
 * A monitoring plugin: started once with the app's parameters, known by its type's name.
 */
public interface Plugin {
    void start(StartParams params);

    String getName();
}
