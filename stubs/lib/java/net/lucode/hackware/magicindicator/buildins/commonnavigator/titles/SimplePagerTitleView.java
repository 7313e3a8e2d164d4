// Stands in for MagicIndicator's SimplePagerTitleView (a tab title in the normal or selected colour).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int mNormalColor;
    private int mSelectedColor;
    private boolean mSelected;

    /**
     * tabCount > 0: the titles share the strip's width equally (the callers pass their number of
     * tabs); 0: the title is as wide as its text.
     */
    public SimplePagerTitleView(Context context, int tabCount) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setLayoutParams(tabCount > 0
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setTextColor(mSelected ? mSelectedColor : mNormalColor);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        setTextColor(mSelected ? mSelectedColor : mNormalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mSelected = true;
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mSelected = false;
        setTextColor(mNormalColor);
    }
}
