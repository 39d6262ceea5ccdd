package com.pelmerix.primeunioncharge.core.common.parse;

/**
 *        Json 解析 管理器
 */


public class JsonMananger {

}
