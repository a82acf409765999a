/*
 * Hard line break node; accept calls visitHardBreak without passing this node.
 */
package ast;

import render.ConfigStore;

/**
 * 改行ノード
 */
public final class HardBreak extends Node {

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitHardBreak();
    }
}
