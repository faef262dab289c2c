package com.quadalio.SwordRequiem;

/**
 * Preload code lists outside ItemCodes.
 */
public class AssetGroups {

    /** The menu graphics, loaded again when the ending returns to the main menu. */
    public static final int[] preloadSet = ItemCodes.menuAssets;
}
