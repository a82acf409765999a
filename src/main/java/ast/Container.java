/*
 * Base for block nodes: its final setParent accepts only another Container as parent, so no
 * subclass can sit under an inline node.
 */
package ast;

/**
 * コンテナノード
 */
public abstract class Container extends Node {

    public Container() {
        super();
    }

    @Override
    public final void setParent(Node node) {
        // appendChild unlinks the child before calling this, so appending a block under an inline
        // node throws after the child has already left its old parent.
        if (node instanceof Container) {
            this.parent = node;
            return;
        }
        throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
    }
}
