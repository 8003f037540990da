/*
 * Lists two outline shapes: a circle and a rounded rectangle.
 */
package app.avatar;

public enum AvatarShape {
    CIRCLE,
    ROUNDED_RECT;

}
