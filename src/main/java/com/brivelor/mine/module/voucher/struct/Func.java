/*
 * Base for named callbacks; the name is their FuncManager key.
 */
package com.brivelor.mine.module.voucher.struct;

public class Func {

    private String funcName;

    public Func(String funcName) {
        this.funcName = funcName;
    }

    public String getFuncName() {
        return funcName;
    }

}
