/*
 * Callback the filter dialog calls with true once the user confirms.
 */
package com.brivelor.home.module.newsearch;

public interface IDialogChangeView {
    void change(boolean isShow);
}
