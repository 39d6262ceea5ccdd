/*
 * Adds nothing to BaseResponse and carries only the inherited fields and accessors.
 */
package com.pelmerix.primeunioncharge.model.charge;

import com.pelmerix.primeunioncharge.model.base.BaseResponse;

public class ChageStopBean extends BaseResponse {
}
