package com.elmerel.contentfactory.identifiers;

/**
 * Identifies an asset, such as an image, by its asset id.
 */
public class BaseAssetContentIdentifier extends BaseContentIdentifier {

    /**
     * Sets the asset id.
     *
     * @param id the asset id
     */
    public void setAssetId(int id) {
        _assetId = id;
    }

    /**
     * Returns the asset id.
     *
     * @return the asset id
     */
    public int getAssetId() {
        return _assetId;
    }

    /**
     * -1 until setAssetId is called.
     */
    private int _assetId = -1;
}
