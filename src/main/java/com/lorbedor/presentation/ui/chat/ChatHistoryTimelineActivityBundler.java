/*
 * Moves ChatHistoryTimelineActivity's three arguments between callers and the activity. Builder
 * collects a session, a target message, a from-search flag, intent flags, launch options and
 * transition animations. It writes the non-null values into a Bundle under the Keys strings and
 * either returns an Intent or starts the activity directly. Parser wraps the received Bundle,
 * which may be null, and its into method copies only the keys that are present back into the
 * activity's fields. Both sides must use the same Keys strings for the values to round-trip.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * {@link ChatHistoryTimelineActivity} 参数的Bundler，负责建立Intent、解析参数并将其放回到 {@link ChatHistoryTimelineActivity} 的字段里。
 */
public class ChatHistoryTimelineActivityBundler {
  /**
   * 类名标签。
   */
  public static final String TAG = "ChatHistoryTimelineActivityBundler";

  /**
   * These strings are the only link between Builder and Parser; they hold the same values as the
   * fragment Bundler's keys for the two shared fields.
   */
  public interface Keys {
    /**
     * 指明ChatHistoryTimelineActivity.java的mSession字段的bundle key值
     *
     * {@link ChatHistoryTimelineActivity#mSession}
     */
    String M_SESSION = "m_session";

    /**
     * 指明ChatHistoryTimelineActivity.java的mSessionMsgEntity字段的bundle key值
     *
     * {@link ChatHistoryTimelineActivity#mSessionMsgEntity}
     */
    String M_SESSION_MSG_ENTITY = "m_session_msg_entity";

    /**
     * 指明ChatHistoryTimelineActivity.java的mIsFromSearch字段的bundle key值
     *
     * {@link ChatHistoryTimelineActivity#mIsFromSearch}
     */
    String M_IS_FROM_SEARCH = "m_is_from_search";
  }

  /**
   * @return 一个新的Builder类，用来为 {@link ChatHistoryTimelineActivity} 建立Intent和bundle。
   * @see ChatHistoryTimelineActivityBundler.Builder
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * @param bundle 要解析的bundle
   * @return 一个Bundler类的parser，用于从指定的bundle读取 {@link ChatHistoryTimelineActivity} 的参数
   * @see ChatHistoryTimelineActivityBundler.Parser
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * @param intent 要被解析的Intent
   * @return 一个Bundler类的parser，用于读取Intent的extras；intent为null时parser的bundle也为null
   * @see ChatHistoryTimelineActivityBundler.Parser
   */
  public static Parser parse(Intent intent) {
    // A null intent yields a parser over a null bundle. Every getter then returns null or its
    // default, and into leaves the activity untouched.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * 没有需要保存的状态，直接返回传入的bundle，为null时返回一个新的bundle。
   *
   * @param activity 实例状态保存代码所在的 {@link ChatHistoryTimelineActivity}。
   * @param bundle 要保存的Bundle对象。
   * @return 传入的bundle，或一个新的bundle。
   */
  public static Bundle saveState(ChatHistoryTimelineActivity activity, Bundle bundle) {
    return bundle == null ? new Bundle() : bundle;
  }

  /**
   * 没有需要恢复的状态。
   *
   * @param activity 要恢复instance状态的 {@link ChatHistoryTimelineActivity}。
   * @param bundle 包含instance状态信息的bundle。
   */
  public static void restoreState(ChatHistoryTimelineActivity activity, Bundle bundle) {
  }

  /**
   * Bundler的parser。使用提供的bundle实例化一个parser，你可以通过bundle检索 {@link ChatHistoryTimelineActivity} 的参数。
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * @return true 如果mSession字段有数据就返回true
     * @see ChatHistoryTimelineActivity#mSession
     */
    public boolean hasMSession() {
      // Checks that the key exists, not what its value is; Builder never writes a null session, so
      // a present key always carries a value.
      return !isNull() && bundle.containsKey(ChatHistoryTimelineActivityBundler.Keys.M_SESSION);
    }

    /**
     * @return Session
     * @see ChatHistoryTimelineActivityBundler.Keys#M_SESSION
     * @see Parser#hasMSession()
     * @see ChatHistoryTimelineActivity#mSession
     */
    public Session mSession() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(ChatHistoryTimelineActivityBundler.Keys.M_SESSION);
    }

    /**
     * @return true 如果mSessionMsgEntity字段有数据就返回true
     * @see ChatHistoryTimelineActivity#mSessionMsgEntity
     */
    public boolean hasMSessionMsgEntity() {
      return !isNull() && bundle.containsKey(ChatHistoryTimelineActivityBundler.Keys.M_SESSION_MSG_ENTITY);
    }

