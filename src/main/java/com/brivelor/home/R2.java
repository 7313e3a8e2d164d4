/*
 * Maps resource names to integer resource ids, grouped by resource type in nested classes for
 * arrays, attributes, booleans, colors, dimensions, drawables, view ids, integers and strings.
 * Each value packs the package byte 0x7F, a type byte fixed per nested class and an entry index
 * counting from 1 in the character order of the names, so attr.SwipeBackLayoutStyle, 2130968577,
 * is 0x7F040001. The fields are static final int literals, so javac copies them into each class
 * that reads them, and they may stand in annotation arguments and switch case labels. Nothing runs
 * or holds state here; a number only means something once passed to a resource or view lookup.
 */
package com.brivelor.home;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * The class only scopes names; its numbers must agree with the resource table packaged with the
 * app, because Resources lookups and findViewById match on the number alone. Since the fields are
 * compile-time constants, a changed value reaches another class only when that class is
 * recompiled; until then it keeps the old number and resolves a different resource or none. The
 * nested type, not the bare name, picks the value, so R2.id.title and R2.attr.title are different
 * numbers.
 */
public final class R2 {
    /**
     * Array resources use type byte 0x03, the lowest type byte in this class. There is a single
     * entry, so provinces is 2130903041: 2130706432 for 0x7F000000, plus 196608 for type 0x03
     * shifted left by 16 bits, plus entry 1.
     */
    public static final class array {
        /**
         * ArrayRes lets lint flag this number where another resource type is expected; the array
         * itself is read through Resources, for example getStringArray or obtainTypedArray, which
         * resolves it for the current configuration.
         */
        @ArrayRes
        public static final int provinces = 2130903041;
    }

