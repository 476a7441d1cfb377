/*
 * Defines the integer codes that tell a contact picker which selection flow opened it. Through the
 * IntDef check, ints annotated with SelectType are limited to these constants. The annotation is
 * kept only in source, so it adds lint checks but nothing at run time; once compiled the codes are
 * plain ints.
 */
package com.lorbedor.presentation.ui.addressbook;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A new constant must also be listed here, or lint flags its use where a SelectType is expected.
 */
@IntDef({SelectType.CONTACT_SINGLE_SELECT, SelectType.ADD_GROUP_MEMBER,
        SelectType.ADD_MEMBER_WHEN_CREATE,
        SelectType.VIEW_COLLEAGUE_SCHEDULE, SelectType.ADD_MEMBER_FOR_TASK, SelectType.ADD_MEMBER_FOR_PROJECT, SelectType.ADD_MEMBER_FOR_KNOWLEDGE,
        SelectType.ADD_MEMBER_FOR_SCHEDULE, SelectType.AT_CONTACT, SelectType.AT_GROUP, SelectType.INVITE_COLLEAGUE, SelectType.SELECT_MEMBER,
        SelectType.SELECT_KNOWLEDGE_OWNER, SelectType.ADD_CHAT_MEMBER, SelectType.SELECT_MY_GROUP, SelectType.SELECT_MEMBER_IN_COMPANY,
        SelectType.SINGLE_SELECT_MEMBER_IN_COMPANY, SelectType.SELECT_EXAMINE_MEMBER, SelectType.SELECT_EXAMINE_DEFAULT_MEMBER, SelectType.SELECT_TASK_CHARGER_USER,
        SelectType.SELECT_ROW_OWNER, SelectType.ADD_WORK_SHEET_ROW_MEMBER, SelectType.SELECT_WORKSHEET_FILTER_MEMBER,
        SelectType.SELECT_APP_OWNER, SelectType.SELECT_WORKFLOW_FILTER_MEMBER, SelectType.SELECT_WORKSHEET_FILTER_MEMBER_EXTERNAL,
        SelectType.SELECT_WORKSHEET_FILTER_SYSTEM_MEMBER, SelectType.ADD_WORKSHEET_ROW_MEMBER_EXTERNAL, SelectType.ADD_WORK_SHEET_ROW_MEMBER_EXTERNAL,
        SelectType.WORKFLOW_ADD_APPROVAL,
        SelectType.WORKFLOW_TRANSFER_APPROVAL,
        SelectType.ADD_WORK_SHEET_ROW_MEMBER_IN_PROJECT,
        SelectType.SELECT_WORKSHEET_FILTER_MEMBER_APPOINT,
        SelectType.WORKFLOW_ADD_EDITER
})
@Retention(RetentionPolicy.SOURCE)
public @interface SelectType {

    // 单选联系人
    int CONTACT_SINGLE_SELECT = 1;

    // 作为群主添加成员入群时：批量选择可以邀请到群的成员
    int ADD_GROUP_MEMBER = 2;

    // 创建群聊时添加成员时：批量选择可以邀请到群的成员
    int ADD_MEMBER_WHEN_CREATE = 3;

    // 直接查看同事日程进入：选择同事

    int VIEW_COLLEAGUE_SCHEDULE = 4;

    // 添加任务成员
    int ADD_MEMBER_FOR_TASK = 5;

    // 添加项目成员
    int ADD_MEMBER_FOR_PROJECT = 6;

    // 添加知识库协作者
    int ADD_MEMBER_FOR_KNOWLEDGE = 7;

    // 添加日程成员
    int ADD_MEMBER_FOR_SCHEDULE = 8;

    // 聊天@联系人
    int AT_CONTACT = 9;

    // 聊天@群成员
    int AT_GROUP = 10;

    // 邀请同事进行企业联系人添加
    int INVITE_COLLEAGUE = 11;

    //选择成员
    int SELECT_MEMBER = 12;

    //选择创建者
    int SELECT_KNOWLEDGE_OWNER = 13;

    //创建聊天时添加成员
    int ADD_CHAT_MEMBER = 14;

    //我的群组
    int SELECT_MY_GROUP = 15;

    //进入通讯录
    int SELECT_MEMBER_IN_COMPANY = 16;

    //单选成员中的通讯录
    int SINGLE_SELECT_MEMBER_IN_COMPANY = 17;

    //添加自定义审批人
    int SELECT_EXAMINE_MEMBER = 18;

    //添加固定审批人
    int SELECT_EXAMINE_DEFAULT_MEMBER = 19;

    //选择任务执行人
    int SELECT_TASK_CHARGER_USER = 20;

    //选择记录所有者
    int SELECT_ROW_OWNER = 21;

    int ADD_WORK_SHEET_ROW_MEMBER = 23;

    //选择工作表成员
    int SELECT_WORKSHEET_FILTER_MEMBER = 24;

    int SELECT_APP_OWNER = 25;

    //工作流选择成员
    int SELECT_WORKFLOW_FILTER_MEMBER = 26;

    //外部用户
    int SELECT_WORKSHEET_FILTER_MEMBER_EXTERNAL = 27;

    //系统用户
    int SELECT_WORKSHEET_FILTER_SYSTEM_MEMBER = 28;
    //外部用户转交记录
    int ADD_WORKSHEET_ROW_MEMBER_EXTERNAL = 29;

    int ADD_WORK_SHEET_ROW_MEMBER_EXTERNAL = 30;

    // Codes are told apart by their int value alone, so each must stay distinct; declaration order
    // carries no meaning, as 33 here before 32 shows.
    int WORKFLOW_TRANSFER_APPROVAL = 33;

    int WORKFLOW_ADD_APPROVAL = 32;

    // A new code must avoid every value already used in this file, wherever it is declared.
    int ADD_WORK_SHEET_ROW_MEMBER_IN_PROJECT = 40;
    int SELECT_WORKSHEET_FILTER_MEMBER_APPOINT = 35;
    int WORKFLOW_ADD_EDITER = 34;
}
