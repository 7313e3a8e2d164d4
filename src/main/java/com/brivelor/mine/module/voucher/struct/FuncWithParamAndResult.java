/*
 * Maps one typed Param to a Result through invokeFunc(name, clazz, param).
 */
package com.brivelor.mine.module.voucher.struct;

//有输入参数和返回值的函数抽象基类
public abstract class FuncWithParamAndResult<Param, Result> extends Func {

    public FuncWithParamAndResult(String funcName) {
        super(funcName);
    }

    public abstract Result function(Param param);
}
