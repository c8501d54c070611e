package net.zenvora.jraw.models;

/**
 * An item that can appear among a comment's replies: a {@link Comment} or a {@link MoreChildren}
 * stub standing for replies not sent.
 */
public interface NestedIdentifiable {

    /**
     * The fullname, the kind prefix and the ID, e.g. "t1_dv0tw1k".
     */
    String getFullName();

}
