/*
 * A filter panel opens at the right edge of the screen and lets the user pick one brand from a
 * three-column grid and a price range, either from three preset buttons or from two typed fields.
 * Brands arrive through setBrandData and are shown six at a time until the all button expands the
 * grid. Presets and typed prices exclude each other: typing deselects every preset, and tapping a
 * preset clears both fields. On confirm, reversed typed prices are swapped and changeView is told;
 * getFilterContent turns the current choices into a FilterContent. FilterDialogProxy gives other
 * classes in this package access to the private methods.
 */
package com.brivelor.home.module.newsearch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivelor.baselib.util.StringUtils;
import com.brivelor.home.R;
import com.brivelor.home.R2;
import com.brivelor.home.bean.NewSearchBrand;
import com.brivelor.home.module.newsearch.adapter.FilterBrandAdapter;
import com.brivelor.home.module.newsearch.adapter.FilterBrandItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends Dialog {
    private FilterBrandAdapter adapter;
    /**
     * Full brand list from the last non-empty setBrandData. Adapter positions index into it
     * because the adapter shows either all of it or its first six.
     */
    private List<NewSearchBrand> list;
    private IDialogChangeView changeView;
    @BindView(R2.id.filter_rcv_brand)
    RecyclerView mRv;
    @BindView(R2.id.filter_tv_all)
    TextView tvAll;
    @BindView(R2.id.filter_tv_brand_title)
    TextView tvBrand;
    @BindView(R2.id.filter_et_price_low)
    EditText etPriceLow;
    @BindView(R2.id.filter_et_price_high)
    EditText etPriceHigh;
    @BindView(R2.id.filter_tv_price_one)
    TextView priceOne;
    @BindView(R2.id.filter_tv_price_two)
    TextView priceTwo;
    @BindView(R2.id.filter_tv_price_three)
    TextView priceThree;
    /**
     * A single instance, created lazily and refilled by every getFilterContent call, so a caller
     * that keeps an earlier result sees later changes.
     */
    private FilterContent filterContent;
    /**
     * Raw text of the typed price fields. The watchers in addEtWatcher keep it current, and it is
     * empty after resetEditPrice.
     */
    private String priceLow;
    private String priceHigh;

    public FilterDialog(@NonNull Context context, IDialogChangeView view) {
        this(context, R.style.filter_dialog);
        changeView = view;
    }

    public FilterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_filter, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);

        // Binding here rather than in onCreate lets setBrandData update the brand title before the
        // dialog is first shown.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.RIGHT);
        initView();
        addEtWatcher();

    }

    private void addEtWatcher() {
        etPriceLow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText calls made by resetEditPrice and
                // processEditPrice.
                priceLow = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, even clearing the field, drops the preset selection, so a typed price
                // and a preset never both count.
                priceOne.setSelected(false);
                priceTwo.setSelected(false);
                priceThree.setSelected(false);

            }
        });

        etPriceHigh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                priceHigh = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                priceOne.setSelected(false);
                priceTwo.setSelected(false);
                priceThree.setSelected(false);

            }
        });
    }

    private void initView() {
        // Brands set through the proxy before the first show are kept and shown below.
        List<NewSearchBrand> brands = list;
        list = new ArrayList<>();
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRv.addItemDecoration(new FilterBrandItemDecoration(0, 0, 10, 10));
        // Index -1 means no brand is selected, which getFilterContent maps to an empty brand code.
        adapter = new FilterBrandAdapter(getContext(), list, -1);
        mRv.setAdapter(adapter);

        adapter.setmOnItemClickListener(new FilterBrandAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                // The selection lives only in the adapter's index, so tapping another item
                // replaces it.
                adapter.setIndex(pos);
            }
        });
        if (brands != null) {
            setBrandData(brands);
        }
    }

    /**
     * Clears the brand selection first because old positions may not match the new list. With 10
     * brands, the first 6 are shown and tvAll becomes visible; tapping it shows all 10. Before
     * onCreate the adapter is null, so only list and the header views change, and initView repeats
     * the call.
     */
    private void setBrandData(List<NewSearchBrand> brands) {
        if (adapter != null) adapter.setIndex(-1);
        if (brands != null && brands.size() != 0) {
            tvBrand.setVisibility(View.VISIBLE);
            list = brands;
            if (brands.size() <= 6) {
                tvAll.setVisibility(View.GONE);
            } else {
                tvAll.setVisibility(View.VISIBLE);
            }

            if (adapter != null) {
                if (brands.size() <= 6) {
                    adapter.setData(brands);
                } else {
                    adapter.setData(brands.subList(0, 6));
                }
            }


        } else {
            // A null or empty list hides the brand title and the all button.
            tvBrand.setVisibility(View.GONE);
            tvAll.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.dialog_tv_reset, R2.id.dialog_tv_confirm, R2.id.filter_tv_all, R2.id.filter_tv_price_one, R2.id.filter_tv_price_two, R2.id.filter_tv_price_three})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.dialog_tv_reset) {
            reset();
        } else if (id == R.id.dialog_tv_confirm) {
            // The swap runs before change(true), so a listener that then reads getFilterContent
            // gets the low price not above the high one.
            processEditPrice();
            changeView.change(true);
            dismiss();
        } else if (id == R.id.filter_tv_all) {
            // The first six positions are the same in both lists, so a selected index still points
            // at the same brand after expanding.
            adapter.setData(list);
            tvAll.setVisibility(View.GONE);

        } else if (id == R.id.filter_tv_price_one) {
            // The fields are cleared first because their watchers deselect every preset; setting
            // the selection afterwards keeps it.
            resetEditPrice();
            priceOne.setSelected(true);
            priceTwo.setSelected(false);
            priceThree.setSelected(false);
        } else if (id == R.id.filter_tv_price_two) {
            resetEditPrice();
            priceOne.setSelected(false);
            priceTwo.setSelected(true);
            priceThree.setSelected(false);
        } else if (id == R.id.filter_tv_price_three) {
            resetEditPrice();
            priceOne.setSelected(false);
            priceTwo.setSelected(false);
            priceThree.setSelected(true);
        }

    }

    /**
     * Clears the brand, all presets and both typed prices. The dialog stays open and changeView is
     * not called.
     */
    private void reset() {
        adapter.setIndex(-1);
        priceOne.setSelected(false);
        priceTwo.setSelected(false);
        priceThree.setSelected(false);
        resetEditPrice();
    }

    private void resetEditPrice() {
        etPriceLow.setText("");
        etPriceHigh.setText("");
    }

    /**
     * Example: a low of 3000 and a high of 1000 become 1000 and 3000. Each setText fires its
     * watcher, which rewrites priceLow or priceHigh, so the old low value is copied before the
     * first setText.
     */
    private void processEditPrice() {
        if (!StringUtils.isSpace(priceLow) && !StringUtils.isSpace(priceHigh)){
            if (Integer.parseInt(priceLow) > Integer.parseInt(priceHigh)) {
                //低价大于高价的话，交换位置
                String tempHighPrice = priceLow;
                etPriceLow.setText(priceHigh);
                etPriceHigh.setText(tempHighPrice);
            }
        }
    }

    /**
     * Returns false, after a toast, only when both prices are present and the low one is greater;
     * in every other case it returns true.
     */
    @Deprecated
    public boolean checkClickable() {
        if (!StringUtils.isSpace(priceLow) && !StringUtils.isSpace(priceHigh)) {
            if (Integer.parseInt(priceLow) > Integer.parseInt(priceHigh)) {
                Toast.makeText(getContext(), "低价不能大于最高价", Toast.LENGTH_SHORT).show();
            }else{
                return true;
            }
        }else{
            return true;
        }


        return false;
    }

    /**
     * Package-level wrapper that forwards to the dialog's private reset, getFilterContent and
     * setBrandData, and to show.
     */
    static class FilterDialogProxy {
        private FilterDialog filterDialog;

        FilterDialogProxy(FilterDialog filterDialog) {
            this.filterDialog = filterDialog;
        }

        void reset() {
            filterDialog.reset();
        }

        FilterContent getFilterContent() {
            return filterDialog.getFilterContent();
        }

        void setBrandData(List<NewSearchBrand> list) {
            filterDialog.setBrandData(list);
        }

        void show() {
            filterDialog.show();
        }
    }



    /**
     * A brand index of -1 gives an empty code; otherwise the brand at that index in list is used.
     * A selected preset gives its fixed pair, or both prices start empty, and a non-blank typed
     * price then overrides its side. Example: with priceTwo selected and nothing typed, the result
     * is 1000 to 2000; typing 300 as the low price deselects presets, giving 300 and an empty
     * high.
     */
    private FilterContent getFilterContent() {
        if (filterContent == null) filterContent = new FilterContent();
        if (adapter != null) {
            if (adapter.getIndex() == -1) {
                filterContent.setBrandCode("");
            } else {
                NewSearchBrand brand = list.get(adapter.getIndex());
                if (brand != null)
                    filterContent.setBrandCode(brand.getBrand_id());
            }
        }

        if (priceOne.isSelected()) {
            filterContent.setPriceLow("500");
            filterContent.setPriceHigh("1000");
        } else if (priceTwo.isSelected()) {
            filterContent.setPriceLow("1000");
            filterContent.setPriceHigh("2000");
        } else if (priceThree.isSelected()) {
            filterContent.setPriceLow("2000");
            filterContent.setPriceHigh("4000");
        } else {
            filterContent.setPriceLow("");
            filterContent.setPriceHigh("");
        }

        if (!StringUtils.isSpace(priceHigh)) {
            filterContent.setPriceHigh(priceHigh);
        } else if (StringUtils.isSpace(filterContent.getPriceHigh())) {
            filterContent.setPriceHigh("");
        }

        if (!StringUtils.isSpace(priceLow)) {
            filterContent.setPriceLow(priceLow);
        } else if (StringUtils.isSpace(filterContent.getPriceLow())) {
            filterContent.setPriceLow("");
        }


        return filterContent;
    }

    /**
     * Holds the chosen filter as strings; an empty string in a field means that filter is not set.
     */
    public static class FilterContent {
        private String brandCode;
        private String priceLow;
        private String priceHigh;

        public String getBrandCode() {
            return brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getPriceLow() {
            return priceLow;
        }

        public void setPriceLow(String priceLow) {
            this.priceLow = priceLow;
        }

        public String getPriceHigh() {
            return priceHigh;
        }

        public void setPriceHigh(String priceHigh) {
            this.priceHigh = priceHigh;
        }
    }
}
