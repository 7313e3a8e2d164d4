/*
 * Callbacks through which the states repaint each filter button from a State and refresh the page.
 */
package com.brivelor.home.module.newsearch.filter;

public interface IChangeViewListener {

    void setCompositeView(State state);

    void setNewView(State state);

    void setPriceView(State state);

    void setFilterView(State state);

    void refresh(State state);

}
