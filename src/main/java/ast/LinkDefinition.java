/*
 * Link definition node tying a label to a destination and a title; accept calls
 * visitLinkDefinition.
 */
package ast;

import render.ConfigStore;

/**
 * リンク定義ノード
 */
public final class LinkDefinition extends Node {

    public String label;
    public String destination;
    public String title;

    public LinkDefinition() {
        super();
    }

    /**
     * Fills all three fields at once. Unlike Link, it keeps the default describe, so toString
     * shows LinkDefinition{}.
     */
    public LinkDefinition(String label, String destination, String title) {
        super();
        this.label = label;
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitLinkDefinition(this);
    }
}
