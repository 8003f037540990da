package app.layoutmode;

/**
 * Where one bitmap goes in the avatar collage of AvatarBitmaps.createAvatarItem: the whole square,
 * a half or a quarter of it.
 */
public enum AvatarLayoutMode {
    FULL,
    LEFT_HALF,
    RIGHT_HALF,
    BOTTOM_HALF,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    /**
     * The mode numbered value, from 1 (FULL) to 8 (BOTTOM_RIGHT) as DelegatingHandler.composeAvatar numbers
     * its tiles, as its position above; -1 when no mode has that number.
     */
    public static int fromValue(int value) {
        return value >= 1 && value <= values().length ? values()[value - 1].ordinal() : -1;
    }
}
