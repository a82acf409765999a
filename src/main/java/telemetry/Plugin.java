/*
 * Contract for a named plugin that is handed a PluginHost through visit.
 */
package telemetry;

/**
 * プラグイン
 */
public interface Plugin {

    void visit(PluginHost host);

    String getName();
}
