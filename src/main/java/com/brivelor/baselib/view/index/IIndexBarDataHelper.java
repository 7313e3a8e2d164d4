package com.brivelor.baselib.view.index;

import java.util.List;

/**
 * Each step returns an IIndexBarDataHelper, so the calls can be chained one after another.
 */
public interface IIndexBarDataHelper {
    /**
     * 设置原始索引数据
     *
     * @param datas
     * @return
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas);

    /**
     * 将原始的数据进行排序
     *
     * @param sourceDatas
     * @return
     */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 填充指定的位置
     *
     * @param sourceDatas
     * @return
     */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 获得索引的数据
     *
     * @param sourceDatas
     * @param indexList
     * @return
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas
            , List<String> indexList);
}
