/*
 * Priority levels an event can carry; Event.of uses VERY_LOW.
 */
package app.event;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
