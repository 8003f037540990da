/*
 * Translates each Theme.Type ordinal to a case number: BG 1, FG 2, INPUT 3, DETAILS 4, and any
 * other constant 0.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.Theme;

public abstract class ThemeTypeIndexMap {
    // Maps Theme.Type ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Theme$Type;

    static {
        int[] mapping = new int[Theme.Type.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime raises
        // NoSuchFieldError and leaves its slot at 0 instead of failing class initialisation.
        try {
            mapping[Theme.Type.BG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Theme.Type.FG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Theme.Type.INPUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Theme.Type.DETAILS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Theme$Type = mapping;
    }
}
