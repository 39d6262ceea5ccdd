/*
 * Response listing vehicle types, each with an int id and a name.
 */
package com.pelmerix.primeunioncharge.model;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

import java.util.List;

/**
 * 车辆类型
 */
public class SelectCarMBean extends BaseResponse {
    private List<CarModle> result;

    public List<CarModle> getResult() {
        return result;
    }

    /**
     * A non-static inner class, so building one by hand needs an outer SelectCarMBean.
     */
    public class CarModle {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
