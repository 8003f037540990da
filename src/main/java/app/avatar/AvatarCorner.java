/*
 * Names the four corners of a rectangle, one constant each.
 */
package app.avatar;

public enum AvatarCorner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

}
