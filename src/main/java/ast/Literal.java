/*
 * Node carrying a literal string, passed to visitLiteral by accept; describe makes toString print
 * that string.
 */
package ast;

import render.ConfigStore;

/**
 * リテラルノード
 */
public final class Literal extends Node {

    public String literal;

    public Literal() {
        super();
    }

    public Literal(String literal) {
        super();
        this.literal = literal;
    }

    @Override
    public final void accept(ConfigStore visitor) {
        visitor.visitLiteral(this);
    }

    /**
     * A node built with the empty constructor prints as Literal{literal=null}.
     */
    @Override
    public final String describe() {
        return "literal=" + this.literal;
    }
}
