/*
 * Supplies a value on demand, such as VoucherFragment's entry tag or position.
 */
package com.brivelor.mine.module.voucher.struct;

//返回值无参的函数抽象基类
public abstract class FuncWithResultNoParam<Result> extends Func {

    public FuncWithResultNoParam(String funcName) {
        super(funcName);
    }

    public abstract Result function();
}
