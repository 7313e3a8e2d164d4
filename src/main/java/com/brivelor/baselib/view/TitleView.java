/*
 * Builds a title bar by inflating R.layout.title_view and configuring its back button, title,
 * optional left image, right text or right image, and bottom line from TitleView XML attributes.
 * The constructor reads the attributes in init, then setView inflates the layout and applies them.
 * In the layout editor both steps are skipped, leaving mHolder null. rightType picks the
 * right-hand widget: 1 for text, 2 for an image, anything else for neither. The back button
 * finishes the hosting Activity, or the one returned by ActivityManagerUtils. Left and right
 * clicks go to listeners that are read at click time, so the setters may be called at any point
 * after construction.
 */
package com.brivelor.baselib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivelor.baselib.R;
import com.brivelor.baselib.util.ActivityManagerUtils;
import com.brivelor.baselib.util.LogUtils;

/**
 * 带有返回键 右侧标题的标题栏
 */
public class TitleView extends RelativeLayout {
    /**
     * mHolder holds the inflated child views. It is null in edit mode, so every public setter
     * needs a normal construction.
     */
    private ViewHolder mHolder;
    /**
     * rightType decides which right-hand view setView shows and which one setRightText and
     * setRightEnable act on.
     */
    private int rightType;
    private String title;
    private int titleColor;
    /**
     * A titleSize of 0, the attribute default, keeps the text size from the inflated layout.
     */
    private int titleSize;
    private String rightText;
    private int rightTextColor;
    /**
     * The default passed to getDimensionPixelSize is 14 px, and setView treats exactly 14 as
     * unset. An attribute that resolves to 14 px is therefore not applied.
     */
    private int rightTextSize;
    private int rightDrawableRes;
    private boolean toggleBack;
    /**
     * height is the pixel height given to the inflated bar through its layout params.
     */
    private int height;
    private int leftDrawableRes;
    private boolean toggleLine;
    private static final int RIGHT_TEXT_SIZE = 14;
    private Context context;
    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        if (!isInEditMode()) {
            init(context, attrs);
            setView(context);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // The bar height always comes from the dp_44 dimension, not from any attribute.
        height = context.getResources().getDimensionPixelOffset(R.dimen.dp_44);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        // The back button is shown unless toggle_back is set to false.
        toggleBack = typedArray.getBoolean(R.styleable.TitleView_toggle_back, true);//是否有返回键
        title = typedArray.getString(R.styleable.TitleView_title_text);
        rightType = typedArray.getInt(R.styleable.TitleView_right_type, 0);
        titleColor = typedArray.getColor(R.styleable.TitleView_title_color, getResources().getColor(R.color.common_black));
        titleSize = typedArray.getDimensionPixelSize(R.styleable.TitleView_title_size, 0);
        rightText = typedArray.getString(R.styleable.TitleView_right_text);
        rightTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleView_right_text_size, RIGHT_TEXT_SIZE);
        // A right text colour of 0 means keep the layout's colour, so a fully transparent colour
        // value is ignored too.
        rightTextColor = typedArray.getColor(R.styleable.TitleView_right_text_color, 0);
        // A resource id of 0 means no drawable was given, and setView then leaves that image as
        // the layout defines it.
        rightDrawableRes = typedArray.getResourceId(R.styleable.TitleView_right_drawable, 0);
        leftDrawableRes = typedArray.getResourceId(R.styleable.TitleView_left_drawable, 0);
        toggleLine = typedArray.getBoolean(R.styleable.TitleView_toggle_line, true);
        // Every attribute is copied into fields before the TypedArray is recycled; it must not be
        // read afterwards.
        typedArray.recycle();
    }

    private void setView(Context context) {
        // The bar fills the parent's width and uses the fixed height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the root's own layout_ attributes are ignored. The params passed to
        // addView supply its size instead.
        View view = inflater.inflate(R.layout.title_view, null);
        addView(view, layoutParams);
        // ViewHolder looks each child up by id in the whole TitleView tree once, and later calls
        // reuse those references.
        mHolder = new ViewHolder(this);
        // The title colour and size are applied only when XML gives a title. setTitle later
        // changes only the text.
        if (!TextUtils.isEmpty(title)) {
            mHolder.mTitle.setText(title);
            mHolder.mTitle.setTextColor(titleColor);
            if (titleSize > 0)
                mHolder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (toggleLine) {
            mHolder.mLine.setVisibility(VISIBLE);
        } else {
            mHolder.mLine.setVisibility(GONE);
        }
        if (toggleBack) {
            mHolder.mBack.setVisibility(VISIBLE);
            mHolder.mBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context here is the one given to the constructor. If it is not an
                    // Activity, for example a wrapper, the current activity from
                    // ActivityManagerUtils is finished instead.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    } else {
                        ActivityManagerUtils.getInstance().getCurrentActivity().finish();
                    }
                }
            });
        } else {
            mHolder.mBack.setVisibility(GONE);
        }
        // Without left_drawable the left image keeps the visibility it has in the inflated layout
        // and gets no click handler.
        if (leftDrawableRes != 0) {
            mHolder.mLeftImg.setVisibility(VISIBLE);
            mHolder.mLeftImg.setImageResource(leftDrawableRes);
            mHolder.mLeftImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnLeftClickListener works even
                    // when called after inflation.
                    if (onLeftClickListener != null) {
                        onLeftClickListener.onClick(v);
                    }
                }
            });
        }
        // Type 1 shows the right text and type 2 the right image, each forwarding clicks to
        // onRightClickListener. Other values show neither.
        switch (rightType) {
            case 1:
                mHolder.mRightText.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(rightText))
                    mHolder.mRightText.setText(rightText);
                if (rightTextColor != 0)
                    mHolder.mRightText.setTextColor(rightTextColor);
                // rightTextSize is a pixel value, so it is applied with COMPLEX_UNIT_PX rather
                // than sp.
                if (rightTextSize != RIGHT_TEXT_SIZE) {
                    mHolder.mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
                }
                mHolder.mRightText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRightClickListener != null) {
                            onRightClickListener.onClick(v);
                        }
                    }
                });
                break;
            case 2:
                mHolder.mRightImg.setVisibility(VISIBLE);
                if (rightDrawableRes != 0)
                    mHolder.mRightImg.setImageResource(rightDrawableRes);
                mHolder.mRightImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRightClickListener != null) {
                            onRightClickListener.onClick(v);
                        }
                    }
                });
                break;
        }

    }

    /**
     * Applies the same visibility and finish-on-click behaviour as setView, installing a fresh
     * click handler each time it is shown.
     */
    public void setToggleBack(boolean back) {
        this.toggleBack = back;
        if (toggleBack) {
            mHolder.mBack.setVisibility(VISIBLE);
            mHolder.mBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    } else {
                        ActivityManagerUtils.getInstance().getCurrentActivity().finish();
                    }
                }
            });
        } else {
            mHolder.mBack.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        mHolder.mTitle.setText(title);
    }

    /**
     * The text only changes when the bar was built with right_type 1; otherwise an error is logged
     * and nothing changes.
     */
    public void setRightText(String rightText) {
        if (rightType == 1) {
            mHolder.mRightText.setText(rightText);
        } else {
            LogUtils.e(this, "请定义title右侧类型为text");
        }
    }

    /**
     * No rightType check is made, so this can hide or show the text view even when the bar uses
     * type 2 or none.
     */
    public void setRightTextGone() {
        mHolder.mRightText.setVisibility(GONE);
    }

    public void setRightTextVisible() {
        mHolder.mRightText.setVisibility(VISIBLE);
    }

    /**
     * enabled and selected are set together, so state-based drawables or colours on the right view
     * follow the flag. Types other than 1 and 2 do nothing.
     */
    public void setRightEnable(boolean enabled) {
        switch (rightType) {
            case 1:
                mHolder.mRightText.setEnabled(enabled);
                mHolder.mRightText.setSelected(enabled);
                break;
            case 2:
                mHolder.mRightImg.setEnabled(enabled);
                mHolder.mRightImg.setSelected(enabled);
                break;
        }
    }

    private OnRightClickListener onRightClickListener;
    private OnLeftClickListener onLeftClickListener;

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    /**
     * Holds the six child views found by id. A view missing from the layout would leave its field
     * null.
     */
    private static class ViewHolder {
        private TextView mTitle;
        private ImageView mBack;
        private TextView mRightText;
        private ImageView mRightImg;
        private ImageView mLeftImg;
        private View mLine;

        public ViewHolder(View view) {
            mTitle = view.findViewById(R.id.title_view_title);
            mBack = view.findViewById(R.id.back);
            mRightText = view.findViewById(R.id.right_text);
            mRightImg = view.findViewById(R.id.right_image);
            mLeftImg = view.findViewById(R.id.left_image);
            mLine = view.findViewById(R.id.title_line);
        }
    }

    /**
     * Receives the clicked right-hand view, which is either the text or the image depending on
     * rightType.
     */
    public interface OnRightClickListener {
        void onClick(View view);
    }

    public interface OnLeftClickListener {
        void onClick(View view);
    }
}
