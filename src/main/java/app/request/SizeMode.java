/*
 * Three size modes: small, default and dynamic, with no values or behavior of their own.
 */
package app.request;

public
enum SizeMode {
    SMALL,
    DEFAULT,
    DYNAMIC
}
