/*
 * Root document node, a Container; accept passes it to visitDocument.
 */
package ast;

import render.ConfigStore;

/**
 * 文書ノード
 */
public final class Document extends Container {

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitDocument(this);
    }
}
