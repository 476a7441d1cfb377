package com.lorbedor.data.cache.source.role;

import com.lorbedor.data.model.local.Contact;

import java.util.List;

import rx.Observable;

public interface IRoleDataSources {

    Observable<List<Contact>> getRoleContacts(String projectId);
}
