/*
 * Reads, searches and replaces the stored list of country codes through DbHelper.
 */
package com.lorbedor.data.cache.db.register;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.register.CountryCode_Table;

import java.util.List;

import rx.Observable;

/**
 * 注册
 */
public class RegisterDataSourceDb implements IRegisterDataSource {

    private DbHelper mHelper;

    public RegisterDataSourceDb(DbHelper dbHelper) {
        this.mHelper = dbHelper;
    }

    @Override
    public Observable<List<CountryCode>> getCountryCode() {
        return mHelper.select(CountryCode.class);
    }

    @Override
    public Observable<List<CountryCode>> searchCountryCode(String text) {
        // TextUtils.isEmpty is true for both null and "", so either one goes to
        // selectWithOutAndCod instead of building a pattern.
        if (!TextUtils.isEmpty(text)) {
            // Wraps the text in SQL wildcards for a substring match, e.g. "86" becomes "%86%" and
            // matches any code, zh or en value containing 86.
            String keyword = "%" + text + "%";
            return mHelper.selectOrWhere(CountryCode.class,
                    CountryCode_Table.code.like(keyword),
                    CountryCode_Table.zh.like(keyword),
                    CountryCode_Table.en.like(keyword));
        } else {
            return mHelper.selectWithOutAndCod(CountryCode.class);
        }
    }

    @Override
    public Observable<Boolean> saveCountryCode(List<CountryCode> list) {
        // The old rows are removed first and that result is ignored; the save runs eagerly and
        // only its result is emitted.
        mHelper.deleteUserStateless(CountryCode.class);
        return Observable.just(mHelper.save(CountryCode.class, list));
    }
}
