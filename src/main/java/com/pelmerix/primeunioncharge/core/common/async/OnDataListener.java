/*
 * Callbacks keyed by requestCode: doInBackground produces a result or throws, and the other three
 * methods receive results.
 */
package com.pelmerix.primeunioncharge.core.common.async;

/**
 *  自定义 接口  数据回调
 */

public interface OnDataListener {

    Object doInBackground(int requestCode) throws Exception;
    void onSuccess(int requestCode, Object result);
    void onFailure(int requestCode, int state, Object result);

    //拦截 并处理过了
    boolean onIntercept(int requestCode, Object result);

}
