/*
 * Static string helpers for an Android app: format checks on emails, passwords, folder names and
 * characters; cleanup of digits, trailing whitespace and query strings; search-keyword
 * highlighting; and a link parser. getParams is the largest part: it lowercases a Uri's path and
 * encoded query, tests them against an ordered series of substring rules where the first match
 * wins, and returns a String array whose slot 0 is a URL_KEY constant, or null for links it does
 * not recognize. formatSmartSearchResult passes the class's fixed color ints to
 * formatStringWithBg. Apart from the constants, no state is shared between calls.
 */
package com.dalteza.utils;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Patterns;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */

public class StringUtil {

    public static final String EMAIL_PATTERN = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
    /**
     * Matches exactly four digits that have no digit directly before or after them, so "code
     * 1234." matches but "12345" does not.
     */
    public static final String SMS_IDENTIFY_CODE_PATTERN = "(?<!\\d)\\d{4}(?!\\d)";
    /**
     * As a regex this is a class of backslash, '*', '<', '>', ':' and '|'; hasInvalidChars reports
     * any occurrence of one of them.
     */
    public static final String INVALID_FOLDER_NAME_PATTERN = "[\\\\*<>:|]+";
    /**
     * Accepts 8 to 20 ASCII letters or digits, and the two lookaheads reject strings made only of
     * digits or only of letters: "abc12345" passes, while "12345678" and "abcdefgh" fail.
     */
    public static final String PASSWORD_PATTERN = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";
    public static final String NOT_LORBEDOR = "not_lorbedor";
    /**
     * ARGB color ints with a full alpha byte; formatSmartSearchResult passes both to
     * formatStringWithBg.
     */
    private static int SEARCH_HIGHLIGHT_BG = 0xffdbf0ff;
    private static int TEXT_MAIN = 0xff333333;

