/*
 * Declares the string keys under which the app stores settings, cached lists, login and security
 * flags, server addresses, widget configuration and onboarding markers. Every field of an
 * interface is implicitly public static final, so each key is a compile-time String constant used
 * as PreferenceKey.NAME without any instance. Stored entries are found by the exact value, not by
 * the constant's name, so a value changed here no longer matches entries written under the old
 * string.
 */
package com.lorbedor.presentation.util.preference;

public interface PreferenceKey {

    String UPDATE_VERSION_CODE = "update_version_code";

    String NOT_MIND_UPDATE_VERSION_BUILD = "not_mind_update_version_build";

    //联系人列表请求变化
    String COMPANY_AND_MINE_FRIENDS = "company_and_my_friends";

    //联系人列表请求变化
    String COMPANY_WITHOUT_MINE_FRIENDS = "company_without_my_friends";

    //工作表展开状态
    String COMPANY_WORK_SHEET_EXPAND_PREFIX = "company_project_expand_prefix";

    //项目展开状态
    String COMPANY_PROJECT_EXPAND_PREFIX = "company_project_expand_prefix";

    //外部单位展开状态
    String EXTERNAL__EXPEND_STATUE = "external_expend_statue";

    //所有项目
    String ALL_APPS_EXPEND_STATUE = "all_apps_expend_statue";

    //应用分组
    String APPS_GROUP_EXPEND_STATUE = "apps_group_expend_statue";

    String IS_INNER_NET_LOGIN = "is_inner_net_login";

    /**
     * The value is upper case while nearby values such as is_inner_net_login are lower case; key
     * lookup is case-sensitive, so the value must stay exactly as written.
     */
    String IS_PLATFORM_LOGIN = "IS_PLATFORM_LOGIN";
    /**
     * 是否LDAP登录
     */
    String IS_LDAP_LOGIN = "IS_LDAP_LOGIN";

    String LOGIN_TYPE = "login_type";

    /**
     * The four Photo_ values are distinct entries, and only Photo_location_lnglat_open starts with
     * a capital P; each is matched only by its exact spelling.
     */
    String Photo_user_open = "photo_user_open";

    String Photo_time_open = "photo_time_open";

    String Photo_location_open = "photo_location_open";

    String Photo_location_lnglat_open = "Photo_location_lnglat_open";

    /**
     * The stored value ends in 1, which the constant name lacks, so reads through this constant
     * see only entries written under push_register_type1.
     */
    String PUSH_REGISTER_TYPE = "push_register_type1";

    String LAST_CLIP_URL = "last_clip_url";

    /**
     * Worksheet, task, project and share folder each keep a separate remembered company id.
     */
    String LAST_CREATE_WORKSHEET_COMPANY_ID = "last_create_worksheet_company_id";

    String LAST_CREATE_TASK_COMPANY_ID = "last_create_task_company_id";

    String LAST_CREATE_PROJECT_COMPANY_ID = "last_create_project_company_id";

    String LAST_CREATE_SHARE_FOLDER_COMPANY_ID = "last_create_share_folder_company_id";

    //是否已注册友盟
    String IS_UMENG_REGISTER = "is_umeng_register1";

    String DELETE_UPLOAD_PHOTO = "DELETE_UPLOAD_PHOTO";

    String DELETE_UPLOAD_VIDEO = "DELETE_UPLOAD_VIDEO";

    String CARD_LOADER_CACHE = "card_loader_cache";

    String TASK_KNOWLEDGE = "task_knowledge";

    String TASK_TAB = "task_tab";

    String PROJECT_TASK_FILTER = "project_task_filter";

    String IS_SPLIT_MODE = "is_split_mode";

    String TASK_SORT = "task_sort";

    String WORKFLOW_TODO_COUNT = "workflow_todo_count";

    String TASK_CONTROL_EXPEND = "task_control_expend";

    String MY_HOME_APP_PERSONAL = "my_home_app_personal";

    String MY_HOME_APP_COMPANY = "my_home_app_company_json";

    /**
     * These two values repeat the constant names in upper case, unlike the lower-case value of
     * UPDATE_VERSION_CODE.
     */
    String FORCE_UPDATE_VERSION_CODE_TIME = "FORCE_UPDATE_VERSION_CODE_TIME";
    String CURRENT_VERSION_PUSH_NOT_REMIND = "CURRENT_VERSION_PUSH_NOT_REMIND";

