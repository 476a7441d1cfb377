package me.alnerix.imaging.core;

/**
 * 编辑模式
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP,
    TEXT,
    RECT,
    OVAL,
    ARROW
}
