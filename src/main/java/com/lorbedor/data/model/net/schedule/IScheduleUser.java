package com.lorbedor.data.model.net.schedule;

import android.os.Parcelable;

/**
 * A member of a schedule as the member list shows it.
 */
public interface IScheduleUser extends Parcelable {

    String getName();

    String getAvatar();
}
