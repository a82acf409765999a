/*
 * Heading block node with its level kept in an int field; accept calls visitHeading.
 */
package ast;

import render.ConfigStore;

/**
 * 見出しノード
 */
public final class Heading extends Container {

    public int level;

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitHeading(this);
    }
}
