/*
 * Keeps one process-wide registry of named callbacks, sorted into four maps by the callback's
 * shape. addFunc files each Func under its name, and each invokeFunc overload looks it up in the
 * matching map. A name missing from that map makes the call throw. Functions must be registered
 * before they are invoked by a caller such as VoucherFragment.
 */
package com.brivelor.mine.module.voucher.struct;

import android.text.TextUtils;

import java.util.HashMap;

public class FuncManager {

    /**
     * Created lazily in getInstance with a double-checked null test.
     */
    private static FuncManager singleton;

    /**
     * The same name can live in different maps without clashing; adding it again for the same
     * shape replaces the earlier entry.
     */
    private HashMap<String, FuncNoParamNoResult> noParamNoResultHashMap;
    private HashMap<String, FuncWithParamNoResult> withParamNoResultHashMap;
    private HashMap<String, FuncWithResultNoParam> withResultNoParamHashMap;
    private HashMap<String, FuncWithParamAndResult> withParamAndResultHashMap;

    private FuncManager() {

        noParamNoResultHashMap = new HashMap<>();
        withParamAndResultHashMap = new HashMap<>();
        withParamNoResultHashMap = new HashMap<>();
        withResultNoParamHashMap = new HashMap<>();
    }

    public static FuncManager getInstance() {

        if (singleton == null) {
            synchronized (FuncManager.class) {
                if (singleton == null) {
                    singleton = new FuncManager();
                }
            }
        }

        return singleton;
    }

    /**
     * A Func that is none of the four subclasses is silently ignored; returning this allows
     * chained addFunc calls.
     */
    public FuncManager addFunc(Func func) {

        if (func instanceof FuncNoParamNoResult) {
            noParamNoResultHashMap.put(func.getFuncName(), (FuncNoParamNoResult) func);
        }else if (func instanceof FuncWithParamAndResult) {
            withParamAndResultHashMap.put(func.getFuncName(), (FuncWithParamAndResult) func);
        }else if (func instanceof FuncWithParamNoResult) {
            withParamNoResultHashMap.put(func.getFuncName(), (FuncWithParamNoResult) func);
        }else if (func instanceof FuncWithResultNoParam) {
            withResultNoParamHashMap.put(func.getFuncName(), (FuncWithResultNoParam) func);
        }

        return this;
    }

    //无参无返回时
    public void invokeFunc(String funcName) throws Exception {
        // A null or empty name does nothing here, while the other overloads throw.
        if (!TextUtils.isEmpty(funcName)) {

            FuncNoParamNoResult func = noParamNoResultHashMap.get(funcName);

            if (func == null) throw new Exception("must be addFunc first");

            func.function();
        }
    }


    //当无参时
    public <Result> Result invokeFunc(String funcName, Class<Result> clazz) throws Exception  {

        if (TextUtils.isEmpty(funcName)) {
            throw new Exception("must be addFunc first");
        }

        FuncWithResultNoParam func = withResultNoParamHashMap.get(funcName);

        if (func == null) {
            throw new Exception("must be addFunc first");
        }

        // A wrong clazz fails here with ClassCastException; without clazz the unchecked cast fails
        // later, at the caller's use of the value.
        if (clazz != null) {
            return clazz.cast(func.function());
        }else {
            return (Result) func.function();
        }
    }

    //当输入参数时
    public void invokeFunc(String funcName, Object... param) throws Exception {

        if (TextUtils.isEmpty(funcName)) {
            throw new Exception("must be addFunc first");
        }

        FuncWithParamNoResult func = withParamNoResultHashMap.get(funcName);

        if (func == null) {
            throw new Exception("must be addFunc first");
        }

        // The varargs arrive as one Object array; for example VoucherFragment passes {pos,
        // voucher}.
        func.function(param);
    }

    //输入和返回参数
    public <Result, Param> Result invokeFunc(String funcName, Class<Result> clazz, Param param) throws Exception {
        if (TextUtils.isEmpty(funcName)) {
            throw new Exception("must be addFunc first");
        }

        FuncWithParamAndResult func = withParamAndResultHashMap.get(funcName);

        if (func == null) {
            throw new Exception("must be addFunc first");
        }

        // Cast rules are the same as in the no-parameter overload.
        if (clazz != null) {
            return clazz.cast(func.function(param));
        }else {
            return (Result) func.function(param);
        }
    }
}