    String FontSize = "font_size";

    /**
     * Widget keys come in pairs per widget kind, configuration info and id list, four distinct
     * strings in all.
     */
    String Widget_custom_btn_configure_info = "Widget_custom_btn_configure_info";

    String Widget_custom_btn_id_list = "Widget_custom_btn_id_list";

    String Widget_number_chart_configure_info = "Widget_number_chart_configure_info";

    String Widget_number_chart_id_list = "Widget_number_chart_id_list";

    /**
     * Different string from Widget_min_height, so min width and min height read and write
     * separate stored entries.
     */
    String Widget_min_width = "Widget_min_width";

    String Widget_min_height = "Widget_min_height";


    //----------------------------设置页开关----------------------------
    String SELECT_ORI_IMAGE = "select_ori_image";

    String Show_worksheet_hided = "Show_worksheet_hided";

    String Hide_cooper_tab = "hide_cooper_tab";

    String Last_register_success_notify_type = "last_register_success_notify_type";

    String NotificationSound = "notification_sound";

    String NotificationShake = "notification_shake";


    String UPDATE_ACTION_INFO_TIME = "UPDATE_ACTION_INFO_TIME";


    //----------------------------设置页开关----------------------------

    //推送的设备标识
    String PUSH_DEVICE = "push_device";

    String PUSH_BDAGE = "push_badge";

    String PRINT_HEIGHT = "PRINT_HEIGHT";

    String PRINT_WIDTH = "PRINT_WIDTH";

    String RECENT_INSTALLED_APPS = "recent_installed_apps";

    /**
     * The gesture and fingerprint keys that follow each come as an identity entry, an action
     * switch and a login switch, six distinct strings.
     */
    String GESTURE_PWD = "GESTURE_PWD";

    String REMEMBER_LOGIN_PWD = "REMEMBER_LOGIN_PWD";

    String GESTURE_IDENTITY = "GESTURE_IDENTITY";

    String Gesture_ACTION_OPEN = "Gesture_ACTION_OPEN";

    String Gesture_LOGIN_OPEN = "Gesture_LOGIN_OPEN";

    String FINGERPRINT_ACTION_OPEN = "FINGERPRINT_ACTION_OPEN";

    String FINGERPRINT_LOGIN_OPEN = "FINGERPRINT_LOGIN_OPEN";

    String FINGERPRINT_IDENTITY = "FINGERPRINT_IDENTITY";

    String AGREE_PRIVACY = "AGREE_PRIVACY";

    String UNFILD_MODE = "UNFILD_MODE";

    String LOGIN_COUNTRY_CODE = "login_country_code";

    String REFUSE_LOGIN_PERMISSION = "refuse_login_permission";

    String PRIVATE_DEPLOY_INFO_CONFIRGED = "PRIVATE_DEPLOY_INFO_CONFIRGED";

    //一租户一域名历史
    String PRIVATE_API_HISTORY = "private_api_history";

    //一租户一域名设置
    String PRIVATE_API_CURRENT = "private_api_current";

    String PRIVATE_DEPLOY_SOO_LOGIN = "private_deploy_soo_login";

    String PRIVATE_DEPLOY_SOCKETPOLLING = "private_deploy_socketpolling";

    /**
     * The debug variant is its own string, so setting it leaves the private_deploy_socketpolling
     * entry untouched.
     */
    String PRIVATE_DEPLOY_SOCKETPOLLING_DEBUG = "private_deploy_socketpolling_debug";

    String PRIVATE_UPLOAD_URL = "private_upload_url";

    /**
     * The value ends in lower-case list although the constant name ends in List; only the value
     * matters for lookup.
     */
    String PRIVATE_UPLOAD_URL_List = "private_upload_url_list";

    //必须使用&&检测替换手机验证码登录
    String ACCOUNT_CURRENT_VALIDATE_TYPE_LOGIN = "ACCOUNT_CURRENT_VALIDATE_TYPE_LOGIN";

    //必须使用&&检测替换手机验证码操作
    String ACCOUNT_CURRENT_VALIDATE_TYPE_ACTION = "ACCOUNT_CURRENT_VALIDATE_TYPE_ACTION";

    //安装新推修改状态
    String Is_First_Install_New_Push = "is_first_install_new_push";

    /**
     * The value begins with a capital O although the constant name is all upper case.
     */
    String ONLY_SHOW_MY_CHARGE_TASK = "Only_show_my_charge_task";

