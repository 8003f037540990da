/*
 * Empty marker interface; ChatThemeFragment's listener field has this type.
 */
package app.chat.ui2;

public interface ChatView {}
