/*
 * Line break node passed to visitSoftBreak by accept; it carries no data of its own.
 */
package ast;

import render.ConfigStore;

/**
 * 改行ノード
 */
public final class SoftBreak extends Node {

    public SoftBreak() {
    }

    public SoftBreak(int i) {
    }

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitSoftBreak(this);
    }
}
