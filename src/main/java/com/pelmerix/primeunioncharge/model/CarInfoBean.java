/*
 * Holds a vehicle-library response on top of BaseResponse: a list of entries, each an instance of
 * the inner class vInfoList. Every entry field is read and written only through plain accessors,
 * with no checks or conversions.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 车型库
 */
public class CarInfoBean extends BaseResponse{
    /**
     * This field is public as well as wrapped by accessors, so code may assign it directly. It
     * stays null until set, so test for null before iterating.
     */
    public List<vInfoList> vInfoList;

    public List<vInfoList> getvInfoList() {
        return vInfoList;
    }

    public void setvInfoList(List<vInfoList> vInfoList) {
        this.vInfoList = vInfoList;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing CarInfoBean.
     * Creating one directly needs outer.new vInfoList(). The type shares its name with the list
     * field above.
     */
    public class vInfoList{
        /**
         * Int ids default to 0 and strings to null when never set.
         */
        private int brandId;

        private String licenseNumber;

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }
        private int vInfoId;

        public int getvInfoId() {
            return vInfoId;
        }

        public void setvInfoId(int vInfoId) {
            this.vInfoId = vInfoId;
        }

        private String modelEn;
        private String modelCn;
        private String nameCn;
        private int modelId;

        public String getModelEn() {
            return modelEn;
        }

        public void setModelEn(String modelEn) {
            this.modelEn = modelEn;
        }

        public String getModelCn() {
            return modelCn;
        }

        public void setModelCn(String modelCn) {
            this.modelCn = modelCn;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }
    }


}
