/*
 * Carries a list of home-page pictures on top of BaseResponse. Each PagePhoto pairs a picture
 * string with a link path and an int link type, and has no logic beyond its accessors.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

public class HomePagePhotoBean extends BaseResponse {
    /**
     * Null until set, so callers need a null check before iterating.
     */
    private List<PagePhoto> result;

    public List<PagePhoto> getResult() {
        return result;
    }

    public void setResult(List<PagePhoto> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each instance refers to an enclosing HomePagePhotoBean.
     */
    public class PagePhoto{

        private String advertPicture;
        private String linkPath;
        /**
         * A raw int. No values for it are defined or checked here.
         */
        private int linkType;

        public String getAdvertPicture() {
            return advertPicture;
        }

        public void setAdvertPicture(String advertPicture) {
            this.advertPicture = advertPicture;
        }

        public String getLinkPath() {
            return linkPath;
        }

        public void setLinkPath(String linkPath) {
            this.linkPath = linkPath;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }
    }
}
