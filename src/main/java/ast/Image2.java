/*
 * Image node holding a destination and a title, passed to visitImage by accept; its describe
 * supplies the text that Node.toString wraps in braces.
 */
package ast;

import render.ConfigStore;

/**
 * 画像ノード
 */
public final class Image2 extends Node {

    public String destination;
    public String title;

    public Image2() {
        super();
    }

    /**
     * Both values are stored as given, null included; the empty constructor leaves them null.
     */
    public Image2(String destination, String title) {
        super();
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitImage(this);
    }

    /**
     * With destination a.png and no title this gives destination=a.png, title=null.
     */
    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