    /**
     * Theme and style attribute ids use type byte 0x04 and run from 0x7F040001 at
     * SwipeBackLayoutStyle to 0x7F0401CD at windowNoTitle, 461 entries. Names are ordered by
     * character code, so capitals come before the underscore and the underscore before lowercase
     * letters. Inserting a name in the middle moves each later entry up by one, so any number
     * copied by hand into other code would then point at a neighbour.
     */
    public static final class attr {
        /**
         * SwipeBackLayoutStyle gets entry 1 because its capital 'S' (83) sorts before every
         * lowercase first letter; its value is 2130968576 (0x7F040000) plus 1. An AttrRes value
         * names an attribute, not what the attribute holds: code passes it to a theme or
         * styled-attribute lookup to read what the current theme assigns.
         */
        @AttrRes
        public static final int SwipeBackLayoutStyle = 2130968577;
        /**
         * actionBarDivider is entry 2, the first of the names starting with a lowercase letter,
         * since 'a' (97) is the smallest lowercase code.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968578;
        @AttrRes
        public static final int actionBarItemBackground = 2130968579;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968580;
        /**
         * actionBarSize is entry 5, 2130968581; the actionBar names take entries 2 to 12 as one
         * block because no other name sorts between them.
         */
        @AttrRes
        public static final int actionBarSize = 2130968581;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968582;
        @AttrRes
        public static final int actionBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabStyle = 2130968585;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968586;
        @AttrRes
        public static final int actionBarTheme = 2130968587;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968588;
        @AttrRes
        public static final int actionButtonStyle = 2130968589;
        @AttrRes
        public static final int actionDropDownStyle = 2130968590;
        @AttrRes
        public static final int actionLayout = 2130968591;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968592;
        @AttrRes
        public static final int actionMenuTextColor = 2130968593;
        @AttrRes
        public static final int actionModeBackground = 2130968594;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968595;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968597;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968598;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968599;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968600;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968601;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968602;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968603;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968604;
        @AttrRes
        public static final int actionModeStyle = 2130968605;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968606;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968607;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968608;
        @AttrRes
        public static final int actionProviderClass = 2130968609;
        @AttrRes
        public static final int actionViewClass = 2130968610;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968611;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968612;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968613;
        @AttrRes
        public static final int alertDialogStyle = 2130968614;
        @AttrRes
        public static final int alertDialogTheme = 2130968615;
        @AttrRes
        public static final int allowStacking = 2130968616;
        /**
         * alpha is entry 41, 0x7F040029. The same word appears inside dimension names such as
         * abc_disabled_alpha_material_dark, but those carry type byte 0x08, so neither number can
         * stand in for the other.
         */
        @AttrRes
        public static final int alpha = 2130968617;
        @AttrRes
        public static final int alphabeticModifiers = 2130968618;
        @AttrRes
        public static final int arrowHeadLength = 2130968619;
        @AttrRes
        public static final int arrowShaftLength = 2130968620;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968621;
        /**
         * autoSizeMaxTextSize through autoSizeTextType hold entries 46 to 50; within the group the
         * letter after "autoSize" decides order, 'M' (77) before 'P' (80) before 'S' (83) before
         * 'T' (84).
         */
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968622;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968623;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968624;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968625;
        @AttrRes
        public static final int autoSizeTextType = 2130968626;
        /**
         * background is entry 51, 0x7F040033. Nothing here ties the attribute to a value; what it
         * resolves to comes from the theme or style at lookup time.
         */
        @AttrRes
        public static final int background = 2130968627;
        @AttrRes
        public static final int backgroundSplit = 2130968628;
        @AttrRes
        public static final int backgroundStacked = 2130968629;
        @AttrRes
        public static final int backgroundTint = 2130968630;
        @AttrRes
        public static final int backgroundTintMode = 2130968631;
        @AttrRes
        public static final int barElevation = 2130968632;
        @AttrRes
        public static final int barLength = 2130968633;
        /**
         * behavior_autoHide through behavior_skipCollapsed fill entries 58 to 62; the part after
         * the underscore orders them, so autoHide precedes hideable, overlapTop, peekHeight and
         * skipCollapsed.
         */
        @AttrRes
        public static final int behavior_autoHide = 2130968634;
        @AttrRes
        public static final int behavior_hideable = 2130968635;
        @AttrRes
        public static final int behavior_overlapTop = 2130968636;
        @AttrRes
        public static final int behavior_peekHeight = 2130968637;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968638;
        /**
         * borderWidth (entry 63), border_inside_color (64) and borderlessButtonStyle (67) show the
         * ordering rule: after the shared "border", 'W' is 87, '_' is 95 and 'l' is 108, so the
         * capitalised name comes first and the underscore names fall between it and the lowercase
         * one.
         */
        @AttrRes
        public static final int borderWidth = 2130968639;
        @AttrRes
        public static final int border_inside_color = 2130968640;
        @AttrRes
        public static final int border_outside_color = 2130968641;
        @AttrRes
        public static final int border_thickness = 2130968642;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968643;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968644;
        @AttrRes
        public static final int bottomSheetStyle = 2130968645;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968646;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968647;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968648;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968649;
        @AttrRes
        public static final int buttonBarStyle = 2130968650;
        @AttrRes
        public static final int buttonGravity = 2130968651;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968652;
        @AttrRes
        public static final int buttonStyle = 2130968653;
        @AttrRes
        public static final int buttonStyleSmall = 2130968654;
        @AttrRes
        public static final int buttonTint = 2130968655;
        @AttrRes
        public static final int buttonTintMode = 2130968656;
        /**
         * cardBackgroundColor to cardUseCompatPadding take entries 81 to 86; the unrelated-looking
         * useCompatPadding sits at 449, because ordering starts from the first character and 'u'
         * comes late.
         */
        @AttrRes
        public static final int cardBackgroundColor = 2130968657;
        @AttrRes
        public static final int cardCornerRadius = 2130968658;
        @AttrRes
        public static final int cardElevation = 2130968659;
        @AttrRes
        public static final int cardMaxElevation = 2130968660;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968661;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968662;
        @AttrRes
        public static final int checkboxStyle = 2130968663;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968664;
        @AttrRes
        public static final int closeIcon = 2130968665;
        @AttrRes
        public static final int closeItemLayout = 2130968666;
        @AttrRes
        public static final int collapseContentDescription = 2130968667;
        @AttrRes
        public static final int collapseIcon = 2130968668;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968669;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968670;
        /**
         * color here is an attribute id, entry 95 or 2130968671, and has nothing to do with the
         * nested class also named color; the attribute is reached as R2.attr.color, while R2.color
         * holds color resources.
         */
        @AttrRes
        public static final int color = 2130968671;
        /**
         * colorAccent exists twice: here as attribute 2130968672 (0x7F040060) and in the color
         * class as 2131099694 (0x7F06002E). The attribute is resolved through the theme, the color
         * through Resources; the AttrRes and ColorRes annotations let lint catch a swap between
         * the two.
         */
        @AttrRes
        public static final int colorAccent = 2130968672;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968673;
        @AttrRes
        public static final int colorButtonNormal = 2130968674;
        @AttrRes
        public static final int colorControlActivated = 2130968675;
        @AttrRes
        public static final int colorControlHighlight = 2130968676;
        @AttrRes
        public static final int colorControlNormal = 2130968677;
        @AttrRes
        public static final int colorError = 2130968678;
        /**
         * colorPrimary is entry 103 (0x67); its twin R2.color.colorPrimary is 2131099695, entry 47
         * (0x2F). The numbers differ both in the type byte, 0x04 against 0x06, and in the entry.
         */
        @AttrRes
        public static final int colorPrimary = 2130968679;
        @AttrRes
        public static final int colorPrimaryDark = 2130968680;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968681;
        @AttrRes
        public static final int commitIcon = 2130968682;
        /**
         * constraintSet is entry 107 and sits apart from the layout_constraint names at 221
         * onward, because "co" and "la" differ at the first letter.
         */
        @AttrRes
        public static final int constraintSet = 2130968683;
        @AttrRes
        public static final int contentDescription = 2130968684;
        @AttrRes
        public static final int contentInsetEnd = 2130968685;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968686;
        @AttrRes
        public static final int contentInsetLeft = 2130968687;
        @AttrRes
        public static final int contentInsetRight = 2130968688;
        @AttrRes
        public static final int contentInsetStart = 2130968689;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968690;
        @AttrRes
        public static final int contentPadding = 2130968691;
        @AttrRes
        public static final int contentPaddingBottom = 2130968692;
        @AttrRes
        public static final int contentPaddingLeft = 2130968693;
        @AttrRes
        public static final int contentPaddingRight = 2130968694;
        @AttrRes
        public static final int contentPaddingTop = 2130968695;
        @AttrRes
        public static final int contentScrim = 2130968696;
        @AttrRes
        public static final int contentViewId = 2130968697;
        @AttrRes
        public static final int controlBackground = 2130968698;
        /**
         * counterEnabled is entry 123, 2130968699; the counter names take 123 to 126 in the order
         * Enabled, MaxLength, OverflowTextAppearance, TextAppearance, following 'E', 'M', 'O',
         * 'T'.
         */
        @AttrRes
        public static final int counterEnabled = 2130968699;
        @AttrRes
        public static final int counterMaxLength = 2130968700;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968701;
        @AttrRes
        public static final int counterTextAppearance = 2130968702;
        @AttrRes
        public static final int customNavigationLayout = 2130968703;
        @AttrRes
        public static final int defaultQueryHint = 2130968704;
        /**
         * delay_time, entry 129 (0x81), follows defaultQueryHint because at the third letter 'f'
         * (102) precedes 'l' (108); the underscore inside the name only matters against names
         * sharing "delay".
         */
        @AttrRes
        public static final int delay_time = 2130968705;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968706;
        @AttrRes
        public static final int dialogTheme = 2130968707;
        @AttrRes
        public static final int displayOptions = 2130968708;
        /**
         * divider as an attribute is entry 133, 2130968709; R2.id.divider is the view id
         * 2131492987. Code that reads the themed value passes this one, code that locates a view
         * passes the id.
         */
        @AttrRes
        public static final int divider = 2130968709;
        @AttrRes
        public static final int dividerHorizontal = 2130968710;
        @AttrRes
        public static final int dividerPadding = 2130968711;
        @AttrRes
        public static final int dividerVertical = 2130968712;
        @AttrRes
        public static final int drawableSize = 2130968713;
        @AttrRes
        public static final int drawerArrowStyle = 2130968714;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968715;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968716;
        /**
         * edge_flag and edge_size take entries 141 and 142 and precede editTextBackground because
         * at the third letter 'g' (103) comes before 'i' (105).
         */
        @AttrRes
        public static final int edge_flag = 2130968717;
        @AttrRes
        public static final int edge_size = 2130968718;
        @AttrRes
        public static final int editTextBackground = 2130968719;
        @AttrRes
        public static final int editTextColor = 2130968720;
        @AttrRes
        public static final int editTextStyle = 2130968721;
        @AttrRes
        public static final int elevation = 2130968722;
        @AttrRes
        public static final int errorEnabled = 2130968723;
        @AttrRes
        public static final int errorTextAppearance = 2130968724;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968725;
        @AttrRes
        public static final int expanded = 2130968726;
        @AttrRes
        public static final int expandedTitleGravity = 2130968727;
        @AttrRes
        public static final int expandedTitleMargin = 2130968728;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968729;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968730;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968731;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968732;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968733;
        @AttrRes
        public static final int fabSize = 2130968734;
        @AttrRes
        public static final int fastScrollEnabled = 2130968735;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968736;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968737;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968738;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968739;
        /**
         * font (164) precedes fontFamily (165) and the fontProvider names (166 to 171), since a
         * name that is a prefix of another sorts first; fontStyle and fontWeight follow at 172 and
         * 173.
         */
        @AttrRes
        public static final int font = 2130968740;
        @AttrRes
        public static final int fontFamily = 2130968741;
        @AttrRes
        public static final int fontProviderAuthority = 2130968742;
        @AttrRes
        public static final int fontProviderCerts = 2130968743;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968744;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968745;
        @AttrRes
        public static final int fontProviderPackage = 2130968746;
        @AttrRes
        public static final int fontProviderQuery = 2130968747;
        @AttrRes
        public static final int fontStyle = 2130968748;
        @AttrRes
        public static final int fontWeight = 2130968749;
        @AttrRes
        public static final int foregroundInsidePadding = 2130968750;
        @AttrRes
        public static final int fragmentContainerId = 2130968751;
        @AttrRes
        public static final int gapBetweenBars = 2130968752;
        @AttrRes
        public static final int goIcon = 2130968753;
        @AttrRes
        public static final int headerLayout = 2130968754;
        @AttrRes
        public static final int height = 2130968755;
        @AttrRes
        public static final int hideOnContentScroll = 2130968756;
        @AttrRes
        public static final int hintAnimationEnabled = 2130968757;
        @AttrRes
        public static final int hintEnabled = 2130968758;
        @AttrRes
        public static final int hintTextAppearance = 2130968759;
        @AttrRes
        public static final int homeAsUpIndicator = 2130968760;
        @AttrRes
        public static final int homeLayout = 2130968761;
        /**
         * icon is attribute entry 186, 0x7F0400BA; the view id R2.id.icon is 2131493082, entry 218
         * or 0x7F0C00DA. Both carry the same resource name, so only the type byte in the number
         * tells them apart when debugging.
         */
        @AttrRes
        public static final int icon = 2130968762;
        @AttrRes
        public static final int iconTint = 2130968763;
        @AttrRes
        public static final int iconTintMode = 2130968764;
        @AttrRes
        public static final int iconifiedByDefault = 2130968765;
        /**
         * imageButtonStyle (190) comes before image_scale_type (191) since 'B' is 66 and '_' is
         * 95; a new name made of "image" plus a capital would land before both and push them up by
         * one.
         */
        @AttrRes
        public static final int imageButtonStyle = 2130968766;
        @AttrRes
        public static final int image_scale_type = 2130968767;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130968768;
        @AttrRes
        public static final int indexBarPressBackground = 2130968769;
        @AttrRes
        public static final int indexBarTextSize = 2130968770;
        /**
         * indicator (195) heads indicator_color through indicator_width (196 to 201); the bare
         * word sorts first because it is a prefix of the others.
         */
        @AttrRes
        public static final int indicator = 2130968771;
        @AttrRes
        public static final int indicator_color = 2130968772;
        @AttrRes
        public static final int indicator_drawable_selected = 2130968773;
        @AttrRes
        public static final int indicator_drawable_unselected = 2130968774;
        @AttrRes
        public static final int indicator_height = 2130968775;
        @AttrRes
        public static final int indicator_margin = 2130968776;
        @AttrRes
        public static final int indicator_width = 2130968777;
        @AttrRes
        public static final int initialActivityCount = 2130968778;
        @AttrRes
        public static final int insetForeground = 2130968779;
        @AttrRes
        public static final int interpolator = 2130968780;
        /**
         * isLightTheme (205), isSlide (206) and is_auto_play (207) follow the same rule after the
         * shared "is": 'L' is 76, 'S' is 83, '_' is 95.
         */
        @AttrRes
        public static final int isLightTheme = 2130968781;
        @AttrRes
        public static final int isSlide = 2130968782;
        @AttrRes
        public static final int is_auto_play = 2130968783;
        @AttrRes
        public static final int itemBackground = 2130968784;
        @AttrRes
        public static final int itemIconTint = 2130968785;
        @AttrRes
        public static final int itemPadding = 2130968786;
        @AttrRes
        public static final int itemTextAppearance = 2130968787;
        @AttrRes
        public static final int itemTextColor = 2130968788;
        @AttrRes
        public static final int keylines = 2130968789;
        /**
         * layout (214) precedes layoutManager (215) and the layout_ names from 216, because a
         * shorter name that is a prefix of another sorts before it.
         */
        @AttrRes
        public static final int layout = 2130968790;
        @AttrRes
        public static final int layoutManager = 2130968791;
        @AttrRes
        public static final int layout_anchor = 2130968792;
        @AttrRes
        public static final int layout_anchorGravity = 2130968793;
        @AttrRes
        public static final int layout_behavior = 2130968794;
        @AttrRes
        public static final int layout_collapseMode = 2130968795;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130968796;
        /**
         * The layout_constraint names fill entries 221 to 254 as one block; after the underscore
         * the suffix orders them, so Bottom_creator (223) precedes Bottom_toBottomOf (224) and
         * Bottom_toTopOf (225).
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 2130968797;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 2130968798;
        @AttrRes
        public static final int layout_constraintBottom_creator = 2130968799;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 2130968800;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 2130968801;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 2130968802;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 2130968803;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 2130968804;
        @AttrRes
        public static final int layout_constraintGuide_begin = 2130968805;
        @AttrRes
        public static final int layout_constraintGuide_end = 2130968806;
        @AttrRes
        public static final int layout_constraintGuide_percent = 2130968807;
        @AttrRes
        public static final int layout_constraintHeight_default = 2130968808;
        @AttrRes
        public static final int layout_constraintHeight_max = 2130968809;
        @AttrRes
        public static final int layout_constraintHeight_min = 2130968810;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 2130968811;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 2130968812;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 2130968813;
        @AttrRes
        public static final int layout_constraintLeft_creator = 2130968814;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 2130968815;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 2130968816;
        @AttrRes
        public static final int layout_constraintRight_creator = 2130968817;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 2130968818;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 2130968819;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 2130968820;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 2130968821;
        @AttrRes
        public static final int layout_constraintTop_creator = 2130968822;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 2130968823;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 2130968824;
        @AttrRes
        public static final int layout_constraintVertical_bias = 2130968825;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 2130968826;
        @AttrRes
        public static final int layout_constraintVertical_weight = 2130968827;
        @AttrRes
        public static final int layout_constraintWidth_default = 2130968828;
        @AttrRes
        public static final int layout_constraintWidth_max = 2130968829;
        @AttrRes
        public static final int layout_constraintWidth_min = 2130968830;
        /**
         * layout_dodgeInsetEdges is entry 255, 0x7F0400FF, the last that fits one byte; the next
         * name, layout_editor_absoluteX, is 256 or 0x7F040100. The entry field is 16 bits wide, so
         * the carry never reaches the type byte.
         */
        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968831;
        @AttrRes
        public static final int layout_editor_absoluteX = 2130968832;
        @AttrRes
        public static final int layout_editor_absoluteY = 2130968833;
        @AttrRes
        public static final int layout_goneMarginBottom = 2130968834;
        @AttrRes
        public static final int layout_goneMarginEnd = 2130968835;
        @AttrRes
        public static final int layout_goneMarginLeft = 2130968836;
        @AttrRes
        public static final int layout_goneMarginRight = 2130968837;
        @AttrRes
        public static final int layout_goneMarginStart = 2130968838;
        @AttrRes
        public static final int layout_goneMarginTop = 2130968839;
        @AttrRes
        public static final int layout_insetEdge = 2130968840;
        @AttrRes
        public static final int layout_keyline = 2130968841;
        @AttrRes
        public static final int layout_optimizationLevel = 2130968842;
        @AttrRes
        public static final int layout_scrollFlags = 2130968843;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130968844;
        @AttrRes
        public static final int leftViewId = 2130968845;
        /**
         * left_drawable (270) and left_shadow (271) follow leftViewId (269) because 'V' (86)
         * precedes '_' (95) after the shared "left".
         */
        @AttrRes
        public static final int left_drawable = 2130968846;
        @AttrRes
        public static final int left_shadow = 2130968847;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968848;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968849;
        @AttrRes
        public static final int listItemLayout = 2130968850;
        @AttrRes
        public static final int listLayout = 2130968851;
        @AttrRes
        public static final int listMenuViewStyle = 2130968852;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968853;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968854;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968855;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968856;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968857;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968858;
        @AttrRes
        public static final int logo = 2130968859;
        @AttrRes
        public static final int logoDescription = 2130968860;
        @AttrRes
        public static final int maxActionInlineWidth = 2130968861;
        @AttrRes
        public static final int maxButtonHeight = 2130968862;
        @AttrRes
        public static final int measureWithLargestChild = 2130968863;
        @AttrRes
        public static final int menu = 2130968864;
        @AttrRes
        public static final int mode = 2130968865;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968866;
        @AttrRes
        public static final int navigationContentDescription = 2130968867;
        @AttrRes
        public static final int navigationIcon = 2130968868;
        @AttrRes
        public static final int navigationMode = 2130968869;
        @AttrRes
        public static final int numericModifiers = 2130968870;
        @AttrRes
        public static final int outset = 2130968871;
        @AttrRes
        public static final int overlapAnchor = 2130968872;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968873;
        @AttrRes
        public static final int paddingEnd = 2130968874;
        @AttrRes
        public static final int paddingStart = 2130968875;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968876;
        @AttrRes
        public static final int panelBackground = 2130968877;
        @AttrRes
        public static final int panelMenuListTheme = 2130968878;
        @AttrRes
        public static final int panelMenuListWidth = 2130968879;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130968880;
        @AttrRes
        public static final int passwordToggleDrawable = 2130968881;
        @AttrRes
        public static final int passwordToggleEnabled = 2130968882;
        @AttrRes
        public static final int passwordToggleTint = 2130968883;
        @AttrRes
        public static final int passwordToggleTintMode = 2130968884;
        @AttrRes
        public static final int popupMenuStyle = 2130968885;
        @AttrRes
        public static final int popupTheme = 2130968886;
        @AttrRes
        public static final int popupWindowStyle = 2130968887;
        @AttrRes
        public static final int preserveIconSpacing = 2130968888;
        @AttrRes
        public static final int pressedTranslationZ = 2130968889;
        @AttrRes
        public static final int progressBarPadding = 2130968890;
        @AttrRes
        public static final int progressBarStyle = 2130968891;
        @AttrRes
        public static final int queryBackground = 2130968892;
        @AttrRes
        public static final int queryHint = 2130968893;
        @AttrRes
        public static final int radioButtonStyle = 2130968894;
        @AttrRes
        public static final int ratingBarStyle = 2130968895;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968896;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968897;
        @AttrRes
        public static final int ratio = 2130968898;
        @AttrRes
        public static final int reverseLayout = 2130968899;
        @AttrRes
        public static final int rightViewId = 2130968900;
        @AttrRes
        public static final int right_drawable = 2130968901;
        @AttrRes
        public static final int right_shadow = 2130968902;
        /**
         * right_text is attribute entry 327 (0x7F040147), while R2.id.right_text is view id 308
         * (0x7F0C0134); a shared name across nested classes never makes the numbers related.
         */
        @AttrRes
        public static final int right_text = 2130968903;
        @AttrRes
        public static final int right_text_color = 2130968904;
        @AttrRes
        public static final int right_text_size = 2130968905;
        @AttrRes
        public static final int right_type = 2130968906;
        @AttrRes
        public static final int rippleColor = 2130968907;
        @AttrRes
        public static final int scrimAnimationDuration = 2130968908;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968909;
        @AttrRes
        public static final int scroll_time = 2130968910;
        @AttrRes
        public static final int searchHintIcon = 2130968911;
        @AttrRes
        public static final int searchIcon = 2130968912;
        @AttrRes
        public static final int searchViewStyle = 2130968913;
        @AttrRes
        public static final int seekBarStyle = 2130968914;
        @AttrRes
        public static final int selectableItemBackground = 2130968915;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968916;
        /**
         * selectedColor is entry 341 and unSelectedColor is 448; the pair is far apart because
         * ordering looks only at characters, 's' against 'u', not at meaning.
         */
        @AttrRes
        public static final int selectedColor = 2130968917;
        @AttrRes
        public static final int shadow_bottom = 2130968918;
        @AttrRes
        public static final int shadow_left = 2130968919;
        @AttrRes
        public static final int shadow_right = 2130968920;
        @AttrRes
        public static final int shadow_width = 2130968921;
        @AttrRes
        public static final int showAsAction = 2130968922;
        @AttrRes
        public static final int showDividers = 2130968923;
        @AttrRes
        public static final int showText = 2130968924;
        @AttrRes
        public static final int showTitle = 2130968925;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968926;
        @AttrRes
        public static final int spanCount = 2130968927;
        @AttrRes
        public static final int spinBars = 2130968928;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968929;
        @AttrRes
        public static final int spinnerStyle = 2130968930;
        @AttrRes
        public static final int splitTrack = 2130968931;
        @AttrRes
        public static final int srcCompat = 2130968932;
        @AttrRes
        public static final int stackFromEnd = 2130968933;
        /**
         * starCount to starSize take entries 358 to 362, then state_above_anchor follows at 363,
         * since after "sta" the letter 'r' (114) precedes 't' (116).
         */
        @AttrRes
        public static final int starCount = 2130968934;
        @AttrRes
        public static final int starDistance = 2130968935;
        @AttrRes
        public static final int starEmpty = 2130968936;
        @AttrRes
        public static final int starFill = 2130968937;
        @AttrRes
        public static final int starSize = 2130968938;
        @AttrRes
        public static final int state_above_anchor = 2130968939;
        @AttrRes
        public static final int state_collapsed = 2130968940;
        @AttrRes
        public static final int state_collapsible = 2130968941;
        @AttrRes
        public static final int statusBarBackground = 2130968942;
        @AttrRes
        public static final int statusBarScrim = 2130968943;
        @AttrRes
        public static final int subMenuArrow = 2130968944;
        @AttrRes
        public static final int submitBackground = 2130968945;
        @AttrRes
        public static final int subtitle = 2130968946;
        @AttrRes
        public static final int subtitleTextAppearance = 2130968947;
        @AttrRes
        public static final int subtitleTextColor = 2130968948;
        @AttrRes
        public static final int subtitleTextStyle = 2130968949;
        @AttrRes
        public static final int suggestionRowLayout = 2130968950;
        @AttrRes
        public static final int switchMinWidth = 2130968951;
        @AttrRes
        public static final int switchMode = 2130968952;
        @AttrRes
        public static final int switchPadding = 2130968953;
        @AttrRes
        public static final int switchStyle = 2130968954;
        @AttrRes
        public static final int switchTextAppearance = 2130968955;
        /**
         * tabBackground to tabTextColor fill entries 380 to 395; textAllCaps follows at 396
         * because 'a' (97) precedes 'e' (101) at the second letter.
         */
        @AttrRes
        public static final int tabBackground = 2130968956;
        @AttrRes
        public static final int tabContentStart = 2130968957;
        @AttrRes
        public static final int tabGravity = 2130968958;
        @AttrRes
        public static final int tabIndicatorColor = 2130968959;
        @AttrRes
        public static final int tabIndicatorHeight = 2130968960;
        @AttrRes
        public static final int tabMaxWidth = 2130968961;
        @AttrRes
        public static final int tabMinWidth = 2130968962;
        @AttrRes
        public static final int tabMode = 2130968963;
        @AttrRes
        public static final int tabPadding = 2130968964;
        @AttrRes
        public static final int tabPaddingBottom = 2130968965;
        @AttrRes
        public static final int tabPaddingEnd = 2130968966;
        @AttrRes
        public static final int tabPaddingStart = 2130968967;
        @AttrRes
        public static final int tabPaddingTop = 2130968968;
        @AttrRes
        public static final int tabSelectedTextColor = 2130968969;
        @AttrRes
        public static final int tabTextAppearance = 2130968970;
        @AttrRes
        public static final int tabTextColor = 2130968971;
        @AttrRes
        public static final int textAllCaps = 2130968972;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968973;
        @AttrRes
        public static final int textAppearanceListItem = 2130968974;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130968975;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968976;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968977;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968978;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968979;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968980;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968981;
        @AttrRes
        public static final int textColorError = 2130968982;
        @AttrRes
        public static final int textColorSearchUrl = 2130968983;
        @AttrRes
        public static final int theme = 2130968984;
        @AttrRes
        public static final int thickness = 2130968985;
        @AttrRes
        public static final int thumbTextPadding = 2130968986;
        @AttrRes
        public static final int thumbTint = 2130968987;
        @AttrRes
        public static final int thumbTintMode = 2130968988;
        @AttrRes
        public static final int tickMark = 2130968989;
        @AttrRes
        public static final int tickMarkTint = 2130968990;
        @AttrRes
        public static final int tickMarkTintMode = 2130968991;
        /**
         * time as an attribute is 2130968992, entry 416 or 0x1A0; R2.id.time is 2131493255, entry
         * 391 or 0x187. Each nested type counts its own names from 1, so equal names never mean
         * equal entries.
         */
        @AttrRes
        public static final int time = 2130968992;
        @AttrRes
        public static final int tint = 2130968993;
        @AttrRes
        public static final int tintMode = 2130968994;
        /**
         * title is attribute entry 419, 0x7F0401A3; the view id title is 392, 0x7F0C0188, and
         * tv_title is yet another view id, 454.
         */
        @AttrRes
        public static final int title = 2130968995;
        @AttrRes
        public static final int titleEnabled = 2130968996;
        @AttrRes
        public static final int titleMargin = 2130968997;
        @AttrRes
        public static final int titleMarginBottom = 2130968998;
        @AttrRes
        public static final int titleMarginEnd = 2130968999;
        @AttrRes
        public static final int titleMarginStart = 2130969000;
        @AttrRes
        public static final int titleMarginTop = 2130969001;
        @AttrRes
        public static final int titleMargins = 2130969002;
        @AttrRes
        public static final int titleTextAppearance = 2130969003;
        @AttrRes
        public static final int titleTextColor = 2130969004;
        @AttrRes
        public static final int titleTextStyle = 2130969005;
        /**
         * title_background is entry 430, after titleTextStyle at 429, because 'T' (84) precedes
         * '_' (95); the title_ names then run to title_textsize at 436, with title_text (434)
         * ahead of title_textcolor (435) as its prefix.
         */
        @AttrRes
        public static final int title_background = 2130969006;
        @AttrRes
        public static final int title_color = 2130969007;
        @AttrRes
        public static final int title_height = 2130969008;
        @AttrRes
        public static final int title_size = 2130969009;
        @AttrRes
        public static final int title_text = 2130969010;
        @AttrRes
        public static final int title_textcolor = 2130969011;
        @AttrRes
        public static final int title_textsize = 2130969012;
        @AttrRes
        public static final int toggle_back = 2130969013;
        @AttrRes
        public static final int toggle_line = 2130969014;
        @AttrRes
        public static final int toolbarId = 2130969015;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969016;
        @AttrRes
        public static final int toolbarStyle = 2130969017;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969018;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969019;
        @AttrRes
        public static final int tooltipText = 2130969020;
        @AttrRes
        public static final int track = 2130969021;
        @AttrRes
        public static final int trackTint = 2130969022;
        @AttrRes
        public static final int trackTintMode = 2130969023;
        /**
         * unSelectedColor is entry 448, 2130969024, right before useCompatPadding at 449, since
         * 'n' (110) precedes 's' (115) at the second letter.
         */
        @AttrRes
        public static final int unSelectedColor = 2130969024;
        @AttrRes
        public static final int useCompatPadding = 2130969025;
        @AttrRes
        public static final int viewpagerId = 2130969026;
        @AttrRes
        public static final int voiceIcon = 2130969027;
        @AttrRes
        public static final int windowActionBar = 2130969028;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969029;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969030;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969031;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969032;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969033;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969034;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969035;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969036;
        /**
         * windowNoTitle closes the attribute range at 2130969037, entry 461 or 0x1CD; a new
         * attribute whose name sorts after it would take 462 and leave the earlier values
         * unchanged, unlike an insertion in the middle.
         */
        @AttrRes
        public static final int windowNoTitle = 2130969037;
    }

