package com.zl.newenergy.bean;

import com.google.gson.JsonElement;

/**
 * Answer of scanQrCode: the payload is kept as JSON, so getData().toString() gives its JSON text.
 */
public class ResultBean extends BaseResponseBean<JsonElement> {
}
