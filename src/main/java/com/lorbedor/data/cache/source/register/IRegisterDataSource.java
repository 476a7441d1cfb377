/*
 * Declares Observable-based reading, saving and keyword searching of locally stored country code
 * lists.
 */
package com.lorbedor.data.cache.source.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import rx.Observable;

public interface IRegisterDataSource {

    Observable<List<CountryCode>> getCountryCode();

    Observable<Boolean> saveCountryCode(List<CountryCode> list);

    Observable<List<CountryCode>> searchCountryCode(String keyWord);
}