    /**
     * Boolean resources use type byte 0x05 and span 0x7F050001 to 0x7F050008. Resources.getBoolean
     * may give different results per configuration, but the id itself stays the same across
     * configurations.
     */
    public static final class bool {
        /**
         * abc_action_bar_embed_tabs is 2131034113, that is 2131034112 (0x7F050000) plus entry 1.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        /**
         * abc_action_bar_embed_tabs_pre_jb is entry 2, directly after abc_action_bar_embed_tabs,
         * because a name that extends another sorts right after it.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        /**
         * abc_config_showMenuShortcutsWhenKeyboardPresent is the last boolean, entry 8 or
         * 2131034120.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    }

    /**
     * Color resources use type byte 0x06, from 0x7F060001 to 0x7F060092, 146 entries. The numbers
     * are ids, not colors: R2.color.black is 2131099680 (0x7F060020), and used where an ARGB int
     * is expected it would be read as alpha 0x7F, red 0x06, green 0x00, blue 0x20. ColorRes lets
     * lint flag that; the real color comes from a Resources lookup.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int accent_material_dark = 2131099674;
        @ColorRes
        public static final int accent_material_light = 2131099675;
        @ColorRes
        public static final int background_floating_material_dark = 2131099676;
        @ColorRes
        public static final int background_floating_material_light = 2131099677;
        @ColorRes
        public static final int background_material_dark = 2131099678;
        @ColorRes
        public static final int background_material_light = 2131099679;
        /**
         * black is entry 32, 2131099680 minus 2131099648; the stored color is whatever the
         * packaged resource holds, which this class does not record.
         */
        @ColorRes
        public static final int black = 2131099680;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099681;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099682;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099683;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099684;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099685;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099686;
        @ColorRes
        public static final int btn_text_selector_gray_green = 2131099687;
        @ColorRes
        public static final int button_material_dark = 2131099688;
        @ColorRes
        public static final int button_material_light = 2131099689;
        @ColorRes
        public static final int cardview_dark_background = 2131099690;
        @ColorRes
        public static final int cardview_light_background = 2131099691;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099692;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099693;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark take entries 46, 47 and 48, ahead of
         * color_00 at 49, because 'A' (65) and 'P' (80) come before '_' (95) after the shared
         * "color".
         */
        @ColorRes
        public static final int colorAccent = 2131099694;
        @ColorRes
        public static final int colorPrimary = 2131099695;
        @ColorRes
        public static final int colorPrimaryDark = 2131099696;
        /**
         * color_00 and color_ff (49 and 50) are ordered by their suffix characters, '0' being 48
         * and 'f' 102; the suffixes are names only.
         */
        @ColorRes
        public static final int color_00 = 2131099697;
        @ColorRes
        public static final int color_ff = 2131099698;
        /**
         * common_black (51) to common_white (72) form one block of 22 entries under the shared
         * common_ prefix; inside it common_gray_btn precedes common_gray_btn_normal because it is
         * its prefix.
         */
        @ColorRes
        public static final int common_black = 2131099699;
        @ColorRes
        public static final int common_col_select_bg = 2131099700;
        @ColorRes
        public static final int common_gray = 2131099701;
        @ColorRes
        public static final int common_gray_btn = 2131099702;
        @ColorRes
        public static final int common_gray_btn_normal = 2131099703;
        @ColorRes
        public static final int common_gray_dark = 2131099704;
        @ColorRes
        public static final int common_gray_divider = 2131099705;
        @ColorRes
        public static final int common_gray_light = 2131099706;
        @ColorRes
        public static final int common_gray_line = 2131099707;
        @ColorRes
        public static final int common_gray_text_normal = 2131099708;
        @ColorRes
        public static final int common_green = 2131099709;
        @ColorRes
        public static final int common_green_btn = 2131099710;
        @ColorRes
        public static final int common_green_light = 2131099711;
        /**
         * common_guide_point_gray is color entry 64 (2131099712) and also a drawable,
         * R2.drawable.common_guide_point_gray, entry 114 (2131296370). Which one is right depends
         * on whether the receiving parameter takes a color or a drawable id.
         */
        @ColorRes
        public static final int common_guide_point_gray = 2131099712;
        @ColorRes
        public static final int common_order_top_bg = 2131099713;
        @ColorRes
        public static final int common_red = 2131099714;
        @ColorRes
        public static final int common_red_light = 2131099715;
        @ColorRes
        public static final int common_text_black = 2131099716;
        @ColorRes
        public static final int common_text_gray = 2131099717;
        @ColorRes
        public static final int common_text_gray_light = 2131099718;
        @ColorRes
        public static final int common_text_gray_sight = 2131099719;
        @ColorRes
        public static final int common_white = 2131099720;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099721;
        @ColorRes
        public static final int design_error = 2131099722;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099723;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099724;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099725;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099726;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099727;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099728;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099729;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099730;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131099731;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131099732;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099733;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099734;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099735;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099736;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099737;
        @ColorRes
        public static final int error_color_material = 2131099738;
        @ColorRes
        public static final int foreground_material_dark = 2131099739;
        @ColorRes
        public static final int foreground_material_light = 2131099740;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099741;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099742;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131099743;
        @ColorRes
        public static final int hint_foreground_material_light = 2131099744;
        /**
         * Digits in names sort as characters, so material_grey_100 (102), material_grey_300 (103),
         * material_grey_50 (104) and material_grey_600 (105) are ordered by first digit: '5' (53)
         * lands after '3' (51).
         */
        @ColorRes
        public static final int material_blue_grey_800 = 2131099745;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099746;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099747;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099748;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099749;
        @ColorRes
        public static final int material_grey_100 = 2131099750;
        @ColorRes
        public static final int material_grey_300 = 2131099751;
        @ColorRes
        public static final int material_grey_50 = 2131099752;
        @ColorRes
        public static final int material_grey_600 = 2131099753;
        @ColorRes
        public static final int material_grey_800 = 2131099754;
        @ColorRes
        public static final int material_grey_850 = 2131099755;
        @ColorRes
        public static final int material_grey_900 = 2131099756;
        /**
         * notification_action_color_filter is entry 109; the notification_ colors take 109 to 111
         * and stop before primary_dark_material_dark at 112.
         */
        @ColorRes
        public static final int notification_action_color_filter = 2131099757;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099758;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099759;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099760;
        @ColorRes
        public static final int primary_dark_material_light = 2131099761;
        @ColorRes
        public static final int primary_material_dark = 2131099762;
        @ColorRes
        public static final int primary_material_light = 2131099763;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099764;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099765;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099766;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099767;
        @ColorRes
        public static final int ripple_material_dark = 2131099768;
        @ColorRes
        public static final int ripple_material_light = 2131099769;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099770;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099771;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099772;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099773;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099774;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099775;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099776;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099777;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099778;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099779;
        @ColorRes
        public static final int tooltip_background_dark = 2131099780;
        @ColorRes
        public static final int tooltip_background_light = 2131099781;
        /**
         * The umeng_socialize_ colors run from entry 134 to the end of the class at 146.
         */
        @ColorRes
        public static final int umeng_socialize_color_group = 2131099782;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131099783;
        @ColorRes
        public static final int umeng_socialize_divider = 2131099784;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131099785;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131099786;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131099787;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131099788;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131099789;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131099790;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131099791;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131099792;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131099793;
        /**
         * umeng_socialize_ucenter_bg is the last color, entry 146 or 0x92, 2131099794 minus
         * 2131099648.
         */
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131099794;
    }

