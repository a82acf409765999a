/*
 * Horizontal rule node, a Container; accept passes it to visitRule.
 */
package ast;

import render.ConfigStore;

/**
 * 水平線ノード
 */
public final class Rule extends Container {

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitRule(this);
    }
}
