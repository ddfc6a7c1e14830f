package com.elmerel.atlas.contentfactory.identifiers;

import com.elmerel.contentfactory.identifiers.BaseAssetContentIdentifier;

/**
 * A subclass of the default BaseAssetContentIdentifier
 * for accessing Atlas image assets.
 */
public class AtlasImageAssetContentIdentifier extends BaseAssetContentIdentifier
{
    /** Constructor with default invalid assetId */
    public AtlasImageAssetContentIdentifier()
    {
        // An asset id of -1 marks one that has not been set yet.
        this(-1);
    }

    /** Constructor with the assetId */
    public AtlasImageAssetContentIdentifier(int id)
    {
       setAssetId(id);
    }
}
