/*
 * Gives the generated view id constants a second name: each field of the nested holder is a public
 * static final int set to the R.id field of the same name. Code can write AppResources.ViewIds.x
 * wherever it would write R.id.x and gets the identical int. There are no methods and no mutable
 * state. The only order that matters is build order: an id must be declared in a resource file
 * before the line that references it can compile. Values are read when the holder class is
 * initialized, or folded in by the compiler when the R.id fields are themselves constants.
 */
package com.selrenia.boxy;

/**
 * Holds no instance fields or methods of its own, so it serves only as a namespace for the nested
 * holder. Being final, it cannot be subclassed to add or shadow id names.
 */
public final class AppResources {

    /**
     * A static nested class needs no AppResources instance. Java initializes it on its own when
     * one of its fields is first read, without initializing the outer class. When the R.id values
     * are not compile-time constants, that first read runs every initializer below in one pass.
     */
    public static final class ViewIds {
        /**
         * Each value here is exactly the R.id value, so
         * findViewById(AppResources.ViewIds.invalidLintTV) and findViewById(R.id.invalidLintTV)
         * return the same view, or both return null when the searched hierarchy has no such id.
         * The resource build assigns these ints, and they are not guaranteed to keep their values
         * from one build to the next. Do not write them to preferences, files or the network and
         * expect them to match after an update. Within one running app they do not change.
         */
        public static final int invalidLintTV = R.id.invalidLintTV;
        public static final int dgts_titleText = R.id.dgts_titleText;
        public static final int goToTutorialBtn = R.id.goToTutorialBtn;
        public static final int userNameInputLayout = R.id.userNameInputLayout;
        public static final int declineBtn = R.id.declineBtn;
        public static final int privateBoxLabel = R.id.privateBoxLabel;
        /**
         * Fields appear in no required order. Each initializer reads only its own R.id field and
         * no other field of this class, so lines can be moved, grouped or sorted without changing
         * any value.
         */
        public static final int exploreCoordinator = R.id.exploreCoordinator;
        public static final int linkItemImage = R.id.linkItemImage;
        public static final int inviteToBoxyView = R.id.inviteToBoxyView;
        public static final int text_input_layout = R.id.text_input_layout;
        public static final int contactNameTextView = R.id.contactNameTextView;
        public static final int chooseNamePb = R.id.chooseNamePb;
        public static final int translucentContainer = R.id.translucentContainer;
        public static final int inviteViaLineBtn = R.id.inviteViaLineBtn;
        public static final int contactLoading = R.id.contactLoading;
        public static final int sharePrivateSection = R.id.sharePrivateSection;
        public static final int goToContactSection = R.id.goToContactSection;
        public static final int moreMethodInviteBtn = R.id.moreMethodInviteBtn;
        public static final int addFriendRecyclerView = R.id.addFriendRecyclerView;
        public static final int newsItemDomain = R.id.newsItemDomain;
        public static final int moveLinkTitle = R.id.moveLinkTitle;
        public static final int shareContactSection = R.id.shareContactSection;
        public static final int contactCircle = R.id.contactCircle;
        /**
         * A view saves and restores its instance state only when it has an id, and that state is
         * keyed by this int. If two views in one hierarchy carry the same id, the second one's
         * saved state overwrites the first's on restore.
         */
        public static final int editBoxET = R.id.editBoxET;
        public static final int contactCoordinator = R.id.contactCoordinator;
        public static final int boxItemBcg = R.id.boxItemBcg;
        public static final int privateBoxImg = R.id.privateBoxImg;
        public static final int inviteViaViberBtn = R.id.inviteViaViberBtn;
        public static final int invitationSentTV = R.id.invitationSentTV;
        public static final int inviteViaInstaBtn = R.id.inviteViaInstaBtn;
        public static final int tutBoxImg = R.id.tutBoxImg;
        public static final int searchInformationTextView = R.id.searchInformationTextView;
        public static final int exploreToolbar = R.id.exploreToolbar;
        public static final int sharedWithRecyclerView = R.id.sharedWithRecyclerView;
        public static final int linkViewPager = R.id.linkViewPager;
        public static final int tabLayout = R.id.tabLayout;
        public static final int exploreListContainer = R.id.exploreListContainer;
        public static final int editLinkTitleET = R.id.editLinkTitleET;
        public static final int newsItemCategory = R.id.newsItemCategory;
        public static final int contactListInviteView = R.id.contactListInviteView;
        /**
         * These three are distinct ints, so a click handler can tell the views apart by comparing
         * view.getId() against them. An if/else chain works in every case. A switch with these
         * fields as case labels compiles only when the fields are constant expressions, which
         * depends on R.id.fabHome and its siblings being final constants in the generated class.
         */
        public static final int fabHome = R.id.fabHome;
        public static final int linkCard = R.id.linkCard;
        public static final int addLinkLabel = R.id.addLinkLabel;
        public static final int noContactTV = R.id.noContactTV;
        public static final int signInLabel = R.id.signInLabel;
        public static final int linkItemMoreBtn = R.id.linkItemMoreBtn;
        public static final int category_filter = R.id.category_filter;
        public static final int exploreProgressBar = R.id.exploreProgressBar;
        public static final int addViewNameEdit = R.id.addViewNameEdit;
        public static final int userNameEditText = R.id.userNameEditText;
        public static final int homeDimm = R.id.homeDimm;
        public static final int newLinkBoxSpinner = R.id.newLinkBoxSpinner;
        public static final int contactSelfTV = R.id.contactSelfTV;
        public static final int shareLoading = R.id.shareLoading;
        public static final int findUserEditText = R.id.findUserEditText;
        public static final int shareWithSection = R.id.shareWithSection;
        public static final int otherAppInviteBtn = R.id.otherAppInviteBtn;
        public static final int dialogIcon = R.id.dialogIcon;
        public static final int linkPreviewTitle = R.id.linkPreviewTitle;
        public static final int acceptBtn = R.id.acceptBtn;
        public static final int smsMailInviteBtn = R.id.smsMailInviteBtn;
        /**
         * Both boxRecycler and boxList are separate ids with separate values. findViewById
         * searches only the subtree of the view it is called on and returns the first match it
         * finds. If one layout contains the same id twice, the result is whichever instance that
         * search reaches first.
         */
        public static final int boxRecycler = R.id.boxRecycler;
        public static final int boxListExpandBtn = R.id.boxListExpandBtn;
        public static final int pasteLinkBtn = R.id.pasteLinkBtn;
        public static final int fabBox = R.id.fabBox;
        public static final int addPager = R.id.addPager;
        public static final int splashIcon = R.id.splashIcon;
        public static final int dialogTitle = R.id.dialogTitle;
        public static final int inviteViaFbBtn = R.id.inviteViaFbBtn;
        public static final int dialogConfirmBtn = R.id.dialogConfirmBtn;
        public static final int boxList = R.id.boxList;
        /**
         * An id name maps to a single int for the whole package. So if several layout files all
         * declare @+id/adContainer, they share this one value, and a lookup works no matter which
         * of those layouts is inflated.
         */
        public static final int adContainer = R.id.adContainer;
        public static final int adMargin = R.id.adMargin;
        public static final int homeCoordinator = R.id.homeCoordinator;
        public static final int moreMethodContainer = R.id.moreMethodContainer;
        public static final int tutEndBtn = R.id.tutEndBtn;
        public static final int textCard = R.id.textCard;
        public static final int chooseNameBtn = R.id.chooseNameBtn;
        public static final int dialogMsg = R.id.dialogMsg;
        public static final int newsItemMoreBtn = R.id.newsItemMoreBtn;
        public static final int homeToolbar = R.id.homeToolbar;
        public static final int boxItemTitle = R.id.boxItemTitle;
        public static final int searchContactBtn = R.id.searchContactBtn;
        public static final int contactRecyclerView = R.id.contactRecyclerView;
        public static final int expandBtn = R.id.expandBtn;
        public static final int tutPhoneImageView = R.id.tutPhoneImageView;
        public static final int shareWithAddBtn = R.id.shareWithAddBtn;
        public static final int signInLoading = R.id.signInLoading;
        public static final int exploreRecyclerView = R.id.exploreRecyclerView;
        public static final int homeLoading = R.id.homeLoading;
        public static final int linkItemDomain = R.id.linkItemDomain;
        public static final int splashContainer = R.id.splashContainer;
        public static final int shareWithDeleteBtn = R.id.shareWithDeleteBtn;
        public static final int linkPreview = R.id.linkPreview;
        public static final int navigateToContactBtn = R.id.navigateToContactBtn;
        public static final int expandedFilter = R.id.expandedFilter;
        public static final int fabBookmark = R.id.fabBookmark;
        public static final int dialogPreviewTextMsg = R.id.dialogPreviewTextMsg;
        public static final int dialogCancelBtn = R.id.dialogCancelBtn;
        public static final int noContactAddBtn = R.id.noContactAddBtn;
        public static final int linkItemTitleExpanded = R.id.linkItemTitleExpanded;
        public static final int skipTutorialBtn = R.id.skipTutorialBtn;
        /**
         * Short names such as toolbar, coordinator and recycler just below follow the same rule.
         * One int stands for the name in every layout that declares it, so code that looks one up
         * must call findViewById on the right root to avoid getting a view from another inflated
         * layout.
         */
        public static final int toolbar = R.id.toolbar;
        public static final int toolbarTitle = R.id.toolbarTitle;
        public static final int newsItemTitle = R.id.newsItemTitle;
        public static final int coordinator = R.id.coordinator;
        public static final int recycler = R.id.recycler;
        public static final int tacCheckBox = R.id.tacCheckBox;
        public static final int viewLeft = R.id.viewLeft;
        public static final int tacText = R.id.tacText;
        public static final int welcomeMsg = R.id.welcomeMsg;
        public static final int retryBtn = R.id.retryBtn;
        public static final int adCard = R.id.adCard;
        public static final int adView = R.id.adView;
        public static final int inviteViaWhatsappBtn = R.id.inviteViaWhatsappBtn;
        /**
         * From here the names include lower case with underscores and digits next to camelCase. A
         * generated R.id field takes the exact name of the id declared in the resources. Each
         * field here repeats that spelling unchanged, so a text search for either spelling finds
         * both the resource and its alias.
         */
        public static final int action0 = R.id.action0;
        public static final int action_account = R.id.action_account;
        public static final int action_bar = R.id.action_bar;
        public static final int action_bar_activity_content = R.id.action_bar_activity_content;
        public static final int action_bar_container = R.id.action_bar_container;
        public static final int action_bar_root = R.id.action_bar_root;
        public static final int action_bar_spinner = R.id.action_bar_spinner;
        public static final int action_bar_subtitle = R.id.action_bar_subtitle;
        public static final int action_bar_title = R.id.action_bar_title;
        public static final int action_container = R.id.action_container;
        public static final int action_context_bar = R.id.action_context_bar;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_menu_divider = R.id.action_menu_divider;
        public static final int action_menu_presenter = R.id.action_menu_presenter;
        public static final int action_mode_bar = R.id.action_mode_bar;
        public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
        public static final int action_mode_close_button = R.id.action_mode_close_button;
        public static final int action_more = R.id.action_more;
        public static final int action_search = R.id.action_search;
        public static final int action_share = R.id.action_share;
        public static final int action_text = R.id.action_text;
        public static final int actions = R.id.actions;
        public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
        /**
         * Names such as add, all and always are ordinary Java identifiers. Only the spelling ties
         * them to their resource ids, and they carry no meaning beyond being the int assigned to
         * that id.
         */
        public static final int add = R.id.add;
        public static final int adjust_height = R.id.adjust_height;
        public static final int adjust_width = R.id.adjust_width;
        public static final int alertTitle = R.id.alertTitle;
        public static final int all = R.id.all;
        public static final int always = R.id.always;
        public static final int appbar = R.id.appbar;
        public static final int async = R.id.async;
        public static final int auto = R.id.auto;
        public static final int avatar = R.id.avatar;
        public static final int basic = R.id.basic;
        public static final int beginning = R.id.beginning;
        public static final int blocking = R.id.blocking;
        /**
         * This value is a resource id, not a layout or gravity constant. Passing ViewIds.bottom,
         * or left, right, top and center below, where a Gravity or layout flag is expected gives
         * an unrelated number with none of that flag's meaning.
         */
        public static final int bottom = R.id.bottom;
        public static final int bottomStroke = R.id.bottomStroke;
        public static final int boxChooser = R.id.boxChooser;
        public static final int btn_holder = R.id.btn_holder;
        public static final int buttonCancel = R.id.buttonCancel;
        public static final int buttonOk = R.id.buttonOk;
        public static final int buttonPanel = R.id.buttonPanel;
        public static final int button_create = R.id.button_create;
        public static final int button_done = R.id.button_done;
        public static final int button_next = R.id.button_next;
        public static final int cancel_action = R.id.cancel_action;
        public static final int card_container = R.id.card_container;
        public static final int center = R.id.center;
        public static final int center_horizontal = R.id.center_horizontal;
        public static final int center_vertical = R.id.center_vertical;
        public static final int chains = R.id.chains;
        public static final int checkbox = R.id.checkbox;
        public static final int chronometer = R.id.chronometer;
        public static final int clip_horizontal = R.id.clip_horizontal;
        public static final int clip_vertical = R.id.clip_vertical;
        public static final int collapseActionView = R.id.collapseActionView;
        public static final int collapseView = R.id.collapseView;
        public static final int collapsedContainer = R.id.collapsedContainer;
        public static final int collapsedFilter = R.id.collapsedFilter;
        public static final int collapsedFilterScroll = R.id.collapsedFilterScroll;
        public static final int collapsedText = R.id.collapsedText;
        public static final int confirmation_code = R.id.confirmation_code;
        public static final int contactNameLayout = R.id.contactNameLayout;
        public static final int contactRequestCard = R.id.contactRequestCard;
        public static final int contactRequestLabel = R.id.contactRequestLabel;
        public static final int contactSelfLabel = R.id.contactSelfLabel;
        public static final int contact_list_container = R.id.contact_list_container;
        public static final int contentPanel = R.id.contentPanel;
        public static final int content_layout = R.id.content_layout;
        public static final int country_list = R.id.country_list;
        public static final int create_account_text = R.id.create_account_text;
        public static final int create_account_tos = R.id.create_account_tos;
        public static final int custom = R.id.custom;
        public static final int customPanel = R.id.customPanel;
        public static final int dark = R.id.dark;
        public static final int decor_content_parent = R.id.decor_content_parent;
        public static final int default_activity_button = R.id.default_activity_button;
        public static final int description = R.id.description;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = R.id.design_menu_item_text;
        public static final int design_navigation_view = R.id.design_navigation_view;
        public static final int disableHome = R.id.disableHome;
        public static final int dividerBottom = R.id.dividerBottom;
        public static final int dividerTop = R.id.dividerTop;
        public static final int down = R.id.down;
        public static final int editText = R.id.editText;
        public static final int edit_phone_number = R.id.edit_phone_number;
        public static final int edit_query = R.id.edit_query;
        public static final int email = R.id.email;
        public static final int email_button = R.id.email_button;
        public static final int email_layout = R.id.email_layout;
        public static final int end = R.id.end;
        public static final int end_padder = R.id.end_padder;
        public static final int enterAlways = R.id.enterAlways;
        public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;
        public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;
        public static final int expand_activities_button = R.id.expand_activities_button;
        public static final int expandedFilterScroll = R.id.expandedFilterScroll;
        public static final int expanded_menu = R.id.expanded_menu;
        public static final int fab_expand_menu_button = R.id.fab_expand_menu_button;
        public static final int fab_label = R.id.fab_label;
        public static final int facebook_button = R.id.facebook_button;
        public static final int fastadapter_item_adapter = R.id.fastadapter_item_adapter;
        public static final int fill = R.id.fill;
        public static final int fill_horizontal = R.id.fill_horizontal;
        public static final int fill_vertical = R.id.fill_vertical;
        public static final int fixed = R.id.fixed;
        public static final int forever = R.id.forever;
        public static final int fragment_register_email = R.id.fragment_register_email;
        public static final int fragment_verify_phone = R.id.fragment_verify_phone;
        public static final int ghost_view = R.id.ghost_view;
        /**
         * Like every field here, gone is a resource id and not a visibility flag.
         * View.setVisibility expects View.VISIBLE, View.INVISIBLE or View.GONE, so passing
         * ViewIds.gone, ViewIds.invisible or ViewIds.visible does not select the matching
         * visibility.
         */
        public static final int gone = R.id.gone;
        public static final int google_button = R.id.google_button;
        public static final int home = R.id.home;
        public static final int homeAsUp = R.id.homeAsUp;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        public static final int icon_only = R.id.icon_only;
        public static final int ifRoom = R.id.ifRoom;
        public static final int image = R.id.image;
        public static final int imageArrow = R.id.imageArrow;
        public static final int indicator = R.id.indicator;
        public static final int info = R.id.info;
        public static final int invisible = R.id.invisible;
        public static final int inviteLabelTV = R.id.inviteLabelTV;
        public static final int inviteLabelTextView = R.id.inviteLabelTextView;
        public static final int inviteToBoxyBtn = R.id.inviteToBoxyBtn;
        public static final int italic = R.id.italic;
        public static final int item_menu_item_icon = R.id.item_menu_item_icon;
        public static final int item_menu_item_text = R.id.item_menu_item_text;
        /**
         * View.setTag(int, Object) requires its key to be an id declared in the application's
         * resources and rejects other ints. Any field here, this one included, meets that rule
         * because it holds such an id.
         */
        public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        public static final int largeLabel = R.id.largeLabel;
        public static final int left = R.id.left;
        public static final int light = R.id.light;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int listMode = R.id.listMode;
        public static final int list_item = R.id.list_item;
        public static final int logo = R.id.logo;
        public static final int masked = R.id.masked;
        public static final int materialize_root = R.id.materialize_root;
        public static final int media_actions = R.id.media_actions;
        public static final int message = R.id.message;
        public static final int middle = R.id.middle;
        public static final int mini = R.id.mini;
        public static final int msg_container = R.id.msg_container;
        public static final int multiply = R.id.multiply;
        public static final int name = R.id.name;
        public static final int name_layout = R.id.name_layout;
        public static final int navigateToContactPage = R.id.navigateToContactPage;
        public static final int navigation_contacts = R.id.navigation_contacts;
        public static final int navigation_explore = R.id.navigation_explore;
        public static final int navigation_header_container = R.id.navigation_header_container;
        public static final int navigation_home = R.id.navigation_home;
        /**
         * Names like never, none and normal are id names only. Comparing them with framework enum
         * constants of similar spelling compares unrelated numbers.
         */
        public static final int never = R.id.never;
        public static final int none = R.id.none;
        public static final int normal = R.id.normal;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        public static final int notification_main_column_container = R.id.notification_main_column_container;
        public static final int packed = R.id.packed;
        public static final int pager_title_strip = R.id.pager_title_strip;
        public static final int parallax = R.id.parallax;
        public static final int parent = R.id.parent;
        public static final int parentPanel = R.id.parentPanel;
        public static final int parent_matrix = R.id.parent_matrix;
        public static final int password = R.id.password;
        public static final int password_layout = R.id.password_layout;
        public static final int percent = R.id.percent;
        public static final int phone_button = R.id.phone_button;
        public static final int phone_number = R.id.phone_number;
        public static final int phone_number_error = R.id.phone_number_error;
        public static final int pin = R.id.pin;
        public static final int progress_bar = R.id.progress_bar;
        public static final int progress_circular = R.id.progress_circular;
        public static final int progress_horizontal = R.id.progress_horizontal;
        /**
         * The _id suffix in progress_item_id and the similar names further down is part of the
         * resource name. The field is still just the generated id int, with nothing extra added.
         */
        public static final int progress_item_id = R.id.progress_item_id;
        public static final int progress_msg = R.id.progress_msg;
        /**
         * The right-hand side has to match the resource name character for character, because R.id
         * contains only the spelling declared in XML. If the resource is renamed, this line stops
         * compiling until both sides are updated.
         */
        public static final int progress_success_imaage = R.id.progress_success_imaage;
        public static final int radio = R.id.radio;
        public static final int relative_container = R.id.relative_container;
        public static final int resend_code = R.id.resend_code;
        public static final int resend_code_layout = R.id.resend_code_layout;
        public static final int right = R.id.right;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        public static final int root = R.id.root;
        public static final int save_image_matrix = R.id.save_image_matrix;
        public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
        public static final int save_scale_type = R.id.save_scale_type;
        public static final int screen = R.id.screen;
        public static final int scroll = R.id.scroll;
        public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
        public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
        public static final int scrollView = R.id.scrollView;
        public static final int scrollable = R.id.scrollable;
        public static final int searchFooterInfo = R.id.searchFooterInfo;
        public static final int search_badge = R.id.search_badge;
        public static final int search_bar = R.id.search_bar;
        public static final int search_button = R.id.search_button;
        public static final int search_close_btn = R.id.search_close_btn;
        public static final int search_edit_frame = R.id.search_edit_frame;
        public static final int search_go_btn = R.id.search_go_btn;
        public static final int search_mag_icon = R.id.search_mag_icon;
        public static final int search_plate = R.id.search_plate;
        public static final int search_src_text = R.id.search_src_text;
        public static final int search_voice_btn = R.id.search_voice_btn;
        public static final int select_dialog_listview = R.id.select_dialog_listview;
        public static final int send_code = R.id.send_code;
        public static final int send_sms_tos = R.id.send_sms_tos;
        public static final int separator = R.id.separator;
        public static final int share_list = R.id.share_list;
        public static final int shortcut = R.id.shortcut;
        public static final int showCustom = R.id.showCustom;
        public static final int showHome = R.id.showHome;
        public static final int showTitle = R.id.showTitle;
        /**
         * single_line_item_id, two_line_item_id and three_line_item_id are three separate ids. A
         * view found by one is never returned by a lookup with another.
         */
        public static final int single_line_item_id = R.id.single_line_item_id;
        public static final int smallLabel = R.id.smallLabel;
        public static final int snackbar_action = R.id.snackbar_action;
        public static final int snackbar_text = R.id.snackbar_text;
        public static final int snap = R.id.snap;
        public static final int spacer = R.id.spacer;
        public static final int split_action_bar = R.id.split_action_bar;
        public static final int spread = R.id.spread;
        public static final int spread_inside = R.id.spread_inside;
        public static final int src_atop = R.id.src_atop;
        public static final int src_in = R.id.src_in;
        public static final int src_over = R.id.src_over;
        public static final int st_page_fragment = R.id.st_page_fragment;
        public static final int standard = R.id.standard;
        public static final int start = R.id.start;
        public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
        public static final int submenuarrow = R.id.submenuarrow;
        public static final int submit_area = R.id.submit_area;
        public static final int submit_confirmation_code = R.id.submit_confirmation_code;
        public static final int tabMode = R.id.tabMode;
        /**
         * Names beginning with tag_, save_ or transition_ are used here only as resource ids, the
         * same as every other field. Their values fit as setTag keys by the rule noted at
         * item_touch_helper_previous_elevation.
         */
        public static final int tag_transition_group = R.id.tag_transition_group;
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int textBackground = R.id.textBackground;
        public static final int textItemImage = R.id.textItemImage;
        public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
        public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
        public static final int textView = R.id.textView;
        public static final int text_input_password_toggle = R.id.text_input_password_toggle;
        public static final int textinput_counter = R.id.textinput_counter;
        public static final int textinput_error = R.id.textinput_error;
        public static final int three_line_item_id = R.id.three_line_item_id;
        public static final int ticker = R.id.ticker;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
        public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
        public static final int title_template = R.id.title_template;
        public static final int top = R.id.top;
        public static final int topPanel = R.id.topPanel;
        public static final int topStroke = R.id.topStroke;
        public static final int touch_outside = R.id.touch_outside;
        public static final int transition_current_scene = R.id.transition_current_scene;
        public static final int transition_layout_save = R.id.transition_layout_save;
        public static final int transition_position = R.id.transition_position;
        public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
        public static final int transition_transform = R.id.transition_transform;
        public static final int trouble_signing_in = R.id.trouble_signing_in;
        public static final int tutBluetoothTextView = R.id.tutBluetoothTextView;
        public static final int tutBoxyTextView = R.id.tutBoxyTextView;
        public static final int tutContentImageView = R.id.tutContentImageView;
        /**
         * The trailing digit belongs to the resource name, so tutContentImageView,
         * tutContentImageView2 and tutContentImageView3 are three unrelated ints. Code cannot
         * compute one from another by adding 1, because the build does not promise consecutive
         * values.
         */
        public static final int tutContentImageView2 = R.id.tutContentImageView2;
        public static final int tutContentImageView3 = R.id.tutContentImageView3;
        public static final int tutContentMsg = R.id.tutContentMsg;
        public static final int tutCopyTextView = R.id.tutCopyTextView;
        public static final int tutDialogFrame = R.id.tutDialogFrame;
        public static final int tutMsgTextView = R.id.tutMsgTextView;
        public static final int tutNetworkImg1 = R.id.tutNetworkImg1;
        public static final int tutNetworkImg2 = R.id.tutNetworkImg2;
        public static final int tutNetworkImg3 = R.id.tutNetworkImg3;
        public static final int tutShareTextView = R.id.tutShareTextView;
        public static final int tutTitleTextView = R.id.tutTitleTextView;
        public static final int twitter_button = R.id.twitter_button;
        public static final int two_line_item_id = R.id.two_line_item_id;
        /**
         * tutorialItemSkipBtm keeps the resource's exact spelling. Renaming only the Java field
         * would break every caller of the old name, while R.id would still hold the original.
         */
        public static final int tutorialItemSkipBtm = R.id.tutorialItemSkipBtm;
        public static final int up = R.id.up;
        public static final int useLogo = R.id.useLogo;
        public static final int viewPager = R.id.viewPager;
        public static final int viewRight = R.id.viewRight;
        public static final int view_offset_helper = R.id.view_offset_helper;
        public static final int visible = R.id.visible;
        public static final int webview = R.id.webview;
        public static final int welcome_back_idp_button = R.id.welcome_back_idp_button;
        public static final int welcome_back_idp_prompt = R.id.welcome_back_idp_prompt;
        public static final int welcome_back_password_body = R.id.welcome_back_password_body;
        public static final int wide = R.id.wide;
        public static final int withText = R.id.withText;
        public static final int wrap = R.id.wrap;
        public static final int wrap_content = R.id.wrap_content;
        /**
         * Ids added or removed in the resources must be mirrored here by hand. A removed id makes
         * its line fail to compile. A newly declared id has no alias until a line is added,
         * although R.id already exposes it.
         */
        public static final int tutClickInterceptor = R.id.tutClickInterceptor;
        public static final int boxSymbolTV = R.id.boxSymbolTV;
        public static final int linkPreviewLoading = R.id.linkPreviewLoading;
        public static final int itemLoadingIcon = R.id.itemLoadingIcon;
        public static final int linkPreviewImage = R.id.linkPreviewImage;
        public static final int linkPreviewDomain = R.id.linkPreviewDomain;
        public static final int newsItemImage = R.id.newsItemImage;
        public static final int linkItemTitle = R.id.linkItemTitle;
        public static final int tvSkip = R.id.tvSkip;
        public static final int contactInvitePromotion = R.id.contactInvitePromotion;
        public static final int navigation = R.id.navigation;
        /**
         * Upper-case names such as ALT, CTRL and SHIFT are still ordinary resource ids taken from
         * R.id. They are not key codes or meta-state masks from KeyEvent, and comparing them with
         * those values compares unrelated numbers.
         */
        public static final int ALT = R.id.ALT;
        public static final int CTRL = R.id.CTRL;
        public static final int FUNCTION = R.id.FUNCTION;
        public static final int META = R.id.META;
        public static final int SHIFT = R.id.SHIFT;
        public static final int SYM = R.id.SYM;
        /**
         * To add an alias, declare the id in a layout or ids resource first so the build puts it
         * into R.id. Then add a line here in the same form: the same name on both sides, with the
         * right side reading R.id.
         */
        public static final int addContactCoordinator = R.id.addContactCoordinator;
        public static final int addContactLoading = R.id.addContactLoading;
        public static final int addLinkAddBtn = R.id.addLinkAddBtn;
        public static final int addLinkAddress = R.id.addLinkAddress;
        public static final int addLinkBoxSpinner = R.id.addLinkBoxSpinner;
        public static final int addNewsToBox = R.id.addNewsToBox;
        public static final int boxItemMoreBtn = R.id.boxItemMoreBtn;
        public static final int cancelMoveBtn = R.id.cancelMoveBtn;
        public static final int cancelNewBtn = R.id.cancelNewBtn;
        public static final int contactScrollView = R.id.contactScrollView;
        public static final int container = R.id.container;
        public static final int exploreDimm = R.id.exploreDimm;
        public static final int newLinkAddBtn = R.id.newLinkAddBtn;
        public static final int privateBoxText = R.id.privateBoxText;
        public static final int sharedAllRecyclerView = R.id.sharedAllRecyclerView;
        public static final int signInBtn = R.id.signInBtn;
        public static final int signInContent = R.id.signInContent;
        public static final int skipUsernameBtn = R.id.skipUsernameBtn;
        public static final int splashMsg = R.id.splashMsg;
        /**
         * swipereToRfresh mirrors its resource name exactly as declared. Callers must use this
         * spelling, because no field exists under any other form of the name.
         */
        public static final int swipereToRfresh = R.id.swipereToRfresh;
        public static final int tut2MsgText1 = R.id.tut2MsgText1;
        public static final int tut2MsgText2 = R.id.tut2MsgText2;
        public static final int tutorialContainer = R.id.tutorialContainer;
        public static final int tutorial_msg = R.id.tutorial_msg;
        /**
         * The last field follows the same single rule as every line above. Nothing is computed
         * here, so adding fields never changes the value of an existing one.
         */
        public static final int uniform = R.id.uniform;
    }
}