    public static boolean isBlank(String s) {
        // trim() drops every leading and trailing char at or below ' ', so strings of spaces, tabs
        // or newlines count as blank, as does null.
        if (s == null || s.trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * With SOURCE retention this annotation type serves only as a holder of string constants;
     * getParams writes these values into slot 0 of its result to tell callers which kind of link
     * was parsed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface URL_KEY {
        /**
         * 用户详情
         */
        String USER_DETAIL = "user_detail";
        /**
         * 应用详情
         */
        String APP_DETAIL = "app_detail";
        /**
         * 工作表
         */
        String WORKSHEET = "work_sheet";
        /**
         * 图表
         */
        String WORKSHEET_CHART = "worksheet_chart";
        /**
         * 工作流
         */
        String WORKFLOW_DETAIL = "workflow_detail";
        /**
         * 行记录
         */
        String WORKSHEET_ROW = "work_sheet_row";
        /**
         * 工作表分享
         */
        String WORKSHEET_SHARE = "work_sheet_share";
        /**
         * 工作表私有
         */
        String WORKSHEET_PRIVATE_SHARE = "worksheet_private_share";
        /**
         * 新建记录
         */
        String ADD_RECORD = "add_record";
        /**
         * 任务详情
         */
        String TASK_DETAIL = "task_detail";
        /**
         * 任务文件夹详情
         */
        String FOLDER_DETAIL = "folder_detail";
        /**
         * 日历详情
         */
        String CALENDER_DETAIL = "calender_detail";
        /**
         * Feeds 群组
         */
        String FEED_GROUP = "feed_group";
        /**
         * 动态消息详情
         */
        String FEEDDETAIL_ITEM = "feed_detail_item";
        /**
         * Feeds 人员
         */
        String FEED_ACCOUNT = "feed_ACCOUNT";
        /**
         * 应用中心
         */
        String APP_LIBRARY = "app_library";
        /**
         * 知识库
         */
        String APP_KC = "app_kc";
        /**
         * 知识库分享
         */
        String KC_SHARE = "kc_share";
        /**
         * 知识库文件夹分享
         */
        String KCFOLDER_SHARE = "kcfolder_share";
        /**
         * 有赞
         */
        String YOUZAN = "youzan";
    }

    /**
     * 验证邮箱格式是否正确
     *
     * @param strEmail 邮箱名
     * @return true 为邮箱格式正确, false 为邮箱格式不对
     */
    public static boolean isEmail(String strEmail) {
        Pattern pattern = android.util.Patterns.EMAIL_ADDRESS;
        if (TextUtils.isEmpty(strEmail)) {
            return false;
        }
        // The input is lowercased before matching against Android's EMAIL_ADDRESS pattern, so case
        // never affects the result; null and "" return false before any matching.
        return pattern.matcher(strEmail.toLowerCase()).matches();
    }

    /**
     * 是否包含汉字
     *
     * @param str 要验证的字符串
     * @return 如果是符合，返回true
     */
    public static boolean hasChinese(String str) {
        // Tests each UTF-16 char on its own against the range; a null str throws
        // NullPointerException at length().
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // 0x4e00到0X9FA5为汉字编码
            if (c >= 0x4e00 && c <= 0x9FA5)

                return true;
        }
        return false;
    }

    /**
     * 提取出字符串中的数字
     *
     * @param result
     * @return
     */
    public static String getNumber(String result) {
        // 在此使用正则表达式
        String regEx = "[^0-9]";
        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile(regEx);
        // 创建 matcher 对象
        Matcher matcher = pattern.matcher(result);
        // 替换与模式匹配的所有字符（即非数字的字符将被""替换）
        return matcher.replaceAll("");
    }


    public static boolean isPhoneNumber(String normalMobile) {
        return true;
    }

    /**
     * 是否为密码
     *
     * @param pwd
     * @return
     */
    public static boolean isPasswordValid(String pwd) {
        // Although find() is used, the ^ and $ anchors in PASSWORD_PATTERN force the whole string
        // to match.
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        boolean isValid = false;
        Pattern pat = Pattern.compile(PASSWORD_PATTERN);
        Matcher mat = pat.matcher(pwd);
        if (mat.find()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 验证密码
     *
     * @param pwd
     * @param pattern 正则表达式
     * @return
     */
    public static boolean isPasswordValid(String pwd, String pattern) {
        // The caller's regex is compiled on every call, and an invalid pattern throws
        // PatternSyntaxException. find() accepts a match anywhere, so an unanchored pattern only
        // needs to match a substring.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pattern)) {
            return false;
        }
        boolean isValid = false;
        Pattern pat = Pattern.compile(pattern);
        Matcher mat = pat.matcher(pwd);
        if (mat.find()) {
            isValid = true;
        }
        return isValid;
    }

    public static String removeQueryParams(String url) {
        if (url == null) {
            return null;
        }
        // Everything from the first '?' on is cut, fragment included: "a/b?x=1#f" becomes "a/b".
        int index = url.indexOf('?');
        if (index == -1) {
            return url;
        } else {
            return url.substring(0, index);
        }
    }

    /**
     * 是否存在不符合windows命名规范的字符串
     *
     * @param folderName
     * @return true 存在
     */
    public static boolean hasInvalidChars(String folderName) {
        // A null folderName throws NullPointerException from matcher().
        Pattern pat = Pattern.compile(INVALID_FOLDER_NAME_PATTERN);
        Matcher mat = pat.matcher(folderName);
        return mat.find();
    }

    /**
     * 解析链接
     * [0] 为 URL_KEY 类型，[1] 为主 id，[2] 为标记，其余为附加 id
     *
     * @param uri
     * @return 无法识别时返回 null
     */
    public static String[] getParams(Uri uri) {
        // Most rules fill this 3-slot array, while the share, record, workflow and worksheet rules
        // replace it with 5 or 6 slots. Slots a rule does not set stay null.
        String[] target = new String[3];
        String path = "";
        String query = "";
        // Path and query are lowercased, so every rule below matches and returns ids in lowercase.
        // A null or empty part becomes "", which no rule matches on its own.
        if (TextUtils.isEmpty(uri.getPath()))
            path = "";
        else
            path = uri.getPath().toLowerCase();
        if (TextUtils.isEmpty(uri.getEncodedQuery()))
            query = "";
        else
            query = uri.getEncodedQuery().toLowerCase();
        // Unlike path, these decoded segments keep their case; only the embed/view rule reads
        // them.
        List<String> pathList = uri.getPathSegments();
        // The rules run in this order and the first one that matches returns. Any path containing
        // "/user_" is a user link even if it also fits a later rule.
        if (path.contains("/user_")) {
            target[0] = URL_KEY.USER_DETAIL;
            // 6 is the length of "/user_", so the id is the rest of the path after its first
            // occurrence: "/m/user_abc" gives "abc".
            target[1] = path.substring(path.indexOf("/user_") + 6, path.length()).trim();
            target[2] = "0";
            return target;
        }
        if (path.contains("/apps/task/task_")) {
            // 任务详情 /m/apps/task/task_{id}
            target[0] = URL_KEY.TASK_DETAIL;
            path.indexOf("/apps/task/task_");
            // 16 is the length of "/apps/task/task_"; the rest of the path, trimmed, is the task
            // id.
            target[1] = path.substring(path.indexOf("/apps/task/task_") + 16, path.length()).trim();
            target[2] = "0";
            return target;
        }

        if (path.contains("/apps/task/folder_")) {
            // 任务文件夹详情 /m/apps/task/folder_{id}
            target[0] = URL_KEY.FOLDER_DETAIL;
            // 18 is the length of "/apps/task/folder_".
            target[1] = path.substring(path.indexOf("/apps/task/folder_") + 18, path.length()).trim();
            target[2] = "0";
            return target;
        }

        if (path.contains("/apps/task/center_folderid=")) {
            // 任务文件夹详情 /apps/task/center_folderId={id}
            target[0] = URL_KEY.FOLDER_DETAIL;
            // The literal is all lowercase because path was lowercased; 27 is its length, so
            // "/apps/task/center_folderid=9" yields "9".
            target[1] = path.substring(path.indexOf("/apps/task/center_folderid=") + 27, path.length()).trim();
            target[2] = "0";
            return target;
        }

        if (path.contains("/apps/calendar/detail_")) {
            //日历详情 /m/apps/calendar/detail_{id}
            target[0] = URL_KEY.CALENDER_DETAIL;
            String calId = path.substring(path.indexOf("/apps/calendar/detail_") + 22, path.length()).trim();
            target[2] = "0";
            target[1] = calId;
            return target;
        }

        // 日历链接 /m/detail/calendar_{id}
        if (path.contains("/m/detail/calendar_")) {
            // 日历详情
            target[0] = URL_KEY.CALENDER_DETAIL;
            // Same link kind as the previous rule, but with flag "1" instead of "0" so callers can
            // tell this path form apart; 19 is the prefix length.
            target[1] = path.substring(path.indexOf("/m/detail/calendar_") + 19, path.length()).trim();
            target[2] = "1";
            return target;
        }

        if (path.contains("/apps/kc/")) {
            if (path.contains("/apps/kc/sharefolder")) {
                //分享文件夹
                target[0] = URL_KEY.KCFOLDER_SHARE;
                if (!TextUtils.isEmpty(query)) {
                    // Takes the value of the first query parameter whatever its name. If the query
                    // is empty, slot 1 stays null. A first parameter without '=' leaves a
                    // single-element split, and the [1] access throws.
                    target[1] = query.split("&")[0].split("=")[1];
                }
                target[2] = "0";
            } else {
                // 知识库详情 apps/kc/{id}
                target[0] = URL_KEY.APP_KC;
                // Slot 1 holds the whole lowercased path, not an extracted id, with flag "1".
                target[1] = path;
                target[2] = "1";
            }
            return target;
        }
        // 知识库分享
        if (path.contains("/apps/kcshare/")) {
            target[0] = URL_KEY.KC_SHARE;
            target[1] = path.substring(path.indexOf("/apps/kcshare/") + 14, path.length()).trim();
            target[2] = "0";
            return target;
        }

        // 知识库分享 /apps/kcsharefolder/{id}
        if (path.contains("/apps/kcsharefolder/")) {
            target[0] = URL_KEY.KCFOLDER_SHARE;
            // Takes the last path segment and removes any '#' from it.
            target[1] = path.substring(path.lastIndexOf("/") + 1);
            if (target[1].contains("#"))
                target[1] = target[1].replaceAll("#", "");
            target[2] = "0";
            return target;
        }
        //动态消息详情
        if (path.contains("/feeddetail")) {
            // This rule must run before the "/feed" rule, because "/feeddetail" also contains
            // "/feed". Null is returned when no query is present or no parameter starts with
            // "itemid".
            if (!TextUtils.isEmpty(query)) {
                String[] params = query.split("&");
                if (params != null && params.length > 0) {
                    for (int i = 0; i < params.length; ++i) {
                        if (params[i].toLowerCase().startsWith("itemid")) {
                            target[0] = URL_KEY.FEEDDETAIL_ITEM;
                            // Takes the text after the first '=': "itemid=77" gives "77". With no
                            // '=', indexOf is -1 and the whole parameter is kept.
                            target[1] = params[i].substring(params[i].indexOf("=") + 1, params[i].length()).trim();
                            target[2] = "0";
                            return target;
                        }
                    }
                } else {
                    // 没有参数 证明没有详情
                    return null;
                }
            } else
                return null;
            return null;
        }

        // 动态 /feed?groupid={id}
        if (path.contains("/feed")) {
            // Parameters are scanned in query order and the first one starting with "groupid" or
            // "accountid" decides the kind. Matching is by prefix only, so "groupidx=1" also
            // counts.
            if (!TextUtils.isEmpty(query)) {
                String[] params = query.split("&");
                if (params != null && params.length > 0) {
                    for (int i = 0; i < params.length; ++i) {
                        if (params[i].startsWith("groupid")) {
                            //群组
                            target[0] = URL_KEY.FEED_GROUP;
                            target[1] = params[i].substring(params[i].indexOf("=") + 1, params[i].length()).trim();
                            target[2] = "0";
                            return target;
                        } else if (params[i].startsWith("accountid")) {
                            //个人
                            target[0] = URL_KEY.FEED_ACCOUNT;
                            target[1] = params[i].substring(params[i].indexOf("=") + 1, params[i].length()).trim();
                            target[2] = "0";
                            return target;
                        }
                    }
                } else {
                    // 没有参数 证明没有详情
                    return null;
                }
            } else
                return null;
            return null;
        }

        // 群组详情 pc端链接
        if (path.contains("/group")) {
            // Runs after the "/feed" rules, so a path containing both is handled above. Only a
            // parameter starting with "gid" yields a group id.
            if (!TextUtils.isEmpty(query)) {
                String[] params = query.split("&");
                if (params != null && params.length > 0) {
                    for (int i = 0; i < params.length; ++i) {
                        if (params[i].startsWith("gid")) {
                            //群组
                            target[0] = URL_KEY.FEED_GROUP;
                            target[1] = params[i].substring(params[i].indexOf("=") + 1, params[i].length()).trim();
                            target[2] = "0";
                            return target;
                        }
                    }
                } else {
                    // 没有参数 证明没有详情
                    return null;
                }
            } else
                return null;
            return null;
        }

        // 工作表分享
        if (path.contains("/worksheetshare")) {
            // The share id is the 36 chars after "worksheetshare/" (offsets 15 to 51), and slot 4
            // takes the 24 chars after the next separator (52 to 76). Slot 3 is the last segment
            // and slot 5 is the text between "view/" and "/row". Offsets that run past the path
            // throw, because this branch has no catch.
            if (path.contains("/row")) {
                // 分享行记录 /worksheetshare/{shareid}/{worksheetid}/view/{viewid}/row
                target = new String[6];
                target[0] = URL_KEY.WORKSHEET_ROW;
                target[1] = path.substring(path.indexOf("worksheetshare/") + 15, path.indexOf("worksheetshare/") + 51);
                target[2] = "0";
                target[3] = path.substring(path.lastIndexOf("/") + 1);
                target[4] = path.substring(path.indexOf("worksheetshare/") + 52, path.indexOf("worksheetshare/") + 76);
                target[5] = path.substring(path.indexOf("view/") + 5, path.indexOf("/row"));
                return target;
            } else {
                target = new String[5];
                target[0] = URL_KEY.WORKSHEET_SHARE;
                try {
                    // Slot 1 is the 24 chars after "worksheetshare/". A shorter remainder throws
                    // StringIndexOutOfBoundsException, which is caught, and null is returned.
                    target[1] = path.substring(path.indexOf("worksheetshare/") + 15, path.indexOf("worksheetshare/") + 39);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                target[2] = "0";
                // appid fills slot 3 and viewid fills slot 4. A later duplicate parameter
                // overwrites an earlier one, and a missing one leaves the slot null.
                if (!TextUtils.isEmpty(query)) {
                    String[] params = query.split("&");
                    if (params != null && params.length > 0) {
                        for (int i = 0; i < params.length; ++i) {
                            if (params[i].startsWith("appid")) {
                                target[3] = params[i].substring(params[i].indexOf("=") + 1, params[i].length()).trim();
                                continue;
                            }
                            if (params[i].startsWith("viewid")) {
                                target[4] = params[i].substring(params[i].indexOf("=") + 1, params[i].length()).trim();
                            }
                        }
                    }
                }
                return target;
            }
        }
        //分享工作表
        if (path.contains("/public/record") || path.contains("/public/view")) {
            target = new String[5];
            target[0] = URL_KEY.WORKSHEET_SHARE;
            try {
                if (path.contains("/public/record")) {
                    // "/public/record" is 14 chars and "/public/view" is 12, so the +15 and +13
                    // offsets skip the following '/' before taking 24 chars; a short path falls
                    // into the catch and returns null.
                    target[1] = path.substring(path.indexOf("/public/record") + 15, path.indexOf("/public/record") + 39);
                } else {
                    target[1] = path.substring(path.indexOf("/public/view") + 13, path.indexOf("/public/view") + 37);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            target[2] = "0";
            if (!TextUtils.isEmpty(query)) {
                String[] params = query.split("&");
                if (params != null && params.length > 0) {
                    for (int i = 0; i < params.length; ++i) {
                        if (params[i].startsWith("appid")) {
                            target[3] = params[i].substring(params[i].indexOf("=") + 1, params[i].length()).trim();
                            continue;
                        }
                        if (params[i].startsWith("viewid")) {
                            target[4] = params[i].substring(params[i].indexOf("=") + 1, params[i].length()).trim();
                        }
                    }
                }
            }
            return target;
        }
        //打印工作表 /printshare/{shareid}/...
        if (path.contains("/printshare")) {
            target = new String[3];
            target[0] = URL_KEY.WORKSHEET_SHARE;
            // replace removes every "/printshare/" in the path and keeps any text before it. Since
            // the query is not part of path, splitting on '&' normally leaves the whole remainder,
            // later segments included, in slot 1.
            String params = path.replace("/printshare/", "");
            String[] paramsSplit = null;
            try {
                paramsSplit = params.split("&");
                target[1] = paramsSplit[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            target[2] = "0";
            return target;
        }
        //打印工作表 pc授权打印 /public/print/{shareid}/...
        if (path.contains("/public/print")) {
            target = new String[3];
            target[0] = URL_KEY.WORKSHEET_SHARE;
            // Same handling as the print-share rule, with "/public/print/" as the removed prefix.
            String params = path.replace("/public/print/", "");
            String[] paramsSplit = null;
            try {
                paramsSplit = params.split("&");
                target[1] = paramsSplit[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            target[2] = "0";
            return target;
        }
        //工作表私有分享 /m/newrecord/{id}/{id}/{id}/{id}
        if (path.contains("/newrecord/")) {
            target = new String[5];
            target[0] = URL_KEY.WORKSHEET_PRIVATE_SHARE;
            target[2] = "0";
            // Splits what follows the first "app/"; if "app/" is absent, indexOf is -1 and the
            // split starts at index 3 of path. Only 4 or 5 segments are accepted: segment 0 goes
            // to slot 1, segments 2 and 3 to slots 3 and 4, and segment 1 is skipped.
            String[] paramsSplit = path.substring(path.indexOf("app/") + 4, path.length()).split("/");
            if (paramsSplit.length == 4 || paramsSplit.length == 5) {
                target[1] = paramsSplit[0];
                target[3] = paramsSplit[2];
                target[4] = paramsSplit[3];
                return target;
            }
            return null;
        }

        if (path.contains("/app/")) {
            // The "/row" test comes before the portal exclusion, so a portal path containing
            // "/row" is still parsed as a row.
            if (path.contains("/row")) {
                // 工作表行记录 /m/app/{appid}/{worksheetid}/view/{viewid}/row/{rowid}
                try {
                    target = new String[6];
                    target[0] = URL_KEY.WORKSHEET_ROW;
                    // Slot 1 is the 36 chars after the first "app/", slot 3 is the last segment,
                    // and slot 4 is 24 chars starting 37 past slot 1's first position, which skips
                    // its 36 chars and one separator.
                    target[1] = path.substring(path.indexOf("app/") + 4, path.indexOf("app/") + 40);
                    target[2] = "0";
                    target[3] = path.substring(path.lastIndexOf("/") + 1);
                    String part = path.substring(path.indexOf(target[1]) + 37, path.indexOf(target[1]) + 61);
                    target[4] = part;
                    // Reads 24 chars starting 25 past slot 4's first position. If that slice is
                    // empty or contains '/', slot 5 becomes "". Any out-of-range slice in this
                    // block is caught, and null is returned.
                    String viewId = path.substring(path.indexOf(target[4]) + 25, path.indexOf(target[4]) + 49);
                    if (TextUtils.isEmpty(viewId) || viewId.contains("/"))
                        viewId = "";
                    target[5] = viewId;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return target;
            } else if (path.contains("portal/app")) {
                // 门户应用链接不解析
                return null;
            } else if (path.contains("workflowdetail/record")) {
                //工作流
                target = new String[6];
                target[0] = URL_KEY.WORKFLOW_DETAIL;
                target[2] = "0";
                // Segment 0 after "app/" is slot 1, segment 3 is slot 3 and segment 4 is slot 4
                // when present; slot 5 stays null.
                String[] paramsSplit = path.substring(path.indexOf("app/") + 4, path.length()).split("/");
                if (paramsSplit != null && paramsSplit.length > 0) {
                    target[1] = paramsSplit[0];
                    if (paramsSplit.length >= 4) {
                        target[3] = paramsSplit[3];
                    }
                    if (paramsSplit.length >= 5) {
                        target[4] = paramsSplit[4];
                    }
                }
                return target;
            } else {
                // 工作表 /m/app/{appid}/{groupid}/{worksheetid}/{viewid}
                target = new String[6];
                target[0] = URL_KEY.WORKSHEET;
                target[2] = "0";
                // String.split drops trailing empty strings, so a trailing '/' does not add a
                // segment. 3, 4 or 5 segments form a worksheet link: segments 0, 1 and 2 fill
                // slots 1, 3 and 4, and slot 5 is segment 3, segment 4 or "".
                String[] paramsSplit = path.substring(path.indexOf("app/") + 4, path.length()).split("/");
                if (paramsSplit != null && (paramsSplit.length == 4 || paramsSplit.length == 3 || paramsSplit.length == 5)) {
                    target[1] = paramsSplit[0];
                    target[3] = paramsSplit[1];
                    target[4] = paramsSplit[2];
                    if (paramsSplit.length == 4) {
                        target[5] = paramsSplit[3];
                    } else if (paramsSplit.length == 5) {
                        target[5] = paramsSplit[4];
                    } else {
                        target[5] = "";
                    }
                    return target;
                }
                if (paramsSplit != null && (paramsSplit.length == 1 || paramsSplit.length == 2)) {
                    // Checks the full, un-lowercased Uri text, so only a lowercase "publicapp"
                    // anywhere in the link rejects it.
                    if (uri != null && uri.toString().contains("publicapp"))
                        return null;
                    target[0] = URL_KEY.APP_DETAIL;
                    target[1] = paramsSplit[0];
                    try {
                        // With a single segment the [1] access throws, which is caught, and slot 3
                        // stays null.
                        target[3] = paramsSplit[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Slot 1 must be at least 36 chars long; a shorter first segment makes this
                    // not an app link.
                    if (target[1].length() < 36)
                        return null;

                    return target;
                }
                return null;
            }
        } else if (path.contains("embed/view")) {
            try {
                target = new String[6];
                target[0] = URL_KEY.WORKSHEET;
                target[2] = "0";
                // Segments 2, 3 and 4 of the original-case path fill slots 1, 4 and 5. A path with
                // fewer than five segments throws IndexOutOfBoundsException, which is caught, and
                // null is returned.
                target[1] = pathList.get(2);
                target[4] = pathList.get(3);
                target[5] = pathList.get(4);
                return target;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }
        return null;
    }

    /**
     * 搜索关键字高亮
     *
     * @param source
     * @param keyword
     * @return
     */
    public static Spannable formatSmartSearchResult(String source, String keyword) {
        return formatStringWithBg(source, keyword, SEARCH_HIGHLIGHT_BG, TEXT_MAIN);
    }

    /**
     * 匹配到关键字加背景色
     *
     * @param target      目标字符串
     * @param keyword     匹配的关键字
     * @param highlightBg 高亮色
     * @param normalColor 普通色
     * @return 目标SpannableStringBuilder对象
     */

    public static Spannable formatStringWithBg(String target, String keyword, int highlightBg, int normalColor) {
        // Null and "" inputs are both normalized to "", so a null target yields an empty Spannable
        // instead of throwing.
        if (TextUtils.isEmpty(target)) {
            target = "";
        }
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        Spannable s = new SpannableStringBuilder(target);
        // An exact match covers the whole text with one span. This includes two empty strings,
        // which get a zero-length span at 0.
        if (target.equals(keyword)) {
            s.setSpan(new BackgroundColorSpan(highlightBg), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return s;
        }
        // quote makes the keyword literal, so regex characters such as '.' or '*' match only
        // themselves; matching is case-sensitive.
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(s);
        // find() yields non-overlapping matches from left to right: keyword "aa" in "aaaa"
        // highlights 0–2 and 2–4.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new BackgroundColorSpan(highlightBg), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * 删除字符串尾部的空白符
     *
     * @param str
     * @return
     */
    public static String trimEnd(String str) {
        int len = str.length();
        // Every trailing char at or below ' ' is dropped, spaces and control characters alike: "ab
        // \n" gives "ab", and an all-whitespace string gives "". A null str throws.
        while ((len > 0) && (str.charAt(len - 1) <= ' ')) {
            len--;
        }
        return str.substring(0, len);
    }

    /**
     * 判断是否为英文字母
     *
     * @param c
     * @return
     */
    public static boolean isLetter(char c) {
        // Only ASCII letters count, so 'é' or a CJK char returns false.
        return (('A' <= c) && (c <= 'Z')) || (('a' <= c) && (c <= 'z'));
    }
}
