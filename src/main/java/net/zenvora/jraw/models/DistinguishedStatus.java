package net.zenvora.jraw.models;

/**
 * How an item is distinguished. The site sends "distinguished": null for NORMAL and otherwise the
 * constant's name in lowercase, e.g. "moderator".
 */
public enum DistinguishedStatus {
    NORMAL,
    MODERATOR,
    ADMIN,
    SPECIAL
}
