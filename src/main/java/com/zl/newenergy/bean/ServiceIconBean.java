/*
 * Declares an empty class with no fields or methods.
 */
package com.zl.newenergy.bean;

public class ServiceIconBean {
}
