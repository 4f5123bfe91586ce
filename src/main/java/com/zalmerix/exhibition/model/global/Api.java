package com.zalmerix.exhibition.model.global;

/**
 * Every address of the backend, derived from one setting: the server's root URL. It points at this
 * machine; the system property "exhibition.host" or {@link #setHost(String)} changes it, and with it
 * every address below. Routes that get "&..." appended already carry "?app=...".
 */
public class Api {
    public static String HOST;
    /** H5 pages: BASE + "company?id=", BASE + "goods?id="; BASE itself is the H5 home page. */
    public static String BASE;
    public static String SOCKET;
    public static String CHECK_VERSION;
    public static String GET_IM_CONFIG;
    public static String GET_APPOINT_INFO;
    public static String LIKE_ADD;
    public static String EXHIBITION_USER_LIST;
    public static String GET_PERSONAL_INFO;
    public static String ADD_COMPANY_FOLLOW;
    public static String CREATE_LIVE_ROOM;
    public static String PUSH_IMG;
    public static String GET_TIME;
    public static String FORMAT_HTML;
    public static String SEND_CODE;
    public static String USER_FLOGIN;
    public static String USER_GET_SALT;
    public static String USER_LOGIN;
    public static String GET_OPEN_MEET_PUSH_URL;
    public static String AMEET_OUT_ROOM;
    public static String GET_ROOM_LIST;
    public static String GET_PUSH_URL;
    public static String GET_PULL_URL;

    static {
        setHost(System.getProperty("exhibition.host", "http://127.0.0.1:8080/"));
    }

    public static void setHost(String host) {
        HOST = host.endsWith("/") ? host : host + "/";
        String app = HOST + "index.php?app=";
        BASE = HOST + "h5/";
        SOCKET = HOST.replaceFirst("^http", "ws") + "socket";
        CHECK_VERSION = app + "api/site/checkVersion";
        GET_IM_CONFIG = app + "api/live/getImConfig";
        GET_APPOINT_INFO = app + "api/live/getAppointInfo";
        LIKE_ADD = app + "api/live/likeAdd";
        EXHIBITION_USER_LIST = app + "api/live/exhibitionUserList";
        GET_PERSONAL_INFO = app + "api/user/getPersonalInfo";
        ADD_COMPANY_FOLLOW = app + "api/center/addCompanyFollow";
        CREATE_LIVE_ROOM = app + "api/live/createLiveRoom";
        PUSH_IMG = app + "api/upload/pushImg";
        GET_TIME = app + "api/site/getTime";
        FORMAT_HTML = app + "api/site/formatHtml";
        SEND_CODE = app + "api/user/sendCode";
        USER_FLOGIN = app + "api/user/flogin";
        USER_GET_SALT = app + "api/user/getSalt";
        USER_LOGIN = app + "api/user/login";
        GET_OPEN_MEET_PUSH_URL = app + "api/meet/openMeetPushUrl&id=";
        AMEET_OUT_ROOM = app + "api/meet/outRoom";
        GET_ROOM_LIST = app + "api/live/getRoomList";
        GET_PUSH_URL = app + "api/live/getPushUrl";
        GET_PULL_URL = app + "api/live/getPullUrl";
    }
}
