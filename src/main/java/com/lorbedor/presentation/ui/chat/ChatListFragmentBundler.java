/*
 * Builds ChatListFragment instances and their argument Bundle. The fragment takes no arguments, so
 * Keys is empty, the Builder produces an empty Bundle and Parser's into does nothing. The class
 * keeps the same build, parse, saveState and restoreState shape as the Bundlers for fragments that
 * do take arguments.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

/**
 * {@link ChatListFragment} 的Bundler，负责建立Fragment和参数bundle。{@link ChatListFragment} 没有参数。
 */
public class ChatListFragmentBundler {
  /**
   * 类名标签。
   */
  public static final String TAG = "ChatListFragmentBundler";

  public interface Keys {
  }

  /**
   * @return 一个新的Builder类，用来为 {@link ChatListFragment} 建立Fragment和bundle。
   * @see ChatListFragmentBundler.Builder
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * @param bundle 要解析的bundle
   * @return 一个Bundler类的parser，用于从指定的bundle读取 {@link ChatListFragment} 的参数
   * @see ChatListFragmentBundler.Parser
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * 没有需要保存的状态，直接返回传入的bundle，为null时返回一个新的bundle。
   *
   * @param fragment 实例状态保存代码所在的 {@link ChatListFragment}。
   * @param bundle 要保存的Bundle对象。
   * @return 传入的bundle，或一个新的bundle。
   */
  public static Bundle saveState(ChatListFragment fragment, Bundle bundle) {
    return bundle == null ? new Bundle() : bundle;
  }

  /**
   * 没有需要恢复的状态。
   *
   * @param fragment 要恢复instance状态的 {@link ChatListFragment}。
   * @param bundle 包含instance状态信息的bundle。
   */
  public static void restoreState(ChatListFragment fragment, Bundle bundle) {
  }

  /**
   * Bundler的parser。使用提供的bundle实例化一个parser。
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * 没有需要放回到Fragment字段里的数据。
     */
    public void into(ChatListFragment fragment) {
    }

    /**
     * 检查parser的bundle是否存在
     * @return 如果bundle为null就返回true
     */
    public boolean isNull() {
      // The only thing a parser can report here is whether a bundle was given at all.
      return bundle == null;
    }
  }

  /**
   * 为 {@link ChatListFragment} 建立Fragment和bundle的Builder。
   *
   * <p> 你可以使用 {@link Builder#create()} 来实例化一个 {@link ChatListFragment}。你可以通过 {@link Builder#bundle()} 得到bundle。
   *
   * <p>比如说：
   * <pre>{@code
   * ...
   * ChatListFragment showFoo = ChatListFragmentBundler.build()
   *   .create();
   *   fragmentManager.beginTransaction()
   *     .add(showFoo, "show_foo")
   *     .commit();
   * ...
   * }</pre>
   *
   * @see ChatListFragment
   */
  public static class Builder {
    private Builder() {
    }

    /**
     * @return 一个空的参数bundle
     */
    public Bundle bundle() {
      // A new empty Bundle is returned on each call.
      Bundle bundle = new Bundle();
      return bundle;
    }

    public ChatListFragment create() {
      ChatListFragment fragment = new ChatListFragment();
      // The empty bundle is still set as arguments, so the fragment always has a non-null
      // arguments Bundle.
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