    /**
     * @return SessionMsgEntity
     * @see ChatHistoryTimelineActivityBundler.Keys#M_SESSION_MSG_ENTITY
     * @see Parser#hasMSessionMsgEntity()
     * @see ChatHistoryTimelineActivity#mSessionMsgEntity
     */
    public SessionMsgEntity mSessionMsgEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(ChatHistoryTimelineActivityBundler.Keys.M_SESSION_MSG_ENTITY);
    }

    /**
     * @return true 如果mIsFromSearch字段有数据就返回true
     * @see ChatHistoryTimelineActivity#mIsFromSearch
     */
    public boolean hasMIsFromSearch() {
      return !isNull() && bundle.containsKey(ChatHistoryTimelineActivityBundler.Keys.M_IS_FROM_SEARCH);
    }

    /**
     * @return boolean
     * @see ChatHistoryTimelineActivityBundler.Keys#M_IS_FROM_SEARCH
     * @see Parser#hasMIsFromSearch()
     * @param defaultValue 默认参数。
     * @see ChatHistoryTimelineActivity#mIsFromSearch
     */
    public boolean mIsFromSearch(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // getBoolean falls back to defaultValue when the key is missing; for example, a bundle
      // without the key and mIsFromSearch(true) yield true.
      return bundle.getBoolean(ChatHistoryTimelineActivityBundler.Keys.M_IS_FROM_SEARCH, defaultValue);
    }

    /**
     * 将parser中的数据放回到Activity的字段里。
     */
    public void into(ChatHistoryTimelineActivity activity) {
      // Each field is overwritten only when its key is present, so fields the caller never set
      // keep the activity's initial values.
      if(hasMSession()) {
        activity.mSession = mSession();
      }
      if(hasMSessionMsgEntity()) {
        activity.mSessionMsgEntity = mSessionMsgEntity();
      }
      if(hasMIsFromSearch()) {
        activity.mIsFromSearch = mIsFromSearch(activity.mIsFromSearch);
      }
    }

    /**
     * 检查parser的bundle是否存在
     * @return 如果bundle为null就返回true
     */
    public boolean isNull() {
      return bundle == null;
    }
  }

  /**
   * 为 {@link ChatHistoryTimelineActivity} 建立intents和bundle的Builder。
   * <p> 你可以使用 {@link Builder#intent(Context)} 来实例化一个intent，或使用 {@link Builder#start(Context)} 直接开启 {@link ChatHistoryTimelineActivity}。你可以通过 {@link Builder#bundle()} 得到bundle。
   *
   * <p>比如说：
   * <pre>{@code
   * ...
   * Intent showFoo = ChatHistoryTimelineActivityBundler.build()
   *   .mSessionMsgEntity(foo)
   *   .intent(context);
   * startActivity(showFoo);
   * ...
   * }</pre>
   *
   * @see ChatHistoryTimelineActivity
   */
  public static class Builder {
    private Session mSession;

    private SessionMsgEntity mSessionMsgEntity;

    /**
     * Boxed so that null means never set. In that case the key is left out of the bundle, while an
     * explicit false is still written.
     */
    private Boolean mIsFromSearch;

    /**
     * -1 marks an animation as unset; start overrides the transition only when at least one of the
     * two has been given.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * Starts at 0 and collects every value passed to addFlag through bitwise OR.
     */
    private int flags;

    private Bundle options;

    private Builder() {
    }

    /**
     * @return 包含activity参数的bundle
     */
    public Bundle bundle() {
      // Only non-null values are written, so the matching has* checks on the receiving Parser
      // report false for anything the caller skipped.
      Bundle bundle = new Bundle();
      if (mSession != null) {
        bundle.putParcelable(ChatHistoryTimelineActivityBundler.Keys.M_SESSION,
            mSession);
      }
      if (mSessionMsgEntity != null) {
        bundle.putParcelable(ChatHistoryTimelineActivityBundler.Keys.M_SESSION_MSG_ENTITY,
            mSessionMsgEntity);
      }
      if (mIsFromSearch != null) {
        bundle.putBoolean(ChatHistoryTimelineActivityBundler.Keys.M_IS_FROM_SEARCH, mIsFromSearch);
      }
      return bundle;
    }

    /**
     * 建立与 {@link ChatHistoryTimelineActivity} 相适应的activity Intent。
     * @param context 哪一个context调用该activity
     * @return 有附加bundle的Intent。
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChatHistoryTimelineActivity.class);
      intent.putExtras(bundle());
      // setFlags writes the accumulated value; for example, addFlag(A) followed by addFlag(B)
      // produces A|B on the intent.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * 从提供的context启动activity。
     *
     * @param context 启动activity的context。
     */
    public void start(Context context) {
      // With no options bundle the plain startActivity overload is used; otherwise the options are
      // passed along with the intent.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so the animations are skipped when the
      // context is any other kind of Context.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

    /**
     * 添加给定的flags到Intent里面
     */
    public Builder addFlag(int flags) {
      this.flags |= flags;
      return this;
    }

    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res;
      return this;
    }

    public Builder mSession(Session value) {
      this.mSession = value;
      return this;
    }

    public Builder mSessionMsgEntity(SessionMsgEntity value) {
      this.mSessionMsgEntity = value;
      return this;
    }

    public Builder mIsFromSearch(boolean value) {
      this.mIsFromSearch = value;
      return this;
    }
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }
  }
}
