/*
 * Base for leaf nodes; as a Container, a leaf still needs a Container parent.
 */
package ast;

/**
 * 単項ノード
 */
public abstract class Leaf extends Container {

    public boolean flag;
}
