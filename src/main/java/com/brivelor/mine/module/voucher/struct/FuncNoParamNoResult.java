/*
 * FuncManager.invokeFunc(name) calls function() with no arguments or result.
 */
package com.brivelor.mine.module.voucher.struct;

//无参无返回的函数抽象基类
public abstract class FuncNoParamNoResult extends Func {

    public FuncNoParamNoResult(String funcName) {
        super(funcName);
    }

    public abstract void function() ;

}
