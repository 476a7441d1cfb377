package com.lorbedor.data.model.net;

import com.lorbedor.data.model.IsNull;

/**
 * The envelope of an API reply: success, data, error_code and error_msg.
 */
public class ApiModel<T> implements IsNull {

    public boolean success;
    public T data;
    public int error_code;
    public String error_msg;

    @Override
    public boolean isNull() {
        return !success && error_code == 0 && error_msg == null && data == null;
    }
}
