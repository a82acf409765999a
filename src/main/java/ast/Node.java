/*
 * Base tree node. Each node links to its parent, its first and last child, and its previous and
 * next sibling, so children form a doubly linked list that appendChild and unlink keep consistent.
 * A separate list of Segment values is kept apart from that tree and is replaced only as a whole
 * by setChildren. Subclasses supply accept, which calls the matching visit method on a
 * ConfigStore, and may override describe, whose text toString puts in braces after the class name.
 */
package ast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import render.ConfigStore;

/**
 * グラフノード（抽象クラス）
 */
public abstract class Node {

    public Node parent;
    /** 先頭のノード */
    public Node first;
    /** 末尾のノード */
    public Node last;
    /** 前のノード */
    public Node prev;
    /** 後ろのノード */
    public Node next;

    /**
     * Null means the list is empty; getChildren hides this from callers.
     */
    public ArrayList<Segment> children;

    public Node() {
        parent = null;
        first = null;
        last = null;
        prev = null;
        next = null;
        children = null;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    /**
     * An empty input stores null instead of an empty list; a non-empty input is copied, so later
     * changes to the caller's list are not seen here.
     */
    public final void setChildren(List<Segment> children) {
        if (children.isEmpty()) {
            this.children = null;
        } else {
            this.children = new ArrayList<>(children);
        }
    }

    /**
     * Unlinking first lets a node move from another parent without leaving stale sibling or first
     * and last links there.
     */
    public final void appendChild(Node child) {
        child.unlink();
        child.setParent(this);
        if (this.last != null) {
            this.last.next = child;
            child.prev = this.last;
            this.last = child;
        } else {
            this.first = child;
            this.last = child;
        }
    }

    /**
     * Callers get a read-only view, or an empty list while children is null.
     */
    public final List<Segment> getChildren() {
        return children != null
                ? Collections.unmodifiableList(children)
                : Collections.emptyList();
    }

    public abstract void accept(ConfigStore visitor);

    public String describe() {
        return "";
    }

    /**
     * Removing a first or last child moves the parent's first or last link to the neighbour;
     * removing an only child sets both to null.
     */
    public final void unlink() {
        if (this.prev != null) {
            this.prev.next = this.next;
        } else if (this.parent != null) {
            this.parent.first = this.next;
        }
        if (this.next != null) {
            this.next.prev = this.prev;
        } else if (this.parent != null) {
            this.parent.last = this.prev;
        }
        this.parent = null;
        this.next = null;
        this.prev = null;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "{" + this.describe() + "}";
    }
}
