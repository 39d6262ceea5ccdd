/*
 * Adds a single type string to the inherited BaseResponse fields.
 */
package com.pelmerix.primeunioncharge.model.charge.collection;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

public class CollectionRequestResponse extends BaseResponse{

    /**
     * Package-private, so classes in this package can read or write it without the accessors.
     */
    String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
