package com.brivelor.mine.module.voucher.struct;

/**
 * Base of every registrable function. Its name is the lookup key in FuncManager.
 */
public class Func {

    private String FuncName;

    public Func(String funcName) {
        FuncName = funcName;
    }

    public String getFuncName() {
        return FuncName;
    }

}
