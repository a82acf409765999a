/*
 * Line break node passed to visitLineBreak by accept; it carries no data of its own.
 */
package ast;

import render.ConfigStore;

/**
 * 改行ノード
 */
public final class LineBreak extends Node {

    public LineBreak() {
    }

    public LineBreak(int i) {
    }

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitLineBreak(this);
    }
}
