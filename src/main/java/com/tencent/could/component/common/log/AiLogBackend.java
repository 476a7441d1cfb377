package com.tencent.could.component.common.log;

/**
 * LogFacade 把日志交给的后端
 */
public interface AiLogBackend {

    void debug(String tag, String msg);

    void info(String tag, String msg);
}
