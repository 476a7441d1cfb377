package com.evvazo.multiitem.item;

/**
 * BaseItemAdapter 展示的数据的基类; adapter 按数据的 class 找到注册的 ViewHolderManager
 */
public class BaseItemData {
}
