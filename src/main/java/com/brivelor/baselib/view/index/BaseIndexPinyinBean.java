/*
 * Base for list items grouped by a pinyin index. Subclasses give the indexed text in getTarget,
 * and every item reports baseIndexTag as its suspension header.
 */
package com.brivelor.baselib.view.index;

/**
 * 按拼音索引的条目，getTarget 给出要索引的文字
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {
    private String baseIndexTag;

    public abstract String getTarget();

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
