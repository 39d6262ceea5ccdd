package com.pelmerix.primeunioncharge.logic;

/**充电进度相关的逻辑
 */

public class chargeProcessLogic {
}
