/*
 * Receives invokeFunc's varargs as an Object array, such as position and voucher.
 */
package com.brivelor.mine.module.voucher.struct;

//有参无返回的函数抽象基类
public abstract class FuncWithParamNoResult extends Func {

    public FuncWithParamNoResult(String funcName) {
        super(funcName);
    }

    public abstract void function(Object... param);
}
