/*
 * Adds a favorites value and a ResultBean result to the inherited BaseResponse fields.
 */
package com.pelmerix.primeunioncharge.model.charge.detail;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

public class ChargeDetailResponse extends BaseResponse{


    /**
     * An int that reads 0 until it is set; this class attaches no meaning to its values.
     */
    private int favoritesSite;

    public int getFavoritesSite() {
        return favoritesSite;
    }

    public void setFavoritesSite(int favoritesSite) {
        this.favoritesSite = favoritesSite;
    }

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


}
