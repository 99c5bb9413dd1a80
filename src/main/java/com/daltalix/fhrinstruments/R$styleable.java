package com.daltalix.fhrinstruments;

public final class R$styleable {
    public static final int[] AbstractWheelView = {
        2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987
    };
    public static final int AbstractWheelView_isAllVisible = 1;
    public static final int AbstractWheelView_isCyclic = 8;
    public static final int AbstractWheelView_itemOffsetPercent = 2;
    public static final int AbstractWheelView_itemsDimmedAlpha = 7;
    public static final int AbstractWheelView_itemsPadding = 3;
    public static final int AbstractWheelView_selectionDividerActiveAlpha = 5;
    public static final int AbstractWheelView_selectionDividerDimmedAlpha = 4;
    public static final int AbstractWheelView_selectionDivider_ = 6;
    public static final int AbstractWheelView_visibleItems = 0;
    public static final int[] ArcLayout = {
        2130771972, 2130771974, 2130771977
    };
    public static final int ArcLayout_childSize = 0;
    public static final int ArcLayout_fromDegrees = 1;
    public static final int ArcLayout_toDegrees = 2;
    public static final int[] ArcMenu = {
        2130771972, 2130771974, 2130771977
    };
    public static final int ArcMenu_childSize = 0;
    public static final int ArcMenu_fromDegrees = 1;
    public static final int ArcMenu_toDegrees = 2;
    public static final int[] CircleImageView = {
        2130771988, 2130771989, 2130771990
    };
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_overlay = 2;
    public static final int CircleImageView_border_width = 0;
    public static final int[] CirclePageIndicator = {
        16842948, 16842964, 2130771971, 2130771976, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995
    };
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor = 8;
    public static final int CirclePageIndicator_strokeWidth = 3;
    public static final int[] CircleProgress = {
        2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003
    };
    public static final int CircleProgress_circle_finished_color = 3;
    public static final int CircleProgress_circle_max = 1;
    public static final int CircleProgress_circle_prefix_text = 6;
    public static final int CircleProgress_circle_progress = 0;
    public static final int CircleProgress_circle_suffix_text = 7;
    public static final int CircleProgress_circle_text_color = 5;
    public static final int CircleProgress_circle_text_size = 4;
    public static final int CircleProgress_circle_unfinished_color = 2;
    public static final int[] ColorNumberPicker = {
        2130772004
    };
    public static final int ColorNumberPicker_pickerTextColor = 0;
    public static final int[] DatePicker = {
        2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011
    };
    public static final int DatePicker_dp_calendarViewShown = 3;
    public static final int DatePicker_dp_endYear = 1;
    public static final int DatePicker_dp_internalLayout = 6;
    public static final int DatePicker_dp_maxDate = 5;
    public static final int DatePicker_dp_minDate = 4;
    public static final int DatePicker_dp_spinnersShown = 2;
    public static final int DatePicker_dp_startYear = 0;
    public static final int[] DialogStyle = {
        2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020,
        2130772021, 2130772022, 2130772023, 2130772024, 2130772025
    };
    public static final int DialogStyle_buttonBackgroundColorFocused = 9;
    public static final int DialogStyle_buttonBackgroundColorNormal = 7;
    public static final int DialogStyle_buttonBackgroundColorPressed = 8;
    public static final int DialogStyle_buttonSeparatorColor = 6;
    public static final int DialogStyle_buttonTextColor = 4;
    public static final int DialogStyle_dialogBackground = 0;
    public static final int DialogStyle_listItemColorFocused = 11;
    public static final int DialogStyle_listItemColorNormal = 10;
    public static final int DialogStyle_listItemColorPressed = 12;
    public static final int DialogStyle_listItemSeparatorColor = 13;
    public static final int DialogStyle_messageTextColor = 3;
    public static final int DialogStyle_positiveButtonTextColor = 5;
    public static final int DialogStyle_titleSeparatorColor = 2;
    public static final int DialogStyle_titleTextColor = 1;
    public static final int[] DrawableCenterTextView = {
        2130772026
    };
    public static final int DrawableCenterTextView_drawable_position = 0;
    public static final int[] DynamicButton = {
        2130772027, 2130772028, 2130772029, 2130772030, 2130772031
    };
    public static final int DynamicButton_dybtn_color = 0;
    public static final int DynamicButton_dybtn_corner_radius = 1;
    public static final int DynamicButton_dybtn_pressed_color = 4;
    public static final int DynamicButton_dybtn_stroke_color = 2;
    public static final int DynamicButton_dybtn_stroke_width = 3;
    public static final int[] MyView = {
        2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040
    };
    public static final int MyView_textBackground = 4;
    public static final int MyView_textColor = 0;
    public static final int MyView_textLineMargin = 3;
    public static final int MyView_textPaddingBottom = 8;
    public static final int MyView_textPaddingLeft = 5;
    public static final int MyView_textPaddingRight = 6;
    public static final int MyView_textPaddingTop = 7;
    public static final int MyView_textSize = 1;
    public static final int MyView_textWordMargin = 2;
    public static final int[] PagerSlidingTabStrip = {
        2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049,
        2130772050, 2130772051, 2130772052, 2130772053, 2130772054
    };
    public static final int PagerSlidingTabStrip_pstsCount = 13;
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 8;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 10;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 9;
    public static final int PagerSlidingTabStrip_pstsTabMarginLeftRight = 7;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 11;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    public static final int PagerSlidingTabStrip_selectedTabTextColor = 12;
    public static final int[] ProgressButton = {
        2130772055, 2130772056, 2130772057, 2130772058
    };
    public static final int ProgressButton_pbtn_maxvalue = 1;
    public static final int ProgressButton_pbtn_minvalue = 2;
    public static final int ProgressButton_pbtn_progress = 3;
    public static final int ProgressButton_pbtn_progresscolor = 0;
    public static final int[] PullToRefresh = {
        2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067,
        2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076,
        2130772077
    };
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    public static final int[] RayLayout = {
        2130772078
    };
    public static final int RayLayout_leftHolderWidth = 0;
    public static final int[] RecyclerView = {
        16842948, 2130772079, 2130772080, 2130772081, 2130772082
    };
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
    public static final int[] SelectableRoundedImageView = {
        16843037, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089
    };
    public static final int SelectableRoundedImageView_android_scaleType = 0;
    public static final int SelectableRoundedImageView_sriv_border_color = 6;
    public static final int SelectableRoundedImageView_sriv_border_width = 5;
    public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
    public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 1;
    public static final int SelectableRoundedImageView_sriv_oval = 7;
    public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 4;
    public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 2;
    public static final int[] SideBar = {
        2130772090
    };
    public static final int SideBar_padding_height = 0;
    public static final int[] SlidingUpPanelLayout = {
        2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099,
        2130772100, 2130772101
    };
    public static final int SlidingUpPanelLayout_umanoAnchorPoint = 9;
    public static final int SlidingUpPanelLayout_umanoClipPanel = 8;
    public static final int SlidingUpPanelLayout_umanoDragView = 5;
    public static final int SlidingUpPanelLayout_umanoFadeColor = 3;
    public static final int SlidingUpPanelLayout_umanoFlingVelocity = 4;
    public static final int SlidingUpPanelLayout_umanoInitialState = 10;
    public static final int SlidingUpPanelLayout_umanoOverlay = 7;
    public static final int SlidingUpPanelLayout_umanoPanelHeight = 0;
    public static final int SlidingUpPanelLayout_umanoParallaxOffset = 2;
    public static final int SlidingUpPanelLayout_umanoScrollableView = 6;
    public static final int SlidingUpPanelLayout_umanoShadowHeight = 1;
    public static final int[] StyledDialogs = {
        2130772102, 2130772103, 2130772104
    };
    public static final int StyledDialogs_sdlDialogStyle = 0;
    public static final int StyledDialogs_sdlMessageTextStyle = 2;
    public static final int StyledDialogs_sdlTitleTextStyle = 1;
    public static final int TextAppearanceCompatStyleable_android_textSize = 0;
    public static final int[] TextAppearanceCompatStyleable = {
        16842901
    };
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static final int[] ViewPagerIndicator = {
        2130772105, 2130772106, 2130772107, 2130772108, 2130772109, 2130772110
    };
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    public static final int[] WeightRulerView = {
        2130772111, 2130772112, 2130772113, 2130772114
    };
    public static final int WeightRulerView_exampleColor = 2;
    public static final int WeightRulerView_exampleDimension = 1;
    public static final int WeightRulerView_exampleDrawable = 3;
    public static final int WeightRulerView_exampleString = 0;
    public static final int[] WheelHorizontalView = {
        2130772115
    };
    public static final int WheelHorizontalView_selectionDividerWidth = 0;
    public static final int[] WheelVerticalView = {
        2130772116
    };
    public static final int WheelVerticalView_selectionDividerHeight_ = 0;
    public static final int[] auto3d = {
        2130772117
    };
    public static final int[] day = {
        2130772118
    };
    public static final int auto3d_textSizes = 0;
    public static final int day_state_current = 0;
}