    /**
     * Dimension resources use type byte 0x08, 0x7F080001 to 0x7F080104, 260 entries; no constant
     * here uses type byte 0x07. A dimension id is not a size: resolving dp_10 (2131230856) needs
     * Resources.getDimension or getDimensionPixelSize, which apply the display density, while
     * using the id as pixels would mean about two billion.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230739;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230740;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230742;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230743;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230744;
        @DimenRes
        public static final int abc_control_corner_material = 2131230745;
        @DimenRes
        public static final int abc_control_inset_material = 2131230746;
        @DimenRes
        public static final int abc_control_padding_material = 2131230747;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230748;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230751;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230752;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230753;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230754;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230755;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230756;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230757;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230758;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230759;
        /**
         * abc_disabled_alpha_material_dark is a dimension id, entry 40 or 2131230760, whatever its
         * name suggests; how its value is read depends on the format of the packaged resource,
         * which an int here cannot express.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230760;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230761;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230762;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230763;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230764;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230765;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230766;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230767;
        @DimenRes
        public static final int abc_floating_window_z = 2131230768;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230769;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230770;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230771;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230772;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230773;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131230774;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230775;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230776;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230777;
        @DimenRes
        public static final int abc_switch_padding = 2131230778;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230779;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230792;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230793;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230794;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230795;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230796;
        /**
         * activity_horizontal_margin and activity_vertical_margin take entries 77 and 78, ordered
         * by 'h' (104) before 'v' (118).
         */
        @DimenRes
        public static final int activity_horizontal_margin = 2131230797;
        @DimenRes
        public static final int activity_vertical_margin = 2131230798;
        @DimenRes
        public static final int alphabet_size = 2131230799;
        @DimenRes
        public static final int bar_active_item_max_width = 2131230800;
        @DimenRes
        public static final int bar_active_item_min_width = 2131230801;
        @DimenRes
        public static final int bar_elevation = 2131230802;
        @DimenRes
        public static final int bar_height = 2131230803;
        @DimenRes
        public static final int bar_inactive_item_max_width = 2131230804;
        @DimenRes
        public static final int bar_inactive_item_min_width = 2131230805;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 2131230806;
        @DimenRes
        public static final int cardview_default_elevation = 2131230807;
        @DimenRes
        public static final int cardview_default_radius = 2131230808;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230809;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230810;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230811;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230812;
        @DimenRes
        public static final int compat_control_corner_material = 2131230813;
        @DimenRes
        public static final int design_appbar_elevation = 2131230814;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131230815;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131230816;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2131230817;
        @DimenRes
        public static final int design_bottom_navigation_height = 2131230818;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131230819;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131230820;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2131230821;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131230822;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2131230823;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131230824;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131230825;
        @DimenRes
        public static final int design_fab_border_width = 2131230826;
        @DimenRes
        public static final int design_fab_elevation = 2131230827;
        @DimenRes
        public static final int design_fab_image_size = 2131230828;
        @DimenRes
        public static final int design_fab_size_mini = 2131230829;
        @DimenRes
        public static final int design_fab_size_normal = 2131230830;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131230831;
        @DimenRes
        public static final int design_navigation_elevation = 2131230832;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131230833;
        @DimenRes
        public static final int design_navigation_icon_size = 2131230834;
        @DimenRes
        public static final int design_navigation_max_width = 2131230835;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131230836;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131230837;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131230838;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131230839;
        @DimenRes
        public static final int design_snackbar_elevation = 2131230840;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131230841;
        @DimenRes
        public static final int design_snackbar_max_width = 2131230842;
        @DimenRes
        public static final int design_snackbar_min_width = 2131230843;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131230844;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131230845;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131230846;
        @DimenRes
        public static final int design_snackbar_text_size = 2131230847;
        @DimenRes
        public static final int design_tab_max_width = 2131230848;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131230849;
        @DimenRes
        public static final int design_tab_text_size = 2131230850;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131230851;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230852;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230853;
        /**
         * dp_066 opens a run compared character by character, not as numbers: dp_066, dp_1, dp_10,
         * dp_100 and dp_11 take entries 134 to 138 (0x86 to 0x8A). So a dimension's entry says
         * nothing about its size, and stepping from one dp_ id to the next does not give a larger
         * value.
         */
        @DimenRes
        public static final int dp_066 = 2131230854;
        @DimenRes
        public static final int dp_1 = 2131230855;
        @DimenRes
        public static final int dp_10 = 2131230856;
        @DimenRes
        public static final int dp_100 = 2131230857;
        @DimenRes
        public static final int dp_11 = 2131230858;
        @DimenRes
        public static final int dp_12 = 2131230859;
        @DimenRes
        public static final int dp_120 = 2131230860;
        @DimenRes
        public static final int dp_125 = 2131230861;
        @DimenRes
        public static final int dp_13 = 2131230862;
        @DimenRes
        public static final int dp_130 = 2131230863;
        @DimenRes
        public static final int dp_14 = 2131230864;
        @DimenRes
        public static final int dp_140 = 2131230865;
        @DimenRes
        public static final int dp_15 = 2131230866;
        @DimenRes
        public static final int dp_150 = 2131230867;
        @DimenRes
        public static final int dp_16 = 2131230868;
        @DimenRes
        public static final int dp_160 = 2131230869;
        @DimenRes
        public static final int dp_164 = 2131230870;
        @DimenRes
        public static final int dp_167 = 2131230871;
        @DimenRes
        public static final int dp_170 = 2131230872;
        @DimenRes
        public static final int dp_18 = 2131230873;
        @DimenRes
        public static final int dp_180 = 2131230874;
        @DimenRes
        public static final int dp_185 = 2131230875;
        @DimenRes
        public static final int dp_190 = 2131230876;
        /**
         * dp_2 is entry 157, 2131230877, after dp_190 at 156, since its first digit '2' (50)
         * follows '1' (49); dp_20 then takes 158.
         */
        @DimenRes
        public static final int dp_2 = 2131230877;
        @DimenRes
        public static final int dp_20 = 2131230878;
        @DimenRes
        public static final int dp_200 = 2131230879;
        @DimenRes
        public static final int dp_21 = 2131230880;
        @DimenRes
        public static final int dp_210 = 2131230881;
        @DimenRes
        public static final int dp_22 = 2131230882;
        @DimenRes
        public static final int dp_24 = 2131230883;
        @DimenRes
        public static final int dp_25 = 2131230884;
        @DimenRes
        public static final int dp_250 = 2131230885;
        @DimenRes
        public static final int dp_26 = 2131230886;
        @DimenRes
        public static final int dp_28 = 2131230887;
        @DimenRes
        public static final int dp_280 = 2131230888;
        @DimenRes
        public static final int dp_3 = 2131230889;
        @DimenRes
        public static final int dp_30 = 2131230890;
        @DimenRes
        public static final int dp_300 = 2131230891;
        @DimenRes
        public static final int dp_32 = 2131230892;
        @DimenRes
        public static final int dp_34 = 2131230893;
        @DimenRes
        public static final int dp_35 = 2131230894;
        @DimenRes
        public static final int dp_36 = 2131230895;
        /**
         * dp_375 is entry 176, between dp_36 (175) and dp_38 (177), because "37" sorts between
         * "36" and "38" whatever digit follows.
         */
        @DimenRes
        public static final int dp_375 = 2131230896;
        @DimenRes
        public static final int dp_38 = 2131230897;
        @DimenRes
        public static final int dp_4 = 2131230898;
        @DimenRes
        public static final int dp_40 = 2131230899;
        @DimenRes
        public static final int dp_42 = 2131230900;
        @DimenRes
        public static final int dp_44 = 2131230901;
        @DimenRes
        public static final int dp_45 = 2131230902;
        /**
         * dp_470 is entry 183, 0xB7, between dp_45 (182) and dp_48 (184) for the same reason: the
         * second digit '7' sits between '5' and '8'.
         */
        @DimenRes
        public static final int dp_470 = 2131230903;
        @DimenRes
        public static final int dp_48 = 2131230904;
        @DimenRes
        public static final int dp_5 = 2131230905;
        @DimenRes
        public static final int dp_50 = 2131230906;
        @DimenRes
        public static final int dp_55 = 2131230907;
        @DimenRes
        public static final int dp_58 = 2131230908;
        @DimenRes
        public static final int dp_6 = 2131230909;
        @DimenRes
        public static final int dp_60 = 2131230910;
        @DimenRes
        public static final int dp_7 = 2131230911;
        @DimenRes
        public static final int dp_70 = 2131230912;
        @DimenRes
        public static final int dp_72 = 2131230913;
        @DimenRes
        public static final int dp_75 = 2131230914;
        @DimenRes
        public static final int dp_8 = 2131230915;
        @DimenRes
        public static final int dp_80 = 2131230916;
        @DimenRes
        public static final int dp_85 = 2131230917;
        @DimenRes
        public static final int dp_90 = 2131230918;
        @DimenRes
        public static final int dp_93 = 2131230919;
        /**
         * dp_95 closes the dp_ run at entry 200, 0xC8 or 2131230920.
         */
        @DimenRes
        public static final int dp_95 = 2131230920;
        @DimenRes
        public static final int fastscroll_default_thickness = 2131230921;
        @DimenRes
        public static final int fastscroll_margin = 2131230922;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131230923;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230924;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230925;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230926;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230927;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230928;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230929;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230930;
        @DimenRes
        public static final int item_active_marginBottom = 2131230931;
        @DimenRes
        public static final int item_active_marginTop = 2131230932;
        @DimenRes
        public static final int item_active_text_size = 2131230933;
        @DimenRes
        public static final int item_icon_size = 2131230934;
        @DimenRes
        public static final int item_inactive_text_size = 2131230935;
        @DimenRes
        public static final int item_scaleInactive_marginTop = 2131230936;
        @DimenRes
        public static final int item_shiftInactive_marginTop = 2131230937;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230938;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230939;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230940;
        @DimenRes
        public static final int notification_action_icon_size = 2131230941;
        @DimenRes
        public static final int notification_action_text_size = 2131230942;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230943;
        @DimenRes
        public static final int notification_content_margin_start = 2131230944;
        @DimenRes
        public static final int notification_large_icon_height = 2131230945;
        @DimenRes
        public static final int notification_large_icon_width = 2131230946;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230947;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230948;
        @DimenRes
        public static final int notification_right_icon_size = 2131230949;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230950;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230951;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230952;
        @DimenRes
        public static final int notification_subtext_size = 2131230953;
        @DimenRes
        public static final int notification_top_pad = 2131230954;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230955;
        /**
         * sp_10 to sp_9 span entries 236 to 249, with sp_25 at 247 ahead of sp_8 at 248 and sp_9
         * at 249, the same character ordering as the dp_ names.
         */
        @DimenRes
        public static final int sp_10 = 2131230956;
        @DimenRes
        public static final int sp_11 = 2131230957;
        @DimenRes
        public static final int sp_12 = 2131230958;
        @DimenRes
        public static final int sp_13 = 2131230959;
        @DimenRes
        public static final int sp_14 = 2131230960;
        @DimenRes
        public static final int sp_15 = 2131230961;
        @DimenRes
        public static final int sp_16 = 2131230962;
        @DimenRes
        public static final int sp_17 = 2131230963;
        @DimenRes
        public static final int sp_18 = 2131230964;
        @DimenRes
        public static final int sp_19 = 2131230965;
        @DimenRes
        public static final int sp_20 = 2131230966;
        @DimenRes
        public static final int sp_25 = 2131230967;
        @DimenRes
        public static final int sp_8 = 2131230968;
        @DimenRes
        public static final int sp_9 = 2131230969;
        @DimenRes
        public static final int textandiconmargin = 2131230970;
        @DimenRes
        public static final int tooltip_corner_radius = 2131230971;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2131230972;
        @DimenRes
        public static final int tooltip_margin = 2131230973;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131230974;
        /**
         * tooltip_precise_anchor_threshold is entry 255 (0x7F0800FF); tooltip_vertical_padding
         * after it is 256 (0x7F080100), the entry field carrying past one byte with the type byte
         * still 0x08.
         */
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131230975;
        @DimenRes
        public static final int tooltip_vertical_padding = 2131230976;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131230977;
        @DimenRes
        public static final int tooltip_y_offset_touch = 2131230978;
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 2131230979;
        /**
         * umeng_socialize_pad_window_width is the last dimension, entry 260 or 0x104, 2131230980
         * minus 2131230720.
         */
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 2131230980;
    }

    /**
     * Drawable resources use type byte 0x09, from 0x7F090001 to 0x7F0900C9, 201 entries. A
     * DrawableRes id is resolved by a drawable lookup or passed to calls such as setImageResource
     * or setBackgroundResource; the annotation lets lint flag it where a color or string id is
     * expected.
     */
    public static final class drawable {
        /**
         * abc_ab_share_pack_mtrl_alpha is entry 1, 2131296257, since "abc_ab" is the smallest name
         * in the class.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        /**
         * abc_btn_check_to_on_mtrl_000 and _015 (entries 5 and 6) have zero-padded suffixes, so
         * character order and the numeric order of the suffixes agree.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296268;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296269;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296270;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296272;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296273;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296274;
        @DrawableRes
        public static final int abc_control_background_material = 2131296275;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296276;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2131296277;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2131296278;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296279;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296282;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296286;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131296287;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296288;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296289;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296290;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296291;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296292;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296293;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296294;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296295;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2131296296;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296297;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296298;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296299;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296300;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296301;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296302;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296303;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296304;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296305;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296306;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296307;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296308;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296309;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296310;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296311;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296312;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296313;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296314;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296315;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296316;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296317;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296318;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296319;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2131296320;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296321;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296322;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296323;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296325;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296326;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296327;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296328;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296329;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296330;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296331;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296332;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296333;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296334;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296336;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296338;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296339;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296340;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296341;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296342;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296343;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296344;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296345;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296346;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296347;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296348;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296349;
        @DrawableRes
        public static final int abc_vector_test = 2131296350;
        @DrawableRes
        public static final int avd_hide_password = 2131296351;
        @DrawableRes
        public static final int avd_show_password = 2131296352;
        @DrawableRes
        public static final int black_background = 2131296353;
        /**
         * boom_1 to boom_5 hold entries 98 to 102 (0x62 to 0x66) only because no other name sorts
         * between them. A new boom_10 would sort after boom_1 and before boom_2, take 99 and push
         * boom_2 to boom_5 up by one, so computing boom_1 + k for the k-th image would then pick
         * the wrong drawable.
         */
        @DrawableRes
        public static final int boom_1 = 2131296354;
        @DrawableRes
        public static final int boom_2 = 2131296355;
        @DrawableRes
        public static final int boom_3 = 2131296356;
        @DrawableRes
        public static final int boom_4 = 2131296357;
        @DrawableRes
        public static final int boom_5 = 2131296358;
        @DrawableRes
        public static final int btn_selector_gray_green = 2131296359;
        @DrawableRes
        public static final int btn_shape_corner_gray_light = 2131296360;
        @DrawableRes
        public static final int btn_shape_corner_green_light = 2131296361;
        @DrawableRes
        public static final int common_address_selector = 2131296362;
        @DrawableRes
        public static final int common_bg_white_selector = 2131296363;
        @DrawableRes
        public static final int common_btn_selector = 2131296364;
        @DrawableRes
        public static final int common_btn_selector_gray = 2131296365;
        @DrawableRes
        public static final int common_btn_selector_green = 2131296366;
        @DrawableRes
        public static final int common_btn_selector_red = 2131296367;
        @DrawableRes
        public static final int common_collect_selector = 2131296368;
        @DrawableRes
        public static final int common_edit_delete = 2131296369;
        /**
         * common_guide_point_gray as a drawable is entry 114; the color of the same name is
         * 2131099712 with type byte 0x06, a different number.
         */
        @DrawableRes
        public static final int common_guide_point_gray = 2131296370;
        @DrawableRes
        public static final int common_guide_point_white = 2131296371;
        @DrawableRes
        public static final int common_hook_selector = 2131296372;
        /**
         * common_ic_back is entry 117 and common_ic_search 118, ordered by 'b' before 's'.
         */
        @DrawableRes
        public static final int common_ic_back = 2131296373;
        @DrawableRes
        public static final int common_ic_search = 2131296374;
        @DrawableRes
        public static final int common_selector = 2131296375;
        @DrawableRes
        public static final int common_shadow_btm = 2131296376;
        @DrawableRes
        public static final int common_shadow_left = 2131296377;
        @DrawableRes
        public static final int common_shadow_right = 2131296378;
        @DrawableRes
        public static final int common_shape_gray_bg_conner = 2131296379;
        @DrawableRes
        public static final int common_shape_item_bg = 2131296380;
        @DrawableRes
        public static final int common_shape_item_bg_corner = 2131296381;
        @DrawableRes
        public static final int common_sort_down_selector = 2131296382;
        @DrawableRes
        public static final int common_sort_item_bg_gray = 2131296383;
        @DrawableRes
        public static final int common_sort_item_bg_green = 2131296384;
        @DrawableRes
        public static final int common_sort_text_selector = 2131296385;
        @DrawableRes
        public static final int common_sort_up_selector = 2131296386;
        @DrawableRes
        public static final int common_text_gray_selector = 2131296387;
        @DrawableRes
        public static final int common_text_green_selector = 2131296388;
        @DrawableRes
        public static final int common_text_selector = 2131296389;
        @DrawableRes
        public static final int common_translate_selector = 2131296390;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131296391;
        @DrawableRes
        public static final int design_fab_background = 2131296392;
        @DrawableRes
        public static final int design_ic_visibility = 2131296393;
        @DrawableRes
        public static final int design_ic_visibility_off = 2131296394;
        @DrawableRes
        public static final int design_password_eye = 2131296395;
        @DrawableRes
        public static final int design_snackbar_background = 2131296396;
        @DrawableRes
        public static final int dialog_background = 2131296397;
        @DrawableRes
        public static final int drag_boom = 2131296398;
        @DrawableRes
        public static final int gray_radius = 2131296399;
        /**
         * ic_loading_rotate is entry 144 and has no numeric link to the loading_ frames starting
         * at 147, because names beginning "ic_" and "loading_" sort apart.
         */
        @DrawableRes
        public static final int ic_loading_rotate = 2131296400;
        @DrawableRes
        public static final int ic_pulltorefresh_arrow = 2131296401;
        @DrawableRes
        public static final int ic_tip = 2131296402;
        /**
         * loading_01 to loading_12 use two-digit suffixes, so character order equals numeric order
         * and they fill 147 to 158 (0x93 to 0x9E) in sequence; a loading_13 would take 159 and
         * move each later drawable, starting with navigation_empty_icon, up by one.
         */
        @DrawableRes
        public static final int loading_01 = 2131296403;
        @DrawableRes
        public static final int loading_02 = 2131296404;
        @DrawableRes
        public static final int loading_03 = 2131296405;
        @DrawableRes
        public static final int loading_04 = 2131296406;
        @DrawableRes
        public static final int loading_05 = 2131296407;
        @DrawableRes
        public static final int loading_06 = 2131296408;
        @DrawableRes
        public static final int loading_07 = 2131296409;
        @DrawableRes
        public static final int loading_08 = 2131296410;
        @DrawableRes
        public static final int loading_09 = 2131296411;
        @DrawableRes
        public static final int loading_10 = 2131296412;
        @DrawableRes
        public static final int loading_11 = 2131296413;
        @DrawableRes
        public static final int loading_12 = 2131296414;
        @DrawableRes
        public static final int navigation_empty_icon = 2131296415;
        @DrawableRes
        public static final int notification_action_background = 2131296416;
        @DrawableRes
        public static final int notification_bg = 2131296417;
        @DrawableRes
        public static final int notification_bg_low = 2131296418;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296419;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296420;
        @DrawableRes
        public static final int notification_bg_normal = 2131296421;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296422;
        @DrawableRes
        public static final int notification_icon_background = 2131296423;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296424;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296425;
        @DrawableRes
        public static final int notification_tile_bg = 2131296426;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296427;
        /**
         * progressbar (172) precedes progressloading (173) because at the ninth letter 'b' (98)
         * comes before 'l' (108).
         */
        @DrawableRes
        public static final int progressbar = 2131296428;
        @DrawableRes
        public static final int progressloading = 2131296429;
        @DrawableRes
        public static final int search_selector_brand_bg = 2131296430;
        @DrawableRes
        public static final int search_selector_brand_text = 2131296431;
        @DrawableRes
        public static final int search_selector_ic_filter = 2131296432;
        @DrawableRes
        public static final int search_shape_side_bar_bg = 2131296433;
        /**
         * shadow is drawable entry 178; the attributes shadow_bottom, shadow_left, shadow_right
         * and shadow_width carry type byte 0x04 and are separate numbers.
         */
        @DrawableRes
        public static final int shadow = 2131296434;
        @DrawableRes
        public static final int toast_bg = 2131296435;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296436;
        @DrawableRes
        public static final int tooltip_frame_light = 2131296437;
        /**
         * The umeng_socialize_ drawables fill entries 182 to 200, just before white_radius.
         */
        @DrawableRes
        public static final int umeng_socialize_fav = 2131296438;
        @DrawableRes
        public static final int umeng_socialize_more = 2131296439;
        @DrawableRes
        public static final int umeng_socialize_qq = 2131296440;
        @DrawableRes
        public static final int umeng_socialize_qzone = 2131296441;
        @DrawableRes
        public static final int umeng_socialize_share_music = 2131296442;
        @DrawableRes
        public static final int umeng_socialize_share_pic = 2131296443;
        @DrawableRes
        public static final int umeng_socialize_share_video = 2131296444;
        @DrawableRes
        public static final int umeng_socialize_shareboard_item_background = 2131296445;
        @DrawableRes
        public static final int umeng_socialize_sina = 2131296446;
        @DrawableRes
        public static final int umeng_socialize_title_back_bt = 2131296447;
        @DrawableRes
        public static final int umeng_socialize_title_back_bt_normal = 2131296448;
        @DrawableRes
        public static final int umeng_socialize_title_back_bt_selected = 2131296449;
        @DrawableRes
        public static final int umeng_socialize_title_right_bt = 2131296450;
        @DrawableRes
        public static final int umeng_socialize_title_right_bt_normal = 2131296451;
        @DrawableRes
        public static final int umeng_socialize_title_right_bt_selected = 2131296452;
        @DrawableRes
        public static final int umeng_socialize_wechat = 2131296453;
        @DrawableRes
        public static final int umeng_socialize_window_shadow_pad = 2131296454;
        @DrawableRes
        public static final int umeng_socialize_wxcircle = 2131296455;
        @DrawableRes
        public static final int umeng_socialize_x_button = 2131296456;
        /**
         * white_radius closes the drawable range at entry 201, 0xC9; gray_radius sits at 143
         * because its name starts with 'g'.
         */
        @DrawableRes
        public static final int white_radius = 2131296457;
    }

    /**
     * View ids use type byte 0x0C and run from 0x7F0C0001 to 0x7F0C01C7, 455 in all. findViewById
     * returns a view only if an inflated layout assigned the id, and when several views share one
     * it returns the first match in the hierarchy; the number alone does not tie an id to a
     * layout.
     */
    public static final class id {
        /**
         * BallBeat to TriangleSkewSpin are the names starting with a capital and take entries 1 to
         * 28 (0x01 to 0x1C), ahead of action0 at 29.
         */
        @IdRes
        public static final int BallBeat = 2131492865;
        @IdRes
        public static final int BallClipRotate = 2131492866;
        @IdRes
        public static final int BallClipRotateMultiple = 2131492867;
        @IdRes
        public static final int BallClipRotatePulse = 2131492868;
        @IdRes
        public static final int BallGridBeat = 2131492869;
        @IdRes
        public static final int BallGridPulse = 2131492870;
        @IdRes
        public static final int BallPulse = 2131492871;
        @IdRes
        public static final int BallPulseRise = 2131492872;
        @IdRes
        public static final int BallPulseSync = 2131492873;
        @IdRes
        public static final int BallRotate = 2131492874;
        @IdRes
        public static final int BallScale = 2131492875;
        @IdRes
        public static final int BallScaleMultiple = 2131492876;
        @IdRes
        public static final int BallScaleRipple = 2131492877;
        @IdRes
        public static final int BallScaleRippleMultiple = 2131492878;
        @IdRes
        public static final int BallSpinFadeLoader = 2131492879;
        @IdRes
        public static final int BallTrianglePath = 2131492880;
        @IdRes
        public static final int BallZigZag = 2131492881;
        @IdRes
        public static final int BallZigZagDeflect = 2131492882;
        @IdRes
        public static final int CubeTransition = 2131492883;
        @IdRes
        public static final int LineScale = 2131492884;
        @IdRes
        public static final int LineScaleParty = 2131492885;
        @IdRes
        public static final int LineScalePulseOut = 2131492886;
        @IdRes
        public static final int LineScalePulseOutRapid = 2131492887;
        @IdRes
        public static final int LineSpinFadeLoader = 2131492888;
        @IdRes
        public static final int Pacman = 2131492889;
        @IdRes
        public static final int SemiCircleSpin = 2131492890;
        @IdRes
        public static final int SquareSpin = 2131492891;
        @IdRes
        public static final int TriangleSkewSpin = 2131492892;
        /**
         * action0 (29) precedes action_bar (30) because '0' (48) comes before '_' (95).
         */
        @IdRes
        public static final int action0 = 2131492893;
        @IdRes
        public static final int action_bar = 2131492894;
        @IdRes
        public static final int action_bar_activity_content = 2131492895;
        @IdRes
        public static final int action_bar_container = 2131492896;
        @IdRes
        public static final int action_bar_root = 2131492897;
        @IdRes
        public static final int action_bar_spinner = 2131492898;
        @IdRes
        public static final int action_bar_subtitle = 2131492899;
        @IdRes
        public static final int action_bar_title = 2131492900;
        @IdRes
        public static final int action_container = 2131492901;
        @IdRes
        public static final int action_context_bar = 2131492902;
        @IdRes
        public static final int action_divider = 2131492903;
        @IdRes
        public static final int action_image = 2131492904;
        @IdRes
        public static final int action_menu_divider = 2131492905;
        @IdRes
        public static final int action_menu_presenter = 2131492906;
        @IdRes
        public static final int action_mode_bar = 2131492907;
        @IdRes
        public static final int action_mode_bar_stub = 2131492908;
        @IdRes
        public static final int action_mode_close_button = 2131492909;
        @IdRes
        public static final int action_text = 2131492910;
        @IdRes
        public static final int actions = 2131492911;
        @IdRes
        public static final int activity_chooser_view_content = 2131492912;
        @IdRes
        public static final int add = 2131492913;
        @IdRes
        public static final int alertTitle = 2131492914;
        @IdRes
        public static final int alipay_text = 2131492915;
        @IdRes
        public static final int alipay_view = 2131492916;
        @IdRes
        public static final int all = 2131492917;
        @IdRes
        public static final int always = 2131492918;
        @IdRes
        public static final int area_view = 2131492919;
        @IdRes
        public static final int async = 2131492920;
        @IdRes
        public static final int auto = 2131492921;
        /**
         * back is entry 58, 2131492922. Being a constant variable, it can serve as a case label in
         * a switch over clicked view ids, which a non-final field could not.
         */
        @IdRes
        public static final int back = 2131492922;
        /**
         * bannerContainer, bannerTitle and bannerViewPager take 59 to 61, ordered by 'C', 'T', 'V'
         * after the shared "banner".
         */
        @IdRes
        public static final int bannerContainer = 2131492923;
        @IdRes
        public static final int bannerTitle = 2131492924;
        @IdRes
        public static final int bannerViewPager = 2131492925;
        @IdRes
        public static final int bar_content_private = 2131492926;
        @IdRes
        public static final int bar_image = 2131492927;
        @IdRes
        public static final int bar_image_selected = 2131492928;
        @IdRes
        public static final int bar_title = 2131492929;
        @IdRes
        public static final int bar_with_dot = 2131492930;
        @IdRes
        public static final int basic = 2131492931;
        @IdRes
        public static final int beginning = 2131492932;
        @IdRes
        public static final int blocking = 2131492933;
        @IdRes
        public static final int bottom = 2131492934;
        @IdRes
        public static final int btn_confirm = 2131492935;
        @IdRes
        public static final int buttonPanel = 2131492936;
        @IdRes
        public static final int cancel_action = 2131492937;
        @IdRes
        public static final int center = 2131492938;
        @IdRes
        public static final int center_crop = 2131492939;
        @IdRes
        public static final int center_horizontal = 2131492940;
        @IdRes
        public static final int center_inside = 2131492941;
        @IdRes
        public static final int center_vertical = 2131492942;
        @IdRes
        public static final int chains = 2131492943;
        @IdRes
        public static final int checkbox = 2131492944;
        @IdRes
        public static final int chronometer = 2131492945;
        @IdRes
        public static final int circleIndicator = 2131492946;
        @IdRes
        public static final int city_view = 2131492947;
        @IdRes
        public static final int classify_indicator = 2131492948;
        @IdRes
        public static final int classify_iv = 2131492949;
        @IdRes
        public static final int classify_rv = 2131492950;
        @IdRes
        public static final int classify_rv_footer = 2131492951;
        @IdRes
        public static final int classify_title = 2131492952;
        @IdRes
        public static final int classify_tv = 2131492953;
        @IdRes
        public static final int classify_tv_all = 2131492954;
        @IdRes
        public static final int classify_tv_title = 2131492955;
        @IdRes
        public static final int classify_view_pager = 2131492956;
        @IdRes
        public static final int clip_horizontal = 2131492957;
        @IdRes
        public static final int clip_vertical = 2131492958;
        @IdRes
        public static final int collapseActionView = 2131492959;
        @IdRes
        public static final int common_item_text = 2131492960;
        @IdRes
        public static final int container = 2131492961;
        @IdRes
        public static final int contentPanel = 2131492962;
        @IdRes
        public static final int coordinator = 2131492963;
        @IdRes
        public static final int custom = 2131492964;
        @IdRes
        public static final int customPanel = 2131492965;
        @IdRes
        public static final int decor_content_parent = 2131492966;
        @IdRes
        public static final int default_activity_button = 2131492967;
        @IdRes
        public static final int design_bottom_sheet = 2131492968;
        @IdRes
        public static final int design_menu_item_action_area = 2131492969;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131492970;
        @IdRes
        public static final int design_menu_item_text = 2131492971;
        @IdRes
        public static final int design_navigation_view = 2131492972;
        @IdRes
        public static final int dialog_iv_close = 2131492973;
        @IdRes
        public static final int dialog_iv_goods_num = 2131492974;
        @IdRes
        public static final int dialog_iv_img = 2131492975;
        @IdRes
        public static final int dialog_ll_all = 2131492976;
        @IdRes
        public static final int dialog_rv_color = 2131492977;
        @IdRes
        public static final int dialog_rv_size = 2131492978;
        @IdRes
        public static final int dialog_tv_add_car = 2131492979;
        @IdRes
        public static final int dialog_tv_buy = 2131492980;
        @IdRes
        public static final int dialog_tv_confirm = 2131492981;
        @IdRes
        public static final int dialog_tv_price = 2131492982;
        @IdRes
        public static final int dialog_tv_price_old = 2131492983;
        @IdRes
        public static final int dialog_tv_reset = 2131492984;
        @IdRes
        public static final int disableHome = 2131492985;
        @IdRes
        public static final int display = 2131492986;
        /**
         * divider as a view id is entry 123 (0x7B); the attribute divider is 133 with type byte
         * 0x04.
         */
        @IdRes
        public static final int divider = 2131492987;
        @IdRes
        public static final int edit_query = 2131492988;
        @IdRes
        public static final int end = 2131492989;
        @IdRes
        public static final int end_padder = 2131492990;
        /**
         * end_viewstub is entry 127; loading_viewstub (256) and network_error_viewstub (267) share
         * the suffix but are ordered by their first letters.
         */
        @IdRes
        public static final int end_viewstub = 2131492991;
        @IdRes
        public static final int enterAlways = 2131492992;
        @IdRes
        public static final int enterAlwaysCollapsed = 2131492993;
        @IdRes
        public static final int exitUntilCollapsed = 2131492994;
        @IdRes
        public static final int expand_activities_button = 2131492995;
        @IdRes
        public static final int expanded_menu = 2131492996;
        @IdRes
        public static final int fill = 2131492997;
        @IdRes
        public static final int fill_horizontal = 2131492998;
        @IdRes
        public static final int fill_vertical = 2131492999;
        @IdRes
        public static final int filter_et_price_high = 2131493000;
        @IdRes
        public static final int filter_et_price_low = 2131493001;
        @IdRes
        public static final int filter_rv = 2131493002;
        @IdRes
        public static final int filter_tv_all = 2131493003;
        /**
         * filter_tv_brand is entry 140, 0x8C; filter_tv_brand_title shares the prefix but sits at
         * 451, so no value can be inferred from how close two names are.
         */
        @IdRes
        public static final int filter_tv_brand = 2131493004;
        @IdRes
        public static final int filter_tv_price_one = 2131493005;
        @IdRes
        public static final int filter_tv_price_three = 2131493006;
        @IdRes
        public static final int filter_tv_price_two = 2131493007;
        @IdRes
        public static final int fit_center = 2131493008;
        @IdRes
        public static final int fit_end = 2131493009;
        @IdRes
        public static final int fit_start = 2131493010;
        @IdRes
        public static final int fit_xy = 2131493011;
        @IdRes
        public static final int fixed = 2131493012;
        @IdRes
        public static final int forever = 2131493013;
        @IdRes
        public static final int ghost_view = 2131493014;
        @IdRes
        public static final int goods_banner = 2131493015;
        @IdRes
        public static final int goods_car_num = 2131493016;
        @IdRes
        public static final int goods_evaluation = 2131493017;
        @IdRes
        public static final int goods_evaluation_all = 2131493018;
        @IdRes
        public static final int goods_evaluation_average = 2131493019;
        @IdRes
        public static final int goods_evaluation_back_top = 2131493020;
        @IdRes
        public static final int goods_evaluation_bad_review = 2131493021;
        @IdRes
        public static final int goods_evaluation_favorable_comment = 2131493022;
        @IdRes
        public static final int goods_evaluation_none = 2131493023;
        @IdRes
        public static final int goods_evaluation_percentage = 2131493024;
        @IdRes
        public static final int goods_evaluation_rv = 2131493025;
        @IdRes
        public static final int goods_iv_car = 2131493026;
        @IdRes
        public static final int goods_iv_collect = 2131493027;
        @IdRes
        public static final int goods_iv_translate = 2131493028;
        @IdRes
        public static final int goods_ll_collect = 2131493029;
        @IdRes
        public static final int goods_ll_translate = 2131493030;
        @IdRes
        public static final int goods_rv = 2131493031;
        @IdRes
        public static final int goods_rv_car = 2131493032;
        @IdRes
        public static final int goods_rv_ll = 2131493033;
        @IdRes
        public static final int goods_title = 2131493034;
        @IdRes
        public static final int goods_tv_add_car = 2131493035;
        @IdRes
        public static final int goods_tv_content = 2131493036;
        @IdRes
        public static final int goods_tv_from = 2131493037;
        @IdRes
        public static final int goods_tv_name = 2131493038;
        @IdRes
        public static final int goods_tv_offer_price = 2131493039;
        @IdRes
        public static final int goods_tv_on_stock = 2131493040;
        @IdRes
        public static final int goods_tv_price = 2131493041;
        @IdRes
        public static final int goods_tv_price_old = 2131493042;
        @IdRes
        public static final int goods_tv_price_rmb = 2131493043;
        @IdRes
        public static final int goods_tv_recom_more = 2131493044;
        @IdRes
        public static final int goods_tv_recom_one = 2131493045;
        @IdRes
        public static final int goods_tv_recom_two = 2131493046;
        @IdRes
        public static final int goods_tv_sort = 2131493047;
        @IdRes
        public static final int goods_tv_sort_select = 2131493048;
        @IdRes
        public static final int head_arrowImageView = 2131493049;
        @IdRes
        public static final int head_contentLayout = 2131493050;
        @IdRes
        public static final int head_lastUpdatedTextView = 2131493051;
        @IdRes
        public static final int head_progressBar = 2131493052;
        @IdRes
        public static final int head_tipsTextView = 2131493053;
        @IdRes
        public static final int hide = 2131493054;
        /**
         * home is entry 191, 2131493055; homeAsUp follows at 192 as an extension of it, and
         * home_banner at 193 because 'A' (65) precedes '_' (95).
         */
        @IdRes
        public static final int home = 2131493055;
        @IdRes
        public static final int homeAsUp = 2131493056;
        @IdRes
        public static final int home_banner = 2131493057;
        @IdRes
        public static final int home_goods_brand = 2131493058;
        @IdRes
        public static final int home_goods_img = 2131493059;
        @IdRes
        public static final int home_goods_name = 2131493060;
        @IdRes
        public static final int home_goods_price = 2131493061;
        @IdRes
        public static final int home_goods_price_old = 2131493062;
        @IdRes
        public static final int home_indicator = 2131493063;
        @IdRes
        public static final int home_iv_brand_img = 2131493064;
        @IdRes
        public static final int home_iv_price_img = 2131493065;
        @IdRes
        public static final int home_iv_price_img_up = 2131493066;
        @IdRes
        public static final int home_ll_brand = 2131493067;
        @IdRes
        public static final int home_ll_price = 2131493068;
        @IdRes
        public static final int home_rv_others = 2131493069;
        @IdRes
        public static final int home_sort = 2131493070;
        @IdRes
        public static final int home_star_brand = 2131493071;
        @IdRes
        public static final int home_star_img = 2131493072;
        @IdRes
        public static final int home_star_img_no = 2131493073;
        @IdRes
        public static final int home_star_list = 2131493074;
        @IdRes
        public static final int home_star_name = 2131493075;
        @IdRes
        public static final int home_star_price = 2131493076;
        @IdRes
        public static final int home_star_price_old = 2131493077;
        @IdRes
        public static final int home_tv_brand = 2131493078;
        @IdRes
        public static final int home_tv_composite = 2131493079;
        @IdRes
        public static final int home_tv_price = 2131493080;
        @IdRes
        public static final int home_view_pager = 2131493081;
        /**
         * icon as a view id is entry 218; the attribute icon is 186 with type byte 0x04.
         */
        @IdRes
        public static final int icon = 2131493082;
        @IdRes
        public static final int icon_group = 2131493083;
        @IdRes
        public static final int ifRoom = 2131493084;
        @IdRes
        public static final int image = 2131493085;
        @IdRes
        public static final int indicatorInside = 2131493086;
        @IdRes
        public static final int indicator_container = 2131493087;
        @IdRes
        public static final int info = 2131493088;
        @IdRes
        public static final int italic = 2131493089;
        @IdRes
        public static final int item_evaluation_bottom = 2131493090;
        @IdRes
        public static final int item_evaluation_date = 2131493091;
        @IdRes
        public static final int item_evaluation_foot_finish = 2131493092;
        @IdRes
        public static final int item_evaluation_header = 2131493093;
        @IdRes
        public static final int item_evaluation_name = 2131493094;
        @IdRes
        public static final int item_evaluation_starBar = 2131493095;
        @IdRes
        public static final int item_evaluation_top = 2131493096;
        @IdRes
        public static final int item_star_list = 2131493097;
        @IdRes
        public static final int item_star_title = 2131493098;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131493099;
        @IdRes
        public static final int largeLabel = 2131493100;
        @IdRes
        public static final int last_refresh_time = 2131493101;
        /**
         * left is entry 238, with left_image and left_overlay at 239 and 240; right is 303, so a
         * pair of opposite names is not a pair of neighbouring numbers.
         */
        @IdRes
        public static final int left = 2131493102;
        @IdRes
        public static final int left_image = 2131493103;
        @IdRes
        public static final int left_overlay = 2131493104;
        @IdRes
        public static final int line1 = 2131493105;
        @IdRes
        public static final int line3 = 2131493106;
        @IdRes
        public static final int listMode = 2131493107;
        @IdRes
        public static final int list_item = 2131493108;
        @IdRes
        public static final int listview_header_arrow = 2131493109;
        @IdRes
        public static final int listview_header_content = 2131493110;
        @IdRes
        public static final int listview_header_progressbar = 2131493111;
        @IdRes
        public static final int listview_header_text = 2131493112;
        /**
         * ll_empty, ll_error, ll_loading and ll_timeout take 249 to 252, ordered by the letter
         * after "ll_".
         */
        @IdRes
        public static final int ll_empty = 2131493113;
        @IdRes
        public static final int ll_error = 2131493114;
        @IdRes
        public static final int ll_loading = 2131493115;
        @IdRes
        public static final int ll_timeout = 2131493116;
        @IdRes
        public static final int loading_progress = 2131493117;
        @IdRes
        public static final int loading_text = 2131493118;
        @IdRes
        public static final int loading_view = 2131493119;
        /**
         * loading_viewstub is entry 256 (0x7F0C0100), the first view id past one byte;
         * loading_view just before it is 255 (0x7F0C00FF).
         */
        @IdRes
        public static final int loading_viewstub = 2131493120;
        @IdRes
        public static final int masked = 2131493121;
        @IdRes
        public static final int matrix = 2131493122;
        @IdRes
        public static final int mbContainer = 2131493123;
        @IdRes
        public static final int mbMessage = 2131493124;
        @IdRes
        public static final int media_actions = 2131493125;
        @IdRes
        public static final int message = 2131493126;
        @IdRes
        public static final int middle = 2131493127;
        @IdRes
        public static final int mini = 2131493128;
        @IdRes
        public static final int multiply = 2131493129;
        @IdRes
        public static final int navigation_header_container = 2131493130;
        @IdRes
        public static final int network_error_viewstub = 2131493131;
        @IdRes
        public static final int never = 2131493132;
        @IdRes
        public static final int none = 2131493133;
        @IdRes
        public static final int normal = 2131493134;
        @IdRes
        public static final int notification_background = 2131493135;
        @IdRes
        public static final int notification_main_column = 2131493136;
        @IdRes
        public static final int notification_main_column_container = 2131493137;
        @IdRes
        public static final int num = 2131493138;
        @IdRes
        public static final int numIndicator = 2131493139;
        @IdRes
        public static final int numIndicatorInside = 2131493140;
        @IdRes
        public static final int order_cv = 2131493141;
        @IdRes
        public static final int order_iv_alipay_select = 2131493142;
        @IdRes
        public static final int order_iv_img = 2131493143;
        @IdRes
        public static final int order_iv_wx_select = 2131493144;
        @IdRes
        public static final int order_rl_alipay = 2131493145;
        @IdRes
        public static final int order_rl_wx = 2131493146;
        @IdRes
        public static final int order_tv_brand = 2131493147;
        @IdRes
        public static final int order_tv_name = 2131493148;
        @IdRes
        public static final int order_tv_price = 2131493149;
        @IdRes
        public static final int order_tv_price_old = 2131493150;
        @IdRes
        public static final int packed = 2131493151;
        @IdRes
        public static final int parallax = 2131493152;
        @IdRes
        public static final int parent = 2131493153;
        @IdRes
        public static final int parentPanel = 2131493154;
        @IdRes
        public static final int parent_matrix = 2131493155;
        @IdRes
        public static final int person_video_list_honey_count = 2131493156;
        @IdRes
        public static final int pin = 2131493157;
        @IdRes
        public static final int progress_bar = 2131493158;
        @IdRes
        public static final int progress_bar_parent = 2131493159;
        @IdRes
        public static final int progress_circular = 2131493160;
        @IdRes
        public static final int progress_horizontal = 2131493161;
        @IdRes
        public static final int province_view = 2131493162;
        @IdRes
        public static final int radio = 2131493163;
        @IdRes
        public static final int recom_rv = 2131493164;
        @IdRes
        public static final int recom_title = 2131493165;
        @IdRes
        public static final int refresh_status_textview = 2131493166;
        @IdRes
        public static final int right = 2131493167;
        @IdRes
        public static final int right_icon = 2131493168;
        @IdRes
        public static final int right_image = 2131493169;
        @IdRes
        public static final int right_overlay = 2131493170;
        @IdRes
        public static final int right_side = 2131493171;
        /**
         * right_text as a view id is 308 (0x134); the attribute right_text is 327 (0x147).
         */
        @IdRes
        public static final int right_text = 2131493172;
        @IdRes
        public static final int save_image_matrix = 2131493173;
        @IdRes
        public static final int save_non_transition_alpha = 2131493174;
        @IdRes
        public static final int save_scale_type = 2131493175;
        @IdRes
        public static final int scale = 2131493176;
        @IdRes
        public static final int screen = 2131493177;
        @IdRes
        public static final int scroll = 2131493178;
        @IdRes
        public static final int scrollIndicatorDown = 2131493179;
        @IdRes
        public static final int scrollIndicatorUp = 2131493180;
        /**
         * scrollView (317) and scroll_view (318) are distinct ids differing only by case and
         * underscore, 'V' (86) sorting before '_' (95); webView (444) and web_view (445) likewise.
         * Picking the wrong one compiles and looks up an id that a given layout may not use.
         */
        @IdRes
        public static final int scrollView = 2131493181;
        @IdRes
        public static final int scroll_view = 2131493182;
        @IdRes
        public static final int scrollable = 2131493183;
        @IdRes
        public static final int search_badge = 2131493184;
        @IdRes
        public static final int search_bar = 2131493185;
        @IdRes
        public static final int search_button = 2131493186;
        @IdRes
        public static final int search_close_btn = 2131493187;
        @IdRes
        public static final int search_edit_frame = 2131493188;
        @IdRes
        public static final int search_et = 2131493189;
        @IdRes
        public static final int search_fl_container = 2131493190;
        @IdRes
        public static final int search_fl_history = 2131493191;
        @IdRes
        public static final int search_fl_hot = 2131493192;
        @IdRes
        public static final int search_go_btn = 2131493193;
        @IdRes
        public static final int search_iv_brand = 2131493194;
        @IdRes
        public static final int search_iv_filter = 2131493195;
        @IdRes
        public static final int search_ll_filter = 2131493196;
        @IdRes
        public static final int search_ll_filter_container = 2131493197;
        @IdRes
        public static final int search_ll_price = 2131493198;
        @IdRes
        public static final int search_ll_result_header = 2131493199;
        @IdRes
        public static final int search_mag_icon = 2131493200;
        @IdRes
        public static final int search_plate = 2131493201;
        @IdRes
        public static final int search_rv = 2131493202;
        @IdRes
        public static final int search_spinner = 2131493203;
        @IdRes
        public static final int search_src_text = 2131493204;
        @IdRes
        public static final int search_title = 2131493205;
        @IdRes
        public static final int search_tv_cancel = 2131493206;
        @IdRes
        public static final int search_tv_clear = 2131493207;
        @IdRes
        public static final int search_tv_composite = 2131493208;
        @IdRes
        public static final int search_tv_filter = 2131493209;
        @IdRes
        public static final int search_tv_history = 2131493210;
        @IdRes
        public static final int search_tv_hot = 2131493211;
        @IdRes
        public static final int search_tv_new = 2131493212;
        @IdRes
        public static final int search_tv_num_amount = 2131493213;
        @IdRes
        public static final int search_tv_price = 2131493214;
        @IdRes
        public static final int search_voice_btn = 2131493215;
        @IdRes
        public static final int select_dialog_listview = 2131493216;
        @IdRes
        public static final int share_title = 2131493217;
        @IdRes
        public static final int shift = 2131493218;
        @IdRes
        public static final int shortcut = 2131493219;
        @IdRes
        public static final int showCustom = 2131493220;
        @IdRes
        public static final int showHome = 2131493221;
        /**
         * showTitle as a view id is 358 and as an attribute 349; tabMode likewise is view id 380
         * and attribute 387.
         */
        @IdRes
        public static final int showTitle = 2131493222;
        @IdRes
        public static final int smallLabel = 2131493223;
        @IdRes
        public static final int snackbar_action = 2131493224;
        @IdRes
        public static final int snackbar_text = 2131493225;
        @IdRes
        public static final int snap = 2131493226;
        @IdRes
        public static final int sort_rv = 2131493227;
        @IdRes
        public static final int spacer = 2131493228;
        @IdRes
        public static final int split_action_bar = 2131493229;
        @IdRes
        public static final int spread = 2131493230;
        @IdRes
        public static final int spread_inside = 2131493231;
        @IdRes
        public static final int src_atop = 2131493232;
        @IdRes
        public static final int src_in = 2131493233;
        @IdRes
        public static final int src_over = 2131493234;
        @IdRes
        public static final int start = 2131493235;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493236;
        @IdRes
        public static final int still = 2131493237;
        @IdRes
        public static final int submenuarrow = 2131493238;
        @IdRes
        public static final int submit_area = 2131493239;
        @IdRes
        public static final int swipe = 2131493240;
        @IdRes
        public static final int swipe_content = 2131493241;
        @IdRes
        public static final int swipe_left = 2131493242;
        @IdRes
        public static final int swipe_right = 2131493243;
        @IdRes
        public static final int tabMode = 2131493244;
        @IdRes
        public static final int tab_view_title = 2131493245;
        @IdRes
        public static final int tag_transition_group = 2131493246;
        @IdRes
        public static final int text = 2131493247;
        @IdRes
        public static final int text2 = 2131493248;
        @IdRes
        public static final int textSpacerNoButtons = 2131493249;
        @IdRes
        public static final int textSpacerNoTitle = 2131493250;
        @IdRes
        public static final int text_brand = 2131493251;
        @IdRes
        public static final int text_input_password_toggle = 2131493252;
        @IdRes
        public static final int textinput_counter = 2131493253;
        @IdRes
        public static final int textinput_error = 2131493254;
        /**
         * time as a view id is entry 391 (0x187); the attribute time is 416 (0x1A0).
         */
        @IdRes
        public static final int time = 2131493255;
        /**
         * title as a view id is entry 392 (0x188), distinct from tv_title at 454 and from the
         * attribute title at 419.
         */
        @IdRes
        public static final int title = 2131493256;
        @IdRes
        public static final int titleDividerNoCustom = 2131493257;
        @IdRes
        public static final int titleView = 2131493258;
        @IdRes
        public static final int title_container = 2131493259;
        @IdRes
        public static final int title_line = 2131493260;
        @IdRes
        public static final int title_template = 2131493261;
        @IdRes
        public static final int title_view_title = 2131493262;
        @IdRes
        public static final int top = 2131493263;
        @IdRes
        public static final int topPanel = 2131493264;
        @IdRes
        public static final int touch_outside = 2131493265;
        @IdRes
        public static final int transition_current_scene = 2131493266;
        @IdRes
        public static final int transition_layout_save = 2131493267;
        @IdRes
        public static final int transition_position = 2131493268;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2131493269;
        @IdRes
        public static final int transition_transform = 2131493270;
        @IdRes
        public static final int transparent_view = 2131493271;
        /**
         * tv_empty (408) and tv_name (409) share a prefix with tv_title, which sits at 454 among
         * the ids after wx_view.
         */
        @IdRes
        public static final int tv_empty = 2131493272;
        @IdRes
        public static final int tv_name = 2131493273;
        @IdRes
        public static final int umeng_socialize_follow = 2131493274;
        @IdRes
        public static final int umeng_socialize_follow_check = 2131493275;
        @IdRes
        public static final int umeng_socialize_follow_layout = 2131493276;
        @IdRes
        public static final int umeng_socialize_location_ic = 2131493277;
        @IdRes
        public static final int umeng_socialize_location_progressbar = 2131493278;
        @IdRes
        public static final int umeng_socialize_share_at = 2131493279;
        @IdRes
        public static final int umeng_socialize_share_bottom_area = 2131493280;
        @IdRes
        public static final int umeng_socialize_share_edittext = 2131493281;
        @IdRes
        public static final int umeng_socialize_share_image = 2131493282;
        @IdRes
        public static final int umeng_socialize_share_location = 2131493283;
        @IdRes
        public static final int umeng_socialize_share_previewImg = 2131493284;
        @IdRes
        public static final int umeng_socialize_share_previewImg_progressbar = 2131493285;
        @IdRes
        public static final int umeng_socialize_share_previewImg_remove = 2131493286;
        @IdRes
        public static final int umeng_socialize_share_root = 2131493287;
        @IdRes
        public static final int umeng_socialize_share_titlebar = 2131493288;
        @IdRes
        public static final int umeng_socialize_share_word_num = 2131493289;
        @IdRes
        public static final int umeng_socialize_shareboard_image = 2131493290;
        @IdRes
        public static final int umeng_socialize_shareboard_pltform_name = 2131493291;
        @IdRes
        public static final int umeng_socialize_title_bar_leftBt = 2131493292;
        @IdRes
        public static final int umeng_socialize_title_bar_middleTv = 2131493293;
        @IdRes
        public static final int umeng_socialize_title_bar_middle_tab = 2131493294;
        @IdRes
        public static final int umeng_socialize_title_bar_rightBt = 2131493295;
        @IdRes
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131493296;
        @IdRes
        public static final int umeng_socialize_title_middle_left = 2131493297;
        @IdRes
        public static final int umeng_socialize_title_middle_right = 2131493298;
        @IdRes
        public static final int umeng_socialize_titlebar = 2131493299;
        @IdRes
        public static final int uniform = 2131493300;
        @IdRes
        public static final int up = 2131493301;
        @IdRes
        public static final int update_progress = 2131493302;
        @IdRes
        public static final int update_tv_download = 2131493303;
        @IdRes
        public static final int useLogo = 2131493304;
        @IdRes
        public static final int view_offset_helper = 2131493305;
        @IdRes
        public static final int view_pager = 2131493306;
        @IdRes
        public static final int visible = 2131493307;
        @IdRes
        public static final int webView = 2131493308;
        @IdRes
        public static final int web_view = 2131493309;
        @IdRes
        public static final int withText = 2131493310;
        @IdRes
        public static final int wrap = 2131493311;
        @IdRes
        public static final int wrap_content = 2131493312;
        /**
         * wx_view closes the character-ordered run at entry 449, 0x1C1 or 2131493313; the six ids
         * after it do not sit in character order among the rest, so within this class name order
         * predicts value order only up to here.
         */
        @IdRes
        public static final int wx_view = 2131493313;
        /**
         * Ids bound by HomeFragment, HomeStarStyleFrag and FilterDialog, numbered after wx_view.
         */
        @IdRes
        public static final int filter_rcv_brand = 2131493314;
        /**
         * filter_tv_brand_title is entry 451, 0x7F0C01C3, one after filter_rcv_brand at 450; the
         * six trailing ids follow character order among themselves, so the run stays 450 to 455.
         */
        @IdRes
        public static final int filter_tv_brand_title = 2131493315;
        /**
         * indicator_fragment_home is entry 452; home_indicator is 199, so two names built from the
         * same words are unrelated numbers.
         */
        @IdRes
        public static final int indicator_fragment_home = 2131493316;
        /**
         * rv_home_star_style is view id 453; R2.string.home_star_style is 2132082891 with type
         * byte 0x15, a text resource, not a view.
         */
        @IdRes
        public static final int rv_home_star_style = 2131493317;
        /**
         * tv_title is entry 454, 0x1C6, not R2.id.title at 392; a lookup finds a view only under
         * the id its layout actually assigns.
         */
        @IdRes
        public static final int tv_title = 2131493318;
        /**
         * vp_home is the last view id, entry 455 or 0x7F0C01C7, 2131493319 minus 2131492864;
         * home_view_pager at 217 is a separate id.
         */
        @IdRes
        public static final int vp_home = 2131493319;
    }

    /**
     * Integer resources use type byte 0x0D, from 0x7F0D0001 to 0x7F0D000B, 11 entries, read with
     * Resources.getInteger; no constant here uses 0x0A or 0x0B.
     */
    public static final class integer {
        /**
         * abc_config_activityDefaultDur is 2131558401, that is 0x7F0D0000 (2131558400) plus entry
         * 1.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        /**
         * app_bar_elevation_anim_duration is entry 4, after the three abc_ names, since "ab"
         * precedes "ap".
         */
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558405;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558406;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558407;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558408;
        /**
         * hide_password_duration (9) and show_password_duration (10) sit next to each other only
         * because no name starting between 'h' and 's' exists in this class.
         */
        @IntegerRes
        public static final int hide_password_duration = 2131558409;
        @IntegerRes
        public static final int show_password_duration = 2131558410;
        /**
         * status_bar_notification_info_maxnum is the last integer, entry 11 or 2131558411.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558411;
    }

    /**
     * String resources use type byte 0x15, from 0x7F150001 to 0x7F150139, 313 entries; no constant
     * here uses 0x0E to 0x14. getString or TextView.setText(int) look the id up and return the
     * text for the current locale, whereas formatting the number itself would print its digits.
     */
    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;
        @StringRes
        public static final int abc_action_mode_done = 2132082694;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;
        @StringRes
        public static final int abc_capital_off = 2132082697;
        @StringRes
        public static final int abc_capital_on = 2132082698;
        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;
        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;
        @StringRes
        public static final int abc_font_family_button_material = 2132082701;
        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;
        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;
        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;
        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;
        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;
        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;
        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;
        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;
        @StringRes
        public static final int abc_font_family_title_material = 2132082710;
        @StringRes
        public static final int abc_search_hint = 2132082711;
        @StringRes
        public static final int abc_searchview_description_clear = 2132082712;
        @StringRes
        public static final int abc_searchview_description_query = 2132082713;
        @StringRes
        public static final int abc_searchview_description_search = 2132082714;
        @StringRes
        public static final int abc_searchview_description_submit = 2132082715;
        @StringRes
        public static final int abc_searchview_description_voice = 2132082716;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082717;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082718;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082719;
        /**
         * app_name is entry 32, 2132082720; base_lib_app_name at 34 is a separate string with its
         * own text.
         */
        @StringRes
        public static final int app_name = 2132082720;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2132082721;
        @StringRes
        public static final int base_lib_app_name = 2132082722;
        @StringRes
        public static final int bottom_sheet_behavior = 2132082723;
        @StringRes
        public static final int character_counter_pattern = 2132082724;
        /**
         * common_Input is entry 37 (0x25) and precedes common_about_us at 38 because 'I' (73)
         * sorts before every lowercase letter after the shared "common_".
         */
        @StringRes
        public static final int common_Input = 2132082725;
        @StringRes
        public static final int common_about_us = 2132082726;
        @StringRes
        public static final int common_add_car = 2132082727;
        @StringRes
        public static final int common_address = 2132082728;
        @StringRes
        public static final int common_address_add_receive = 2132082729;
        @StringRes
        public static final int common_address_receive = 2132082730;
        @StringRes
        public static final int common_agree_agreement = 2132082731;
        @StringRes
        public static final int common_agreement = 2132082732;
        @StringRes
        public static final int common_alipay = 2132082733;
        @StringRes
        public static final int common_all = 2132082734;
        @StringRes
        public static final int common_all_order = 2132082735;
        @StringRes
        public static final int common_all_select = 2132082736;
        @StringRes
        public static final int common_answer = 2132082737;
        @StringRes
        public static final int common_auth_hint = 2132082738;
        @StringRes
        public static final int common_brand = 2132082739;
        @StringRes
        public static final int common_buy_now = 2132082740;
        @StringRes
        public static final int common_buy_num = 2132082741;
        @StringRes
        public static final int common_cancel = 2132082742;
        @StringRes
        public static final int common_cancel_collect = 2132082743;
        @StringRes
        public static final int common_car = 2132082744;
        @StringRes
        public static final int common_car_goto_buy = 2132082745;
        @StringRes
        public static final int common_car_settle = 2132082746;
        /**
         * common_check_code (59) precedes common_check_code_error (60) because a name that is a
         * prefix of another sorts first; common_input_mobile_num (117) and its _error twin (118)
         * follow the same rule.
         */
        @StringRes
        public static final int common_check_code = 2132082747;
        @StringRes
        public static final int common_check_code_error = 2132082748;
        @StringRes
        public static final int common_choose_color = 2132082749;
        @StringRes
        public static final int common_choose_size = 2132082750;
        @StringRes
        public static final int common_classify = 2132082751;
        @StringRes
        public static final int common_click_me_to_retry = 2132082752;
        @StringRes
        public static final int common_collect = 2132082753;
        @StringRes
        public static final int common_collect_mine = 2132082754;
        @StringRes
        public static final int common_commit_order = 2132082755;
        @StringRes
        public static final int common_composite = 2132082756;
        @StringRes
        public static final int common_confirm = 2132082757;
        @StringRes
        public static final int common_confirm_couponcode = 2132082758;
        @StringRes
        public static final int common_confirm_order = 2132082759;
        @StringRes
        public static final int common_confirm_pwd = 2132082760;
        @StringRes
        public static final int common_confirm_receive = 2132082761;
        @StringRes
        public static final int common_content_empty = 2132082762;
        @StringRes
        public static final int common_default = 2132082763;
        @StringRes
        public static final int common_delete = 2132082764;
        @StringRes
        public static final int common_download_fail = 2132082765;
        @StringRes
        public static final int common_download_finish = 2132082766;
        @StringRes
        public static final int common_download_yet = 2132082767;
        @StringRes
        public static final int common_edit = 2132082768;
        @StringRes
        public static final int common_evaluate = 2132082769;
        @StringRes
        public static final int common_exchange = 2132082770;
        @StringRes
        public static final int common_express_customs = 2132082771;
        @StringRes
        public static final int common_express_deliver = 2132082772;
        @StringRes
        public static final int common_express_explain = 2132082773;
        @StringRes
        public static final int common_express_explain_text = 2132082774;
        @StringRes
        public static final int common_express_guarantee = 2132082775;
        @StringRes
        public static final int common_express_guarantee_text = 2132082776;
        @StringRes
        public static final int common_express_inland = 2132082777;
        @StringRes
        public static final int common_express_num = 2132082778;
        @StringRes
        public static final int common_favourableprice = 2132082779;
        @StringRes
        public static final int common_filter = 2132082780;
        @StringRes
        public static final int common_find_more_recommend = 2132082781;
        @StringRes
        public static final int common_find_pwd = 2132082782;
        @StringRes
        public static final int common_finish = 2132082783;
        @StringRes
        public static final int common_freight_one = 2132082784;
        @StringRes
        public static final int common_get_check_code = 2132082785;
        @StringRes
        public static final int common_goods = 2132082786;
        @StringRes
        public static final int common_goods_detail = 2132082787;
        @StringRes
        public static final int common_goods_msg = 2132082788;
        @StringRes
        public static final int common_goods_num_amount = 2132082789;
        @StringRes
        public static final int common_goods_out_time = 2132082790;
        @StringRes
        public static final int common_goods_price = 2132082791;
        @StringRes
        public static final int common_goods_price_rmb = 2132082792;
        @StringRes
        public static final int common_goods_share_url = 2132082793;
        @StringRes
        public static final int common_guess_like = 2132082794;
        @StringRes
        public static final int common_have_cancel = 2132082795;
        @StringRes
        public static final int common_have_deliver = 2132082796;
        @StringRes
        public static final int common_have_finish = 2132082797;
        @StringRes
        public static final int common_have_pay = 2132082798;
        @StringRes
        public static final int common_have_select = 2132082799;
        @StringRes
        public static final int common_have_send = 2132082800;
        @StringRes
        public static final int common_home = 2132082801;
        @StringRes
        public static final int common_hot_brand = 2132082802;
        @StringRes
        public static final int common_ifcoo = 2132082803;
        @StringRes
        public static final int common_input_check_code = 2132082804;
        @StringRes
        public static final int common_input_mobile_num = 2132082805;
        @StringRes
        public static final int common_input_mobile_num_error = 2132082806;
        @StringRes
        public static final int common_input_pwd = 2132082807;
        @StringRes
        public static final int common_input_pwd_error = 2132082808;
        @StringRes
        public static final int common_input_pwd_format = 2132082809;
        @StringRes
        public static final int common_load_error = 2132082810;
        @StringRes
        public static final int common_load_time_out = 2132082811;
        @StringRes
        public static final int common_login = 2132082812;
        @StringRes
        public static final int common_look_over = 2132082813;
        @StringRes
        public static final int common_mobile_num = 2132082814;
        @StringRes
        public static final int common_my = 2132082815;
        @StringRes
        public static final int common_my_order = 2132082816;
        @StringRes
        public static final int common_new = 2132082817;
        @StringRes
        public static final int common_next = 2132082818;
        @StringRes
        public static final int common_no_stock = 2132082819;
        @StringRes
        public static final int common_order_cancel = 2132082820;
        @StringRes
        public static final int common_order_del = 2132082821;
        @StringRes
        public static final int common_order_detail = 2132082822;
        @StringRes
        public static final int common_order_exit_hint = 2132082823;
        @StringRes
        public static final int common_order_pay = 2132082824;
        @StringRes
        public static final int common_order_pay_continue = 2132082825;
        @StringRes
        public static final int common_order_promotion_code = 2132082826;
        @StringRes
        public static final int common_out_time = 2132082827;
        @StringRes
        public static final int common_pay = 2132082828;
        @StringRes
        public static final int common_pay_again = 2132082829;
        @StringRes
        public static final int common_pay_cancel = 2132082830;
        @StringRes
        public static final int common_pay_success = 2132082831;
        @StringRes
        public static final int common_pay_waiting = 2132082832;
        @StringRes
        public static final int common_pay_way = 2132082833;
        @StringRes
        public static final int common_please_add_address = 2132082834;
        @StringRes
        public static final int common_please_select_size_and_color = 2132082835;
        @StringRes
        public static final int common_price = 2132082836;
        @StringRes
        public static final int common_price_and_num = 2132082837;
        @StringRes
        public static final int common_price_section = 2132082838;
        @StringRes
        public static final int common_promotion_code = 2132082839;
        @StringRes
        public static final int common_pwd = 2132082840;
        @StringRes
        public static final int common_pwd_not_same = 2132082841;
        @StringRes
        public static final int common_quality_guarantee = 2132082842;
        @StringRes
        public static final int common_quality_guarantee_text = 2132082843;
        @StringRes
        public static final int common_recom_end = 2132082844;
        @StringRes
        public static final int common_recommend = 2132082845;
        @StringRes
        public static final int common_recommend_goods = 2132082846;
        @StringRes
        public static final int common_recommend_hot = 2132082847;
        @StringRes
        public static final int common_recommend_related = 2132082848;
        @StringRes
        public static final int common_register = 2132082849;
        @StringRes
        public static final int common_remark = 2132082850;
        @StringRes
        public static final int common_remark_hint = 2132082851;
        @StringRes
        public static final int common_reset = 2132082852;
        @StringRes
        public static final int common_rmb_unit = 2132082853;
        @StringRes
        public static final int common_safe = 2132082854;
        @StringRes
        public static final int common_save = 2132082855;
        @StringRes
        public static final int common_search = 2132082856;
        @StringRes
        public static final int common_search_clear = 2132082857;
        @StringRes
        public static final int common_search_history = 2132082858;
        @StringRes
        public static final int common_search_hot = 2132082859;
        @StringRes
        public static final int common_select = 2132082860;
        @StringRes
        public static final int common_select_address = 2132082861;
        @StringRes
        public static final int common_service = 2132082862;
        @StringRes
        public static final int common_service_after = 2132082863;
        @StringRes
        public static final int common_service_after_text = 2132082864;
        @StringRes
        public static final int common_service_guarantee = 2132082865;
        @StringRes
        public static final int common_service_num = 2132082866;
        @StringRes
        public static final int common_set_pwd = 2132082867;
        @StringRes
        public static final int common_size_and_color = 2132082868;
        @StringRes
        public static final int common_start = 2132082869;
        @StringRes
        public static final int common_subtotal = 2132082870;
        @StringRes
        public static final int common_total = 2132082871;
        @StringRes
        public static final int common_transport_msg = 2132082872;
        @StringRes
        public static final int common_update_downloading = 2132082873;
        @StringRes
        public static final int common_update_install = 2132082874;
        @StringRes
        public static final int common_upload_id_card = 2132082875;
        @StringRes
        public static final int common_uploading = 2132082876;
        @StringRes
        public static final int common_user_agreement = 2132082877;
        @StringRes
        public static final int common_voucher = 2132082878;
        @StringRes
        public static final int common_voucher_empty = 2132082879;
        @StringRes
        public static final int common_wait_deliver = 2132082880;
        @StringRes
        public static final int common_wait_pay = 2132082881;
        @StringRes
        public static final int common_wait_receive = 2132082882;
        @StringRes
        public static final int common_wx_pay = 2132082883;
        /**
         * home_bag to home_watch fill entries 196 to 205 in character order, so stepping through
         * these ids yields them in name order, not in any other sequence.
         */
        @StringRes
        public static final int home_bag = 2132082884;
        @StringRes
        public static final int home_cloth = 2132082885;
        @StringRes
        public static final int home_cloth_child = 2132082886;
        @StringRes
        public static final int home_discount = 2132082887;
        @StringRes
        public static final int home_jewelry = 2132082888;
        @StringRes
        public static final int home_parts = 2132082889;
        @StringRes
        public static final int home_shoe = 2132082890;
        @StringRes
        public static final int home_star_style = 2132082891;
        @StringRes
        public static final int home_vintage = 2132082892;
        @StringRes
        public static final int home_watch = 2132082893;
        @StringRes
        public static final int list_footer_end = 2132082894;
        @StringRes
        public static final int list_footer_loading = 2132082895;
        @StringRes
        public static final int list_footer_network_error = 2132082896;
        /**
         * listview_header_hint_normal (209) precedes listview_header_hint_release (210), ordered
         * by 'n' before 'r'; listview_loading follows at 212.
         */
        @StringRes
        public static final int listview_header_hint_normal = 2132082897;
        @StringRes
        public static final int listview_header_hint_release = 2132082898;
        @StringRes
        public static final int listview_header_last_time = 2132082899;
        @StringRes
        public static final int listview_loading = 2132082900;
        @StringRes
        public static final int nomore_loading = 2132082901;
        @StringRes
        public static final int password_toggle_content_description = 2132082902;
        @StringRes
        public static final int path_password_eye = 2132082903;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 2132082904;
        @StringRes
        public static final int path_password_eye_mask_visible = 2132082905;
        @StringRes
        public static final int path_password_strike_through = 2132082906;
        /**
         * pull_to_refresh_pull_label to pull_to_refresh_tap_label take 219 to 222, ordered pull,
         * refreshing, release, tap by their first differing letters.
         */
        @StringRes
        public static final int pull_to_refresh_pull_label = 2132082907;
        @StringRes
        public static final int pull_to_refresh_refreshing_label = 2132082908;
        @StringRes
        public static final int pull_to_refresh_release_label = 2132082909;
        @StringRes
        public static final int pull_to_refresh_tap_label = 2132082910;
        /**
         * refresh_done (223) precedes refreshing (224) because '_' (95) comes before 'i' (105)
         * after the shared "refresh".
         */
        @StringRes
        public static final int refresh_done = 2132082911;
        @StringRes
        public static final int refreshing = 2132082912;
        @StringRes
        public static final int search_menu_title = 2132082913;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082914;
        /**
         * text_day_ago to text_year_ago take entries 227 to 233 (0xE3 to 0xE9) in character order:
         * day, hour, just, minute, month, seconds, year. The entries do not rise with the time
         * span, so choosing a unit by arithmetic on the id would mismatch; minute (230) even comes
         * before month (231).
         */
        @StringRes
        public static final int text_day_ago = 2132082915;
        @StringRes
        public static final int text_hour_ago = 2132082916;
        @StringRes
        public static final int text_just = 2132082917;
        @StringRes
        public static final int text_minute_ago = 2132082918;
        @StringRes
        public static final int text_month_ago = 2132082919;
        @StringRes
        public static final int text_seconds_ago = 2132082920;
        @StringRes
        public static final int text_year_ago = 2132082921;
        @StringRes
        public static final int umeng_example_home_btn_plus = 2132082922;
        @StringRes
        public static final int umeng_socialize_back = 2132082923;
        @StringRes
        public static final int umeng_socialize_cancel_btn_str = 2132082924;
        @StringRes
        public static final int umeng_socialize_comment = 2132082925;
        @StringRes
        public static final int umeng_socialize_comment_detail = 2132082926;
        @StringRes
        public static final int umeng_socialize_content_hint = 2132082927;
        @StringRes
        public static final int umeng_socialize_friends = 2132082928;
        @StringRes
        public static final int umeng_socialize_img_des = 2132082929;
        @StringRes
        public static final int umeng_socialize_login = 2132082930;
        @StringRes
        public static final int umeng_socialize_login_qq = 2132082931;
        @StringRes
        public static final int umeng_socialize_mail = 2132082932;
        @StringRes
        public static final int umeng_socialize_msg_hor = 2132082933;
        @StringRes
        public static final int umeng_socialize_msg_min = 2132082934;
        @StringRes
        public static final int umeng_socialize_msg_sec = 2132082935;
        @StringRes
        public static final int umeng_socialize_near_At = 2132082936;
        @StringRes
        public static final int umeng_socialize_network_break_alert = 2132082937;
        @StringRes
        public static final int umeng_socialize_send = 2132082938;
        @StringRes
        public static final int umeng_socialize_send_btn_str = 2132082939;
        @StringRes
        public static final int umeng_socialize_share = 2132082940;
        @StringRes
        public static final int umeng_socialize_share_content = 2132082941;
        @StringRes
        public static final int umeng_socialize_sina = 2132082942;
        @StringRes
        public static final int umeng_socialize_sms = 2132082943;
        /**
         * umeng_socialize_text_add_custom_platform is entry 256 (0x7F150100), right after
         * umeng_socialize_sms at 255, the string entries crossing one byte with the type byte
         * still 0x15.
         */
        @StringRes
        public static final int umeng_socialize_text_add_custom_platform = 2132082944;
        @StringRes
        public static final int umeng_socialize_text_alipay_key = 2132082945;
        @StringRes
        public static final int umeng_socialize_text_authorize = 2132082946;
        @StringRes
        public static final int umeng_socialize_text_choose_account = 2132082947;
        @StringRes
        public static final int umeng_socialize_text_comment_hint = 2132082948;
        @StringRes
        public static final int umeng_socialize_text_douban_key = 2132082949;
        @StringRes
        public static final int umeng_socialize_text_evernote_key = 2132082950;
        @StringRes
        public static final int umeng_socialize_text_facebook_key = 2132082951;
        @StringRes
        public static final int umeng_socialize_text_flickr_key = 2132082952;
        @StringRes
        public static final int umeng_socialize_text_foursquare_key = 2132082953;
        @StringRes
        public static final int umeng_socialize_text_friend_list = 2132082954;
        @StringRes
        public static final int umeng_socialize_text_googleplus_key = 2132082955;
        @StringRes
        public static final int umeng_socialize_text_instagram_key = 2132082956;
        @StringRes
        public static final int umeng_socialize_text_kakao_key = 2132082957;
        @StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key = 2132082958;
        @StringRes
        public static final int umeng_socialize_text_line_key = 2132082959;
        @StringRes
        public static final int umeng_socialize_text_linkedin_key = 2132082960;
        @StringRes
        public static final int umeng_socialize_text_loading_message = 2132082961;
        @StringRes
        public static final int umeng_socialize_text_login_fail = 2132082962;
        @StringRes
        public static final int umeng_socialize_text_more_key = 2132082963;
        @StringRes
        public static final int umeng_socialize_text_pinterest_key = 2132082964;
        @StringRes
        public static final int umeng_socialize_text_pocket_key = 2132082965;
        @StringRes
        public static final int umeng_socialize_text_qq_key = 2132082966;
        @StringRes
        public static final int umeng_socialize_text_qq_zone_key = 2132082967;
        @StringRes
        public static final int umeng_socialize_text_renren_key = 2132082968;
        @StringRes
        public static final int umeng_socialize_text_sina_key = 2132082969;
        @StringRes
        public static final int umeng_socialize_text_tencent_key = 2132082970;
        @StringRes
        public static final int umeng_socialize_text_tencent_no_connection = 2132082971;
        @StringRes
        public static final int umeng_socialize_text_tencent_no_install = 2132082972;
        @StringRes
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2132082973;
        @StringRes
        public static final int umeng_socialize_text_tencent_version_no_match = 2132082974;
        @StringRes
        public static final int umeng_socialize_text_tumblr_key = 2132082975;
        @StringRes
        public static final int umeng_socialize_text_twitter_key = 2132082976;
        @StringRes
        public static final int umeng_socialize_text_ucenter = 2132082977;
        @StringRes
        public static final int umeng_socialize_text_unauthorize = 2132082978;
        @StringRes
        public static final int umeng_socialize_text_visitor = 2132082979;
        @StringRes
        public static final int umeng_socialize_text_waitting = 2132082980;
        @StringRes
        public static final int umeng_socialize_text_waitting_message = 2132082981;
        @StringRes
        public static final int umeng_socialize_text_waitting_qq = 2132082982;
        @StringRes
        public static final int umeng_socialize_text_waitting_qzone = 2132082983;
        @StringRes
        public static final int umeng_socialize_text_waitting_redirect = 2132082984;
        @StringRes
        public static final int umeng_socialize_text_waitting_share = 2132082985;
        @StringRes
        public static final int umeng_socialize_text_waitting_weixin = 2132082986;
        @StringRes
        public static final int umeng_socialize_text_waitting_weixin_circle = 2132082987;
        @StringRes
        public static final int umeng_socialize_text_waitting_yixin = 2132082988;
        @StringRes
        public static final int umeng_socialize_text_waitting_yixin_circle = 2132082989;
        @StringRes
        public static final int umeng_socialize_text_weixin_circle_key = 2132082990;
        @StringRes
        public static final int umeng_socialize_text_weixin_fav_key = 2132082991;
        @StringRes
        public static final int umeng_socialize_text_weixin_key = 2132082992;
        @StringRes
        public static final int umeng_socialize_text_wenxin_fav = 2132082993;
        @StringRes
        public static final int umeng_socialize_text_whatsapp_key = 2132082994;
        @StringRes
        public static final int umeng_socialize_text_ydnote_key = 2132082995;
        @StringRes
        public static final int umeng_socialize_text_yixin_key = 2132082996;
        @StringRes
        public static final int umeng_socialize_text_yixincircle_key = 2132082997;
        @StringRes
        public static final int umeng_socialize_tip_blacklist = 2132082998;
        @StringRes
        public static final int umeng_socialize_tip_loginfailed = 2132082999;
        @StringRes
        public static final int umeng_socialize_ucenter_login_title_guide = 2132083000;
        /**
         * umeng_socialize_ucenter_login_title_platform is the last string, entry 313 or 0x139,
         * 2132083001 minus 2132082688.
         */
        @StringRes
        public static final int umeng_socialize_ucenter_login_title_platform = 2132083001;
    }
}
