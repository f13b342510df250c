package b.d;

import app.table.Node2;

/**
 * The configurator part of a node configuration (app.table.RealizerConfig): it sets a node up
 * when the configuration is applied to it.
 */
public interface bu {

    /**
     * Sets up the node that has just been given the configuration holding this part.
     */
    void configure(Node2 node);
}
