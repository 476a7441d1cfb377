/*
 * Integer error codes the server can return, kept as named constants on a source-only annotation
 * so callers can compare a response code against them. Fields in an annotation type are implicitly
 * public static final, so each name is a compile-time constant usable as a switch case. Going by
 * the inline notes, most codes fall into five-digit families: 10xxx login and common, 20xxx posts,
 * 30xxx tasks and folders, 40xxx groups, 50xxx nodes, 70xxx friends and 80xxx invites. Worksheet
 * limits use 430xxx.
 */
package com.lorbedor.data.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation at compile time; only the inlined constant values reach
 * the compiled code.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {
    //Invite error
    int UserAudited = 80001; // 该用户已有申请记录
    int UserExistsAudited = 80002; //用户有其他项目需要审核
    int NoPermissionApproval = 80004; //没有审批权限
    int AlreadyFriend = 70002; //已经是好友了

    int NoneOneFriend = 70001; //找不到给定的用户
    int AlreadyAccount = 70003; //新增用户已经存在
    int NotAdmin = 50003; //节点找不到管理员
    int ExitName = 50001; //节点名重复
    int NoExitNode = 50002; //节点不存在
    int InvalidTaskDeadline = 30006;//截止时间不能小于当前时间
    int TheLastOneStage = 30008;//不可删最后一个阶段
    int Data_error = 99999;//数据错误，错误信息在data中
    int PostCommentLoseAuth = 20008;//对不起，您无权删除该评论
    int PostSelectProjectOverdue = 20007;//圈子已过有效期，不能再选择该圈子
    int PostNotExist = 20006;//含有不存在的圈子或群组
    int PostOnlyProjectAdmin = 20005; //只有该组织管理员有权限操作
    int PostOperationLoseAuth = 20004; //对不起，您无权操作该内容
    int PostGroupLoseAuth = 20003;//对不起，您无权分享到该群组
    int PostReplyLoseAuth = 20002; //对不起，您无权回复该内容
    int PostDetailLoseAuth = 20001;//对不起，您无权查看该内容
    int DelegatorNotAuth = 50004;//委托人没有权限创建子节点
    int UserNotExitRoot = 50005;//用户未在组织内

    int TaskDetailLoseAuth = 30001;//对不起，您无权查看该文件夹
    int FolderDetailLoseAuth = 30002;//对不起，您无权查看该文件夹
    int TaskNotExists = 30003;//文件不存在
    int TaskTopicNotExists = 30004;//文件夹评论不存在
    int FolderCommentNotExists = 30005;//文件夹评论不存在
    int BadApplicationForFolderOrTask = 30007;//已经是参与者或负责人
    int FolderNotExists = 30015;//文件夹不存在
    int GroupNotJoin = 40001;//对不起，您不在该群内
    int GroupNotAdminAuth = 40002;//对不起，您不是群组负责人或次负责人
    int GroupOnlyAdmin = 40003;//只能由群里负责人操作
    int FreeProjectNotCreateGroup = 40004;//免费机构不能创建群组
    int Applied = 40005; //已发送过申请，请勿重复申请

    /**
     * These six-digit 3000xx codes are separate from the five-digit 300xx task codes; for example,
     * 300008 is not 30008.
     */
    int QUIT_APP_ERROR_DEPARTMENT = 300008;
    int ACCOUNT_PROJECT_CANNOT_DELETE = 30;
    int APP_NUMBER_OVER = 300009;
    int APP_DISPLAY_HIDE = 800000;
    int APP_FIXED = 40088;

    int ACCOUNT_CAN_DELETE = 1;

    // 归档错误
    // 工作表行数已经超过套餐限制
    int WORK_SHEET_ROW_COUNT = 430001;
    // 附件容量不够用了
    int App_worksheet_attachment_over = 430017;

    int ADD_WORKSHEET_COMPANY_EXPIRED = 9998;
    int Task_Folder_Count = 30032;

    int WORK_SHEET_COUNT = 300010;

    /**
     * 404 and 405 reuse the HTTP status numbers for Not Found and Method Not Allowed.
     */
    int NotFound = 404;
    int CalendarNotExists = 60001;

    int ROW_DRAFT_OVER = 430018;     //工作表草稿达到上限
    int WORK_SHEET_ROW_UNIQUE_VALUE = 100005;     //唯一值不能重复
    int SUN_ROW_UNIQUE_ERROR = 430020;     //关联记录唯一不能重复

    int WORK_SHEET_ROW_VALUE_REQUIRED = 430019;

    int LoginValidateCodeError = 10112;     //图片验证码错误
    int GetRegisterCodeOften = 10111;     //验证码发送过于频繁，请稍后再试
    int TOW_FACTOR_LOGIN = 10113;

    /**
     * Login_falied_3_times and MoreLogin share 10107, so a received 10107 matches both names, and
     * the two cannot both be case labels in one switch.
     */
    int Login_falied_3_times = 10107;

    int MoreLogin = 10107;     //您的帐号在另一台设备上登陆，请重新登陆

    int ComLoseParam = 10001;
    int ComBadParam = 10002;
    int ComNeedAuth = 10003;
    int ComNeedPay = 10004;
    int ComLoseAuth = 10005;
    int ComExist = 10006;
    int ComNoExist = 10007;
    int ComBad = 10008;

    int BaseBadToken = 10101;
    int BaseBadSign = 10102;
    int BaseBadUser = 10103;
    int BadPassword = 10104;
    int BaseDisabledToken = 10105;
    int CodeLose = 10108;
    int BadAccount = 10109;
    int BadPasswordOrAccount = 10110;
    int NotInstall = 10401;
    int NotAppTokenAuth = 10402;

    int RequestError = 0;

    /*快速注册成为组织下的用户，但是当前账号密码过于简单，需要重新设置密码*/
    int PASSWORD_OVERDUE = 10117;
    /*需要修改账号的初始密码*/
    int CHANGE_PASSWORD_FOR_FIRST_LOGIN = 10116;
    int ACCOUNT_DOES_NOT_EXIST = 10115;
    int NEW_PASSWORD_FORMAT_ERROR = 10118;
    int SAME_OLD_AND_NEW_PASSWORDS = 10119;
    int MethodNotAllowed = 405;

}
