package app.core;

/** Marks an object the chat screen hands out as its action callback (ChatActivityActions); it declares no members. */
public interface ActionCallback {
}
