/*
 * Link node with a destination and a title, passed to visitLink by accept; describe supplies the
 * text that toString shows in braces.
 */
package ast;

import render.ConfigStore;

/**
 * リンクノード
 */
public final class Link extends Node {

    public String destination;
    public String title;

    public Link() {
        super();
    }

    /**
     * Stores both arguments as given; the empty constructor leaves them null to be set later.
     */
    public Link(String destination, String title) {
        super();
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitLink(this);
    }

    /**
     * For destination x and title t this gives destination=x, title=t.
     */
    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
