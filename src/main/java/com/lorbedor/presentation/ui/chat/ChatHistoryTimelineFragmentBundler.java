/*
 * Carries ChatHistoryTimelineFragment's two arguments, a session and a target message. Builder
 * writes the non-null values into a Bundle under the Keys strings and sets that Bundle as the new
 * fragment's arguments. Parser reads a Bundle, possibly null, and into copies only the keys that
 * are present into the fragment's fields. The activity uses Builder; the fragment's Bundler.inject
 * side reads the same keys back.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * {@link ChatHistoryTimelineFragment} 参数的Bundler，负责建立Fragment、解析参数并将其放回到 {@link ChatHistoryTimelineFragment} 的字段里。
 */
public class ChatHistoryTimelineFragmentBundler {
  /**
   * 类名标签。
   */
  public static final String TAG = "ChatHistoryTimelineFragmentBundler";

  /**
   * Same string values as the activity Bundler's keys for these two fields; Builder and Parser
   * here must agree on them.
   */
  public interface Keys {
    /**
     * 指明ChatHistoryTimelineFragment.java的mSession字段的bundle key值
     *
     * {@link ChatHistoryTimelineFragment#mSession}
     */
    String M_SESSION = "m_session";

    /**
     * 指明ChatHistoryTimelineFragment.java的mSessionMsgEntity字段的bundle key值
     *
     * {@link ChatHistoryTimelineFragment#mSessionMsgEntity}
     */
    String M_SESSION_MSG_ENTITY = "m_session_msg_entity";
  }

  /**
   * @return 一个新的Builder类，用来为 {@link ChatHistoryTimelineFragment} 建立Fragment和bundle。
   * @see ChatHistoryTimelineFragmentBundler.Builder
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * @param bundle 要解析的bundle
   * @return 一个Bundler类的parser，用于从指定的bundle读取 {@link ChatHistoryTimelineFragment} 的参数
   * @see ChatHistoryTimelineFragmentBundler.Parser
   */
  public static Parser parse(Bundle bundle) {
    // A null bundle is accepted: isNull then reports true, getters return null and into does
    // nothing.
    return new Parser(bundle);
  }

  /**
   * 没有需要保存的状态，直接返回传入的bundle，为null时返回一个新的bundle。
   *
   * @param fragment 实例状态保存代码所在的 {@link ChatHistoryTimelineFragment}。
   * @param bundle 要保存的Bundle对象。
   * @return 传入的bundle，或一个新的bundle。
   */
  public static Bundle saveState(ChatHistoryTimelineFragment fragment, Bundle bundle) {
    return bundle == null ? new Bundle() : bundle;
  }

  /**
   * 没有需要恢复的状态。
   *
   * @param fragment 要恢复instance状态的 {@link ChatHistoryTimelineFragment}。
   * @param bundle 包含instance状态信息的bundle。
   */
  public static void restoreState(ChatHistoryTimelineFragment fragment, Bundle bundle) {
  }

  /**
   * Bundler的parser。使用提供的bundle实例化一个parser，你可以通过bundle检索 {@link ChatHistoryTimelineFragment} 的参数。
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * @return true 如果mSession字段有数据就返回true
     * @see ChatHistoryTimelineFragment#mSession
     */
    public boolean hasMSession() {
      // Tests that the key exists, not whether its value is non-null.
      return !isNull() && bundle.containsKey(ChatHistoryTimelineFragmentBundler.Keys.M_SESSION);
    }

    /**
     * @return Session
     * @see ChatHistoryTimelineFragmentBundler.Keys#M_SESSION
     * @see Parser#hasMSession()
     * @see ChatHistoryTimelineFragment#mSession
     */
    public Session mSession() {
      if (isNull()) {
        return null;
      }
      // getParcelable returns null when the key is missing.
      return bundle.getParcelable(ChatHistoryTimelineFragmentBundler.Keys.M_SESSION);
    }

    /**
     * @return true 如果mSessionMsgEntity字段有数据就返回true
     * @see ChatHistoryTimelineFragment#mSessionMsgEntity
     */
    public boolean hasMSessionMsgEntity() {
      return !isNull() && bundle.containsKey(ChatHistoryTimelineFragmentBundler.Keys.M_SESSION_MSG_ENTITY);
    }

    /**
     * @return SessionMsgEntity
     * @see ChatHistoryTimelineFragmentBundler.Keys#M_SESSION_MSG_ENTITY
     * @see Parser#hasMSessionMsgEntity()
     * @see ChatHistoryTimelineFragment#mSessionMsgEntity
     */
    public SessionMsgEntity mSessionMsgEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(ChatHistoryTimelineFragmentBundler.Keys.M_SESSION_MSG_ENTITY);
    }

    /**
     * 将parser中的数据放回到Fragment的字段里。
     */
    public void into(ChatHistoryTimelineFragment fragment) {
      // Absent keys leave the fragment's current field values in place rather than overwriting
      // them with null.
      if(hasMSession()) {
        fragment.mSession = mSession();
      }
      if(hasMSessionMsgEntity()) {
        fragment.mSessionMsgEntity = mSessionMsgEntity();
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
   * 为 {@link ChatHistoryTimelineFragment} 建立Fragment和bundle的Builder。
   *
   * <p> 你可以使用 {@link Builder#create()} 来实例化一个 {@link ChatHistoryTimelineFragment}。你可以通过 {@link Builder#bundle()} 得到bundle。
   *
   * <p>比如说：
   * <pre>{@code
   * ...
   * ChatHistoryTimelineFragment showFoo = ChatHistoryTimelineFragmentBundler.build()
   *   .mSessionMsgEntity(foo)
   *   .create();
   *   fragmentManager.beginTransaction()
   *     .add(showFoo, "show_foo")
   *     .commit();
   * ...
   * }</pre>
   *
   * @see ChatHistoryTimelineFragment
   */
  public static class Builder {
    private Session mSession;

    private SessionMsgEntity mSessionMsgEntity;

    private Builder() {
    }

    /**
     * @return 包含fragment参数的bundle
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped, so the key is absent and the matching has* check on the receiving
      // side is false.
      if (mSession != null) {
        bundle.putParcelable(ChatHistoryTimelineFragmentBundler.Keys.M_SESSION,
            mSession);
      }
      if (mSessionMsgEntity != null) {
        bundle.putParcelable(ChatHistoryTimelineFragmentBundler.Keys.M_SESSION_MSG_ENTITY,
            mSessionMsgEntity);
      }
      return bundle;
    }

    public ChatHistoryTimelineFragment create() {
      ChatHistoryTimelineFragment fragment = new ChatHistoryTimelineFragment();
      // The values travel as fragment arguments, where the fragment's own injection later reads
      // them back.
      fragment.setArguments(bundle());
      return fragment;
    }

    public Builder mSession(Session value) {
      this.mSession = value;
      return this;
    }

    public Builder mSessionMsgEntity(SessionMsgEntity value) {
      this.mSessionMsgEntity = value;
      return this;
    }
  }
}