    String ONLY_SEARCH_ROW_TITLE = "ONLY_SEARCH_ROW_TITLE";

    String COMMON_CONTACT_CACHE_PREFIX = "common_contact_cache";

    String LATEST_POST_CACHE_PREFIX = "latest_post_cache";

    String COMPANY_CURRENT = "company_current";

    String BLOCK_USER_LIST = "block_user_list";

    /**
     * 文件multiselector保存的地址
     */
    String FILE_SELECT_PATH = "file_select_path";

    /**
     * Each server address has a list key and a single-value key, such as CHECK_API_LIST and
     * CHECK_API.
     */
    String CHECK_API_LIST = "check_api_list";

    String APPROVAL_API_LIST = "approval_api_list";

    String API_LIST = "api_list";

    String API_SOCKET_LIST = "api_socket_list";

    String HOST_LIST = "host_list";

    /**
     * The single check and approval values carry a _v2 suffix; their list keys and API, API_SOCKET
     * and HOST do not.
     */
    String CHECK_API = "check_api_v2";

    String APPROVAL_API = "approval_api_v2";

    String APPROVAL_NEW = "approval_new";

    String API = "api";

    String API_SOCKET = "api_socket";

    String HOST = "host";

    /**
     * The value is app_is_dev, not the constant name in lower case.
     */
    String IS_DEV = "app_is_dev";

    String KF5_CHAT_NEW_MESSAGE = "kf5_chat_new_message";

    String KF5_FEEDBACK_NEW_MESSAGE = "kf5_feedback_new_message";

    String CACHE_RECENT_USED_FILE = "cache_recent_used_file";
    String CACHE_MAIN_SCHEDULE_LIST = "cache_main_schedule_list";

    String CACHE_MAIN_TASK_LIST = "cache_main_task_list";

    String SPECIAL_SCAN_ENABLED = "SPECIAL_SCAN_ENABLED";

    String SESSION_AVATAR_MAIN_COLOR = "session_avatar_main_color";

    String APP_GUIDE_CURRENT_APP_WORKSHEET_ID = "app_guide_current_app_worksheet_id";

    /**
     * Six onboarding markers: schedule, task, group, worksheet, HR and share folder.
     */
    String ONBOARD_SCHEDULE_CREATED = "onboard_schedule_created";
    String ONBOARD_TASK_CREATED = "onboard_task_created";
    String ONBOARD_GROUP_CREATED = "onboard_group_created";
    String ONBOARD_WORK_SHEET_CREATED = "onboard_work_sheet_created";
    String ONBOARD_HR_CREATED = "onboard_hr_created";
    String ONBOARD_SHARE_FOLDER_CREATED = "onboard_share_folder_created";

    String NUMBER_DATA_CONFIGED_VALUE = "NUMBER_DATA_CONFIGED_VALUE";

    String NEW_COOPERATION_CARD_SORT = "new_cooperation_card_sort";

    String NEW_COOPERATION_CARD_SHOW = "new_cooperation_card_show";

    /**
     * The value ends in _v2, unlike the two NEW_COOPERATION_CARD_ values above.
     */
    String COOPERATION_CARDS_ORDER = "cooperation_cards_order_v2";

    String OPEN_SOCKET_PUSH_CONTENT = "open_socket_push_content";

    String APPROVAL_WHITE_SHOW = "approval_white_show";

    String INSTALL_APP_PROJECT_ID = "install_app_project_id";

    String WORKSHEETNAV_UNFILD_LIST = "WORKSHEETNAV_UNFILD_LIST";
    /**
     * SECOND_ appears in both name and value, giving an entry separate from
     * WORKSHEETNAV_UNFILD_LIST.
     */
    String WORKSHEETNAV_SECOND_UNFILD_LIST = "WORKSHEETNAV_SECOND_UNFILD_LIST";
    /**
     * key_language is the entry name; it differs from key, the file name
     * LanguagePreferenceManagerImpl opens.
     */
    String LANGUAGE = "key_language";

    String FIRST_OPEN_APP_DETAIL = "first_open_app_detail";

    String FIRST_SECURITY_SETTING = "first_security_setting";

    /**
     * The value begins with a capital S, unlike the all-upper-case constant name.
     */
    String SET_SCHEDULE_CATEGORY = "Set_schedule_category";

}
