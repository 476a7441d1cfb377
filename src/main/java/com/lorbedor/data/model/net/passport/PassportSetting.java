package com.lorbedor.data.model.net.passport;

/**
 * The account settings of the current user.
 */
public class PassportSetting {
}
