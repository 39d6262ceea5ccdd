/*
 * Plain holder for a name and an address; toString joins them with a comma, so name "n" and
 * address "x" give "n,x", and unset fields print as "null".
 */
package com.pelmerix.primeunioncharge.ui.activity.infocontent;

/**
 * 测试数据库的一行：名字和地址
 */
public class TestBaseBean {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return name + "," + address;
    }
}
