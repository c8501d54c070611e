package net.zenvora.jraw.models;

/**
 * How the user voted on an item. The site sends it as "likes": true for UP, false for DOWN and
 * null for NONE.
 */
public enum VoteDirection {
    /**
     * Declaration order fixes ordinal values: UP 0, NONE 1, DOWN 2.
     */
    UP,
    NONE,
    DOWN
}
