/*
 * Models the events attached to a worksheet control as Gson parses them from JSON: an event id and
 * type, plus a list of EventActions. Each EventActions names its event, lists its
 * ControlEventFilterOut filters and holds a list of Actions whose ActionItems target control ids.
 * ControlEvent, EventActions and ActionItems travel as Parcels, while Actions has no parcel code
 * and is parceled inside EventActions as one Gson JSON string. Alongside the parsed data,
 * ControlEvent keeps a refresh flag and a list of control ids that addUpdateControlIds fills at
 * run time, containsUpdateId queries and clearUpdateIds empties; both are transient, so Gson
 * neither reads nor writes them.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.worksheet.filter.ControlEventFilterOut;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ControlEvent implements Parcelable {
    public static final Creator<ControlEvent> CREATOR = new Creator<ControlEvent>() {
        @Override
        public ControlEvent createFromParcel(Parcel in) {
            return new ControlEvent(in);
        }

        @Override
        public ControlEvent[] newArray(int size) {
            return new ControlEvent[size];
        }
    };
    @SerializedName("eventId")
    private String mEventId;

    @SerializedName("eventType")
    private String mEventType;

    @SerializedName("eventActions")
    private List<EventActions> mEventActions;

    /**
     * Neither transient field is filled from JSON; needRefreshPermission is also left out of the
     * parcel, so it is false again after a parcel round trip.
     */
    private transient boolean needRefreshPermission;
    /**
     * Starts as an empty list when the no-argument constructor builds the object, but unparceling
     * may set it to null, which is why the methods below check for null. Duplicate ids are kept,
     * because ids are simply appended.
     */
    private transient List<String> mNeedUpdateControlIds = new ArrayList<>();

    public ControlEvent() {
    }

    /**
     * Reads the event id, the event type, the actions and then the update-id list, the exact order
     * that writeToParcel uses.
     */
    protected ControlEvent(Parcel in) {
        mEventId = in.readString();
        mEventType = in.readString();
        mEventActions = in.createTypedArrayList(EventActions.CREATOR);
        mNeedUpdateControlIds = in.createStringArrayList();
    }

    /**
     * 记录需要更新的 controlId，供 containsUpdateId 匹配；空值忽略
     */
    public void addUpdateControlIds(String controlIds) {
        // Creates the list again when it is missing, which covers instances whose list came back
        // null from a parcel.
        if (mNeedUpdateControlIds == null) {
            mNeedUpdateControlIds = new ArrayList();
        }
        if (!TextUtils.isEmpty(controlIds)) {
            mNeedUpdateControlIds.add(controlIds);
        }
    }

    /**
     * Matches by String.equals over the stored ids. For example, after addUpdateControlIds("a")
     * and addUpdateControlIds(""), containsUpdateId("a") is true and containsUpdateId("") is
     * false, because the empty id was never stored. A null list gives false.
     */
    public boolean containsUpdateId(String controlId) {
        if (mNeedUpdateControlIds != null) {
            return mNeedUpdateControlIds.contains(controlId);
        } else {
            return false;
        }
    }

    /**
     * Empties the list in place rather than dropping it, so later adds and lookups keep working on
     * the same list.
     */
    public void clearUpdateIds() {
        if (mNeedUpdateControlIds != null) {
            mNeedUpdateControlIds.clear();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEventId);
        dest.writeString(mEventType);
        dest.writeTypedList(mEventActions);
        // The run-time update ids are parceled even though Gson skips them, so they survive a
        // transfer between components.
        dest.writeStringList(mNeedUpdateControlIds);
    }

    /**
     * Overwrites every parceled field in the constructor's order; needRefreshPermission keeps its
     * current value.
     */
    public void readFromParcel(Parcel source) {
        mEventId = source.readString();
        mEventType = source.readString();
        mEventActions = source.createTypedArrayList(EventActions.CREATOR);
        mNeedUpdateControlIds = source.createStringArrayList();
    }

    public List<EventActions> getEventActions() {
        return mEventActions;
    }

    public String getEventId() {
        return mEventId;
    }

    public String getEventType() {
        return mEventType;
    }

    public boolean isNeedRefreshPermission() {
        return needRefreshPermission;
    }

    public void setEventActions(List<EventActions> eventActions) {
        mEventActions = eventActions;
    }

    public void setEventId(String eventId) {
        mEventId = eventId;
    }

    public void setEventType(String eventType) {
        mEventType = eventType;
    }

    public void setNeedRefreshPermission(boolean needRefreshPermission) {
        this.needRefreshPermission = needRefreshPermission;
    }

    /**
     * One event's actions, name and filters. Actions itself is not Parcelable, so it is parceled
     * as a Gson JSON string.
     */
    public static class EventActions implements Parcelable {
        public static final Creator<EventActions> CREATOR = new Creator<EventActions>() {
            @Override
            public EventActions createFromParcel(Parcel in) {
                return new EventActions(in);
            }

            @Override
            public EventActions[] newArray(int size) {
                return new EventActions[size];
            }
        };
        @SerializedName("actions")
        private List<Actions> mActions;
        @SerializedName("eventName")
        private String mEventName;
        @SerializedName("filters")
        private List<ControlEventFilterOut> mFilters;

        public EventActions() {
        }

        protected EventActions(Parcel in) {
            mEventName = in.readString();
            mFilters = in.createTypedArrayList(ControlEventFilterOut.CREATOR);
            // Actions are read back from the JSON string written by writeToParcel.
            mActions = readActions(in);
        }

        /**
         * Gson writes a null action list as the JSON text null, which parses back to null; that
         * result, like a null string, is replaced by an empty list, so mActions is never null
         * after unparceling.
         */
        private static List<Actions> readActions(Parcel in) {
            List<Actions> actions = new Gson().fromJson(in.readString(),
                    new TypeToken<List<Actions>>() {
                    }.getType());
            return actions != null ? actions : new ArrayList<Actions>();
        }

        /**
         * Keeps the actions whose type equals EventActionType.PlayAudio ("10"); getActionType
         * never returns null, so the comparison needs no null check. Returns a new empty list when
         * mActions is null.
         */
        public List<Actions> getPlayAudioActions() {
            ArrayList<Actions> actions = new ArrayList<>();
            if (mActions != null) {
                for (Actions action : mActions) {
                    if (action.getActionType().equals(Actions.EventActionType.PlayAudio)) {
                        actions.add(action);
                    }
                }
            }
            return actions;
        }

        /**
         * Returns the complement of getPlayAudioActions: together the two split mActions with no
         * overlap, and each keeps the original order. For actions with types "10", "1" and a
         * missing type, this returns the "1" action and the one with the missing type, whose type
         * reads as "".
         */
        public List<Actions> getWithOutPlayAudioActions() {
            ArrayList<Actions> actions = new ArrayList<>();
            if (mActions != null) {
                for (Actions action : mActions) {
                    if (!action.getActionType().equals(Actions.EventActionType.PlayAudio)) {
                        actions.add(action);
                    }
                }
            }
            return actions;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mEventName);
            dest.writeTypedList(mFilters);
            // Must pair with readActions, which reads mActions after mFilters.
            dest.writeString(new Gson().toJson(mActions));
        }

        /**
         * Reads in the same order as the protected constructor: name, filters, then the
         * JSON-encoded actions.
         */
        public void readFromParcel(Parcel source) {
            mEventName = source.readString();
            mFilters = source.createTypedArrayList(ControlEventFilterOut.CREATOR);
            mActions = readActions(source);
        }

        public List<Actions> getActions() {
            return mActions;
        }

        public String getEventName() {
            return mEventName;
        }

        public List<ControlEventFilterOut> getFilters() {
            return mFilters;
        }

        public void setActions(List<Actions> actions) {
            mActions = actions;
        }

        public void setEventName(String eventName) {
            mEventName = eventName;
        }

        public void setFilters(List<ControlEventFilterOut> filters) {
            mFilters = filters;
        }


        /**
         * A plain Gson model with no Parcelable code; it only crosses a parcel inside the JSON
         * string that EventActions writes, and that JSON includes the nested action items and the
         * advanced setting.
         */
        public static class Actions {
            @SerializedName("actionItems")
            private List<ActionItems> mActionItems;

            @SerializedName("actionType")
            private String mActionType;

            @SerializedName("advancedSetting")
            private WorkSheetRowAdvanceSetting mAdvancedSetting;

            @SerializedName("dataSource")
            private String mDataSource;

            @SerializedName("isAll")
            private boolean mIsAll;

            @SerializedName("message")
            private String mMessages;

            /**
             * Maps a missing or empty type to "", so callers can call equals on the result
             * directly.
             */
            public String getActionType() {
                return !TextUtils.isEmpty(mActionType) ? mActionType : "";
            }

            public List<ActionItems> getActionItems() {
                return mActionItems;
            }

            public WorkSheetRowAdvanceSetting getAdvancedSetting() {
                return mAdvancedSetting;
            }

            public String getDataSource() {
                return mDataSource;
            }

            public String getMessages() {
                return mMessages;
            }

            public boolean isAll() {
                return mIsAll;
            }

            /**
             * Parceled in the order control id, child control ids, type, value, then isAll as one
             * byte; the constructor and readFromParcel read in that same order.
             */
            public static class ActionItems implements Parcelable {
                public static final Creator<ActionItems> CREATOR = new Creator<ActionItems>() {
                    @Override
                    public ActionItems createFromParcel(Parcel in) {
                        return new ActionItems(in);
                    }

                    @Override
                    public ActionItems[] newArray(int size) {
                        return new ActionItems[size];
                    }
                };
                @SerializedName("childControlIds")
                private List<String> mChildControlIds;

                @SerializedName("controlId")
                private String mControlId;

                @SerializedName("type")
                private String mType;

                @SerializedName("value")
                private String mValue;

                @SerializedName("isAll")
                private boolean mIsAll;

                public ActionItems() {
                }

                protected ActionItems(Parcel in) {
                    mControlId = in.readString();
                    mChildControlIds = in.createStringArrayList();
                    mType = in.readString();
                    mValue = in.readString();
                    mIsAll = in.readByte() != 0;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(mControlId);
                    dest.writeStringList(mChildControlIds);
                    dest.writeString(mType);
                    dest.writeString(mValue);
                    dest.writeByte(mIsAll ? (byte) 1 : (byte) 0);
                }

                public void readFromParcel(Parcel source) {
                    mControlId = source.readString();
                    mChildControlIds = source.createStringArrayList();
                    mType = source.readString();
                    mValue = source.readString();
                    mIsAll = source.readByte() != 0;
                }

                public List<String> getChildControlIds() {
                    return mChildControlIds;
                }

                public String getControlId() {
                    return mControlId;
                }

                public String getType() {
                    return mType;
                }

                public String getValue() {
                    return mValue;
                }

                public boolean isAll() {
                    return mIsAll;
                }


                public void setAll(boolean all) {
                    mIsAll = all;
                }

                public void setChildControlIds(List<String> childControlIds) {
                    mChildControlIds = childControlIds;
                }

                public void setControlId(String controlId) {
                    mControlId = controlId;
                }

                public void setType(String type) {
                    mType = type;
                }

                public void setValue(String value) {
                    mValue = value;
                }

                /**
                 * Parses value as a JSON array of DefSource; if parsing throws, the stack trace is
                 * printed and the initial empty list is returned. A null value makes Gson return
                 * null, so callers may get null.
                 */
                public ArrayList<DefSource> getValueFormated() {
                    ArrayList<DefSource> defSources = new ArrayList<>();
                    try {
                        Gson gson = new Gson();
                        defSources = gson.fromJson(
                                getValue(),
                                new TypeToken<List<DefSource>>() {
                                }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return defSources;
                }

                /**
                 * Parses value as a single ControlDefaultFunc object; unlike getValueFormated, it
                 * catches no exception, so malformed JSON reaches the caller.
                 */
                public ControlDefaultFunc getDefaultFunc() {
                    Gson gson = new Gson();
                    return gson.fromJson(getValue(), ControlDefaultFunc.class);
                }
            }


            /**
             * A source-retention annotation used to hold action type codes; they are strings
             * because actionType is compared with String.equals.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface EventActionType {
                String Show = "1";
                String Hide = "2";
                String Edit = "3";
                String Read = "4";
                String SetValue = "5";
                String ShowError = "6";
                String RefreshValue = "7";
                String ExeApi = "8";
                String ShowToast = "9";
                String PlayAudio = "10";
            }
        }
    }
}
