/*
 * Holds the result of a global search: Gson fills the chats, users, groups, posts, tasks and
 * kcnodes wrappers from the matching JSON keys, and each wrapper pairs a count with a list of
 * entities. The m-prefixed fields carry no key annotation. isEmpty and getCount combine mContacts
 * with the wrappers to decide whether anything was found and how many hits to report. The chat
 * message, task and kcnodes entities and their account types are Parcelable, with write methods
 * and reading constructors that must handle fields in exactly the same order.
 */
package com.lorbedor.data.model.net.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.net.apk.HomeApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class GlobalSearch {
    /**
     * Of the unannotated fields, only mContacts is read in this class, by isEmpty and getCount;
     * mRows, mApps, mRowsTotalCount and this flag are simply held.
     */
    public boolean mOnlySearchRowTitle;
    public List<SearchRow> mRows;
    public List<HomeApp> mApps;
    public List<Contact> mContacts;
    public int mRowsTotalCount;

    @SerializedName("chats")
    public ChatWrapperEntity chats;
    @SerializedName("users")
    public UsersWrapperEntity users;
    @SerializedName("groups")
    public GroupsWrapperEntity groups;
    @SerializedName("posts")
    public PostsWrapperEntity posts;
    @SerializedName("tasks")
    public TasksWrapperEntity tasks;
    @SerializedName("kcnodes")
    public KcnodesWrapperEntity kcnodes;

    /**
     * Returns true only when mContacts is null and each of groups, posts, tasks, kcnodes and chats
     * is null or reports isEmpty. A non-null but empty mContacts makes the result false: with
     * mContacts = new ArrayList<>() and every wrapper null, isEmpty gives false while getCount
     * gives 0. users, mRows and mApps play no part in the check.
     */
    public boolean isEmpty() {
        return (mContacts == null)
                && (groups == null || groups.isEmpty())
                && (posts == null || posts.isEmpty())
                && (tasks == null || tasks.isEmpty())
                && (kcnodes == null || kcnodes.isEmpty())
                && (chats == null || chats.isEmpty());
    }

    /**
     * Static nested class like the other wrappers, so its message entity can have the static
     * CREATOR that unparcelling looks up.
     */
    public static class ChatWrapperEntity {
        /**
         * Read from the count key; isEmpty treats 0 as empty even when chatMsgs holds entries, and
         * getCount adds this number rather than the list size.
         */
        @SerializedName("count")
        public int count;
        @SerializedName("chats")
        public ArrayList<SearchChatMsgEntity> chatMsgs;

        /**
         * Empty when count is 0 or chatMsgs is null or has no elements; count 3 with an empty list
         * is empty, and so is count 0 with two messages.
         */
        public boolean isEmpty() {
            return count == 0 || chatMsgs == null || chatMsgs.size() == 0;
        }

        /**
         * A chat hit that Gson builds from JSON and that can also pass through a Parcel; from and
         * to are SessionUser objects carried with writeParcelable.
         */
        public static class SearchChatMsgEntity implements Parcelable {

            @SerializedName("id")
            public String id;
            @SerializedName("message_type")
            public int messageType;
            @SerializedName("message")
            public String message;
            @SerializedName("time")
            public String time;
            @SerializedName("from")
            public SessionUser from;
            @SerializedName("to")
            public SessionUser to;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order is id, messageType, message, time, from, to; the Parcel constructor reads
                // in this order, so a new field must go at the same position in both.
                dest.writeString(this.id);
                dest.writeInt(this.messageType);
                dest.writeString(this.message);
                dest.writeString(this.time);
                // writeParcelable accepts null, so a missing sender or receiver is written as a
                // null marker and read back as null.
                dest.writeParcelable(this.from, flags);
                dest.writeParcelable(this.to, flags);
            }

            public SearchChatMsgEntity() {
            }

            protected SearchChatMsgEntity(Parcel in) {
                this.id = in.readString();
                this.messageType = in.readInt();
                this.message = in.readString();
                this.time = in.readString();
                // SessionUser's class loader lets the Parcel find that class when rebuilding from
                // and to.
                this.from = in.readParcelable(SessionUser.class.getClassLoader());
                this.to = in.readParcelable(SessionUser.class.getClassLoader());
            }

            /**
             * Android looks up this static CREATOR to rebuild the type; createFromParcel delegates
             * to the reading constructor and newArray returns an array of nulls.
             */
            public static final Parcelable.Creator<SearchChatMsgEntity> CREATOR = new Parcelable.Creator<SearchChatMsgEntity>() {
                @Override
                public SearchChatMsgEntity createFromParcel(Parcel source) {
                    return new SearchChatMsgEntity(source);
                }

                @Override
                public SearchChatMsgEntity[] newArray(int size) {
                    return new SearchChatMsgEntity[size];
                }
            };
        }
    }

    /**
     * Wrapper for user hits; the outer isEmpty and getCount both leave it out.
     */
    public static class UsersWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("users")
        public List<UsersEntity> users;

        /**
         * Same rule as the other wrappers: count 0, a null list or an empty list each make it
         * empty.
         */
        public boolean isEmpty() {
            return count == 0 || users == null || users.size() == 0;
        }

        /**
         * Plain Gson holder, not Parcelable; projects is a list of Company objects taken directly
         * from the projects key.
         */
        public static class UsersEntity {
            @SerializedName("account_id")
            public String accountId;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("full_name")
            public String fullName;
            @SerializedName("en_full_name")
            public String enFullName;
            @SerializedName("mobile_phone")
            public String mobilePhone;
            @SerializedName("email")
            public String email;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("profession")
            public String profession;
            @SerializedName("status")
            public int status;
            @SerializedName("projects")
            public List<Company> projects;
        }

    }

    /**
     * Wrapper for group hits, counted by both isEmpty and getCount of the outer class.
     */
    public static class GroupsWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("groups")
        public List<GroupsEntity> groups;

        public boolean isEmpty() {
            // Like the chat wrapper, a zero count makes it empty even when groups holds entries.
            return count == 0 || groups == null || groups.size() == 0;
        }

        /**
         * Plain Gson holder for one group hit; not Parcelable, so it cannot go into a Parcel as it
         * is.
         */
        public static class GroupsEntity {
            @SerializedName("group_id")
            public String groupId;
            @SerializedName("group_name")
            public String groupName;
            @SerializedName("about")
            public String about;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("en_group_name")
            public String enGroupName;
            @SerializedName("group_status")
            public int groupStatus;
            @SerializedName("project_status")
            public int projectStatus;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("project_id")
            public String projectId;
        }
    }

    /**
     * Wrapper for post hits; a zero count or a null or empty posts list makes it empty.
     */
    public static class PostsWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("posts")
        public List<PostsEntity> posts;

        public boolean isEmpty() {
            return count == 0 || posts == null || posts.size() == 0;
        }

        /**
         * Not Parcelable; its account uses the AccountEntity nested here, which differs from the
         * task and kcnodes account types.
         */
        public static class PostsEntity {
            @SerializedName("post_id")
            public String postId;
            @SerializedName("account")
            public AccountEntity account;
            @SerializedName("post_type")
            public int postType;
            @SerializedName("post_message")
            public String postMessage;
            @SerializedName("create_time")
            public String createTime;

            /**
             * Only id, name and avatar of the author; this class has no Parcel support.
             */
            public static class AccountEntity {
                @SerializedName("account_id")
                public String accountId;
                @SerializedName("full_name")
                public String fullName;
                @SerializedName("avatar")
                public String avatar;
            }
        }
    }

    /**
     * Wrapper for task hits; its count, not the list length, is what getCount adds.
     */
    public static class TasksWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("tasks")
        public List<TasksEntity> tasks;

        /**
         * Empty under the same rule as the other wrappers, so count 0 hides a non-empty tasks
         * list.
         */
        public boolean isEmpty() {
            return count == 0 || tasks == null || tasks.size() == 0;
        }

        /**
         * A task hit that can pass through a Parcel; account is typed by the AccountEntity nested
         * in this class, not the posts one, which is what lets writeParcelable accept it.
         */
        public static class TasksEntity implements Parcelable {
            @SerializedName("task_id")
            public String taskId;
            @SerializedName("account")
            public AccountEntity account;
            @SerializedName("name")
            public String name;
            @SerializedName("summary")
            public String summary;
            @SerializedName("dead_line")
            public String deadLine;
            @SerializedName("start_time")
            public String start_time;
            @SerializedName("sub_count")
            public int subCount;
            @SerializedName("sub_completed_count")
            public int subCompletedCount;
            /**
             * Read from a JSON boolean, and in a Parcel carried as one byte.
             */
            @SerializedName("is_star")
            public boolean isStar;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("completed_time")
            public String completedTime;
            @SerializedName("actual_start_time")
            public String actualStartTime;
            @SerializedName("task_status")
            public int taskStatus;

            /**
             * This AccountEntity implements Parcelable.
             */
            public static class AccountEntity implements Parcelable {
                /**
                 * Writes and reads three strings in the order accountId, fullName, avatar; both
                 * the write method and the constructor below keep that order.
                 */
                @SerializedName("account_id")
                public String accountId;
                @SerializedName("full_name")
                public String fullName;
                @SerializedName("avatar")
                public String avatar;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.accountId);
                    dest.writeString(this.fullName);
                    dest.writeString(this.avatar);
                }

                public AccountEntity() {
                }

                protected AccountEntity(Parcel in) {
                    this.accountId = in.readString();
                    this.fullName = in.readString();
                    this.avatar = in.readString();
                }

                public static final Parcelable.Creator<AccountEntity> CREATOR = new Parcelable.Creator<AccountEntity>() {
                    @Override
                    public AccountEntity createFromParcel(Parcel source) {
                        return new AccountEntity(source);
                    }

                    @Override
                    public AccountEntity[] newArray(int size) {
                        return new AccountEntity[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Thirteen values in declaration order, from taskId to taskStatus; the Parcel
                // constructor must read them in exactly this sequence or later fields receive the
                // wrong data.
                dest.writeString(this.taskId);
                dest.writeParcelable(this.account, flags);
                dest.writeString(this.name);
                dest.writeString(this.summary);
                dest.writeString(this.deadLine);
                dest.writeString(this.start_time);
                dest.writeInt(this.subCount);
                dest.writeInt(this.subCompletedCount);
                // isStar goes out as a single byte, 1 for true and 0 for false; the reader maps
                // any non-zero byte back to true.
                dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
                dest.writeString(this.companyName);
                dest.writeString(this.completedTime);
                dest.writeString(this.actualStartTime);
                dest.writeInt(this.taskStatus);
            }

            public TasksEntity() {
            }

            protected TasksEntity(Parcel in) {
                this.taskId = in.readString();
                // Uses AccountEntity's class loader to find the class; an account written as null
                // comes back as null.
                this.account = (AccountEntity) in.readParcelable(AccountEntity.class.getClassLoader());
                this.name = in.readString();
                this.summary = in.readString();
                this.deadLine = in.readString();
                this.start_time = in.readString();
                this.subCount = in.readInt();
                this.subCompletedCount = in.readInt();
                // Mirrors the byte written for isStar, so any non-zero value becomes true.
                this.isStar = in.readByte() != 0;
                this.companyName = in.readString();
                this.completedTime = in.readString();
                this.actualStartTime = in.readString();
                this.taskStatus = in.readInt();
            }

            public static final Parcelable.Creator<TasksEntity> CREATOR = new Parcelable.Creator<TasksEntity>() {
                @Override
                public TasksEntity createFromParcel(Parcel source) {
                    return new TasksEntity(source);
                }

                @Override
                public TasksEntity[] newArray(int size) {
                    return new TasksEntity[size];
                }
            };
        }
    }

    /**
     * Wrapper for kcnodes hits; it counts toward isEmpty and getCount like groups, posts and
     * tasks.
     */
    public static class KcnodesWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("kcnodes")
        public List<KcnodesEntity> kcnodes;

        public boolean isEmpty() {
            // Same rule as the other wrappers: count 0, a null list or an empty list make it
            // empty.
            return count == 0 || kcnodes == null || kcnodes.size() == 0;
        }

        /**
         * A kcnodes hit that can pass through a Parcel; both account and createUser use the
         * Parcelable AccountEntity nested in this class.
         */
        public static class KcnodesEntity implements Parcelable {
            @SerializedName("node_id")
            public String nodeId;
            @SerializedName("account")
            public AccountEntity account;
            @SerializedName("position")
            public String position;
            @SerializedName("type")
            public int type;
            @SerializedName("name")
            public String name;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("file_path")
            public String filePath;
            @SerializedName("thumbnail")
            public String thumbnail;
            @SerializedName("node_hash")
            public String nodeHash;
            @SerializedName("can_download")
            public boolean canDownload;
            @SerializedName("star")
            public boolean star;
            @SerializedName("share_url")
            public String shareUrl;
            /**
             * Taken from node_size as a long and carried with writeLong and readLong.
             */
            @SerializedName("node_size")
            public long nodeSize;
            @SerializedName("create_user")
            public AccountEntity createUser;
            @SerializedName("root_id")
            public String rootId;
            @SerializedName("is_downloadable")
            public boolean isDownloadable;
            @SerializedName("is_editable")
            public boolean isEditable;
            @SerializedName("is_admin")
            public boolean isAdmin;
            @SerializedName("can_edit")
            public boolean canEdit;
            @SerializedName("can_change_downloadable")
            public boolean canChangeDownloadable;
            @SerializedName("can_change_editable")
            public boolean canChangeEditable;
            @SerializedName("can_change_sharable")
            public boolean canChangeSharable;
            @SerializedName("can_delete")
            public boolean canDelete;
            @SerializedName("can_insert")
            public boolean canInsert;
            @SerializedName("visible_type")
            public int visibleType;
            @SerializedName("can_preview")
            public boolean canPreview;
            @SerializedName("origin_link_url")
            public String originLinkUrl;
            @SerializedName("short_link_url")
            public String shortLinkUrl;
            /**
             * A double taken from duration, carried with writeDouble and readDouble.
             */
            @SerializedName("duration")
            public double duration;
            @SerializedName("width")
            public int width;
            @SerializedName("height")
            public int height;

            /**
             * Source-retention int constants (1 and 2); nothing at runtime checks type against
             * them.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
                int FOLDER = 1;
                int FILE = 2;
            }

            /**
             * Like the Tasks AccountEntity, this one is Parcelable, so account and createUser
             * can be written directly.
             */
            public static class AccountEntity implements Parcelable {
                /**
                 * Its three strings go into the Parcel in the order accountId, fullName, avatar,
                 * and the constructor reads them back in that order.
                 */
                @SerializedName("account_id")
                public String accountId;
                @SerializedName("full_name")
                public String fullName;
                @SerializedName("avatar")
                public String avatar;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.accountId);
                    dest.writeString(this.fullName);
                    dest.writeString(this.avatar);
                }

                public AccountEntity() {
                }

                protected AccountEntity(Parcel in) {
                    this.accountId = in.readString();
                    this.fullName = in.readString();
                    this.avatar = in.readString();
                }

                public static final Parcelable.Creator<AccountEntity> CREATOR = new Parcelable.Creator<AccountEntity>() {
                    @Override
                    public AccountEntity createFromParcel(Parcel source) {
                        return new AccountEntity(source);
                    }

                    @Override
                    public AccountEntity[] newArray(int size) {
                        return new AccountEntity[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The Parcel order differs from the field declaration order in one place, so
                // follow this method, not the field list, when adding or moving a field.
                dest.writeString(this.nodeId);
                dest.writeParcelable(this.account, flags);
                dest.writeString(this.position);
                dest.writeInt(this.type);
                dest.writeString(this.name);
                dest.writeString(this.createTime);
                dest.writeString(this.companyName);
                dest.writeString(this.filePath);
                dest.writeString(this.thumbnail);
                dest.writeString(this.nodeHash);
                // Each boolean goes out as one byte, 1 or 0, and the constructor turns any
                // non-zero byte back into true.
                dest.writeByte(this.canDownload ? (byte) 1 : (byte) 0);
                dest.writeByte(this.star ? (byte) 1 : (byte) 0);
                dest.writeString(this.shareUrl);
                dest.writeLong(this.nodeSize);
                // createUser is written right after nodeSize, and the constructor reads it at that
                // same point.
                dest.writeParcelable(this.createUser, flags);
                dest.writeString(this.rootId);
                dest.writeByte(this.isDownloadable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.isEditable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canChangeDownloadable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canChangeEditable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canChangeSharable ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canInsert ? (byte) 1 : (byte) 0);
                // canPreview is written before visibleType although visibleType is declared first;
                // the constructor keeps this Parcel order.
                dest.writeByte(this.canPreview ? (byte) 1 : (byte) 0);
                dest.writeInt(this.visibleType);
                dest.writeString(this.originLinkUrl);
                dest.writeString(this.shortLinkUrl);
                dest.writeDouble(this.duration);
                dest.writeInt(this.width);
                dest.writeInt(this.height);
            }

            public KcnodesEntity() {
            }

            protected KcnodesEntity(Parcel in) {
                this.nodeId = in.readString();
                // No cast is needed because readParcelable is generic; the class loader lets it
                // find AccountEntity, and a null account comes back as null.
                this.account = in.readParcelable(AccountEntity.class.getClassLoader());
                this.position = in.readString();
                this.type = in.readInt();
                this.name = in.readString();
                this.createTime = in.readString();
                this.companyName = in.readString();
                this.filePath = in.readString();
                this.thumbnail = in.readString();
                this.nodeHash = in.readString();
                this.canDownload = in.readByte() != 0;
                this.star = in.readByte() != 0;
                this.shareUrl = in.readString();
                this.nodeSize = in.readLong();
                this.createUser = in.readParcelable(AccountEntity.class.getClassLoader());
                this.rootId = in.readString();
                this.isDownloadable = in.readByte() != 0;
                this.isEditable = in.readByte() != 0;
                this.isAdmin = in.readByte() != 0;
                this.canEdit = in.readByte() != 0;
                this.canChangeDownloadable = in.readByte() != 0;
                this.canChangeEditable = in.readByte() != 0;
                this.canChangeSharable = in.readByte() != 0;
                this.canDelete = in.readByte() != 0;
                this.canInsert = in.readByte() != 0;
                // Read before visibleType, matching the write order rather than the field
                // declarations.
                this.canPreview = in.readByte() != 0;
                this.visibleType = in.readInt();
                this.originLinkUrl = in.readString();
                this.shortLinkUrl = in.readString();
                this.duration = in.readDouble();
                this.width = in.readInt();
                this.height = in.readInt();
            }

            public static final Parcelable.Creator<KcnodesEntity> CREATOR = new Parcelable.Creator<KcnodesEntity>() {
                @Override
                public KcnodesEntity createFromParcel(Parcel source) {
                    return new KcnodesEntity(source);
                }

                @Override
                public KcnodesEntity[] newArray(int size) {
                    return new KcnodesEntity[size];
                }
            };
        }
    }

    /**
     * Source-retention int constants (0, 1, 2); nothing at runtime checks a value against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupStatus {
        int CLOSED = 0;
        int OPEN = 1;
        int DELETE = 2;
    }

    /**
     * Sums the hits: the size of a non-empty mContacts plus the count of each non-empty wrapper
     * except users. Wrappers add count rather than list length, so the total can differ from the
     * number of entities held. For example, two contacts, groups with count 5 and three listed,
     * and posts with count 4 and a null list give 2 + 5 + 0 = 7.
     */
    public int getCount() {
        int count = 0;
        if (mContacts != null && !mContacts.isEmpty()) count += mContacts.size();
        if (groups != null && !groups.isEmpty()) count += groups.count;
        if (posts != null && !posts.isEmpty()) count += posts.count;
        if (tasks != null && !tasks.isEmpty()) count += tasks.count;
        if (kcnodes != null && !kcnodes.isEmpty()) count += kcnodes.count;
        if (chats != null && !chats.isEmpty()) count += chats.count;
        return count;
    }
}
