/*
 * Response whose result lists brands; each brand has an id, a Chinese name and its models, and
 * each model has its own id and name.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 车型库：品牌（brandId、nameCn）及其车型（modelId、modelCn）
 */
public class CarBrandBean extends BaseResponse {
    private List<Brand> result;

    public List<Brand> getResult() {
        return result;
    }

    /**
     * Brand and Model are static nested classes, so they can be created without an enclosing
     * CarBrandBean, unlike the inner classes in the other beans.
     */
    public static class Brand {
        private int brandId;
        private String nameCn;
        private List<Model> models;

        public int getBrandId() {
            return brandId;
        }

        public String getNameCn() {
            return nameCn;
        }

        public List<Model> getModels() {
            return models;
        }
    }

    public static class Model {
        private int modelId;
        private String modelCn;

        public int getModelId() {
            return modelId;
        }

        public String getModelCn() {
            return modelCn;
        }
    }
}
